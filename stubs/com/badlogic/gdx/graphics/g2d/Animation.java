// Stand-in for libGDX's Animation: key frames by time.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
	private final float frameDuration;
	private final TextureRegion[] frames;
	private final a_3 mode;

	public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends TextureRegion> keyFrames, a_3 mode) {
		this.frameDuration = frameDuration;
		frames = new TextureRegion[keyFrames.size];
		for (int i = 0; i < frames.length; i++) frames[i] = keyFrames.get(i);
		this.mode = mode;
	}

	/** getKeyFrame */
	public TextureRegion a(float stateTime) {
		int i = (int) (stateTime / frameDuration);
		return frames[mode == a_3.LOOP ? i % frames.length : Math.min(frames.length - 1, i)];
	}

	/** getPlayMode */
	public a_3 a() {
		return mode;
	}

	/** isAnimationFinished */
	public boolean b(float stateTime) {
		return frames.length - 1 < (int) (stateTime / frameDuration);
	}

	/** PlayMode */
	public enum a_3 {
		NORMAL, LOOP
	}
}
