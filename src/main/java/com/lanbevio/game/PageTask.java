/*
 * A Runnable that opens one fixed address with an ACTION_VIEW intent started from the activity;
 * the three store-page subclasses only supply the address.
 */
package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web or store page from the activity with an ACTION_VIEW intent.
 */
class PageTask implements Runnable {
	final MainActivity activity;
	private final String page;

	PageTask(MainActivity activity, String page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
	}
}
