// Stand-in for libGDX's Interpolation.
package com.badlogic.gdx.math;

public abstract class Interpolation {
	public static final Interpolation linear = curve(0), sine = curve(1), sineIn = curve(2), sineOut = curve(3), circleOut = curve(4), bounceIn = curve(5), bounceOut = curve(6);

	/** from 0 to 1 as t goes from 0 to 1 */
	public abstract float apply(float t);

	private static Interpolation curve(final int kind) {
		return new Interpolation() {
			@Override
			public float apply(float t) {
				switch (kind) {
				case 1:
					return (1 - (float) Math.cos(t * Math.PI)) / 2;
				case 2:
					return 1 - (float) Math.cos(t * Math.PI / 2);
				case 3:
					return (float) Math.sin(t * Math.PI / 2);
				case 4:
					return (float) Math.sqrt(1 - (t - 1) * (t - 1));
				case 5:
					return 1 - bounceOut(1 - t);
				case 6:
					return bounceOut(t);
				default:
					return t;
				}
			}
		};
	}

	/**
	 * Bounces on a fixed four-arc curve here; libGDX's bounceOut uses its own bounce widths and
	 * heights, so the values differ.
	 */
	private static float bounceOut(float t) {
		if (t < 1 / 2.75f)
			return 7.5625f * t * t;
		if (t < 2 / 2.75f)
			return 7.5625f * (t -= 1.5f / 2.75f) * t + .75f;
		if (t < 2.5f / 2.75f)
			return 7.5625f * (t -= 2.25f / 2.75f) * t + .9375f;
		return 7.5625f * (t -= 2.625f / 2.75f) * t + .984375f;
	}
}
