// Stand-in for Google Mobile Ads AdListener (obfuscated name ads.a_2): a() is the callback InterstitialAd e
// fires once a load has completed.
package com.google.android.gms.ads;

public abstract class a_2 {
	public void a() {}
}
