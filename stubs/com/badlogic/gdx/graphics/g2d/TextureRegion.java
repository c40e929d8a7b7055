// Stand-in for libGDX TextureRegion under its real name; extends the obfuscated twin g2d.ab.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends ab {
	public TextureRegion(Texture texture, int y, int width, int height) { super(texture, y, width, height); }

	public Texture getTexture() { return (Texture) texture; }
}
