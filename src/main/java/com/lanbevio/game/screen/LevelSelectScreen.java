package com.lanbevio.game.screen;

import a.a.i;
import a.a.o;
import a.a.p;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.k;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.dialog.ConfirmPanel;
import com.lanbevio.game.scene.SpriteAccessor;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.SceneManager;

/**
 * Assets load in the background. Until they are ready, render shows a splash with a percentage and
 * update only polls the asset manager.
 */
final public class LevelSelectScreen extends BaseScreen {	
	
	com.badlogic.gdx.graphics.g2d.b font;
	
	ab
		worldBackRegion,
		world1PreRegion,
		world2PreRegion,
		world3PreRegion,
		levelOneRegion,
		levelTwoRegion,
		levelThreeRegion;

	private ImageButton
		carouselOne,
		carouselTwo,
		carouselThree,
		backButton;
	
	private p tweens;
	s sprite;	
	k dragOrigin;
	k dragDelta;

	float dragStartX;	
	int
		pageIndex;
		
	private n loadingTexture;
	
	boolean
		dragging,
		backToMenu,
		selectionMade,
		purchasePending;
	
	int 
		baseY,
		coinsAtOpen,
		selectedIndex=0, 
		priceTwo, 
		priceThree;
	
	ConfirmPanel confirmPanel;
	
	boolean loaded, 
		purchaseHandled, 
		idle,
		screenLeft, 
		slideRequested = false;
	
	GameSettings settings = GameSettings.INSTANCE;
	com.badlogic.gdx.graphics.g2d.b loadingFont;
		
	public LevelSelectScreen(SceneManager manager) {		
		
		super(manager);
		
		idle = true;
		screenLeft = false;
		baseY = 70;
		// Placeholder only; replaced by the real coin count once loading completes.
		coinsAtOpen = 50;
		priceTwo = 3000;
		priceThree = 5000;
		loaded = false;
		purchaseHandled = false;		
		loadingTexture = new n (g.e.b("images/loadingscreen.jpg"));
		loadingTexture.a(com.badlogic.gdx.graphics.p.Linear, com.badlogic.gdx.graphics.p.Linear);
		loadingFont = GameAssets.INSTANCE.screenAssets.loadingFont;
		
		GameAssets.INSTANCE.loadWorldSelect();
		
	}//end construct
	
	/**
	 * Starts a tween only when tweens.c() is zero, so a running slide is never replaced. Targets
	 * are 500 apart, matching the carousel spacing. Page 1 puts carouselOne at -100 and
	 * carouselTwo at 400. Pages 2 to 4 share -600, and any other page does nothing.
	 */
	private final void slide(int page){
		
		if(tweens.c() == 0){
			
			switch (page){
			
			case 0:
				i.a(sprite, 25f).a(400f, baseY).a(o.A).a(tweens);				
			break;
			
			case 1:
				i.a(sprite, 25f).a(-100f, baseY).a(o.A).a(tweens);			
			break;
			
			case 2:
				i.a(sprite, 25f).a(-600f, baseY).a(o.A).a(tweens);			
			break;
	
			case 3:
				i.a(sprite, 25f).a(-600f, baseY).a(o.A).a(tweens);			
			break;
	
			case 4:				
				i.a(sprite, 25f).a(-600f, baseY).a(o.A).a(tweens);			
			break;
	
			}//done switch
					
		}//done tweens
				
	}//done slide
	
	/**
	 * No balance check here. Callers only offer a purchase when coinsAtOpen is strictly greater
	 * than the price. With exactly 3000 coins, world two is not offered.
	 */
	private final void charge(int cost) {
		
			settings.coins -= cost;
			settings.save();
			coinsAtOpen = settings.coins;
						
	}//done charge
	
	/**
	 * Runs at most once per screen instance. Whether backToMenu is set at the first call decides
	 * whether the menu or the game screen follows.
	 */
	private final void leaveScreen(){
		
		if(!screenLeft){
			
			if(backToMenu){
				manager.setScreen(83774392);		
			} else {		
				manager.setScreen(388031654);
			}//choose one
			
			manager.setOverlay(7952679);
			screenLeft = true;
		
		}//done leave
		
	}//done leaveScreen
	
