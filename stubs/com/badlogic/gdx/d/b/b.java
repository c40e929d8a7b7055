// Stand-in for libGDX TiledMapTile (obfuscated name d.b.b): a tile, i.e. its region of the tileset image.
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.graphics.g2d.ab;

public class b {
	private final ab region;

	public b(ab region) { this.region = region; }

	/** getTextureRegion() */
	public ab a() { return region; }
}
