/*
 * A projectile tied to a physics body, with a short hit phase before it is removed. The
 * constructor reads the selected character to fix the flying size and the values passed to b.a.
 * update() runs once a frame, calls hit() when body.e().d drops below 1, and then counts
 * deathTimer down until dead is set. hit() swaps in the hit sprite and the base size, so draw()
 * shows the change on its next call.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;

public final class Bullet {
	boolean spinning;
	boolean dead = false;
	boolean dying;
	GameSettings settings;
	ab sprite;
	Body body;
	/**
	 * The base sizes are the hit size, 70 by 70 in every branch; the current sizes start as the
	 * flying size and take the base values in hit().
	 */
	int baseWidth;
	int currentWidth;
	int baseHeight;
	int currentHeight;
	/**
	 * Passed as draw's last argument; only spinning bullets change it, so all others keep 0.
	 */
	int alpha = 0;
	int deathTimer;
	int startX;

	public Bullet(Body b) {
		// The selected character picks the size and the values passed to b.a. Character 3 also marks the bullet as spinning.
		this.settings = GameSettings.INSTANCE;

		// Any value other than 1, 2 or 3, such as a 0 loaded from settings, takes the default
		// branch: 10 and 0 with a 70 by 30 size.
		switch (this.settings.selectedCharacter) {
		case 1:
			// Only results 1, 2 and 3 call b.a; each passes 10 with 0.3, -0.3 or 0.
			int ra = com.badlogic.gdx.math.c.a(1, 3);

			if (ra == 1) {
				b.a(10.0F, 0.3F, b.c().d, b.c().e);
			}

			if (ra == 2) {
				b.a(10.0F, -0.3F, b.c().d, b.c().e);
			}

			if (ra == 3) {
				b.a(10.0F, 0.0F, b.c().d, b.c().e);
			}

			// These sizes are set whatever the random result is.
			this.currentWidth = 70;
			this.currentHeight = 30;
			this.baseWidth = 70;
			this.baseHeight = 70;
			break;
		case 2:
			b.a(15.0F, 0.0F, b.c().d, b.c().e);
			this.currentWidth = 100;
			this.currentHeight = 20;
			this.baseWidth = 70;
			this.baseHeight = 70;
			break;
		case 3:
			b.a(10.0F, 0.0F, b.c().d, b.c().e);
			this.spinning = true;
			this.currentWidth = 30;
			this.currentHeight = 30;
			this.baseWidth = 70;
			this.baseHeight = 70;
			break;
		default:
			b.a(10.0F, 0.0F, b.c().d, b.c().e);
			this.currentWidth = 70;
			this.currentHeight = 30;
			this.baseWidth = 70;
			this.baseHeight = 70;
		}

		this.sprite = GameAssets.INSTANCE.bulletRegion;
		this.body = b;
		// Counts down once per update after hit. Starting at 10, dead turns true on the 11th
		// update.
		this.deathTimer = 10;
		this.startX = 50;
	}

	public final void hit() {
		this.sprite = GameAssets.INSTANCE.bulletHitRegion;
		// The hit sprite is drawn at base size, 70 by 70 in every mode.
		this.currentWidth = this.baseWidth;
		this.currentHeight = this.baseHeight;
		this.body.h();
		this.dying = true;
	}

	public final void draw(t batch) {
		batch.b();
		// Integer halving: width 70 gives 35, and an odd width would lose half a pixel. alpha sits
		// in the last argument, where SpawnBox passes rotation in degrees.
		batch.a(this.sprite, this.body.b().d * 100.0F
				- this.currentWidth / 2,
				this.body.b().e * 100.0F - this.currentHeight / 2,
				this.currentWidth / 2,
				this.currentHeight / 2,
				this.currentWidth, this.currentHeight,
				this.alpha);
		batch.c();
	}

	/**
	 * 
	 * @return is dead
	 */
	public final boolean update() {
		// Example: five updates take alpha from 0 to 400.
		if (this.spinning) {
			// Spinning bullets add 80 to alpha on every update.
			this.alpha += 80;
		}

		// hit runs only once; dying stops a second call.
		if (this.body.e().d < 1.0F && !this.dying) {
			hit();
		}

		if (this.dying) {
			--this.deathTimer;
		}

		if (this.deathTimer < 0) {
			this.dead = true;
		}

		// dead never goes back to false, so once this returns true it returns true on every later
		// call.
		return this.dead;
	}

	public final boolean isDestroyed() {
		return this.dead;
	}

	public final float getX() {
		return this.body.b().d * 100.0F;
	}

	public final Body getBody() {
		return this.body;
	}
	
	public final void dispose() {
		// Only the sprite reference is cleared; the body and the sizes are left as they are.
		this.sprite = null;
	}
}
