// Stand-in for libGDX's Sprite: a region with its own size, position, origin, rotation and alpha.
package com.badlogic.gdx.graphics.g2d;

/**
 * Sprite is tinted white with only alpha varying here; libGDX's Sprite draws with its full color.
 */
public class Sprite extends TextureRegion {
	private float x, y, w, h, ox, oy, deg, alpha = 1;

	public Sprite(TextureRegion region) {
		super(region.tex, region.rx, region.ry, region.rw, region.rh);
		w = rw;
		h = rh;
		setOriginCenter();
	}

	public float getWidth() {
		return w;
	}

	public float getHeight() {
		return h;
	}

	public void setSize(float width, float height) {
		w = width;
		h = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOriginCenter() {
		ox = w / 2;
		oy = h / 2;
	}

	public void setRotation(float degrees) {
		deg = degrees;
	}

	public void setAlpha(float a) {
		alpha = a;
	}

	public void draw(Batch batch) {
		batch.draw(this, x, y, ox, oy, w, h, 1, 1, deg, 1, 1, 1, alpha);
	}
}
