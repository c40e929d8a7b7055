// Stand-in for libGDX FileHandle (obfuscated name c.a_2): an internal file read from the app's assets
// through the Android AssetManager that AndroidApplication stores in `assets`.
package com.badlogic.gdx.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a_2 {
	public static android.content.res.AssetManager assets;
	private final String path;

	public a_2(String path) {
		this.path = path.replace('\\', '/');
	}

	public String path() { return path; }

	public String name() { return path.substring(path.lastIndexOf('/') + 1); }

	public String extension() {
		String n = name();
		int dot = n.lastIndexOf('.');
		return dot < 0 ? "" : n.substring(dot + 1);
	}

	public String nameWithoutExtension() {
		String n = name();
		int dot = n.lastIndexOf('.');
		return dot < 0 ? n : n.substring(0, dot);
	}

	/** pathWithoutExtension() */
	public String j() {
		int dot = path.lastIndexOf('.');
		return dot <= path.lastIndexOf('/') ? path : path.substring(0, dot);
	}

	public InputStream read() {
		try {
			if (assets == null) throw new IOException("no assets");
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path, e);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public String readString() { return new String(readBytes(), StandardCharsets.UTF_8); }

	public boolean exists() {
		if (assets == null) return false;
		try (InputStream in = assets.open(path)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public a_2 parent() {
		int slash = path.lastIndexOf('/');
		return new a_2(slash < 0 ? "" : path.substring(0, slash));
	}

	public a_2 child(String name) { return new a_2(path.isEmpty() ? name : path + "/" + name); }

	public a_2 sibling(String name) { return parent().child(name); }

	@Override
	public String toString() { return path; }
}
