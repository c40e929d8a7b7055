// Stand-in for libGDX BitmapFont (obfuscated name g2d.b): a built-in font that draws nothing; each draw adds
// a `text` line to the DrawLog.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.backends.android.DrawLog;

public class b {
	public float scale = 1;
	private final float[] color = {1, 1, 1, 1};

	public b() {}

	public void setScale(float scale) { this.scale = scale; }

	/** setColor(r, g, b, a) */
	public void a(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	/** draw(batch, text, x, y) */
	public void a(t batch, CharSequence text, float x, float y) {
		batch.requireDrawing();
		DrawLog.add("text \"" + text + "\" " + DrawLog.px(x) + "," + DrawLog.px(y));
	}

	public void dispose() {}
}
