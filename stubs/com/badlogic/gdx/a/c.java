// Stand-in for libGDX AssetLoaderParameters (obfuscated name a.c): base of loader parameters (in-tree a.a.m_2).
package com.badlogic.gdx.a;

public class c {
}
