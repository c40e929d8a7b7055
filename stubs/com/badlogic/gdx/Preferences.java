// Stand-in for libGDX Preferences on the activity's SharedPreferences: puts are buffered until flush().
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
	private final SharedPreferences prefs;
	private final SharedPreferences.Editor editor;

	public Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
		editor = prefs.edit();
	}

	public int getInteger(String key, int defValue) { return prefs.getInt(key, defValue); }

	public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

	public void putInteger(String key, int value) { editor.putInt(key, value); }

	public void putBoolean(String key, boolean value) { editor.putBoolean(key, value); }

	public void flush() { editor.commit(); }
}
