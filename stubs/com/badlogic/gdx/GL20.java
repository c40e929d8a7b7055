// Stand-in for libGDX GL20 (returned by g.b.a(), never named by the game): nothing is rendered, so the
// clear calls do nothing.
package com.badlogic.gdx;

public class GL20 {
	public void glClearColor(float r, float g, float b, float a) {}

	public void glClear(int mask) {}
}
