// Stand-in for libGDX scene2d.ui Skin (obfuscated name f.a.a.a_2), named only by the in-tree SkinLoader, which
// the game never runs (it loads no skin): the members that loader calls, doing nothing.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.g2d.u;

public class a_2 {
	public a_2(u atlas) {}

	/** add(name, resource) */
	public void a(String name, Object resource) {}

	/** load(file) */
	public void a(com.badlogic.gdx.c.a_2 file) {}
}
