/*
 * Draws the coin icon, the coin count and the distance in metres at fixed screen positions, and
 * reads both counts from LevelScreen's static fields on each call.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.t;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screen.LevelScreen;
import com.lanbevio.game.world.SceneManager;

public final class Hud {
	SceneManager manager;
	com.badlogic.gdx.graphics.g2d.b font;

	public Hud(SceneManager manager) {
		this.manager = manager;
		this.font = GameAssets.INSTANCE.screenAssets.defaultFont;
	}

	public final void draw(t batch) {
		batch.b();
		batch.a(GameAssets.INSTANCE.hudAssets.coinRegion, 10.0F, 415.0F);

		if (!this.manager.isOverlayActive()) {
			this.font.a(1.0F, 1.0F, 1.0F, 1.0F);
		} else {
			// The text is dimmed while an overlay is open.
			this.font.a(0.7F, 0.7F, 0.7F, 0.7F);
		}

		this.font.a(batch, "x " + LevelScreen.coinsCollected, 75.0F, 470.0F);
		this.font.a(batch, String.valueOf(LevelScreen.distance) + " m",
				350.0F, 470.0F);
		// Resets the shared default font to opaque white so any other code that draws with it is
		// not left dimmed.
		this.font.a(1.0F, 1.0F, 1.0F, 1.0F);
		batch.c();
	}
}
