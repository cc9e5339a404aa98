/*
 * Exposes NFC checks as an App Inventor non-visible component: whether an adapter exists, whether
 * NFC is enabled, and whether secure NFC is supported and enabled. Each query fetches the default
 * adapter afresh from the system NfcManager instead of caching it. A broadcast receiver,
 * registered in the constructor, listens for adapter state broadcasts and raises
 * OnAdapterStateChanged. ToggleAdapterStateWatcher registers or unregisters that receiver.
 */
package com.github.zenrofen.purple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

public class Purple extends AndroidNonvisibleComponent {
	private Context context;
	private IntentFilter adapterStateFilter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
	private BroadcastReceiver adapterStateWatcher = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The event value comes from IsNfcEnabled at handling time, not from the intent's
			// extras.
			if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intent.getAction())) {
				OnAdapterStateChanged(IsNfcEnabled());
			}
		}
	};
	public Purple(ComponentContainer container) { 
		super(container.$form());
		context = container.$context();
		ToggleAdapterStateWatcher(true);
	}
	public NfcManager getNfcManager() {
		return (NfcManager) context.getSystemService(Context.NFC_SERVICE);
	}
	private NfcAdapter getNfcAdapter() {
		// This is null on devices without NFC, which HasNfcAdapter and HasSecureNfc test before
		// using the adapter.
		return getNfcManager().getDefaultAdapter();
	}
	@SimpleFunction(description = "Checks if an NFC adapter exists.")
	public boolean HasNfcAdapter() {
		return (getNfcAdapter() != null);
	}
	@SimpleFunction(description = "Checks if secure NFC is supported.")
	public boolean HasSecureNfc() {
		// isSecureNfcSupported exists only from API 29, so the SDK check comes first; on API 28
		// this returns false without touching the adapter.
		return ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P) && getNfcAdapter() != null) ? getNfcAdapter().isSecureNfcSupported() : false;
	}
	@SimpleFunction(description = "If an NFC adapter exists, checks if NFC is enabled.")
	public boolean IsNfcEnabled() {
		return HasNfcAdapter() && getNfcAdapter().isEnabled();
	}
	@SimpleFunction(description = "If secure NFC is supported, checks if secure NFC is enabled.")
	public boolean IsSecureNfcEnabled() {
		// HasSecureNfc runs first, so the adapter is known non-null before isSecureNfcEnabled is
		// called.
		return (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ? HasSecureNfc() && getNfcAdapter().isSecureNfcEnabled() : false;	
	}
	@SimpleEvent(description = "The state of the NFC adapter has changed.")
	public void OnAdapterStateChanged(boolean enabled) {
		EventDispatcher.dispatchEvent(this, "OnAdapterStateChanged", enabled);
	}
	@SimpleFunction(description = "Toggle watching for NFC adapter state changes.")
	public void ToggleAdapterStateWatcher(boolean watch) {
		if(watch) {
			context.registerReceiver(adapterStateWatcher, adapterStateFilter);
		} else {
			try {
				// unregisterReceiver throws IllegalArgumentException when the receiver isn't
				// registered, so a second call with false in a row does nothing.
				context.unregisterReceiver(adapterStateWatcher);
			} catch (IllegalArgumentException e) {
				// Not registered: already not watching.
			}
		}
	}
}
