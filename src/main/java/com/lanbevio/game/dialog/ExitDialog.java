/*
 * Asks the player to confirm quitting, run as a screen. update slides the panel from 480 down to
 * 135, where it rests, and render draws the prompt and both buttons at the current dialogY. Yes
 * calls com.badlogic.gdx.g.a.d() straight away without starting the slide. No sets closing, so the
 * panel rises back to 480 and then setOverlay is called.
 */
package com.lanbevio.game.dialog;

import com.badlogic.gdx.graphics.g2d.ab;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameAssets.Textures.Images;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.SceneManager;

/**
 * Dialog for asking for a confirmation to exit
 */
public final class ExitDialog extends BaseScreen {

    private float dialogX = 200;
    private float dialogY = 480; // offscreen
    private ab background;
    com.badlogic.gdx.graphics.g2d.b messageFont;
    com.badlogic.gdx.graphics.g2d.b buttonFont;
    private ImageButton yesButton;
    private ImageButton noButton;
    boolean closing;

    public ExitDialog(SceneManager sceneManager) {
        super(sceneManager);
        background = GameAssets.Textures.Images.background;
        messageFont = GameAssets.INSTANCE.screenAssets.defaultFont;
        buttonFont = GameAssets.INSTANCE.screenAssets.font;
        yesButton = new ImageButton(Images.yesNormalRegion, Images.yesHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        noButton = new ImageButton(Images.crossNormalRegion, Images.crossHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        camera.a(800, 480);
    }

    @Override
    public void render() {
        batch.a(camera.f);
        batch.b();
        batch.a(background, dialogX, dialogY, 400, 200);
        messageFont.a(batch, "你确定要", dialogX + 105, dialogY + 190);
        buttonFont.a(1, 1, 1, 1);
        buttonFont.a(batch, "退出", dialogX + 130, dialogY + 150);
        buttonFont.a(1, 1, 1, 1);
        batch.c();
        yesButton.draw(batch);
        noButton.draw(batch);
    }

    @Override
    public void update(float delta) {

        if (!closing && dialogY > 140) dialogY -= 15;
        if (closing && dialogY <= 480) {
            dialogY += 15;
            // Exact float equality holds only because 135 + 23 × 15 = 480 in whole numbers.
            // Changing the start, stop or step can skip this value, and then setOverlay is never
            // reached.
            if (dialogY == 480) {
                manager.setOverlay(7952679);
            }
        }

        yesButton.update();
        if (yesButton.isPressed()) {
            com.badlogic.gdx.g.a.d();
        }
        // Yes sits at x offset 275 and no at 125, both 65 above the panel bottom, recomputed each
        // frame so they follow the slide.
        yesButton.setPosition(dialogX + 275, dialogY + 65);

        noButton.update();
        // Back input is not read here, so only the no button starts the slide-out.
        if (noButton.isPressed()) {
            closing = true;
            noButton.release();
        }
        noButton.setPosition(dialogX + 125, dialogY + 65);
    }

    @Override
    public void dispose() {
    }
}
