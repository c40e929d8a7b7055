/*
 * Checks MainActivity as the platform, using only the [ad] and [intent] lines it prints: the
 * start-up order, the ad calls from the UI thread and from other threads, and the store and page
 * links behind the menu buttons. platformLines filters the output after a mark, and untilGameOver
 * waits for the retry button before the next run.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.DrawLog;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.Host;

/** MainActivity as the game's platform: start-up order, the ad tasks, and where the game calls the platform. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	private static final String MORE = "tap 685 430", MONKEY = "market://details?id=com.lanbevio.monkey";

	/** The [ad] and [intent] lines printed since {@code from}, one per line. */
	private static String platformLines(Host h, int from) {
		StringBuilder b = new StringBuilder();
		// (?m) makes ^ and $ match at each line, so every platform line is kept whole and all
		// others are dropped.
		Matcher m = Pattern.compile("(?m)^\\[(ad|intent)\\] .*$").matcher(h.output().substring(from));
		while (m.find()) b.append(m.group()).append('\n');
		return b.toString();
	}

	private static boolean dialogShown() {
		return DrawLog.lastFrame().stream().anyMatch(l -> l.startsWith("text \"More Games\""));
	}

	@Test
	public void startRunsHooksThenGameThenInterstitial() {
		String out = new Host().output();
		int attach = out.indexOf("[hook] ActivityHook.attach MainActivity"), run = out.indexOf("[hook] StartupHook.run");
		int game = out.indexOf("[music] play music/menu.mp3"), unit = out.indexOf("[ad] unit YOUR_AD_UNIT_ID");
		// The hooks run before the game starts its menu music, and the ad unit is set up only
		// after that.
		assertTrue(out, attach >= 0 && attach < run && run < game && game < unit);
	}

	@Test
	public void adTasksActOnInterstitialAndHandleCodeIgnoresOtherCodes() throws Exception {
		Host h = new Host();
		MainActivity a = h.controller.get();
		int from = h.output().length();
		a.loadAd();
		h.run("frames 1");
		a.showAd();
		a.loadAd();
		a.hideAd();
		h.run("frames 1");
		a.openMoreGame(0);
		a.openMoreGame(4);
		h.run("frames 1");
		// openMoreGame with 0 or 4 adds no intent line.
		assertEquals("[ad] load\n[ad] listener AdCloseListener\n[ad] show\n[ad] show\n"
				+ "[ad] load\n[ad] listener AdCloseListener\n[ad] listener none\n", platformLines(h, from));

		// From another thread each call is posted: it runs on the UI thread's next turn.
		from = h.output().length();
		Thread t = new Thread(() -> { a.showAd(); a.openMoreGame(1); });
		t.start();
		t.join();
		// Nothing is printed while only the other thread has run; the posted calls appear after
		// the next frame.
		assertEquals("", platformLines(h, from));
		h.run("frames 1");
		assertEquals("[ad] show\n[intent] android.intent.action.VIEW " + MONKEY + "\n", platformLines(h, from));
	}

	@Test
	public void moreGamesIconsOpenStorePagesAndFacebookButtonOpensPage() {
		Host h = new Host();
		int from = h.output().length();
		h.run("frames 30", MORE, "frames 40");
		assertTrue(dialogShown());
		h.run("tap 180 235", "frames 60", MORE, "frames 40", "tap 397 235", "frames 60",
				MORE, "frames 40", "tap 612 235", "frames 60", "tap 760 430", "frames 10");
		assertFalse(dialogShown());
		assertEquals("[intent] android.intent.action.VIEW " + MONKEY + "\n"
				+ "[intent] android.intent.action.VIEW market://details?id=com.lanbevio.bunny\n"
				+ "[intent] android.intent.action.VIEW market://details?id=com.lanbevio.squirrel\n"
				+ "[intent] android.intent.action.VIEW https://www.facebook.com/lanbevio\n", platformLines(h, from));

		from = h.output().length();
		h.run(MORE, "frames 40", "tap 725 420", "frames 60");
		assertFalse(dialogShown());
		h.run(MORE, "frames 40", "key back", "frames 60");
		assertFalse(dialogShown());
		// Closing the dialog by its close button or by back opens no link.
		assertEquals("", platformLines(h, from));
	}

	/** Runs on with no input until the game-over panel has settled with its retry button. */
	private static void untilGameOver(Host h) {
		// Checks every 20 frames, at most 80 times, for the retry button at 465,170.
		for (int i = 0; i < 80 && !DrawLog.lastFrame().contains("region first 465,170 70x70"); i++) h.run("frames 20");
		assertTrue(DrawLog.lastFrame().contains("region first 465,170 70x70"));
	}

	@Test
	public void everyThirdGameOverLoadsAnAd() {
		Host h = new Host();
		com.badlogic.gdx.math.c.random.setSeed(5);
		int from = h.output().length();
		h.run("frames 30", "tap 400 240", "frames 90", "tap 410 70");
		untilGameOver(h);
		h.run("tap 500 205", "frames 30");
		untilGameOver(h);
		// The first two game overs load no ad; the third loads one and shows it.
		assertEquals("", platformLines(h, from));
		h.run("tap 500 205", "frames 30");
		untilGameOver(h);
		assertEquals("[ad] load\n[ad] listener AdCloseListener\n[ad] show\n", platformLines(h, from));
	}
}
