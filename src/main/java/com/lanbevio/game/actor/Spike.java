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
 * A trap plant on a "fire" spot: it idles until the player runs into it, then snaps shut once.
 * The skeleton follows the sensor body at 100 pixels per metre.
 */
public final class Spike {
	private final Body body;
	private final ab sprite;
	private final o animation;
	private final ae renderer = new ae();
	private boolean triggered;

	public Spike(Body body) {
		this.body = body;
		sprite = new ab(GameAssets.INSTANCE.plantAnim);
		sprite.a((af) GameAssets.INSTANCE.plantAnim.a().c());
		animation = new o(new t(GameAssets.INSTANCE.plantAnim));
		animation.a("idle", true);
	}

	public void update(float delta) {
		sprite.a(body.b().d * 100);
		sprite.b(body.b().e * 100);
		animation.a(delta);
		animation.a(sprite);
		sprite.a();
	}

	/** Called every frame once the player has touched this spike; only the first call acts. */
	public void trigger() {
		if (!triggered) {
			triggered = true;
			animation.a("attack", false);
		}
	}

	public boolean isTriggered() {
		return triggered;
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
