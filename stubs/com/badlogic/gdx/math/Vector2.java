// Stand-in for libGDX's Vector2: fields d, e are x, y.
package com.badlogic.gdx.math;

public class Vector2 {
	public float d, e;

	public Vector2(float x, float y) {
		d = x;
		e = y;
	}

	/** subtract */
	public Vector2 a(Vector2 v) {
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
