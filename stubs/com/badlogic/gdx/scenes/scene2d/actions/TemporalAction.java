// Stand-in for libGDX's TemporalAction: b(percent) over a duration, eased by an Interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;

public abstract class TemporalAction extends com.badlogic.gdx.scenes.scene2d.Action {
	private float duration, time;
	private Interpolation interpolation;
	private boolean began, complete;

	/** setDuration */
	public void e(float duration) {
		this.duration = duration;
	}

	/** setInterpolation (null is linear) */
	public void a(Interpolation interpolation) {
		this.interpolation = interpolation;
	}

	@Override
	public boolean act(float delta) {
		if (complete)
			return true;
		if (!began) {
			begin();
			began = true;
		}
		time += delta;
		complete = time >= duration;
		float percent = complete ? 1 : time / duration;
		b(interpolation == null || complete ? percent : interpolation.apply(percent));
		if (complete)
			d();
		return complete;
	}

	@Override
	public void restart() {
		time = 0;
		began = complete = false;
	}

	protected void begin() {
	}

	/** update */
	protected abstract void b(float percent);

	/** end */
	protected void d() {
	}
}
