// Stand-in for libGDX Box2D Body (real name), handed on to a JBox2D body. Getters return one vector per
// body, refreshed on each call, as libGDX does. l() lists fixtures in creation order; removing one destroys it.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;
import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	/**
	 * Only removeIndex is overridden, so removeValue, which goes through it, also destroys the
	 * fixture, but clear() does not; in libGDX, editing getFixtureList never destroys anything.
	 */
	private final com.badlogic.gdx.utils.a_2<Fixture> fixtures = new com.badlogic.gdx.utils.a_2<Fixture>() {
		@Override
		public Fixture b(int index) {
			Fixture fixture = super.b(index);
			body.destroyFixture(fixture.fixture);
			return fixture;
		}
	};
	private final Transform transform = new Transform();
	private final j position = new j(), worldCenter = new j(), localCenter = new j(), velocity = new j();
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	/** getTransform() */
	public Transform a() {
		// Only the angle is filled in; libGDX's Transform also carries the position.
		transform.angle = body.getAngle();
		return transform;
	}

	/** createFixture(def): JBox2D copies the shape and the filter, so both may be reused or disposed */
	public Fixture a(h def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.a.shape;
		fd.friction = def.b;
		fd.restitution = def.c;
		fd.density = def.d;
		fd.isSensor = def.e;
		fd.filter.categoryBits = def.f.a & 0xFFFF;
		fd.filter.maskBits = def.f.b & 0xFFFF;
		Fixture fixture = new Fixture(body.createFixture(fd), this);
		fixtures.a(fixture);
		return fixture;
	}

	/** setMassData(data) */
	public void a(n data) {
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		md.mass = data.a;
		md.center.set(data.center);
		md.I = data.inertia;
		body.setMassData(md);
	}

	/** setTransform(x, y, current angle) */
	public void a(float x, float y) {
		body.setTransform(new Vec2(x, y), body.getAngle());
	}

	/** applyLinearImpulse(impulse, point), waking the body */
	public void a(float impulseX, float impulseY, float pointX, float pointY) {
		body.applyLinearImpulse(new Vec2(impulseX, impulseY), new Vec2(pointX, pointY));
	}

	/** setUserData(data) */
	public void a(Object data) {
		userData = data;
	}

	/** getPosition() */
	public j b() {
		return position.a(body.getPosition().x, body.getPosition().y);
	}

	/** setLinearVelocity(vx, vy) */
	public void b(float vx, float vy) {
		body.setLinearVelocity(new Vec2(vx, vy));
	}

	/** getWorldCenter() */
	public j c() {
		return worldCenter.a(body.getWorldCenter().x, body.getWorldCenter().y);
	}

	/** getLocalCenter() */
	public j d() {
		return localCenter.a(body.getLocalCenter().x, body.getLocalCenter().y);
	}

	/** getLinearVelocity() */
	public j e() {
		return velocity.a(body.getLinearVelocity().x, body.getLinearVelocity().y);
	}

	/** getMassData() */
	public n f() {
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		body.getMassData(md);
		// Makes a new MassData on each call, where libGDX refills one per body.
		n data = new n();
		data.a = md.mass;
		data.center.set(md.center);
		data.inertia = md.I;
		return data;
	}

	/** Meaning unknown (called when a bullet is killed); does nothing. */
	public void h() {}

	/** setActive(false): the body leaves the simulation; it no longer moves or touches anything */
	public void j() {
		body.setActive(false);
	}

	/** getFixtureList() */
	public com.badlogic.gdx.utils.a_2<Fixture> l() {
		return fixtures;
	}

	/** getUserData() */
	public Object n() {
		return userData;
	}
}
