/*
 * Drives one enemy figure that follows a physics body. The constructor picks one of six zombie
 * asset sets, builds the drawn object and its animator from that set, and starts the "walk"
 * animation. Each frame, update copies the body's coordinates (scaled by 100) onto the figure,
 * advances the animation and steers the body. attack and kill switch to one-shot animations and
 * reset the other condition flags, and draw renders unless hidden is set. dispose nulls the
 * animation objects, so it must be the last call.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;

public final class Character {

    /**
     * Character motion
     */
    boolean turned;
    boolean needsTurn;
    boolean walkingRight;

    /**
     * Character condition
     */
    int health;
    /**
     * kill clears alive and sets dead. update checks alive to decide whether to keep copying the
     * body position, and dead to decide between steering and calling body.b(0, 0).
     */
    boolean alive;
    boolean attacking;
    boolean jumped;
    boolean stunned;
    boolean hidden;
    boolean hurt;
    boolean dead;

    /**
     * Movement and appearance
     */
    float speed;
    float bodyHeight;
    int variant;

    /**
     * Graphics and motion
     */
    private ae renderer;
    private ab sprite;
    private com.a.a.o animator;
    private t animationData;

    /**
     * Physical and collision
     */
    Body body;

    /**
     * Game management
     */
    Player player;

    public Character(Body body, Player player) {
        super();

        turned = false;
        needsTurn = false;
        walkingRight = true;
        health = 100;
        alive = true;
        // The switch below handles only the values 1 to 6, one per zombie animation asset.
        variant = com.badlogic.gdx.math.c.a(1, 6);

        switch (variant) {
            case 1:
                // Each case builds sprite and animationData from the same asset, so the animator
                // built below from animationData matches the sprite.
                sprite = new ab(GameAssets.INSTANCE.zombie1Anim);
                animationData = new t(GameAssets.INSTANCE.zombie1Anim);
                sprite.a(GameAssets.INSTANCE.zombie1Anim.a().c());
                break;
            case 2:
                sprite = new ab(GameAssets.INSTANCE.zombie2Anim);
                animationData = new t(GameAssets.INSTANCE.zombie2Anim);
                sprite.a(GameAssets.INSTANCE.zombie2Anim.a().c());
                break;
            case 3:
                sprite = new ab(GameAssets.INSTANCE.zombie3Anim);
                animationData = new t(GameAssets.INSTANCE.zombie3Anim);
                sprite.a(GameAssets.INSTANCE.zombie3Anim.a().c());
                break;
            case 4:
                sprite = new ab(GameAssets.INSTANCE.zombie4Anim);
                animationData = new t(GameAssets.INSTANCE.zombie4Anim);
                sprite.a(GameAssets.INSTANCE.zombie4Anim.a().c());
                break;
            case 5:
                sprite = new ab(GameAssets.INSTANCE.zombie5Anim);
                animationData = new t(GameAssets.INSTANCE.zombie5Anim);
                sprite.a(GameAssets.INSTANCE.zombie5Anim.a().c());
                break;
            case 6:
                sprite = new ab(GameAssets.INSTANCE.zombie6Anim);
                animationData = new t(GameAssets.INSTANCE.zombie6Anim);
                sprite.a(GameAssets.INSTANCE.zombie6Anim.a().c());
                break;
        }

        this.player = player;
        // update negates speed whenever the direction latches flip, so its value alternates
        // between 100 and -100.
        speed = 100;
        // update places the figure bodyHeight / 4 = 50 below the scaled body value.
        bodyHeight = 200;

        renderer = new ae();
        sprite.a(0.0F);
        sprite.b(-200.0F);
        sprite.a();

        animator = new com.a.a.o(animationData);
        animator.a("walk", true);

        y deadEvent = sprite.c().e("dead");

        // The listener receives this character along with the event named "dead", looked up from
        // the sprite's data.
        animator.a(new DeathAnimationListener(this, deadEvent));

        this.body = body;

    }

    public void attack() {
        // The animation restarts only on the first call. Later calls made while attacking is still
        // true only set the flags again.
        if (!attacking) {
            animator.a();
            sprite.b();
            animator.a("attack", false);
            animator.b(1.2f);
            body.b(0.0F, 0.0F);

        }

        // Clearing dead here means an attack after kill lets update resume steering, even though
        // alive stays false.
        stunned = false;
        attacking = true;
        hurt = false;
        dead = false;

    }

    public void update(float delta) {
        // Keep the skeleton in sync with the physics body
        if (sprite != null) {
            if (body != null && alive) {
                // For example, body values of 2.5 and 3 place the figure at 250 and 300 - 50 =
                // 250.
                sprite.a(body.b().d * 100);
                sprite.b(body.b().e * 100 - bodyHeight / 4);
            } else {
                // Once not alive, the value is lowered by 5 per frame while it is above 52, so it
                // settles above 47 and at most 52.
                if (!alive && sprite.h() > 52) {
                    sprite.b(sprite.h() - 5);
                }
            }

        }

        // The animator is advanced and applied after the position is set, then sprite.a() is
        // called, in the same order as in the constructor.
        animator.a(delta);
        animator.a(sprite);
        sprite.a();

        if (!dead) {
	    if (body != null) {
		// Turn around when blocked
		if (body.e().d == 0 && !attacking) {
		    // This runs on every frame in which the value is 0, so turned flips on each such
		    // frame, not once per stop.
		    turned = !turned;
		    if (turned) {
			sprite.a(true);
		    } else {
			sprite.a(false);
		    }
		}

		// jumped is never cleared in this class, so body.j() runs here at most once per character.
		if (body.e().d > 1 && !turned && !jumped) {
		    body.j();
		    jumped = true;
		}

		// needsTurn and walkingRight make each branch negate speed only once per change of turned.
		// At start turned is false and walkingRight is true, so speed is negated the first time the
		// else branch runs.
		if (turned) {
		    if (needsTurn) {
			if (!attacking) {
			    body.b(.3f, 0.0F);
			}
			needsTurn = false;
			walkingRight = true;
			speed = -speed;
		    }
		} else {
		    if (walkingRight) {
			if (!attacking) {
			    body.b(-.3f, 0.0F);
			}
			walkingRight = false;
			needsTurn = true;
			speed = -speed;
		    }
		}
	    }
        } else {
            // Once dead, every frame calls body.b(0, 0), and none of the turning logic runs.
            body.b(0.0F, 0.0F);
        }
    }

    public void draw(r batch) {
        batch.a();
        if (!hidden) {
            renderer.a(batch, sprite);
        }
        batch.b();
    }

    public void kill() {
        // As in attack, the death animation, body.j() and the sound run only on the first call.
        // Repeat calls only reset the flags.
        if (!dead) {
            alive = false;
            animator.a();
            sprite.b();
            animator.a("death", false);
            animator.b(1.5f);
            body.j();
            AudioManager.playSound(GameAssets.INSTANCE.zombieDieSound);
        }

        hurt = false;
        attacking = false;
        stunned = false;
        dead = true;

    }

    public Body getBody() {
        return body;
    }

    public j getPosition() {
        return body.b();
    }

    public boolean isDead() {
        return hidden;
    }
    
    public boolean isActive(){
	return alive;
    }

    public float getX() {
	// This uses the same scaling as update: a body value of 2.5 returns 250.
	return body.b().d * 100;
    }
    
    /**
     * This leaves sprite and animator null, so update, attack, kill and draw must not run after it.
     */
    public void dispose(){
	sprite = null;
	renderer = null;
	animator = null;
	animationData = null;
    }
}
