/*
 * Checks ContactTracker's rules in a private zero-gravity World. fresh() builds that world with a
 * new tracker bound to a loaded level, and body() places small tagged squares. Each case then
 * calls world.a() and reads the tracker's lists and flags and the level's fields. A fresh() per
 * case keeps bodies and recorded contacts from one case out of the next, while the level object is
 * shared by all cases.
 */
package com.lanbevio.game.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.a_2;
import com.badlogic.gdx.physics.box2d.b;
import com.badlogic.gdx.physics.box2d.h;
import com.lanbevio.game.LevelJobsTest;
import com.lanbevio.game.screen.LevelScreen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ContactTracker's rules, on bodies met in a world of their own, for a level of the running game. */
@RunWith(RobolectricTestRunner.class)
public class ContactRulesTest {
	private LevelScreen level;
	private World world;
	private ContactTracker tracker;

	@Before
	public void startLevel() {
		level = LevelJobsTest.loaded(LevelJobsTest.start(1, 14));
	}

	private void fresh(boolean flying) {
		// The face rules below change with this flag, so each case sets it on the shared level
		// before building its tracker.
		level.flying = flying;
		world = new World(new j(0, 0));
		tracker = new ContactTracker(level);
		world.a(tracker);
	}

	/** A body at (x, 0) with one square fixture tagged as the game tags it (null: untagged); the player's parts are sensors. */
	private Body body(float x, String tag, boolean dynamic) {
		a_2 def = new a_2();
		def.a = dynamic ? b.DynamicBody : b.StaticBody;
		def.b_3.a(x, 0);
		PolygonShape square = new PolygonShape();
		square.a(.2f);
		h fixture = new h();
		fixture.a = square;
		fixture.e = "foot".equals(tag) || "face".equals(tag);
		Body body = world.a(def);
		body.a(fixture).a(tag);
		return body;
	}

	private static boolean has(com.badlogic.gdx.utils.a_2<?> list, Object o) {
		// Compares by identity, so only the very Body the test made counts.
		for (Object e : list) if (e == o) return true;
		return false;
	}

	@Test
	public void footCountsGroundButNotStompsAndResetsJumps() {
		fresh(false);
		// Starts at 2 so that the reset to 0 on touching ground can be seen.
		level.jumpCount = 2;
		body(0, "foot", true);
		Body ground = body(.3f, "block", false);
		Body enemy = body(-.3f, "enemy", false);
		world.a();
		assertEquals(0, level.jumpCount);
		assertTrue(has(tracker.getStompedEnemies(), enemy));
		// The enemy under the foot is stomped but not counted as ground, so the count of 1 is the
		// block alone.
		assertEquals(1, tracker.getFootContacts());
		world.a(enemy);
		// After world.a(enemy) the count is still 1, which shows the stomped enemy never added to
		// it.
		assertEquals(1, tracker.getFootContacts());
		assertTrue(tracker.isOnGround());
		world.a(ground);
		assertFalse(tracker.isOnGround());
		assertFalse(tracker.isPlayerHit());
		body(.3f, null, false); // ground with no user data
		world.a();
		assertTrue(tracker.isOnGround());
	}

	@Test
	public void faceHitsOnFootAndBreaksWhileFlyingAndBulletsHit() {
		for (boolean flying : new boolean[] {false, true}) {
			for (String tag : new String[] {"enemy", "box", "block"}) {
				fresh(flying);
				body(0, "face", true);
				Body other = body(.3f, tag, false);
				world.a();
				// The tag is the assertion message, so a failure names its case. On foot every tag
				// hits the player and goes into no list; flying, nothing hits, and enemy, box and
				// block go to stomped enemies, hit boxes and damage contacts.
				assertEquals(tag, !flying, tracker.isPlayerHit());
				assertEquals(tag, flying && tag.equals("enemy"), has(tracker.getStompedEnemies(), other));
				assertEquals(tag, flying && tag.equals("box"), has(tracker.getHitBoxes(), other));
				assertEquals(tag, flying && tag.equals("block"), has(tracker.getDamageContacts(), other));
				// Only an enemy met on foot is kept as the hit enemy; flying into a "box", for
				// example, leaves it null.
				if (!flying && tag.equals("enemy")) assertEquals(other, tracker.getHitEnemy());
				else assertNull(tracker.getHitEnemy());
			}
		}
		fresh(false);
		level.bossMode = true; // on foot in boss mode, a box breaks whichever fixture the contact lists first
		// The box is made before the face here, the reverse of the loop above.
		Body box = body(.3f, "box", false);
		body(0, "face", true);
		world.a();
		assertFalse(tracker.isPlayerHit());
		assertTrue(has(tracker.getHitBoxes(), box));
		for (String tag : new String[] {"enemy", "box"}) {
			fresh(false);
			Body bullet = body(0, "bullet", true);
			Body other = body(.3f, tag, false);
			world.a();
			// A bullet's contact is recorded against the bullet itself and sorts its target as a
			// box or as a stomped enemy, and it never counts as a player hit.
			assertTrue(has(tracker.getBulletHits(), bullet));
			assertTrue(has(tag.equals("box") ? tracker.getHitBoxes() : tracker.getStompedEnemies(), other));
			assertFalse(tracker.isPlayerHit());
		}
	}
}
