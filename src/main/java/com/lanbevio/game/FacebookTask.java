package com.lanbevio.game;

/**
 * Opens the game's Facebook page.
 */
final class FacebookTask extends PageTask {
	FacebookTask(MainActivity activity) {
		super(activity, "https://www.facebook.com/lanbevio");
	}
}
