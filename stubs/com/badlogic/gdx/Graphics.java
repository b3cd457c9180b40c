// Stand-in for libGDX's Graphics.
package com.badlogic.gdx;

import android.graphics.Canvas;

public class Graphics {
	/** set by the backend */
	public int width, height;
	public float delta;
	public Canvas canvas;

	/** screen width in pixels */
	public int getWidth() {
		return width;
	}

	/** screen height in pixels */
	public int getHeight() {
		return height;
	}

	/** The canvas of the frame being drawn (screen pixels, y down); null outside a frame. */
	public Canvas canvas() {
		return canvas;
	}

	/** delta time of this frame in seconds */
	public float getDeltaTime() {
		return delta;
	}
}
