/*
 * Holds one shared AssetManager and copies the art, sound and music each screen needs into public
 * fields that other code reads directly. Each screen group follows the same cycle: a load method
 * queues files, often after putting an empty TextureAtlas in the field; once the manager from
 * getManager has finished loading, a fetch or finish method moves the objects into the fields; an
 * unload method removes and disposes them. init queues the files shared by the whole run, and
 * initHelpers builds the helper objects from them. loadWorld and loadMainScreen swap in a new
 * AssetManager, so any manager reference taken earlier goes stale.
 */
package com.lanbevio.game.assets;

import com.a.a.ac;
import com.a.a.ad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.util.registry.i;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Disposable;

/**
 * Being an AssetErrorListener lets init register this object on its manager, and Disposable is
 * what dispose implements.
 */
public class GameAssets implements AssetErrorListener, Disposable
{
	
	/**
	 * Used as the log tag in error.
	 */
	public static final String TAG = GameAssets.class.getName();

	/**
	 * The only instance, because the constructor is private; every caller shares these fields.
	 */
	public static final GameAssets INSTANCE = new GameAssets();
	
	
	//Zombie sprites
	
	public ac zombie1Anim;
	/**
	 * Each zombie atlas is replaced in finishWorld by the loaded atlas that backs the matching
	 * zombie anim field, and unloadWorld disposes it.
	 */
	TextureAtlas zombie1Atlas;
	public ac zombie2Anim;
	TextureAtlas zombie2Atlas;
	public ac zombie3Anim;
	TextureAtlas zombie3Atlas;
	public ac zombie4Anim;
	TextureAtlas zombie4Atlas;
	public ac zombie5Anim;
	TextureAtlas zombie5Atlas;
	public ac zombie6Anim;
	TextureAtlas zombie6Atlas;
	
	
	
	//Obstacle sprites
	
	
	public ac boxAnim;
	/**
	 * Obstacle and powerup atlases are loaded for every world, whatever the world or character.
	 */
	TextureAtlas boxAtlas;
	public ac rockAnim;
	TextureAtlas rockAtlas;
	public ac plantAnim;
	TextureAtlas plantAtlas;
	public ac powerupAnim;
	TextureAtlas powerupAtlas;
	
	
	
		
	//Bullet markers and effects
	
	
	public AtlasRegion[] regions=new AtlasRegion[11];
	/**
	 * Set per character in finishWorld. Characters 3 and 4 both use nbullet.pack, so they get the
	 * same bullet and hit regions.
	 */
	public TextureAtlas bulletAtlas;
	public TextureRegion bulletRegion;
	public TextureRegion bulletHitRegion;
	
	
	//Vehicle Sprites
	
	public ac carAnim;
	/**
	 * Vehicle atlases, loaded for every world and used to build carAnim, jeepAnim and truckAnim.
	 */
	TextureAtlas carAtlas;
	public ac jeepAnim;
	TextureAtlas jeepAtlas;
	public ac truckAnim;
	TextureAtlas truckAtlas;
	
	//Extras and Backgrounds
	
	TextureAtlas worldAtlas;
	/**
	 * mainScreenAtlas is filled by loadMainScreen, worldAtlas and extrasAtlas by finishWorld, and
	 * worldSelectAtlas by fetchWorldSelect.
	 */
	TextureAtlas mainScreenAtlas;
	TextureAtlas extrasAtlas;
	TextureAtlas worldSelectAtlas;
	/**
	 * These two regions are the "background" and "midground" regions of the current world's pack.
	 */
	public AtlasRegion backgroundRegion;
	public AtlasRegion backgroundNear;
	public AtlasRegion startScreenRegion;
	public AtlasRegion musicOnRegion;
	public AtlasRegion musicOffRegion;
	public AtlasRegion soundOffRegion;
	public AtlasRegion soundOnRegion;
	public AtlasRegion playOnRegion;
	public AtlasRegion playOffRegion;
	public AtlasRegion stopRegion;
	/**
	 * coinRegion comes from extras.pack in finishWorld. The other regions on this line come from
	 * mainscreen.pack in loadMainScreen.
	 */
	public AtlasRegion coinRegion,shopOnRegion,shopOffRegion,exitOnRegion,exitOffRegion,fbOnRegion,fbOffRegion,moreOnRegion,moreOffRegion,storyOnRegion,storyOffRegion,storyRegion,monkeyOnRegion,monkeyRegion,bunnyOnRegion,bunnyRegion,squirrelOnRegion,squirrelRegion;
	
	//World select sprites
	
	public AtlasRegion worldBackRegion,worldLayerRegion,world1PreRegion,world2PreRegion,world3PreRegion,worldButtonRegion,worldButtonOnRegion,playRegion,worldBuyIconRegion,backBtnRegion;
	
	//Sounds and Music
	
	public Music levelMusic,menuMusic;
	/**
	 * The names here do not always match the files: bossLoopSound is bull.ogg, powerDownSound is
	 * megaexpo.mp3, flyLoopSound is truck.ogg, shotSound1 is ak47.ogg, shotSound2 is sniper.mp3
	 * and shotSound3 is ninja.ogg.
	 */
	public Sound shotSound1,boxBreakSound,bossLoopSound,coinSound,gameOverSound,jumpSound,powerDownSound,shotSound3,powerupSound,shotSound2,flyLoopSound,enemySpawnSound,zombieDieSound;
	
