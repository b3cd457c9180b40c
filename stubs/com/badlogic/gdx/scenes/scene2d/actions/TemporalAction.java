// Stand-in for libGDX's TemporalAction: update(percent) over a duration, eased by an Interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
	private float duration, time;
	private Interpolation interpolation;
	private boolean began, complete;

	public void setDuration(float duration) {
		this.duration = duration;
	}

	/** null is linear */
	public void setInterpolation(Interpolation interpolation) {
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
		// Unlike libGDX, the last step is not eased here; this matters only for curves that do not
		// end at 1.
		update(interpolation == null || complete ? percent : interpolation.apply(percent));
		if (complete)
			end();
		return complete;
	}

	@Override
	public void restart() {
		time = 0;
		began = complete = false;
	}

	protected void begin() {
	}

	protected abstract void update(float percent);

	protected void end() {
	}
}
