/*
 * Polls Input.backPressed on each update and, when it is set, asks the manager to set overlay
 * 7952679. It holds no state, so dispose has nothing to free.
 */
package com.lanbevio.game.dialog;

import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.SceneManager;

/**
 * Overlay 957179: dims the screen underneath and shows nothing of its own; back closes it. Nothing opens it.
 */
public final class OverlayDialog extends BaseScreen {

	public OverlayDialog(SceneManager manager) {
		super(manager);
	}

	@Override
	public void update(float delta) {
		if (Input.backPressed) manager.setOverlay(7952679);
	}

	@Override
	public void dispose() {
	}
}
