/*
 * Runs on the UI thread for loadAd: builds a request with the c builder, hands it to the
 * activity's interstitial, then attaches an AdCloseListener.
 */
package com.lanbevio.game;

import com.google.android.gms.ads.c;

final class AdLoadTask implements Runnable {
	final MainActivity activity;

	AdLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Request an ad.
		com.google.android.gms.ads.b_2 request = new c().a();
		
		activity.interstitial.a(request);
		  // Set an AdListener.
		  activity.interstitial.a(new AdCloseListener(this));

	}
}