	//Shop sprites and backgrounds
	
	TextureAtlas shopAtlas;
	/**
	 * Filled by fetchShop from shop.pack. buttonDown and buttonUp are the "wbthon" and "wbth"
	 * regions, iconLocked is "buyicon", iconSelected is "wplay" and iconOwned is "wplayi".
	 */
	public AtlasRegion shopBackground,buttonDown,buttonUp,iconSelected,iconOwned,backArrow,iconLocked;
	
	//Character type sprites
	
	public AtlasRegion character1,character2,character3,character4;

	//TextureRegions for hud elements
	
	public AtlasRegion fuelBar,upOffRegion,upOnRegion,shootOnRegion,shootOffRegion;
	
	
	//Character type animations
	
	public ac characterAnim;
	/**
	 * Holds the atlas of the character chosen in loadWorld; finishWorld replaces it with the
	 * loaded one.
	 */
	TextureAtlas characterAtlas;
	
	
	
	/**
	 * The current manager. It starts as the one passed to init, and loadWorld and loadMainScreen
	 * each replace it with a new one.
	 */
	private AssetManager assetManager;
	

	
	/**
	 * Built only by initHelpers; dispose reads fonts from screenAssets, so initHelpers must have
	 * run before dispose.
	 */
	public ScreenAssets screenAssets;
	public HudAssets hudAssets;
	public SoundAssets soundAssets;
	
	GameSettings settings=GameSettings.INSTANCE;
	
	
	private GameAssets(){}
	
	
	/**
	 * Only queues the three shared files and returns without waiting. initHelpers can read
	 * gui.pack and items.pack only after this manager has finished loading them.
	 */
	public final void init(AssetManager assetManager){
		this.assetManager=assetManager;
		this.assetManager.setErrorListener(this);
		this.assetManager.load("images/gui.pack", TextureAtlas.class);
		this.assetManager.load("images/items.pack", TextureAtlas.class);
		this.assetManager.load("sounds/click.mp3", Sound.class);
	}
	
	/**
	 * Errors reported here are logged with their cause; the file stays absent, so a later get for
	 * it still throws.
	 */
	@Override
	public void error(AssetDescriptor asset, Throwable throwable){
		Gdx.app.a(TAG, "Couldn't load asset '" + asset.fileName + "': " + throwable);
	}
	
	//Queues the map for loading; returns the map last obtained through getMap
	public final TiledMap loadMap(String mapPath){
		// The loader is set on whichever manager is current at call time. loadWorld and
		// loadMainScreen replace the manager, so setting it on every call keeps it registered on
		// the new one.
		assetManager.setLoader(TiledMap.class, new i(new InternalFileHandleResolver()));
		// The map is queued, not loaded; getMap can fetch it only after the manager has finished
		// loading.
		assetManager.load(mapPath, TiledMap.class);
		return currentMap;

	}

	/**
	 * Null until getMap has succeeded once.
	 */
	TiledMap currentMap;
	
	public final TiledMap getMap(String mapPath){
		// AssetManager.get throws if the path is not loaded yet. A successful call also sets the
		// value that the next loadMap returns.
		currentMap=assetManager.get(mapPath);
		return currentMap;
	}
	
	public final void loadWorldSelect(){
		// Placeholder until fetchWorldSelect replaces it with the loaded atlas.
		worldSelectAtlas=new TextureAtlas();
		assetManager.load("images/worldselect.pack",TextureAtlas.class);
	}
	
