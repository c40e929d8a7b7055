// Stand-in for libGDX MathUtils (obfuscated name math.c); `random` can be seeded for repeatable runs.
package com.badlogic.gdx.math;

import java.util.Random;

public final class c {
	/**
	 * A java.util.Random, where libGDX's MathUtils uses RandomXS128, so the same seed gives other
	 * numbers than libGDX would.
	 */
	public static final Random random = new Random();

	/** random(start, end), both inclusive */
	public static int a(int start, int end) { return start + random.nextInt(end - start + 1); }
}
