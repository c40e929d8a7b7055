// Stand-in for libGDX scene2d.ui Skin (obfuscated name f.a.a.a_2), used only by the in-tree SkinLoader:
// named resources plus its atlas. a(file) reads the skin JSON ({type: {name: value}}) and keeps each value
// (as parsed JSON) under its name; no widget styles are built.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.g2d.u;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class a_2 {
	private final u atlas;
	private final Map<String, Object> resources = new HashMap<>();

	public a_2(u atlas) { this.atlas = atlas; }

	/** add(name, resource) */
	public void a(String name, Object resource) { resources.put(name, resource); }

	/** load(file) */
	public void a(com.badlogic.gdx.c.a_2 file) {
		try {
			JSONObject json = new JSONObject(file.readString());
			for (Iterator<String> types = json.keys(); types.hasNext(); ) {
				JSONObject named = json.getJSONObject(types.next());
				for (Iterator<String> names = named.keys(); names.hasNext(); ) {
					String name = names.next();
					a(name, named.get(name));
				}
			}
		} catch (JSONException ex) {
			throw new RuntimeException("Error reading file: " + file.path(), ex);
		}
	}
}
