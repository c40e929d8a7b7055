package com.lanbevio.game.screen;

import com.badlogic.gdx.p;
import com.lanbevio.game.assets.GameAssets;

/**
 * All handlers return false. Touch down and keys are ignored while the controller is active; touch
 * up is not.
 */
final class LevelInput implements p {
	
	final LevelScreen screen;
	
	LevelInput(LevelScreen levelScreen){
		screen = levelScreen;	
	}//end construct
	
	@Override
	public boolean b(int keycode) {
		return false;
	}//done keyUp

	@Override//TOUCH
	public boolean a(int screenX, int screenY, int pointer, int button) {		
		
		// Touches arriving while audio is busy are dropped entirely, including the release
		// bookkeeping.
		if(!screen.audio.isBusy()){
			
			//convert the touch to ui coordinates
			screen.bodyFactory.a(screenX, screenY, 0);
			screen.uiCamera.a(screen.bodyFactory);
			
			// An x of exactly 400 counts as the left side.
			if(screen.bodyFactory.a > 400){
				
				//right side of the screen
				if(!screen.controller.isActive()){
					
					// In boss mode or flying, the right side acts as a second up control;
					// otherwise it acts as down with shoot art.
					if(screen.bossMode || screen.flying){
						
						screen.keyUp();
						screen.rightButtonRegion = GameAssets.INSTANCE.upOnRegion;							
						
					} else {
						
						
						screen.keyDn();
						screen.rightButtonRegion = GameAssets.INSTANCE.shootOnRegion;							

					}//choose one
					
				}//controller check
				
			} else {
				
				//left side of the screen
				if(!screen.controller.isActive()){
					screen.keyUp();
					screen.leftButtonRegion = GameAssets.INSTANCE.upOnRegion;
				}//done ignore while controller is active
												
			}//choose one
						
		}//busy check
						
		return false;
	}//done touchDown
	
	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		
		if(!screen.audio.isBusy()){
			
			//convert the touch to ui coordinates
			screen.bodyFactory.a(screenX, screenY, 0);
			screen.uiCamera.a(screen.bodyFactory);
			
			if(screen.bodyFactory.a > 400){
				
				//right side of the screen
				if(!screen.bossMode && !screen.flying){
					screen.rightButtonRegion = GameAssets.INSTANCE.shootOffRegion;
				} else {
					screen.rightButtonRegion = GameAssets.INSTANCE.upOffRegion;
				}//choose one
				// Every release on either side is counted, even while the controller is active.
				screen.touchUpCount++;
				
			} else {
				
				//left side of the screen
				screen.leftButtonRegion = GameAssets.INSTANCE.upOffRegion;
				screen.touchUpCount++;
				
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
		//don't allow during controller
		if(!screen.controller.isActive()){
			
			// Keys reach keyUp or keyDn only when the controller is inactive.
			if(keycode == 54){
				
				screen.keyUp();
				
			}
			
			if(keycode == 52){
				
					screen.keyDn();
					
			}
					
		}//done controller check
						
		return false;//done keyDown
	}

}