	/**
	 * world must be 1 to 3 and character 1 to 4. Any other value queues no world or character
	 * files, and the matching fetch and unload calls then have nothing to work with. The same pair
	 * must be passed to finishWorld and unloadWorld.
	 */
	public final void loadWorld(int world,int character)
	{
		
		// From here on getManager returns a fresh manager. The earlier one, from loadMainScreen
		// or the last loadWorld, has had its files unloaded and is disposed. The error listener
		// from init is not attached to this manager.
		assetManager.dispose();
		assetManager=new AssetManager();
		
		//Music and sound effects
		
		
		assetManager.load("music/game.mp3", Music.class);
		// Every world queues the same sound set; finishWorld reads these back by the same paths.
		assetManager.load("sounds/ak47.ogg",Sound.class);
		assetManager.load("sounds/box.wav",Sound.class);
		assetManager.load("sounds/car.ogg",Sound.class);
		assetManager.load("sounds/coin.ogg",Sound.class);
		assetManager.load("sounds/gameover.ogg",Sound.class);
		assetManager.load("sounds/jump.wav",Sound.class);
		assetManager.load("sounds/bull.ogg",Sound.class);
		assetManager.load("sounds/megaexpo.mp3",Sound.class);
		assetManager.load("sounds/ninja.ogg",Sound.class);
		assetManager.load("sounds/powerup.ogg",Sound.class);
		assetManager.load("sounds/sniper.mp3",Sound.class);
		assetManager.load("sounds/truck.ogg",Sound.class);
		assetManager.load("sounds/zombie.ogg",Sound.class);
		assetManager.load("sounds/zombiedie.ogg",Sound.class);
		// Each empty atlas created here is replaced by the loaded one in finishWorld.
		carAtlas=new TextureAtlas();
		assetManager.load("images/car.atlas", TextureAtlas.class);
		jeepAtlas=new TextureAtlas();
		assetManager.load("images/jeep.atlas", TextureAtlas.class);
		truckAtlas=new TextureAtlas();
		assetManager.load("images/truck.atlas", TextureAtlas.class);
		boxAtlas=new TextureAtlas();
		assetManager.load("images/boxex.atlas", TextureAtlas.class);
		rockAtlas=new TextureAtlas();
		assetManager.load("images/rock.atlas", TextureAtlas.class);
		plantAtlas=new TextureAtlas();
		assetManager.load("images/plant.atlas", TextureAtlas.class);
		extrasAtlas=new TextureAtlas();
		assetManager.load("images/extras.pack", TextureAtlas.class);
		powerupAtlas=new TextureAtlas();
		assetManager.load("images/powerup.atlas", TextureAtlas.class);
		
		// Character picks the atlas and bullet pack: 1 is blackman with bbullet, 2 is sniper with
		// sbullet, 3 is ninja with nbullet, and 4 is girl, also with nbullet.
		switch(character){
		case 1:
			characterAtlas=new TextureAtlas();
			assetManager.load("images/blackman.atlas", TextureAtlas.class);
			bulletAtlas=new TextureAtlas();
			assetManager.load("images/bbullet.pack", TextureAtlas.class);
			
            break;
		case 2:
			characterAtlas=new TextureAtlas();
			assetManager.load("images/sniper.atlas", TextureAtlas.class);
			bulletAtlas=new TextureAtlas();
			assetManager.load("images/sbullet.pack", TextureAtlas.class);
			
            break;
		case 3:
			characterAtlas=new TextureAtlas();
			assetManager.load("images/ninja.atlas", TextureAtlas.class);
			bulletAtlas=new TextureAtlas();
			assetManager.load("images/nbullet.pack", TextureAtlas.class);
			
            break;
		case 4:
			characterAtlas=new TextureAtlas();
			assetManager.load("images/girl.atlas", TextureAtlas.class);
			bulletAtlas=new TextureAtlas();
			assetManager.load("images/nbullet.pack", TextureAtlas.class);
			
            break;
	}

		// World picks the background pack and six zombie atlases. For example, world 2 queues
		// worldtwo.pack, z7, z8 and z9 for the first three slots and reuses z4, z5 and z6 from
		// world 1, while world 3 queues z7 through z12.
		switch(world){

		case 1:

			worldAtlas=new TextureAtlas();
			assetManager.load("images/worldone.pack", TextureAtlas.class);
			zombie1Atlas=new TextureAtlas();
			assetManager.load("images/z1.atlas", TextureAtlas.class);
			zombie2Atlas=new TextureAtlas();
			assetManager.load("images/z2.atlas", TextureAtlas.class);
			zombie3Atlas=new TextureAtlas();
			assetManager.load("images/z3.atlas", TextureAtlas.class);
			zombie4Atlas=new TextureAtlas();
			assetManager.load("images/z4.atlas", TextureAtlas.class);
			zombie5Atlas=new TextureAtlas();
			assetManager.load("images/z5.atlas", TextureAtlas.class);
			zombie6Atlas=new TextureAtlas();
			assetManager.load("images/z6.atlas", TextureAtlas.class);
			break;
		case 2:

			worldAtlas=new TextureAtlas();
			assetManager.load("images/worldtwo.pack", TextureAtlas.class);
			zombie1Atlas=new TextureAtlas();
			assetManager.load("images/z7.atlas", TextureAtlas.class);
			zombie2Atlas=new TextureAtlas();
			assetManager.load("images/z8.atlas", TextureAtlas.class);
			zombie3Atlas=new TextureAtlas();
			assetManager.load("images/z9.atlas", TextureAtlas.class);
			zombie4Atlas=new TextureAtlas();
			assetManager.load("images/z4.atlas", TextureAtlas.class);
			zombie5Atlas=new TextureAtlas();
			assetManager.load("images/z5.atlas", TextureAtlas.class);
			zombie6Atlas=new TextureAtlas();
			assetManager.load("images/z6.atlas", TextureAtlas.class);
			break;
		case 3:

			worldAtlas=new TextureAtlas();
			assetManager.load("images/worldthree.pack", TextureAtlas.class);
			zombie1Atlas=new TextureAtlas();
			assetManager.load("images/z7.atlas", TextureAtlas.class);
			zombie2Atlas=new TextureAtlas();
			assetManager.load("images/z8.atlas", TextureAtlas.class);
			zombie3Atlas=new TextureAtlas();
			assetManager.load("images/z9.atlas", TextureAtlas.class);
			zombie4Atlas=new TextureAtlas();
			assetManager.load("images/z10.atlas", TextureAtlas.class);
			zombie5Atlas=new TextureAtlas();
			assetManager.load("images/z11.atlas", TextureAtlas.class);
			zombie6Atlas=new TextureAtlas();
			assetManager.load("images/z12.atlas", TextureAtlas.class);
			break;

		}
		
	}
	public final void fetchWorldSelect(){
		
		// Each findRegion returns null for a name missing from the pack, so a misspelled region
		// name shows up later as a null field, not here.
		worldSelectAtlas=assetManager.get("images/worldselect.pack");
		worldBackRegion=worldSelectAtlas.findRegion("worldback");
		worldLayerRegion=worldSelectAtlas.findRegion("worldlayer");
		world1PreRegion=worldSelectAtlas.findRegion("w1pre");
		world2PreRegion=worldSelectAtlas.findRegion("w2pre");
		world3PreRegion=worldSelectAtlas.findRegion("w3pre");
		worldButtonRegion=worldSelectAtlas.findRegion("wbth");
		worldButtonOnRegion=worldSelectAtlas.findRegion("wbthon");
		playRegion=worldSelectAtlas.findRegion("wplay");
		worldBuyIconRegion=worldSelectAtlas.findRegion("buyicon");
		backBtnRegion=worldSelectAtlas.findRegion("wback");
		
	}
	
