/*
 * Plays level hazards through a Host that takes "frames N", "tap x y" and key commands. The tests
 * read sound lines from the host's growing output and drawn items from DrawLog's last frame.
 * LevelRulesTest's menu, enter, field and call helpers reach a LevelScreen on a chosen map and its
 * private state. Each check is run one frame after the awaited event, so that the last frame shows
 * the state after it.
 */
package com.lanbevio.game;

import static com.lanbevio.game.screen.LevelRulesTest.call;
import static com.lanbevio.game.screen.LevelRulesTest.enter;
import static com.lanbevio.game.screen.LevelRulesTest.field;
import static com.lanbevio.game.screen.LevelRulesTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.DrawLog;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.actor.Player;
import com.lanbevio.game.assets.GameSettings;
import com.lanbevio.game.screen.LevelScreen;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.Host;

/** Jobs 7-12 of the level: vehicles, spikes, deaths, endless maps, boss mode and the sound setting. */
@RunWith(RobolectricTestRunner.class)
public class LevelHazardsTest {
	/** Whether the last frame drew a line starting with this pattern. */
	private static boolean drawn(String start) {
		// start is joined into a regex unquoted, so callers may pass alternations such as
		// "skeleton (car|jeep|truck) run ", and brackets or dots in it act as regex.
		return DrawLog.lastFrame().stream().anyMatch(s -> s.matches(start + ".*"));
	}

	/** Runs frames in steps of 10 until done (at most max frames). */
	private static void until(Host h, BooleanSupplier done, int max) {
		// done is checked before each batch, and frames run in tens, so a limit that is not a
		// multiple of ten rounds up: max 125 allows 13 batches, which is 130 frames. The assertion
		// fails the test if the condition never held.
		for (int i = 0; i < max && !done.getAsBoolean(); i += 10) h.run("frames 10");
		assertTrue(done.getAsBoolean());
	}

	private static void until(Host h, String output, int max) {
		// The output holds every line since the host started, so a line printed earlier satisfies
		// this at once.
		until(h, () -> h.output().contains(output), max);
	}

	private static Body player(LevelScreen l) throws Exception {
		return ((Player) field(l, "player")).getBody();
	}

	@Test
	public void powerupGivesAVehicleWithFuelUntilDamageDropsIt() throws Exception {
		Host h = menu();
		enter(h, 9); // first map's powerup at 11.8 m, a gap at 73 m
		until(h, "play sounds/powerup.ogg", 600);
		// One more frame so that DrawLog's last frame is drawn after the powerup was applied.
		h.run("frames 1");
		assertTrue(drawn("skeleton (car|jeep|truck) run "));
		assertTrue(drawn("region hbar "));
		until(h, "play sounds/megaexpo.mp3", 1500);
		h.run("frames 1");
		assertTrue(drawn("skeleton (car|jeep|truck) explo "));
		assertFalse(drawn("region hbar "));
	}

