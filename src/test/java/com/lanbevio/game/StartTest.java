/*
 * Smoke test that starts the game and runs 30 frames, then checks that the last frame draws the
 * play button and a distance text such as "0m".
 */
package com.lanbevio.game;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.DrawLog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.Host;

/** Smoke test: the game starts and shows the main menu with its play button and best distance. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnMainMenu() {
		new Host().run("frames 30");
		List<String> frame = DrawLog.lastFrame();
		// The whole frame is the failure message, so a failed check shows everything that was
		// drawn.
		assertTrue(String.join("\n", frame), frame.stream().anyMatch(l -> l.startsWith("region playoff ")));
		assertTrue(String.join("\n", frame), frame.stream().anyMatch(l -> l.matches("text \"\\d+m\" .*")));
	}
}
