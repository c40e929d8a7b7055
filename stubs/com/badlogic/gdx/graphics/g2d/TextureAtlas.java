// Stand-in for libGDX TextureAtlas (obfuscated twin g2d.u): parses the libGDX text atlas format as the game's
// atlases are written (pages apart by a blank line; each region's xy and size); one Texture per page, path
// relative to the atlas.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlas extends u {
	private final List<AtlasRegion> regions = new ArrayList<>();

	public TextureAtlas() {}

	public TextureAtlas(a_2 packFile) {
		Texture page = null;
		String name = null;
		int[] xy = null;
		for (String line : packFile.readString().split("\r?\n")) {
			line = line.trim();
			if (line.isEmpty()) {
				page = null;
			} else if (line.indexOf(':') < 0) { // a page's file, then its regions' names
				if (page == null) {
					page = new Texture(packFile.sibling(line));
					name = null;
				} else {
					name = line;
				}
			} else if (name != null && line.startsWith("xy:")) {
				xy = ints(line);
			} else if (name != null && line.startsWith("size:")) {
				int[] size = ints(line);
				// Only y and the size are kept; x and the rotate, orig, offset and index lines
				// that libGDX reads are dropped.
				regions.add(new AtlasRegion(page, xy[1], size[0], size[1], name));
			}
		}
	}

	private static int[] ints(String line) {
		String[] v = line.substring(line.indexOf(':') + 1).split(",");
		return new int[] {Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim())};
	}

	/** the first region with this name, or null */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions) if (r.name().equals(name)) return r;
		return null;
	}

	/** dispose(): the page textures hold nothing */
	public void dispose() {}

	/** A named region of an atlas page. */
	public static class AtlasRegion extends TextureRegion {
		public AtlasRegion(Texture texture, int y, int width, int height, String name) {
			super(texture, y, width, height);
			this.name = name;
		}
	}
}
