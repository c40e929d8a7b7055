/*
 * Writes Input's statics from engine callbacks. Key down and up set and clear the held slot, touch
 * down sets touched and clicked, touch up clears touched and sets touchUp, and drag only moves the
 * position. Apart from touched, nothing is cleared here; Input.endFrame, called by GameCore each
 * frame, clears the rest.
 */
package com.lanbevio.game.world;

import com.badlogic.gdx.p;

/**
 * The default input processor: records touches and keys into Input. Every handler returns false,
 * so a multiplexer hands each event on to the processors after it.
 */
public final class InputController implements p {

	/** Maps a keycode to its Input.keys slot: Z, X, PLUS, MINUS; -1 for other keys. */
	private static int slot(int keycode) {
		switch (keycode) {
		case 54:
			return 0;
		case 52:
			return 1;
		case 81:
			return 2;
		case 69:
			return 3;
		default:
			return -1;
		}
	}

	@Override
	public boolean a(int keycode) {
		// Back (4) and Escape (111)
		if (keycode == 4 || keycode == 111) Input.backPressed = true;
		int i = slot(keycode);
		if (i >= 0) Input.keys[i] = true;
		return false;
	}

	@Override
	public boolean b(int keycode) {
		int i = slot(keycode);
		// Releasing a key with no slot changes nothing; back has no release handling because
		// backPressed is a one-frame flag.
		if (i >= 0) Input.keys[i] = false;
		return false;
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		Input.touchX = screenX;
		Input.touchY = screenY;
		Input.touched = true;
		Input.clicked = true;
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		Input.touchX = screenX;
		Input.touchY = screenY;
		Input.touched = false;
		Input.touchUp = true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		Input.touchX = screenX;
		Input.touchY = screenY;
		return false;
	}
}
