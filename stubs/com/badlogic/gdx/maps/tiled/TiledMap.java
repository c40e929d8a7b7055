// Stand-in for libGDX TiledMap under its real name; one class with the obfuscated twin d.b.a_2.
package com.badlogic.gdx.maps.tiled;

public class TiledMap extends com.badlogic.gdx.d.b.a_2 {
}
