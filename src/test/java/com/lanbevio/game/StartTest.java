package com.lanbevio.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.backends.android.DrawLog;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Smoke test: the game starts and shows the main menu with its play button and best distance. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnMainMenu() {
		Robolectric.buildActivity(MainActivity.class).setup();
		for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		List<String> frame = DrawLog.lastFrame();
		assertTrue(String.join("\n", frame), frame.stream().anyMatch(l -> l.startsWith("region playoff ")));
		assertTrue(String.join("\n", frame), frame.stream().anyMatch(l -> l.matches("text \"\\d+m\" .*")));
	}
}
