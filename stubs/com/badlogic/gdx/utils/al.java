// Stand-in for libGDX ObjectMap (obfuscated name utils.al): only named by the in-tree SkinLoader, whose
// parameter never holds one, so nothing makes one; b() is entries().
package com.badlogic.gdx.utils;

public abstract class al {
	public abstract Iterable<an> b();
}
