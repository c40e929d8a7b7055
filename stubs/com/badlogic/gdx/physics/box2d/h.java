// Stand-in for libGDX Box2D FixtureDef (obfuscated name box2d.h): a shape, b friction, c restitution,
// d density, e isSensor, f filter, with libGDX's defaults.
package com.badlogic.gdx.physics.box2d;

public class h {
	public Shape a;
	public float b = 0.2f;
	public float c;
	public float d;
	public boolean e;
	public final Filter f = new Filter();
}
