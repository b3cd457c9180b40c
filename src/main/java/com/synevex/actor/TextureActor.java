/*
 * Draws a texture region at the actor's position, size and rotation, and resizes the actor to the
 * region whenever one is set.
 */
package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class TextureActor extends Actor {
	protected TextureRegion region;

	public TextureActor(TextureRegion region) {
		this.setRegion(region);
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, !(this.getColor().a > alpha) ? this.getColor().a : alpha);

		if(this.region != null) {
			// Rotation turns about the actor's origin; the actor's scale is not applied.
			batch.draw(this.region, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), 1.0F, 1.0F, this.getRotation());
		}
	}

	public final void setRegion(TextureRegion region) {
		this.region = region;
		// A null region leaves the previous size in place and makes draw skip the image.
		if(this.region != null) {
			super.setSize(this.region.getRegionWidth(), this.region.getRegionHeight());
		}
	}
}
