// Stand-in for libGDX AssetErrorListener: told of a failed load instead of AssetManager throwing.
package com.badlogic.gdx.assets;

public interface AssetErrorListener {
	void error(AssetDescriptor asset, Throwable throwable);
}
