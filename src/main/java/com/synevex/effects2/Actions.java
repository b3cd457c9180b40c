package com.synevex.effects2;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.a.e;
import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.e.a.a.n;
import com.badlogic.gdx.e.a.a.o;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Interpolation;

/** Reusable action effects for actors. */
public final class Actions {
	/**
	 * The offsets are 15% of k() and l(). For example, k() = 100 gives shakeX = 15.
	 */
	public static void shake(Actor actor) {
		float shakeX = actor.k() * 0.15f;
		float shakeY = actor.l() * 0.15f;
		actor.a(a_2.a(a_2.a(a_2.d(
				shakeX, shakeY, 0.3f, Interpolation.o), a_2.a(0.05f), a_2.d(
				-shakeX, -shakeY, 0.3f, Interpolation.o))));
	}

	public static void bounceIn(Actor actor, float delay) {
		float bounceX = actor.k() * 1.3f;
		float bounceY = actor.l() * 1.3f;
		// Runs before the action is added, so the action always starts from this state.
		actor.f(0);
		actor.c(1, 1);
		actor.a(a_2.a(a_2.b(a_2.b(1.0f, 0.1f), a_2.c(bounceX,
				bounceY, .2f, Interpolation.I)), a_2.a(delay), a_2.b(0.0f, 0.1f), a_2.a()));
	}

	public static void slideInFromBottom(Actor actor, float beforeX,
			float beforeY, float afterX, float afterY, RunnableAction onComplete) {
		// The offset is 30% of k() and l(). shake1 moves twice this amount in the opposite
		// direction.
		float shakeX = actor.k() * 0.3f;
		float shakeY = actor.l() * 0.3f;	
		// Duration grows with the gap beforeY - j() above 72, at 0.05 per 72 units. A gap of 216
		// gives 0.1, and a gap of 432 gives 0.25. Smaller gaps are clamped to 0.1 below.
		float time = ((beforeY - actor.j() - 72)*0.05f)/72f;
		if(time < 0.1f) time = 0.1f;
		o shake0 = a_2.d(shakeX, -shakeY, 0.2f,Interpolation.I);
		o shake1 = a_2.d(-2*shakeX, 2*shakeY, 0.2f,Interpolation.H);
		e shake2 = a_2.b(0, 72, 0.2f,Interpolation.q);
		g action = a_2.b(a_2.c(afterX,afterY,time,null),a_2.a(beforeX, beforeY, time,Interpolation.q));
		// onComplete is added to the same sequence as the moves, so it runs after them.
		n parallel = a_2.a(n.class);
		parallel.a(shake0);
		parallel.a(shake1);
		parallel.a(shake2);
		parallel.a(action);
		parallel.a(onComplete);
		actor.a(parallel);
	}

	public static void fadeSlideIn(Actor actor, float x, float y,
			RunnableAction onComplete) {
		actor.f(0);
		actor.a(a_2.b(a_2.b(1.0f, 0.1f), a_2.a(a_2.b(a_2.a(x,
				actor.l() + y, 1.0f, null), a_2.c(actor.k() / 2f,
				actor.l() / 2f, 0.0f, null)), a_2.b(0.0f, 0.1f), onComplete)));
	}

	public static void slideInFromLeft(Actor actor, RunnableAction onComplete) {
		// Starts 640 units to the left at the current j(), then moves to x = 0 over 0.4 s.
		actor.a(-640, actor.j());
		actor.a(true);
		actor.a(a_2.a(a_2.a(0, actor.j(), 0.4f, null), onComplete));
	}

	public static void slideOutToRight(Actor actor, RunnableAction onComplete) {
		// Moves to x = 640 at the current j() over 0.3 s, then onComplete.
		actor.a(a_2.a(a_2.a(640, actor.j(), 0.3f, null), onComplete));
	}
	
	public static com.badlogic.gdx.e.a.a_2 rotateSpin(float time) {

		return a_2.a(
				a_2.a(a_2.a(-360, time),a_2.a(0, 0))
				);

	}
	
	public static com.badlogic.gdx.e.a.a_2 pulseRepeat(int numRepeat){

		return a_2.a(numRepeat, a_2.b(a_2.a(a_2.b(0.6f, 0.2f),a_2.b(1, 0.2f)), a_2.a(a_2.a(-20, 0.1f,Interpolation.a),a_2.a(40,0.2f,Interpolation.a),a_2.a(-20, 0.1f,Interpolation.a))));

	}

	public static RunnableAction run(Runnable runnable) { return a_2.a(runnable); }
	public static n sequence(com.badlogic.gdx.e.a.a_2... actions) { return a_2.a(actions); }
	public static com.badlogic.gdx.e.a.a_2 repeat(int count, com.badlogic.gdx.e.a.a_2 action) { return a_2.a(count, action); }
	public static o sizeBy(float w, float h, float time, Interpolation interp) { return a_2.d(w, h, time, interp); }
	public static com.badlogic.gdx.e.a.a_2 delay(float time) { return a_2.a(time); }
	public static e moveBy(float x, float y, float time, Interpolation interp) { return a_2.b(x, y, time, interp); }
	public static com.badlogic.gdx.e.a.a_2 forever(com.badlogic.gdx.e.a.a_2 action) { return a_2.a(action); }
	public static com.badlogic.gdx.e.a.a_2 rotateTo(float deg, float time) { return a_2.a(deg, time); }
	public static n a(com.badlogic.gdx.e.a.a_2... actions) { return a_2.a(actions); }
	public static RunnableAction a(Runnable runnable) { return a_2.a(runnable); }
	public static com.badlogic.gdx.e.a.a_2 a(float x, float y, float time, Interpolation interp) { return a_2.a(x, y, time, interp); }
	public static com.badlogic.gdx.e.a.a.b b(float alpha, float time) { return a_2.b(alpha, time); }
	public static g b(com.badlogic.gdx.e.a.a_2... actions) { return a_2.b(actions); }
	public static e b(float x, float y, float time, Interpolation interp) { return a_2.b(x, y, time, interp); }
	public static com.badlogic.gdx.e.a.a_2 c(float w, float h, float time, Interpolation interp) { return a_2.c(w, h, time, interp); }
	public static o d(float w, float h, float time, Interpolation interp) { return a_2.d(w, h, time, interp); }
}
