// Stand-in for libGDX Graphics (the type of g.b, never named by the game): frame delta and GL; the screen
// is a fixed 800x480.
package com.badlogic.gdx;

public class Graphics {
	public static final int WIDTH = 800, HEIGHT = 480;
	private final GL20 gl = new GL20();
	/**
	 * Set each frame through setDelta; libGDX measures the delta itself.
	 */
	private float delta = 1 / 60f;

	/** getGL20() */
	public GL20 a() { return gl; }

	/** getDeltaTime() */
	public float d() { return delta; }

	public void setDelta(float delta) { this.delta = delta; }
}
