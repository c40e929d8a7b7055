// Stand-in for libGDX AssetManager (obfuscated twin a.f; also obfuscated a() = update, c() = getProgress).
// load() queues; each update a() loads one queued asset synchronously (dependencies first). Assets are
// reference-counted per file name and disposed when unloaded to zero. Built in: TextureAtlas, Texture, Music,
// Sound; other types (the game's TiledMap) go through the loader (a.a.b) given to setLoader.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.a.a.b;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssetManager extends com.badlogic.gdx.a.f {
	private static class Entry {
		Object asset;
		int refs = 1;
		final List<String> deps = new ArrayList<>();
	}

	private final Map<String, Entry> assets = new LinkedHashMap<>();
	private final ArrayDeque<AssetDescriptor> queue = new ArrayDeque<>();
	private final Map<Class, b> loaders = new HashMap<>();
	private final InternalFileHandleResolver resolver = new InternalFileHandleResolver();
	private AssetErrorListener listener;

	public void load(String fileName, Class type) { queue.add(new AssetDescriptor(fileName, type)); }

	/** update(): loads the next queued asset; true when the queue is empty. */
	public boolean a() {
		AssetDescriptor next = queue.poll();
		if (next == null) return true;
		try {
			loadNow(next.fileName, next.type);
		} catch (RuntimeException ex) {
			if (listener == null) throw ex;
			listener.error(next, ex);
		}
		return queue.isEmpty();
	}

	public void finishLoading() {
		while (!a()) {}
	}

	private void loadNow(String fileName, Class type) {
		Entry e = assets.get(fileName);
		if (e != null) {
			e.refs++;
			return;
		}
		e = new Entry();
		b loader = loaders.get(type);
		if (loader != null) {
			a_2 file = loader.resolve(fileName);
			// Loaders always get null parameters here, where libGDX passes them the parameters
			// given to load().
			com.badlogic.gdx.utils.a_2 deps = loader.a(fileName, file, null);
			for (int k = 0; deps != null && k < deps.b; k++) {
				AssetDescriptor d = (AssetDescriptor) deps.a(k);
				loadNow(d.fileName, d.type);
				e.deps.add(d.fileName);
			}
			loader.a(this, fileName, file, null);
			e.asset = loader.b(this, fileName, file, null);
		} else {
			a_2 file = resolver.a(fileName);
			if (type == TextureAtlas.class) e.asset = new TextureAtlas(file);
			else if (type == Texture.class) e.asset = new Texture(file);
			else if (type == Music.class) e.asset = new Music(file);
			else e.asset = new Sound(file);
		}
		assets.put(fileName, e);
	}

	public <T> T get(String fileName) {
		Entry e = assets.get(fileName);
		if (e == null) throw new RuntimeException("Asset not loaded: " + fileName);
		return (T) e.asset;
	}

	/**
	 * The type is ignored here; libGDX also checks that the asset was loaded as that type.
	 */
	public <T> T get(String fileName, Class<T> type) { return get(fileName); }

	/** get(fileName, type) */
	@Override
	public <T> T a(String fileName, Class<T> type) { return get(fileName); }

	/** true when the file is loaded or queued (the game passes file names) */
	public boolean containsAsset(String fileName) {
		if (assets.containsKey(fileName)) return true;
		for (AssetDescriptor d : queue) if (d.fileName.equals(fileName)) return true;
		return false;
	}

	/** getProgress(): loaded / (loaded + queued), 0..1 */
	public float c() {
		int total = assets.size() + queue.size();
		return total == 0 ? 1f : assets.size() / (float) total;
	}

	/** Drops a queued load, or releases one reference; at zero the asset and its dependencies are released. */
	public void unload(String fileName) {
		for (AssetDescriptor d : queue) {
			if (d.fileName.equals(fileName)) {
				queue.remove(d);
				return;
			}
		}
		// A name that is neither queued nor loaded fails on null here; libGDX throws an "Asset not
		// loaded" error instead.
		Entry e = assets.get(fileName);
		if (--e.refs > 0) return;
		assets.remove(fileName);
		release(e.asset);
		for (String dep : e.deps) unload(dep);
	}

	/** Only Music holds anything to release (it stops). */
	private static void release(Object asset) {
		if (asset instanceof Music) ((Music) asset).dispose();
	}

	public <T> void setLoader(Class<T> type, b loader) { loaders.put(type, loader); }

	public void setErrorListener(AssetErrorListener listener) { this.listener = listener; }

	/** Empties the queue and disposes every loaded asset. */
	public void dispose() {
		queue.clear();
		for (Entry e : assets.values()) release(e.asset);
		assets.clear();
	}
}
