/*
 * Creates three separate BitmapFont instances with the library's default constructor; because they
 * are distinct objects, changing the scale or colour of one leaves the other two unchanged.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The three fonts: font for button labels, defaultFont for counts, prices and dialog text,
 * loadingFont for the loading percentage. Built-in fonts; no font file is loaded.
 */
public final class ScreenAssets {
	public final BitmapFont font;
	public final BitmapFont defaultFont;
	public final BitmapFont loadingFont;

	ScreenAssets(GameAssets assets) {
		font = new BitmapFont();
		defaultFont = new BitmapFont();
		loadingFont = new BitmapFont();
	}
}
