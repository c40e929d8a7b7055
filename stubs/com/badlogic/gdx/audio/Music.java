// Stand-in for libGDX Music: plays nothing; play/pause/stop print a `[music]` line when the state changes; a disposed track stays silent.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.c.a_2;

public class Music {
	private final String path;
	private boolean looping, playing, paused, disposed;

	public Music(a_2 file) {
		if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
		path = file.path();
	}

	public void play() {
		if (playing || disposed) return;
		playing = true;
		paused = false;
		System.out.println("[music] play " + path + (looping ? " (looping)" : ""));
	}

	public void pause() {
		if (!playing) return;
		playing = false;
		paused = true;
		System.out.println("[music] pause " + path);
	}

	public void stop() {
		if (!playing && !paused) return;
		playing = paused = false;
		System.out.println("[music] stop " + path);
	}

	public void setLooping(boolean looping) { this.looping = looping; }

	public boolean isPlaying() { return playing; }

	public void dispose() {
		stop();
		disposed = true;
	}
}
