// Stand-in for libGDX's MoveByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends TemporalAction {
	float amountX, amountY, last;

	@Override
	protected void begin() {
		last = 0;
	}

	@Override
	protected void update(float percent) {
		float step = percent - last;
		last = percent;
		actor.setPosition(actor.getX() + amountX * step, actor.getY() + amountY * step);
	}
}
