// Stand-in for libGDX ObjectMap.Entry (obfuscated name utils.an): key a, value b.
package com.badlogic.gdx.utils;

public class an {
	public Object a, b;
}
