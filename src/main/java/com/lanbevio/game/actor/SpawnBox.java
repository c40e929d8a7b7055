/*
 * A 64 by 64 box drawn rotated with its physics body. Once collected is set, each isExploded()
 * call lowers lifetime and the box reports exploded when lifetime falls below 0. Until then
 * lifetime stays 500 however often it is polled.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.physics.box2d.Body;

public final class SpawnBox {
	/**
	 * Set from outside this class; it starts lifetime's countdown.
	 */
	boolean collected;
	Body body;
	/**
	 * Only counts down after collection, once per isExploded call. Starting at 500, it expires on
	 * the 501st call after collection.
	 */
	int lifetime = 500;
	ab sprite;
	float width = 64.0F;
	float height = 64.0F;
	float elapsed;

	public SpawnBox(ab s, Body b) {

		this.sprite = s;
		this.body = b;
	}

	public final Body getBody() {
		return this.body;
	}

	public final void draw(t batch) {
		// elapsed only accumulates here.
		this.elapsed += com.badlogic.gdx.g.b.d();
		batch.b();
		// body coordinates are in meters, drawn at 100 pixels per meter
		batch.a(this.sprite, this.body.b().d * 100.0F - this.width / 2.0F,
				this.body.b().e * 100.0F - this.height / 2.0F, this.width / 2.0F,
				this.height / 2.0F, this.width, this.height, 
				(float) Math.toDegrees(this.body.a().b()));
		// Drawn centred on the body with the origin at its middle, so rotation is about the
		// centre. Example: body x 3.0 gives a left edge of 300 - 32 = 268.
		batch.c();
	}

	public final float getX() {

		return this.body.b().d * 100.0F;
	}

	public final boolean isExploded() {
		if (this.collected)
			this.lifetime -= 1;
		return this.lifetime < 0;
	}
	
	public final void dispose() {
		this.sprite = null;
	}
}
