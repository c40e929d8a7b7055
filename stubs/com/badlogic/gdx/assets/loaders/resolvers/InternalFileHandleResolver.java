// Stand-in for libGDX InternalFileHandleResolver: file names resolve to internal (app asset) files.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.c.a_2;

public class InternalFileHandleResolver implements e {
	@Override
	public a_2 a(String fileName) { return new a_2(fileName); }
}
