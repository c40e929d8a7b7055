/*
 * Moves a full-screen story image's y from 480 down to 0 in 15-unit steps per update. On skip or
 * back, it moves the image up until y reaches 600 and then changes scene according to nextState
 * and manager.state. The skip button follows 50 units above the image's y.
 */
package com.lanbevio.game.dialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.SceneManager;

public final class IntroScreen extends BaseScreen {
	private static final float transitionStepY = 15.0f;

	private ImageButton skipButton;

	private ab backgroundRegion;

	private float panelY;

	Texture loadingImage;
	boolean transitionOut;
	boolean ready;
	Vector3 offset;

	int nextState;

	public IntroScreen(SceneManager manager) {
		super(manager);
		panelY = 480.0f;
		nextState = 0;
		ready = false;

		GameSettings.INSTANCE.load();

		this.backgroundRegion = GameAssets.INSTANCE.storyRegion;

		offset = new Vector3();

		this.skipButton = new ImageButton(
				GameAssets.INSTANCE.hudAssets.closeUp,
				GameAssets.INSTANCE.hudAssets.closeDown,
				-100, -100, 70, 70,
				this.camera);
		this.camera.a(
				800.0f,
				480.0f);

		this.ready = true;
	}

	@Override
	public final void draw() {
		this.batch.a(
				this.camera.f);
		this.batch.b();
		this.batch.a(
				backgroundRegion,
				0.0f, this.panelY,
				800,
				480);

		this.batch.c();
		this.skipButton.draw(batch);
	}

	@Override
	public final void update(final float delta) {

		if (this.skipButton.isPressed()
				|| Input.backPressed) {
			transitionOut = true;
			nextState = 2;
			skipButton.release();
		}
		if (!this.transitionOut) {
			if (this.panelY > 0.0f) {
				this.panelY -= transitionStepY;
			}
		}

		if (transitionOut) {
			if (panelY <= 600.0f) {
				panelY += transitionStepY;
			}
		}

		// Exact equality holds because panelY moves only in steps of 15 from 480, and all of those
		// values are exact in float. The next frame takes it to 615, so this switch fires once.
		if (panelY == 600.0f) {

			if (nextState == 1) {
				manager.setScreen(388031654);
				manager.setOverlay(7952679);
			} else if (nextState == 2) {

				if (manager.state == 1) {
					manager.setOverlay(7952679);
				} else if (manager.state == 2) {
					manager.setOverlay(7952679);
					manager.setScreen(83774392);
				}
			}
		}

		this.skipButton.update();

		this.skipButton.setPosition(
				735.0f,
				this.panelY + 50.0f);
	}

	@Override
	public final void dispose() {
		backgroundRegion = null;

		if (loadingImage != null) {
			loadingImage.d();
		}
	}
}
