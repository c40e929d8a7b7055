// Stand-in for libGDX BitmapFont (obfuscated name g2d.b): a built-in font that draws nothing; each draw adds
// a `text` line to the DrawLog.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.backends.android.DrawLog;

public class b {
	/** setColor(r, g, b, a): the log has no colour */
	public void a(float r, float g, float b, float a) {}

	/** draw(batch, text, x, y) */
	public void a(t batch, CharSequence text, float x, float y) {
		DrawLog.add("text \"" + text + "\" " + DrawLog.px(x) + "," + DrawLog.px(y));
	}

	public void dispose() {}
}
