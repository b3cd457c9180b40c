package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class TextureActor extends Actor {
	protected TextureRegion region;

	public TextureActor(TextureRegion region) {
		// The size follows the region here and on each setRegion.
		this.setRegion(region);
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
		batch.a(this.t().u, this.t().v, this.t().w, !(this.t().x > alpha) ? this.t().x : alpha);

		if(this.region != null) {
			batch.a(this.region, this.i(), this.j(), this.o(), this.p(), this.k(), this.l(), 1.0F, 1.0F, this.s());
		}
	}

	public final void setRegion(TextureRegion region) {
		this.region = region;
		// A null region keeps the previous size and draws nothing.
		if(this.region != null) {
			super.c(this.region.n(), this.region.o());
		}
	}
}
