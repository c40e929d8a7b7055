// Stand-in for libGDX Input (the type of g.d / Gdx.input, never named by the game): the activity queues
// its touch and key events here; they are applied and sent to the input processor at the start of the
// next frame. Coordinates are screen pixels, origin top-left, y down.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class Input {
	public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4;

	private final List<int[]> queue = new ArrayList<>();
	private final boolean[] down = new boolean[20];
	private p processor;
	private boolean justTouched, catchBackKey;

	/** isTouched(): any pointer down */
	public boolean a() {
		for (boolean d : down) if (d) return true;
		return false;
	}

	/** justTouched(): a pointer went down since the previous frame */
	public boolean b() { return justTouched; }

	/** no-arg flag of unknown meaning; nothing raises it */
	public boolean c() { return false; }

	/** setInputProcessor(processor) */
	public void a(p processor) { this.processor = processor; }

	public void setCatchBackKey(boolean catchBack) { catchBackKey = catchBack; }

	public boolean isCatchBackKey() { return catchBackKey; }

	/** Queues one event (type, x or keycode, y, pointer) from the activity. */
	public void post(int type, int xOrKey, int y, int pointer) { queue.add(new int[] {type, xOrKey, y, pointer}); }

	/** Applies the queued events and sends them to the processor; called at the start of a frame. */
	public void processEvents() {
		justTouched = false;
		for (int[] ev : queue) {
			int type = ev[0], ptr = ev[3];
			if (type == TOUCH_DOWN) {
				down[ptr] = true;
				justTouched = true;
				if (processor != null) processor.a(ev[1], ev[2], ptr, 0);
			} else if (type == TOUCH_UP) {
				down[ptr] = false;
				if (processor != null) processor.b(ev[1], ev[2], ptr, 0);
			} else if (type == TOUCH_DRAGGED) {
				// Drags only reach the processor here, and no touch position is stored for
				// polling, unlike libGDX.
				if (processor != null) processor.a(ev[1], ev[2], ptr);
			} else if (type == KEY_DOWN) {
				if (processor != null) processor.a(ev[1]);
			} else if (type == KEY_UP) {
				if (processor != null) processor.b(ev[1]);
			}
		}
		queue.clear();
	}
}
