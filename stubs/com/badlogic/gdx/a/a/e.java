// Stand-in for libGDX FileHandleResolver (obfuscated name a.a.e): turns an asset file name into a FileHandle.
package com.badlogic.gdx.a.a;

public interface e {
	/** resolve(fileName) */
	com.badlogic.gdx.c.a_2 a(String fileName);
}
