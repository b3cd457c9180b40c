// Stand-in for libGDX's TextureRegion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	Texture tex;
	int rx, ry, rw, rh;

	public TextureRegion(Texture texture) {
		this(texture, 0, 0, texture.bitmap.getWidth(), texture.bitmap.getHeight());
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		tex = texture;
		rx = x;
		ry = y;
		rw = width;
		rh = height;
	}

	/** region width in pixels */
	public int getRegionWidth() {
		return rw;
	}

	/** region height in pixels */
	public int getRegionHeight() {
		return rh;
	}
}
