/*
 * Bundles two m_2 entries that link back to this instance, two j values, two ints, four floats and
 * a long that starts at 0.
 */
package com.badlogic.gdx.physics.box2d;

public final class l {
	final m_2[] b = {new m_2(this), new m_2(this)};
	final com.badlogic.gdx.math.j c = new com.badlogic.gdx.math.j();
	final com.badlogic.gdx.math.j d = new com.badlogic.gdx.math.j();
	final int[] e = new int[2];
	final float[] f = new float[4];
	long a = 0;

	protected l() {
	}
}
