// Stand-in for libGDX's MathUtils random functions.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
	public static Random random = new Random();

	/** from start to end, both included */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	/** from 0 to range, both included */
	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	public static boolean randomBoolean() {
		return random.nextBoolean();
	}
}
