// Stand-in for libGDX's OrthographicCamera (zoom 1, no rotation).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	/** position */
	public final Vector3 a = new Vector3();
	/** viewport width and height in world units */
	public float j, k;
	/** screen height in pixels, for flipping touch y */
	public int screenHeight;

	public OrthographicCamera(byte unused) {
	}

	/** update (nothing to compute) */
	public void a() {
	}

	/** unproject: screen pixels (y down) in the viewport rectangle (vy from the bottom) to world, into v */
	public Vector3 a(Vector3 v, float vx, float vy, float vw, float vh) {
		float sx = v.x - vx, sy = screenHeight - v.y - vy;
		v.x = a.x + (sx / vw - 0.5f) * j;
		v.y = a.y + (sy / vh - 0.5f) * k;
		return v;
	}
}
