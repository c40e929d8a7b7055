// Stand-in for libGDX TiledMapTileLayer (obfuscated name d.b.d): a grid of cells, row 0 at the bottom.
package com.badlogic.gdx.d.b;

public class d extends com.badlogic.gdx.d.d {
	private final int width, height;
	private final float tileWidth;
	/**
	 * Indexed as y*width+x with no bounds check; libGDX's getCell returns null outside the layer.
	 */
	private final e[] cells;

	public d(int width, int height, float tileWidth) {
		this.width = width;
		this.height = height;
		this.tileWidth = tileWidth;
		cells = new e[width * height];
	}

	/** getCell(x, y); null when empty */
	public e a(int x, int y) { return cells[y * width + x]; }

	/** setCell(x, y, cell) */
	public void a(int x, int y, e cell) { cells[y * width + x] = cell; }

	/** getWidth() in cells */
	public int d() { return width; }

	/** getHeight() in cells */
	public int e() { return height; }

	/** getTileWidth() */
	public float f() { return tileWidth; }
}
