// Stand-in for libGDX Box2D ChainShape (real name) over a JBox2D chain.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;
import org.jbox2d.common.Vec2;

public class ChainShape extends Shape {
	public ChainShape() {
		super(new org.jbox2d.collision.shapes.ChainShape());
	}

	/** createChain(vertices) */
	public void a(j[] vertices) {
		Vec2[] points = new Vec2[vertices.length];
		for (int i = 0; i < points.length; i++) points[i] = new Vec2(vertices[i].d, vertices[i].e);
		((org.jbox2d.collision.shapes.ChainShape) shape).createChain(points, points.length);
	}
}
