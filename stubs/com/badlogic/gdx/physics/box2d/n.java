// Stand-in for libGDX Box2D MassData (obfuscated name box2d.n): a is the mass; centre and inertia ride along
// from getMassData to setMassData.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class n {
	public float a;
	final Vec2 center = new Vec2();
	float inertia;
}
