// Stand-in for libGDX MapLayers (never named by the game; the return of TiledMap.a()): layers in file order.
package com.badlogic.gdx.d;

import java.util.ArrayList;
import java.util.List;

public class MapLayers {
	private final List<d> layers = new ArrayList<>();

	/** get(name): declared as d.d on purpose (LevelScreen picks its overload by this static type); null if absent */
	public d a(String name) {
		for (d layer : layers) if (name.equals(layer.name)) return layer;
		return null;
	}

	public void add(d layer) { layers.add(layer); }
}
