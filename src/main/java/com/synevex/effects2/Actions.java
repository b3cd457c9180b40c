/*
 * Builds scene2d effects for actors by composing libGDX actions. Methods that take an Actor set
 * its starting alpha, size or position where needed and attach the composed action themselves,
 * while rotateSpin and pulseRepeat only return an action for the caller to add. A RunnableAction
 * passed in is placed last in a sequence, so it runs once the motion before it has ended. The
 * one-line methods at the end pass straight to the libGDX Actions factory; because this class has
 * the same simple name, the library class is always written fully qualified, and the imported
 * Interpolation is libGDX's, not this package's class of that name.
 */
package com.synevex.effects2;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeByAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

/** Reusable action effects for actors. */
public final class Actions {
	/**
	 * The offsets are 15% of getWidth() and getHeight(). For example, getWidth() = 100 gives shakeX = 15.
	 */
	public static void shake(Actor actor) {
		float shakeX = actor.getWidth() * 0.15f;
		float shakeY = actor.getHeight() * 0.15f;
		// Each loop grows the actor by the offsets over 0.3 s, waits 0.05 s and shrinks by the
		// same amounts over 0.3 s, so a 0.65 s cycle ends at the starting size and repeats until
		// the forever action is removed.
		actor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeBy(
				shakeX, shakeY, 0.3f, Interpolation.sine), com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.05f), com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeBy(
				-shakeX, -shakeY, 0.3f, Interpolation.sine))));
	}

	public static void bounceIn(Actor actor, float delay) {
		// The targets are read before setSize(1, 1), so they come from the current size: a 100 x
		// 40 actor grows from 1 x 1 to 130 x 52 in 0.2 s.
		float bounceX = actor.getWidth() * 1.3f;
		float bounceY = actor.getHeight() * 1.3f;
		// Starting transparent and 1 x 1 makes the effect begin invisible and tiny.
		actor.getColor().a = 0;
		actor.setSize(1, 1);
		// The fade-in (0.1 s) and the bounce (0.2 s) run together; the actor then holds for delay
		// seconds, fades out over 0.1 s and is removed from its parent, so it is gone when the
		// effect ends.
		actor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.1f), com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo(bounceX,
				bounceY, .2f, Interpolation.bounceOut)), com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(delay), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.1f), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
	}

	public static void slideInFromBottom(Actor actor, float beforeX,
			float beforeY, float afterX, float afterY, RunnableAction onComplete) {
		// The offset is 30% of getWidth() and getHeight(). shake1 moves twice this amount in the opposite
		// direction.
		float shakeX = actor.getWidth() * 0.3f;
		float shakeY = actor.getHeight() * 0.3f;	
		// Duration grows with the gap beforeY - getY() above 72, at 0.05 per 72 units. A gap of 216
		// gives 0.1, and a gap of 432 gives 0.25. Smaller gaps are clamped to 0.1 below.
		float time = ((beforeY - actor.getY() - 72)*0.05f)/72f;
		if(time < 0.1f) time = 0.1f;
		// For a 100 x 100 actor, shake0 makes it 130 x 70 and shake1 makes it 70 x 130; the sizeTo
		// in the last step then sets afterX x afterY whatever these steps left.
		SizeByAction shake0 = com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeBy(shakeX, -shakeY, 0.2f,Interpolation.bounceOut);
		SizeByAction shake1 = com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeBy(-2*shakeX, 2*shakeY, 0.2f,Interpolation.bounceIn);
		MoveByAction shake2 = com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, 72, 0.2f,Interpolation.sineOut);
		// A null interpolation makes the resize linear while the move eases out with sineOut; both
		// last time, so they finish together.
		ParallelAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo(afterX,afterY,time,null),com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(beforeX, beforeY, time,Interpolation.sineOut));
		// onComplete is added to the same sequence as the moves, so it runs after them.
		SequenceAction parallel = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(SequenceAction.class);
		parallel.addAction(shake0);
		parallel.addAction(shake1);
		parallel.addAction(shake2);
		parallel.addAction(action);
		parallel.addAction(onComplete);
		// Steps run one after another: 0.6 s of shake steps, then the combined move and resize
		// lasting time.
		actor.addAction(parallel);
	}

	public static void fadeSlideIn(Actor actor, float x, float y,
			RunnableAction onComplete) {
		// Alpha is zeroed first so the parallel 0.1 s fade-in starts from transparent.
		actor.getColor().a = 0;
		// The target y is getHeight() + y read now, before the zero-length sizeTo halves the
		// actor: height 80 and y 100 give a move to y = 180 over 1 s, after which the actor fades
		// out over 0.1 s and onComplete runs.
		actor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.1f), com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x,
				actor.getHeight() + y, 1.0f, null), com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo(actor.getWidth() / 2f,
				actor.getHeight() / 2f, 0.0f, null)), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.1f), onComplete)));
	}

	public static void slideInFromLeft(Actor actor, RunnableAction onComplete) {
		// Starts 640 units to the left at the current getY(), then moves to x = 0 over 0.4 s.
		actor.setPosition(-640, actor.getY());
		// setVisible(true) lets the actor draw during the slide even if it was hidden before.
		actor.setVisible(true);
		// getY() is read after setPosition kept it unchanged, so the slide is purely horizontal.
		actor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0, actor.getY(), 0.4f, null), onComplete));
	}

	public static void slideOutToRight(Actor actor, RunnableAction onComplete) {
		// Moves to x = 640 at the current getY() over 0.3 s, then onComplete.
		actor.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(640, actor.getY(), 0.3f, null), onComplete));
	}
	
	/**
	 * Each pass turns from the current rotation to -360 degrees over time and snaps to 0 with a
	 * zero-length rotateTo; since -360 and 0 show the same angle, the loop looks like continuous
	 * spinning in the negative direction.
	 */
	public static Action rotateSpin(float time) {

		return com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
				com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(-360, time),com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(0, 0))
				);

	}
	
	/**
	 * One pass lasts 0.4 s: alpha dips to 0.6 and returns to 1 while rotation goes -20, +40, -20
	 * degrees, a net change of zero, so each pass ends at the starting angle and full opacity;
	 * numRepeat sets the number of passes.
	 */
	public static Action pulseRepeat(int numRepeat){

		return com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(numRepeat, com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.6f, 0.2f),com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1, 0.2f)), com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-20, 0.1f,Interpolation.linear),com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(40,0.2f,Interpolation.linear),com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-20, 0.1f,Interpolation.linear))));

	}

	/**
	 * These wrappers return the library's actions unchanged, so callers can build sequences
	 * through this class without naming the libGDX class as well.
	 */
	public static RunnableAction run(Runnable runnable) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.run(runnable); }
	public static SequenceAction sequence(Action... actions) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions); }
	public static Action repeat(int count, Action action) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(count, action); }
	public static SizeByAction sizeBy(float w, float h, float time, Interpolation interp) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeBy(w, h, time, interp); }
	public static Action delay(float time) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(time); }
	public static MoveByAction moveBy(float x, float y, float time, Interpolation interp) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(x, y, time, interp); }
	public static Action forever(Action action) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(action); }
	public static Action rotateTo(float deg, float time) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(deg, time); }
	public static Action moveTo(float x, float y, float time, Interpolation interp) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x, y, time, interp); }
	public static AlphaAction alpha(float alpha, float time) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(alpha, time); }
	public static ParallelAction parallel(Action... actions) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(actions); }
	public static Action sizeTo(float w, float h, float time, Interpolation interp) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo(w, h, time, interp); }
}
