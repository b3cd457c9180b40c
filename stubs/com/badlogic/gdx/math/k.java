// Stand-in for libGDX's Vector2: fields d, e are x, y.
package com.badlogic.gdx.math;

public class k {
	public float d, e;

	public k(float x, float y) {
		d = x;
		e = y;
	}

	/** subtract */
	public k a(k v) {
		d -= v.d;
		e -= v.e;
		return this;
	}

	/** angle in degrees, 0 to 360, counter-clockwise from the x axis */
	public float a() {
		float angle = (float) Math.toDegrees(Math.atan2(e, d));
		return angle < 0 ? angle + 360 : angle;
	}
}
