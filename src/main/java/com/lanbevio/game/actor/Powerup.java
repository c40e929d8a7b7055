/*
 * Adds nothing to SkeletonProp: it loops the powerup animation's idle clip and follows its body.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;

/**
 * A vehicle pickup on a "powerup" spot, idling on its sensor body.
 */
public final class Powerup extends SkeletonProp {
    public Powerup(Body body) {
        super(GameAssets.INSTANCE.powerupAnim, body, "idle", true);
    }
}
