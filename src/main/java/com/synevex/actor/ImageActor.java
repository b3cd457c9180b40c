package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageActor extends Actor {
	private float centerX;
	private float centerY;
	protected TextureRegion region;

	/**
	 * A null region leaves size and center at their defaults, and nothing is drawn.
	 */
	public ImageActor(TextureRegion region) {
		this.region = region;

		if(this.region != null) {
			this.centerX = (this.i() + this.region.n() / 2);
			this.centerY = (this.j() + this.region.o() / 2);

			super.c(this.region.n(), this.region.o());
		}
	}

	public ImageActor(TextureRegion region, float width, float height) {
		this.region = region;

		if(this.region != null) {
			this.centerX = (this.i() + width / 2.0F);
			this.centerY = (this.j() + height / 2.0F);

			super.c(width, height);
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		// Uses the smaller of the actor alpha and parentAlpha; 0.8 and 0.5 give 0.5.
		batch.a(this.t().u, this.t().v, this.t().w, !(this.t().x > parentAlpha) ? this.t().x : parentAlpha);

		float scaleX = this.k() * this.q();
		float scaleY = this.l() * this.r();

		if(this.region != null) {
			batch.a(this.region, this.i(), this.j(), scaleX / 2, scaleY / 2, scaleX, scaleY, 1.0F, 1.0F, this.s());
		}
	}


	@Override
	protected final void n() {
		super.n();
		// Keeps the stored center fixed when the size changes. A center of (100,100) with width 40
		// gives x = 80.
		super.a(this.centerX - this.k() / 2.0F, this.centerY - this.l() / 2.0F);
	}

	@Override
	protected final void m() {
		super.m();
		// Stores the center for the current position so the next resize keeps it.
		this.centerX = (this.i() + this.k() / 2.0F);
		this.centerY = (this.j() + this.l() / 2.0F);
	}
}
