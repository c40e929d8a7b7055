package com.lanbevio.game.actor;

import com.a.a.AnimationStateListener;
import com.a.a.ab;
import com.a.a.ac;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.lanbevio.game.assets.GameAssets;

/**
 * A one-shot burst at a pixel position: type 1 a breaking box, type 2 a breaking ground crate.
 * It is finished once its "explo" animation has played through.
 */
public final class Effect {
	private ab sprite;
	private o animation;
	private ae renderer = new ae();
	private boolean finished;

	public Effect(float x, float y, int type) {
		ac data = type == 1 ? GameAssets.INSTANCE.boxAnim : GameAssets.INSTANCE.rockAnim;
		sprite = new ab(data);
		sprite.a((af) data.a().c());
		sprite.a(x);
		sprite.b(y);
		sprite.a();
		animation = new o(new t(data));
		animation.a(new AnimationStateListener() {
			@Override
			public void complete(int trackIndex, String name, int loopCount) {
				finished = true;
			}
		});
		animation.a("explo", false);
	}

	public void update(float delta) {
		animation.a(delta);
		animation.a(sprite);
		sprite.a();
	}

	public void draw(r batch) {
		batch.a();
		renderer.a(batch, sprite);
		batch.b();
	}

	public boolean isFinished() {
		return finished;
	}

	public void dispose() {
		sprite = null;
		animation = null;
		renderer = null;
	}
}
