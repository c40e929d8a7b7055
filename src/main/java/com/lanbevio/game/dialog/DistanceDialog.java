/*
 * Shows the end-of-run result as a screen. The constructor compares LevelScreen.distance with the
 * saved best, stores and saves it when strictly greater, flags newRecord, and on some game overs
 * requests an ad. Each update counts coinCount up toward LevelScreen.coinsCollected, flips
 * blinkState, and slides the panel between 480, 120 and 750. After a button press, once the panel
 * is out, it switches screen and overlay. render draws the background, the coin tally, and either
 * the plain distance or the highlighted best.
 */
package com.lanbevio.game.dialog;

import com.badlogic.gdx.graphics.g2d.ab;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameAssets.Textures.Images;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.core.GameCore;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.screen.LevelScreen;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.SceneManager;

/**
 * Dialog showing the collected coins and the distance reached, highlighting
 * a new best distance
 */
public final class DistanceDialog extends BaseScreen {

    private float dialogX = 200;
    private float dialogY = 480; // offscreen
    private ab background;
    /**
     * blinkState alternates between 0 and 1 and is passed to font.a only while newRecord holds.
     * blinkTimer starts at 0, so the first update flips blinkState at once.
     */
    int coinCount, blinkState = 1, blinkTimer;
    boolean closing;
    com.badlogic.gdx.graphics.g2d.b font;
    com.badlogic.gdx.graphics.g2d.b smallFont;
    GameCore session;
    int choice = 0;
    boolean newRecord;
    GameSettings stats = GameSettings.INSTANCE;

    private ImageButton replayButton;

    private ImageButton menuButton;

    public DistanceDialog(SceneManager sceneManager) {
        super(sceneManager);
        session = sceneManager.getGame();
        font = GameAssets.INSTANCE.screenAssets.defaultFont;
        // Every third game over loads an interstitial, which is shown once it arrives.
        if (sceneManager.overlayCount % 3 == 0) session.platform.loadAd();
        background = GameAssets.Textures.Images.background;
        smallFont = GameAssets.INSTANCE.screenAssets.loadingFont;
        replayButton = new ImageButton(Images.firstNormalRegion, Images.firstHoverRegion, 100, 100, 70, 70, camera);
        menuButton = new ImageButton(Images.secondNormalRegion, Images.secondHoverRegion, 100, 100, 70, 70, camera);
        camera.a(800, 480);
        // An equal distance is not a record. With best 500 and distance 500, newRecord stays false
        // and nothing is saved.
        if (LevelScreen.distance > stats.bestDistance) {
            stats.bestDistance = LevelScreen.distance;
            stats.save();
            newRecord = true;
        }
    }

    @Override
    public void render() {
        batch.a(camera.f);
        batch.b();
        batch.a(background, dialogX + 10, dialogY, 400, 300);
        font.a(batch, "", dialogX + 125, dialogY + 273);
        batch.a(GameAssets.INSTANCE.hudAssets.coinRegion, dialogX + 145, dialogY + 170, 40, 40);
        font.a(batch, "x " + String.valueOf(coinCount), dialogX + 200, dialogY + 215);
        if (!newRecord) font.a(batch, String.valueOf(LevelScreen.distance) + "m", dialogX + 100, dialogY + 170);
        if (newRecord) {
            font.a(0.1f, 0.9f, 0.5f, blinkState);
            font.a(batch, " " + String.valueOf(stats.bestDistance) + "m", dialogX + 35, dialogY + 170);
            font.a(1, 1, 1, 1);
        }
        batch.c();
        replayButton.draw(batch);
        menuButton.draw(batch);
    }

    @Override
    public void update(float delta) {

        // toggle the highlight of a new record every 20 frames
        if (blinkTimer > 0) blinkTimer--;
        if (blinkTimer == 0) {
            blinkTimer = 20;
            switch (blinkState) {
                case 0:
                    blinkState = 1;
                    break;
                case 1:
                    blinkState = 0;
                    break;
            }
        }

        // The tally rises by one per update. With 3 coins the frames show 1, 2, 3 and then stay at
        // 3, and min keeps it from passing the total.
        coinCount = Math.min(LevelScreen.coinsCollected, coinCount + 1);

        if (!closing && dialogY > 120) dialogY -= 15;
        // 120 + 42 × 15 = 750 exactly, so the switch below runs on that single frame.
        if (closing && dialogY <= 750) {
            dialogY += 15;
            if (dialogY == 750) {
                // Replay (choice 1) and menu (choice 3) both call setOverlay first and then pass
                // different codes to setScreen. Case 2 behaves like case 3.
                switch (choice) {
                    case 1:
                        manager.setOverlay(7952679);
                        manager.setScreen(388031654);
                        break;
                    case 2:
                        manager.setOverlay(7952679);
                        manager.setScreen(83774392);
                        break;
                    case 3:
                        manager.setOverlay(7952679);
                        manager.setScreen(83774392);
                        break;
                    default:
                        break;
                }
            }
        }

        replayButton.update();
        if (replayButton.isPressed()) {
            choice = 1;
            closing = true;
        }
        // Positions are refreshed each frame so the buttons track the panel. replayButton sits at
        // the larger x offset.
        replayButton.setPosition(dialogX + 300, dialogY + 85);

        menuButton.update();
        if (menuButton.isPressed()) {
            choice = 3;
            closing = true;
        }
        menuButton.setPosition(dialogX + 115, dialogY + 85);
    }

    @Override
    public void dispose() {
        background = null;
    }
}