	/**
	 * Must be called with the same world and character as loadWorld, after the manager has
	 * finished loading. get throws for any file that was not queued.
	 */
	public final void finishWorld(int world,int character)
	{
		
		// Each get must name a file queued by loadWorld on this same manager, which is the one
		// loadWorld created.
		levelMusic=assetManager.get("music/game.mp3",Music.class);
		
		
		shotSound1=assetManager.get("sounds/ak47.ogg",Sound.class);
		boxBreakSound=assetManager.get("sounds/box.wav",Sound.class);
		bossLoopSound=assetManager.get("sounds/bull.ogg",Sound.class);
		coinSound=assetManager.get("sounds/coin.ogg",Sound.class);
		gameOverSound=assetManager.get("sounds/gameover.ogg",Sound.class);
		jumpSound=assetManager.get("sounds/jump.wav",Sound.class);
		powerDownSound=assetManager.get("sounds/megaexpo.mp3",Sound.class);
		shotSound3=assetManager.get("sounds/ninja.ogg",Sound.class);
		powerupSound=assetManager.get("sounds/powerup.ogg",Sound.class);
		shotSound2=assetManager.get("sounds/sniper.mp3",Sound.class);
		flyLoopSound=assetManager.get("sounds/truck.ogg",Sound.class);
		enemySpawnSound=assetManager.get("sounds/zombie.ogg",Sound.class);
		zombieDieSound=assetManager.get("sounds/zombiedie.ogg",Sound.class);
		
		
		// HUD regions come from extras.pack, which every world loads.
		extrasAtlas=assetManager.get("images/extras.pack");
		
		fuelBar=extrasAtlas.findRegion("hbar");
		coinRegion=extrasAtlas.findRegion("coin");
		upOffRegion=extrasAtlas.findRegion("upoff");
		upOnRegion=extrasAtlas.findRegion("upon");

		shootOnRegion=extrasAtlas.findRegion("shooton");
		shootOffRegion=extrasAtlas.findRegion("shootoff");
		
		carAtlas=assetManager.get("images/car.atlas");
		// Each shared atlas goes through the same three steps: an ad is made over the loaded
		// atlas, a is called with a float, then a is called with the matching JSON handle and its
		// result goes into the anim field. The floats are 0.3 for car, jeep, box and plant, 0.25
		// for truck, 0.4 for rock and 0.5 for powerup.
		ad carBuilder=new ad(carAtlas);
		carBuilder.a(0.3f);
		// The JSON is opened straight from internal files, not through the manager, so unloadWorld
		// has nothing to unload for it.
		carAnim=carBuilder.a(Gdx.files.internal("images/car.json"));
		
		jeepAtlas=assetManager.get("images/jeep.atlas");
		ad jeepBuilder=new ad(jeepAtlas);
		jeepBuilder.a(0.3f);
		jeepAnim=jeepBuilder.a(Gdx.files.internal("images/jeep.json"));
		
		truckAtlas=assetManager.get("images/truck.atlas");
		ad truckBuilder=new ad(truckAtlas);
		truckBuilder.a(0.25f);
		truckAnim=truckBuilder.a(Gdx.files.internal("images/truck.json"));
		
		boxAtlas=assetManager.get("images/boxex.atlas");
		ad boxBuilder=new ad(boxAtlas);
		boxBuilder.a(0.3f);
		boxAnim=boxBuilder.a(Gdx.files.internal("images/boxex.json"));
		
		rockAtlas=assetManager.get("images/rock.atlas");
		ad rockBuilder=new ad(rockAtlas);
		rockBuilder.a(0.4f);
		rockAnim=rockBuilder.a(Gdx.files.internal("images/rock.json"));
		
		plantAtlas=assetManager.get("images/plant.atlas");
		ad plantBuilder=new ad(plantAtlas);
		plantBuilder.a(0.3f);
		plantAnim=plantBuilder.a(Gdx.files.internal("images/plant.json"));
		
		powerupAtlas=assetManager.get("images/powerup.atlas");
		ad powerupBuilder=new ad(powerupAtlas);
		powerupBuilder.a(0.5f);
		powerupAnim=powerupBuilder.a(Gdx.files.internal("images/powerup.json"));
		
		
		
		// Must match the character passed to loadWorld, or get throws for a pack that was never
		// queued. The floats differ per character: 0.25, 0.25, 0.17 and 0.2 for cases 1 to 4.
		switch(character){
		case 1:
			characterAtlas=assetManager.get("images/blackman.atlas");
			ad characterBuilder=new ad(characterAtlas);
			characterBuilder.a(0.25f);
			characterAnim=characterBuilder.a(Gdx.files.internal("images/blackman.json"));
			bulletAtlas=assetManager.get("images/bbullet.pack");
			// The region names follow the bullet pack's prefix, so for character 2 they are
			// "sbullet" and "sbullethit".
			bulletRegion=bulletAtlas.findRegion("bbullet");
			bulletHitRegion=bulletAtlas.findRegion("bbullethit");
            break;
		case 2:
			characterAtlas=assetManager.get("images/sniper.atlas");
			characterBuilder=new ad(characterAtlas);
			characterBuilder.a(0.25f);
			characterAnim=characterBuilder.a(Gdx.files.internal("images/sniper.json"));
			bulletAtlas=assetManager.get("images/sbullet.pack");
			bulletRegion=bulletAtlas.findRegion("sbullet");
			bulletHitRegion=bulletAtlas.findRegion("sbullethit");
            break;
		case 3:
			characterAtlas=assetManager.get("images/ninja.atlas");
			characterBuilder=new ad(characterAtlas);
			characterBuilder.a(0.17f);
			characterAnim=characterBuilder.a(Gdx.files.internal("images/ninja.json"));
			bulletAtlas=assetManager.get("images/nbullet.pack");
			bulletRegion=bulletAtlas.findRegion("nbullet");
			bulletHitRegion=bulletAtlas.findRegion("nbullethit");
            break;
		case 4:
			characterAtlas=assetManager.get("images/girl.atlas");
			characterBuilder=new ad(characterAtlas);
			characterBuilder.a(0.2f);
			characterAnim=characterBuilder.a(Gdx.files.internal("images/girl.json"));
			bulletAtlas=assetManager.get("images/nbullet.pack");
			bulletRegion=bulletAtlas.findRegion("nbullet");
			bulletHitRegion=bulletAtlas.findRegion("nbullethit");
            break;
		}
				
		
				// All cases share one switch scope, so each builder variable needs a name that is
				// unique across the cases.
				switch(world){
		
				// All three worlds use the region names "background" and "midground" in their own
				// pack, and every zombie gets the float 0.125.
				case 1:
		
					// The world pack must be one that loadWorld queued for this world number.
					worldAtlas=assetManager.get("images/worldone.pack");
					backgroundRegion=worldAtlas.findRegion("background");
					backgroundNear=worldAtlas.findRegion("midground");
					zombie1Atlas=assetManager.get("images/z1.atlas");
					ad zombie1Builder=new ad(zombie1Atlas);
					zombie1Builder.a(0.125f);
					zombie1Anim=zombie1Builder.a(Gdx.files.internal("images/z1.json"));
					zombie2Atlas=assetManager.get("images/z2.atlas");
					ad zombie2Builder=new ad(zombie2Atlas);
					zombie2Builder.a(0.125f);
					zombie2Anim=zombie2Builder.a(Gdx.files.internal("images/z2.json"));
					zombie3Atlas=assetManager.get("images/z3.atlas");
					ad zombie3Builder=new ad(zombie3Atlas);
					zombie3Builder.a(0.125f);
					zombie3Anim=zombie3Builder.a(Gdx.files.internal("images/z3.json"));
					zombie4Atlas=assetManager.get("images/z4.atlas");
					ad zombie4Builder=new ad(zombie4Atlas);
					zombie4Builder.a(0.125f);
					zombie4Anim=zombie4Builder.a(Gdx.files.internal("images/z4.json"));
					zombie5Atlas=assetManager.get("images/z5.atlas");
					ad zombie5Builder=new ad(zombie5Atlas);
					zombie5Builder.a(0.125f);
					zombie5Anim=zombie5Builder.a(Gdx.files.internal("images/z5.json"));
					zombie6Atlas=assetManager.get("images/z6.atlas");
					ad zombie6Builder=new ad(zombie6Atlas);
					zombie6Builder.a(0.125f);
					zombie6Anim=zombie6Builder.a(Gdx.files.internal("images/z6.json"));
					
					break;
				case 2:
		
					worldAtlas=assetManager.get("images/worldtwo.pack");
					backgroundRegion=worldAtlas.findRegion("background");
					backgroundNear=worldAtlas.findRegion("midground");
					// In world 2 the first three zombie slots take z7, z8 and z9, each with the
					// JSON of the same name.
					zombie1Atlas=assetManager.get("images/z7.atlas");
					ad world2Zombie1Builder=new ad(zombie1Atlas);
					world2Zombie1Builder.a(0.125f);
					zombie1Anim=world2Zombie1Builder.a(Gdx.files.internal("images/z7.json"));
					zombie2Atlas=assetManager.get("images/z8.atlas");
					ad world2Zombie2Builder=new ad(zombie2Atlas);
					world2Zombie2Builder.a(0.125f);
					zombie2Anim=world2Zombie2Builder.a(Gdx.files.internal("images/z8.json"));
					zombie3Atlas=assetManager.get("images/z9.atlas");
					ad world2Zombie3Builder=new ad(zombie3Atlas);
					world2Zombie3Builder.a(0.125f);
					zombie3Anim=world2Zombie3Builder.a(Gdx.files.internal("images/z9.json"));
					// Slots 4 to 6 of world 2 reuse world 1's z4, z5 and z6 files.
					zombie4Atlas=assetManager.get("images/z4.atlas");
					ad world2Zombie4Builder=new ad(zombie4Atlas);
					world2Zombie4Builder.a(0.125f);
					zombie4Anim=world2Zombie4Builder.a(Gdx.files.internal("images/z4.json"));
					zombie5Atlas=assetManager.get("images/z5.atlas");
					ad world2Zombie5Builder=new ad(zombie5Atlas);
					world2Zombie5Builder.a(0.125f);
					zombie5Anim=world2Zombie5Builder.a(Gdx.files.internal("images/z5.json"));
					zombie6Atlas=assetManager.get("images/z6.atlas");
					ad world2Zombie6Builder=new ad(zombie6Atlas);
					world2Zombie6Builder.a(0.125f);
					zombie6Anim=world2Zombie6Builder.a(Gdx.files.internal("images/z6.json"));
					
					break;
				case 3:
		
					worldAtlas=assetManager.get("images/worldthree.pack");
					backgroundRegion=worldAtlas.findRegion("background");
					backgroundNear=worldAtlas.findRegion("midground");
					// World 3 shares z7 to z9 with world 2 and adds z10 to z12 for slots 4 to 6.
					zombie1Atlas=assetManager.get("images/z7.atlas");
					ad world3Zombie1Builder=new ad(zombie1Atlas);
					world3Zombie1Builder.a(0.125f);
					zombie1Anim=world3Zombie1Builder.a(Gdx.files.internal("images/z7.json"));
					zombie2Atlas=assetManager.get("images/z8.atlas");
					ad world3Zombie2Builder=new ad(zombie2Atlas);
					world3Zombie2Builder.a(0.125f);
					zombie2Anim=world3Zombie2Builder.a(Gdx.files.internal("images/z8.json"));
					zombie3Atlas=assetManager.get("images/z9.atlas");
					ad world3Zombie3Builder=new ad(zombie3Atlas);
					world3Zombie3Builder.a(0.125f);
					zombie3Anim=world3Zombie3Builder.a(Gdx.files.internal("images/z9.json"));
					zombie4Atlas=assetManager.get("images/z10.atlas");
					ad world3Zombie4Builder=new ad(zombie4Atlas);
					world3Zombie4Builder.a(0.125f);
					zombie4Anim=world3Zombie4Builder.a(Gdx.files.internal("images/z10.json"));
					zombie5Atlas=assetManager.get("images/z11.atlas");
					ad world3Zombie5Builder=new ad(zombie5Atlas);
					world3Zombie5Builder.a(0.125f);
					zombie5Anim=world3Zombie5Builder.a(Gdx.files.internal("images/z11.json"));
					zombie6Atlas=assetManager.get("images/z12.atlas");
					ad world3Zombie6Builder=new ad(zombie6Atlas);
					world3Zombie6Builder.a(0.125f);
					zombie6Anim=world3Zombie6Builder.a(Gdx.files.internal("images/z12.json"));
					
					break;
		
				}
		
	}
	
	

