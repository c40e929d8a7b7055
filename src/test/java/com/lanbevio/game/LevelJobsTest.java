/*
 * Plays the level's jobs from the menu. start seeds the host, fixes the static scrollSpeed at 2
 * and taps through to world 1, and loaded then steps single frames until the top of the screen
 * stack is a loaded LevelScreen. The private get and set helpers reach fields by reflection along
 * activity, listener, manager and screenStack. The tests then mix taps, keys and frames, and check
 * sound counts, DrawLog lines and fields such as jumpCount and bullets.
 */
package com.lanbevio.game;

import static com.lanbevio.game.screen.LevelRulesTest.enter;
import static com.lanbevio.game.screen.LevelRulesTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.DrawLog;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.a_2;
import com.lanbevio.game.actor.Bullet;
import com.lanbevio.game.actor.Character;
import com.lanbevio.game.actor.Player;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.screen.LevelScreen;
import java.lang.reflect.Field;
import java.util.Stack;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.Host;

/** The level's jobs, each played from the menu through MainActivity and GameCore. */
@RunWith(RobolectricTestRunner.class)
public class LevelJobsTest {

	/** Menu, world select, world 1's play button, with this character and seed; the level is loading. */
	public static Host start(int character, long seed) {
		Host h = new Host();
		GameSettings.INSTANCE.selectedCharacter = character;
		// scrollSpeed is static and outlives a Host, so it is reset for every run.
		LevelScreen.scrollSpeed = 2;
		// The seed goes first so that map choices repeat: 30 menu frames, then play, 60 frames on
		// world select, then world 1's button.
		h.run("seed " + seed, "frames 30", "tap 400 240", "frames 60", "tap 400 70");
		return h;
	}

	/** Runs frames until the level has loaded; later frames then count from the level's start. */
	public static LevelScreen loaded(Host h) {
		while (!(top(h) instanceof LevelScreen) || !(Boolean) get(top(h), "loaded")) h.run("frames 1");
		return (LevelScreen) top(h);
	}

	private static Object top(Host h) {
		// The top of screenStack is the screen currently shown.
		return ((Stack<?>) get(get(get(h.controller.get(), "listener"), "manager"), "screenStack")).peek();
	}

	static Object get(Object o, String name) {
		// Walks up the superclass chain so that inherited private fields, such as listener on the
		// activity, are found. If no class declares the name, the method throws
		// IllegalArgumentException.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (ReflectiveOperationException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(name);
	}

