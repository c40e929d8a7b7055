// Stand-in for libGDX Texture.TextureFilter (obfuscated name graphics.p).
package com.badlogic.gdx.graphics;

/**
 * libGDX's TextureFilter also has Nearest and the MipMap filters; this enum has only Linear.
 */
public enum p { Linear }
