// Stand-in for libGDX Sound: plays nothing; each call prints a `[sound]` line for the play runner.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.c.a_2;

public class Sound {
	private final String path;
	private boolean on;

	public Sound(a_2 file) {
		if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
		path = file.path();
	}

	/** play(volume) once (the game never uses the returned id) */
	public void a(float volume) {
		System.out.println("[sound] play " + path);
		on = true;
	}

	/** stop(): prints only when a play is to be stopped */
	public void a() {
		if (on) System.out.println("[sound] stop " + path);
		on = false;
	}

	/** pause() */
	public void b() { System.out.println("[sound] pause " + path); }

	public void dispose() {}
}
