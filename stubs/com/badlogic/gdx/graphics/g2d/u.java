// Stand-in for libGDX TextureAtlas under its obfuscated name g2d.u (in-tree SkinLoader's u.class);
// the implementation is the real-named TextureAtlas, which extends this.
package com.badlogic.gdx.graphics.g2d;

public class u {
}
