// Stand-in for libGDX's IntMap.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class IntMap<V> extends HashMap<Integer, V> {
}
