// Stand-in for libGDX TiledMap under its obfuscated name d.b.a_2 (maps.tiled.TiledMap extends it): layers,
// properties, and dispose d(). A map loaded through the AssetManager owns no textures (the manager
// reference-counts the tileset images), so d() releases nothing and the map stays usable, as in libGDX.
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.d.MapLayers;
import com.badlogic.gdx.d.h;

public class a_2 {
	private final MapLayers layers = new MapLayers();
	private final h properties = new h();

	/** getLayers() */
	public MapLayers a() { return layers; }

	/** getProperties() */
	public h b() { return properties; }

	/** dispose() */
	public void d() {}
}
