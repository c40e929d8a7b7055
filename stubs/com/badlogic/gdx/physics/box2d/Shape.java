// Stand-in for libGDX Box2D Shape (type of FixtureDef.a, never named by the game) over a JBox2D shape;
// c() is dispose, which has nothing to free.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/** dispose() */
	public void c() {}
}
