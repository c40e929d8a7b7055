/*
 * Binds PageTask to one fixed store address, so each run opens that title's store page.
 */
package com.lanbevio.game;

/**
 * Opens the store page of the first more-games title (the monkey icon).
 */
final class CodeOneTask extends PageTask {
	CodeOneTask(MainActivity activity) {
		super(activity, "market://details?id=com.lanbevio.monkey");
	}
}