	@Test
	public void aVehicleThatHitsACrateIsLostAndTheCrateExplodes() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 1); // second map level6: a crate at 40-40.32 m, 0.96-1.28 m up
		player(l).a(36.5f, 1.2f);
		h.run("frames 1");
		call(l, "applyWeapon", 2); // car
		h.run("frames 1");
		assertTrue(drawn("region levels/tiles.png 4000,96 "));
		until(h, "play sounds/megaexpo.mp3", 200);
		h.run("frames 1");
		// After the explosion sound, the vehicle flag is off and the crate tile at 4000,96 (40 m
		// at 100 px per metre) is no longer drawn.
		assertFalse(l.flying || drawn("region levels/tiles.png 4000,96 "));
		assertTrue(drawn("skeleton car explo ") && drawn("skeleton rock explo 4016,112"));
	}

	@Test
	public void spikeKillsThePlayerOnFoot() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 2); // the second map has a spike at 45.6 m
		player(l).a(44f, 2f);
		until(h, "play sounds/gameover.ogg", 120);
		// Read as soon as the game-over sound appears, before more frames run, so later HUD and
		// dialog text can be compared with it.
		int distance = LevelScreen.distance;
		h.run("frames 1");
		assertTrue(drawn("skeleton plant attack "));
		assertFalse(drawn("skeleton blackman "));
		until(h, () -> drawn("region panel "), 300);
		// the run ends where the spike hit: the HUD and the dialog show that distance
		assertTrue(drawn("text \"" + distance + " m\" ") && drawn("text \" " + distance + "m\" "));
	}

	@Test
	public void zombieHitPlaysTheDeathThenTheGameOverDialog() throws Exception {
		Host h = menu();
		enter(h, 2);
		until(h, () -> drawn("region panel "), 600);
		assertTrue(drawn("skeleton blackman death "));
		assertTrue(drawn("region panel "));
		// Splitting with limit -1 keeps a trailing empty piece, so pieces minus one is the exact
		// number of game-over sounds: one, even though both the death and the dialog follow.
		assertEquals(1, h.output().split("play sounds/gameover.ogg", -1).length - 1);
	}

	@Test
	public void mapSlotsReloadOnceThePlayerHasPassedThem() throws Exception {
		Host h = menu();
		LevelScreen l = enter(h, 2);
		player(l).a(35f, 2f); // past the first map (0-32 m)
		h.run("frames 30");
		// The first map spans 0-32 m, which at 100 px per metre is 3200 px per slot. Passing it
		// reloads one slot at 6400, and passing the second moves the next offset to 9600.
		assertEquals(1, h.output().split("tileloader: 3", -1).length - 1);
		assertEquals(6400, field(l, "mapOffsetX")); // placed after the second map
		player(l).a(67f, 2f); // past the second map
		h.run("frames 30");
		assertTrue(h.output().contains("[log] tileloader: 4"));
		assertEquals(9600, field(l, "nextMapOffsetX"));
		assertEquals(30, field(l, "enemySpawnInterval"));
	}

	@Test
	public void bossModeJumpsOnBothHalvesWithItsLoopAndNoPowerups() throws Exception {
		Host h = menu();
		// Set before entering, so the level reads character 4, the character that MenuJobsTest
		// ties to boss mode.
		GameSettings.INSTANCE.selectedCharacter = 4;
		enter(h, 3); // first map's powerups at 11.8 and 17 m
		h.run("frames 100");
		// Marks the output length so that only a jump sound caused by the right-half tap counts.
		int from = h.output().length();
		h.run("tap 700 240");
		assertTrue(h.output().substring(from).contains("play sounds/jump.wav"));
		assertTrue(drawn("region upoff 650,") && drawn("region upoff 50,"));
		h.run("frames 500");
		// Past 17 m the run has crossed both powerup spots, yet neither a powerup skeleton nor its
		// sound may appear.
		assertTrue(LevelScreen.distance > 17);
		assertTrue(h.output().contains("play sounds/bull.ogg"));
		assertFalse(drawn("skeleton powerup ") || h.output().contains("sounds/powerup.ogg"));
	}

	@Test
	public void soundOffSilencesEffectsAndLoops() throws Exception {
		Host h = new Host();
		h.run("frames 30", "tap 117 40"); // the menu's sound button
		// The mark is taken after the sound toggle, so the toggle's own click is outside the
		// checked output.
		int from = h.output().length();
		h.run("tap 400 240", "frames 60");
		LevelScreen l = enter(h, 3); // picks up a vehicle at 11.8 m, loses it at a gap and falls
		until(h, () -> l.flying, 600);
		until(h, () -> drawn("region panel "), 1800);
		assertTrue(GameSettings.INSTANCE.soundOff);
		// (?s) lets . cross newlines, so the match scans the whole multi-line output for any play
		// or loop line.
		assertFalse(h.output().substring(from).matches("(?s).*\\[sound\\] (play|loop).*"));
	}
}
