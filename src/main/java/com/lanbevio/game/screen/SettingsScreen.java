/*
 * Main menu screen that draws a scrolling background, a full-screen image, eight image buttons,
 * off markers for muted music and sound, and the stored best distance. Each update first acts on
 * button presses, then advances the background, and only when the manager reports no active
 * overlay does it update the buttons. So a press seen here comes from the previous frame's button
 * update. Music and sound choices are kept in local flags, which applySettings copies into the
 * shared settings, saves and passes on to the audio manager.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ab;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.ScrollingBackground;
import com.lanbevio.game.world.SceneManager;

/** 
 * The main menu screen.
 */

public final class SettingsScreen extends BaseScreen {
	
	GameSettings settings = GameSettings.INSTANCE;
	private ab offOverlay = GameAssets.INSTANCE.stopRegion;
	com.badlogic.gdx.graphics.g2d.b font = GameAssets.INSTANCE.screenAssets.defaultFont;
	private ScrollingBackground background = new ScrollingBackground(GameAssets.INSTANCE.startScreenRegion,camera,1.0f,480);		
	
	private ImageButton
		playButton,
		musicButton,
		soundButton,
		shopButton,
		moreButton,
		storyButton,
		facebookButton,
		exitButton;
	
	/**
	 * Local copies of the settings flags; render reads these rather than settings, so they must be
	 * kept in step through applySettings.
	 */
	boolean 
		soundOff, 
		musicOff;
		
	/**
	 * Building the screen also restarts the menu music: refresh, then stop, then play the menu
	 * track.
	 */
	public SettingsScreen(SceneManager manager) {
		super(manager);
		
		//initialize controls
		background.start();
		
		playButton = new ImageButton(
			GameAssets.INSTANCE.playOffRegion,
			GameAssets.INSTANCE.playOnRegion,
			400, 240, 200, 220, camera);
		
		musicButton = new ImageButton(
			GameAssets.INSTANCE.musicOffRegion,
			GameAssets.INSTANCE.musicOnRegion,			
			40, 40, 70, 70, camera);		
		
		soundButton = new ImageButton(
			GameAssets.INSTANCE.soundOffRegion,
			GameAssets.INSTANCE.soundOnRegion,
			117, 40, 70, 70,camera);		
		
		shopButton = new ImageButton(
			GameAssets.INSTANCE.shopOffRegion,
			GameAssets.INSTANCE.shopOnRegion,
			760, 40, 70, 70,camera);		
		
		moreButton = new ImageButton(
			GameAssets.INSTANCE.moreOffRegion,
			GameAssets.INSTANCE.moreOnRegion,
			685, 430, 70, 70,camera);		
		
		storyButton = new ImageButton(
			GameAssets.INSTANCE.storyOffRegion,
			GameAssets.INSTANCE.storyOnRegion,
			685, 40, 70, 70,camera);		
	
		facebookButton = new ImageButton(
			GameAssets.INSTANCE.fbOffRegion,
			GameAssets.INSTANCE.fbOnRegion,
			760, 430, 70, 70,camera);		
			
		exitButton = new ImageButton(
			GameAssets.INSTANCE.exitOffRegion,
			GameAssets.INSTANCE.exitOnRegion,
			40, 430, 70, 70,camera);
		
		camera.a(800, 480);
		
		// Settings are loaded before the flags are copied, so the toggles start from the stored
		// values and not from field defaults.
		settings.load();
		
		soundOff=settings.soundOff;
		musicOff=settings.musicOff;		
				
		//load menu music 
		AudioManager.INSTANCE.refresh();
		AudioManager.INSTANCE.stopMusic();
		AudioManager.INSTANCE.playMusic(GameAssets.INSTANCE.menuMusic);		

	}//done construct
	
	/**
	 * Both flags are written back even when only one changed. The save comes before the refresh,
	 * so the audio manager is refreshed only after the new values are stored.
	 */
	private void applySettings(){
		settings.soundOff=soundOff;		
		settings.musicOff=musicOff;
		settings.save();		
		AudioManager.INSTANCE.refresh();		
	}//done applySettings

	@Override
	public final void render() {
		
		//begin the menu scene
		batch.a(camera.f);
		
		//background layer
		background.draw(batch);
		
		
		//MENU buttons
		batch.b();
		batch.a(GameAssets.INSTANCE.startScreenRegion,0,0,800,480);
		batch.c();			
		
		playButton.draw(batch);
		musicButton.draw(batch);
		soundButton.draw(batch);
		shopButton.draw(batch);
		moreButton.draw(batch);
		storyButton.draw(batch);
		facebookButton.draw(batch);
		exitButton.draw(batch);
				
		//draw audio control overlays	
		batch.b();
		// The off marker is drawn only while its flag is set, in the same batch pass as the
		// distance text.
		if(musicOff) batch.a(offOverlay,5,5,70,70);
		if(soundOff) batch.a(offOverlay,85,5,70,70);
		
		//draw distance
		font.a(batch,String.valueOf(settings.bestDistance)+"m",340,40);
		batch.c();
		
	}//done render
	
	@Override
	public final void update(float delta) {
			
		//MENU Buttons
		if(playButton.isPressed() && !manager.isOverlayActive()){
			manager.setScreen(9947551);
			playButton.release();
		}
		
		if(shopButton.isPressed() && !manager.isOverlayActive()){
			manager.setScreen(9911151);
			shopButton.release();			
		}
		
		if(moreButton.isPressed() && !manager.isOverlayActive()){
			manager.setOverlay(9955719);
			moreButton.release();
		}
		
		if(storyButton.isPressed() && !manager.isOverlayActive()){
			manager.setOverlay(9927716);
			storyButton.release();			
		}
		
		if(facebookButton.isPressed() && !manager.isOverlayActive()){
			game.platform.openFacebook();
			facebookButton.release();			
		}
			
				
		if(exitButton.isPressed() && !manager.isOverlayActive()){
			g.a.d();
			exitButton.release();			
		}				
		
		//AUDIO Control checks

		if(musicButton.isPressed() && !manager.isOverlayActive()){
			// The toggle takes effect and is saved at once, not when the screen closes.
			musicOff=!musicOff;
			applySettings();
			musicButton.release();
		}
		
		if(soundButton.isPressed() && !manager.isOverlayActive()){
			soundOff=!soundOff;
			applySettings();
			soundButton.release();
		}

		//back key
		if(Input.backPressed && !manager.isOverlayActive()){
			// Input.backPressed is not cleared here. Once the overlay is active, the guard stops
			// this from firing again.
			manager.setOverlay(3561675);
		}
		
		//update scrolling background
		background.update(delta);
		
		//check buttons
		if(!manager.isOverlayActive()){
			// Buttons update only without an overlay, so taps made under an overlay never register
			// as presses.
			playButton.update();
			musicButton.update();
			soundButton.update();
			shopButton.update();
			moreButton.update();
			storyButton.update();
			facebookButton.update();
			exitButton.update();
		}
		
	}//done update
	
	@Override
	public final void dispose() {}
	
}//end SettingsScreen
