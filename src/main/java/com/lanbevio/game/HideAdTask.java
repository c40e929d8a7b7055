/*
 * A Runnable that keeps a reference to the activity; each run hands null to the activity's
 * interstitial, and the task holds no other state.
 */
package com.lanbevio.game;

/**
 * Detaches the interstitial's listener, so an ad still loading is not shown when it arrives; a shown interstitial is closed by the player.
 */
final class HideAdTask implements Runnable {
	final MainActivity activity;

	HideAdTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.interstitial.a((com.google.android.gms.ads.a_2) null);
	}
}
