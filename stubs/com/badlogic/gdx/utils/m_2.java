// Stand-in for libGDX IntMap (obfuscated name utils.m_2): int keys to values, in insertion order.
package com.badlogic.gdx.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class m_2 {
	/**
	 * LinkedHashMap keeps insertion order, where libGDX's IntMap iterates in hash order.
	 */
	private final Map<Integer, Object> map = new LinkedHashMap<>();

	/** get(key) */
	public Object a(int key) { return map.get(key); }

	/** put(key, value) */
	public Object a(int key, Object value) { return map.put(key, value); }

	/** values() */
	public Collection<Object> b() { return map.values(); }
}
