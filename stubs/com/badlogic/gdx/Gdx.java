// Stand-in for libGDX Gdx under its real name: the same objects as the obfuscated holder g.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Input input;
	public static Files files;
}
