// Stand-in for libGDX FileHandle (obfuscated name c.a_2): an internal file read from the app's assets
// through the Android AssetManager that AndroidApplication stores in `assets`.
package com.badlogic.gdx.c;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a_2 {
	public static android.content.res.AssetManager assets;
	private final String path;

	public a_2(String path) { this.path = path; }

	public String path() { return path; }

	/**
	 * A name with no dot throws here; libGDX returns the whole name.
	 */
	public String nameWithoutExtension() { return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')); }

	/** pathWithoutExtension() */
	public String j() {
		int dot = path.lastIndexOf('.');
		return dot <= path.lastIndexOf('/') ? path : path.substring(0, dot);
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path, e);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public String readString() { return new String(readBytes(), StandardCharsets.UTF_8); }

	public boolean exists() {
		try (InputStream in = assets.open(path)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * A path with no '/' throws here; libGDX gives a handle with an empty path.
	 */
	public a_2 parent() { return new a_2(path.substring(0, path.lastIndexOf('/'))); }

	public a_2 sibling(String name) { return new a_2(path.substring(0, path.lastIndexOf('/') + 1) + name); }
}
