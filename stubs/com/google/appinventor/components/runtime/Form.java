// Stands in for App Inventor's class.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * A bare Activity, unlike App Inventor's Form, which builds its screen and components when
 * created.
 */
public class Form extends Activity implements ComponentContainer {
	public Form $form() {
		return this;
	}
	public Activity $context() {
		return this;
	}
}
