/*
 * Keeps b items in a m_2 store that is reached by index, plus an h object created along with it
 * and a name string; iteration walks whatever the store's b() returns.
 */
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.utils.m_2;

import java.util.Iterator;

public final class f implements Iterable {
	private m_2 b;
	private com.badlogic.gdx.d.h c;
	private String a;

	public f() {
		this.b = new m_2();
		this.c = new com.badlogic.gdx.d.h();
	}

	public final b a(int index) {
		return (b) this.b.a(index);
	}

	public final com.badlogic.gdx.d.h a() {
		return this.c;
	}

	public final void a(int index, b item) {
		this.b.a(index, item);
	}

	@Override
	public final Iterator iterator() {
		return this.b.b().iterator();
	}

	public final void a(String name) {
		this.a = name;
	}
}
