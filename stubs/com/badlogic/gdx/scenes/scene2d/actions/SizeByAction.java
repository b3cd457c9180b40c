// Stand-in for libGDX's SizeByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeByAction extends TemporalAction {
	float amountW, amountH, last;

	@Override
	protected void begin() {
		last = 0;
	}

	@Override
	protected void b(float percent) {
		float step = percent - last;
		last = percent;
		a.setSize(a.getWidth() + amountW * step, a.getHeight() + amountH * step);
	}
}
