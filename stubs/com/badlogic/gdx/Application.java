// Stand-in for libGDX Application (the type of g.a / Gdx.app, never named by the game): log, exit and
// preferences, backed by the AndroidApplication activity.
package com.badlogic.gdx;

import android.content.Context;
import com.badlogic.gdx.backends.android.AndroidApplication;

public class Application {
	private final AndroidApplication activity;

	public Application(AndroidApplication activity) { this.activity = activity; }

	/** log(tag, message) */
	public void a(String tag, String message) { System.out.println("[log] " + tag + ": " + message); }

	/** exit(): the frame loop stops once the activity is finishing */
	public void d() {
		// Prints a line and finishes at once, whereas libGDX's AndroidApplication.exit posts
		// finish() through a handler.
		System.out.println("[app] exit");
		activity.finish();
	}

	public Preferences getPreferences(String name) {
		return new Preferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
	}
}