	public final void unloadWorldSelect(){
		
		// Removes the pack from the manager, then disposes the atlas held in the field.
		assetManager.unload("images/worldselect.pack");
		worldSelectAtlas.dispose();
	}
	public final void unloadWorld(int world,int character){
		// Must receive the same world and character as loadWorld and finishWorld, and run on the
		// manager loadWorld created; unload on a path that manager never held throws.
		assetManager.unload("music/game.mp3");
		assetManager.unload("images/car.atlas");
		assetManager.unload("images/jeep.atlas");
		assetManager.unload("images/truck.atlas");
		assetManager.unload("images/boxex.atlas");
		assetManager.unload("images/rock.atlas");
		assetManager.unload("images/plant.atlas");
		assetManager.unload("images/extras.pack");
		assetManager.unload("images/powerup.atlas");
		assetManager.unload("sounds/ak47.ogg");
		assetManager.unload("sounds/box.wav");
		assetManager.unload("sounds/car.ogg");
		assetManager.unload("sounds/coin.ogg");
		assetManager.unload("sounds/gameover.ogg");
		assetManager.unload("sounds/jump.wav");
		assetManager.unload("sounds/bull.ogg");
		assetManager.unload("sounds/megaexpo.mp3");
		assetManager.unload("sounds/ninja.ogg");
		assetManager.unload("sounds/powerup.ogg");
		assetManager.unload("sounds/sniper.mp3");
		assetManager.unload("sounds/truck.ogg");
		assetManager.unload("sounds/zombie.ogg");
		assetManager.unload("sounds/zombiedie.ogg");
		
		// After the unload calls above, the objects still held in the fields are disposed as well.
		shotSound1.dispose();
		boxBreakSound.dispose();
		bossLoopSound.dispose();
		coinSound.dispose();
		gameOverSound.dispose();
		jumpSound.dispose();
		powerDownSound.dispose();
		shotSound3.dispose();
		powerupSound.dispose();
		shotSound2.dispose();
		flyLoopSound.dispose();
		enemySpawnSound.dispose();
		zombieDieSound.dispose();
		extrasAtlas.dispose();
		plantAtlas.dispose();
		carAtlas.dispose();
		
		truckAtlas.dispose();
		jeepAtlas.dispose();
		powerupAtlas.dispose();
		
		
		boxAtlas.dispose();
		rockAtlas.dispose();
				
		
		
		// Unloads the same character files that loadWorld queued for this number; for cases 3 and
		// 4 that includes the shared nbullet.pack.
		switch(character){
		case 1:
			assetManager.unload("images/blackman.atlas");
			assetManager.unload("images/bbullet.pack");
			characterAtlas.dispose();
			bulletAtlas.dispose();
            break;
		case 2:
			assetManager.unload("images/sniper.atlas");
			assetManager.unload("images/sbullet.pack");
			bulletAtlas.dispose();
			characterAtlas.dispose();
            break;
		case 3:
			assetManager.unload("images/ninja.atlas");
			assetManager.unload("images/nbullet.pack");
			bulletAtlas.dispose();
			characterAtlas.dispose();
            break;
		case 4:
			assetManager.unload("images/girl.atlas");
			assetManager.unload("images/nbullet.pack");
			bulletAtlas.dispose();
			characterAtlas.dispose();
            break;
		}
		
		// Unloads the world pack and the six zombie atlases that loadWorld queued for this world.
		switch(world){
		
		case 1:
					
			// World 1 disposes worldAtlas together with the zombie atlases.
			assetManager.unload("images/worldone.pack");
			assetManager.unload("images/z1.atlas");
			assetManager.unload("images/z2.atlas");
			assetManager.unload("images/z3.atlas");
			assetManager.unload("images/z4.atlas");
			assetManager.unload("images/z5.atlas");
			assetManager.unload("images/z6.atlas");
			
			worldAtlas.dispose();
			zombie1Atlas.dispose();
			zombie2Atlas.dispose();
			zombie3Atlas.dispose();
			zombie4Atlas.dispose();
			zombie5Atlas.dispose();
			zombie6Atlas.dispose();
			break;
		case 2:
					
			// The same six zombie files as loadWorld's case 2, in a different order; the order of
			// unload calls does not matter to the manager.
			assetManager.unload("images/worldtwo.pack");
			assetManager.unload("images/z4.atlas");
			assetManager.unload("images/z9.atlas");
			assetManager.unload("images/z8.atlas");
			assetManager.unload("images/z7.atlas");
			assetManager.unload("images/z5.atlas");
			assetManager.unload("images/z6.atlas");
			
			zombie1Atlas.dispose();
			zombie2Atlas.dispose();
			zombie3Atlas.dispose();
			zombie4Atlas.dispose();
			zombie5Atlas.dispose();
			zombie6Atlas.dispose();
			break;
		case 3:
					
			// World 3's set is worldthree.pack plus z7 to z12.
			assetManager.unload("images/worldthree.pack");
			assetManager.unload("images/z8.atlas");
			assetManager.unload("images/z7.atlas");
			assetManager.unload("images/z9.atlas");
			assetManager.unload("images/z10.atlas");
			assetManager.unload("images/z11.atlas");
			assetManager.unload("images/z12.atlas");
			
			zombie1Atlas.dispose();
			zombie2Atlas.dispose();
			zombie3Atlas.dispose();
			zombie4Atlas.dispose();
			zombie5Atlas.dispose();
			zombie6Atlas.dispose();
			break;
		
		}
		
		
	}
	
