// Stand-in for libGDX Texture (obfuscated name graphics.n): no pixels are decoded; the size comes from the
// PNG or JPEG header. A missing file fails with RuntimeException.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.c.a_2;

public class n {
	protected final a_2 file;
	private int width, height;
	protected Object minFilter, magFilter;

	public n(a_2 file) {
		this.file = file;
		byte[] d = file.readBytes();
		if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P') {
			width = be(d, 16, 4);
			height = be(d, 20, 4);
		} else if (d.length > 4 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
			for (int i = 2; i + 9 < d.length; ) {
				if ((d[i] & 0xff) != 0xFF) { i++; continue; }
				int marker = d[i + 1] & 0xff;
				if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
					height = be(d, i + 5, 2);
					width = be(d, i + 7, 2);
					break;
				}
				i += 2 + (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7) ? 0 : be(d, i + 2, 2));
			}
		}
		if (width <= 0 || height <= 0) throw new RuntimeException("Couldn't load texture: " + file.path());
	}

	private static int be(byte[] d, int off, int len) {
		int v = 0;
		for (int i = 0; i < len; i++) v = (v << 8) | (d[off + i] & 0xff);
		return v;
	}

	/** setFilter(min, mag) */
	public void a(p min, p mag) { minFilter = min; magFilter = mag; }

	/** dispose(): nothing is held beyond the header size */
	public void d() {}

	public int getWidth() { return width; }

	public int getHeight() { return height; }

	public String path() { return file.path(); }
}
