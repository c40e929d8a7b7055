/*
 * A Runnable that keeps a reference to the activity; each run calls a() on its interstitial.
 */
package com.lanbevio.game;

/**
 * Shows the activity's interstitial.
 */
final class ShowAdTask implements Runnable {
	final MainActivity activity;

	ShowAdTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.interstitial.a();
	}
}
