// Stand-in for libGDX Vector3 (obfuscated name math.k): x, y are fields a, b; z is never read, so it is not kept.
package com.badlogic.gdx.math;

public class k {
	public float a, b;

	/** set(x, y, z) */
	public k a(float x, float y, float z) {
		a = x;
		b = y;
		return this;
	}
}
