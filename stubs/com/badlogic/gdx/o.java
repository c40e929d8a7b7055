// Stand-in for libGDX InputMultiplexer (obfuscated name o): hands each event to its processors in order
// until one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class o implements p {
	private final List<p> processors = new ArrayList<>();

	/** addProcessor(processor) */
	public void a(p processor) { processors.add(processor); }

	public boolean a(int keycode) {
		for (p q : new ArrayList<>(processors)) if (q.a(keycode)) return true;
		return false;
	}

	public boolean b(int keycode) {
		for (p q : new ArrayList<>(processors)) if (q.b(keycode)) return true;
		return false;
	}

	/** keyTyped: Input never sends it */
	public boolean a(char character) { return false; }

	public boolean a(int x, int y, int pointer, int button) {
		for (p q : new ArrayList<>(processors)) if (q.a(x, y, pointer, button)) return true;
		return false;
	}

	public boolean b(int x, int y, int pointer, int button) {
		for (p q : new ArrayList<>(processors)) if (q.b(x, y, pointer, button)) return true;
		return false;
	}

	public boolean a(int x, int y, int pointer) {
		for (p q : new ArrayList<>(processors)) if (q.a(x, y, pointer)) return true;
		return false;
	}
}
