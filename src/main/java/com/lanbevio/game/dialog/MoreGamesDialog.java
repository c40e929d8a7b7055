/*
 * Shows three game tiles and a close button on a wide panel at fixed x positions, run as a screen.
 * Each update first reads presses into choice and closing. It then moves dialogY, down from 480 to
 * 120 while open and up while closing, and acts once the panel reaches 600. Only at the end does
 * it call each button's update and setPosition, so the isPressed checks come before that frame's
 * update calls.
 */
package com.lanbevio.game.dialog;

import com.badlogic.gdx.graphics.g2d.ab;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameAssets.Textures.Images;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.SceneManager;

/**
 * Dialog listing other games
 */
public final class MoreGamesDialog extends BaseScreen {

    private float dialogY = 480; // offscreen
    private ab background;
    com.badlogic.gdx.graphics.g2d.b font;
    boolean closing;
    int choice = 0;
    boolean opened = false;

    private ImageButton game1Button;
    private ImageButton game2Button;
    private ImageButton game3Button;
    private ImageButton closeButton;

    public MoreGamesDialog(SceneManager sceneManager) {
        super(sceneManager);
        font = GameAssets.INSTANCE.screenAssets.font;
        background = GameAssets.Textures.Images.background;
        game1Button = new ImageButton(GameAssets.INSTANCE.monkeyRegion, GameAssets.INSTANCE.monkeyOnRegion, -100, -100, 200, 200, camera);
        game2Button = new ImageButton(GameAssets.INSTANCE.bunnyRegion, GameAssets.INSTANCE.bunnyOnRegion, 100, -100, 200, 200, camera);
        game3Button = new ImageButton(GameAssets.INSTANCE.squirrelRegion, GameAssets.INSTANCE.squirrelOnRegion, 100, -100, 200, 200, camera);
        closeButton = new ImageButton(Images.crossNormalRegion, Images.crossHoverRegion, -100, -100, 50, 50, camera);
        camera.a(800, 480);
        opened = true;
    }

    @Override
    public void render() {
        batch.a(camera.f);
        batch.b();
        batch.a(background, 25, dialogY - 50, 750, 380);
        font.a(batch, "More Games", 280, dialogY + 300);
        batch.c();
        closeButton.draw(batch);
        game1Button.draw(batch);
        game2Button.draw(batch);
        game3Button.draw(batch);
    }

    @Override
    public void update(float delta) {
        // Close and back share choice 2. The checks run in order, so if several fire in one frame
        // the last one sets choice, for example game3 over game1.
        if (closeButton.isPressed() || Input.backPressed) {
            closing = true;
            choice = 2;
            closeButton.release();
        }

        if (game1Button.isPressed()) {
            closing = true;
            choice = 3;
            game1Button.release();
        }

        if (game2Button.isPressed()) {
            closing = true;
            choice = 4;
            game2Button.release();
        }

        if (game3Button.isPressed()) {
            closing = true;
            choice = 5;
            game3Button.release();
        }

        // 120 + 32 × 15 = 600, so the slide-out hits 600 exactly. On the next frame 600 still
        // passes the <= 600 test and moves on to 615, so the block below runs once.
        if (!closing && dialogY > 120) dialogY -= 15;
        if (closing && dialogY <= 600) dialogY += 15;
        if (dialogY == 600) {
            if (choice == 1) {
                manager.setScreen(388031654);
                manager.setOverlay(7952679);
            } else if (choice == 2) {
                // After close or back, the outcome depends on manager.state. State 1 only calls
                // setOverlay, state 2 also calls setScreen, and any other state does nothing.
                if (manager.state == 1) {
                    manager.setOverlay(7952679);
                }
                else if (manager.state == 2) {
                    manager.setOverlay(7952679);
                    manager.setScreen(83774392);
                }
            } else if (choice == 3) {
                // Each game button opens its store page (code 1, 2 or 3) before the dialog closes.
                game.platform.openMoreGame(1);
                manager.setOverlay(7952679);
                manager.setScreen(83774392);
            } else if (choice == 4) {
                game.platform.openMoreGame(2);
                manager.setOverlay(7952679);
                manager.setScreen(83774392);
            } else if (choice == 5) {
                game.platform.openMoreGame(3);
                manager.setOverlay(7952679);
                manager.setScreen(83774392);
            }
        }

        // The tiles sit at x 180, 397 and 612 and the close button at 725. These replace the
        // constructor's positions on the first update.
        closeButton.update();
        closeButton.setPosition(725, dialogY + 300);
        game1Button.update();
        game1Button.setPosition(180, dialogY + 115);
        game2Button.update();
        game2Button.setPosition(397, dialogY + 115);
        game3Button.update();
        game3Button.setPosition(612, dialogY + 115);
    }

    @Override
    public void dispose() {
        background = null;
    }
}
