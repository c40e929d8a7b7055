// Stand-in for libGDX Box2D CircleShape (real name) over a JBox2D circle.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	/** setRadius(radius) */
	public void b(float radius) {
		shape.m_radius = radius;
	}
}
