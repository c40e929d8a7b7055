// Stand-in for libGDX AsynchronousAssetLoader (obfuscated name a.a.b): the loader protocol AssetManager
// drives for the loaders given to setLoader (the game's TmxMapLoader util.registry.i; the in-tree SkinLoader
// a.a.l extends it too): dependencies a(..), then a(manager, ..) (loadAsync), then b(manager, ..) (loadSync)
// gives the asset.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.f;

public abstract class b {
	private final e resolver;

	public b(e resolver) { this.resolver = resolver; }

	public com.badlogic.gdx.c.a_2 resolve(String fileName) { return resolver.a(fileName); }

	/** loadAsync */
	public abstract void a(f manager, String fileName, com.badlogic.gdx.c.a_2 file, com.badlogic.gdx.a.c parameter);

	/** getDependencies: an Array of a.a_2 descriptors, or null */
	public abstract com.badlogic.gdx.utils.a_2 a(String fileName, com.badlogic.gdx.c.a_2 file, com.badlogic.gdx.a.c parameter);

	/** loadSync: returns the loaded asset */
	public abstract Object b(f manager, String fileName, com.badlogic.gdx.c.a_2 file, com.badlogic.gdx.a.c parameter);
}
