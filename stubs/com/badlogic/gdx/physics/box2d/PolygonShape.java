// Stand-in for libGDX Box2D PolygonShape (real name) over a JBox2D polygon.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	/** square box with this half size */
	public void a(float half) {
		((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(half, half);
	}

	/** setAsBox(halfWidth, halfHeight, center, 0) */
	public void a(float halfWidth, float halfHeight, j center) {
		((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(halfWidth, halfHeight, new Vec2(center.d, center.e), 0);
	}
}
