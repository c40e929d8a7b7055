// Stand-in for libGDX TextureAtlas (obfuscated twin g2d.u): parses the libGDX text atlas format (classic
// xy/size/orig/offset fields and the newer bounds/offsets form); one Texture per page, path relative to the atlas.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureAtlas extends u {
	private final List<Texture> pages = new ArrayList<>();
	private final List<AtlasRegion> regions = new ArrayList<>();

	public TextureAtlas() {}

	public TextureAtlas(a_2 packFile) {
		String[] lines = packFile.readString().split("\r?\n");
		Texture page = null;
		for (int i = 0; i < lines.length; ) {
			String name = lines[i++].trim();
			if (name.isEmpty()) {
				page = null;
				continue;
			}
			Map<String, int[]> f = new HashMap<>();
			boolean rotate = false;
			for (; i < lines.length && lines[i].indexOf(':') >= 0; i++) {
				String key = lines[i].substring(0, lines[i].indexOf(':')).trim();
				String[] v = lines[i].substring(lines[i].indexOf(':') + 1).split(",");
				if (key.equals("rotate")) rotate = !v[0].trim().equals("false") && !v[0].trim().equals("0");
				else if (!key.equals("format") && !key.equals("filter") && !key.equals("repeat") && !key.equals("pma")) {
					int[] n = new int[v.length];
					for (int k = 0; k < v.length; k++) n[k] = Integer.parseInt(v[k].trim());
					f.put(key, n);
				}
			}
			if (page == null) { // a page: its size, format, filter and repeat lines need nothing here
				page = new Texture(packFile.sibling(name));
				pages.add(page);
				continue;
			}
			int[] b = f.containsKey("bounds") ? f.get("bounds") : concat(f.get("xy"), f.get("size"));
			int[] o = f.containsKey("offsets") ? f.get("offsets")
					: concat(f.containsKey("offset") ? f.get("offset") : new int[2], f.containsKey("orig") ? f.get("orig") : new int[] {b[2], b[3]});
			AtlasRegion r = new AtlasRegion(page, b[0], b[1], rotate ? b[3] : b[2], rotate ? b[2] : b[3], name);
			r.rotate = rotate;
			r.offsetX = o[0];
			r.offsetY = o[1];
			r.originalWidth = o[2];
			r.originalHeight = o[3];
			if (f.containsKey("index")) r.index = f.get("index")[0];
			regions.add(r);
		}
	}

	private static int[] concat(int[] a, int[] b) { return new int[] {a[0], a[1], b[0], b[1]}; }

	/** the first region with this name, or null */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions) if (r.name().equals(name)) return r;
		return null;
	}

	public void dispose() {
		for (Texture page : pages) page.dispose();
		pages.clear();
	}

	/** A named region of an atlas page. */
	public static class AtlasRegion extends TextureRegion {
		public int index = -1, offsetX, offsetY, originalWidth, originalHeight;
		public boolean rotate;

		public AtlasRegion(Texture texture, int x, int y, int width, int height, String name) {
			super(texture, x, y, width, height);
			this.name = name;
		}
	}
}
