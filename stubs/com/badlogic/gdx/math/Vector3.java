// Stand-in for libGDX Vector3 under its real name; extends the obfuscated twin math.k.
package com.badlogic.gdx.math;

public class Vector3 extends k {
}
