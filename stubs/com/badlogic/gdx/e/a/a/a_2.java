// Stand-in for libGDX's Actions: the factory of actions, at the names the game calls.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public final class a_2 {
	/** sequence */
	public static n a(com.badlogic.gdx.e.a.a_2... actions) {
		return add(new n(), actions);
	}

	/** parallel */
	public static g b(com.badlogic.gdx.e.a.a_2... actions) {
		return add(new g(), actions);
	}

	private static <T extends g> T add(T group, com.badlogic.gdx.e.a.a_2[] actions) {
		for (com.badlogic.gdx.e.a.a_2 action : actions)
			group.a(action);
		return group;
	}

	/** forever */
	public static Repeat a(com.badlogic.gdx.e.a.a_2 action) {
		return a(-1, action);
	}

	/** repeat count times */
	public static Repeat a(int count, com.badlogic.gdx.e.a.a_2 action) {
		Repeat r = new Repeat();
		r.count = count;
		r.action = action;
		return r;
	}

	/** delay */
	public static Delay a(float seconds) {
		Delay r = new Delay();
		r.duration = seconds;
		return r;
	}

	/** run */
	public static RunnableAction a(Runnable runnable) {
		RunnableAction r = new RunnableAction();
		r.a(runnable);
		return r;
	}

	/** removeActor */
	public static Remove a() {
		return new Remove();
	}

	/** a new action of that class */
	public static <T extends com.badlogic.gdx.e.a.a_2> T a(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException x) {
			throw new RuntimeException(x);
		}
	}

	private static <T extends q> T timed(T action, float duration, Interpolation interpolation) {
		action.e(duration);
		action.a(interpolation);
		return action;
	}

	/** moveTo */
	public static MoveTo a(float x, float y, float duration, Interpolation interpolation) {
		MoveTo r = timed(new MoveTo(), duration, interpolation);
		r.endX = x;
		r.endY = y;
		return r;
	}

	/** moveBy */
	public static e b(float x, float y, float duration, Interpolation interpolation) {
		e r = timed(new e(), duration, interpolation);
		r.amountX = x;
		r.amountY = y;
		return r;
	}

	/** sizeTo */
	public static SizeTo c(float w, float h, float duration, Interpolation interpolation) {
		SizeTo r = timed(new SizeTo(), duration, interpolation);
		r.endW = w;
		r.endH = h;
		return r;
	}

	/** sizeBy */
	public static o d(float w, float h, float duration, Interpolation interpolation) {
		o r = timed(new o(), duration, interpolation);
		r.amountW = w;
		r.amountH = h;
		return r;
	}

	/** alpha to */
	public static b b(float alpha, float duration) {
		b r = timed(new b(), duration, null);
		r.end = alpha;
		return r;
	}

	/** rotateTo */
	public static RotateTo a(float degrees, float duration) {
		RotateTo r = timed(new RotateTo(), duration, null);
		r.end = degrees;
		return r;
	}

	/** rotateBy */
	public static RotateBy a(float degrees, float duration, Interpolation interpolation) {
		RotateBy r = timed(new RotateBy(), duration, interpolation);
		r.amount = degrees;
		return r;
	}

	public static class MoveTo extends q {
		float startX, startY, endX, endY;

		@Override
		protected void begin() {
			startX = a.i();
			startY = a.j();
		}

		@Override
		protected void b(float p) {
			a.a(startX + (endX - startX) * p, startY + (endY - startY) * p);
		}
	}

	public static class SizeTo extends q {
		float startW, startH, endW, endH;

		@Override
		protected void begin() {
			startW = a.k();
			startH = a.l();
		}

		@Override
		protected void b(float p) {
			a.c(startW + (endW - startW) * p, startH + (endH - startH) * p);
		}
	}

	public static class RotateTo extends q {
		float start, end;

		@Override
		protected void begin() {
			start = a.s();
		}

		@Override
		protected void b(float p) {
			a.d(start + (end - start) * p);
		}
	}

	public static class RotateBy extends q {
		float amount, last;

		@Override
		protected void begin() {
			last = 0;
		}

		@Override
		protected void b(float p) {
			a.e(amount * (p - last));
			last = p;
		}
	}

	public static class Delay extends com.badlogic.gdx.e.a.a_2 {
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
	public static class Repeat extends com.badlogic.gdx.e.a.a_2 {
		int count, done;
		com.badlogic.gdx.e.a.a_2 action;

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

	public static class Remove extends com.badlogic.gdx.e.a.a_2 {
		boolean removed;

		@Override
		public boolean act(float delta) {
			if (!removed) {
				removed = true;
				a.a();
			}
			return true;
		}

		@Override
		public void restart() {
			removed = false;
		}
	}
}
