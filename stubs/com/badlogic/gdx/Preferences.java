// Stand-in for libGDX's Preferences on Android: reads go to the SharedPreferences, puts wait in an editor until flush.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = prefs.edit();
		return editor;
	}

	/** a stored int or long, whichever way it was put */
	private Number number(String key) {
		Object v = prefs.getAll().get(key);
		return v instanceof Number ? (Number) v : null;
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public boolean contains(String key) {
		return prefs.contains(key);
	}

	public void putBoolean(String key, boolean val) {
		edit().putBoolean(key, val);
	}

	public void putInteger(String key, int val) {
		edit().putInt(key, val);
	}

	public void putLong(String key, long val) {
		edit().putLong(key, val);
	}

	public int getInteger(String key) {
		return getInteger(key, 0);
	}

	public int getInteger(String key, int def) {
		Number v = number(key);
		return v == null ? def : v.intValue();
	}

	public long getLong(String key) {
		Number v = number(key);
		return v == null ? 0 : v.longValue();
	}

	public void flush() {
		if (editor != null) editor.commit();
		editor = null;
	}
}
