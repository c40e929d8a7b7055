// Stand-in for libGDX Sound: plays nothing; each call prints a `[sound]` line for the play runner.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.c.a_2;

public class Sound {
	private final String path;
	private long ids;

	public Sound(a_2 file) {
		if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
		path = file.path();
	}

	/** play(volume) once; returns the sound instance id */
	public long a(float volume) {
		System.out.println("[sound] play " + path);
		return ++ids;
	}

	public long loop(float volume) {
		System.out.println("[sound] loop " + path);
		return ++ids;
	}

	/** stop() */
	public void a() { System.out.println("[sound] stop " + path); }

	/** pause() */
	public void b() { System.out.println("[sound] pause " + path); }

	public void dispose() {}
}
