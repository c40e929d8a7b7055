// Stand-in for libGDX Box2D Filter (type of FixtureDef.f, never named by the game): a categoryBits, b maskBits.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short a = 1;
	public short b = -1;
}
