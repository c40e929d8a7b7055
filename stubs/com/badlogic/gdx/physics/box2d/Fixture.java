// Stand-in for libGDX Box2D Fixture (real name) over a JBox2D fixture, whose user data is this object.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final org.jbox2d.dynamics.Fixture fixture;
	private final Body body;
	private Object userData;

	Fixture(org.jbox2d.dynamics.Fixture fixture, Body body) {
		this.fixture = fixture;
		this.body = body;
		fixture.setUserData(this);
	}

	/** setUserData(data) */
	public void a(Object data) {
		userData = data;
	}

	/** getBody() */
	public Body d() {
		return body;
	}

	/** getUserData() */
	public Object e() {
		return userData;
	}
}
