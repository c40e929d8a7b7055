/*
 * Runs a three-option panel as a screen. The constructor fetches the shared font and background
 * and builds the buttons. update slides the panel from dialogY 480 down to 120, records a press as
 * choice 1–3 (or 4 for back), then slides it up to 750 and tells the manager which screen and
 * overlay to switch to. render draws the panel and the buttons at the current position. Each
 * update recomputes the button positions from dialogX and dialogY, so the buttons travel with the
 * panel.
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
 * Dialog offering a choice between three options
 */
public final class ChoiceDialog extends BaseScreen {

    private float dialogX = 200;
    private float dialogY = 480; // offscreen
    private ab background;
    boolean closing;
    com.badlogic.gdx.graphics.g2d.b font;
    int choice = 0;

    private ImageButton option1Button;
    private ImageButton option2Button;
    private ImageButton option3Button;

    public ChoiceDialog(SceneManager sceneManager) {
        super(sceneManager);
        font = GameAssets.INSTANCE.screenAssets.font;
        background = GameAssets.Textures.Images.background;
        option1Button = new ImageButton(Images.firstNormalRegion, Images.firstHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        option2Button = new ImageButton(Images.secondNormalRegion, Images.secondHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        option3Button = new ImageButton(Images.thirdNormalRegion, Images.thirdHoverRegion, background.n() / 2, background.o() / 2 - 25, 70, 70, camera);
        camera.a(800, 480);
    }

    @Override
    public void render() {
        batch.a(camera.f);
        batch.b();
        batch.a(background, dialogX, dialogY, 400, 200);
        font.a(batch, "", dialogX + 130, dialogY + 195);
        batch.c();
        option1Button.draw(batch);
        option3Button.draw(batch);
        option2Button.draw(batch);
    }

    @Override
    public void update(float delta) {

        // Starting at 480, 24 steps of 15 land exactly on 120, where the panel rests. The exit
        // path counts up from there, and 120 + 42 × 15 = 750 is hit exactly, so the switch below
        // runs once.
        if (!closing && dialogY > 120) dialogY -= 15;
        if (closing && dialogY < 750) {
            dialogY += 15;
            if (dialogY == 750) {
                // Choices 1 and 4 (back) only call setOverlay. Choices 2 and 3 first pass
                // different codes to setScreen and then call setOverlay.
                switch (choice) {
                    case 0:
                        manager.setOverlay(7952679);
                        break;
                    case 1:
                        manager.setOverlay(7952679);
                        break;
                    case 2:
                        manager.setScreen(83774392);
                        manager.setOverlay(7952679);
                        break;
                    case 3:
                        manager.setScreen(388031654);
                        manager.setOverlay(7952679);
                        break;
                    default:
                        manager.setOverlay(7952679);
                }
            }
        }

        option1Button.update();
        // Presses are read even while the panel is moving. A button checked later in the same
        // frame overwrites choice, so option3 wins over option1 if both fire together.
        if (option1Button.isPressed()) {
            closing = true;
            choice = 1;
        }
        option1Button.setPosition(dialogX + 300, dialogY + 80);

        option2Button.update();
        if (option2Button.isPressed()) {
            closing = true;
            choice = 2;
        }
        option2Button.setPosition(dialogX + 100, dialogY + 80);

        option3Button.update();
        if (option3Button.isPressed()) {
            closing = true;
            choice = 3;
        }
        option3Button.setPosition(dialogX + 200, dialogY + 80);

        // Back is accepted only while the panel sits fully in at 120, never during the slide.
        if (Input.backPressed && dialogY == 120) {
            closing = true;
            choice = 4;
        }
    }

    @Override
    public void dispose() {
        background = null;
    }
}
