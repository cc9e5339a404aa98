/*
 * Builds a Form under Robolectric, prints the four NFC flags a Purple component reports, then
 * sends an adapter-state broadcast. It asserts nothing, so it only shows the output and that
 * nothing throws.
 */
package com.github.zenrofen.purple;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.google.appinventor.components.runtime.Form;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PurpleExample {
	@Test
	public void run() {
		Form form = Robolectric.buildActivity(Form.class).setup().get();
		Purple purple = new Purple(form);
		System.out.println("HasNfcAdapter " + purple.HasNfcAdapter() + " HasSecureNfc " + purple.HasSecureNfc()
				+ " IsNfcEnabled " + purple.IsNfcEnabled() + " IsSecureNfcEnabled " + purple.IsSecureNfcEnabled());
		form.sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
		// The broadcast sits on the paused main looper until it is idled, so any receiver Purple
		// registered runs only after this call.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
