/*
 * Turns touches and keys into LevelScreen actions. A touch is mapped through uiCamera into
 * touchPoint and split at x 400. The left half jumps; the right half shoots or, in boss mode or
 * while flying, jumps. A release swaps the icons back to their off art and counts the release. The
 * listener only reads screen state and calls LevelScreen's static jump and shoot, passing the
 * screen in.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.p;
import com.lanbevio.game.assets.GameAssets;

/**
 * All handlers return false. Touch down and keys are ignored while the player is hit; touch
 * up is not.
 */
final class ButtonListener implements p {
	
	final LevelScreen screen;
	
	ButtonListener(LevelScreen levelScreen){
		screen = levelScreen;	
	}//end construct
	
	@Override
	public boolean b(int keycode) {
		// Key release is ignored, so releasing a key never resets an icon.
		return false;
	}//done keyUp

	@Override//TOUCH
	public boolean a(int screenX, int screenY, int pointer, int button) {		
		
		// Touches arriving while an overlay is up are dropped entirely, including the release
		// bookkeeping.
		if(!screen.manager.isOverlayActive()){
			
			//convert the touch to ui coordinates
			screen.touchPoint.a(screenX, screenY, 0);
			screen.uiCamera.a(screen.touchPoint);
			
			// An x of exactly 400 counts as the left side.
			if(screen.touchPoint.a > 400){
				
				//right side of the screen
				if(!screen.contactTracker.isPlayerHit()){
					
					// In boss mode or flying, the right side acts as a second up control;
					// otherwise it shoots and shows the shoot art.
					if(screen.bossMode || screen.flying){
						
						LevelScreen.jump(screen);
						// The icon changes only after the action call, and the left icon is left
						// alone here.
						screen.rightIcon = GameAssets.INSTANCE.upOnRegion;							
						
					} else {
						
						
						LevelScreen.shoot(screen);
						screen.rightIcon = GameAssets.INSTANCE.shootOnRegion;							

					}//choose one
					
				}//hit check
				
			} else {
				
				//left side of the screen
				if(!screen.contactTracker.isPlayerHit()){
					LevelScreen.jump(screen);
					screen.leftIcon = GameAssets.INSTANCE.upOnRegion;
				}//done ignore while the player is hit
												
			}//choose one
						
		}//busy check
						
		// Returning false lets the event carry on to any later processor.
		return false;
	}//done touchDown
	
	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		
		if(!screen.manager.isOverlayActive()){
			
			//convert the touch to ui coordinates
			screen.touchPoint.a(screenX, screenY, 0);
			screen.uiCamera.a(screen.touchPoint);
			
			if(screen.touchPoint.a > 400){
				
				//right side of the screen
				if(!screen.bossMode && !screen.flying){
					// The off art is chosen from the mode at release, not at touch down, so
					// switching mode mid-press shows the other pair's off art.
					screen.rightIcon = GameAssets.INSTANCE.shootOffRegion;
				} else {
					screen.rightIcon = GameAssets.INSTANCE.upOffRegion;
				}//choose one
				// Every release on either side is counted, even while the player is hit.
				screen.touchReleaseCount++;
				
			} else {
				
				//left side of the screen
				screen.leftIcon = GameAssets.INSTANCE.upOffRegion;
				screen.touchReleaseCount++;
				
			}//choose one
			
		}//busy check
		
		return false;
	}//done touchUp
	
	@Override
	public boolean a(int x, int y, int pointer) {
		return false;
	}//done touchDrag

	@Override
	public boolean a(char character) {
		//keyTyped
		return false;
	}
	
	@Override
	public final boolean a(int keycode) {
		//don't allow while hit
		if(!screen.contactTracker.isPlayerHit()){
			
			// Keys reach jump or shoot only when the player is not hit.
			if(keycode == 54){
				
				// These are the same two keycodes InputController puts in slots 0 and 1.
				LevelScreen.jump(screen);
				
			}
			
			if(keycode == 52){
				
					LevelScreen.shoot(screen);
					
			}
					
		}//done hit check
						
		return false;//done keyDown
	}

}
