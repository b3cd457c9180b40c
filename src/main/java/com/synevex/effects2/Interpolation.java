package com.synevex.effects2;

/**
 * Returns to * amount / max in double precision, cast to float. For example, amount 5, to 10 and
 * max 20 give 2.5. A max of 0 divides by zero.
 */
public final class Interpolation {
	// Scales "to" by the ratio amount / max.
	public static float proportion(double amount, float to, double max) {
		return (float) (to * amount / max);
	}
}
