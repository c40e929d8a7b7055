/*
 * Android entry point that starts GameCore with a c config, creates the interstitial and answers
 * the game's PlatformHandler calls. Each handler only posts a task object through runOnUiThread,
 * so the work runs on the UI thread rather than on the caller's thread, and the ad tasks share the
 * interstitial field through the activity they are given.
 */
package com.lanbevio.game;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.c;
import com.google.android.gms.ads.e;
import com.lanbevio.game.core.GameCore;
import com.lanbevio.game.core.PlatformHandler;

import sdk.startup.hooks.ActivityHook;
import sdk.startup.hooks.StartupHook;

public class MainActivity extends AndroidApplication implements PlatformHandler {

    e interstitial;

	@Override
	public final void openMoreGame(int code) {

		// A code other than 1, 2 or 3 posts nothing.
		switch (code) {
		case 1:
			runOnUiThread(new CodeOneTask(this));
			break;
		case 2:
			runOnUiThread(new CodeTwoTask(this));
			break;
		case 3:
			runOnUiThread(new CodeThreeTask(this));
			break;
		}

	}

	@Override
	public final void showAd() {
		runOnUiThread(new ShowAdTask(this));

	}

	@Override
	public final void hideAd() {

		runOnUiThread(new HideAdTask(this));

	}

	@Override
	public final void loadAd() {
		runOnUiThread(new AdLoadTask(this));

	}

	@Override
	public final void openFacebook() {
		runOnUiThread(new PageTask(this, "https://www.facebook.com/lanbevio"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        ActivityHook.attach(this);
        StartupHook.run();
		c cfg = new c();
		cfg.k = true;
		a(new GameCore(this), cfg);
	    interstitial = new e(this);
	    interstitial.a("YOUR_AD_UNIT_ID");
	}

}
