// Stand-in for libGDX ObjectMap (obfuscated name utils.al): a hash map in insertion order.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class al {
	private final Map<Object, Object> map = new LinkedHashMap<>();

	/** put(key, value) */
	public Object a(Object key, Object value) { return map.put(key, value); }

	/** get(key) */
	public Object a(Object key) { return map.get(key); }

	/** entries() */
	public Iterable<an> b() {
		List<an> entries = new ArrayList<>();
		for (Map.Entry<Object, Object> e : map.entrySet()) entries.add(new an(e.getKey(), e.getValue()));
		return entries;
	}
}
