package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the third more-games title (the squirrel icon).
 */
final class CodeThreeTask implements Runnable {
	final MainActivity activity;

	CodeThreeTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanbevio.squirrel")));
	}
}
