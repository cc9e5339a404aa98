// Stands in for App Inventor's class.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
	Form $form();
	Activity $context();
}
