package com.badlogic.gdx.a.a;

import com.badlogic.gdx.utils.al;

/**
 * Both fields are always null, so the loader uses the atlas next to the file.
 */
public final class m_2 extends com.badlogic.gdx.a.c {
	public final String b = null;
	public final al c = null;

	public m_2() {
	}
}
