/*
 * All state is static, so there is one input state for the whole game. touched lasts across frames
 * until release, while the fields cleared in endFrame last one frame.
 */
package com.lanbevio.game.world;

/**
 * The input state screens poll each frame. Only InputController writes it; GameCore clears the
 * one-frame flags (backPressed, touchUp, the click edge) after each frame.
 */
public final class Input {
	/** Last touch position in raw screen pixels (y down). */
	public static int touchX, touchY;
	/** The back (or Escape) key went down this frame. */
	public static boolean backPressed;
	/** A touch was released this frame. */
	public static boolean touchUp;
	static boolean touched, clicked;
	/** Keys held: 0 jump (Z), 1 shoot (X), 2 zoom in (+), 3 zoom out (-). */
	static final boolean[] keys = new boolean[4];

	/** A touch went down this frame. */
	public static boolean isClicked() {
		return clicked;
	}

	/** A touch is held. */
	public static boolean isTouched() {
		return touched;
	}

	public static boolean isPressed(int key) {
		// There is no bounds check: key must be 0 to 3, or the array access throws.
		return keys[key];
	}

	public static void endFrame() {
		backPressed = false;
		touchUp = false;
		clicked = false;
	}
}
