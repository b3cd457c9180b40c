// Stand-in for libGDX's OrthographicCamera (zoom 1, no rotation).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	/** viewport width and height in world units */
	public float viewportWidth, viewportHeight;
	/** screen height in pixels, for flipping touch y */
	public int screenHeight;

	public OrthographicCamera(byte unused) {
	}

	/** update (nothing to compute) */
	public void update() {
	}

	/** Screen pixels (y down) in the viewport rectangle (vy from the bottom) to world, into v. */
	public Vector3 unproject(Vector3 v, float vx, float vy, float vw, float vh) {
		float sx = v.x - vx, sy = screenHeight - v.y - vy;
		v.x = position.x + (sx / vw - 0.5f) * viewportWidth;
		v.y = position.y + (sy / vh - 0.5f) * viewportHeight;
		return v;
	}
}
