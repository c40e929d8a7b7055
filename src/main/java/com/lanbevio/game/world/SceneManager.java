package com.lanbevio.game.world;

import com.badlogic.gdx.g;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.core.GameCore;
import com.lanbevio.game.dialog.ChoiceDialog;
import com.lanbevio.game.dialog.CharacterSelectScreen;
import com.lanbevio.game.dialog.DefaultOverlay;
import com.lanbevio.game.dialog.DistanceDialog;
import com.lanbevio.game.dialog.ExitDialog;
import com.lanbevio.game.dialog.IntroScreen;
import com.lanbevio.game.dialog.MoreGamesDialog;
import com.lanbevio.game.dialog.OverlayDialog;
import com.lanbevio.game.dialog.RetryDialog;
import com.lanbevio.game.screen.BaseScreen;
import com.lanbevio.game.screen.LevelScreen;
import com.lanbevio.game.screen.LevelSelectScreen;
import com.lanbevio.game.screen.SettingsScreen;

import java.util.Stack;

/**
 * A manager that handles the game's scenes. Keeps one stack of main screens
 * and one stack of overlays, and loads or unloads the main screen assets
 * depending on the scene.
 */

public final class SceneManager {
    // The game instance
    GameCore game;
    
    // Scene stack data
    private Stack screenStack;
    private Stack overlayStack;    
    
    // Flag that is set to true if the top screen has an overlay drawn over it
    private boolean overlayActive = false;
    
    LevelScreen mainScreen;
    public int overlayCount;
    public int state;
    
    // References to the screens created by this manager
    SettingsScreen menuScreen;
    OverlayDialog dialog;
    DistanceDialog distanceDialog;
    ChoiceDialog choiceDialog;
    DefaultOverlay defaultOverlay;
    ExitDialog exitDialog;
    CharacterSelectScreen characterSelect;
    MoreGamesDialog moreGamesDialog;
    IntroScreen introScreen;
    LevelSelectScreen levelSelectScreen;
    
    private int cooldown;

    /**
     * Pushes a main screen and the default overlay so that both stacks are non-empty before render
     * or update peeks them. Stack.peek throws on an empty stack.
     */
    public SceneManager(GameCore game) {       
        this.game = game;
        screenStack = new Stack();
        overlayStack = new Stack();
        
        pushMainScreen(83774392);
        pushOverlay(7952679);
        state = 1;
    }
    
    /*
     * Push a new main screen onto the scene stack
     */
    private void pushMainScreen(int type) {     
        BaseScreen screen = null;
        // Only the menu loads the main-screen assets, and every other screen unloads them. state
        // changes only for the menu (1) and game (2) screens.
        if (type == 83774392) { //Start/Menu
            GameAssets.INSTANCE.loadMainScreen();
            state = 1;
            menuScreen = new SettingsScreen(this);
            screen = menuScreen;
        } else if (type == 388031654) { //Game screen
            GameAssets.INSTANCE.unloadMainScreen();
            state = 2;
            mainScreen = new LevelScreen(this);
            screen = mainScreen;
        } else if (type == 9911151) {
            GameAssets.INSTANCE.unloadMainScreen();
            characterSelect = new CharacterSelectScreen(this);
            screen = characterSelect;
        } else if (type == 9947551) { //World select
            GameAssets.INSTANCE.unloadMainScreen();
            levelSelectScreen = new LevelSelectScreen(this);
            screen = levelSelectScreen;
        }

        screenStack.push(screen);
    }

    /*
     * Push a new overlay onto the stack
     */
    private void pushOverlay(int type) {     
        BaseScreen screen = null;
        // overlayActive follows the last overlay pushed: every type sets it except 7952679, which
        // clears it.
        if (type == 4852679) {
            overlayActive = true;
            choiceDialog = new ChoiceDialog(this);
            screen = choiceDialog;
        } else if (type == 94571675) {
            overlayActive = true;
            // overlayCount rises only for this type and is never lowered in this class.
            overlayCount++;
            distanceDialog = new DistanceDialog(this);
            screen = distanceDialog;
        } else if (type == 957179) {
            overlayActive = true;
            dialog = new OverlayDialog(this);
            screen = dialog;
        } else if (type == 7952679) {
            overlayActive = false;
            defaultOverlay = new DefaultOverlay(this);
            screen = defaultOverlay;
        } else if (type == 3561675) {
            overlayActive = true;
            exitDialog = new ExitDialog(this);
            screen = exitDialog;
        } else if (type == 7971975) {
            overlayActive = true;
            screen = new RetryDialog(this);
        } else if (type == 9955719) {
            overlayActive = true;
            moreGamesDialog = new MoreGamesDialog(this);
            screen = moreGamesDialog;
        } else if (type == 9927716) {
            overlayActive = true;
            introScreen = new IntroScreen(this);
            screen = introScreen;
        }
        overlayStack.push(screen);
    }

    /*
     * Draw method used for rendering screens
     */
    public void render() {
        g.b.a().glClearColor(1, 1, 1, 1);
        // Clear the color and depth buffers
        g.b.a().glClear(16640);

        // Draw overlays
        if (overlayActive) {
            // The tint is set before the main screen draws and reset to 1, 1, 1 before the overlay
            // draws, so only the screen underneath is dimmed.
            game.getBatch().a(0.5f, 0.5f, 0.5f);
            game.getWorldBatch().c();
        }

        ((BaseScreen) screenStack.peek()).render();

        if (overlayActive) {
            game.getBatch().a(1, 1, 1);
        }

        ((BaseScreen) overlayStack.peek()).render();
    }

    /*
     * Update method called by main game class.
     * @param	delta	The time elapsed per frame
     */
    public void update(float delta) {
        ((BaseScreen) screenStack.peek()).update(delta);
        ((BaseScreen) overlayStack.peek()).update(delta);
    }

    /*
     * Replace the current main screen with a new one.
     * 
     * @param	type	The type of screen to be pushed in the form of an int
     */
    public void setScreen(int type) {
        ((BaseScreen) screenStack.pop()).dispose();
        // The old screen is disposed before the new one is built, so the stack keeps a single
        // screen, and the replaced screen must not be used afterwards.
        pushMainScreen(type);
    }

    /*
     * Returns the game instance
     * @return A reference to the game instance
     */
    public GameCore getGame() {
        return game;
    }

    /*
     * Pop the current overlay and push a new one onto the stack.
     */
    public void setOverlay(int code) {
        ((BaseScreen) overlayStack.pop()).dispose();
        // Overlays follow the same replace rule: the previous overlay is disposed first.
        pushOverlay(code);
    }

    public boolean isOverlayActive() {
        return overlayActive;
    }
    
    public void resetCooldown(){
	cooldown = 100;
    }
}
