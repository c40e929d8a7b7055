// Stand-in for libGDX Box2DDebugRenderer (obfuscated name box2d.c): draws nothing (the game only calls it with
// its debug camera view, which is switched off).
package com.badlogic.gdx.physics.box2d;

public class c {
	/** render(world, projection) */
	public void a(World world, com.badlogic.gdx.math.Matrix4 projection) {}
}
