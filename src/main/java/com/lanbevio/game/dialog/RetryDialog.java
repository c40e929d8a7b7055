/*
 * Asks whether to play again, run as a screen that slides from 480 down to 135 and back. Play
 * stores GameSettings.retry as true, saves it, and marks the local retry flag, while quit only
 * sets closing. When the slide-out reaches 480 the dialog calls setOverlay, and showAd follows
 * only if retry was chosen.
 */
package com.lanbevio.game.dialog;

import com.badlogic.gdx.graphics.g2d.ab;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameAssets.Textures.Images;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.SceneManager;

/**
 * Dialog asking whether to retry
 */
public final class RetryDialog extends BaseScreen {

    private float dialogX = 200;
    private float dialogY = 480; // offscreen
    private ab background;
    com.badlogic.gdx.graphics.g2d.b font;
    private ImageButton playButton;
    boolean closing;
    /**
     * Set only by the play button and read when the slide-out ends.
     */
    boolean retry = false;
    private ImageButton quitButton;

    public RetryDialog(SceneManager sceneManager) {
        super(sceneManager);
        background = GameAssets.Textures.Images.background;
        font = GameAssets.INSTANCE.screenAssets.defaultFont;
        playButton = new ImageButton(Images.yesNormalRegion, Images.yesHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        quitButton = new ImageButton(Images.crossNormalRegion, Images.crossHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        camera.a(800, 480);
    }

    @Override
    public void render() {
        batch.a(camera.f);
        batch.b();
        batch.a(background, dialogX, dialogY, 400, 200);
        font.a(1, 1, 1, 1);
        font.a(batch, "", dialogX + 160, dialogY + 190);
        font.a(batch, "", dialogX + 40, dialogY + 150);
        font.a(1, 1, 1, 1);
        batch.c();
        playButton.draw(batch);
        quitButton.draw(batch);
    }

    @Override
    public void update(float delta) {

        // 480 − 23 × 15 = 135, the resting height, and 23 steps of 15 from there lead back to
        // exactly 480.
        if (!closing && dialogY > 140) dialogY -= 15;
        if (closing && dialogY <= 480) {
            dialogY += 15;
            if (dialogY == 480) {
                manager.setOverlay(7952679);
                // The ad is shown only after the slide-out finishes and after setOverlay, never at
                // the moment of the press.
                if (retry) game.platform.showAd();
            }
        }

        playButton.update();
        if (playButton.isPressed()) {
            // The choice is written to the shared settings and saved at the moment of the press,
            // before the slide-out starts.
            GameSettings settings = GameSettings.INSTANCE;
            settings.retry = true;
            settings.save();
            retry = true;
            closing = true;
            playButton.release();
        }
        playButton.setPosition(dialogX + 275, dialogY + 70);

        quitButton.update();
        // Quit only closes the dialog. retry stays false, so no ad is shown.
        if (quitButton.isPressed()) {
            closing = true;
            quitButton.release();
        }
        quitButton.setPosition(dialogX + 125, dialogY + 70);
    }

    @Override
    public void dispose() {
    }
}
