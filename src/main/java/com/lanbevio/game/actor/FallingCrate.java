/*
 * A sprite drawn centred on its physics body at 100 pixels per metre. explode() only hides it; the
 * body stays referenced until dispose() drops the sprite, the body and the size together.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;

public final class FallingCrate {
	ab sprite;
	Body body;
	j size;
	/**
	 * Only reported through isDestructible; this class never reads it itself.
	 */
	boolean destructible;
	boolean hidden;
	/**
	 * The drawn size is in pixels, while body coordinates are scaled by 100.
	 */
	public FallingCrate(ab sprite, j size, Body b, boolean destructible) {
		// The size is copied, so later changes to the caller's vector do not resize this crate.
		this.size = new j(size);
		this.body = b;
		this.sprite = sprite;
		this.destructible = destructible;
	}

	public final Body getBody() {
		return this.body;
	}

	public final void draw(t batch) {
		if (!this.hidden) {
		  // Example: a body at (2.0, 1.5) with a 64 by 48 size draws from (168, 126).
		  batch.a(this.sprite, 
				  this.body.b().d * 100.0F - this.size.d / 2.0F, this.body.b().e * 100.0F - this.size.e / 2.0F, this.size.d, this.size.e);
		}
	}

	public final j getPosition() {
		// Returns a new pixel-space vector on every call.
		return new j(this.body.b().d * 100.0F, this.body.b().e * 100.0F);
	}

	public final boolean isDestructible() {
		return this.destructible;
	}

	/**
	 * Has no effect once dispose has cleared the body.
	 */
	public final void explode() {
		if (body != null)
		  this.hidden = true;
	}
	
	public final void dispose() {
		this.sprite = null;
		this.body = null;
		this.size = null;
	}
}
