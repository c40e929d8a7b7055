// Stand-in for Google Mobile Ads AdRequest (obfuscated name ads.b_2): carries nothing.
package com.google.android.gms.ads;

public class b_2 {}
