// Stand-in for libGDX's Image: an actor drawing one TextureRegion at its size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends Actor {
	private final TextureRegion region;

	public Image(TextureRegion region) {
		this.region = region;
		c(region.n(), region.o());
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		batch.a(color.u, color.v, color.w, color.x * parentAlpha);
		batch.a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}
