/*
 * Drives every frame. create() builds the batches, loads all queued assets synchronously, installs
 * the input controller and then builds the SceneManager. render() updates and draws through the
 * manager and then clears Input's one-frame flags, so screens see each tap for exactly one frame.
 */
package com.lanbevio.game.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.t;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.InputController;
import com.lanbevio.game.world.SceneManager;

/**
 * The engine's application listener. Owns the two shared batches and the SceneManager; the
 * assets every screen needs (gui.pack, items.pack, the click sound, fonts) are loaded before the
 * first screen is built.
 */
public final class GameCore implements ApplicationListener {
	public PlatformHandler platform;
	SceneManager manager;
	t batch;
	r worldBatch;

	public GameCore(PlatformHandler platform) {
		this.platform = platform;
	}

	@Override
	public void create() {
		batch = new t();
		worldBatch = new r();
		GameAssets.INSTANCE.init(new AssetManager());
		// finishLoading blocks until the manager's queue is done, before initHelpers runs.
		GameAssets.INSTANCE.getManager().finishLoading();
		GameAssets.INSTANCE.initHelpers();
		Gdx.input.setCatchBackKey(true);
		Gdx.input.a(new InputController());
		// This is built after the batches because its screens take them from getBatch and
		// getWorldBatch in BaseScreen's constructor.
		manager = new SceneManager(this);
	}

	@Override
	public void render() {
		manager.update(g.b.d());
		manager.render();
		Input.endFrame();
	}

	public t getBatch() {
		return batch;
	}

	/** The shared polygon batch; the SceneManager flushes it before dimming the screen. */
	public r getWorldBatch() {
		return worldBatch;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		GameAssets.INSTANCE.dispose();
	}
}
