/*
 * Keeps the game code apart from the platform; GameCore holds one, and the platform side supplies
 * it when it builds GameCore.
 */
package com.lanbevio.game.core;

/**
 * What the game asks of the platform it runs on (MainActivity on Android): the three more-games
 * store pages (codes 1 to 3), the interstitial ad, and the game's Facebook page.
 */
public interface PlatformHandler {
	void openMoreGame(int code);

	void showAd();

	void hideAd();

	void loadAd();

	void openFacebook();
}
