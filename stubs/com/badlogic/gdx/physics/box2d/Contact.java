// Stand-in for libGDX Box2D Contact (real name): the two fixtures of a JBox2D contact, valid during the callback.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	Fixture fixtureA, fixtureB;

	/** getFixtureA() */
	public Fixture b() {
		return fixtureA;
	}

	/** getFixtureB() */
	public Fixture c() {
		return fixtureB;
	}
}
