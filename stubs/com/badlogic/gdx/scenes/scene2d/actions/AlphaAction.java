// Stand-in for libGDX's AlphaAction: fades the actor's alpha to a value.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends TemporalAction {
	float start, end;

	@Override
	protected void begin() {
		start = a.t().x;
	}

	@Override
	protected void b(float percent) {
		a.t().x = start + (end - start) * percent;
	}
}
