// Stand-in for libGDX MapProperties (obfuscated name d.h): key/value properties of a map or tileset.
package com.badlogic.gdx.d;

import java.util.HashMap;
import java.util.Map;

public class h {
	private final Map<String, Object> values = new HashMap<>();

	/** get(key) */
	public Object a(String key) { return values.get(key); }

	public void put(String key, Object value) { values.put(key, value); }
}
