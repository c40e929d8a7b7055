// Stand-in for libGDX Box2D Transform (returned by Body.a(), never named by the game): b() is the rotation in radians.
package com.badlogic.gdx.physics.box2d;

public class Transform {
	float angle;

	/** getRotation() */
	public float b() {
		// Gives the raw body angle, where libGDX's getRotation wraps it to the range minus pi
		// through pi.
		return angle;
	}
}
