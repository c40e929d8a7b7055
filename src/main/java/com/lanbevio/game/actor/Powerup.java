package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;

/**
 * A vehicle pickup on a "powerup" spot, idling on its sensor body (100 pixels per metre).
 */
public final class Powerup {
	private final Body body;
	private final ab sprite;
	private final o animation;
	private final ae renderer = new ae();

	public Powerup(Body body) {
		this.body = body;
		sprite = new ab(GameAssets.INSTANCE.powerupAnim);
		sprite.a((af) GameAssets.INSTANCE.powerupAnim.a().c());
		animation = new o(new t(GameAssets.INSTANCE.powerupAnim));
		animation.a("idle", true);
	}

	public void update(float delta) {
		sprite.a(body.b().d * 100);
		sprite.b(body.b().e * 100);
		animation.a(delta);
		animation.a(sprite);
		sprite.a();
	}

	public void draw(r batch) {
		batch.a();
		renderer.a(batch, sprite);
		batch.b();
	}

	public Body getBody() {
		return body;
	}

	/** In metres. */
	public j getPosition() {
		return body.b();
	}
}
