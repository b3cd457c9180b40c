// Stand-in for libGDX's Array.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
	private final ArrayList<T> items = new ArrayList<>();
	/**
	 * Only counts adds here; libGDX treats a write to size as a resize.
	 */
	public int size;

	public Array() {
	}

	public Array(Iterable<? extends T> from) {
		for (T item : from)
			add(item);
	}

	public void add(T item) {
		items.add(item);
		size++;
	}

	public T get(int index) {
		return items.get(index);
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}
}
