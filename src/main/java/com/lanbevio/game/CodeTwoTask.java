/*
 * Binds PageTask to one fixed store address, so each run opens that title's store page.
 */
package com.lanbevio.game;

/**
 * Opens the store page of the second more-games title (the bunny icon).
 */
final class CodeTwoTask extends PageTask {
	CodeTwoTask(MainActivity activity) {
		super(activity, "market://details?id=com.lanbevio.bunny");
	}
}
