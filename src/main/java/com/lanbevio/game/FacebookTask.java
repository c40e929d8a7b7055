package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the game's Facebook page.
 */
final class FacebookTask implements Runnable {
	final MainActivity activity;

	FacebookTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/lanbevio")));
	}
}
