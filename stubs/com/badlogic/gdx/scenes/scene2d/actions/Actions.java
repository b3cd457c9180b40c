// Stand-in for libGDX's Actions: the factory of actions.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.Action;

public final class Actions {
	public static SequenceAction sequence(Action... actions) {
		return add(new SequenceAction(), actions);
	}

	public static ParallelAction parallel(Action... actions) {
		return add(new ParallelAction(), actions);
	}

	private static <T extends ParallelAction> T add(T group, Action[] actions) {
		for (Action action : actions)
			group.addAction(action);
		return group;
	}

	public static Repeat forever(Action action) {
		return repeat(-1, action);
	}

	public static Repeat repeat(int count, Action action) {
		Repeat r = new Repeat();
		r.count = count;
		r.action = action;
		return r;
	}

	public static Delay delay(float seconds) {
		Delay r = new Delay();
		r.duration = seconds;
		return r;
	}

	public static RunnableAction run(Runnable runnable) {
		RunnableAction r = new RunnableAction();
		r.setRunnable(runnable);
		return r;
	}

	public static Remove removeActor() {
		return new Remove();
	}

	/** a new action of that class */
	public static <T extends Action> T action(Class<T> type) {
		try {
			// Each call makes a new, unpooled instance; libGDX's Actions takes it from a pool, and
			// the action goes back to that pool once it leaves its actor.
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException x) {
			throw new RuntimeException(x);
		}
	}

	private static <T extends TemporalAction> T timed(T action, float duration, Interpolation interpolation) {
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static MoveTo moveTo(float x, float y, float duration, Interpolation interpolation) {
		MoveTo r = timed(new MoveTo(), duration, interpolation);
		r.endX = x;
		r.endY = y;
		return r;
	}

	public static MoveByAction moveBy(float x, float y, float duration, Interpolation interpolation) {
		MoveByAction r = timed(new MoveByAction(), duration, interpolation);
		r.amountX = x;
		r.amountY = y;
		return r;
	}

	public static SizeTo sizeTo(float w, float h, float duration, Interpolation interpolation) {
		SizeTo r = timed(new SizeTo(), duration, interpolation);
		r.endW = w;
		r.endH = h;
		return r;
	}

	public static SizeByAction sizeBy(float w, float h, float duration, Interpolation interpolation) {
		SizeByAction r = timed(new SizeByAction(), duration, interpolation);
		r.amountW = w;
		r.amountH = h;
		return r;
	}

	public static AlphaAction alpha(float alpha, float duration) {
		AlphaAction r = timed(new AlphaAction(), duration, null);
		r.end = alpha;
		return r;
	}

	public static RotateTo rotateTo(float degrees, float duration) {
		RotateTo r = timed(new RotateTo(), duration, null);
		r.end = degrees;
		return r;
	}

	public static RotateBy rotateBy(float degrees, float duration, Interpolation interpolation) {
		RotateBy r = timed(new RotateBy(), duration, interpolation);
		r.amount = degrees;
		return r;
	}

	public static class MoveTo extends TemporalAction {
		float startX, startY, endX, endY;

		@Override
		protected void begin() {
			startX = actor.getX();
			startY = actor.getY();
		}

		@Override
		protected void update(float p) {
			actor.setPosition(startX + (endX - startX) * p, startY + (endY - startY) * p);
		}
	}

	public static class SizeTo extends TemporalAction {
		float startW, startH, endW, endH;

		@Override
		protected void begin() {
			startW = actor.getWidth();
			startH = actor.getHeight();
		}

		@Override
		protected void update(float p) {
			actor.setSize(startW + (endW - startW) * p, startH + (endH - startH) * p);
		}
	}

	public static class RotateTo extends TemporalAction {
		float start, end;

		@Override
		protected void begin() {
			start = actor.getRotation();
		}

		@Override
		protected void update(float p) {
			actor.setRotation(start + (end - start) * p);
		}
	}

	public static class RotateBy extends TemporalAction {
		float amount, last;

		@Override
		protected void begin() {
			last = 0;
		}

		@Override
		protected void update(float p) {
			actor.rotateBy(amount * (p - last));
			last = p;
		}
	}

	public static class Delay extends Action {
		float duration, time;

		@Override
		public boolean act(float delta) {
			return (time += delta) >= duration;
		}

		@Override
		public void restart() {
			time = 0;
		}
	}

	/** repeats its action count times, or forever when count is -1 */
	public static class Repeat extends Action {
		int count, done;
		Action action;

		@Override
		public boolean act(float delta) {
			if (done == count)
				return true;
			if (action.act(delta)) {
				if (count > 0 && ++done == count)
					return true;
				action.restart();
			}
			return false;
		}

		@Override
		public void restart() {
			done = 0;
			action.restart();
		}

		@Override
		public void setActor(Actor actor) {
			action.setActor(actor);
			super.setActor(actor);
		}
	}

	public static class Remove extends Action {
		boolean removed;

		@Override
		public boolean act(float delta) {
			if (!removed) {
				removed = true;
				actor.remove();
			}
			return true;
		}

		@Override
		public void restart() {
			removed = false;
		}
	}
}
