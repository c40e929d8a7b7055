/*
 * Animates the player as a character skeleton and, after setWeapon with 2, 3 or 4, as a car, jeep
 * or truck skeleton, each with its own animation state. update places the sprites from the Box2D
 * body's position scaled by 100, runs the shot and explosion timers, and eases the vehicle's
 * e().c() value; it then advances and applies the animations, and draw renders whichever sprites
 * are visible. The event methods set the state flags and restart a named animation, and they
 * depend on setWeapon having built the skeleton they use.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;

public final class Player {


	private ab mainSprite;
	private ab vehicleSprite;
    private t vehicleAnimationData;
    private o vehicleAnimationState;
    private t animationData;
    private o animationState;

    /**
     * land, jump, doubleJump and die each set one of these flags and clear the rest, but
     * doubleJump and die do so only when weapon is 1; dead is only read, by isDeathFinished.
     */
    boolean idle, running, jumping, doubleJumping, hit, dying, dead;
    int animState = 0; 

    /**
     * 1 means the character and 2 to 4 a vehicle; it picks the placement branch in update and
     * whether land and jump drive the character or the vehicle.
     */
    int weapon = 1;

    Body body;

    /**
     * Idle when not above 0 (-1 at start, 0 after a shot has run out). onShot sets it to 5, and
     * after 5 updates the "Gun" attachment is put back.
     */
    int shootTimer = -1;
    
    private ae renderer;
    y deathEvent;
	/**
	 * -2 means idle. dropWeapon sets 50, it counts down once per update, then returns to -2.
	 */
	int explosionTimer = -2;
	/**
	 * Set for character 4; it skips the Gun attachment swaps in onShot and update and passes 3
	 * instead of 1.2 to the run animation's b().
	 */
	public boolean unlimited;
	boolean vehicleHidden;
	
	boolean mainSpriteVisible = true;
	
	GameSettings settings = GameSettings.INSTANCE;

	/**
	 * height offsets the sprites vertically in update: 200 / 4.5 is about 44.4 for the character,
	 * 200 / 6.5 about 30.8 for the car and 200 / 7.5 about 26.7 for the jeep.
	 */
	float width = 100f;
	float height = 200f;

	public Player(Body body) {
		this.body = body;

		renderer = new ae();
		
		if (settings.selectedCharacter == 4) {
			unlimited = true;
		}

		setWeapon(1);
	}
	
	public final void onShot() {
		if (!unlimited) {
		    shootTimer = 5;
		    mainSprite.a("Gun", "GunFire");
		}
	}

	public final void update(float delta) {


		// While the timer runs, vehicleSprite.h() drops by 5 on each update as long as it is above
		// 52; from 200 it reaches 50 after 30 updates.
		if (explosionTimer > 0) {
			explosionTimer--;
			if (vehicleSprite.h() > 52.0F) {
				vehicleSprite.b(vehicleSprite.h() - 5.0F);
			}
		}
		if (explosionTimer == 0) {
			this.explosionTimer = -2;
		}
		
		if (!unlimited) {
			if (shootTimer > 0) {
				shootTimer--;

				if (shootTimer == 0) {
					mainSprite.a("Gun", "Gun");
				}
			}
		}
		
		
		if (mainSprite != null) {
		switch (weapon) {
		case 1:
			
			
			
			// Body coordinates times 100 give sprite coordinates, so a body x of 3.2 puts the
			// character at 320.
			mainSprite.a(body.b().d * 100.0F);
			if (!dying) {
			    mainSprite.b(body.b().e * 100.0F - height / 4.5F);
			} else if (mainSprite.h() > 52.0F) {
				mainSprite.b(mainSprite.h() - 5.0F);
			}
			
			// Once the character's e().b() is more than 400 past the vehicle's, vehicleHidden
			// stops the vehicle being updated and drawn; only setWeapon with 2 to 4 clears it.
			if (vehicleSprite != null && vehicleSprite.e().b() + 400.0F < mainSprite.e().b()) {
				vehicleHidden = true;
			}

			break;
		case 2:
			// The character is parked at -400, -400 while a vehicle is in use, but its animation
			// is still advanced below.
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			// Each vehicle type has its own x offset: the car takes 60 off the scaled body x, the
			// jeep 75 and the truck 120, and the truck's y is the scaled body y with no offset.
			vehicleSprite.a(body.b().d * 100.0F - 60.0F);
			vehicleSprite.b(body.b().e * 100.0F - height / 6.5F);

			 // The value read by vehicleSprite.e().c() moves by 1 per update. It rises toward 10 while
			 // body.e().e is positive, falls toward -20 while it is negative, and eases back to 0
			 // at zero.
			 if (this.body.e().e > 0.0F) {
			    // For example, from 8 with a positive body.e().e the value goes to 9, then 10,
			    // then stays at 10.
			    this.vehicleSprite.e().a(Math.min(10.0F, this.vehicleSprite.e().c() + 1.0F));
			  } else if (this.body.e().e < 0.0F) {
			    this.vehicleSprite.e().a(Math.max(-20.0F, this.vehicleSprite.e().c() - 1.0F));
			  }else if (this.body.e().e == 0.0F) {
				  // When body.e().e is 0, a value of -3 goes to -2, -1, then 0 and holds there,
				  // because both steps clamp at 0.
				  if (vehicleSprite.e().c() > 0) {
				    this.vehicleSprite.e().a(Math.max(0.0F, this.vehicleSprite.e().c() - 1.0F));
				  } else {
					  this.vehicleSprite.e().a(Math.min(0.0F, this.vehicleSprite.e().c() + 1.0F));
				  }
				  
				}
			
			break;
		case 3:
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			vehicleSprite.a(body.b().d * 100.0F - 75.0F);
			vehicleSprite.b(body.b().e * 100.0F - height / 7.5F);

			 if (this.body.e().e > 0.0F) {
			    this.vehicleSprite.e().a(Math.min(10.0F, this.vehicleSprite.e().c() + 1.0F));
			  } else if (this.body.e().e < 0.0F) {
			    this.vehicleSprite.e().a(Math.max(-20.0F, this.vehicleSprite.e().c() - 1.0F));
			  }else if (this.body.e().e == 0.0F) {
				  if (vehicleSprite.e().c() > 0) {
				    this.vehicleSprite.e().a(Math.max(0.0F, this.vehicleSprite.e().c() - 1.0F));
				  } else {
					  this.vehicleSprite.e().a(Math.min(0.0F, this.vehicleSprite.e().c() + 1.0F));
				  }
				  
				}
			
			break;
		case 4:
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			vehicleSprite.a(body.b().d * 100.0F - 120.0F);
			vehicleSprite.b(body.b().e * 100.0F);
			
			 if (this.body.e().e > 0.0F) {
			    this.vehicleSprite.e().a(Math.min(10.0F, this.vehicleSprite.e().c() + 1.0F));
			  } else if (this.body.e().e < 0.0F) {
			    this.vehicleSprite.e().a(Math.max(-20.0F, this.vehicleSprite.e().c() - 1.0F));
			  }else if (this.body.e().e == 0.0F) {
				  if (vehicleSprite.e().c() > 0) {
				    this.vehicleSprite.e().a(Math.max(0.0F, this.vehicleSprite.e().c() - 1.0F));
				  } else {
					  this.vehicleSprite.e().a(Math.min(0.0F, this.vehicleSprite.e().c() + 1.0F));
				  }
				  
				}
			
			break;	
		}}

		// Cases 2 to 4 need vehicleSprite, so setWeapon with 2, 3 or 4 must come first.
		animationState.a(delta);
		// Runs for every weapon, so the parked character keeps animating while a vehicle is shown.
		animationState.a(mainSprite);
		mainSprite.a();
		
		if (vehicleSprite != null && !vehicleHidden) {
			vehicleAnimationState.a(delta);
			vehicleAnimationState.a(vehicleSprite);
			vehicleSprite.a();
		}

		
			
	}

	/**
	 * Builds the skeleton and animation for the given weapon.
	 * 
	 * @param newWeapon
	 *            id of the weapon to set up
	 */
	public final void setWeapon(int newWeapon) {
		// Cases 2 to 4 leave the character's fields as they are, and any other value changes
		// nothing.
		switch (newWeapon) {
		case 1:
			mainSprite  = new ab(GameAssets.INSTANCE.characterAnim);
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			mainSprite.a();
			
				animationData = new t(GameAssets.INSTANCE.characterAnim);
				

				animationState = new o(animationData);

				mainSprite.a(GameAssets.INSTANCE.characterAnim.a().c());
				animationState.a("run", true);
				
				if (unlimited) {
					animationState.b(3);
				}
				else {
				    animationState.b(1.2f);
				}
			
				weapon = 1;

			// Repeats the constructor's character 4 check, because setWeapon(1) runs inside the
			// constructor.
			if (this.settings.selectedCharacter == 4) {
				unlimited = true;
				mainSprite.a(true);
			}
			
			if (!unlimited) {
			    mainSprite.a("Gun", "Gun");
			}
			
			deathEvent = GameAssets.INSTANCE.characterAnim.e("dead");
			
			animationState.a(new PlayerAnimationListener(this));
			
			break;
		case 2:
			vehicleSprite = new ab(GameAssets.INSTANCE.carAnim);
			vehicleSprite.a(-400.0F);
			vehicleSprite.b(-400.0F);
			vehicleSprite.a();
			
			vehicleAnimationData = new t(GameAssets.INSTANCE.carAnim);
			
			vehicleAnimationState = new o(vehicleAnimationData);
			
			vehicleSprite.a(GameAssets.INSTANCE.carAnim.a().c());
			vehicleAnimationState.a("run", true);
			weapon = 2;
			vehicleHidden = false;
			
			break;
		case 3:
			vehicleSprite = new ab(GameAssets.INSTANCE.jeepAnim);
			vehicleSprite.a(-400.0F);
			vehicleSprite.b(-400.0F);
			vehicleSprite.a();
			
			vehicleAnimationData = new t(GameAssets.INSTANCE.jeepAnim);
			
			vehicleAnimationState = new o(vehicleAnimationData);
			
			vehicleSprite.a(GameAssets.INSTANCE.jeepAnim.a().c());
			vehicleAnimationState.a("run", true);
			weapon = 3;
			vehicleHidden = false;
			break;
		case 4:
			vehicleSprite = new ab(GameAssets.INSTANCE.truckAnim);
			vehicleSprite.a(-400.0F);
			vehicleSprite.b(-400.0F);
			vehicleSprite.a();
			
			vehicleAnimationData = new t(GameAssets.INSTANCE.truckAnim);
			
			vehicleAnimationState = new o(vehicleAnimationData);
			
			vehicleSprite.a(GameAssets.INSTANCE.truckAnim.a().c());
			vehicleAnimationState.a("run", true);
			weapon = 4;
			vehicleHidden = false;
			break;	
		}
	}

	public final void draw(r batch) {
		batch.a();
		// mainSpriteVisible is cleared only by hitSpike; the vehicle is drawn whenever it exists
		// and vehicleHidden is false.
		if (mainSpriteVisible) {
		renderer.a(batch, mainSprite);
		}
		
		if (vehicleSprite != null && !vehicleHidden) {
			    
			renderer.a(batch, vehicleSprite);
			
		}
		
		batch.b();
		
		
	}

	public final void land() {
		// "run" restarts only if the player was not already running, so repeated land calls keep
		// the current cycle; vehicles always get 1.2, even with unlimited.
		if (weapon == 1) {
			if (!running) {			
				animationState.a();
				mainSprite.b();
				animationState.a("run", true);
				if (unlimited) {
					animationState.b(3);
				}
				else {
				    animationState.b(1.2f);
				}
			}
		} else {
			if (!running) {	
				vehicleAnimationState.a();
				vehicleSprite.b();
				vehicleAnimationState.a("run", true);
				vehicleAnimationState.b(1.2f);
			}
		}

		running = true;
		jumping = doubleJumping = hit = dying = idle = false;

	}
	
	
	
	public final void jump() {

		// The character restarts "jump" only when it is not already jumping, but a vehicle
		// restarts it on every call.
		if (weapon == 1) {
			if (!jumping) {	
				animationState.a();
				mainSprite.b();
				animationState.a("jump", false);
				animationState.b(1f);
			}
		} else {
			vehicleAnimationState.a();
			vehicleSprite.b();
			vehicleAnimationState.a("jump", false);
			vehicleAnimationState.b(1f);
		}

		jumping = true;
		running = doubleJumping = hit = dying = idle = false;

	}

	
	public final void doubleJump() {

		// With a vehicle the call changes neither the animation nor the flags; die behaves the
		// same way.
		if (weapon == 1) {			
			if (!doubleJumping) {	
				animationState.a();
				mainSprite.b();
				animationState.a("djump", false);
				animationState.b(1f);
			}
			jumping = running = hit = dying = idle =  false;
			doubleJumping = true;
		}

	}
	
	public final void die() {

		if (weapon == 1) {
			if (!dying) {	
				animationState.a();
				mainSprite.b();
				animationState.a("death", false);
				animationState.b(0.5f);
				AudioManager.playSound(GameAssets.INSTANCE.gameOverSound);
			}
			hit = jumping = running = doubleJumping = idle =  false;
			dying = true;
		}

	}
	
	
	
	/**
	 * Needs vehicleSprite and vehicleAnimationState from setWeapon with 2 to 4; weapon is left
	 * unchanged.
	 */
	public final void dropWeapon() {
		vehicleAnimationState.a();
		vehicleSprite.b();
		vehicleAnimationState.a("explo", false);
		vehicleAnimationState.b(0.3f);
		explosionTimer = 50;
	}
	
	public final boolean isDeathFinished() {
		return this.dead;
	}
	
	public final void hitSpike() {
		this.mainSpriteVisible = false;
	}
	/**
	 * @return the body
	 */
	public final Body getBody() {
		return this.body;
	}
	
	public final j getPosition() {
		return body.b();
	}

	/**
	 * @return the width
	 */
	public final float getWidth() {
		return this.width;
	}

	/**
	 * @return the height
	 */
	public final float getHeight() {
		return this.height;
	}

	/**
	 * The vehicle fields are kept; update and draw must not run after this, since they use
	 * animationState or renderer.
	 */
	public final void dispose() {
		mainSprite = null;
		renderer = null;
		animationState = null;
		animationData = null;
	}
}
