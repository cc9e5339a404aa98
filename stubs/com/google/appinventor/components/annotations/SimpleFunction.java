// Stands in for App Inventor's class.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
	String description();
}
