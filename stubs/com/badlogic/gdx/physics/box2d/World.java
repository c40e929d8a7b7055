// Stand-in for libGDX Box2D World (real name), handed on to a JBox2D world. a() steps a fixed 1/60 s.
// Bodies and fixtures must not be created or destroyed inside the contact callbacks (JBox2D locks the world).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;
import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;
	private final Contact contact = new Contact();

	public World(j gravity) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.d, gravity.e));
	}

	/** step(1/60 s, 8 velocity and 3 position iterations) */
	public void a() {
		world.step(1 / 60f, 8, 3);
	}

	/** createBody(def) */
	public Body a(a_2 def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = def.a == b.StaticBody ? org.jbox2d.dynamics.BodyType.STATIC : org.jbox2d.dynamics.BodyType.DYNAMIC;
		bd.position.set(def.b_3.d, def.b_3.e);
		bd.linearVelocity.set(def.d.d, def.d.e);
		bd.allowSleep = def.h;
		bd.fixedRotation = def.j;
		bd.gravityScale = def.m;
		return new Body(world.createBody(bd));
	}

	/** destroyBody(body): its open contacts end first (endContact is called) */
	public void a(Body body) {
		world.destroyBody(body.body);
	}

	/** setContactListener: hands the JBox2D callbacks on with the stand-in fixtures */
	public void a(f listener) {
		// A null listener is wrapped as it is and throws at the first contact, where libGDX then
		// skips the callbacks.
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.a(wrap(c));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.b(wrap(c));
			}

			// preSolve and postSolve reach no listener here, while libGDX's ContactListener
			// receives both.
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {}
		});
	}

	private Contact wrap(org.jbox2d.dynamics.contacts.Contact c) {
		contact.fixtureA = (Fixture) c.getFixtureA().getUserData();
		contact.fixtureB = (Fixture) c.getFixtureB().getUserData();
		return contact;
	}

	/** dispose(): nothing native to free */
	public void d() {}
}
