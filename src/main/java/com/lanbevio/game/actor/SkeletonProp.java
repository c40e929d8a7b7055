/*
 * Holds a skeleton, its animation state and a renderer, all built from shared skeleton data.
 * update() must run before draw(): it copies the body position in, advances the animation by
 * delta, applies it to the skeleton and then calls sprite.a(). Props without a body keep whatever
 * position they were given.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ac;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A skeleton playing its own animation on the skeleton batch, following its body (100 pixels per
 * metre) when it has one. Spike, Powerup and Effect are built on it.
 */
abstract class SkeletonProp {
    final Body body;
    final ab sprite;
    final o animation;
    private final ae renderer = new ae();

    SkeletonProp(ac data, Body body, String start, boolean loop) {
        this.body = body;
        sprite = new ab(data);
        sprite.a(data.a().c());
        animation = new o(new t(data));
        animation.a(start, loop);
    }

    public void update(float delta) {
        if (body != null) {
            sprite.a(body.b().d * 100);
            sprite.b(body.b().e * 100);
        }
        animation.a(delta);
        animation.a(sprite);
        sprite.a();
    }

    public void draw(r batch) {
        batch.a();
        renderer.a(batch, sprite);
        batch.b();
    }

    public Body getBody() {
        return body;
    }

    /** In metres. */
    public j getPosition() {
        // This reads the body, so it cannot be used on a prop built with a null body, such as
        // Effect.
        return body.b();
    }
}
