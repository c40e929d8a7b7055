/*
 * Holds a j value, two floats, an int id that starts at 0, and the l that owns it; toString prints
 * id, a, b, then c.
 */
package com.badlogic.gdx.physics.box2d;

public final class m_2 {
	public final com.badlogic.gdx.math.j a;
	public float b;
	public int d;
	public float c;
	final l e;

	public m_2(l owner) {
		this.a = new com.badlogic.gdx.math.j();
		this.d = 0;
		this.e = owner;
	}

	@Override
	public final String toString() {
		return "id: " + this.d + ", " + this.a + ", " + this.b + ", " + this.c;
	}
}
