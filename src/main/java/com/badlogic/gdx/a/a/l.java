package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.al;
import com.badlogic.gdx.utils.an;

import java.util.Iterator;

/**
 * Loader whose only possible dependency is a texture atlas. The atlas path comes from the
 * parameter, or from the file path plus ".atlas" when it gives none.
 */
public final class l extends b {

	public l(e resolver) {
		super(resolver);
	}

	/**
	 * This step does no work; all loading happens in b.
	 */
	@Override
	public final void a(com.badlogic.gdx.a.f manager, String fileName, com.badlogic.gdx.c.a_2 file, com.badlogic.gdx.a.c parameter) {
	}

	@Override
	public final com.badlogic.gdx.utils.a_2 a(String fileName, com.badlogic.gdx.c.a_2 file, com.badlogic.gdx.a.c parameter) {
		m_2 param = (m_2) parameter;
		com.badlogic.gdx.utils.a_2 ret = new com.badlogic.gdx.utils.a_2();
		// With no parameter, or one whose b is null, the atlas is assumed to sit next to the file.
		if (param == null || param.b == null) {
			ret.a(new com.badlogic.gdx.a.a_2(file.j() + ".atlas", u.class));
		} else {
			ret.a(new com.badlogic.gdx.a.a_2(param.b, u.class));
		}
		return ret;
	}

	@Override
	public final Object b(com.badlogic.gdx.a.f manager, String fileName, com.badlogic.gdx.c.a_2 file, com.badlogic.gdx.a.c parameter) {
		String atlasFile;
		al texNameToFilterMap;
		m_2 param = (m_2) parameter;
		if (param == null) {
			atlasFile = file.j() + ".atlas";
			texNameToFilterMap = null;
		} else {
			atlasFile = param.b != null ? param.b : file.j() + ".atlas";
			texNameToFilterMap = param.c;
		}
		// The atlas is fetched from the manager, so it must already be loaded; the dependency list
		// above ensures that.
		com.badlogic.gdx.f.a.a.a_2 ret = new com.badlogic.gdx.f.a.a.a_2(manager.a(atlasFile, u.class));
		if (texNameToFilterMap != null) {
			Iterator<an> entries = texNameToFilterMap.b().iterator();
			while (entries.hasNext()) {
				an entry = entries.next();
				ret.a((String) entry.a, entry.b);
			}
		}
		// Filter entries are applied before the file is passed in.
		ret.a(file);
		return ret;
	}
}
