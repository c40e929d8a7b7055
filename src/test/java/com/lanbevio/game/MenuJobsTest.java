/*
 * Drives the menus, world select, shop and dialogs through a Host with taps, drags and keys.
 * Screens are checked by prefixes of DrawLog's last frame, saved values through Host.prefs under
 * "settings " keys, and scene state through the SceneManager reached by reflection. start seeds
 * the random source and sets the saved coins after the menu has loaded. Most tests mark the output
 * length and inspect only the lines printed after that point.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.DrawLog;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.core.GameCore;
import com.lanbevio.game.screen.LevelScreen;
import com.lanbevio.game.world.SceneManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.Host;

/** Menus, world select, shop and dialogs, each driven through MainActivity and GameCore. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	/**
	 * Matches any playable skeleton, so xOf finds the player whichever character is chosen.
	 */
	private static final String PLAYER = "skeleton (blackman|sniper|ninja|girl)";
	private Host h;

	/** Starts the game on the main menu with the given coins saved (the menu has loaded the fresh settings). */
	private void start(int coins) {
		// Seeded before the host is built, so each test sees the same random sequence.
		com.badlogic.gdx.math.c.random.setSeed(7);
		h = new Host();
		h.run("frames 10");
		GameSettings.INSTANCE.coins = coins;
		GameSettings.INSTANCE.save();
	}

	private static boolean drawn(String prefix) {
		return DrawLog.lastFrame().stream().anyMatch(l -> l.startsWith(prefix));
	}

	private static Object pref(String key) {
		// Settings are stored under keys prefixed with "settings ".
		return Host.prefs().get("settings " + key);
	}

	/**
	 * Only the given class is searched, so the caller names the declaring class, such as
	 * AndroidApplication for listener. A failure becomes an AssertionError.
	 */
	private static Object field(Object o, Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The SceneManager of the GameCore the activity runs. */
	private SceneManager scenes() {
		return (SceneManager) field(field(h.controller.get(), AndroidApplication.class, "listener"), GameCore.class, "manager");
	}

	private LevelScreen level() {
		return (LevelScreen) field(scenes(), SceneManager.class, "mainScreen");
	}

	/** x of the first drawn line that starts with regex, or MIN_VALUE. */
	private static int xOf(String regex) {
		for (String l : DrawLog.lastFrame()) {
			// The pattern is anchored at the line start, and the lazy .*? takes the first number
			// followed by a comma: "region w1pre -80,170 ..." gives -80. groupCount picks the last
			// group, because the caller's regex, like PLAYER, may add groups of its own.
			Matcher m = Pattern.compile("^" + regex + ".*? (-?\\d+),").matcher(l);
			if (m.find()) return Integer.parseInt(m.group(m.groupCount()));
		}
		return Integer.MIN_VALUE;
	}

	private String since(int mark) {
		return h.output().substring(mark);
	}

	private void gameOver() {
		// Steps up to 5000 single frames until the panel is drawn at x 210.
		for (int i = 0; i < 5000 && !drawn("region panel 210,"); i++) h.run("frames 1");
		assertTrue("game over dialog", drawn("region panel 210,"));
	}

	@Test
	public void mainMenuButtons() {
		start(0);
		assertTrue(drawn("region playoff ") && drawn("text \"0m\" 340,40"));
		h.run("tap 685 430", "frames 40");
		assertTrue(drawn("text \"More Games\""));
		h.run("tap 180 235", "frames 40");
		assertTrue(h.output().contains("[intent] android.intent.action.VIEW market://details?id=com.lanbevio.monkey"));
		assertFalse(drawn("text \"More Games\""));
		h.run("tap 685 40", "frames 40");
		assertTrue(drawn("region story 0,0 "));
		h.run("key back", "frames 50", "tap 760 430");
		assertTrue(h.output().contains("[intent] android.intent.action.VIEW https://www.facebook.com/lanbevio"));
		int mark = h.output().length();
		h.run("tap 400 240", "frames 60");
		assertTrue(drawn("region worldback "));
		assertTrue(since(mark).contains("[music] stop music/menu.mp3")); // leaving the menu unloads its music
		h.run("key back", "frames 40", "tap 760 40", "frames 60");
		assertTrue(drawn("region shopback "));
		h.run("tap 50 450", "frames 80");
		assertTrue(drawn("region playoff "));
		// run returns false once the tap at 40,430 has made the app exit.
		assertFalse(h.run("tap 40 430"));
		assertTrue(h.output().contains("[app] exit"));
	}

	@Test
	public void musicAndSoundToggles() {
		start(0);
		int mark = h.output().length();
		h.run("tap 40 40", "frames 3");
		assertTrue(since(mark).contains("[music] pause music/menu.mp3"));
		h.run("tap 117 40", "frames 3");
		assertEquals(true, pref("musicOff"));
		assertEquals(true, pref("soundOff"));
		mark = h.output().length();
		// With sound off, the more-games dialog, world select and back navigation print no sound
		// line at all.
		h.run("tap 685 430", "frames 40", "key back", "frames 40", "tap 400 240", "frames 5", "key back", "frames 5");
		assertFalse(since(mark).contains("[sound]"));
		// Only the in-memory flags are cleared; the prefs still say off. After restart the saved
		// values are loaded again, so no music starts and both stop icons are drawn.
		GameSettings.INSTANCE.musicOff = GameSettings.INSTANCE.soundOff = false;
		mark = h.output().length();
		h.run("restart", "frames 5");
		assertFalse(since(mark).contains("[music] play"));
		assertTrue(drawn("region stop 5,5 ") && drawn("region stop 85,5 "));
		// Toggling both back on starts the menu music, the next tap plays a click, and both saved
		// flags turn false.
		h.run("tap 40 40", "frames 3", "tap 117 40", "frames 3");
		assertTrue(since(mark).contains("[music] play music/menu.mp3"));
		mark = h.output().length();
		h.run("tap 685 430");
		assertTrue(since(mark).contains("[sound] play sounds/click.mp3"));
		assertEquals(false, pref("musicOff"));
		assertEquals(false, pref("soundOff"));
	}

	@Test
	public void worldSelectCarouselStartsWorldOne() {
		start(0);
		h.run("tap 400 240");
		assertTrue(DrawLog.lastFrame().stream().anyMatch(l -> l.matches("text \"\\d+ %\" 230,370")));
		h.run("frames 60");
		assertTrue(drawn("region w1pre 220,170 "));
		h.run("drag 600 240 300 240");
		// The drag moves the carousel with the finger, from 220 to -80. One frame later it is
		// still moving, and after 40 frames world 2's preview sits at 220.
		assertTrue(drawn("region w1pre -80,170 "));
		h.run("frames 1");
		assertTrue(xOf("region w1pre") < -80 && xOf("region w1pre") > -280);
		h.run("frames 40");
		assertTrue(drawn("region w2pre 220,170 "));
		h.run("drag 300 240 600 240", "frames 40");
		assertTrue(drawn("region w1pre 220,170 "));
		h.run("tap 400 70", "frames 100");
		// State 2 is a running level, against state 1 for the main menu later on.
		assertEquals(2, scenes().state);
		assertEquals(1, LevelScreen.worldIndex);
		assertTrue(drawn("skeleton blackman run "));
	}

	@Test
	public void worldUnlockConfirmNoThenYes() {
		start(3500);
		h.run("tap 400 240", "frames 60", "drag 600 240 300 240", "frames 40", "tap 400 70", "frames 30");
		assertTrue(drawn("text \" 3000\"") && drawn("region no "));
		// No at 325,205 leaves both coins and the lock unchanged. Yes at 475,205 spends 3000 of
		// the 3500 coins, leaving 500.
		h.run("tap 325 205", "frames 30");
		assertEquals(3500, pref("coins"));
		assertEquals(false, pref("worldTwoUnlocked"));
		assertFalse(drawn("region panel "));
		h.run("tap 400 70", "frames 30", "tap 475 205", "frames 100");
		assertEquals(500, pref("coins"));
		assertEquals(true, pref("worldTwoUnlocked"));
		assertEquals(2, scenes().state);
		assertEquals(2, LevelScreen.worldIndex);
	}

	@Test
	public void worldPriceIsStrictOwnedWorldIsFreeAndBackReturns() {
		start(5000);
		GameSettings.INSTANCE.worldTwoUnlocked = true;
		GameSettings.INSTANCE.save();
		h.run("tap 400 240", "frames 60", "drag 600 240 300 240", "frames 40", "drag 600 240 300 240", "frames 40");
		h.run("tap 400 70", "frames 30");
		// Here the dialog offers only yes, and tapping it at 520,185 buys nothing and returns to
		// world select.
		assertTrue(drawn("region yes ") && !drawn("region no "));
		h.run("tap 520 185", "frames 30");
		assertEquals(5000, pref("coins"));
		assertEquals(false, pref("worldThreeUnlocked"));
		assertTrue(drawn("region worldback "));
		h.run("key back", "frames 5");
		assertTrue(drawn("region playoff "));
		// On world select, 50,450 returns to the main menu.
		h.run("tap 400 240", "frames 60", "tap 50 450", "frames 5");
		assertTrue(drawn("region playoff "));
		// World two is already owned, so entering it costs no coins.
		h.run("tap 400 240", "frames 60", "drag 600 240 300 240", "frames 40", "tap 400 70", "frames 100");
		assertEquals(2, LevelScreen.worldIndex);
		assertEquals(2, scenes().state);
		assertEquals(5000, pref("coins"));
	}

	@Test
	public void shopBuysCharacterFourForABossModeLevel() {
		start(20000);
		h.run("tap 760 40", "frames 60", "tap 400 58", "frames 30");
		// Tapping the selected character shows only a yes button, which just closes the dialog.
		assertTrue(drawn("text \"Alredy selected\"") && !drawn("region no "));
		h.run("tap 520 185", "frames 30");
		assertTrue(drawn("region shopback "));
		assertEquals(20000, pref("coins"));
		h.run("drag 600 240 320 240", "frames 40", "drag 600 240 320 240", "frames 40", "drag 600 240 320 240", "frames 40");
		assertTrue(drawn("text \" x  15000\""));
		// The fourth character costs 15000: buying leaves 5000, unlocks and selects it, and moves
		// on to world select.
		h.run("tap 400 58", "frames 30", "tap 475 205", "frames 60");
		assertEquals(5000, pref("coins"));
		assertEquals(true, pref("character4Unlocked"));
		assertEquals(4, pref("selectedCharacter"));
		assertTrue(drawn("region worldback "));
		h.run("tap 400 70", "frames 100");
		assertTrue(drawn("skeleton girl "));
		assertTrue(level().bossMode);
	}

	@Test
	public void shopPriceIsStrictAndOwnedCharacterIsUsedFree() {
		start(1500);
		GameSettings.INSTANCE.character3Unlocked = true;
		GameSettings.INSTANCE.save();
		h.run("tap 760 40", "frames 60", "tap 700 70", "frames 30");
		// Character 2 is beyond 1500 coins: the yes-only dialog buys nothing.
		assertTrue(drawn("region yes ") && !drawn("region no "));
		h.run("tap 520 185", "frames 30");
		assertEquals(1500, pref("coins"));
		assertEquals(false, pref("character2Unlocked"));
		h.run("drag 600 240 320 240", "frames 40", "drag 600 240 320 240", "frames 40", "tap 400 58", "frames 30");
		assertTrue(drawn("text \"Use this character\"") && drawn("region no "));
		// No keeps character 1; yes then selects the owned character 3 without spending coins.
		h.run("tap 325 205", "frames 30");
		assertEquals(1, pref("selectedCharacter"));
		h.run("tap 400 58", "frames 30", "tap 475 205", "frames 60");
		assertEquals(3, pref("selectedCharacter"));
		assertEquals(1500, pref("coins"));
		int mark = h.output().length();
		h.run("tap 400 70", "frames 100", "key x");
		assertTrue(drawn("skeleton ninja "));
		assertTrue(since(mark).contains("[sound] play sounds/ninja.ogg"));
	}

	@Test
	public void storySlidesInAndCloses() {
		start(0);
		h.run("tap 685 40", "frames 5");
		// Five frames in, the story is still sliding and sits at y 390; after 40 more it has
		// reached 0.
		assertTrue(drawn("region story 0,390 "));
		h.run("frames 40", "tap 735 50", "frames 50");
		assertFalse(drawn("region story "));
		assertFalse(scenes().isOverlayActive());
		h.run("tap 685 40", "frames 40", "key back", "frames 50");
		assertFalse(drawn("region story "));
		assertTrue(drawn("region playoff "));
	}

	@Test
	public void exitDialogNoClosesYesExits() {
		start(0);
		h.run("key back", "frames 30");
		assertTrue(drawn("text \"退出\""));
		// No at 325,200 only closes the dialog; yes at 475,200 exits, and run returns false.
		h.run("tap 325 200", "frames 40");
		assertFalse(drawn("text \"退出\""));
		assertFalse(h.output().contains("[app] exit"));
		assertFalse(h.run("key back", "frames 30", "tap 475 200"));
		assertTrue(h.output().contains("[app] exit"));
	}

	@Test
	public void pauseDialogResumeRestartMenu() {
		start(0);
		h.run("tap 400 240", "frames 60", "tap 400 70", "frames 100", "tap 760 440", "frames 30");
		int x = xOf(PLAYER);
		assertTrue(drawn("region third "));
		h.run("frames 30");
		// An unchanged x across 30 frames shows the level is paused; resume at 500,200 lets it
		// move on.
		assertEquals(x, xOf(PLAYER));
		h.run("tap 500 200", "frames 60");
		assertFalse(drawn("region third "));
		assertTrue(xOf(PLAYER) > x);
		LevelScreen run = level();
		// Restart at 400,200 builds a new LevelScreen, and 300,200 on the next pause dialog
		// returns to the menu.
		h.run("key back", "frames 30", "tap 400 200", "frames 100");
		assertNotSame(run, level());
		assertEquals(2, scenes().state);
		h.run("key back", "frames 30", "tap 300 200", "frames 60");
		assertEquals(1, scenes().state);
		assertTrue(drawn("region playoff "));
	}

	@Test
	public void gameOverCountsCoinsSavesBestRetriesAndReturns() {
		start(10);
		h.run("tap 400 240", "frames 60", "tap 400 70", "frames 100");
		// coinsCollected is static, so the extra five count toward this run's total.
		LevelScreen.coinsCollected += 5; // the run's coins: five more than it picked up
		gameOver();
		int coins = LevelScreen.coinsCollected, best = LevelScreen.distance;
		List<Integer> shown = new ArrayList<>(), expected = new ArrayList<>();
		for (int i = 1; i <= 8; i++) {
			// Splitting on spaces and quotes turns "text \"x 5\" 400,..." into text, an empty
			// piece, x, 5 and so on, so index 3 is the number.
			for (String l : DrawLog.lastFrame()) if (l.matches("text \"x \\d+\" 400,.*")) shown.add(Integer.parseInt(l.split("[ \"]")[3]));
			// The dialog counts up one coin per frame until it reaches the total. With 7 coins,
			// the eight frames read 1 to 7 and then 7.
			expected.add(Math.min(coins, i));
			h.run("frames 1");
		}
		assertEquals(expected, shown);
		assertTrue(drawn("text \" " + best + "m\""));
		assertEquals(best, pref("bestDistance"));
		LevelScreen run = level();
		// Retry at 500,205 starts a new LevelScreen and has already saved the run's coins on top
		// of the starting 10.
		h.run("frames 30", "tap 500 205", "frames 60");
		assertNotSame(run, level());
		assertEquals(10 + coins, pref("coins"));
		gameOver();
		int more = LevelScreen.coinsCollected;
		h.run("frames 30", "tap 315 205", "frames 60");
		assertEquals(1, scenes().state);
		// Menu at 315,205 shows the larger of both runs' distances as the best.
		assertTrue(drawn("text \"" + Math.max(best, LevelScreen.distance) + "m\" 340,40"));
		assertEquals(10 + coins + more, pref("coins"));
	}

	@Test
	public void retryAndEmptyOverlaysOpenThroughSetOverlayAndClose() {
		start(0);
		// This code opens a yes/no panel: yes saves retry and shows an ad, while no closes it
		// without one.
		scenes().setOverlay(7971975);
		h.run("frames 30");
		assertTrue(drawn("region yes ") && drawn("region no "));
		h.run("tap 475 205", "frames 30");
		assertEquals(true, pref("retry"));
		assertTrue(h.output().contains("[ad] show"));
		assertFalse(scenes().isOverlayActive());
		scenes().setOverlay(7971975);
		int mark = h.output().length();
		h.run("frames 30", "tap 325 205", "frames 30");
		assertFalse(scenes().isOverlayActive());
		assertFalse(since(mark).contains("[ad] show"));
		// This other code opens an overlay that the back key closes, with no panel drawn.
		scenes().setOverlay(957179);
		h.run("frames 5");
		assertTrue(scenes().isOverlayActive());
		h.run("key back");
		assertFalse(scenes().isOverlayActive());
		assertFalse(drawn("region panel "));
	}
}
