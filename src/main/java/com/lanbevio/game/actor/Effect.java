/*
 * Starts the unlooped explo clip once, at a fixed pixel spot with no body, and sets finished from
 * the animation's completion callback. Callers poll isFinished to drop the effect and then call
 * dispose.
 */
package com.lanbevio.game.actor;

import com.a.a.AnimationStateListener;
import com.lanbevio.game.assets.GameAssets;

/**
 * A one-shot burst at a pixel position: type 1 a breaking box, type 2 a breaking ground crate.
 * It is finished once its "explo" animation has played through.
 */
public final class Effect extends SkeletonProp {
    private boolean finished;

    public Effect(float x, float y, int type) {
        // Any type other than 1 takes the rock animation.
        super(type == 1 ? GameAssets.INSTANCE.boxAnim : GameAssets.INSTANCE.rockAnim, null, "explo", false);
        sprite.a(x);
        sprite.b(y);
        sprite.a();
        animation.a(new AnimationStateListener() {
            @Override
            public void complete(int trackIndex, String name, int loopCount) {
                finished = true;
            }
        });
    }

    public boolean isFinished() {
        return finished;
    }

    public void dispose() {
        animation.a();
    }
}