	@Override
	public final void render() {

		//begin the menu scene		
		batch.a(uiCamera.f);
		
		//loading gate
		if(loaded){
			
			//render the preview images
			batch.b();
			batch.a(worldBackRegion,0,0,800,480);
			
			//world preview images with their backs
			batch.a(GameAssets.INSTANCE.worldLayerRegion,carouselOne.x-200,baseY+50,400,280);			
			batch.a(world1PreRegion,carouselOne.x-180,baseY+100,350,182);
			
			batch.a(GameAssets.INSTANCE.worldLayerRegion,carouselOne.x+300,baseY+50,400,280);			
			batch.a(world2PreRegion,carouselOne.x+320,baseY+100,350,182);
			
			batch.a(GameAssets.INSTANCE.worldLayerRegion,carouselOne.x+800,baseY+50,400,280);
			batch.a(world3PreRegion,carouselOne.x+820,baseY+100,350,182);					
							
			//position the other two carousel buttons relative to the first
			carouselTwo.setPosition(carouselOne.x + 500, baseY);			
			carouselThree.setPosition(carouselOne.x + 1000, baseY);			
			batch.c();
			
			//DRAWING: carousel buttons
			carouselOne.draw(batch);
			carouselTwo.draw(batch);
			carouselThree.draw(batch);
			backButton.draw(batch);
			
			//DRAWING:text buttons
			batch.b();
			
			batch.a(GameAssets.INSTANCE.backBtnRegion,70,baseY+357,-50,45);
			
			//display prices or world number, then Buttons
			
			//WORLD 1
			font.a(batch,"1",carouselOne.x-60,baseY+320);				
			
			//play button always available in first world
			batch.a(levelOneRegion,carouselOne.x-15,baseY-25,50,50);			
			
			//WORLD 2
			if(settings.worldTwoUnlocked){
				
				font.a(batch,"2",carouselOne.x+435,baseY+320);	
				
				batch.a(levelTwoRegion,carouselOne.x+485,baseY-25,50,50);			
				
			} else {		
				
				//show cost with sprite
				batch.a(GameAssets.INSTANCE.hudAssets.coinRegion,carouselOne.x+430,baseY+282,25,25);
				font.a(batch," x "+String.valueOf(priceTwo),carouselOne.x+450,baseY+320);				
				batch.a(levelTwoRegion,carouselOne.x+475,baseY-25,50,50);	
						
			}//purchases
			
			//WORLD 3
			if(settings.worldThreeUnlocked){
				
				font.a(batch,"3",carouselOne.x+937,baseY+320);
				batch.a(levelThreeRegion,carouselOne.x+985,baseY-25,50,50);			
								
			} else {
												
				//show cost with sprite
				batch.a(GameAssets.INSTANCE.hudAssets.coinRegion,carouselOne.x+930,baseY+282,25,25);
				font.a(batch," x "+String.valueOf(priceThree),carouselOne.x+950,baseY+320);				
				batch.a(levelThreeRegion,carouselOne.x+975,baseY-25,50,50);	
				
			}//purchases
			
			//draw coins
			batch.a(GameAssets.INSTANCE.hudAssets.coinRegion,610,425,40,40);
			font.a(batch,"x "+String.valueOf(settings.coins),660,470);		
			
			batch.c();
			
			//confirmation panel
			if(confirmPanel!=null){					
				confirmPanel.draw(batch);
			}//confirm purchase	
			
			batch.b();
			batch.c();
			
		//loading gate
		} else {
						
			//draw the loading splash graphic
			batch.b();
			batch.a(loadingTexture);	
			loadingFont.a(1,1,1,1);
			// Value times 100, rounded: 0.456 shows "46 %".
			loadingFont.a(batch,String.valueOf(Math.round(GameAssets.INSTANCE.getManager().c()*100))+" %",230,370);					
			loadingFont.a(1, 1, 1, 1f);
			batch.c();
						
		}//draw loading screen

	}//done render

