// Stand-in for libGDX Box2D BodyDef (obfuscated name box2d.a_2): a type, b_3 position, d linear velocity,
// h allowSleep, j fixedRotation, m gravityScale, with libGDX's defaults.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;

public class a_2 {
	public b a = b.StaticBody;
	public final j b_3 = new j();
	public final j d = new j();
	public boolean h = true;
	public boolean j;
	public float m = 1;
}
