/*
 * Drives the running game through a Host with scripted "frames N" and "tap X Y" commands. It then
 * checks LevelScreen by reading its fields, calling its private methods by reflection, and
 * counting lines in the host output and in the last DrawLog frame. Each test calls menu() first
 * and then enter(), which pulls the LevelScreen out through the controller, listener and manager
 * fields. The fixed seeds let tests name exact values, such as the rolled maps or a spike's
 * position.
 */
package com.lanbevio.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.DrawLog;
import com.lanbevio.game.actor.Character;
import com.lanbevio.game.assets.GameSettings;
import com.badlogic.gdx.utils.a_2;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.Host;

/** The rules under the level's vehicles, deaths and endless maps: fuel, map order, spawn interval, falls. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
	/** From a fresh start to the world select, where the game settings may be set before the level. */
	public static Host menu() {
		Host h = new Host();
		h.run("frames 30", "tap 400 240", "frames 60");
		return h;
	}

	/** Seeds the game's random and starts world 1; returns the loaded level. */
	public static LevelScreen enter(Host h, long seed) throws Exception {
		// Set before the tap that loads the level, so the level's draws repeat on every run; the
		// map test's 22 and 24 rest on seed 2.
		com.badlogic.gdx.math.c.random.setSeed(seed);
		h.run("tap 410 70", "frames 60");
		return (LevelScreen) field(field(field(h.controller.get(), "listener"), "manager"), "mainScreen");
	}

	public static Object field(Object o, String name) throws Exception {
		// Walks from the object's class up through its superclasses, so a private field of a
		// parent is found; the nearest declaration of a name wins.
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(o);
				}
			}
		}
	}

	public static Object call(Object o, String name, Object... args) throws Exception {
		// Only the object's own class is searched, and overloads are told apart by argument count
		// alone; invoke unboxes an Integer such as the 2 below into an int parameter.
		for (Method m : o.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(o, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static int count(String text, String part) {
		// With limit -1 trailing empty strings are kept, so there is always one more piece than
		// matches: "ab ab" split on "ab" gives 3 pieces, which counts as 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void fuelRunsOutAfterSixteenHitsAndDamageDropsAtOnce() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 2);
		h.run("frames 150");
		call(l, "applyWeapon", 2); // car, 30 fuel
		assertTrue(l.flying);
		// Fifteen calls take the car's 30 fuel to 0, at 2 per call, yet it still flies; only the
		// sixteenth call, made at 0, lands it.
		for (int i = 0; i < 15; i++) call(l, "updateFuel", false);
		assertEquals(0f, l.fuel, 0f);
		assertTrue(l.flying);
		call(l, "updateFuel", false);
		assertFalse(l.flying);
		assertEquals(0, l.weaponType);
		a_2 enemies = (a_2) field(l, "enemies");
		assertTrue(enemies.b > 0);
		for (int i = 0; i < enemies.b; i++) assertFalse(((Character) enemies.a(i)).isActive());
		// A call after landing must not replay the explosion, so the count stays at 1.
		call(l, "updateFuel", false);
		assertEquals(1, count(h.output(), "play sounds/megaexpo.mp3"));

		call(l, "applyWeapon", 4); // truck, 100 fuel
		assertEquals(3, l.weaponType);
		// With true, the truck ends at once with its fuel still at 100 and plays the second
		// explosion.
		call(l, "updateFuel", true);
		assertFalse(l.flying);
		assertEquals(100f, l.fuel, 0f);
		assertEquals(2, count(h.output(), "play sounds/megaexpo.mp3"));
	}

	@Test
	public void mapsComeInOrderThenTheLastTwoAlternate() throws Exception {
		LevelScreen l = enter(menu(), 2); // the last two rolls are both 22
		assertEquals(22, l.level7);
		assertEquals(24, l.level8);
		int[] index = {0, 0, 1, 2, 3, 4, 5, 7, 6, 7, 6};
		// Loads 0 and 1 both give index 0 and loads 2 to 6 give 1 to 5; from load 7 on, the index
		// alternates 7, 6, 7, 6.
		for (int n = 0; n < index.length; n++) {
			l.mapLoadCount = n;
			assertEquals(index[n], call(l, "chooseMapIndex"));
		}
	}

	@Test
	public void zombiesSpawnMoreOftenWithEachLoadedMap() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 2);
		int[] interval = {40, 35, 30, 25, 20, 15, 15};
		for (int i = 0; i < interval.length; i++) {
			// For loads 2 to 8 the interval starts at 40, drops 5 per load and stops at 15, so
			// load 4 gives 30 and loads 7 and 8 both give 15.
			l.mapLoadCount = i + 2;
			h.run("frames 1");
			assertEquals(interval[i], l.enemySpawnInterval);
		}
	}

	@Test
	public void fallingBelowTheMapEndsTheRunOnce() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 2);
		h.run("frames 30");
		l.player.getBody().a(l.player.getBody().b().d, -4f);
		h.run("frames 30");
		assertTrue(l.fallen);
		// Exactly one game-over sound after 30 frames shows that the fall is handled once, not on
		// every frame spent below the map.
		assertEquals(1, count(h.output(), "play sounds/gameover.ogg"));
		assertTrue(h.output().contains("[music] stop music/game.mp3"));
		assertTrue(DrawLog.lastFrame().stream().anyMatch(s -> s.startsWith("region panel ")));
	}

	@Test
	public void aFlyingPlayerPassesSpikesUnharmed() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 2); // the second map has a spike at 45.6 m
		call(l, "applyWeapon", 4);
		l.player.getBody().a(44f, 2f);
		h.run("frames 120");
		// 46 lies past the 45.6 m spike named above.
		assertTrue(l.player.getBody().b().d > 46f);
		assertFalse(l.contactTracker.isPlayerHit());
		assertFalse(l.spikeHit);
	}

	@Test
	public void bossLoopStaysSilentWithSoundOff() throws Exception {
		Host h = menu();
		GameSettings.INSTANCE.selectedCharacter = 4;
		GameSettings.INSTANCE.soundOff = true;
		LevelScreen l = enter(h, 3);
		// With character 4 and seed 3 the run is in boss mode after 200 frames, as the first check
		// confirms, so the bull.ogg check runs in that mode.
		h.run("frames 200");
		assertTrue(l.bossMode);
		assertFalse(h.output().contains("sounds/bull.ogg"));
	}
}
