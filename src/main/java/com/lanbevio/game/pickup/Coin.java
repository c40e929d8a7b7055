/*
 * Moves a marker sprite with tweens and counts it once into LevelScreen.coinsCollected. Each
 * update() rebuilds zone from LevelScreen.playerRect and LevelScreen.origin, calls b() on
 * entryTweens while activated and on exitTweens once finished, and starts the moves when the
 * player overlaps. Once both groups report 0 from c() after the exit move, it parks the sprite and
 * plays the coin sound. Those LevelScreen statics are read on every frame, so they must be set
 * before the first update.
 */
package com.lanbevio.game.pickup;

import a.a.o;
import a.a.p;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.i;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.scene.SpriteAccessor;
import com.lanbevio.game.screen.LevelScreen;

/**
 * A marker that moves off screen once the player's box reaches its bounds, and then counts one coin.
 */
public final class Coin {

    boolean activated;
    s sprite;
    boolean collected;
    i bounds;
    /**
     * Built from playerRect and origin; the constructor passes origin's two values alone, where
     * update adds playerRect.e and playerRect.f to them.
     */
    i zone;
    int cooldown;
    boolean finished;

    /**
     * Copied from bounds at construction and never moved with the sprite, so getX reports the
     * starting x, not the tweened one.
     */
    float x, y;
    float width, height;

    float offset;
    float elapsed;

    private p entryTweens;
    private p exitTweens;

    public Coin(i bounds) {
        activated = false;
        cooldown = 15;
        offset = 0;

        this.bounds = bounds;
        // Each coin gets its own sprite over the shared marker region, so tweening one coin does
        // not move the others.
        sprite = new s(GameAssets.INSTANCE.hudAssets.markerRegion);
        sprite.b(bounds.c, bounds.d);
        width = bounds.e;
        height = bounds.f;
        x = bounds.c;
        y = bounds.d;

        // This runs on every construction, so SpriteAccessor is registered for s again each time.
        a.a.i.a(s.class, new SpriteAccessor());

        exitTweens = new p();
        entryTweens = new p();

        zone = new i(LevelScreen.playerRect.c,
                LevelScreen.playerRect.d,
                LevelScreen.origin.d,
                LevelScreen.origin.e);
    }

    public void update() {
        elapsed += g.b.d();
        // zone is rebuilt each frame from the player's box plus origin, so it follows the player.
        zone.a(LevelScreen.playerRect.c,
                LevelScreen.playerRect.d,
                LevelScreen.playerRect.e + LevelScreen.origin.d,
                LevelScreen.playerRect.f + LevelScreen.origin.e);

        // Both groups are stepped before the checks below, so a move started on this frame is
        // first stepped on the next update.
        if (activated) {
            entryTweens.b();
        }

        if (finished) {
            exitTweens.b();
        }

        // When origin.d is non-zero the marker runs two chained moves. The 50.0F move starts on
        // the first overlap with zone. The 10.0F move starts only after entryTweens.c() reaches 0.
        if (LevelScreen.origin.d != 0) {
            if (zone.a(bounds) && !activated) {
                // Example: with playerRect.c at 300 and scrollSpeed at 2, the entry target is x
                // 300 + 200 = 500 and y 100.
                a.a.i.a(sprite, 50.0F)
                        .a(LevelScreen.playerRect.c + LevelScreen.scrollSpeed * 100, 100.0F)
                        .a(o.a_3)
                        .a(entryTweens);

                activated = true;
            }

            if (activated && entryTweens.c() == 0 && !finished) {
                // The exit target trails the player by 200: playerRect.c at 300 gives x 100 and y
                // 480.
                a.a.i.a(sprite, 10.0F)
                        .a(LevelScreen.playerRect.c - 200, 480.0F)
                        .a(o.a_3)
                        .a(exitTweens);
                finished = true;
            }
        }

        // When origin.d is zero the first move is skipped, and the exit move starts as soon as
        // the player's box overlaps bounds.
        if (LevelScreen.origin.d == 0) {
            // Here the player's box is tested against bounds directly, not against zone.
            if (LevelScreen.playerRect.a(bounds) && !finished) {
                a.a.i.a(sprite, 10.0F)
                        .a(LevelScreen.playerRect.c - 200, 480.0F)
                        .a(o.a_3)
                        .a(exitTweens);
                finished = true;
            }
        }

        // This check stays true on every later frame, so collected guards the counter and
        // coinsCollected rises by exactly one per marker.
        if (finished && exitTweens.c() == 0
                && entryTweens.c() == 0) {
            // This runs on every frame after both groups empty, so the sprite stays parked at
            // (-100, 400).
            sprite.b(-100.0F, 400.0F);
            if (!collected) {
                LevelScreen.coinsCollected++;
                collected = true;
                AudioManager.playSound(GameAssets.INSTANCE.coinSound);
            }
        }
    }

    public void draw(t batch) {
        // Draws coinRegion, not the sprite's own marker region, at the sprite's tweened x and y.
        batch.a(GameAssets.INSTANCE.coinRegion,
                sprite.b(),
                sprite.c());
    }

    public float getX() {
        return x;
    }

    public void dispose() {
        sprite = null;

        // dispose must be the last call on a coin, because update and draw read the fields it
        // clears.
        if (exitTweens != null) {
            exitTweens.a();
        }
        exitTweens = null;

        if (entryTweens != null) {
            entryTweens.a();
        }
        entryTweens = null;

        zone = null;
        bounds = null;
        activated = false;
    }
}
