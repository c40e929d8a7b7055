// Stand-in for libGDX PolygonSpriteBatch (obfuscated name g2d.r), the batch the Spine SkeletonRenderer
// draws with; the renderer logs `skeleton` lines itself, so the batch does nothing. Unrelated to t (begin/end
// names differ).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class r {
	/** begin() */
	public void a() {}

	/** end() */
	public void b() {}

	/** flush(): nothing is buffered */
	public void c() {}

	/** setProjectionMatrix(m) */
	public void a(Matrix4 m) {}
}
