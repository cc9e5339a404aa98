// Stands in for App Inventor's class.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent {
	/**
	 * Ignores the form, unlike App Inventor, which keeps it in a field.
	 */
	protected AndroidNonvisibleComponent(Form form) {
	}
}
