// Stand-in for libGDX MapObject (obfuscated name d.f): an object of an object layer.
package com.badlogic.gdx.d;

public class f {
}
