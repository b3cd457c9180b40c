// Stand-in for libGDX's MoveByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends TemporalAction {
	float amountX, amountY, last;

	@Override
	protected void begin() {
		last = 0;
	}

	@Override
	protected void b(float percent) {
		float step = percent - last;
		last = percent;
		a.setPosition(a.getX() + amountX * step, a.getY() + amountY * step);
	}
}
