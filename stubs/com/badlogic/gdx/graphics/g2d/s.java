// Stand-in for libGDX Sprite (obfuscated name g2d.s): a region with a position; the game draws the region
// itself at b(), c().
package com.badlogic.gdx.graphics.g2d;

public class s extends ab {
	private float posX, posY;

	public s(ab region) { super(region); }

	/** setPosition(x, y) */
	public void b(float x, float y) {
		posX = x;
		posY = y;
	}

	/** getX() */
	public float b() { return posX; }

	/** getY() */
	public float c() { return posY; }
}
