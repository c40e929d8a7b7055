// Stand-in for libGDX Gdx (obfuscated name g): a = app, b = graphics, d = input, e = files; the same
// objects as in the real-named holder Gdx, both set by AndroidApplication.
package com.badlogic.gdx;

public class g {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
}
