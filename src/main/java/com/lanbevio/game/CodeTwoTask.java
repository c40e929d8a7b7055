package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the second more-games title (the bunny icon).
 */
final class CodeTwoTask implements Runnable {
	final MainActivity activity;

	CodeTwoTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanbevio.bunny")));
	}
}
