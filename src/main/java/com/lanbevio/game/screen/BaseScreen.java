/*
 * Every screen shares the game's batches but gets its own pair of cameras, so camera changes in
 * one screen do not move another. Subclasses must implement update and dispose; render draws by
 * calling draw, which does nothing unless overridden.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.lanbevio.game.core.GameCore;
import com.lanbevio.game.world.SceneManager;

/**
 * A screen or overlay run by the SceneManager. Both cameras are set to the 800x480 screen before
 * the subclass constructor runs; the batches are the game's shared ones, so the manager's dimming
 * tint reaches every screen.
 */
public abstract class BaseScreen {
	public SceneManager manager;
	public GameCore game;
	public h camera;
	public h uiCamera;
	public t batch;
	public r worldBatch;

	public BaseScreen(SceneManager manager) {
		this.manager = manager;
		// game must be read first, because the batches below come from it.
		game = manager.getGame();
		camera = new h();
		camera.a(800, 480);
		uiCamera = new h();
		uiCamera.a(800, 480);
		batch = game.getBatch();
		worldBatch = game.getWorldBatch();
	}

	/** Draws the screen; screens that only override draw() are drawn through this. */
	public void render() {
		draw();
	}

	public void draw() {
	}

	public abstract void update(float delta);

	public abstract void dispose();
}
