/*
 * A singleton mirror of one preferences store named settings. Field changes live in memory only.
 * load() must run before the fields hold saved values, and nothing persists until save() writes
 * all eleven keys and flushes.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's saved progress and options, kept in the platform's preferences. load() reads every
 * field, save() writes every field and commits.
 */
public final class GameSettings {
	public static final GameSettings INSTANCE = new GameSettings();

	public int coins;
	public boolean character2Unlocked, character3Unlocked, character4Unlocked;
	/** 1 to 4; a stored 0 is read as character 1 by the screens. */
	public int selectedCharacter;
	public boolean worldTwoUnlocked, worldThreeUnlocked;
	public int bestDistance;
	/** true = muted */
	public boolean soundOff, musicOff;
	public boolean retry;

	private GameSettings() {
	}

	private Preferences prefs() {
		// The store is fetched again on every load and save rather than cached.
		return Gdx.app.getPreferences("settings");
	}

	public void load() {
		Preferences p = prefs();
		// Each key falls back to 0 or false when absent, so a first run starts with no coins,
		// nothing unlocked and both sound and music on.
		coins = p.getInteger("coins", 0);
		character2Unlocked = p.getBoolean("character2Unlocked", false);
		character3Unlocked = p.getBoolean("character3Unlocked", false);
		character4Unlocked = p.getBoolean("character4Unlocked", false);
		// A fresh install has no such key, so this loads 0 rather than 1.
		selectedCharacter = p.getInteger("selectedCharacter", 0);
		worldTwoUnlocked = p.getBoolean("worldTwoUnlocked", false);
		worldThreeUnlocked = p.getBoolean("worldThreeUnlocked", false);
		bestDistance = p.getInteger("bestDistance", 0);
		soundOff = p.getBoolean("soundOff", false);
		musicOff = p.getBoolean("musicOff", false);
		retry = p.getBoolean("retry", false);
	}

	public void save() {
		Preferences p = prefs();
		p.putInteger("coins", coins);
		p.putBoolean("character2Unlocked", character2Unlocked);
		p.putBoolean("character3Unlocked", character3Unlocked);
		p.putBoolean("character4Unlocked", character4Unlocked);
		p.putInteger("selectedCharacter", selectedCharacter);
		p.putBoolean("worldTwoUnlocked", worldTwoUnlocked);
		p.putBoolean("worldThreeUnlocked", worldThreeUnlocked);
		p.putInteger("bestDistance", bestDistance);
		p.putBoolean("soundOff", soundOff);
		p.putBoolean("musicOff", musicOff);
		p.putBoolean("retry", retry);
		// Without flush the puts stay pending and are not written to storage.
		p.flush();
	}
}
