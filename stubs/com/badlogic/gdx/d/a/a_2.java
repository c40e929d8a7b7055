// Stand-in for libGDX RectangleMapObject (obfuscated name d.a.a_2): a rectangle object, y up from the map bottom.
// b() gives its corner as a math.k (fields a = x, b = y), which is what LevelScreen reads.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.math.k;

public class a_2 extends com.badlogic.gdx.d.f {
	private final k corner;
	public final float width, height;

	public a_2(float x, float y, float width, float height) {
		corner = new k().a(x, y, 0);
		this.width = width;
		this.height = height;
	}

	/** the rectangle's x (a) and y (b) */
	public k b() { return corner; }
}
