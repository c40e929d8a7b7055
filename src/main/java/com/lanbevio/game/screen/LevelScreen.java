/*
 * Runs one endless level in which the player body is pushed forward at a rising speed while the
 * camera follows it. The constructor picks eight level map paths and queues them, and update calls
 * initLevel every frame until GameAssets' manager a() returns true; initLevel then builds the
 * Box2D world, the player and two map slots, currentMap and ahead. Each slot's tile and object
 * layers become pending positions, which update turns into bodies, sprites and coins once they
 * come within spawnDistance of the camera and removes again once they fall despawnDistance behind
 * it. When a slot's crates are all gone, loadTileMap refills it with the next map from
 * chooseMapIndex and places it past the other slot, so the two slots leapfrog. Each update also
 * acts on what ContactTracker gathered (stomps, powerups, box hits, spikes, enemy contact, bullet
 * hits), while render draws the scene, HUD and banner, or the loading progress until initLevel has
 * finished.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.h;
import com.lanbevio.game.actor.Bullet;
import com.lanbevio.game.actor.Character;
import com.lanbevio.game.actor.Effect;
import com.lanbevio.game.actor.FallingCrate;
import com.lanbevio.game.actor.Hud;
import com.lanbevio.game.actor.Player;
import com.lanbevio.game.actor.Powerup;
import com.lanbevio.game.actor.SpawnBox;
import com.lanbevio.game.actor.Spike;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.pickup.Coin;
import com.lanbevio.game.world.ContactTracker;
import com.lanbevio.game.world.ScrollingBackground;
import com.lanbevio.game.world.ImageButton;
import com.lanbevio.game.world.InputController;
import com.lanbevio.game.world.Input;
import com.lanbevio.game.world.SceneManager;

public final class LevelScreen extends BaseScreen {
    /**
     * These statics are shared without a reference to the screen and keep their values between
     * runs. initLevel replaces playerRect and origin and resets distance and coinsCollected.
     */
    public static i playerRect;
    public static int coinsCollected;
    public static j origin;
    /**
     * Set each update to the player body's b().d cut to an int, so 12.7 becomes 12; initLevel sets
     * it to 0 first.
     */
    public static int distance;
    /**
     * Chooses the folder in every map path, e.g. worldIndex 2 and level 3 give
     * "levels/w2/level3.tmx", and is also passed to loadWorld, finishWorld and unloadWorld, so it
     * must not change while a screen is alive.
     */
    public static int worldIndex;
    /**
     * Grows by 0.0007 per update while no overlay is active and is capped at 4, so going from 2 to
     * 4 takes about 2858 updates; initLevel sets it back to 2, so a new run does not inherit the
     * last run's speed.
     */
    public static float scrollSpeed = 2.0F;
    ab leftIcon;
    ab rightIcon;
    /**
     * 0 allows the first jump, 1 the double jump, and at 2 jump does nothing.
     */
    public int jumpCount;
    /**
     * Built once in initLevel and reused for every ground tile of both slots; update only sets its
     * b_3 position before each world.a call, so all tile bodies share its other settings.
     */
    com.badlogic.gdx.physics.box2d.a_2 groundBodyDef;
    ChainShape groundChain;
    h groundFixtureDef;
    com.badlogic.gdx.physics.box2d.a_2 blockBodyDef;
    ChainShape blockChain;
    h blockFixtureDef;
    /**
     * Taken from the first map's ground layer f() and used for the grid lookups of both slots,
     * while coin and crate sizes use the per-slot currentTileSize and nextMapTileSize.
     */
    float tileSize;
    /**
     * Tile layers of slot 1; the next-prefixed ones belong to slot 2 and swapTileLayers re-reads
     * one side per call.
     */
    com.badlogic.gdx.d.b.d groundLayer;
    com.badlogic.gdx.d.b.d nextGroundLayer;
    com.badlogic.gdx.d.b.d treesLayer;
    com.badlogic.gdx.d.b.d nextTreesLayer;
    com.badlogic.gdx.d.b.d coinLayer;
    com.badlogic.gdx.d.b.d nextCoinLayer;
    com.badlogic.gdx.d.b.d boxLayer;
    public World world;
    /**
     * False until initLevel completes; render and update both pick their loading branch from it.
     */
    boolean loaded;
    boolean spikeHit;
    /**
     * Set every update from mapLoadCount, from 40 down to 15; it is the upper bound of the spawn
     * roll and what enemySpawnTimer is reset to after a random enemy appears.
     */
    int enemySpawnInterval;
    boolean bannerDone;
    /**
     * Only read by render, where a value above 5 makes the banner slide away.
     */
    int touchReleaseCount;
    /**
     * Shared countdown for both loop sounds; the loopSound block in update restarts it at
     * different values.
     */
    int loopSoundTimer;
    private com.badlogic.gdx.physics.box2d.c debugRenderer;
    ContactTracker contactTracker;
    private com.badlogic.gdx.graphics.h debugCamera;
    Player player;
    private com.badlogic.gdx.d.b.a_2 currentMap;
    private int currentMapWidth;
    private int currentMapHeight;
    private int currentTileSize;
    /**
     * Slot 2 map, placed right after currentMap in x; the fields with a next prefix hold its data.
     */
    private com.badlogic.gdx.d.b.a_2 ahead;
    com.badlogic.gdx.d.b.d nextBoxLayer;
    com.badlogic.gdx.d.b.e cell;
    /**
     * Set by the tile overload of collectMapObjects when slot 1 is scanned (secondHalfReady for
     * slot 2); render skips that slot's crates and trees until then, and update's reload checks
     * wait on it.
     */
    Boolean firstHalfReady;
    Boolean secondHalfReady;
    int currentMapSeed;
    int nextMapSeed;
    /**
     * Built only when hasBridge is true; update then moves it to the player's x every frame.
     */
    Body blockBodyRef;
    /**
     * Pixel width of the first map, width times tilewidth, e.g. 100 times 32 is 3200; update
     * refills slot 2 only once camera.a.a is past it.
     */
    int currentMapTotalWidth;
    /**
     * Counts map loads made by initLevel and loadTileMap; chooseMapIndex turns it into an index
     * into maps and update turns it into enemySpawnInterval.
     */
    public int mapLoadCount;
    o inputMultiplexer;
    int enemySpawnRoll;
    public boolean flying;
    /**
     * Drops by 2 per stomp or box hit while flying; the fuel bar in render draws it as a share of
     * the limit for the current weaponType.
     */
    float fuel;
    boolean fuelEmpty;
    /**
     * Weapon picked for the last collected powerup, from c.a with bounds 2 and 4.
     */
    int weaponRoll;
    int savedCoins;
    boolean enemyHit;
    /**
     * Collections come in pairs: the plain one belongs to slot 1 (currentMap) and the
     * next-prefixed one to slot 2 (ahead), so any change to one slot's handling must be mirrored
     * on the other.
     */
    private com.badlogic.gdx.utils.a_2 groundSprites;
    private com.badlogic.gdx.utils.a_2 treePositions;
    private com.badlogic.gdx.utils.a_2 nextTreePositions;
    private com.badlogic.gdx.utils.a_2 nextGroundTiles;
    private com.badlogic.gdx.utils.a_2 nextGroundSprites;
    private com.badlogic.gdx.utils.a_2 fallingCrates;
    private com.badlogic.gdx.utils.a_2 nextFallingCrates;
    /**
     * Pending spawn points in map pixels, tile centres written by collectMapObjects; update hands
     * each to b(i) once it has spawned.
     */
    private com.badlogic.gdx.utils.a_2 coinPositions;
    private com.badlogic.gdx.utils.a_2 nextCoinPositions;
    private com.badlogic.gdx.utils.a_2 boxPositions;
    private com.badlogic.gdx.utils.a_2 nextBoxPositions;
    private int nextMapWidth;
    private int nextMapTileSize;
    /**
     * Bullets created by shoot; update takes out those that are destroyed or more than 500 ahead
     * of camera.a.a.
     */
    com.badlogic.gdx.utils.a_2 bullets;
    private com.badlogic.gdx.utils.a_2 enemies;
    private com.badlogic.gdx.utils.a_2 spawnBoxes;
    private com.badlogic.gdx.utils.a_2 powerups;
    private com.badlogic.gdx.utils.a_2 spikes;
    private com.badlogic.gdx.utils.a_2 fireSprites;
    private com.badlogic.gdx.utils.a_2 enemySprites;
    private com.badlogic.gdx.utils.a_2 nextFireSprites;
    private com.badlogic.gdx.utils.a_2 nextEnemySprites;
    private com.badlogic.gdx.utils.a_2 treeSprites;
    private com.badlogic.gdx.utils.a_2 treeSpritePositions;
    private com.badlogic.gdx.utils.a_2 nextTreeSprites;
    private com.badlogic.gdx.utils.a_2 nextTreeSpritePositions;
    private com.badlogic.gdx.utils.a_2 fireSpots;
    private com.badlogic.gdx.utils.a_2 nextFireSpots;
    private com.badlogic.gdx.utils.a_2 enemySpots;
    private com.badlogic.gdx.utils.a_2 nextEnemySpots;
    private com.badlogic.gdx.utils.a_2 powerupSpots;
    private com.badlogic.gdx.utils.a_2 nextPowerupSpots;
    /**
     * Coins of both slots share this collection, each with its slot offset already added to its x.
     */
    private com.badlogic.gdx.utils.a_2 coins;
    private com.badlogic.gdx.utils.a_2 effects;
    /**
     * Two layers, index 0 drawn before index 1 under uiCamera.
     */
    private ScrollingBackground[] backgroundLayers;
    private Hud hud;
    private com.badlogic.gdx.utils.a_2 groundTiles;
    /**
     * Latched by the first enemy contact; while true, update no longer pushes the player forward
     * each frame.
     */
    boolean stoppedByEnemy;
    public ImageButton pauseButton;
    k touchPoint;
    /**
     * When true, the next updateScoreAndPlayerRect restarts the rising score text at the player
     * and clears it.
     */
    boolean scoreReset;
    int scoreY;
    int scoreX;
    private boolean showDebugView = false;
    boolean mapReady = false;
    boolean dead = false;
    boolean fallen = false;
    int zoom = 0;
    int scoreFrames = 0;
    float scoreAlpha = 1.0F;
    /**
     * Map-pixel x where slot 1 starts, added to every slot 1 position when spawning; 0 for the
     * first map.
     */
    int mapOffsetX = 0;
    /**
     * The 500 is replaced in initLevel by the first map's pixel width, e.g. 3200, before any
     * spawning reads it.
     */
    int nextMapOffsetX = 500;
    /**
     * firstHalfDone and secondHalfDone make the slots reload in turn: reloading one slot sets its
     * own flag and clears the other's.
     */
    boolean firstHalfDone = false;
    boolean secondHalfDone = false;
    /**
     * Only when true does initLevel build blockBodyRef and update move it along.
     */
    boolean hasBridge = false;
    int mapIndex = 0;
    boolean started = false;
    /**
     * Counts down once per update; the first random enemy can only appear after it drops below 0,
     * which is 51 updates in.
     */
    int enemySpawnTimer = 50;
    GameSettings settings = GameSettings.INSTANCE;
    /**
     * An entry spawns when its x plus slot offset lies strictly between camera.a.a minus 550 and
     * camera.a.a plus 550, e.g. camera 1000 accepts 451 to 1549.
     */
    int spawnDistance = 550;
    /**
     * Crates, trees, coins, enemies, boxes, spikes and powerups are taken out once their x is more
     * than 450 behind camera.a.a.
     */
    int despawnDistance = 450;
    /**
     * 0 hides the fuel bar; 1 to 3 select fuelLimit1 to fuelLimit3 and the matching bar offsets in
     * render.
     */
    int weaponType = 0;
    /**
     * Starting fuel of weapons 2, 3 and 4; at 2 per hit, weapon 2 runs out on its 16th hit (30 to
     * -2), weapon 3 on its 26th and weapon 4 on its 51st.
     */
    float fuelLimit1 = 30.0F;
    float fuelLimit2 = 50.0F;
    float fuelLimit3 = 100.0F;
    /**
     * Vertical position of the banner icons; it starts below the -100 threshold at which render
     * begins drawing them.
     */
    int bannerY = -200;
    /**
     * Updates left before the next shot sound may play; shoot sets it to 12 or 8 and update lowers
     * it by 1.
     */
    int soundCooldown = 0;
    boolean playOnce = false;
    /**
     * Drawn by render only while loaded is false; initLevel calls d() on it and nulls the field.
     */
    private n loadingTexture = new n(g.e.b("images/loadingscreen.jpg"));
    /**
     * True for character 4; it blocks shoot, stops powerup spots being recorded and selects the
     * taller face fixture and the boss loop sound.
     */
    public boolean bossMode;
    com.badlogic.gdx.graphics.g2d.b font;
    /**
     * level1 to level8 are the numbers in the eight map file names; maps receives them in this
     * order.
     */
    int level1;
    int level2;
    int level3;
    int level4;
    int level5;
    int level6;
    int level7;
    int level8;
    /**
     * Filled by initLevel with the eight maps in level1 to level8 order; chooseMapIndex picks from
     * it.
     */
    private com.badlogic.gdx.utils.a_2 maps;

    /**
     * Picks the eight level numbers and queues their maps with loadMap; the maps are only fetched
     * by initLevel, so nothing here builds the world or the player.
     */
    public LevelScreen(SceneManager manager) {
        super(manager);

        loadingTexture.a(p.Linear, p.Linear);

        // initLevel sets bossMode again from the same test.
        if (settings.selectedCharacter == 4) {
            bossMode = true;
        }

        font = GameAssets.INSTANCE.screenAssets.font;

        // A stored character of 0 is replaced by 1 and saved before loading, so loadWorld,
        // finishWorld and unloadWorld all receive the same non-zero value.
        if (settings.selectedCharacter != 0) {
            GameAssets.INSTANCE.loadWorld(worldIndex, settings.selectedCharacter);
        } else {
            settings.selectedCharacter = 1;
            settings.save();
            GameAssets.INSTANCE.loadWorld(worldIndex, 1);
        }

        // Each level number comes from c.a with its own bounds: 1 and 5, 6 and 9, 10 and 12, 13
        // and 15, 16 and 18, 19 and 21, then 22 and 24 for both level7 and level8.
        level1 = com.badlogic.gdx.math.c.a(1, 5);
        level2 = com.badlogic.gdx.math.c.a(6, 9);
        level3 = com.badlogic.gdx.math.c.a(10, 12);
        level4 = com.badlogic.gdx.math.c.a(13, 15);
        level5 = com.badlogic.gdx.math.c.a(16, 18);
        level6 = com.badlogic.gdx.math.c.a(19, 21);
        level7 = com.badlogic.gdx.math.c.a(22, 24);
        level8 = com.badlogic.gdx.math.c.a(22, 24);

        // the last two levels must differ
        if (level8 == level7 && level7 == 24) {
            level8 = 23;
        }
        // The checks run in order, and each new level8 no longer equals level7, so only one of
        // them fires; e.g. both 23 skips the first check and sets level8 to 22, and both 22 ends
        // at 24.
        if (level8 == level7 && level7 == 23) {
            level8 = 22;
        }
        if (level8 == level7 && level7 == 22) {
            level8 = 24;
        }

        // Created empty here and filled only in initLevel, once the queued maps can be fetched.
        maps = new com.badlogic.gdx.utils.a_2();

        // The same path is built in initLevel and dispose, so a change here must be made there
        // too; e.g. worldIndex 1 and level1 4 give "levels/w1/level4.tmx".
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level1 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level2 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level3 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level4 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level5 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level6 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level7 + ".tmx");
        GameAssets.INSTANCE.loadMap("levels/w" + worldIndex + "/level" + level8 + ".tmx");
    }

    /**
     * Gives the player weapon 1 or one of the flying weapons 2 to 4, each adding a new "face"
     * fixture of its own size; other values change nothing. Weapon 1 ends flying, drops the weapon
     * and clears boxes, enemies and destructible crates from both slots.
     */
    private void applyWeapon(int weapon) {
        switch (weapon) {
            case 1: {
                PolygonShape shape = new PolygonShape();
                if (!bossMode) {
                    // The same two face sizes initLevel gives the player, chosen by bossMode.
                    shape.a(.03f, .05f, new j(.24f, 0f));
                } else {
                    shape.a(.02f, .3f, new j(.25f, .4f));
                }
                h fixtureDef = new h();
                fixtureDef.a = shape;
                fixtureDef.e = true;
                fixtureDef.f.a = 2;
                fixtureDef.f.b = 132;
                player.getBody().l().b(2);
                player.getBody().a(fixtureDef).a("face");
                shape.c();
                flying = false;
                player.dropWeapon();
                player.setWeapon(weapon);
                // Keeps the body's e().d, zeroes its e().e, then calls a with 0 and 10 at d(), the
                // same pattern jump uses with 7.
                player.getBody().b(player.getBody().e().d, 0f);
                player.getBody().a(0f, 10f, player.getBody().d().d, player.getBody().d().e);
                AudioManager.playSound(GameAssets.INSTANCE.powerDownSound);

                // explode all boxes
                for (int i = 0; i < spawnBoxes.b; i++) {
                    // Box positions are scaled by 100 for the Effect, while the crate loops below
                    // pass getPosition() unscaled.
                    effects.a(new Effect(100f * ((SpawnBox) spawnBoxes.a(i)).getBody().b().d,
                            ((SpawnBox) spawnBoxes.a(i)).getBody().b().e * 100f, 1));
                    ((SpawnBox) spawnBoxes.a(i)).getBody().a(-1.5f, 0f);
                }

                // kill is called on every enemy in the collection, including ones far off screen.
                for (int i = 0; i < enemies.b; i++) {
                    ((Character) enemies.a(i)).kill();
                }

                // let destructible ground tiles fall
                for (int i = 0; i < fallingCrates.b; i++) {
                    // Only crates built with destructible true are affected, that is those whose
                    // tile gave m() below 200 when update spawned them.
                    if (((FallingCrate) fallingCrates.a(i)).isDestructible()) {
                        if (com.badlogic.gdx.math.c.a(0, 2) == 2) {
                            effects.a(new Effect(((FallingCrate) fallingCrates.a(i)).getPosition().d,
                                    ((FallingCrate) fallingCrates.a(i)).getPosition().e, 2));
                        }
                        ((FallingCrate) fallingCrates.a(i)).explode();
                        ((FallingCrate) fallingCrates.a(i)).getBody().a(((FallingCrate) fallingCrates.a(i)).getBody().b().d, -1.5f);
                    }
                }
                // Same handling for the crates of slot 2.
                for (int i = 0; i < nextFallingCrates.b; i++) {
                    if (((FallingCrate) nextFallingCrates.a(i)).isDestructible()) {
                        if (com.badlogic.gdx.math.c.a(0, 2) == 2) {
                            effects.a(new Effect(((FallingCrate) nextFallingCrates.a(i)).getPosition().d,
                                    ((FallingCrate) nextFallingCrates.a(i)).getPosition().e, 2));
                        }
                        ((FallingCrate) nextFallingCrates.a(i)).explode();
                        ((FallingCrate) nextFallingCrates.a(i)).getBody().a(((FallingCrate) nextFallingCrates.a(i)).getBody().b().d, -1.5f);
                    }
                }

                // weaponType 0 stops render drawing the fuel bar.
                weaponType = 0;

                break;
            }
            // Weapons 2 to 4 differ only in face size, fuel limit and weaponType; none of them
            // calls dropWeapon.
            case 2: {
                PolygonShape shape = new PolygonShape();
                shape.a(.02f, .25f, new j(.25f, .35f));
                h fixtureDef = new h();
                fixtureDef.a = shape;
                fixtureDef.e = true;
                fixtureDef.f.a = 2;
                fixtureDef.f.b = 132;
                player.getBody().l().b(2);
                player.getBody().a(fixtureDef).a("face");
                shape.c();
                flying = true;
                player.setWeapon(weapon);
                // Fuel is filled to the limit and fuelEmpty cleared, so a powerup collected while
                // flying restarts the countdown.
                fuel = fuelLimit1;
                fuelEmpty = false;
                weaponType = 1;
                break;
            }
            case 3: {
                PolygonShape shape = new PolygonShape();
                shape.a(.02f, .25f, new j(.25f, .35f));
                h fixtureDef = new h();
                fixtureDef.a = shape;
                fixtureDef.e = true;
                fixtureDef.f.a = 2;
                fixtureDef.f.b = 132;
                player.getBody().l().b(2);
                player.getBody().a(fixtureDef).a("face");
                shape.c();
                flying = true;
                player.setWeapon(weapon);
                fuel = fuelLimit2;
                fuelEmpty = false;
                weaponType = 2;
                break;
            }
            case 4: {
                PolygonShape shape = new PolygonShape();
                // The tallest face of the three flying weapons.
                shape.a(.02f, .45f, new j(.25f, .55f));
                h fixtureDef = new h();
                fixtureDef.a = shape;
                fixtureDef.e = true;
                fixtureDef.f.a = 2;
                fixtureDef.f.b = 132;
                player.getBody().l().b(2);
                player.getBody().a(fixtureDef).a("face");
                shape.c();
                flying = true;
                player.setWeapon(weapon);
                fuel = fuelLimit3;
                fuelEmpty = false;
                weaponType = 3;
                break;
            }
            // Values outside 1 to 4 leave fixtures, flying and fuel unchanged.
            default:
                break;
        }
    }

    /**
     * Scans every cell of a tile layer and records one map-pixel position for each non-null cell
     * with a non-null a(), into the pending collection picked by mapSlot (1 or 2) and layerType (1
     * ground, 2 trees, 3 coins, 4 boxes). A mapSlot other than 1 or 2 records nothing and sets no
     * flag.
     */
    private void collectMapObjects(com.badlogic.gdx.d.b.d layer, int mapSlot, int layerType) {
        if (mapSlot == 1) {
            for (int y = 0; y < layer.e(); y++) {
                for (int x = 0; x < layer.d(); x++) {
                    cell = layer.a(x, y);
                    if (cell != null && cell.a() != null) {
                        if (layerType == 1) {
                            // Ground, coins and boxes store the cell centre, e.g. column 3 with
                            // tileSize 32 gives (3 + 0.5) times 32 = 112, while trees store the
                            // corner, 96.
                            groundTiles.a(new j((x + 0.5f) * tileSize, (y + 0.5f) * tileSize));
                        } else if (layerType == 2) {
                            treePositions.a(new j(x * tileSize, y * tileSize));
                        } else if (layerType == 3) {
                            coinPositions.a(new j((x + 0.5f) * tileSize, (y + 0.5f) * tileSize));
                        } else if (layerType == 4) {
                            boxPositions.a(new j((x + 0.5f) * tileSize, (y + 0.5f) * tileSize));
                        }
                    }
                }
            }
            // Set even when the layer had no filled cells, and set again by each of the four layer
            // scans of the slot.
            firstHalfReady = true;
            return;
        }
        // Mirrors slot 1 but fills the next-prefixed collections and secondHalfReady.
        if (mapSlot == 2) {
            for (int y = 0; y < layer.e(); y++) {
                for (int x = 0; x < layer.d(); x++) {
                    cell = layer.a(x, y);
                    if (cell != null && cell.a() != null) {
                        if (layerType == 1) {
                            nextGroundTiles.a(new j((x + 0.5f) * tileSize, (y + 0.5f) * tileSize));
                        } else if (layerType == 2) {
                            nextTreePositions.a(new j(x * tileSize, y * tileSize));
                        } else if (layerType == 3) {
                            nextCoinPositions.a(new j((x + 0.5f) * tileSize, (y + 0.5f) * tileSize));
                        } else if (layerType == 4) {
                            nextBoxPositions.a(new j((x + 0.5f) * tileSize, (y + 0.5f) * tileSize));
                        }
                    }
                }
            }
            secondHalfReady = true;
        }
    }

    /**
     * Records rectangle objects of an object layer as spots for spikes (objectType 1), enemies (2)
     * or powerups (3) in slot 1 or 2. The type comes before the slot here, the reverse of the tile
     * overload; a null layer records nothing.
     */
    private void collectMapObjects(com.badlogic.gdx.d.d layer, int objectType, int mapSlot) {
        if (layer != null) {
            for (com.badlogic.gdx.d.f mapObject : (Iterable<com.badlogic.gdx.d.f>) layer.b()) {
                // Objects of any other class are skipped.
                if (mapObject instanceof com.badlogic.gdx.d.a.a_2) {
                    com.badlogic.gdx.d.a.a_2 rectObject = (com.badlogic.gdx.d.a.a_2) mapObject;
                    // Divided by 100, so a rectangle at x 250 is stored as 2.5; update scales it
                    // back by 100 for its range test.
                    float x = rectObject.b().a / 100.0f;
                    float y = rectObject.b().b / 100.0f;
                    if (objectType == 1) {
                        if (mapSlot == 1) {
                            fireSpots.a(new j(x, y));
                        } else if (mapSlot == 2) {
                            nextFireSpots.a(new j(x, y));
                        }
                    }
                    if (objectType == 2) {
                        if (mapSlot == 1) {
                            enemySpots.a(new j(x, y));
                        } else if (mapSlot == 2) {
                            nextEnemySpots.a(new j(x, y));
                        }
                    }
                    if (objectType == 3) {
                        if (mapSlot == 1) {
                            powerupSpots.a(new j(x, y));
                        } else if (mapSlot == 2) {
                            nextPowerupSpots.a(new j(x, y));
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a static body with a CircleShape fixture named "spike" at pos, wraps it in a Spike
     * and adds it to spikes. pos is used as given, so the caller must already have divided by 100;
     * update passes mapOffsetX / 100 plus the stored spot.
     */
    private void spawnSpike(j pos) {
        com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
        bodyDef.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
        CircleShape shape = new CircleShape();
        shape.b(.3f);
        h fixtureDef = new h();
        fixtureDef.a = shape;
        fixtureDef.e = true; // set to true for collision event; false for solid body
        fixtureDef.f.a = 64;
        fixtureDef.f.b = 2;
        bodyDef.b_3.a(pos.d, pos.e);
        Body spikeBody = world.a(bodyDef);
        spikeBody.a(fixtureDef).a("spike");
        Spike newSpike = new Spike(spikeBody);
        spikeBody.a(newSpike);
        spikes.a(newSpike);
        shape.c();
    }

    /**
     * Creates a dynamic PolygonShape body named "box" and wraps it with its payload in a SpawnBox.
     * Unlike spawnSpike, pos arrives in map pixels and is divided here, e.g. (3216, 48) becomes
     * (32.16, 0.48).
     */
    private void spawnBox(j pos, ab payload) {
        com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
        bodyDef.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
        PolygonShape shape = new PolygonShape();
        shape.a(.26f);
        h fixtureDef = new h();
        fixtureDef.a = shape;
        fixtureDef.e = false;
        bodyDef.j = false;
        fixtureDef.b = 0.7f;
        fixtureDef.d = 1.0f;
        fixtureDef.c = 0.2f;
        fixtureDef.f.a = 4;
        fixtureDef.f.b = 262;

        bodyDef.b_3.a(pos.d / 100f, pos.e / 100f);
        Body boxBody = world.a(bodyDef);
        boxBody.a(fixtureDef).a("box");
        SpawnBox newBox = new SpawnBox(payload, boxBody);
        boxBody.a(newBox);
        spawnBoxes.a(newBox);
        shape.c();
    }

    /**
     * With loseWeapon false it spends 2 fuel; with true it applies weapon 1 at once. Then, the
     * first time fuel is below 0, weapon 1 is applied and fuelEmpty set, which stops repeats until
     * a flying weapon refills fuel. E.g. 30 fuel reaches 0 after 15 calls and -2 on the 16th.
     */
    private void updateFuel(boolean loseWeapon) {
        if (!loseWeapon) {
            fuel -= 2;
        } else {
            applyWeapon(1);
        }

        if (fuel < 0 && !fuelEmpty) {
            applyWeapon(1);
            fuelEmpty = true;
        }
    }

    /**
     * Refills slot 1 (currentMap) or slot 2 (ahead) with the next entry of maps, then rebuilds
     * that slot through swapTileLayers. The map previously in the slot stays in maps, where a
     * later load may take it again, and the manager disposes it at unloadMap; the field is nulled
     * first.
     */
    private void loadTileMap(int mapSlot) {
        try {
            if (mapSlot == 1 && currentMap != null) {
                currentMap = null;
            }

            if (mapSlot == 2 && ahead != null) {
                ahead = null;
            }

            if (mapSlot == 1) {
                // mapLoadCount is raised before chooseMapIndex reads it, so after initLevel's two
                // loads the third load overall takes index 2.
                currentMapSeed = (int) (Math.random() * 24.0);
                mapLoadCount++;

                currentMap = (com.badlogic.gdx.d.b.a_2) maps.a(chooseMapIndex());
                g.a.a("tileloader", String.valueOf(mapLoadCount));
            }

            if (mapSlot == 2) {
                nextMapSeed = (int) (Math.random() * 24.0);
                mapLoadCount++;

                // Slot 2 follows the same counter, so the slots take maps from one shared
                // sequence.
                ahead = (com.badlogic.gdx.d.b.a_2) maps.a(chooseMapIndex());
                g.a.a("tileloader", String.valueOf(mapLoadCount));
            }
        } catch (Exception e) {
            // Any exception while picking the map leads to setScreen with this id.
            manager.setScreen(83774392);
        }

        // Re-reads sizes and layers of the slot's new map, rescans its pending positions and moves
        // its offset past the other slot.
        swapTileLayers(mapSlot);
    }

    /**
     * Builds a dynamic PolygonShape body named "enemy" at pos, which must already be in body
     * units, and wraps it in a Character that is given the player.
     */
    private void spawnEnemy(j pos) {
        com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
        bodyDef.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
        PolygonShape shape = new PolygonShape();
        shape.a(.36f);
        h fixtureDef = new h();
        fixtureDef.a = shape;
        fixtureDef.e = false; // set to true for collision event; false for solid body
        fixtureDef.b = 0f;
        fixtureDef.f.a = 128;
        fixtureDef.f.b = 270;

        bodyDef.b_3.a(pos.d, pos.e);
        Body enemyBody = world.a(bodyDef);
        enemyBody.a(fixtureDef).a("enemy");
        Character newEnemy = new Character(enemyBody, player);
        enemyBody.a(newEnemy);
        enemies.a(newEnemy);
        shape.c();
    }

    /**
     * Static entry point that takes the screen; it does nothing while flying, in boss mode or
     * before initLevel has built the world.
     */
    static void shoot(LevelScreen screen) {
        if (!screen.flying && !screen.bossMode && screen.world != null) {
            com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
            bodyDef.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
            CircleShape shape = new CircleShape();
            shape.b(.06f);
            h fixtureDef = new h();
            fixtureDef.a = shape;
            bodyDef.m = 0f;
            fixtureDef.f.a = 256;
            fixtureDef.f.b = 132;
            // each character has its own shot sound and muzzle offset
            switch (screen.settings.selectedCharacter) {
                case 1: {
                    if (screen.soundCooldown == 0) {
                        AudioManager.playSound(GameAssets.INSTANCE.shotSound1);
                        // A bullet is made on every call, but the sound waits until soundCooldown,
                        // lowered by 1 per update, is back at 0: 12 updates for characters 1 and
                        // 2, 8 for character 3.
                        screen.soundCooldown = 12;
                    }
                    bodyDef.b_3.a(screen.player.getBody().b().d + 0.6f, screen.player.getBody().b().e + 0.04f);
                    break;
                }
                case 2: {
                    if (screen.soundCooldown == 0) {
                        AudioManager.playSound(GameAssets.INSTANCE.shotSound2);
                        screen.soundCooldown = 12;
                    }
                    bodyDef.b_3.a(screen.player.getBody().b().d + 1.2f, screen.player.getBody().b().e + 0.02f);
                    break;
                }
                case 3: {
                    if (screen.soundCooldown == 0) {
                        AudioManager.playSound(GameAssets.INSTANCE.shotSound3);
                        screen.soundCooldown = 8;
                    }
                    bodyDef.b_3.a(screen.player.getBody().b().d + 0.6f, screen.player.getBody().b().e + 0.1f);
                    break;
                }
                // Any other character plays no sound and uses the same offsets as character 3.
                default: {
                    bodyDef.b_3.a(screen.player.getBody().b().d + 0.6f, screen.player.getBody().b().e + 0.1f);
                    break;
                }
            }
            // The bullet is created in screen.world, added to bullets and reported to the player
            // through onShot.
            Body bulletBody = screen.world.a(bodyDef);
            bulletBody.a(fixtureDef).a("bullet");
            Bullet bullet = new Bullet(bulletBody);
            bulletBody.a(bullet);
            screen.bullets.a(bullet);
            screen.player.onShot();
            shape.c();
        }
    }

    /**
     * Builds the running level in one call once GameAssets' manager a() returns true; until then
     * it changes nothing and update calls it again next frame. The order matters: maps must be
     * filled before chooseMapIndex picks from it, and the world must exist before any body is
     * created.
     */
    private void initLevel() {
        if (GameAssets.INSTANCE.getManager().a()) {
            GameAssets.INSTANCE.finishWorld(worldIndex, settings.selectedCharacter);

            // Only distance is reset here; coinsCollected and scrollSpeed are reset at the very
            // end.
            distance = 0;

            // maps receives the eight maps in level order, so index 0 holds level1 and index 7
            // level8.
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level1 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level2 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level3 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level4 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level5 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level6 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level7 + ".tmx"));
            maps.a(GameAssets.INSTANCE.getMap("levels/w" + worldIndex + "/level" + level8 + ".tmx"));

            loadingTexture.d();
            loadingTexture = null;

            // Set after loadingTexture is nulled; render uses loadingTexture only while loaded is
            // false.
            loaded = true;

            inputMultiplexer = new o();

            // In boss mode both banner icons use upOffRegion, matching shoot, which does nothing
            // in boss mode.
            leftIcon = GameAssets.INSTANCE.upOffRegion;
            if (bossMode) {
                rightIcon = GameAssets.INSTANCE.upOffRegion;
            } else {
                rightIcon = GameAssets.INSTANCE.shootOffRegion;
            }

            // The collections for live entities and spots are created here, before any
            // collectMapObjects call writes to them.
            touchPoint = new k();
            bullets = new com.badlogic.gdx.utils.a_2();
            enemies = new com.badlogic.gdx.utils.a_2();
            effects = new com.badlogic.gdx.utils.a_2();

            origin = new j(0, 0);
            spikes = new com.badlogic.gdx.utils.a_2();
            powerups = new com.badlogic.gdx.utils.a_2();
            fireSpots = new com.badlogic.gdx.utils.a_2();
            nextFireSpots = new com.badlogic.gdx.utils.a_2();
            enemySpots = new com.badlogic.gdx.utils.a_2();
            nextEnemySpots = new com.badlogic.gdx.utils.a_2();
            powerupSpots = new com.badlogic.gdx.utils.a_2();
            nextPowerupSpots = new com.badlogic.gdx.utils.a_2();
            coins = new com.badlogic.gdx.utils.a_2();
            spawnBoxes = new com.badlogic.gdx.utils.a_2();

            font = GameAssets.INSTANCE.screenAssets.font;

            // world setup
            world = new World(new j(0, -20f));
            // The tracker receives this screen and is registered on the world; update reads its
            // flags and lists each frame.
            contactTracker = new ContactTracker(this);
            world.a(contactTracker);
            debugRenderer = new com.badlogic.gdx.physics.box2d.c();

            pauseButton = new ImageButton(GameAssets.INSTANCE.hudAssets.pauseIcon, GameAssets.INSTANCE.hudAssets.pauseIconPressed, 760, 440, 50, 50, uiCamera);

            // player setup
            com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
            bodyDef.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
            // The player starts at (2, 1.2) in body units, which is 200 map pixels along.
            bodyDef.b_3.a(2, 1.2f);
            bodyDef.j = true; // cannot rotate
            bodyDef.d.a(scrollSpeed, 0);

            Body playerBody = world.a(bodyDef);
            PolygonShape shape = new PolygonShape();
            shape.a(.26f, .26f, new j(0, -.15f));

            // fixtureDef is reused for the foot and face fixtures, so its d and b carry into them
            // unless set again.
            h fixtureDef = new h();
            fixtureDef.a = shape;
            fixtureDef.d = 5f;
            fixtureDef.b = 0f;
            fixtureDef.f.a = 2;
            playerBody.a(fixtureDef).a("player");
            shape.c();

            // The player body gets three fixtures, "player", "foot" and "face"; the face size
            // follows bossMode just as in applyWeapon(1).
            PolygonShape footShape = new PolygonShape();
            footShape.a(.23f, .03f, new j(-0.1f, -.43f));
            fixtureDef.a = footShape;
            fixtureDef.e = true; // set to true for collision event; false for solid body
            fixtureDef.f.a = 2;
            fixtureDef.f.b = 148;
            playerBody.a(fixtureDef).a("foot");
            footShape.c();
            if (!bossMode) {
                PolygonShape faceShape = new PolygonShape();
                faceShape.a(.03f, .05f, new j(.24f, 0f));
                fixtureDef.a = faceShape;
                fixtureDef.e = true;
                fixtureDef.f.a = 2;
                fixtureDef.f.b = 132;
                playerBody.a(fixtureDef).a("face");
                faceShape.c();
            } else {
                PolygonShape faceShape = new PolygonShape();
                faceShape.a(.02f, .3f, new j(.25f, .4f));
                fixtureDef.a = faceShape;
                fixtureDef.e = true;
                fixtureDef.f.a = 2;
                fixtureDef.f.b = 132;
                playerBody.a(fixtureDef).a("face");
                faceShape.c();
            }
            PolygonShape backShape = new PolygonShape();
            backShape.a(.05f, .2f, new j(-.26f, -0.05f));
            backShape.c();

            player = new Player(playerBody);
            playerBody.a(player);

            com.badlogic.gdx.physics.box2d.n massData = playerBody.f();
            massData.a = 1f;
            playerBody.a(massData);

            // This first playerRect is replaced each update by updateScoreAndPlayerRect with an 80
            // by 70 box.
            playerRect = new i(player.getPosition().d * 100 - player.getWidth() / 2, player.getPosition().e * 100 - player.getHeight() / 2, .52f, .54f);

            mapReady = false;

            // On the first call currentMap and ahead are still null, so these branches do nothing.
            if (currentMap != null) {
                currentMap.d();
                currentMap = null;
            }

            if (ahead != null) {
                ahead.d();
                ahead = null;
            }

            // Two loads raise mapLoadCount to 1 and 2, so chooseMapIndex gives index 0 for
            // currentMap and 1 for ahead.
            currentMapSeed = (int) (Math.random() * 24.0);
            mapLoadCount++;

            currentMap = (com.badlogic.gdx.d.b.a_2) maps.a(chooseMapIndex());

            nextMapSeed = (int) (Math.random() * 24.0);
            mapLoadCount++;

            ahead = (com.badlogic.gdx.d.b.a_2) maps.a(chooseMapIndex());

            currentMapWidth = (Integer) currentMap.b().a("width");
            currentMapHeight = (Integer) currentMap.b().a("height");
            currentTileSize = (Integer) currentMap.b().a("tilewidth");

            // E.g. 100 tiles of 32 give 3200.
            currentMapTotalWidth = currentMapWidth * currentTileSize;

            fireSprites = new com.badlogic.gdx.utils.a_2();
            enemySprites = new com.badlogic.gdx.utils.a_2();
            groundTiles = new com.badlogic.gdx.utils.a_2();
            groundSprites = new com.badlogic.gdx.utils.a_2();
            treeSprites = new com.badlogic.gdx.utils.a_2();
            treeSpritePositions = new com.badlogic.gdx.utils.a_2();
            treePositions = new com.badlogic.gdx.utils.a_2();

            nextMapWidth = (Integer) ahead.b().a("width");
            nextMapTileSize = (Integer) ahead.b().a("tilewidth");

            nextFireSprites = new com.badlogic.gdx.utils.a_2();
            nextEnemySprites = new com.badlogic.gdx.utils.a_2();
            nextGroundTiles = new com.badlogic.gdx.utils.a_2();
            nextGroundSprites = new com.badlogic.gdx.utils.a_2();
            nextTreeSprites = new com.badlogic.gdx.utils.a_2();
            nextTreeSpritePositions = new com.badlogic.gdx.utils.a_2();
            nextTreePositions = new com.badlogic.gdx.utils.a_2();
            coinPositions = new com.badlogic.gdx.utils.a_2();
            nextCoinPositions = new com.badlogic.gdx.utils.a_2();
            boxPositions = new com.badlogic.gdx.utils.a_2();
            nextBoxPositions = new com.badlogic.gdx.utils.a_2();
            fallingCrates = new com.badlogic.gdx.utils.a_2();
            nextFallingCrates = new com.badlogic.gdx.utils.a_2();

            // Each map needs "ground", "trees", "coinlayer" and "box" tile layers; the "fire",
            // "enemy" and "powerup" object layers read below may be absent, as that overload skips
            // null.
            groundLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("ground");
            nextGroundLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("ground");
            treesLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("trees");
            nextTreesLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("trees");
            coinLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("coinlayer");
            nextCoinLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("coinlayer");
            boxLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("box");
            nextBoxLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("box");

            // tileSize comes from slot 1's ground layer and is shared by slot 2's lookups.
            tileSize = groundLayer.f();

            // ground tile body template
            groundBodyDef = new com.badlogic.gdx.physics.box2d.a_2();
            groundBodyDef.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
            groundChain = new ChainShape();

            // In index order the chain runs from the top-left corner to the top-right, back to
            // top-left, then to bottom-left, using half a tile divided by 100, e.g. 0.16 for
            // tileSize 32.
            j[] groundPoints = new j[4];
            groundPoints[3] = new j(-tileSize / 2.0f / 100f, -tileSize / 2.0f / 100f);
            groundPoints[2] = new j(-tileSize / 2.0f / 100f, tileSize / 2.0f / 100f);
            groundPoints[0] = new j(-tileSize / 2.0f / 100f, tileSize / 2.0f / 100f);
            groundPoints[1] = new j(tileSize / 2.0f / 100f, tileSize / 2.0f / 100f);
            groundChain.a(groundPoints);

            // One fixture definition shared by every ground tile body update creates.
            groundFixtureDef = new h();
            groundFixtureDef.b = 0.5f;
            groundFixtureDef.a = groundChain;
            groundFixtureDef.f.a = 4;

            if (hasBridge) {
                blockBodyDef = new com.badlogic.gdx.physics.box2d.a_2();
                blockBodyDef.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
                blockChain = new ChainShape();
                j[] blockPoints = {new j(-tileSize / 2.0f / 100f, tileSize / 2.0f / 100f), new j(tileSize / 2.0f / 100f, tileSize / 2.0f / 100f)};
                blockChain.a(blockPoints);

                blockFixtureDef = new h();
                blockFixtureDef.b = 0.0f;
                blockFixtureDef.a = blockChain;
                blockFixtureDef.f.a = 4;

                // The block starts at (2, 0.5) and update moves it to the player's x each frame.
                blockBodyDef.b_3.a(2, 0.5f);
                blockBodyRef = world.a(blockBodyDef);
                blockBodyRef.a(blockFixtureDef).a("block");
            }

            collectMapObjects(groundLayer, 1, 1);
            mapOffsetX = 0;
            collectMapObjects(nextGroundLayer, 2, 1);
            // Slot 2 starts right after slot 1, e.g. at 3200 for a 100-tile map of 32.
            nextMapOffsetX = currentMapWidth * currentTileSize;

            collectMapObjects(treesLayer, 1, 2);
            collectMapObjects(nextTreesLayer, 2, 2);
            collectMapObjects(coinLayer, 1, 3);
            collectMapObjects(nextCoinLayer, 2, 3);
            collectMapObjects(boxLayer, 1, 4);
            collectMapObjects(nextBoxLayer, 2, 4);

            // The object-layer overload takes type first, then slot: fire, enemy and powerup spots
            // for slot 1 and slot 2.
            collectMapObjects(currentMap.a().a("fire"), 1, 1);
            collectMapObjects(ahead.a().a("fire"), 1, 2);

            collectMapObjects(currentMap.a().a("enemy"), 2, 1);
            collectMapObjects(ahead.a().a("enemy"), 2, 2);

            // In boss mode no powerup spots are recorded, so no powerups ever spawn.
            if (!bossMode) {
                collectMapObjects(currentMap.a().a("powerup"), 3, 1);
                collectMapObjects(ahead.a().a("powerup"), 3, 2);
            }
            camera.b(currentMapWidth * 5 * currentTileSize, currentMapHeight * 2 * currentTileSize);

            manager.resetCooldown();

            backgroundLayers = new ScrollingBackground[2];
            backgroundLayers[0] = new ScrollingBackground(GameAssets.INSTANCE.backgroundRegion, camera, .5f, 650);
            backgroundLayers[1] = new ScrollingBackground(GameAssets.INSTANCE.backgroundNear, camera, 1f, 480);

            hud = new Hud(manager);

            // The current music is stopped before the level track starts.
            AudioManager.INSTANCE.stopMusic();
            AudioManager.INSTANCE.playMusic(GameAssets.INSTANCE.levelMusic);

            if (showDebugView) {
                debugCamera = new com.badlogic.gdx.graphics.h();
                debugCamera.a(8, 4.8f);
                debugCamera.b(currentMapWidth * 10 * currentTileSize / 100f, currentMapHeight * currentTileSize / 100f);
            }

            // ButtonListener receives this screen and is added before InputController; the result
            // is passed to g.d.a.
            inputMultiplexer.a(new ButtonListener(this));
            inputMultiplexer.a(new InputController());
            g.d.a(inputMultiplexer);

            if (settings.selectedCharacter == 4) {
                bossMode = true;
            }

            // Reset last, once the whole level is built.
            coinsCollected = 0;
            scrollSpeed = 2;
        }
    }

    /**
     * Rebuilds one slot after loadTileMap changed its map: reads the new size properties, renews
     * that slot's sprite and tile collections, calls d() on its spot collections, re-reads its
     * four tile layers, rescans them and moves its offset past the other slot.
     */
    private void swapTileLayers(int mapSlot) {
        if (mapSlot == 1) {
            currentMapWidth = (Integer) currentMap.b().a("width");
            currentMapHeight = (Integer) currentMap.b().a("height");
            currentTileSize = (Integer) currentMap.b().a("tilewidth");

            // Sprite and ground-tile collections get new instances, while the three spot
            // collections keep theirs after d().
            if (fireSprites != null) {
                fireSprites.d();
                fireSprites = null;
            }
            if (enemySprites != null) {
                enemySprites.d();
                enemySprites = null;
            }
            if (groundTiles != null) {
                groundTiles.d();
                groundTiles = null;
            }
            if (groundSprites != null) {
                groundSprites.d();
                groundSprites = null;
            }
            if (fireSpots != null) {
                fireSpots.d();
            }
            if (enemySpots != null) {
                enemySpots.d();
            }
            if (powerupSpots != null) {
                powerupSpots.d();
            }

            fireSprites = new com.badlogic.gdx.utils.a_2();
            enemySprites = new com.badlogic.gdx.utils.a_2();
            groundTiles = new com.badlogic.gdx.utils.a_2();
            groundSprites = new com.badlogic.gdx.utils.a_2();
        }

        // Slot 2 reads only width and tilewidth; its height is not stored.
        if (mapSlot == 2) {
            nextMapWidth = (Integer) ahead.b().a("width");
            nextMapTileSize = (Integer) ahead.b().a("tilewidth");
            if (nextFireSprites != null) {
                nextFireSprites.d();
                nextFireSprites = null;
            }
            if (nextEnemySprites != null) {
                nextEnemySprites.d();
                nextEnemySprites = null;
            }
            if (nextGroundTiles != null) {
                nextGroundTiles.d();
                nextGroundTiles = null;
            }
            if (nextGroundSprites != null) {
                nextGroundSprites.d();
                nextGroundSprites = null;
            }
            if (nextFireSpots != null) {
                nextFireSpots.d();
            }
            if (nextEnemySpots != null) {
                nextEnemySpots.d();
            }
            if (nextPowerupSpots != null) {
                nextPowerupSpots.d();
            }

            nextFireSprites = new com.badlogic.gdx.utils.a_2();
            nextEnemySprites = new com.badlogic.gdx.utils.a_2();
            nextGroundTiles = new com.badlogic.gdx.utils.a_2();
            nextGroundSprites = new com.badlogic.gdx.utils.a_2();
        }

        if (mapSlot == 1) {
            groundLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("ground");
            treesLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("trees");
            coinLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("coinlayer");
            boxLayer = (com.badlogic.gdx.d.b.d) currentMap.a().a("box");
        }
        if (mapSlot == 2) {
            nextGroundLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("ground");
            nextTreesLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("trees");
            nextCoinLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("coinlayer");
            nextBoxLayer = (com.badlogic.gdx.d.b.d) ahead.a().a("box");
        }

        // Slot 1 is placed after the map ahead: mapOffsetX = nextMapOffsetX + nextMapWidth *
        // nextMapTileSize. If every map is 100 tiles of 32 px, slot 2 sits at 3200 and the
        // reloaded slot 1 lands at 6400. This uses the size fields of the current ahead map, which
        // initLevel and swapTileLayers(2) set.
        if (mapSlot == 1) {
            collectMapObjects(groundLayer, 1, 1);
            collectMapObjects(treesLayer, 1, 2);
            collectMapObjects(coinLayer, 1, 3);
            collectMapObjects(boxLayer, 1, 4);

            collectMapObjects(currentMap.a().a("fire"), 1, 1);
            collectMapObjects(currentMap.a().a("enemy"), 2, 1);
            if (!bossMode) {
                collectMapObjects(currentMap.a().a("powerup"), 3, 1);
            }
            // the new map is placed after the one ahead
            mapOffsetX = nextMapOffsetX + nextMapWidth * nextMapTileSize;
            // camera.b receives the new slot's start plus twice its pixel width, and twice the map
            // height in pixels.
            camera.b(mapOffsetX + currentMapWidth * 2 * currentTileSize, currentMapHeight * 2 * currentTileSize);
        }

        if (mapSlot == 2) {
            collectMapObjects(nextGroundLayer, 2, 1);
            collectMapObjects(nextTreesLayer, 2, 2);
            collectMapObjects(nextCoinLayer, 2, 3);
            collectMapObjects(nextBoxLayer, 2, 4);

            collectMapObjects(ahead.a().a("fire"), 1, 2);
            collectMapObjects(ahead.a().a("enemy"), 2, 2);
            if (!bossMode) {
                collectMapObjects(ahead.a().a("powerup"), 3, 2);
            }

            // Slot 2 goes right after slot 1, e.g. mapOffsetX 6400 with a 3200-wide current map
            // gives 9600.
            nextMapOffsetX = mapOffsetX + currentMapWidth * currentTileSize;
            camera.b(nextMapOffsetX + nextMapWidth * 2 * nextMapTileSize, currentMapHeight * 2 * currentTileSize);
        }
    }

    /**
     * Creates a static body with a CircleShape fixture named "powerup" at pos in body units and
     * adds it to powerups; update applies a weapon when ContactTracker reports it collected.
     */
    private void spawnPowerup(j pos) {
        com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
        bodyDef.a = com.badlogic.gdx.physics.box2d.b.StaticBody;
        CircleShape shape = new CircleShape();
        shape.b(.2f);
        h fixtureDef = new h();
        fixtureDef.a = shape;
        fixtureDef.e = true; // set to true for collision event; false for solid body
        fixtureDef.f.a = 64;
        fixtureDef.f.b = 2;
        bodyDef.b_3.a(pos.d, pos.e);
        Body powerupBody = world.a(bodyDef);
        powerupBody.a(fixtureDef).a("powerup");
        Powerup newPowerup = new Powerup(powerupBody);
        powerupBody.a(newPowerup);
        powerups.a(newPowerup);
        shape.c();
    }

    /**
     * Static entry point allowing two jumps: the first calls player.jump, the second doubleJump,
     * and at jumpCount 2 nothing happens. Both keep e().d, zero e().e and call a with 0 and 7 at
     * d().
     */
    static void jump(LevelScreen screen) {
        if (screen.jumpCount == 0) {
            screen.player.jump();
            screen.player.getBody().b(screen.player.getBody().e().d, 0f);
            screen.player.getBody().a(0f, 7f, screen.player.getBody().d().d, screen.player.getBody().d().e);
            AudioManager.playSound(GameAssets.INSTANCE.jumpSound);
            screen.jumpCount = 1;
        } else if (screen.jumpCount == 1) {
            screen.jumpCount = 2;
            screen.player.doubleJump();
            screen.player.getBody().b(screen.player.getBody().e().d, 0f);
            screen.player.getBody().a(0f, 7f, screen.player.getBody().d().d, screen.player.getBody().d().e);
            AudioManager.playSound(GameAssets.INSTANCE.jumpSound);
        }
    }

    /**
     * Turns mapLoadCount into an index into maps: 1 and below give 0, 2 to 6 give 1 to 5, and from
     * 7 on odd counts give 7 and even counts 6. After initLevel's two loads, refills count on from
     * 3, so the ninth load takes index 7 and the tenth index 6.
     */
    private int chooseMapIndex() {
        if (mapLoadCount <= 1) {
            mapIndex = 0;
        }
        if (mapLoadCount == 2) {
            mapIndex = 1;
        }
        if (mapLoadCount == 3) {
            mapIndex = 2;
        }
        if (mapLoadCount == 4) {
            mapIndex = 3;
        }
        if (mapLoadCount == 5) {
            mapIndex = 4;
        }
        if (mapLoadCount == 6) {
            mapIndex = 5;
        }
        // from then on alternate between the last two maps
        if (mapLoadCount >= 7) {
            // E.g. load 7 takes index 7 and load 8 index 6, so consecutive loads never repeat a
            // map.
            if (mapLoadCount % 2 == 0) {
                mapIndex = 6;
            } else {
                mapIndex = 7;
            }
        }
        return mapIndex;
    }

    /**
     * Moves the floating score text and refreshes playerRect; update calls it once per update
     * without an overlay.
     */
    private void updateScoreAndPlayerRect() {
        if (scoreReset) {
            scoreX = (int) (player.getBody().b().d * 100 - player.getWidth() / 2);
            scoreY = (int) (player.getBody().b().e * 100);
            scoreFrames = 100;
            scoreReset = false;
            scoreAlpha = 1f;
        }
        // Over 100 updates the text rises 5 per update, 500 in all, while scoreAlpha falls by
        // 0.001 to about 0.9.
        if (scoreFrames > 0) {
            scoreFrames--;
            scoreY += 5;
            scoreAlpha -= .001f;
        }

        // playerRect.a gets the player position times 100 minus 40 and minus 35, with 80 and 70;
        // e.g. position (3, 1) gives 260 and 65.
        playerRect.a(player.getPosition().d * 100 - 40, player.getPosition().e * 100 - 35, 80, 70);
    }

    /**
     * Draws the running level once loaded, otherwise the loading screen with the asset manager's
     * progress.
     */
    @Override
    public final void render() {
        if (loaded) {
            // The camera sits 200 map pixels ahead of the player in x and level with it.
            camera.c(player.getPosition().d * 100 + 200, player.getPosition().e * 100);
            camera.a();

            batch.a(uiCamera.f);
            for (int i = 0; i < backgroundLayers.length; i++) {
                backgroundLayers[i].draw(batch);
            }

            batch.a(camera.f);
            worldBatch.a(camera.f);

            batch.b();
            // The loops are unrolled by five with a break once the next index reaches the end;
            // e.g. with 7 crates, i 0 draws 0 to 4 and i 5 draws 5 and 6, then stops.
            if (firstHalfReady) {
                for (int i = 0; i < fallingCrates.b; i += 5) {
                    ((FallingCrate) fallingCrates.a(i)).draw(batch);
                    if (i + 1 >= fallingCrates.b) { break; }
                    ((FallingCrate) fallingCrates.a(i + 1)).draw(batch);
                    if (i + 2 >= fallingCrates.b) { break; }
                    ((FallingCrate) fallingCrates.a(i + 2)).draw(batch);
                    if (i + 3 >= fallingCrates.b) { break; }
                    ((FallingCrate) fallingCrates.a(i + 3)).draw(batch);
                    if (i + 4 >= fallingCrates.b) { break; }
                    ((FallingCrate) fallingCrates.a(i + 4)).draw(batch);
                }
            }

            // treeSprites and treeSpritePositions are read with the same index, so they must stay
            // the same length.
            if (firstHalfReady) {
                for (int i = 0; i < treeSprites.b; i += 5) {
                    batch.a((ab) treeSprites.a(i), ((j) treeSpritePositions.a(i)).d, ((j) treeSpritePositions.a(i)).e);
                    if (i + 1 >= treeSprites.b) { break; }
                    batch.a((ab) treeSprites.a(i + 1), ((j) treeSpritePositions.a(i + 1)).d, ((j) treeSpritePositions.a(i + 1)).e);
                    if (i + 2 >= treeSprites.b) { break; }
                    batch.a((ab) treeSprites.a(i + 2), ((j) treeSpritePositions.a(i + 2)).d, ((j) treeSpritePositions.a(i + 2)).e);
                    if (i + 3 >= treeSprites.b) { break; }
                    batch.a((ab) treeSprites.a(i + 3), ((j) treeSpritePositions.a(i + 3)).d, ((j) treeSpritePositions.a(i + 3)).e);
                    if (i + 4 >= treeSprites.b) { break; }
                    batch.a((ab) treeSprites.a(i + 4), ((j) treeSpritePositions.a(i + 4)).d, ((j) treeSpritePositions.a(i + 4)).e);
                }
            }

            if (secondHalfReady) {
                for (int i = 0; i < nextFallingCrates.b; i += 5) {
                    ((FallingCrate) nextFallingCrates.a(i)).draw(batch);
                    if (i + 1 >= nextFallingCrates.b) { break; }
                    ((FallingCrate) nextFallingCrates.a(i + 1)).draw(batch);
                    if (i + 2 >= nextFallingCrates.b) { break; }
                    ((FallingCrate) nextFallingCrates.a(i + 2)).draw(batch);
                    if (i + 3 >= nextFallingCrates.b) { break; }
                    ((FallingCrate) nextFallingCrates.a(i + 3)).draw(batch);
                    if (i + 4 >= nextFallingCrates.b) { break; }
                    ((FallingCrate) nextFallingCrates.a(i + 4)).draw(batch);
                }
            }

            if (secondHalfReady) {
                for (int i = 0; i < nextTreeSprites.b; i += 5) {
                    batch.a((ab) nextTreeSprites.a(i), ((j) nextTreeSpritePositions.a(i)).d, ((j) nextTreeSpritePositions.a(i)).e);
                    if (i + 1 >= nextTreeSprites.b) { break; }
                    batch.a((ab) nextTreeSprites.a(i + 1), ((j) nextTreeSpritePositions.a(i + 1)).d, ((j) nextTreeSpritePositions.a(i + 1)).e);
                    if (i + 2 >= nextTreeSprites.b) { break; }
                    batch.a((ab) nextTreeSprites.a(i + 2), ((j) nextTreeSpritePositions.a(i + 2)).d, ((j) nextTreeSpritePositions.a(i + 2)).e);
                    if (i + 3 >= nextTreeSprites.b) { break; }
                    batch.a((ab) nextTreeSprites.a(i + 3), ((j) nextTreeSpritePositions.a(i + 3)).d, ((j) nextTreeSpritePositions.a(i + 3)).e);
                    if (i + 4 >= nextTreeSprites.b) { break; }
                    batch.a((ab) nextTreeSprites.a(i + 4), ((j) nextTreeSpritePositions.a(i + 4)).d, ((j) nextTreeSpritePositions.a(i + 4)).e);
                }
            }

            // Coins of both slots are drawn from the single coins collection.
            for (int i = 0; i < coins.b; i += 5) {
                ((Coin) coins.a(i)).draw(batch);
                if (i + 1 >= coins.b) { break; }
                ((Coin) coins.a(i + 1)).draw(batch);
                if (i + 2 >= coins.b) { break; }
                ((Coin) coins.a(i + 2)).draw(batch);
                if (i + 3 >= coins.b) { break; }
                ((Coin) coins.a(i + 3)).draw(batch);
                if (i + 4 >= coins.b) { break; }
                ((Coin) coins.a(i + 4)).draw(batch);
            }

            // remaining fuel bar above the player
            if (weaponType == 1) {
                // Bar width is the share of fuel left times 100, e.g. 15 of 30 gives 50.
                batch.a(GameAssets.INSTANCE.fuelBar, playerRect.c - 80, playerRect.d + 80, fuel / fuelLimit1 * 100f, 5f);
            } else if (weaponType == 2) {
                batch.a(GameAssets.INSTANCE.fuelBar, playerRect.c - 110, playerRect.d + 110, fuel / fuelLimit2 * 100f, 5f);
            } else if (weaponType == 3) {
                batch.a(GameAssets.INSTANCE.fuelBar, playerRect.c - 110, playerRect.d + 150, fuel / fuelLimit3 * 100f, 5f);
            }

            batch.c();

            // Player, spikes, enemies, powerups and effects draw through worldBatch; bullets and
            // spawn boxes use batch after its c() call above.
            player.draw(worldBatch);

            for (int i = 0; i < spikes.b; i++) {
                if (spikes.a(i) != null) {
                    ((Spike) spikes.a(i)).draw(worldBatch);
                }
            }
            for (int i = 0; i < bullets.b; i++) {
                if (bullets.a(i) != null) {
                    ((Bullet) bullets.a(i)).draw(batch);
                }
            }
            for (int i = 0; i < spawnBoxes.b; i++) {
                if (spawnBoxes.a(i) != null) {
                    ((SpawnBox) spawnBoxes.a(i)).draw(batch);
                }
            }
            for (int i = 0; i < enemies.b; i++) {
                if (enemies.a(i) != null) {
                    ((Character) enemies.a(i)).draw(worldBatch);
                }
            }
            for (int i = 0; i < powerups.b; i++) {
                if (powerups.a(i) != null) {
                    ((Powerup) powerups.a(i)).draw(worldBatch);
                }
            }
            for (int i = 0; i < effects.b; i++) {
                if (effects.a(i) != null) {
                    ((Effect) effects.a(i)).draw(worldBatch);
                }
            }

            // Switched back to uiCamera for the HUD, pause button and banner.
            batch.a(uiCamera.f);
            hud.draw(batch);
            pauseButton.draw(batch);
            batch.b();

            // After more than 5, the banner slides out and does not come back.
            if (touchReleaseCount > 5) {
                bannerDone = true;
            }

            // slide the banner icons in, and out once done
            if (bannerY < 50 && !bannerDone) {
                // Sliding in at 5 per frame from -200 reaches 50 in 50 frames; the icons appear
                // once bannerY passes -100, after 21 frames.
                bannerY += 5;
            }
            // Sliding out from 50 to -300 takes 70 frames; the icons hide after 30 of them, at
            // -100.
            if (bannerDone && bannerY > -300) {
                bannerY -= 5;
            }

            if (bannerY > -100) {
                batch.a(rightIcon, 650, bannerY, 100, 100);
                batch.a(leftIcon, 50, bannerY, 100, 100);
            }

            batch.c();

            // Inputs 2 and 3 change camera.m and debugCamera.m by 0.05, never below 0.1, and
            // debugRenderer draws the world through debugCamera.
            if (showDebugView) {
                if (Input.isPressed(2)) {
                    g.a.a("press+", "+");
                    camera.m += 0.05f;
                    debugCamera.m += 0.05f;

                    if (camera.m < 0.1f) {
                        camera.m = 0.1f;
                        debugCamera.m = 0.1f;
                    }
                }

                if (Input.isPressed(3)) {
                    g.a.a("press-", "-");
                    camera.m -= 0.05f;
                    debugCamera.m -= 0.05f;

                    if (camera.m < 0.1f) {
                        camera.m = 0.1f;
                        debugCamera.m = 0.1f;
                    }
                }

                camera.a();
                debugCamera.c(player.getPosition().d + 2f, 2.4f);
                debugCamera.a();
                debugRenderer.a(world, debugCamera.f);
            }
            return;
        }

        // loading screen with progress
        batch.b();
        batch.a(loadingTexture);
        // The progress text is tinted with scoreAlpha, then the font is set back to full white.
        font.a(1f, 1f, 1f, scoreAlpha);
        // getManager().c() times 100, rounded, e.g. 0.456 shows "46 %".
        font.a(batch, String.valueOf(Math.round(GameAssets.INSTANCE.getManager().c() * 100f)) + " %", 230, 370);
        font.a(1f, 1f, 1f, 1f);
        batch.c();
    }

    /**
     * Until loaded it only calls initLevel. Afterwards it handles loop sounds, spawning and
     * despawning by camera range, slot refills, contact results, random enemies, world.a() and the
     * entity updates; nearly all of this is skipped while the manager has an overlay active.
     */
    @Override
    public final void update(float delta) {
        if (loaded) {
            distance = (int) player.getBody().b().d;

            // land is called while ContactTracker reports ground, the body's e().e is below .5 and
            // the player is not hit.
            if (contactTracker.isOnGround() && player.getBody().e().e < .5f && !contactTracker.isPlayerHit()) {
                player.land();
            }

            // The speed ramp pauses while an overlay is active.
            if (!manager.isOverlayActive()) {
                scrollSpeed = Math.min(4f, scrollSpeed + .0007f);
            }

            // Lowered once per update, so shoot's 12 means 12 updates between shot sounds.
            if (soundCooldown > 0) {
                soundCooldown--;
            }

            // break loopSound leaves the whole block when sound is disabled. In boss mode it
            // therefore also skips the flying branch below, including its flyLoopSound calls.
            // loopSoundTimer is shared: the boss loop restarts it at 25, the flying loop at 100, or at
            // 10 on pause.
            loopSound:
            {
                if (bossMode) {
                    // In boss mode the timer runs only while the player is on the ground and not
                    // hit.
                    if (!contactTracker.isPlayerHit() && contactTracker.isOnGround()) {
                        if (loopSoundTimer > 0) {
                            loopSoundTimer--;
                        }
                        if (loopSoundTimer == 0) {
                            if (GameSettings.INSTANCE.soundOff) {
                                break loopSound;
                            }
                            if (!manager.isOverlayActive()) {
                                GameAssets.INSTANCE.bossLoopSound.a(1f);
                                // The boss loop repeats every 25 updates while running on the
                                // ground.
                                loopSoundTimer = 25;
                            }
                        }
                    }
                }

                if (flying) {
                    if (!contactTracker.isPlayerHit()) {
                        if (loopSoundTimer > 0) {
                            loopSoundTimer--;
                        }
                        if (loopSoundTimer == 0) {
                            if (GameSettings.INSTANCE.soundOff) {
                                break loopSound;
                            }
                            if (!fallen) {
                                GameAssets.INSTANCE.flyLoopSound.a(1f);
                            }
                            // The fly loop repeats every 100 updates; the timer restarts even when
                            // fallen blocks the sound.
                            loopSoundTimer = 100;
                        }
                    }
                    // With an overlay active, flyLoopSound.b() is called and the timer set to 10,
                    // so the loop restarts 10 updates after the overlay closes.
                    if (manager.isOverlayActive()) {
                        GameAssets.INSTANCE.flyLoopSound.b();
                        loopSoundTimer = 10;
                    }
                } else {
                    // When not flying, flyLoopSound.a() is called every update.
                    GameAssets.INSTANCE.flyLoopSound.a();
                }
            }

            // When the body is above 500 map pixels (b().e times 100), its e().e exceeds 3 and
            // foot contacts are non-zero, the foot contact count is reset.
            if (player.getBody().b().e * 100 > 500 && player.getBody().e().e > 3 && contactTracker.getFootContacts() != 0) {
                contactTracker.resetFootContacts();
            }

            if (!manager.isOverlayActive()) {
                pauseButton.update();

                // Also refreshes playerRect, which render uses to place the fuel bar.
                updateScoreAndPlayerRect();

                // spawn everything of the current map that comes into range
                for (int i = 0; i < groundTiles.b; i++) {
                    // A tile is created once its x plus the slot offset lies within spawnDistance
                    // (550 px) of camera.a.a on either side. It is then dropped from the pending
                    // list with b(i), so it spawns only once. Ground bodies reuse groundBodyDef
                    // and groundFixtureDef; only the position changes, converted from pixels to
                    // meters.
                    if (camera.a.a - spawnDistance < ((j) groundTiles.a(i)).d + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) groundTiles.a(i)).d + mapOffsetX) {
                            groundBodyDef.b_3.a((((j) groundTiles.a(i)).d + mapOffsetX) / 100f, ((j) groundTiles.a(i)).e / 100f);
                            Body groundBody = world.a(groundBodyDef);
                            groundBody.a(groundFixtureDef).a("block");
                            // The cell is found by dividing the stored centre by tileSize, e.g.
                            // 112 / 32 cut to column 3.
                            cell = groundLayer.a((int) (((j) groundTiles.a(i)).d / tileSize), (int) (((j) groundTiles.a(i)).e / tileSize));
                            if (cell != null) {
                                // destructible decides whether applyWeapon(1) later explodes this
                                // crate.
                                boolean destructible = cell.a().a().m() < 200;
                                fallingCrates.a(new FallingCrate(cell.a().a(), new j(currentTileSize, currentTileSize), groundBody, destructible));
                            }
                            groundTiles.b(i);
                        }
                    }
                }

                // Tree sprites are recorded for drawing only; no body is created.
                for (int i = 0; i < treePositions.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) treePositions.a(i)).d + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) treePositions.a(i)).d + mapOffsetX) {
                            cell = treesLayer.a((int) (((j) treePositions.a(i)).d / tileSize), (int) (((j) treePositions.a(i)).e / tileSize));
                            if (cell != null) {
                                treeSprites.a(cell.a().a());
                            }
                            // Stored with the offset already added, since render draws at these
                            // positions directly.
                            treeSpritePositions.a(new j(mapOffsetX + ((j) treePositions.a(i)).d, ((j) treePositions.a(i)).e));
                            treePositions.b(i);
                        }
                    }
                }

                for (int i = 0; i < fireSpots.b; i++) {
                    // Spots are in body units, so they are scaled by 100 for the range test; e.g.
                    // 2.5 with mapOffsetX 3200 is tested at 3450 and spawned at 3200 / 100 + 2.5 =
                    // 34.5.
                    if (camera.a.a - spawnDistance < ((j) fireSpots.a(i)).d * 100f + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) fireSpots.a(i)).d * 100f + mapOffsetX) {
                            spawnSpike(new j(mapOffsetX / 100f + ((j) fireSpots.a(i)).d, ((j) fireSpots.a(i)).e));
                            fireSpots.b(i);
                        }
                    }
                }

                // Enemy spots follow the same scaling as fire spots.
                for (int i = 0; i < enemySpots.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) enemySpots.a(i)).d * 100f + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) enemySpots.a(i)).d * 100f + mapOffsetX) {
                            spawnEnemy(new j(mapOffsetX / 100f + ((j) enemySpots.a(i)).d, ((j) enemySpots.a(i)).e));
                            enemySpots.b(i);
                        }
                    }
                }

                for (int i = 0; i < boxPositions.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) boxPositions.a(i)).d + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) boxPositions.a(i)).d + mapOffsetX) {
                            cell = boxLayer.a((int) (((j) boxPositions.a(i)).d / tileSize), (int) (((j) boxPositions.a(i)).e / tileSize));
                            if (cell != null) {
                                // spawnBox receives map pixels and divides by 100 itself.
                                spawnBox(new j(mapOffsetX + ((j) boxPositions.a(i)).d, ((j) boxPositions.a(i)).e), cell.a().a());
                            }
                            boxPositions.b(i);
                        }
                    }
                }

                for (int i = 0; i < powerupSpots.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) powerupSpots.a(i)).d * 100f + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) powerupSpots.a(i)).d * 100f + mapOffsetX) {
                            spawnPowerup(new j(mapOffsetX / 100f + ((j) powerupSpots.a(i)).d, ((j) powerupSpots.a(i)).e));
                            powerupSpots.b(i);
                        }
                    }
                }

                for (int i = 0; i < coinPositions.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) coinPositions.a(i)).d + mapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) coinPositions.a(i)).d + mapOffsetX) {
                            // currentTileSize / 2 is integer division, so with size 32 a coin
                            // centred at 112 in a map at 3200 gets x 3296.
                            float x = ((j) coinPositions.a(i)).d + mapOffsetX - currentTileSize / 2;
                            float y = ((j) coinPositions.a(i)).e - currentTileSize / 2;
                            i hitRect = new i(x, y, currentTileSize, currentTileSize);
                            coins.a(new Coin(hitRect));
                            coinPositions.b(i);
                        }
                    }
                }

                // the same for the map ahead
                for (int i = 0; i < nextGroundTiles.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextGroundTiles.a(i)).d + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextGroundTiles.a(i)).d + nextMapOffsetX) {
                            // Slot 2 entries add nextMapOffsetX and size crates by
                            // nextMapTileSize, but are looked up with the shared tileSize.
                            groundBodyDef.b_3.a((((j) nextGroundTiles.a(i)).d + nextMapOffsetX) / 100f, ((j) nextGroundTiles.a(i)).e / 100f);
                            Body groundBody = world.a(groundBodyDef);
                            groundBody.a(groundFixtureDef).a("block");
                            cell = nextGroundLayer.a((int) (((j) nextGroundTiles.a(i)).d / tileSize), (int) (((j) nextGroundTiles.a(i)).e / tileSize));
                            if (cell != null) {
                                boolean destructible = cell.a().a().m() < 200;
                                nextFallingCrates.a(new FallingCrate(cell.a().a(), new j(nextMapTileSize, nextMapTileSize), groundBody, destructible));
                            }
                            nextGroundTiles.b(i);
                        }
                    }
                }

                for (int i = 0; i < nextTreePositions.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextTreePositions.a(i)).d + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextTreePositions.a(i)).d + nextMapOffsetX) {
                            cell = nextTreesLayer.a((int) (((j) nextTreePositions.a(i)).d / tileSize), (int) (((j) nextTreePositions.a(i)).e / tileSize));
                            if (cell != null) {
                                nextTreeSprites.a(cell.a().a());
                            }
                            nextTreeSpritePositions.a(new j(nextMapOffsetX + ((j) nextTreePositions.a(i)).d, ((j) nextTreePositions.a(i)).e));
                            nextTreePositions.b(i);
                        }
                    }
                }

                for (int i = 0; i < nextFireSpots.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextFireSpots.a(i)).d * 100f + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextFireSpots.a(i)).d * 100f + nextMapOffsetX) {
                            spawnSpike(new j(nextMapOffsetX / 100f + ((j) nextFireSpots.a(i)).d, ((j) nextFireSpots.a(i)).e));
                            nextFireSpots.b(i);
                        }
                    }
                }

                for (int i = 0; i < nextPowerupSpots.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextPowerupSpots.a(i)).d * 100f + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextPowerupSpots.a(i)).d * 100f + nextMapOffsetX) {
                            spawnPowerup(new j(nextMapOffsetX / 100f + ((j) nextPowerupSpots.a(i)).d, ((j) nextPowerupSpots.a(i)).e));
                            nextPowerupSpots.b(i);
                        }
                    }
                }

                for (int i = 0; i < nextEnemySpots.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextEnemySpots.a(i)).d * 100f + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextEnemySpots.a(i)).d * 100f + nextMapOffsetX) {
                            spawnEnemy(new j(nextMapOffsetX / 100f + ((j) nextEnemySpots.a(i)).d, ((j) nextEnemySpots.a(i)).e));
                            nextEnemySpots.b(i);
                        }
                    }
                }

                for (int i = 0; i < nextCoinPositions.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextCoinPositions.a(i)).d + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextCoinPositions.a(i)).d + nextMapOffsetX) {
                            float x = ((j) nextCoinPositions.a(i)).d + nextMapOffsetX - nextMapTileSize / 2;
                            float y = ((j) nextCoinPositions.a(i)).e - nextMapTileSize / 2;
                            i hitRect = new i(x, y, nextMapTileSize, nextMapTileSize);
                            // Slot 2 coins also go into the shared coins collection.
                            coins.a(new Coin(hitRect));
                            nextCoinPositions.b(i);
                        }
                    }
                }

                for (int i = 0; i < nextBoxPositions.b; i++) {
                    if (camera.a.a - spawnDistance < ((j) nextBoxPositions.a(i)).d + nextMapOffsetX) {
                        if (camera.a.a + spawnDistance > ((j) nextBoxPositions.a(i)).d + nextMapOffsetX) {
                            cell = nextBoxLayer.a((int) (((j) nextBoxPositions.a(i)).d / tileSize), (int) (((j) nextBoxPositions.a(i)).e / tileSize));
                            if (cell != null) {
                                spawnBox(new j(nextMapOffsetX + ((j) nextBoxPositions.a(i)).d, ((j) nextBoxPositions.a(i)).e), cell.a().a());
                            }
                            nextBoxPositions.b(i);
                        }
                    }
                }

                // The spawn loops run first, so tiles in range are already in fallingCrates when
                // emptiness is tested; slot 1 is refilled once every crate it spawned has been
                // despawned behind the camera.
                if (firstHalfReady && fallingCrates.b == 0 && !firstHalfDone) {
                    g.a.a("first second", "half");
                    loadTileMap(1);
                    secondHalfDone = false;
                    firstHalfDone = true;
                }

                // Slot 2 refills under the same rule, plus the camera being past
                // currentMapTotalWidth.
                if (secondHalfReady && nextFallingCrates.b == 0 && camera.a.a > currentMapTotalWidth && !secondHalfDone) {
                    loadTileMap(2);
                    g.a.a("second second", "half");
                    firstHalfDone = false;
                    secondHalfDone = true;
                }

                // Each stomped body is matched against enemies by equals; a match is killed and,
                // while flying, costs 2 fuel.
                com.badlogic.gdx.utils.a_2 stompedBodies = contactTracker.getStompedEnemies();
                for (int i = 0; i < stompedBodies.b; i++) {
                    Body stompedBody = (Body) stompedBodies.a(i);
                    for (int idx = 0; idx < enemies.b; idx++) {
                        if (((Character) enemies.a(idx)).getBody().equals(stompedBody)) {
                            if (flying) {
                                updateFuel(false);
                            }
                            ((Character) enemies.a(idx)).kill();
                            enemyHit = true;
                        }
                    }
                }
                stompedBodies.d();

                com.badlogic.gdx.utils.a_2 powerupBodies = contactTracker.getCollectedPowerups();
                for (int i = 0; i < powerupBodies.b; i++) {
                    Body powerupBody = (Body) powerupBodies.a(i);
                    powerups.c((Powerup) powerupBody.n());
                    world.a(powerupBody);

                    // The weapon is applied only when the player is not hit, but the powerup sound
                    // plays either way.
                    weaponRoll = com.badlogic.gdx.math.c.a(2, 4);

                    if (!contactTracker.isPlayerHit()) {
                        applyWeapon(weaponRoll);
                    }

                    AudioManager.playSound(GameAssets.INSTANCE.powerupSound);
                }
                powerupBodies.d();

                // Each damage contact while flying calls updateFuel(true), applying weapon 1.
                com.badlogic.gdx.utils.a_2 damageContacts = contactTracker.getDamageContacts();
                for (int i = 0; i < damageContacts.b; i++) {
                    if (flying) {
                        updateFuel(true);
                    }
                }

                contactTracker.resetDamage();

                damageContacts.d();

                // A hit box gets an Effect at its position times 100, the break sound and a(-1.5,
                // 0) on its body, the same call used for exploded boxes and dead enemies below.
                com.badlogic.gdx.utils.a_2 hitBoxes = contactTracker.getHitBoxes();
                for (int i = 0; i < hitBoxes.b; i++) {
                    Body boxBody = (Body) hitBoxes.a(i);
                    for (int idx = 0; idx < spawnBoxes.b; idx++) {
                        if (((SpawnBox) spawnBoxes.a(idx)).getBody().equals(boxBody)) {
                            if (flying) {
                                updateFuel(false);
                            }
                            float x = ((SpawnBox) spawnBoxes.a(idx)).getBody().b().d * 100f;
                            float y = ((SpawnBox) spawnBoxes.a(idx)).getBody().b().e * 100f;

                            effects.a(new Effect(x, y, 1));
                            AudioManager.playSound(GameAssets.INSTANCE.boxBreakSound);
                            ((SpawnBox) spawnBoxes.a(idx)).getBody().a(-1.5f, 0f);
                        }
                    }
                }
                hitBoxes.d();

                for (int i = 0; i < spawnBoxes.b; i++) {
                    if (((SpawnBox) spawnBoxes.a(i)).isExploded()) {
                        ((SpawnBox) spawnBoxes.a(i)).getBody().a(-1.5f, 0f);
                    }
                }

                // The spike whose body equals getHitSpike is triggered, and j() is called on the
                // player body.
                if (contactTracker.getHitSpike() != null) {
                    for (int i = 0; i < spikes.b; i++) {
                        if (((Spike) spikes.a(i)).getBody().equals(contactTracker.getHitSpike())) {
                            ((Spike) spikes.a(i)).trigger();
                            spikeHit = true;
                            player.getBody().j();
                        }
                    }
                }

                // spikeHit stays true once set, so from then on every update calls hitSpike once
                // for each triggered spike.
                if (spikeHit) {
                    for (int i = 0; i < spikes.b; i++) {
                        if (((Spike) spikes.a(i)).isTriggered()) {
                            player.hitSpike();
                        }
                    }
                }

                if (contactTracker.getHitEnemy() != null) {
                    for (int i = 0; i < enemies.b; i++) {
                        // stoppedByEnemy latches on the first enemy contact. Later contacts are
                        // ignored, and from then on the forward assignment near the end of this
                        // block is skipped.
                        if (((Character) enemies.a(i)).getBody().equals(contactTracker.getHitEnemy()) && !stoppedByEnemy) {
                            // Only an active enemy attacks and gets the player body set with b(0,
                            // 0).
                            if (((Character) enemies.a(i)).isActive()) {
                                ((Character) enemies.a(i)).attack();
                                player.getBody().b(0, 0);
                            }
                            stoppedByEnemy = true;
                        }
                    }
                }

                // Dead enemies get a(-1.5, 0) on their body every update until they are despawned.
                for (int i = 0; i < enemies.b; i++) {
                    if (((Character) enemies.a(i)).isDead()) {
                        ((Character) enemies.a(i)).getBody().a(-1.5f, 0);
                        enemyHit = false;
                    }
                }

                // remove what has scrolled out behind the camera
                for (int i = 0; i < fallingCrates.b; i++) {
                    // Crate positions are compared unscaled, while spikes, enemies and powerups
                    // further down scale theirs by 100; e.g. with the camera at 2000, crates left
                    // of 1550 go.
                    if (camera.a.a - despawnDistance > ((FallingCrate) fallingCrates.a(i)).getPosition().d) {
                        if (((FallingCrate) fallingCrates.a(i)).getBody() != null) {
                            world.a(((FallingCrate) fallingCrates.a(i)).getBody());
                        }
                        ((FallingCrate) fallingCrates.a(i)).dispose();
                        fallingCrates.b(i);
                    }
                }
                // Sprite and position go to b(i) together so the two collections stay the same
                // length.
                for (int i = 0; i < treeSprites.b; i++) {
                    if (camera.a.a - despawnDistance > ((j) treeSpritePositions.a(i)).d) {
                        treeSprites.b(i);
                        treeSpritePositions.b(i);
                    }
                }
                // Coins are compared by getX, which already holds the slot offset.
                for (int i = 0; i < coins.b; i++) {
                    if (camera.a.a - despawnDistance > ((Coin) coins.a(i)).getX()) {
                        ((Coin) coins.a(i)).dispose();
                        coins.b(i);
                    }
                }
                for (int i = 0; i < nextFallingCrates.b; i++) {
                    if (camera.a.a - despawnDistance > ((FallingCrate) nextFallingCrates.a(i)).getPosition().d) {
                        if (((FallingCrate) nextFallingCrates.a(i)).getBody() != null) {
                            world.a(((FallingCrate) nextFallingCrates.a(i)).getBody());
                        }
                        ((FallingCrate) nextFallingCrates.a(i)).dispose();
                        nextFallingCrates.b(i);
                    }
                }
                for (int i = 0; i < nextTreeSprites.b; i++) {
                    if (camera.a.a - despawnDistance > ((j) nextTreeSpritePositions.a(i)).d) {
                        nextTreeSprites.b(i);
                        nextTreeSpritePositions.b(i);
                    }
                }
                // Enemies are tested here by getX and again further down by position times 100.
                for (int i = 0; i < enemies.b; i++) {
                    if (camera.a.a - despawnDistance > ((Character) enemies.a(i)).getX()) {
                        world.a(((Character) enemies.a(i)).getBody());
                        ((Character) enemies.a(i)).dispose();
                        enemies.b(i);
                    }
                }
                for (int i = 0; i < spawnBoxes.b; i++) {
                    if (camera.a.a - despawnDistance > ((SpawnBox) spawnBoxes.a(i)).getX()) {
                        world.a(((SpawnBox) spawnBoxes.a(i)).getBody());
                        ((SpawnBox) spawnBoxes.a(i)).dispose();
                        spawnBoxes.b(i);
                    }
                }

                // The bridge block is kept at the player's x and a height of 0.5.
                if (hasBridge) {
                    blockBodyRef.a(player.getBody().b().d, 0.5f);
                }
                // Runs every frame with scrollSpeed and the body's current e().e, so the player's
                // pace follows the ramp; a latched stoppedByEnemy stops it.
                if (!stoppedByEnemy) {
                    player.getBody().b(scrollSpeed, player.getBody().e().e);
                }

                // Back or the pause button opens overlay 4852679 and releases the button.
                if ((Input.backPressed || pauseButton.isPressed()) && !manager.isOverlayActive()) {
                    manager.setOverlay(4852679);
                    pauseButton.release();
                }

                // enemies spawn more often with each loaded map
                switch (mapLoadCount - 1) {
                    // After initLevel mapLoadCount is 2, giving 40; each refill lowers it by 5
                    // down to 20 at mapLoadCount 6, then 15 from 7 on.
                    case 1:
                        enemySpawnInterval = 40;
                        break;
                    case 2:
                        enemySpawnInterval = 35;
                        break;
                    case 3:
                        enemySpawnInterval = 30;
                        break;
                    case 4:
                        enemySpawnInterval = 25;
                        break;
                    case 5:
                        enemySpawnInterval = 20;
                        break;
                    default:
                        enemySpawnInterval = 15;
                        break;
                }

                enemySpawnTimer--;
                enemySpawnRoll = com.badlogic.gdx.math.c.a(0, enemySpawnInterval);
                // A random enemy needs the timer below 0, enemySpawnRoll equal to 1 and the player
                // body's e().d above 0; the timer is then reset to the interval, so with 40 at
                // least 41 updates pass before the next one.
                if (enemySpawnTimer < 0 && enemySpawnRoll == 1 && player.getBody().e().d > 0) {
                    com.badlogic.gdx.physics.box2d.a_2 enemyBodyDef = new com.badlogic.gdx.physics.box2d.a_2();
                    enemyBodyDef.a = com.badlogic.gdx.physics.box2d.b.DynamicBody;
                    PolygonShape shape = new PolygonShape();
                    shape.a(.36f);
                    h fixtureDef = new h();
                    fixtureDef.a = shape;
                    fixtureDef.e = false;
                    fixtureDef.b = 0f;
                    fixtureDef.f.a = 128;
                    fixtureDef.f.b = 270;
                    enemyBodyDef.h = false;
                    // It appears 650 map pixels ahead of camera.a.a, at height 4 in body units.
                    enemyBodyDef.b_3.a((camera.a.a + 650) / 100f, 4f);
                    Body enemyBody = world.a(enemyBodyDef);
                    com.badlogic.gdx.physics.box2d.n massData = enemyBody.f();
                    massData.a = 10f;
                    enemyBody.a(massData);
                    enemyBody.a(fixtureDef).a("enemy");
                    Character newEnemy = new Character(enemyBody, player);
                    enemyBody.a(newEnemy);
                    enemies.a(newEnemy);
                    shape.c();
                    // The spawn sound plays only when c.a(0, 5) gives 0.
                    if (com.badlogic.gdx.math.c.a(0, 5) == 0) {
                        AudioManager.playSound(GameAssets.INSTANCE.enemySpawnSound);
                    }
                    enemySpawnTimer = enemySpawnInterval;
                }

                if (coins != null) {
                    for (int i = 0; i < coins.b; i++) {
                        ((Coin) coins.a(i)).update();
                    }
                }

                // Checked again because the pause check above can call setOverlay within this same
                // update.
                if (!manager.isOverlayActive()) {
                    world.a();
                }
                player.update(delta);

                // fell off the map
                if (player.getBody().b().e < -3 && !fallen) {
                    // fallen latches, so the game-over sound and overlay 94571675 happen once when
                    // the body drops below -3.
                    fallen = true;
                    AudioManager.playSound(GameAssets.INSTANCE.gameOverSound);
                    if (flying) {
                        GameAssets.INSTANCE.flyLoopSound.a();
                    }
                    AudioManager.INSTANCE.stopMusic();
                    manager.setOverlay(94571675);
                }

                // When e().d is below 1.001 in mid-air, the player is neither hit nor blocked and
                // the body is above -1, it gets b(scrollSpeed, 0f).
                if (player.getBody().e().d < 1.001f && !contactTracker.isPlayerHit() && !contactTracker.isOnGround() && !contactTracker.isBlocked() && player.getBody().b().e > -1) {
                    player.getBody().b(scrollSpeed, 0f);
                }

                // die is called on every update while hit until isDeathFinished returns true; only
                // then does dead latch and overlay 94571675 open.
                if (contactTracker.isPlayerHit() && !dead) {
                    player.die();
                    player.getBody().b(0, 0);
                    if (player.isDeathFinished()) {
                        dead = true;
                        manager.setOverlay(94571675);
                    }
                }

                for (int i = 0; i < bullets.b; i++) {
                    ((Bullet) bullets.a(i)).update();
                }

                // Bullet hits only mark the matching bullets through hit; the loop below takes
                // them out.
                com.badlogic.gdx.utils.a_2 bulletHits = contactTracker.getBulletHits();
                for (int i = 0; i < bulletHits.b; i++) {
                    Body hitBody = (Body) bulletHits.a(i);
                    for (int idx = 0; idx < bullets.b; idx++) {
                        if (((Bullet) bullets.a(idx)).getBody().equals(hitBody)) {
                            ((Bullet) bullets.a(idx)).hit();
                        }
                    }
                }
                bulletHits.d();

                for (int i = 0; i < bullets.b; i++) {
                    // A bullet goes when destroyed or more than 500 ahead of camera.a.a.
                    if (((Bullet) bullets.a(i)).isDestroyed() || ((Bullet) bullets.a(i)).getX() > camera.a.a + 500) {
                        ((Bullet) bullets.a(i)).dispose();
                        world.a(((Bullet) bullets.a(i)).getBody());
                        bullets.b(i);
                    }
                }

                for (int i = 0; i < spikes.b; i++) {
                    if (spikes.a(i) != null) {
                        ((Spike) spikes.a(i)).update(delta);
                    }
                    // Spikes, enemies and powerups compare their position times 100 with the
                    // camera.
                    if (((Spike) spikes.a(i)).getPosition().d * 100f < camera.a.a - despawnDistance) {
                        world.a(((Spike) spikes.a(i)).getBody());
                        spikes.b(i);
                    }
                }

                for (int i = 0; i < enemies.b; i++) {
                    if (enemies.a(i) != null) {
                        ((Character) enemies.a(i)).update(delta);
                    }
                    if (((Character) enemies.a(i)).getPosition().d * 100f < camera.a.a - despawnDistance) {
                        world.a(((Character) enemies.a(i)).getBody());
                        ((Character) enemies.a(i)).dispose();
                        enemies.b(i);
                    }
                }

                for (int i = 0; i < powerups.b; i++) {
                    if (powerups.a(i) != null) {
                        ((Powerup) powerups.a(i)).update(delta);
                    }
                    if (((Powerup) powerups.a(i)).getPosition().d * 100f < camera.a.a - despawnDistance) {
                        world.a(((Powerup) powerups.a(i)).getBody());
                        powerups.b(i);
                    }
                }

                // Effects go once isFinished, whatever their position.
                for (int i = 0; i < effects.b; i++) {
                    if (effects.a(i) != null) {
                        ((Effect) effects.a(i)).update(delta);
                    }
                    if (((Effect) effects.a(i)).isFinished()) {
                        ((Effect) effects.a(i)).dispose();
                        effects.b(i);
                    }
                }
                return;
            }
        } else {
            // Called each frame until it sets loaded.
            initLevel();
        }
    }

    /**
     * Adds this run's coins to the saved total, e.g. 40 with 120 stored gives 160, saves settings,
     * then releases the world, the enemies, the world assets, the eight maps and the player.
     */
    @Override
    public final void dispose() {
        savedCoins = coinsCollected;
        settings.coins = savedCoins + settings.coins;
        settings.save();

        // world is still null if initLevel never got past its readiness check.
        if (world != null) {
            world.d();
        }

        if (backgroundLayers.length > 1) {
            backgroundLayers[0] = null;
            backgroundLayers[1] = null;
        }

        for (int i = 0; i < enemies.b; i++) {
            ((Character) enemies.a(i)).dispose();
        }

        GameAssets.INSTANCE.unloadWorld(worldIndex, settings.selectedCharacter);

        // The same eight paths the constructor queued.
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level1 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level2 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level3 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level4 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level5 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level6 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level7 + ".tmx");
        GameAssets.INSTANCE.unloadMap("levels/w" + worldIndex + "/level" + level8 + ".tmx");

        // g.d.a, which initLevel gave inputMultiplexer, now gets a new InputController.
        g.d.a(new InputController());
        player.dispose();
        System.gc();
    }
}
