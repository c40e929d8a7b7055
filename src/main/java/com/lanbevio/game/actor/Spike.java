/*
 * Swaps the looping idle clip for one unlooped attack clip on the first trigger() and remembers
 * that it did, so isTriggered() stays true for the rest of the spike's life.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;

/**
 * A trap plant on a "fire" spot: it idles on its sensor body until the player runs into it, then
 * snaps shut once.
 */
public final class Spike extends SkeletonProp {
    private boolean triggered;

    public Spike(Body body) {
        super(GameAssets.INSTANCE.plantAnim, body, "idle", true);
    }

    /** Called every frame once the player has touched this spike; only the first call acts. */
    public void trigger() {
        if (!triggered) {
            triggered = true;
            animation.a("attack", false);
        }
    }

    public boolean isTriggered() {
        return triggered;
    }
}
