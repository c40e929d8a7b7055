// Stand-in for libGDX TextureRegion under its real name; extends the obfuscated twin g2d.ab.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends ab {
	public TextureRegion() {}

	public TextureRegion(Texture texture) { super(texture); }

	public TextureRegion(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }

	public TextureRegion(ab other) { super(other); }

	public Texture getTexture() { return (Texture) texture; }
}
