// Stand-in for libGDX's Image: an actor drawing one TextureRegion at its size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends Actor {
	private final TextureRegion region;

	public Image(TextureRegion region) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The region is always stretched to the actor's size, while libGDX Image also has Scaling
		// and alignment settings.
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}
