// Stand-in for libGDX MapObject (obfuscated name d.f): an object of an object layer, with name and properties.
package com.badlogic.gdx.d;

public class f {
	public String name;
	public final h properties = new h();
}
