// Stand-in for libGDX's TextureRegion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class n {
	m tex;
	int rx, ry, rw, rh;

	public n(m texture) {
		this(texture, 0, 0, texture.bitmap.getWidth(), texture.bitmap.getHeight());
	}

	public n(m texture, int x, int y, int width, int height) {
		tex = texture;
		rx = x;
		ry = y;
		rw = width;
		rh = height;
	}

	/** region width in pixels */
	public int n() {
		return rw;
	}

	/** region height in pixels */
	public int o() {
		return rh;
	}
}
