// Stand-in for libGDX MapLayer (obfuscated name d.d): a named map layer with objects.
package com.badlogic.gdx.d;

public class d {
	public String name;
	private final MapObjects objects = new MapObjects();

	/** getObjects() */
	public MapObjects b() { return objects; }
}
