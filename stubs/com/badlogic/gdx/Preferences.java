// Stand-in for libGDX Preferences on the activity's SharedPreferences: puts are buffered until flush().
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public Preferences(SharedPreferences prefs) { this.prefs = prefs; }

	public int getInteger(String key, int defValue) { return prefs.getInt(key, defValue); }

	public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

	public Preferences putInteger(String key, int value) {
		edit().putInt(key, value);
		return this;
	}

	public Preferences putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
		return this;
	}

	public void flush() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = prefs.edit();
		return editor;
	}
}
