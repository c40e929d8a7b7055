// Stand-in for libGDX Files (the type of g.e / Gdx.files, never named by the game): internal asset files.
package com.badlogic.gdx;

import com.badlogic.gdx.c.a_2;

public class Files {
	public a_2 internal(String path) { return new a_2(path); }

	/** internal(path) under its obfuscated name */
	public a_2 b(String path) { return internal(path); }
}
