// Stands in for App Inventor's class; logs each event.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class EventDispatcher {
	/**
	 * Only logs and always returns true, unlike App Inventor, which passes the event to registered
	 * handlers and reports whether one ran.
	 */
	public static boolean dispatchEvent(Object component, String eventName, Object... args) {
		Log.i("EventDispatcher", eventName + " " + java.util.Arrays.toString(args));
		return true;
	}
}
