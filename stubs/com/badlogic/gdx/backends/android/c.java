// Stand-in for libGDX AndroidApplicationConfiguration (obfuscated name backends.android.c): the game sets
// one flag, k; nothing reads it.
package com.badlogic.gdx.backends.android;

public class c {
	public boolean k;
}
