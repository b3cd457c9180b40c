/*
 * Draws a texture region as a scene actor that tracks its own center. Size changes grow or shrink
 * the actor around that center, while moves shift the center with it.
 */
package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public class ImageActor extends Actor {
	private float centerX;
	private float centerY;
	protected TextureRegion region;

	public ImageActor(TextureRegion region) {
		this.region = region;

		if(this.region != null) {
			this.centerX = (this.getX() + this.region.getRegionWidth() / 2);
			this.centerY = (this.getY() + this.region.getRegionHeight() / 2);

			// Setting the size triggers sizeChanged, which recenters the actor on the center just
			// stored.
			super.setSize(this.region.getRegionWidth(), this.region.getRegionHeight());
		}
	}

	public ImageActor(TextureRegion region, float width, float height) {
		this.region = region;

		if(this.region != null) {
			this.centerX = (this.getX() + width / 2.0F);
			this.centerY = (this.getY() + height / 2.0F);

			super.setSize(width, height);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The alpha used is the smaller of the actor's alpha and the parent's.
		batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, !(this.getColor().a > parentAlpha) ? this.getColor().a : parentAlpha);

		float scaleX = this.getWidth() * this.getScaleX();
		float scaleY = this.getHeight() * this.getScaleY();

		if(this.region != null) {
			// The origin sits at half the scaled size, so rotation turns the image about its
			// middle. Scale is already folded into the width and height drawn, hence the 1.0 scale
			// factors.
			batch.draw(this.region, this.getX(), this.getY(), scaleX / 2, scaleY / 2, scaleX, scaleY, 1.0F, 1.0F, this.getRotation());
		}
	}


	@Override
	protected final void sizeChanged() {
		super.sizeChanged();
		super.setPosition(this.centerX - this.getWidth() / 2.0F, this.centerY - this.getHeight() / 2.0F);
	}

	@Override
	protected final void positionChanged() {
		super.positionChanged();
		this.centerX = (this.getX() + this.getWidth() / 2.0F);
		this.centerY = (this.getY() + this.getHeight() / 2.0F);
	}
}
