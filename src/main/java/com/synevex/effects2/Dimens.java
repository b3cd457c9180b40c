/*
 * Holds three public static, mutable int sizes: 6, 10 and 14.
 */
package com.synevex.effects2;

public final class Dimens {
	public static int smallSize = 6;
	public static int mediumSize = 10;
	public static int largeSize = 14;
}
