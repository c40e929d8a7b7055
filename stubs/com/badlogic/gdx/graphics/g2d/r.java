// Stand-in for libGDX PolygonSpriteBatch (obfuscated name g2d.r), the batch the Spine SkeletonRenderer
// draws with; the renderer logs `skeleton` lines itself. Unrelated to t (begin/end names differ).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class r {
	private final Matrix4 projection = new Matrix4();
	private boolean drawing;

	/** begin() */
	public void a() {
		if (drawing) throw new IllegalStateException("PolygonSpriteBatch.end must be called before begin.");
		drawing = true;
	}

	/** end() */
	public void b() {
		if (!drawing) throw new IllegalStateException("PolygonSpriteBatch.begin must be called before end.");
		drawing = false;
	}

	/** flush(): nothing is buffered */
	public void c() {}

	/** setProjectionMatrix(m) */
	public void a(Matrix4 m) { projection.set(m); }

	public void dispose() {}
}
