// Stand-in for libGDX Vector3 (obfuscated name math.k): x, y, z are fields a, b, c.
package com.badlogic.gdx.math;

public class k {
	public float a, b, c;

	public k() {}

	/** set(x, y, z) */
	public k a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	@Override
	public String toString() { return "(" + a + "," + b + "," + c + ")"; }
}
