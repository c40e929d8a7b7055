// Stand-in for libGDX Vector2 (obfuscated name math.j): x is field d, y is field e.
package com.badlogic.gdx.math;

public class j {
	public float d, e;

	public j() {}

	public j(float x, float y) { d = x; e = y; }

	public j(j v) { d = v.d; e = v.e; }

	/** set(x, y) */
	public j a(float x, float y) {
		d = x;
		e = y;
		return this;
	}

	@Override
	public String toString() { return "(" + d + "," + e + ")"; }
}
