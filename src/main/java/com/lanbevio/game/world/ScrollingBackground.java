/*
 * Draws one region twice side by side so an 800 px strip always covers the screen, offsetting both
 * copies by a wrapped sum of the camera term times factor and the drift that update adds once
 * start has been called.
 */
package com.lanbevio.game.world;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;

/**
 * A backdrop region repeated across the 800 px screen at the given height. It follows the
 * camera's x at the given factor (parallax) and, once started, also drifts left by itself.
 */
public final class ScrollingBackground {
	private static final float WIDTH = 800f;
	private static final float DRIFT_SPEED = 30f; // px per second at factor 1

	private final ab region;
	private final h camera;
	private final float factor;
	private final int height;
	private boolean moving;
	private float drift;

	public ScrollingBackground(ab region, h camera, float factor, int height) {
		this.region = region;
		this.camera = camera;
		this.factor = factor;
		this.height = height;
	}

	public void start() {
		moving = true;
	}

	public void update(float delta) {
		if (moving) drift = (drift + delta * DRIFT_SPEED * factor) % WIDTH;
	}

	/** Begins and ends the batch itself. */
	public void draw(t batch) {
		float x = -((camera.a.a * factor + drift) % WIDTH);
		// A negative sum leaves % negative, so x comes out positive; shifting by 800 keeps x in
		// (-800, 0]. For example, a sum of -100 gives x = 100, which becomes -700, and the two
		// copies then cover -700 to 900.
		if (x > 0) x -= WIDTH;
		batch.b();
		batch.a(region, x, 0, WIDTH, height);
		batch.a(region, x + WIDTH, 0, WIDTH, height);
		batch.c();
	}
}