	public final void unloadMap(String fileLocation){
		// The path must be the same string passed to loadMap.
		assetManager.unload(fileLocation);
	}
	
	@Override
	public final void dispose(){
		// Disposing the manager releases everything it still holds. The three fonts are then
		// disposed separately through screenAssets.
		assetManager.dispose();
		screenAssets.font.dispose();
		screenAssets.defaultFont.dispose();
		screenAssets.loadingFont.dispose();
	}
	
	public final void loadShop(){
		// Placeholder until fetchShop puts the loaded atlas here.
		shopAtlas=new TextureAtlas();
		assetManager.load("images/shop.pack",TextureAtlas.class);
	}
	public final void fetchShop(){
		// Some region names match those in worldselect.pack but are looked up in shop.pack. The
		// four character regions follow the character order used by loadWorld.
		shopAtlas=assetManager.get("images/shop.pack");
		shopBackground=shopAtlas.findRegion("shopback");
		buttonDown=shopAtlas.findRegion("wbthon");
		buttonUp=shopAtlas.findRegion("wbth");
		iconLocked=shopAtlas.findRegion("buyicon");
		iconSelected=shopAtlas.findRegion("wplay");
		iconOwned=shopAtlas.findRegion("wplayi");
		backArrow=shopAtlas.findRegion("wback");
		character1=shopAtlas.findRegion("blackman");
		character2=shopAtlas.findRegion("sniper");
		character3=shopAtlas.findRegion("ninja");
		character4=shopAtlas.findRegion("girl");
		
	}
	public final void unloadShop(){
		// Removes shop.pack from the manager and disposes the field's atlas.
		assetManager.unload("images/shop.pack");
		shopAtlas.dispose();
	}

	
	public final void loadMainScreen()
	{
		// Runs first against the current manager, so any menu music and mainscreen.pack it holds
		// are removed before the manager may be replaced below.
		unloadMainScreen();
		
		// The manager from init keeps gui.pack, items.pack and click.mp3 for the whole run; any
		// later one holds nothing still in use once unloadMainScreen has run, and is disposed.
		if(!assetManager.containsAsset("images/gui.pack")){
			assetManager.dispose();
		}
		// The new manager holds the menu music and mainscreen.pack, so unloadMainScreen finds
		// both there.
		assetManager=new AssetManager();
		// finishLoading blocks until the queue is empty, so menuMusic is ready as soon as this
		// method returns.
		assetManager.load("music/menu.mp3",Music.class);
		assetManager.finishLoading();
		menuMusic=assetManager.get("music/menu.mp3",Music.class);
		
		mainScreenAtlas=new TextureAtlas();
		// Loaded the same blocking way, so the region lookups below can run at once.
		assetManager.load("images/mainscreen.pack", TextureAtlas.class);
		assetManager.finishLoading();
		mainScreenAtlas=assetManager.get("images/mainscreen.pack");
		// Every region on the main screen comes from this one pack and is looked up by a fixed
		// name.
		startScreenRegion=mainScreenAtlas.findRegion("startscreen");
		musicOnRegion=mainScreenAtlas.findRegion("musicon");
		musicOffRegion=mainScreenAtlas.findRegion("musicoff");
		soundOffRegion=mainScreenAtlas.findRegion("soundoff");
		soundOnRegion=mainScreenAtlas.findRegion("soundon");
		playOffRegion=mainScreenAtlas.findRegion("playoff");
		playOnRegion=mainScreenAtlas.findRegion("playon");
		stopRegion=mainScreenAtlas.findRegion("stop");
		shopOffRegion=mainScreenAtlas.findRegion("shopoff");
		shopOnRegion=mainScreenAtlas.findRegion("shopon");
		exitOffRegion=mainScreenAtlas.findRegion("exitoff");
		exitOnRegion=mainScreenAtlas.findRegion("exiton");
		fbOffRegion=mainScreenAtlas.findRegion("fboff");
		fbOnRegion=mainScreenAtlas.findRegion("fbon");
		moreOffRegion=mainScreenAtlas.findRegion("moreoff");
		moreOnRegion=mainScreenAtlas.findRegion("moreon");
		
		storyOffRegion=mainScreenAtlas.findRegion("storyoff");
		storyOnRegion=mainScreenAtlas.findRegion("storyon");
		storyRegion=mainScreenAtlas.findRegion("story");
		monkeyOnRegion=mainScreenAtlas.findRegion("monkeyon");
		monkeyRegion=mainScreenAtlas.findRegion("monkey");
		bunnyOnRegion=mainScreenAtlas.findRegion("bunnyon");
		bunnyRegion=mainScreenAtlas.findRegion("bunny");
		squirrelOnRegion=mainScreenAtlas.findRegion("squirrelon");
		squirrelRegion=mainScreenAtlas.findRegion("squirrel");
		
		
	}
	
	
	public final void unloadMainScreen()
	{
		// The containsAsset checks let this run safely before the first loadMainScreen, when
		// nothing is loaded yet.
		if(assetManager.containsAsset("images/mainscreen.pack")){
			assetManager.unload("images/mainscreen.pack");
		}
		if(startScreenRegion!=null){
			// Disposes the texture behind the start screen region, then clears the field so a
			// second call skips this step.
			startScreenRegion.getTexture().dispose();
			startScreenRegion=null;
		}
		if(assetManager.containsAsset("music/menu.mp3")){
				
		assetManager.unload("music/menu.mp3");
		// menuMusic is disposed only when the manager still held the music file.
		menuMusic.dispose();
		}
		
		// Null before the first loadMainScreen, so the null check avoids a NullPointerException on
		// the first call.
		if(mainScreenAtlas!=null)
			mainScreenAtlas.dispose();
		
		
		
	}

