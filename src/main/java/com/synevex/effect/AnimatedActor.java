/*
 * Plays a frame-by-frame Sprite animation as a scene2d actor and keeps every frame Sprite's
 * position, size and rotation in step with the actor, because each Sprite draws at its own
 * coordinates. One constructor loops forever; the other plays once on a copied frame array. In the
 * play-once mode, act calls onFinished and then removes the actor when the last frame's time has
 * passed. Subclasses override onFinished to change what happens at the end.
 */
package com.synevex.effect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.synevex.game.GameListener.Callback;
import com.badlogic.gdx.graphics.g2d.Animation;

public class AnimatedActor extends Actor {
	float stateTime = 0;
	int frameIndex = 0;
	
	Array<Sprite> frames;
	Sprite currentFrame;
	Animation animation;
	private Callback finishListener;
	
	public AnimatedActor(Array<Sprite> frames, float frameDuration) {
		this.frames = frames;
		
		animation = new Animation(frameDuration, frames, PlayMode.LOOP);
		currentFrame = (Sprite) animation.getKeyFrame(0);
		// The actor takes the first frame's size. This call goes through the overridden
		// sizeChanged, which resizes every frame, so frames must already be assigned.
		super.setSize(currentFrame.getWidth(), currentFrame.getHeight());
	}
	
	/**
	 * finishMode is not read; only this constructor selects NORMAL play mode, and that mode is
	 * what makes act end the animation.
	 */
	public AnimatedActor(Array<Sprite> frames, float frameDuration, byte finishMode) {
		this.frames = frames;
		
		Array<Sprite> newFrames = new Array<Sprite>(frames);
		animation = new Animation(frameDuration, newFrames, PlayMode.NORMAL);
		currentFrame = (Sprite) animation.getKeyFrame(0);
		super.setSize(currentFrame.getWidth(), currentFrame.getHeight());
	}

	public final void setFinishListener(Callback finishListener) {
		this.finishListener = finishListener;
	}
	
	@Override
	public void act(float delta) {
		stateTime += delta;
		currentFrame = (Sprite) animation.getKeyFrame(stateTime);
		
		if (animation.getPlayMode() == PlayMode.NORMAL && animation.isAnimationFinished(stateTime)) {
			onFinished();
			remove();
		}
	}
	
	@Override
	public final void draw(Batch batch, float scrollX) {
		// The second parameter is the parent alpha; the frame uses the smaller of it and the
		// actor's own alpha.
		currentFrame.setAlpha(getColor().a > scrollX ? scrollX : getColor().a);
		currentFrame.draw(batch);
	}

	@Override
	public final void setSize(float width, float height) {
		super.setSize(width, height);;
		for (Sprite frame : frames) {
			frame.setSize(width, height);
		}
	}

	@Override
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		for (Sprite frame : frames) {
			frame.setPosition(x, y);
		}
	}
	
	@Override
	protected final void sizeChanged() {
		super.sizeChanged();
		for (Sprite frame : frames) {
			frame.setSize(getWidth(), getHeight());
		}
	}
	
	@Override
	protected final void positionChanged() {
		super.positionChanged();
		for (Sprite frame : frames) {
			frame.setPosition(getX(), getY());
		}
	}


	@Override
	public final void setRotation(float degrees) {
		super.setRotation(degrees);
		for (Sprite frame : frames) {
			// Each frame's origin is recentred before rotating, so the frames turn about their own
			// centre rather than the actor's origin.
			frame.setOriginCenter();
			frame.setRotation(degrees);
		}
	}
	
	protected void onFinished() {
		if (finishListener != null) {
			finishListener.run();
		}
	}
}
