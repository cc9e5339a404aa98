/*
 * Checks Purple against Robolectric's NFC shadows. With no adapter, all four flags are false. Each
 * flag follows later changes to the shadow adapter. An adapter-state broadcast fires
 * OnAdapterStateChanged until the watcher is turned off. Events are seen as the log lines the stub
 * EventDispatcher writes under its tag.
 */
package com.github.zenrofen.purple;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import java.util.List;

import com.google.appinventor.components.runtime.Form;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PurpleTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own Form.
	 */
	private Form form = Robolectric.buildActivity(Form.class).setup().get();

	private NfcAdapter addAdapter() {
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(form.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
		return NfcAdapter.getDefaultAdapter(form);
	}
	private List<ShadowLog.LogItem> broadcast() {
		form.sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("EventDispatcher");
	}
	@Test
	public void noAdapter() {
		Purple purple = new Purple(form);
		assertFalse(purple.HasNfcAdapter() || purple.IsNfcEnabled() || purple.HasSecureNfc() || purple.IsSecureNfcEnabled());
	}
	@Test
	public void followsAdapter() {
		NfcAdapter adapter = addAdapter();
		Purple purple = new Purple(form);
		assertTrue(purple.HasNfcAdapter() && !purple.IsNfcEnabled() && !purple.HasSecureNfc());
		shadowOf(adapter).setEnabled(true);
		shadowOf(adapter).setSecureNfcSupported(true);
		assertTrue(purple.IsNfcEnabled() && purple.HasSecureNfc() && !purple.IsSecureNfcEnabled());
		adapter.enableSecureNfc(true);
		assertTrue(purple.IsSecureNfcEnabled());
	}
	@Test
	public void stateEvent() {
		shadowOf(addAdapter()).setEnabled(true);
		Purple purple = new Purple(form);
		// The message is the event name plus Arrays.toString of its arguments, as the stub logs
		// it.
		assertEquals("OnAdapterStateChanged [true]", broadcast().get(0).msg);
		purple.ToggleAdapterStateWatcher(false);
		// The second call tests a repeated off. The log builds up within a test, so a size of 1
		// means the later broadcast logged nothing.
		purple.ToggleAdapterStateWatcher(false);
		assertEquals(1, broadcast().size());
	}
}
