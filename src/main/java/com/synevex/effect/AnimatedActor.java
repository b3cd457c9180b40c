package com.synevex.effect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.a_2.a_3;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.utils.a_2;
import com.synevex.game.GameListener.Callback;

/**
 * Actor drawn from a list of frame regions; it finishes only in NORMAL (non-looping) mode.
 */
public class AnimatedActor extends Actor {
	float stateTime = 0;
	int frameIndex = 0;
	
	a_2<j> frames;
	j currentFrame;
	com.badlogic.gdx.graphics.g2d.a_2 animation;
	private Callback finishListener;
	
	/**
	 * Looping animation, so onFinished is never called.
	 */
	public AnimatedActor(a_2<j> frames, float frameDuration) {
		this.frames = frames;
		
		animation = new com.badlogic.gdx.graphics.g2d.a_2(frameDuration, frames, a_3.LOOP);
		currentFrame = (j) animation.a(0);
		super.c(currentFrame.d(), currentFrame.e());
	}
	
	public AnimatedActor(a_2<j> frames, float frameDuration, byte finishMode) {
		this.frames = frames;
		
		a_2<j> newFrames = new a_2<j>(frames);
		animation = new com.badlogic.gdx.graphics.g2d.a_2(frameDuration, newFrames, a_3.NORMAL);
		currentFrame = (j) animation.a(0);
		super.c(currentFrame.d(), currentFrame.e());
	}

	public final void setFinishListener(Callback finishListener) {
		this.finishListener = finishListener;
	}
	
	@Override
	public void a(float delta) {
		stateTime += delta;
		currentFrame = (j) animation.a(stateTime);
		
		// Only a non-looping animation reports completion.
		if (animation.a() == a_3.NORMAL && animation.b(stateTime)) {
			onFinished();
			a();
		}
	}
	
	@Override
	public final void a(b batch, float scrollX) {
		currentFrame.a(t().x > scrollX ? scrollX : t().x);
		currentFrame.a(batch);
	}

	@Override
	public final void c(float width, float height) {
		super.c(width, height);;
		// Size, position, origin and rotation go to every frame, not only the current one, so
		// switching frames does not jump.
		for (j frame : frames) {
			frame.a(width, height);
		}
	}

	@Override
	public final void a(float x, float y) {
		super.a(x, y);
		for (j frame : frames) {
			frame.b(x, y);
		}
	}
	
	@Override
	protected final void n() {
		super.n();
		for (j frame : frames) {
			frame.a(k(), l());
		}
	}
	
	@Override
	protected final void m() {
		super.m();
		for (j frame : frames) {
			frame.b(i(), j());
		}
	}


	@Override
	public final void d(float degrees) {
		super.d(degrees);
		for (j frame : frames) {
			frame.a();
			frame.b(degrees);
		}
	}
	
	protected void onFinished() {
		if (finishListener != null) {
			finishListener.run();
		}
	}
}
