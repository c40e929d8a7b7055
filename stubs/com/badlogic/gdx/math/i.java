// Stand-in for libGDX Rectangle (obfuscated name math.i): x, y, width, height are fields c, d, e, f.
package com.badlogic.gdx.math;

public class i {
	public float c, d, e, f;

	public i(float x, float y, float width, float height) { a(x, y, width, height); }

	/** set(x, y, width, height) */
	public i a(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
		return this;
	}

	/** overlaps(r) */
	public boolean a(i r) { return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d; }
}
