package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the first more-games title (the monkey icon).
 */
final class CodeOneTask implements Runnable {
	final MainActivity activity;

	CodeOneTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanbevio.monkey")));
	}
}
