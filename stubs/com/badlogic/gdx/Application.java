// Stand-in for libGDX's Application: exit and preferences of the Android activity.
package com.badlogic.gdx;

import android.app.Activity;

public class Application {
	private final Activity activity;

	public Application(Activity activity) {
		this.activity = activity;
	}

	public void exit() {
		activity.finish();
	}

	/** The activity's SharedPreferences of that name. */
	public Preferences getPreferences(String name) {
		return new Preferences(activity.getSharedPreferences(name, 0));
	}
}
