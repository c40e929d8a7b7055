/*
 * Binds PageTask to one fixed store address, so each run opens that title's store page.
 */
package com.lanbevio.game;

/**
 * Opens the store page of the third more-games title (the squirrel icon).
 */
final class CodeThreeTask extends PageTask {
	CodeThreeTask(MainActivity activity) {
		super(activity, "market://details?id=com.lanbevio.squirrel");
	}
}
