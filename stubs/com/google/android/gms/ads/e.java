// Stand-in for Google Mobile Ads InterstitialAd (obfuscated name ads.e): records the ad unit, each load, each
// listener set (none when cleared) and each show as [ad] lines; calls nothing on the network and serves no ad.
// A load "completes" at once: the listener's a() is posted on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e {
	private final Handler main = new Handler(Looper.getMainLooper());
	private a_2 listener;

	public e(Context context) {}

	/** setAdUnitId(id) */
	public void a(String adUnitId) {
		System.out.println("[ad] unit " + adUnitId);
	}

	/** loadAd(request) */
	public void a(b_2 request) {
		System.out.println("[ad] load");
		main.post(() -> {
			if (listener != null) listener.a();
		});
	}

	/** setAdListener(listener) */
	public void a(a_2 adListener) {
		listener = adListener;
		System.out.println("[ad] listener " + (adListener == null ? "none" : adListener.getClass().getSimpleName()));
	}

	/** show() */
	public void a() {
		System.out.println("[ad] show");
	}
}
