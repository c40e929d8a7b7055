/*
 * Takes the click sound from the manager, so the manager must have finished loading
 * sounds/click.mp3 before this constructor runs.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

/**
 * Sounds loaded with the first manager and kept for the whole run.
 */
public final class SoundAssets {
	public final Sound clickSound;

	SoundAssets(GameAssets assets, AssetManager manager) {
		clickSound = manager.get("sounds/click.mp3", Sound.class);
	}
}
