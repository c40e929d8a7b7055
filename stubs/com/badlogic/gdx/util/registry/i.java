// Stand-in for libGDX TmxMapLoader (obfuscated name util.registry.i): reads an orthogonal TMX map into a TiledMap
// with typed map/layer/object properties, tile layers (base64 with zlib, gzip or no compression; CSV; or <tile>
// elements), tilesets embedded or external (.tsx; paths relative to the file naming them) and object groups
// (plain rectangles become d.a.a_2, y flipped to the map bottom). Tileset images are AssetManager dependencies.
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
import java.util.zip.GZIPInputStream;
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
			s.firstgid = Integer.parseInt(el.getAttribute("firstgid"));
			String dir = file.parent().path();
			if (el.hasAttribute("source")) {
				String tsx = join(dir, el.getAttribute("source"));
				el = parse(resolve(tsx));
				dir = new a_2(tsx).parent().path();
			}
			s.el = el;
			Element image = first(el, "image");
			if (image != null) {
				s.image = join(dir, image.getAttribute("source"));
				deps.a(new com.badlogic.gdx.a.a_2(s.image, Texture.class));
			}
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
		props.put("orientation", root.getAttribute("orientation"));
		props.put("width", width);
		props.put("height", height);
		props.put("tilewidth", tileWidth);
		props.put("tileheight", num(root, "tileheight"));
		properties(root, props);
		List<com.badlogic.gdx.d.b.f> sets = new ArrayList<>();
		for (TileSet s : tileSets.remove(fileName)) {
			com.badlogic.gdx.d.b.f set = new com.badlogic.gdx.d.b.f();
			set.a(s.el.getAttribute("name"));
			properties(s.el, set.a());
			if (s.image != null) {
				Texture texture = manager.a(s.image, Texture.class);
				int tw = num(s.el, "tilewidth"), th = num(s.el, "tileheight"), spacing = num(s.el, "spacing"), margin = num(s.el, "margin");
				int id = s.firstgid;
				for (int y = margin; y <= texture.getHeight() - margin - th; y += th + spacing)
					for (int x = margin; x <= texture.getWidth() - margin - tw; x += tw + spacing)
						set.a(id++, new com.badlogic.gdx.d.b.b(new TextureRegion(texture, x, y, tw, th)));
			}
			sets.add(set);
		}
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) continue;
			Element el = (Element) n;
			com.badlogic.gdx.d.d layer;
			if (el.getTagName().equals("layer")) {
				int w = num(el, "width"), hh = num(el, "height");
				com.badlogic.gdx.d.b.d tiles = new com.badlogic.gdx.d.b.d(w, hh, tileWidth);
				int[] gids = gids(first(el, "data"), w * hh);
				for (int k = 0; k < gids.length; k++) {
					int gid = gids[k] & 0x1FFFFFFF; // flip flags dropped
					for (com.badlogic.gdx.d.b.f set : sets) {
						com.badlogic.gdx.d.b.b tile = gid == 0 ? null : set.a(gid);
						if (tile != null) {
							tiles.a(k % w, hh - 1 - k / w, new com.badlogic.gdx.d.b.e(tile));
							break;
						}
					}
				}
				layer = tiles;
			} else if (el.getTagName().equals("objectgroup")) {
				layer = new com.badlogic.gdx.d.d();
				for (Element o : children(el, "object")) {
					boolean rect = !o.hasAttribute("gid");
					for (Node c = o.getFirstChild(); c != null; c = c.getNextSibling())
						if (c instanceof Element && !c.getNodeName().equals("properties")) rect = false; // ellipse, polygon, ...
					float ow = fnum(o, "width"), oh = fnum(o, "height");
					com.badlogic.gdx.d.f object = rect
							? new com.badlogic.gdx.d.a.a_2(fnum(o, "x"), height * num(root, "tileheight") - fnum(o, "y") - oh, ow, oh)
							: new com.badlogic.gdx.d.f();
					object.name = o.getAttribute("name");
					properties(o, object.properties);
					layer.b().add(object);
				}
			} else {
				continue;
			}
			layer.name = el.getAttribute("name");
			properties(el, layer.properties);
			map.a().add(layer);
		}
		return map;
	}

	private static int[] gids(Element data, int count) {
		int[] out = new int[count];
		String encoding = data.getAttribute("encoding");
		if (encoding.equals("csv")) {
			String[] v = data.getTextContent().trim().split("[,\\s]+");
			for (int k = 0; k < count; k++) out[k] = (int) Long.parseLong(v[k]);
		} else if (encoding.equals("base64")) {
			String compression = data.getAttribute("compression");
			try {
				InputStream in = new ByteArrayInputStream(Base64.getMimeDecoder().decode(data.getTextContent().trim()));
				if (compression.equals("zlib")) in = new InflaterInputStream(in);
				else if (compression.equals("gzip")) in = new GZIPInputStream(in);
				else if (!compression.isEmpty()) throw new RuntimeException("Unsupported compression: " + compression);
				byte[] b = in.readAllBytes();
				for (int k = 0; k < count; k++)
					out[k] = (b[4 * k] & 0xff) | (b[4 * k + 1] & 0xff) << 8 | (b[4 * k + 2] & 0xff) << 16 | (b[4 * k + 3] & 0xff) << 24;
			} catch (java.io.IOException ex) {
				throw new RuntimeException("Error reading layer data", ex);
			}
		} else {
			List<Element> tiles = children(data, "tile");
			for (int k = 0; k < count; k++) out[k] = tiles.get(k).hasAttribute("gid") ? (int) Long.parseLong(tiles.get(k).getAttribute("gid")) : 0;
		}
		return out;
	}

	/** <properties>: typed int, float, bool, else string */
	private static void properties(Element el, h into) {
		Element props = first(el, "properties");
		if (props == null) return;
		for (Element p : children(props, "property")) {
			String v = p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent();
			String type = p.getAttribute("type");
			Object value = v;
			if (type.equals("int")) value = Integer.valueOf(v);
			else if (type.equals("float")) value = Float.valueOf(v);
			else if (type.equals("bool")) value = Boolean.valueOf(v);
			into.put(p.getAttribute("name"), value);
		}
	}

	private static Element parse(a_2 file) {
		try (InputStream in = file.read()) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception ex) {
			if (ex instanceof RuntimeException) throw (RuntimeException) ex;
			throw new RuntimeException("Error parsing file: " + file.path(), ex);
		}
	}

	private static List<Element> children(Element el, String tag) {
		List<Element> out = new ArrayList<>();
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(tag)) out.add((Element) n);
		return out;
	}

	private static Element first(Element el, String tag) {
		List<Element> c = children(el, tag);
		return c.isEmpty() ? null : c.get(0);
	}

	private static int num(Element el, String attr) { return el.hasAttribute(attr) ? Integer.parseInt(el.getAttribute(attr)) : 0; }

	private static float fnum(Element el, String attr) { return el.hasAttribute(attr) ? Float.parseFloat(el.getAttribute(attr)) : 0; }

	/** dir + "/" + relative path, with "." and ".." resolved (asset paths allow neither) */
	private static String join(String dir, String rel) {
		ArrayDeque<String> parts = new ArrayDeque<>();
		for (String s : (dir.isEmpty() ? rel : dir + "/" + rel).split("/")) {
			if (s.equals("..")) parts.pollLast();
			else if (!s.isEmpty() && !s.equals(".")) parts.add(s);
		}
		return String.join("/", parts);
	}
}
