// Stand-in for libGDX SpriteBatch (obfuscated name g2d.t): draws nothing; each draw adds a `region` line to
// the DrawLog with the coordinates it is given. The projection and the tint a(r,g,b) affect nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.backends.android.DrawLog;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.Matrix4;

public class t {
	/** begin() */
	public void b() {}

	/** end() */
	public void c() {}

	/** setProjectionMatrix(m) */
	public void a(Matrix4 m) {}

	/** setColor(r, g, b): the dimming tint */
	public void a(float r, float g, float b) {}

	/** draw(texture) at 0,0 in its own size */
	public void a(n texture) { log(texture.path(), 0, 0, texture.getWidth(), texture.getHeight()); }

	/** draw(region, x, y) */
	public void a(ab region, float x, float y) { log(region.name(), x, y, region.n(), region.o()); }

	/** draw(region, x, y, width, height) */
	public void a(ab region, float x, float y, float w, float h) { log(region.name(), x, y, w, h); }

	/** draw(region, x, y, originX, originY, width, height, rotation) */
	public void a(ab region, float x, float y, float ox, float oy, float w, float h, float rotation) {
		// Origin and rotation are left out of the log line; libGDX applies them when drawing.
		log(region.name(), x, y, w, h);
	}

	private void log(String name, float x, float y, float w, float h) {
		DrawLog.add("region " + name + " " + DrawLog.px(x) + "," + DrawLog.px(y) + " " + DrawLog.px(w) + "x" + DrawLog.px(h));
	}
}
