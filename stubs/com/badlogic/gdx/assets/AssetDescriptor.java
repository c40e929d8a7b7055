// Stand-in for libGDX AssetDescriptor: a file name and the asset type to load it as.
package com.badlogic.gdx.assets;

public class AssetDescriptor {
	public final String fileName;
	public final Class type;

	public AssetDescriptor(String fileName, Class type) {
		this.fileName = fileName;
		this.type = type;
	}
}