	private static void set(Object o, String name, Object value) {
		try {
			// Unlike get, only the object's own class is searched.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	private static Body player(LevelScreen s) {
		return ((Player) get(s, "player")).getBody();
	}

	private static int count(Host h, String line) {
		// Pattern.quote keeps "[sound]" literal, and limit -1 makes pieces minus one an exact
		// count even when the line ends the output.
		return h.output().split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}

	private static boolean drawn(String regex) {
		return DrawLog.lastFrame().stream().anyMatch(l -> l.matches(regex));
	}

	@Test
	public void levelLoadsThenRunsWithCameraMusicAndHud() {
		Host h = start(1, 14);
		h.run("frames 2");
		// Two frames after start, the loading screen's percent text is shown at 230,370.
		assertTrue(drawn("text \"\\d+ %\" 230,370"));
		LevelScreen s = loaded(h);
		h.run("frames 30");
		assertTrue(h.output().contains("[music] play music/game.mp3 (looping)"));
		float x = player(s).b().d;
		h.run("frames 90");
		assertTrue(player(s).b().d > x + 2.5f);
		// The asserted relation is 100 px per unit plus 200. For example, d = 5 must give 700
		// within .01.
		assertEquals(player(s).b().d * 100 + 200, s.camera.a.a, .01f);
		assertTrue(drawn("text \"x 0\" .*") && drawn("text \"" + LevelScreen.distance + " m\" .*"));
	}

	@Test
	public void jumpThenDoubleJumpThenNothingUntilGrounded() {
		Host h = start(1, 14);
		LevelScreen s = loaded(h);
		// The third tap, four frames after the double jump, is ignored: there are only two jump
		// sounds and jumpCount is 2.
		h.run("frames 20", "tap 200 240", "frames 4", "tap 200 240", "frames 4", "tap 200 240");
		assertEquals(2, count(h, "[sound] play sounds/jump.wav"));
		assertEquals(2, s.jumpCount);
		assertTrue(player(s).b().e > 1.8f);
		assertTrue(drawn("skeleton blackman djump .*"));
		h.run("frames 60");
		// After 60 frames the player has landed and jumpCount is back at 0, so key z jumps again
		// and plays a third sound.
		assertEquals(0, s.jumpCount);
		h.run("key z");
		assertEquals(3, count(h, "[sound] play sounds/jump.wav"));
		assertTrue(drawn("skeleton blackman jump .*"));
	}

	@Test
	public void shotsMakeBulletsWithSoundCooldownAndGoAway() {
		Host h = start(1, 14);
		LevelScreen s = loaded(h);
		a_2 bullets = (a_2) get(s, "bullets");
		// The right-half tap and key x land in the same step, giving two bullets but a single ak47
		// sound. Twelve frames later, a third shot plays the sound again.
		h.run("frames 40", "tap 600 240", "key x");
		assertEquals(2, bullets.b);
		assertEquals(1, count(h, "[sound] play sounds/ak47.ogg"));
		assertEquals(2, DrawLog.lastFrame().stream().filter(l -> l.matches("region bbullet .* 70x30")).count());
		h.run("frames 12", "key x");
		assertEquals(3, bullets.b);
		assertEquals(2, count(h, "[sound] play sounds/ak47.ogg"));
		h.run("frames 60");
		assertEquals(0, bullets.b);
		assertFalse(drawn("region bbullet.*"));
	}

	@Test
	public void zombiesComeWalkAttackAndDieFromStomps() {
		Host h = start(1, 14);
		LevelScreen s = loaded(h);
		a_2 enemies = (a_2) get(s, "enemies");
		int f = 0;
		// f counts the frames until the first enemy appears, so "240 - f" puts the stomp tap 240
		// frames after the load.
		for (; enemies.b == 0; f++) h.run("frames 1");
		Character first = (Character) enemies.a(0);
		float x = first.getX();
		assertTrue(x >= s.camera.a.a + 600);
		h.run("frames " + (240 - f), "tap 200 240", "frames 60");
		assertTrue(first.getX() < x);
		assertFalse(first.isActive());
		assertEquals(1, count(h, "[sound] play sounds/zombiedie.ogg"));
		assertEquals(0, count(h, "[sound] play sounds/gameover.ogg"));
		assertTrue(drawn("skeleton z\\d death .*"));
		h.run("frames 40");
		for (Object e : enemies) assertTrue(e != first);

		// Each Host is torn down before the next one. With the same seed and no tap, the zombie's
		// attack kills the player within 270 frames.
		h.controller.pause().stop().destroy();
		h = start(1, 14);
		s = loaded(h);
		h.run("frames 270");
		assertTrue(drawn("skeleton z\\d attack .*") && drawn("skeleton blackman death .*"));
		assertEquals(1, count(h, "[sound] play sounds/gameover.ogg"));
	}

	@Test
	public void passedCoinsFlyToTheHudAndCount() {
		Host h = start(1, 4);
		loaded(h);
		boolean flying = false;
		for (int f = 0; f < 150; f++) {
			h.run("frames 1");
			// The regex only takes coins with x of at least 1 (no 0 or minus) and y from 200 to
			// 399, that is, coins moving toward the HUD rather than lying on the map.
			flying |= drawn("region coin [1-9]\\d*,(2\\d\\d|3\\d\\d) 32x32");
		}
		assertTrue(flying);
		assertTrue(LevelScreen.coinsCollected >= 3);
		assertEquals(LevelScreen.coinsCollected, count(h, "[sound] play sounds/coin.ogg"));
		assertTrue(drawn("text \"x " + LevelScreen.coinsCollected + "\" 75,470"));
	}

	@Test
	public void bulletsBreakBoxes() {
		Host h = start(1, 14);
		LevelScreen s = (LevelScreen) top(h);
		// start on the second map this seed picks (world 1's level 8), whose box stands 8.5 m in
		set(s, "level1", get(s, "level2"));
		loaded(h);
		h.run("frames 10", "tap 200 240", "frames 100");
		assertTrue(drawn("region levels/tiles.png .* 64x64"));
		h.run("tap 600 240", "frames 20");
		assertEquals(1, count(h, "[sound] play sounds/box.wav"));
		assertTrue(drawn("skeleton boxex explo .*"));
		assertFalse(drawn("region levels/tiles.png .* 64x64"));
		h.run("frames 60");
		assertFalse(drawn("skeleton boxex .*"));
	}

	@Test
	public void eachCharacterFiresItsOwnBulletOnlyOnFoot() {
		// Index 0 is unused so that sound[c] matches character number c.
		String[] sound = {"", "ak47.ogg", "sniper.mp3", "ninja.ogg"};
		for (int c = 1; c <= 3; c++) {
			Host h = start(c, 14);
			LevelScreen s = loaded(h);
			a_2 bullets = (a_2) get(s, "bullets");
			h.run("key x", "frames 6", "key x");
			assertEquals(2, bullets.b);
			// Character 3 plays its sound for both shots six frames apart; the others play it
			// once.
			assertEquals(c == 3 ? 2 : 1, count(h, "[sound] play sounds/" + sound[c]));
			Bullet bullet = (Bullet) bullets.a(0);
			float vy = bullet.getBody().e().e;
			assertEquals(c == 2 ? 15 : 10, bullet.getBody().e().d, .01f);
			// 1 spreads by 0 or +-0.3 m/s upward, 2 is fast, 3 spins
			assertTrue(c == 1 ? Math.abs(Math.abs(vy) - .15f) > .14f && Math.abs(vy) < .31f : vy == 0);
			assertEquals(c == 3, (Integer) get(bullet, "alpha") > 0);
			assertEquals(c == 2, drawn("region sbullet .* 100x20"));
			if (c == 1) {
				// Neither flying nor bossMode may add a bullet, so the count stays at 2.
				s.flying = true;
				h.run("key x");
				s.flying = false;
				s.bossMode = true;
				h.run("key x");
				s.bossMode = false;
				assertEquals(2, bullets.b);
			}
			h.controller.pause().stop().destroy();
		}
	}

	@Test
	public void zombieTurnsAtACrate() throws Exception {
		Host h = menu();
		LevelScreen s = enter(h, 1); // second map level6: a crate at 40-40.32 m
		player(s).a(33f, 1.2f);
		a_2 enemies = (a_2) get(s, "enemies");
		Character zombie = null;
		while (zombie == null) {
			h.run("frames 1");
			for (int i = 0; i < enemies.b; i++) {
				Character c = (Character) enemies.a(i);
				// The map's zombie starts at 4128 px; matching within 1 px picks it out of the
				// enemies spawned alongside it.
				if (Math.abs(c.getX() - 4128) < 1) zombie = c; // the map's zombie at 41.28 m
			}
		}
		h.run("frames 60");
		assertTrue(zombie.getBody().e().d < 0 && zombie.getX() < 4128);
		h.run("frames 60");
		// After reaching the crate at 4000-4032 px the zombie reverses, so d turns positive while
		// x stays below 4100.
		assertTrue(zombie.getBody().e().d > 0 && zombie.getX() < 4100);
	}
}
