// Stand-in for libGDX Box2D ContactListener (obfuscated name box2d.f): a = beginContact, b = endContact.
package com.badlogic.gdx.physics.box2d;

public interface f {
	void a(Contact contact);

	void b(Contact contact);
}
