// Stand-in for libGDX Texture under its real name; one class with the obfuscated twin graphics.n.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.c.a_2;

public class Texture extends n {
	public enum TextureFilter { Linear }

	public Texture(a_2 file) { super(file); }

	/** setFilter(min, mag) with the real nested enum: nothing is sampled, so it does nothing */
	public void a(TextureFilter min, TextureFilter mag) {}

	public void dispose() {}
}
