package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;

/**
 * Character (weapon 1) or vehicle (weapons 2 to 4) with Spine-style sprites. Only one of the state
 * flags is true after each start call.
 */
public final class Player {


	private ab mainSprite;
	private ab gunSprite;
    private t gunSkeleton;
    private o gunAnimationState;
    private t skeleton;
    private o animationState;

    boolean idle, running, jumping, doubleJumping, hit, dying, dead;
    int animState = 0; 

    int weapon = 1;

    Body body;

    /**
     * -1 means idle. onShot sets it to 5, and after 5 updates the "Gun" attachment is put back.
     */
    int shootTimer = -1;
    
    private ae renderer;
    y deathEvent;
	/**
	 * -2 means idle. dropWeapon sets 50, it counts down once per update, then returns to -2.
	 */
	int explosionTimer = -2;
	public boolean unlimited;
	boolean gunHidden;
	
	boolean mainSpriteVisible = true;
	
	GameSettings settings = GameSettings.INSTANCE;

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
		    // In unlimited mode the fire attachment and timer are skipped entirely.
		    shootTimer = 5;
		    mainSprite.a("Gun", "GunFire");
		}
	}

	public final void update(float delta) {


		if (explosionTimer > 0) {
			explosionTimer--;
			// While exploding, the vehicle sinks 5 per update, stopping once it reaches 52 or
			// below.
			if (gunSprite.h() > 52.0F) {
				gunSprite.b(gunSprite.h() - 5.0F);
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
			
			
			
			// Body coordinates are multiplied by 100. The y offset is height / 4.5, about 44.4 for
			// height 200.
			mainSprite.a(body.b().d * 100.0F);
			if (!dying) {
			    mainSprite.b(body.b().e * 100.0F - height / 4.5F);
			} else if (dying && mainSprite.h()> 52.0F) {
				mainSprite.b(mainSprite.h() - 5.0F);
			}
			
			// The vehicle is hidden for good once it falls more than 400 behind the character.
			if (gunSprite != null && gunSprite.e().b() + 400.0F < mainSprite.e().b()) {
				gunHidden = true;
			}

			break;
		case 2:
			// The character is parked at -400,-400 while a vehicle is active. Vehicle offsets are
			// -60 and 200 / 6.5 (about 30.8) here, -75 and about 26.7 for weapon 3, and -120 and 0
			// for weapon 4.
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			gunSprite.a(body.b().d * 100.0F - 60.0F);
			gunSprite.b(body.b().e * 100.0F - height / 6.5F);

			 // The value read by gunSprite.e().c() moves by 1 per update. It rises toward 10 while
			 // body.e().e is positive, falls toward -20 while it is negative, and eases back to 0
			 // at zero.
			 if (this.body.e().e > 0.0F) {
			    this.gunSprite.e().a(Math.min(10.0F, this.gunSprite.e().c() + 1.0F));
			  } else if (this.body.e().e < 0.0F) {
			    this.gunSprite.e().a(Math.max(-20.0F, this.gunSprite.e().c() - 1.0F));
			  }else if (this.body.e().e == 0.0F) {
				  if (gunSprite.e().c() > 0) {
				    this.gunSprite.e().a(Math.max(0.0F, this.gunSprite.e().c() - 1.0F));
				  } else {
					  this.gunSprite.e().a(Math.min(0.0F, this.gunSprite.e().c() + 1.0F));
				  }
				  
				}
			
			break;
		case 3:
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			gunSprite.a(body.b().d * 100.0F - 75.0F);
			gunSprite.b(body.b().e * 100.0F - height / 7.5F);

			 if (this.body.e().e > 0.0F) {
			    this.gunSprite.e().a(Math.min(10.0F, this.gunSprite.e().c() + 1.0F));
			  } else if (this.body.e().e < 0.0F) {
			    this.gunSprite.e().a(Math.max(-20.0F, this.gunSprite.e().c() - 1.0F));
			  }else if (this.body.e().e == 0.0F) {
				  if (gunSprite.e().c() > 0) {
				    this.gunSprite.e().a(Math.max(0.0F, this.gunSprite.e().c() - 1.0F));
				  } else {
					  this.gunSprite.e().a(Math.min(0.0F, this.gunSprite.e().c() + 1.0F));
				  }
				  
				}
			
			break;
		case 4:
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			gunSprite.a(body.b().d * 100.0F - 120.0F);
			gunSprite.b(body.b().e * 100.0F);
			
			 if (this.body.e().e > 0.0F) {
			    this.gunSprite.e().a(Math.min(10.0F, this.gunSprite.e().c() + 1.0F));
			  } else if (this.body.e().e < 0.0F) {
			    this.gunSprite.e().a(Math.max(-20.0F, this.gunSprite.e().c() - 1.0F));
			  }else if (this.body.e().e == 0.0F) {
				  if (gunSprite.e().c() > 0) {
				    this.gunSprite.e().a(Math.max(0.0F, this.gunSprite.e().c() - 1.0F));
				  } else {
					  this.gunSprite.e().a(Math.min(0.0F, this.gunSprite.e().c() + 1.0F));
				  }
				  
				}
			
			break;	
		}}

		// Cases 2 to 4 need gunSprite, so setWeapon with 2, 3 or 4 must come first.
		animationState.a(delta);
		animationState.a(mainSprite);
		mainSprite.a();
		
		if (gunSprite != null && !gunHidden) {
			gunAnimationState.a(delta);
			gunAnimationState.a(gunSprite);
			gunSprite.a();
		}

		
			
	}

	/**
	 * Builds the skeleton and animation for the given state.
	 * 
	 * @param state
	 *            id of the state to set up
	 */
	public final void setWeapon(int state) {
		switch (state) {
		case 1:
			// New sprites start at -400,-400 until the first update places them.
			mainSprite  = new ab(GameAssets.INSTANCE.characterAnim);
			mainSprite.a(-400.0F);
			mainSprite.b(-400.0F);
			mainSprite.a();
			
				skeleton = new t(GameAssets.INSTANCE.characterAnim);
				

				animationState = new o(skeleton);

				mainSprite.a((af)GameAssets.INSTANCE.characterAnim.a().c());
				animationState.a("run", true);
				
				// Unlimited mode passes 3 instead of 1.2.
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
			gunSprite = new ab(GameAssets.INSTANCE.carAnim);
			gunSprite.a(-400.0F);
			gunSprite.b(-400.0F);
			gunSprite.a();
			
			gunSkeleton = new t(GameAssets.INSTANCE.carAnim);
			
			gunAnimationState = new o(gunSkeleton);
			
			gunSprite.a((af)GameAssets.INSTANCE.carAnim.a().c());
			gunAnimationState.a("run", true);
			weapon = 2;
			gunHidden = false;
			
			break;
		case 3:
			gunSprite = new ab(GameAssets.INSTANCE.jeepAnim);
			gunSprite.a(-400.0F);
			gunSprite.b(-400.0F);
			gunSprite.a();
			
			gunSkeleton = new t(GameAssets.INSTANCE.jeepAnim);
			
			gunAnimationState = new o(gunSkeleton);
			
			gunSprite.a((af)GameAssets.INSTANCE.jeepAnim.a().c());
			gunAnimationState.a("run", true);
			weapon = 3;
			gunHidden = false;
			break;
		case 4:
			gunSprite = new ab(GameAssets.INSTANCE.truckAnim);
			gunSprite.a(-400.0F);
			gunSprite.b(-400.0F);
			gunSprite.a();
			
			gunSkeleton = new t(GameAssets.INSTANCE.truckAnim);
			
			gunAnimationState = new o(gunSkeleton);
			
			gunSprite.a((af)GameAssets.INSTANCE.truckAnim.a().c());
			gunAnimationState.a("run", true);
			weapon = 4;
			gunHidden = false;
			break;	
		}
	}

	public final void draw(r batch) {
		batch.a();
		if (mainSpriteVisible) {
		renderer.a(batch, mainSprite);
		}
		
		if (gunSprite != null && !gunHidden) {
			    
			renderer.a(batch, gunSprite);
			
		}
		
		batch.b();
		
		
	}

	public final void land() {
		// The animation restarts only when entering the run state, so repeated calls don't reset
		// it.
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
				gunAnimationState.a();
				gunSprite.b();
				gunAnimationState.a("run", true);
				gunAnimationState.b(1.2f);
			}
		}

		running = true;
		jumping = doubleJumping = hit = dying = idle = false;

	}
	
	
	
	public final void jump() {

		if (weapon == 1) {
			if (!jumping) {	
				animationState.a();
				mainSprite.b();
				animationState.a("jump", false);
				animationState.b(1f);
			}
		} else {
			// For vehicles the jump animation restarts on every call, with no guard.
			gunAnimationState.a();
			gunSprite.b();
			gunAnimationState.a("jump", false);
			gunAnimationState.b(1f);
		}

		jumping = true;
		running = doubleJumping = hit = dying = idle = false;

	}

	
	public final void doubleJump() {

		// Only the character can double jump; with a vehicle the flags stay as they were.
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
			// The game-over sound plays only on the first call.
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
	
	
	
	public final void dropWeapon() {
		gunAnimationState.a();
		gunSprite.b();
		gunAnimationState.a("explo", false);
		gunAnimationState.b(0.3f);
		explosionTimer = 50;
	}
	
	public final boolean isDeathFinished() {
		return this.dead == true;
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

	public final void dispose() {
		mainSprite = null;
		renderer = null;
		animationState = null;
		skeleton = null;
	}
}
