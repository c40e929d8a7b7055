/*
 * A singleton that holds the current track; stopMusic and refresh act only on the track most
 * recently passed to playMusic.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays sound effects and the one current music track, honouring the sound and music options in
 * GameSettings.
 */
public final class AudioManager {
	public static final AudioManager INSTANCE = new AudioManager();

	private Music music;

	private AudioManager() {
	}

	/** Plays a sound once, unless sound is off. */
	public static void playSound(Sound sound) {
		// Plays at volume 1; the option is read on every call, so muting takes effect from the
		// next sound.
		if (!GameSettings.INSTANCE.soundOff) sound.a(1f);
	}

	/** Makes the track current, looping, and starts it unless music is off. */
	public void playMusic(Music track) {
		music = track;
		// A track started while music is off still becomes current, so refresh can start it later.
		music.setLooping(true);
		if (!GameSettings.INSTANCE.musicOff) music.play();
	}

	public void stopMusic() {
		if (music != null) music.stop();
	}

	/** Re-reads the music option: pauses or resumes the current track at once. */
	public void refresh() {
		// Nothing happens before the first playMusic call.
		if (music == null) return;
		if (GameSettings.INSTANCE.musicOff) {
			if (music.isPlaying()) music.pause();
		} else if (!music.isPlaying()) {
			music.play();
		}
	}
}
