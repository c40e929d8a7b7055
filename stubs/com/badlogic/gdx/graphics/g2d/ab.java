// Stand-in for libGDX TextureRegion (obfuscated name g2d.ab): a rectangle of a texture (the code reads its y,
// width and height; x is never read, so it is not kept), with a name for the draw log (the texture's path, or
// the atlas region name that AtlasRegion sets).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;

public class ab {
	protected n texture;
	protected int y, width, height;
	protected String name;

	public ab(n texture, int y, int width, int height) {
		this.texture = texture;
		this.y = y;
		this.width = width;
		this.height = height;
		this.name = texture.path();
	}

	public ab(ab other) {
		texture = other.texture;
		y = other.y;
		width = other.width;
		height = other.height;
		name = other.name;
	}

	/** getRegionY() */
	public int m() { return y; }

	/** getRegionWidth() */
	public int n() { return width; }

	/** getRegionHeight() */
	public int o() { return height; }

	public String name() { return name; }
}
