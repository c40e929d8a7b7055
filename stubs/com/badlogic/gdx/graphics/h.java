// Stand-in for libGDX OrthographicCamera (obfuscated name graphics.h): position a, combined matrix f, zoom m.
// a(w,h) sets the viewport centred on it, b(w,h) sets world bounds, c(x,y) moves the centre inside those
// bounds, and a(k) unprojects screen pixels (800x480, y down) to world coordinates. Nothing is drawn, so f
// holds nothing and a() (update) has nothing to do.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.k;

public class h {
	public final k a = new k();
	public final Matrix4 f = new Matrix4();
	public float m = 1;
	private float viewportWidth, viewportHeight, boundsWidth, boundsHeight;

	/** setToOrtho(false, width, height) */
	public void a(float width, float height) {
		viewportWidth = width;
		viewportHeight = height;
		a.a(m * width / 2, m * height / 2, 0);
	}

	/** Sets the world bounds that c(x, y) keeps the view inside. */
	public void b(float width, float height) {
		boundsWidth = width;
		boundsHeight = height;
	}

	/** Centres the camera on (x, y), clamped so the view stays inside the bounds given to b(w, h). */
	public void c(float x, float y) {
		a.a(clamp(x, m * viewportWidth / 2, boundsWidth), clamp(y, m * viewportHeight / 2, boundsHeight), 0);
	}

	private static float clamp(float v, float half, float bound) {
		return Math.max(half, Math.min(v, Math.max(half, bound - half)));
	}

	/** update() */
	public void a() {}

	/** unproject(screen): screen pixels (y down) to world coordinates, in place */
	public void a(k screen) {
		// Scales by the Graphics.WIDTH and HEIGHT fields rather than the live screen size that
		// libGDX's unproject reads, and it does not use the inverse of the combined matrix.
		float nx = screen.a / Graphics.WIDTH - 0.5f, ny = (Graphics.HEIGHT - screen.b) / Graphics.HEIGHT - 0.5f;
		screen.a(a.a + nx * viewportWidth * m, a.b + ny * viewportHeight * m, 0);
	}
}
