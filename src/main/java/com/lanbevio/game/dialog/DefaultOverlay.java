/*
 * A BaseScreen whose update and dispose do nothing and which draws nothing, so while it stands on
 * the stack it changes no screen state.
 */
package com.lanbevio.game.dialog;

import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.SceneManager;

/**
 * The empty overlay: stands on the overlay stack while no dialog is open.
 */
public final class DefaultOverlay extends BaseScreen {

	public DefaultOverlay(SceneManager manager) {
		super(manager);
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void dispose() {
	}
}
