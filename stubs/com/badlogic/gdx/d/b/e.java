// Stand-in for libGDX TiledMapTileLayer.Cell (obfuscated name d.b.e): one cell of a tile layer.
package com.badlogic.gdx.d.b;

public class e {
	private final b tile;

	public e(b tile) { this.tile = tile; }

	/** getTile() */
	public b a() { return tile; }
}
