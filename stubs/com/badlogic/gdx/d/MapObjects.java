// Stand-in for libGDX MapObjects (never named by the game; the return of MapLayer.b()): iterable objects.
package com.badlogic.gdx.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapObjects implements Iterable<f> {
	private final List<f> objects = new ArrayList<>();

	public void add(f object) { objects.add(object); }

	@Override
	public Iterator<f> iterator() { return objects.iterator(); }
}
