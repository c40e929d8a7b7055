// Stand-in for libGDX AssetManager under its obfuscated name a.f (used by the in-tree SkinLoader a.a.l);
// the one implementation is assets.AssetManager, which extends this.
package com.badlogic.gdx.a;

public abstract class f {
	/** get(fileName, type) */
	public abstract <T> T a(String fileName, Class<T> type);
}
