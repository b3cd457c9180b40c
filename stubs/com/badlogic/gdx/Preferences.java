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

	/** getBoolean */
	public boolean c(String key) {
		return prefs.getBoolean(key, false);
	}

	public boolean getBoolean(String key) {
		return c(key);
	}

	/** contains */
	public boolean a(String key) {
		return prefs.contains(key);
	}

	public boolean contains(String key) {
		return a(key);
	}

	/** putBoolean */
	public void a(String key, boolean val) {
		edit().putBoolean(key, val);
	}

	public void putBoolean(String key, boolean val) {
		a(key, val);
	}

	/** putInteger */
	public void a(String key, int val) {
		edit().putInt(key, val);
	}

	/** putLong */
	public void a(String key, long val) {
		edit().putLong(key, val);
	}

	/** getInteger */
	public int b(String key) {
		return b(key, 0);
	}

	/** getInteger(key, default) */
	public int b(String key, int def) {
		Number v = number(key);
		return v == null ? def : v.intValue();
	}

	public int getInteger(String key, int def) {
		return b(key, def);
	}

	public int getInt(String key, int def) {
		return b(key, def);
	}

	/** getLong */
	public long d(String key) {
		Number v = number(key);
		return v == null ? 0 : v.longValue();
	}

	/** flush */
	public void a() {
		if (editor != null) editor.commit();
		editor = null;
	}

	public void flush() {
		a();
	}
}
