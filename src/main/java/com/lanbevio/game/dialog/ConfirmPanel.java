/*
 * Builds a reusable yes/no or single-button panel that is not a screen itself. Its owner calls
 * update each frame and draw with its own batch, then reads opened, confirmed and getResult.
 * update slides the panel from 480 down to 135 and, after a press, back up, while draw renders the
 * message and buttons at the current dialogY. In single-button mode noButton is never created, so
 * each use of it is guarded by !singleButton.
 */
package com.lanbevio.game.dialog;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameAssets.Textures.Images;
import com.lanbevio.game.world.ImageButton;

/**
 * Provides generic confirmation utility, useful to quickly set up a Yes/No
 * query in case of important interactions
 */
public final class ConfirmPanel {
    /**
     * opened is cleared when a button is pressed and set again once the slide-out reaches 480.
     * confirmed becomes true only after yes in two-button mode.
     */
    public boolean opened, confirmed;
    boolean singleButton;
    private float dialogX = 200;
    private float dialogY = 480; // offscreen
    private ab background;
    com.badlogic.gdx.graphics.g2d.b messageFont;
    com.badlogic.gdx.graphics.g2d.b buttonFont;
    private ImageButton yesButton;
    private ImageButton noButton;
    boolean closing;
    String message;
    /**
     * Caller-supplied code, handed back unchanged by getResult.
     */
    int result;

    public ConfirmPanel(String message, com.badlogic.gdx.graphics.h camera, int result, boolean singleButton) {
        this.message = message;
        background = GameAssets.Textures.Images.background;
        this.singleButton = singleButton;
        messageFont = GameAssets.INSTANCE.screenAssets.defaultFont;
        buttonFont = GameAssets.INSTANCE.screenAssets.defaultFont;
        yesButton = new ImageButton(Images.yesNormalRegion, Images.yesHoverRegion, -background.n() / 2, -background.o() / 2 - 25, 70, 70, camera);
        if (!singleButton) noButton = new ImageButton(Images.crossNormalRegion, Images.crossHoverRegion, -background.n() / 2, -background.o() / 2 - 25, 70, 70, camera);
        this.result = result;
        camera.a(800, 480);
    }

    public void update() {
        if (!closing && dialogY > 140) dialogY -= 15;
        if (closing && dialogY <= 480) {
            dialogY += 15;
            if (dialogY == 480) {
                opened = true;
            }
        }

        yesButton.update();
        if (yesButton.isPressed()) {
            opened = false;
            // With one button, yes only closes the panel, and confirmed keeps whatever value it
            // already had, false unless set earlier.
            if (!singleButton) confirmed = true;
            closing = true;
            yesButton.release();
        }
        // The layouts differ. Two buttons sit at x offsets 125 (no) and 275 (yes), 70 above the
        // panel bottom, while a lone yes sits at 320, 50.
        if (!singleButton) yesButton.setPosition(dialogX + 275, dialogY + 70);
        else yesButton.setPosition(dialogX + 320, dialogY + 50);

        if (!singleButton) noButton.update();
        if (!singleButton && noButton.isPressed()) {
            opened = false;
            confirmed = false;
            closing = true;
            noButton.release();
        }
        if (!singleButton) noButton.setPosition(dialogX + 125, dialogY + 70);
    }

    /**
     * Render the on-screen content
     */
    public void draw(t batch) {
        batch.b();
        batch.a(background, dialogX, dialogY, 400, 200);

        buttonFont.a(1, 1, 1, 1);
        if (!singleButton) {
            messageFont.a(batch, "你确定要", dialogX + 105, dialogY + 190);
            buttonFont.a(batch, message, dialogX + 70, dialogY + 150);
        }
        else {
            messageFont.a(batch, "", dialogX + 105, dialogY + 190);
            buttonFont.a(batch, message, dialogX + 40, dialogY + 150);
        }

        buttonFont.a(1, 1, 1, 1);
        batch.c();

        yesButton.draw(batch);
        if (!singleButton) noButton.draw(batch);
    }

    /**
     * Returns the temporary coded result of this query
     * 
     * @return the result
     */
    public int getResult() {
        return result;
    }

    public void dispose() {
        background = null;
        buttonFont = null;
    }
}
