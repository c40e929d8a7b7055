// Stand-in for libGDX GL20 (returned by g.b.a(), never named by the game): nothing is rendered, so the
// clear calls only record the clear colour.
package com.badlogic.gdx;

public class GL20 {
	private final float[] clearColor = new float[4];

	public void glClearColor(float r, float g, float b, float a) {
		clearColor[0] = r;
		clearColor[1] = g;
		clearColor[2] = b;
		clearColor[3] = a;
	}

	public void glClear(int mask) {}
}
