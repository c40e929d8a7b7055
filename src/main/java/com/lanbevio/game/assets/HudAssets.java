/*
 * Looks up six named regions from an atlas once, in the constructor, and keeps them in final
 * fields. findRegion returns null for a missing name, so a renamed region in the pack leaves its
 * field null rather than failing here.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Regions from images/gui.pack, loaded with the first manager and kept for the whole run.
 */
public final class HudAssets {
	public final AtlasRegion coinRegion;
	public final AtlasRegion markerRegion;
	public final AtlasRegion pauseIcon, pauseIconPressed;
	public final AtlasRegion closeUp, closeDown;

	HudAssets(GameAssets assets, TextureAtlas atlas) {
		coinRegion = atlas.findRegion("coin");
		markerRegion = atlas.findRegion("marker");
		pauseIcon = atlas.findRegion("pause");
		pauseIconPressed = atlas.findRegion("pauseon");
		closeUp = atlas.findRegion("close");
		closeDown = atlas.findRegion("closeon");
	}
}
