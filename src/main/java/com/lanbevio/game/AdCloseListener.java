/*
 * When a() is called back, calls a() on the interstitial of the task's activity.
 */
package com.lanbevio.game;

final class AdCloseListener extends com.google.android.gms.ads.a_2 {

	final AdLoadTask task;

	AdCloseListener(AdLoadTask task) {
		this.task = task;
	}

	@Override
	public final void a() {
		task.activity.interstitial.a();
	}
	
}
