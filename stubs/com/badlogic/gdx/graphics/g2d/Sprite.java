// Stand-in for libGDX Sprite under its real name; extends the obfuscated twin g2d.s.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends s {
	public Sprite(ab region) { super(region); }
}
