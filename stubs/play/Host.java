// Stand-in host for the play runner and the tests: MainActivity under Robolectric, driven by script lines
// (see README.md), with the started intents, the engine's stdout lines and the saved preferences recorded.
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public final class Host {
	private static final int HEIGHT = 480, DRAG_STEPS = 4;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	public ActivityController<MainActivity> controller;
	private long downTime;

	/** Starts MainActivity with the app data as it is (fresh in each test), teeing stdout into {@link #output()}. */
	public Host() {
		PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override public void write(int b) { console.write(b); out.write(b); }
			@Override public void write(byte[] b, int off, int len) { console.write(b, off, len); out.write(b, off, len); }
		}, true));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		intents();
	}

	/** Everything printed since the host started (engine lines, intents). */
	public String output() { return out.toString(); }

	/** Runs script lines; returns false once the activity has finished. */
	public boolean run(String... lines) {
		for (String line : lines) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			command(line.split("\\s+"));
			intents();
			if (controller.get().isFinishing()) {
				System.out.println("[app] finished");
				return false;
			}
		}
		return true;
	}

	private void command(String[] w) {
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
			case "seed": com.badlogic.gdx.math.c.random.setSeed(Long.parseLong(w[1])); break;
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

	/** The saved preferences, "file key" to value, sorted. */
	public static Map<String, Object> prefs() {
		Map<String, Object> all = new TreeMap<>();
		Application app = RuntimeEnvironment.getApplication();
		String[] files = new File(app.getApplicationInfo().dataDir, "shared_prefs").list();
		if (files == null) return all;
		for (String file : files) {
			String name = file.replaceFirst("\\.xml$", "");
			for (Map.Entry<String, ?> e : app.getSharedPreferences(name, 0).getAll().entrySet()) {
				all.put(name + " " + e.getKey(), e.getValue());
			}
		}
		return all;
	}
}
