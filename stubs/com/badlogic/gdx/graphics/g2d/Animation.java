// Stand-in for libGDX's Animation: key frames by time.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation {
	private final float frameDuration;
	private final TextureRegion[] frames;
	private final PlayMode mode;

	public Animation(float frameDuration, Array<? extends TextureRegion> keyFrames, PlayMode mode) {
		this.frameDuration = frameDuration;
		frames = new TextureRegion[keyFrames.size];
		for (int i = 0; i < frames.length; i++) frames[i] = keyFrames.get(i);
		this.mode = mode;
	}

	public TextureRegion getKeyFrame(float stateTime) {
		int i = (int) (stateTime / frameDuration);
		return frames[mode == PlayMode.LOOP ? i % frames.length : Math.min(frames.length - 1, i)];
	}

	public PlayMode getPlayMode() {
		return mode;
	}

	public boolean isAnimationFinished(float stateTime) {
		return frames.length - 1 < (int) (stateTime / frameDuration);
	}

	/**
	 * Only two play modes; libGDX also has reversed, ping-pong and random ones.
	 */
	public enum PlayMode {
		NORMAL, LOOP
	}
}
