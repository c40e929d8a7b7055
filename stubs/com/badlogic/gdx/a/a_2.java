// Stand-in for libGDX AssetDescriptor under its obfuscated name a.a_2 (loader dependency lists).
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetDescriptor;

public class a_2 extends AssetDescriptor {
	public a_2(String fileName, Class type) { super(fileName, type); }
}
