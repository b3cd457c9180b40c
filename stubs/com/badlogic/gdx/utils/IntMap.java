// Stand-in for libGDX's IntMap.
package com.badlogic.gdx.utils;

import java.util.Collection;
import java.util.HashMap;

public class IntMap<V> extends HashMap<Integer, V> {
	/** get */
	public V a(int key) {
		return get(key);
	}

	/** values */
	public Collection<V> b() {
		return values();
	}

	/** clear */
	public void a() {
		clear();
	}
}
