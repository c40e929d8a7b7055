// Stand-in host: the play runner. Starts MainActivity under Robolectric with fresh app data and plays the
// script named by -Dplay.script (see README.md), printing each command, the started intents, the last
// frame's draw log on `show` and the saved preferences at the end. Compiled and run as a test only:
//   mvn -q test -Dtest=PlayRunner -Dplay.script=FILE
package play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.backends.android.DrawLog;
import com.lanbevio.game.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayRunner {
	private static final int HEIGHT = 480, DRAG_STEPS = 4;
	private ActivityController<MainActivity> controller;
	private long downTime;

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script");
		if (script == null) throw new IllegalArgumentException("name the script: -Dplay.script=FILE");
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		intents();
		for (String line : Files.readAllLines(Paths.get(script))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			run(line.split("\\s+"));
			intents();
			if (controller.get().isFinishing()) {
				System.out.println("[app] finished");
				break;
			}
		}
		prefs();
	}

	private void run(String[] w) {
		switch (w[0]) {
			case "frames": frames(Integer.parseInt(w[1])); break;
			case "tap": touch(MotionEvent.ACTION_DOWN, f(w, 1), f(w, 2)); touch(MotionEvent.ACTION_UP, f(w, 1), f(w, 2)); break;
			case "down": touch(MotionEvent.ACTION_DOWN, f(w, 1), f(w, 2)); break;
			case "up": touch(MotionEvent.ACTION_UP, f(w, 1), f(w, 2)); break;
			case "drag":
				touch(MotionEvent.ACTION_DOWN, f(w, 1), f(w, 2));
				for (int i = 1; i <= DRAG_STEPS; i++) {
					float t = i / (float) DRAG_STEPS;
					touch(MotionEvent.ACTION_MOVE, f(w, 1) + (f(w, 3) - f(w, 1)) * t, f(w, 2) + (f(w, 4) - f(w, 2)) * t);
				}
				touch(MotionEvent.ACTION_UP, f(w, 3), f(w, 4));
				break;
			case "key":
				int code = w[1].equals("back") ? KeyEvent.KEYCODE_BACK : w[1].equals("z") ? KeyEvent.KEYCODE_Z
						: w[1].equals("x") ? KeyEvent.KEYCODE_X : -1;
				if (code < 0) throw new IllegalArgumentException("key back|z|x: " + w[1]);
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				frames(1);
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				frames(1);
				break;
			case "show": for (String s : DrawLog.lastFrame()) System.out.println("[show] " + s); break;
			case "restart":
				controller.pause().stop().destroy();
				controller = Robolectric.buildActivity(MainActivity.class).setup();
				break;
			default: throw new IllegalArgumentException("unknown command: " + w[0]);
		}
	}

	private static float f(String[] w, int i) { return Float.parseFloat(w[i]); }

	private void frames(int n) {
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Sends one touch event at UI coordinates (y up) and advances one frame. */
	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) downTime = now;
		MotionEvent ev = MotionEvent.obtain(downTime, now, action, x, HEIGHT - y, 0);
		controller.get().dispatchTouchEvent(ev);
		ev.recycle();
		frames(1);
	}

	private void intents() {
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("[intent] " + i.getAction() + " " + i.getDataString());
		}
	}

	private void prefs() {
		Application app = RuntimeEnvironment.getApplication();
		String[] files = new File(app.getApplicationInfo().dataDir, "shared_prefs").list();
		if (files == null) return;
		java.util.Arrays.sort(files);
		for (String file : files) {
			String name = file.replaceFirst("\\.xml$", "");
			for (Map.Entry<String, ?> e : new TreeMap<>(app.getSharedPreferences(name, 0).getAll()).entrySet()) {
				System.out.println("[prefs] " + name + " " + e.getKey() + "=" + e.getValue());
			}
		}
	}
}
