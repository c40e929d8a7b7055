// Stand-in for Google Mobile Ads AdRequest.Builder (obfuscated name ads.c): a() builds the request.
package com.google.android.gms.ads;

public class c {
	/** build() */
	public b_2 a() {
		return new b_2();
	}
}
