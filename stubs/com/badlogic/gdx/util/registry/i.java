// Stand-in for libGDX TmxMapLoader (obfuscated name util.registry.i): reads an orthogonal TMX map as the game's
// maps are written into a TiledMap: map width/height/tilewidth properties, tile layers (CSV, or base64 with zlib),
// external (.tsx) tilesets (paths relative to the file naming them) and object groups of rectangles (d.a.a_2,
// y flipped to the map bottom). Tileset images are AssetManager dependencies.
package com.badlogic.gdx.util.registry;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.d.h;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class i extends com.badlogic.gdx.a.a.b {
	private static class TileSet {
		int firstgid;
		Element el;
		String image;
	}

	private final Map<String, Element> roots = new HashMap<>();
	private final Map<String, List<TileSet>> tileSets = new HashMap<>();

	public i(e resolver) { super(resolver); }

	/** getDependencies: parses the map and its tilesets; their images are Texture dependencies */
	@Override
	public com.badlogic.gdx.utils.a_2 a(String fileName, a_2 file, com.badlogic.gdx.a.c parameter) {
		Element root = parse(file);
		List<TileSet> sets = new ArrayList<>();
		com.badlogic.gdx.utils.a_2 deps = new com.badlogic.gdx.utils.a_2();
		for (Element el : children(root, "tileset")) {
			TileSet s = new TileSet();
			s.firstgid = num(el, "firstgid");
			// Tilesets are read only from source files, where libGDX also reads tilesets written
			// inside the map.
			String tsx = join(file.parent().path(), el.getAttribute("source"));
			s.el = parse(resolve(tsx));
			s.image = join(new a_2(tsx).parent().path(), children(s.el, "image").get(0).getAttribute("source"));
			deps.a(new com.badlogic.gdx.a.a_2(s.image, Texture.class));
			sets.add(s);
		}
		roots.put(fileName, root);
		tileSets.put(fileName, sets);
		return deps;
	}

	/** loadAsync: all work is done in b(..) */
	@Override
	public void a(com.badlogic.gdx.a.f manager, String fileName, a_2 file, com.badlogic.gdx.a.c parameter) {}

	/** loadSync: builds the map; the tileset textures come from the manager */
	@Override
	public Object b(com.badlogic.gdx.a.f manager, String fileName, a_2 file, com.badlogic.gdx.a.c parameter) {
		Element root = roots.remove(fileName);
		TiledMap map = new TiledMap();
		int width = num(root, "width"), height = num(root, "height"), tileWidth = num(root, "tilewidth");
		h props = map.b();
		// libGDX also stores tileheight, orientation and the map's own properties here.
		props.put("width", width);
		props.put("height", height);
		props.put("tilewidth", tileWidth);
		List<com.badlogic.gdx.d.b.f> sets = new ArrayList<>();
		for (TileSet s : tileSets.remove(fileName)) {
			com.badlogic.gdx.d.b.f set = new com.badlogic.gdx.d.b.f();
			Texture texture = manager.a(s.image, Texture.class);
			int tw = num(s.el, "tilewidth"), th = num(s.el, "tileheight");
			int id = s.firstgid;
			// Tiles are cut edge to edge from the top-left, without the margin and spacing that
			// libGDX applies.
			for (int y = 0; y <= texture.getHeight() - th; y += th)
				for (int x = 0; x <= texture.getWidth() - tw; x += tw)
					set.a(id++, new com.badlogic.gdx.d.b.b(new TextureRegion(texture, y, tw, th)));
			sets.add(set);
		}
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) continue;
			Element el = (Element) n;
			com.badlogic.gdx.d.d layer;
			if (el.getTagName().equals("layer")) {
				int w = num(el, "width"), hh = num(el, "height");
				com.badlogic.gdx.d.b.d tiles = new com.badlogic.gdx.d.b.d(w, hh, tileWidth);
				int[] gids = gids(children(el, "data").get(0), w * hh);
				for (int k = 0; k < gids.length; k++) {
					for (com.badlogic.gdx.d.b.f set : sets) {
						// Flip bits stay in the gid, so a flipped tile finds no tileset and its
						// cell stays empty; libGDX masks them off and flips the cell.
						com.badlogic.gdx.d.b.b tile = gids[k] == 0 ? null : set.a(gids[k]);
						if (tile != null) {
							tiles.a(k % w, hh - 1 - k / w, new com.badlogic.gdx.d.b.e(tile));
							break;
						}
					}
				}
				layer = tiles;
			} else if (el.getTagName().equals("objectgroup")) {
				layer = new com.badlogic.gdx.d.d();
				for (Element o : children(el, "object"))
					layer.b().add(new com.badlogic.gdx.d.a.a_2(fnum(o, "x"),
							height * num(root, "tileheight") - fnum(o, "y") - fnum(o, "height")));
			} else {
				// Image layers are skipped too, where libGDX loads them.
				continue;
			}
			layer.name = el.getAttribute("name");
			map.a().add(layer);
		}
		return map;
	}

	/** CSV, or base64 zlib layer data: little-endian gids */
	private static int[] gids(Element data, int count) {
		int[] out = new int[count];
		if (data.getAttribute("encoding").equals("csv")) {
			String[] v = data.getTextContent().trim().split("[,\\s]+");
			for (int k = 0; k < count; k++) out[k] = Integer.parseInt(v[k]);
			return out;
		}
		// Data that is not CSV is always taken as base64 with zlib, where libGDX also reads gzip
		// and uncompressed data.
		try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data.getTextContent().trim())))) {
			byte[] b = in.readAllBytes();
			for (int k = 0; k < count; k++)
				out[k] = (b[4 * k] & 0xff) | (b[4 * k + 1] & 0xff) << 8 | (b[4 * k + 2] & 0xff) << 16 | (b[4 * k + 3] & 0xff) << 24;
		} catch (java.io.IOException ex) {
			throw new RuntimeException("Error reading layer data", ex);
		}
		return out;
	}

	private static Element parse(a_2 file) {
		try (InputStream in = file.read()) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception ex) {
			throw new RuntimeException("Error parsing file: " + file.path(), ex);
		}
	}

	private static List<Element> children(Element el, String tag) {
		List<Element> out = new ArrayList<>();
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(tag)) out.add((Element) n);
		return out;
	}

	private static int num(Element el, String attr) { return Integer.parseInt(el.getAttribute(attr)); }

	private static float fnum(Element el, String attr) { return Float.parseFloat(el.getAttribute(attr)); }

	/** dir + "/" + relative path, with ".." resolved (asset paths allow none) */
	private static String join(String dir, String rel) {
		ArrayDeque<String> parts = new ArrayDeque<>();
		for (String s : (dir + "/" + rel).split("/")) {
			if (s.equals("..")) parts.pollLast();
			else parts.add(s);
		}
		return String.join("/", parts);
	}
}
