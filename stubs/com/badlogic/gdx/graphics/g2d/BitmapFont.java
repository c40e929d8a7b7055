// Stand-in for libGDX BitmapFont under its real name; extends the obfuscated twin g2d.b.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends b {
}
