// Stand-in for libGDX RectangleMapObject (obfuscated name d.a.a_2): a rectangle object, y up from the map bottom.
// b() gives its corner as a math.k (fields a = x, b = y), which is all LevelScreen reads of it.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.math.k;

public class a_2 extends com.badlogic.gdx.d.f {
	private final k corner;

	public a_2(float x, float y) { corner = new k().a(x, y, 0); }

	/** the rectangle's x (a) and y (b) */
	public k b() { return corner; }
}
