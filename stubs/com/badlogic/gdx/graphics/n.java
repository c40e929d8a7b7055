// Stand-in for libGDX Texture (obfuscated name graphics.n): no pixels are decoded; the size comes from the
// PNG or baseline JPEG header. A missing file fails with RuntimeException.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.c.a_2;

public class n {
	private final a_2 file;
	private int width, height;

	public n(a_2 file) {
		this.file = file;
		byte[] d = file.readBytes();
		// A second byte other than 'P' means JPEG here, where libGDX's Texture also decodes BMP.
		if (d[1] == 'P') {
			width = be(d, 16, 4);
			height = be(d, 20, 4);
		} else {
			int i = 2; // JPEG: segments up to the frame header (SOF0)
			while ((d[i + 1] & 0xff) != 0xC0) i += 2 + be(d, i + 2, 2);
			height = be(d, i + 5, 2);
			width = be(d, i + 7, 2);
		}
	}

	private static int be(byte[] d, int off, int len) {
		int v = 0;
		for (int i = 0; i < len; i++) v = (v << 8) | (d[off + i] & 0xff);
		return v;
	}

	/** setFilter(min, mag): nothing is sampled, so it does nothing */
	public void a(p min, p mag) {}

	/** dispose(): nothing is held beyond the header size */
	public void d() {}

	public int getWidth() { return width; }

	public int getHeight() { return height; }

	public String path() { return file.path(); }
}
