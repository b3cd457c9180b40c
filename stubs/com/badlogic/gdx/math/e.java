// Stand-in for libGDX's MathUtils under the name the game also calls.
package com.badlogic.gdx.math;

public final class e {
	/** random int from start to end, both included */
	public static int a(int start, int end) {
		return MathUtils.random(start, end);
	}

	/** randomBoolean */
	public static boolean a() {
		return MathUtils.randomBoolean();
	}
}
