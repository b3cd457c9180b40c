// Stand-in for libGDX's Sprite: a region with its own size, position, origin, rotation and alpha.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
	private float x, y, w, h, ox, oy, deg, alpha = 1;

	public Sprite(TextureRegion region) {
		super(region.tex, region.rx, region.ry, region.rw, region.rh);
		w = rw;
		h = rh;
		a();
	}

	/** width */
	public float d() {
		return w;
	}

	/** height */
	public float e() {
		return h;
	}

	/** setSize */
	public void a(float width, float height) {
		w = width;
		h = height;
	}

	/** setPosition */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setOriginCenter */
	public void a() {
		ox = w / 2;
		oy = h / 2;
	}

	/** setRotation */
	public void b(float degrees) {
		deg = degrees;
	}

	/** setAlpha */
	public void a(float a) {
		alpha = a;
	}

	/** draw */
	public void a(Batch batch) {
		batch.draw(this, x, y, ox, oy, w, h, 1, 1, deg, 1, 1, 1, alpha);
	}
}
