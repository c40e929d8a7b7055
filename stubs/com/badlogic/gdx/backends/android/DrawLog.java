// Stand-in renderer output: the batches, fonts and skeleton renderer add one line per draw; the frame loop
// closes each frame, and the play runner prints the last finished frame.
package com.badlogic.gdx.backends.android;

import java.util.ArrayList;
import java.util.List;

public final class DrawLog {
	private static List<String> current = new ArrayList<>();
	private static List<String> last = new ArrayList<>();

	public static void add(String line) { current.add(line); }

	public static List<String> lastFrame() { return last; }

	public static void endFrame() {
		last = current;
		current = new ArrayList<>();
	}

	/** Formats a coordinate for a log line: whole pixels. */
	public static int px(float v) { return Math.round(v); }
}
