// Stand-in for libGDX MapLayer (obfuscated name d.d): a named map layer with properties and objects.
package com.badlogic.gdx.d;

public class d {
	public String name;
	public final h properties = new h();
	private final MapObjects objects = new MapObjects();

	/** getObjects() */
	public MapObjects b() { return objects; }
}
