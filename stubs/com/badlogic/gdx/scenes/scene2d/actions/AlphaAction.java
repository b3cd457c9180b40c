// Stand-in for libGDX's AlphaAction: fades the actor's alpha to a value.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends TemporalAction {
	float start, end;

	@Override
	protected void begin() {
		start = actor.getColor().a;
	}

	@Override
	protected void update(float percent) {
		actor.getColor().a = start + (end - start) * percent;
	}
}