	@Override
	public final void update(float delta) {
				
		//check loaded for performance gate
		if(loaded){
			
			carouselOne.update();		
			
			//check and handle purchase dialog			
			if(confirmPanel!=null){				
				confirmPanel.update();			
				
				if(confirmPanel.opened){
					
					//handle confirmations
					purchasePending=true;
								
					//check context
					switch(confirmPanel.getResult()){					
					// World one is free, so accepting only selects it and never charges.
					case 1:		
						
						if(confirmPanel.confirmed){							
							LevelScreen.worldIndex=1;
							leaveScreen();
						}
					break;
					
					case 2:		
						
						// purchaseHandled is set here and not cleared in this class, so at most
						// one world-two or world-three dialog takes effect per screen instance.
						// This keeps a purchase from being charged twice.
						if(confirmPanel.confirmed && !purchaseHandled){
							
								//check if we've purchased it
								if(!settings.worldTwoUnlocked){
									
									//unlocking an item
									purchasePending=true;							
									// charge() saves the new balance first; the unlock flag is
									// then set and saved in a second write.
									charge(priceTwo);									
									LevelScreen.worldIndex=2;
									
									settings.worldTwoUnlocked=true;
									settings.save();			
									
									leaveScreen();															
									purchaseHandled=true;
									
								} else {
									
									//already owned
									purchasePending=true;
									LevelScreen.worldIndex=2;
									purchaseHandled=true;
									
								}
								
						}
					break;
					
					case 3:		
						
						if(confirmPanel.confirmed && !purchaseHandled){
							
							//check if we've purchased it
							if(settings.worldThreeUnlocked){
								
								//already owned
								purchasePending=true;							
								LevelScreen.worldIndex=3;			
								
								purchaseHandled=true;
																
							} else {
								
								//unlocking an item
								purchasePending=true;							
								charge(priceThree);									
								LevelScreen.worldIndex=3;
								
								//updating settings
								settings.worldThreeUnlocked = true;
								settings.save();
								
								leaveScreen();
								
								//note done with purchase
								purchaseHandled=true;
								
								
							}
							
						}
					break;					
					
					
					}//check					
										
				}//confirm is done
				
				//clear the confirm dialog
				if(confirmPanel!=null && confirmPanel.opened){
					confirmPanel.dispose();
					confirmPanel=null;
				}//cleanup
				
			}//done confirm dialog
						
			
			//update the icons to reflect owned worlds
			if(settings.worldTwoUnlocked){
				levelTwoRegion = GameAssets.INSTANCE.playRegion;
			} else {
				levelTwoRegion = GameAssets.INSTANCE.worldBuyIconRegion;	
			}//update upgrades display

			if(settings.worldThreeUnlocked){
				levelThreeRegion = GameAssets.INSTANCE.playRegion;
			} else {
				levelThreeRegion = GameAssets.INSTANCE.worldBuyIconRegion;	
			}//update upgrades display
			
						
			//highlight the selected world
			switch(LevelScreen.worldIndex){
			
				// Index 0 is treated as world one, so a world is always selected.
				case 0:
					//world one is FREE
					LevelScreen.worldIndex = 1;
					levelOneRegion= GameAssets.INSTANCE.playRegion;
				break;	
			
				case 1:
					levelOneRegion = GameAssets.INSTANCE.playRegion;					
				break;

				case 2:
					levelTwoRegion = GameAssets.INSTANCE.playRegion;					
				break;
					
				case 3:
					levelThreeRegion = GameAssets.INSTANCE.playRegion;
					break;
								
			}//check pre-selection
			
			if(LevelScreen.worldIndex != 1) levelOneRegion= GameAssets.INSTANCE.playRegion;
			
			
			
			//CAROUSEL BUTTONS
			
			//handle presses
			if(carouselOne.isPressed()){
				
				selectionMade = true;
				selectedIndex = 1;				
				
				if(confirmPanel!=null){
					//clean old confirm on new selection
					confirmPanel.dispose();
					confirmPanel=null;
				}//clean confirm dialog		
				
				if(LevelScreen.worldIndex != 1){					
					LevelScreen.worldIndex = 1;
					leaveScreen();					
				}//check pre-selection
				
				if(LevelScreen.worldIndex == 1){
					leaveScreen();					
				}//next level
								
				carouselOne.release();
				purchasePending=false;
				
			}//done 1
			
			if(carouselTwo.isPressed()){
				
				selectionMade = true;
				selectedIndex = 2;			
				
				if(confirmPanel!=null){
					//clean old confirm on new selection
					confirmPanel.dispose();
					confirmPanel=null;
				}//clean confirm dialog		
				carouselTwo.release();
				
				//check owned status
				if(settings.worldTwoUnlocked){
					
					if(LevelScreen.worldIndex != 2){					
						LevelScreen.worldIndex = 2;	
						leaveScreen();	
					}//check pre-selection
					
					if(LevelScreen.worldIndex == 2){
						LevelScreen.worldIndex = 2;	
					}//next level
									
					leaveScreen();
					
				} else {
					
					//player needs to purchase, first check for coins
					if(coinsAtOpen > priceTwo){
						//can afford							
						confirmPanel = new ConfirmPanel(" "+priceTwo,uiCamera,selectedIndex,false);
					} else {
						confirmPanel = new ConfirmPanel("",uiCamera,selectedIndex,true);						
					}//show
				
					purchasePending=false;				
				}//unlock it
			
			}//done 2	
			
			if(carouselThree.isPressed()){
				
				selectionMade = true;
				selectedIndex = 3;
				
				
				if(confirmPanel!=null){
					//clean old confirm on new selection
					confirmPanel.dispose();
					confirmPanel=null;
				}//clean confirm dialog		
				carouselThree.release();
				
				
				//check owned status
				if(settings.worldThreeUnlocked){
					
					
					if(LevelScreen.worldIndex != 3){					
						LevelScreen.worldIndex = 3;	
						leaveScreen();
					}//check pre-selection
					
					if(LevelScreen.worldIndex == 3){
						LevelScreen.worldIndex = 3;
						leaveScreen();
					}//next level	
					
				} else {
					
					//player needs to purchase, first check for coins
					if(coinsAtOpen > priceThree){
						//can afford							
						confirmPanel = new ConfirmPanel(" "+priceThree,uiCamera,selectedIndex,false);
					} else {
						confirmPanel = new ConfirmPanel("",uiCamera,selectedIndex,true);						
					}//show
				
					purchasePending=false;				
				}//unlock it
								
			}//done 3
									
			// The back key acts like the back button. Once the screen has been left, setting backToMenu
			// here changes nothing.
			if(backButton.isPressed() || Input.backPressed){
				backButton.release();
				backToMenu = true;
				leaveScreen();
			}//back button
			
			//slide
			if(slideRequested){
				slide(3);
				slideRequested=false;
			}//tween slide
			
			//HANDLER: touch drag enter
			if(confirmPanel==null && g.d.b()){
			
				dragOrigin.a(Input.touchX,Input.touchY,0);
				dragging=true;
				idle=false;
				
			}//done drag detection
			
			//HANDLER: touch drag
			if(confirmPanel==null && g.d.a()){
				
				//cancel any previous fling				
				tweens.a();				
				// Dragging left gives a positive delta, which moves the carousel left. From origin
				// 500 to touch 300, the delta is 200 and x becomes dragStartX - 200.
				dragDelta.a(dragOrigin.a-Input.touchX,Input.touchY,0);					
				
				// dragging is true only on the first drag frame, so the start position is captured
				// once per drag.
				if(dragging){
					dragStartX = carouselOne.x;				
				}										
				dragging=false;
				carouselOne.setPosition(dragStartX-dragDelta.a,baseY);				
				
			}//done drag detection
			
			//follow the tween while it runs
			if(tweens.c() != 0){
				carouselOne.setPosition(sprite.b(), baseY);
			}
								
			if(Input.touchUp){			
				
				//find the page nearest to the carousel position
				if(carouselOne.x>400){
					pageIndex = 0;
				} else if(carouselOne.x < 400 && carouselOne.x > 150){
					pageIndex = 0;
				} else if(carouselOne.x < 150 && carouselOne.x > -100){
					pageIndex = 1;
				} else if(carouselOne.x < -100 && carouselOne.x > -350){
					pageIndex = 1;
				} else if(carouselOne.x < -350 && carouselOne.x > -600){
					pageIndex = 2;
				} else if(carouselOne.x < -600 && carouselOne.x > -850){
					pageIndex = 2;
				} else if(carouselOne.x < -850 && carouselOne.x > -1100){
					pageIndex = 3;
				} else if(carouselOne.x < -1100 && carouselOne.x > -1350){
					pageIndex = 3;
				} else if(carouselOne.x < -1350 && carouselOne.x > -1600){
					pageIndex = 3;
				} else if(carouselOne.x < -1600 && carouselOne.x > -1850){
					pageIndex = 3;
				} else if(carouselOne.x < -1850 && carouselOne.x > -2100){
					pageIndex = 3;
				} else if(carouselOne.x < -2100){
					pageIndex = 3;														
				}//check pages
				
				// idle is cleared when a touch starts, so only one snap happens per drag.
				if(!idle){				
					
					idle=true;						
					slide(pageIndex);							
					
											
					// The sprite is synced to the dragged position, so the carousel follows it
					// from there rather than from a stale spot.
					sprite.b(carouselOne.x, carouselOne.y);
					
				}//slide charge
			
			}//touch released
			
			carouselTwo.update();			
			carouselThree.update();
						
			backButton.update();
			// Pinned every frame at (50, 450) with baseY 70.
			backButton.setPosition(50,baseY+380);
						
			tweens.b();
			
			//slide carousel
			if(g.d.c()){slideRequested = true;}
			
		//gate off
		} else {
			
			//proceed with loading, then do second part render
			if(GameAssets.INSTANCE.getManager().a()){				
			
				//get assets
				GameAssets.INSTANCE.fetchWorldSelect();
			
				loaded = true;
				
				font = GameAssets.INSTANCE.screenAssets.defaultFont;
				
				//world preview images
				worldBackRegion = GameAssets.INSTANCE.worldBackRegion;
				world1PreRegion = GameAssets.INSTANCE.world1PreRegion;
				world2PreRegion = GameAssets.INSTANCE.world2PreRegion;				
				world3PreRegion = GameAssets.INSTANCE.world3PreRegion;							
				
				//world buttons
				levelOneRegion = GameAssets.INSTANCE.playRegion;
				levelTwoRegion = GameAssets.INSTANCE.worldBuyIconRegion;
				levelThreeRegion = GameAssets.INSTANCE.worldBuyIconRegion;
												
				backToMenu=false;
				
				carouselOne = new ImageButton(
					GameAssets.INSTANCE.worldButtonRegion,
					GameAssets.INSTANCE.worldButtonOnRegion,
					-100,-100,150,50,uiCamera
				);
				
				carouselTwo = new ImageButton(
					GameAssets.INSTANCE.worldButtonRegion,
					GameAssets.INSTANCE.worldButtonOnRegion,
					100,-100,150,50,uiCamera
				);
				
				carouselThree = new ImageButton(
					GameAssets.INSTANCE.worldButtonRegion,
					GameAssets.INSTANCE.worldButtonOnRegion,
					100,-100,150,50,uiCamera
				);			
				
				backButton = new ImageButton(
						GameAssets.INSTANCE.worldButtonRegion,
						GameAssets.INSTANCE.worldButtonOnRegion,
						100,-100,100,50,uiCamera
					);			
				
				// Starts off to the left at -400. The opening tween below moves it to 400 so world
				// one is centred.
				carouselOne.setPosition(-400,240);
				
				//TWEENS ON
				i.a(s.class, new SpriteAccessor());				
				tweens = new p();			
				
				//the sprite carries the carousel position for tweening
				sprite = new s(GameAssets.INSTANCE.hudAssets.coinRegion);
				sprite.b(carouselOne.x, baseY);
				
				//fling
				dragDelta = new k();
				dragOrigin = new k();
				
				//loading complete slide
				i.a(sprite, 50f).a(400f, 480f).a(o.A).a(tweens);
				pageIndex = 0;
						
				// Snapshot used for all affordability checks; charge() refreshes it after a
				// purchase.
				coinsAtOpen = settings.coins;			
							
			}//load checker
						
		}//end if loaded
		
	}//done update

	@Override
	public final void dispose() {
		
		GameAssets.INSTANCE.unloadWorldSelect();
		loadingTexture.d();
		
	}//done dispose		

}//done SelectScreen
