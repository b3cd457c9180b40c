// Stand-in for libGDX's SizeByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeByAction extends TemporalAction {
	float amountW, amountH, last;

	@Override
	protected void begin() {
		last = 0;
	}

	@Override
	protected void update(float percent) {
		float step = percent - last;
		last = percent;
		actor.setSize(actor.getWidth() + amountW * step, actor.getHeight() + amountH * step);
	}
}