	public final AssetManager getManager()
	{
		// Returns whichever manager is current. Callers should fetch it again after loadWorld or
		// loadMainScreen, which replace it.
		return assetManager;
	}

	public final void initHelpers() 
	{
		// Reads gui.pack from the current manager, so this must run while the manager from init is
		// current and has finished loading; later managers do not hold gui.pack.
		hudAssets=new HudAssets(this, assetManager.get("images/gui.pack"));
		screenAssets=new ScreenAssets(this);
		soundAssets=new SoundAssets(this, assetManager);
		// Fills the static dialog regions from items.pack, which lives on the same manager as
		// gui.pack.
		Textures.Images.load(assetManager.get("images/items.pack"));
	}

	/**
	 * Art shared by the dialogs, which open both in the menu and in the level. Filled by initHelpers
	 * from images/items.pack, which the first manager keeps for the whole run.
	 */
	public static final class Textures {
		/**
		 * Static fields, so any code can reach them without going through INSTANCE.
		 */
		public static final class Images {
			public static AtlasRegion background, yesNormalRegion, yesHoverRegion, crossNormalRegion,
					crossHoverRegion, firstNormalRegion, firstHoverRegion, secondNormalRegion,
					secondHoverRegion, thirdNormalRegion, thirdHoverRegion;

			/**
			 * Pairs each normal region with its hover region; the hover name is the normal name
			 * plus "on", for example "yes" and "yeson". The panel region "panel" has no pair.
			 */
			static void load(TextureAtlas atlas) {
				background = atlas.findRegion("panel");
				yesNormalRegion = atlas.findRegion("yes");
				yesHoverRegion = atlas.findRegion("yeson");
				crossNormalRegion = atlas.findRegion("no");
				crossHoverRegion = atlas.findRegion("noon");
				firstNormalRegion = atlas.findRegion("first");
				firstHoverRegion = atlas.findRegion("firston");
				secondNormalRegion = atlas.findRegion("second");
				secondHoverRegion = atlas.findRegion("secondon");
				thirdNormalRegion = atlas.findRegion("third");
				thirdHoverRegion = atlas.findRegion("thirdon");
			}
		}
	}

	
}
