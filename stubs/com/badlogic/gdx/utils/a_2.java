// Stand-in for libGDX Array (obfuscated name utils.a_2): an ordered, resizable list. Field b is the size;
// a(Object) add, a(int) get, b(int) removeIndex, c() first, c(Object) removeValue, d() clear.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
	public Object[] a = new Object[16];
	public int b;

	/** add(value) */
	public void a(T value) {
		if (b == a.length) a = Arrays.copyOf(a, b * 2);
		a[b++] = value;
	}

	/** get(index) */
	@SuppressWarnings("unchecked")
	public T a(int index) {
		if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		return (T) a[index];
	}

	/** removeIndex(index) */
	public T b(int index) {
		T value = a(index);
		System.arraycopy(a, index + 1, a, index, b - index - 1);
		a[--b] = null;
		return value;
	}

	/** first() */
	public T c() { return a(0); }

	/** removeValue(value), compared with equals() */
	public boolean c(Object value) {
		for (int i = 0; i < b; i++) {
			if (value == null ? a[i] == null : value.equals(a[i])) {
				b(i);
				return true;
			}
		}
		return false;
	}

	/** clear() */
	public void d() {
		Arrays.fill(a, 0, b, null);
		b = 0;
	}

	@Override
	public Iterator<T> iterator() {
		// Makes a new iterator on each call, so nested loops work, unlike libGDX's Array, which
		// reuses its iterators; remove() is not supported.
		return new Iterator<T>() {
			int i;

			public boolean hasNext() { return i < b; }

			public T next() { return a(i++); }
		};
	}
}
