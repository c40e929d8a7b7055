// Stand-in for libGDX Box2D BodyDef.BodyType (obfuscated name box2d.b).
package com.badlogic.gdx.physics.box2d;

/**
 * libGDX's BodyType also has KinematicBody, between these two.
 */
public enum b {
	StaticBody, DynamicBody
}
