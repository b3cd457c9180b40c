/*
 * Turns the image actor into a button. When clicked, it plays a sound, briefly squashes its size
 * and then runs a supplied action. press registers the click listener and records the action's
 * runnable. Each click restarts the animation from the size captured at construction.
 */
package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.synevex.manager.SoundManager;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class AnimatedButton extends ImageActor {
	private int counter;
	private BitmapFont font = null;
	private SoundManager.SoundEffect mode = SoundManager.SoundEffect.Select;
	private SequenceAction action = null;
	private Runnable onFinish;
	/**
	 * Size at construction, restored on each click so that repeated clicks never add up size
	 * offsets.
	 */
	private float baseWidth;
	private float baseHeight;

	public AnimatedButton(TextureRegion region) {
		super(region);
		this.setTouchable(Touchable.enabled);
		this.baseWidth = this.getWidth();
		this.baseHeight = this.getHeight();
	}

	public AnimatedButton(TextureRegion region, float width, float height) {
		super(region, width, height);
		this.setTouchable(Touchable.enabled);
		this.baseWidth = this.getWidth();
		this.baseHeight = this.getHeight();
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(this.font != null) {
			this.font.draw(batch, "" + counter, this.getX(), this.getY());
		}
	}

	public final void setRegion(TextureRegion region) {
		this.region = region;
	}

	public final void press(final RunnableAction pressAction) {
		this.onFinish = pressAction.getRunnable();
		this.addListener(new ClickListener() {
			@Override
			public final void clicked() {
				SoundManager.getInstance().playEffect(mode);
				// Clearing running actions and resetting the size first means a click during the
				// animation starts over, instead of stretching from a half-changed size.
				AnimatedButton.this.clearActions();
				AnimatedButton.this.setSize(baseWidth, baseHeight);

				// short nudge out and back before the pressed action runs
				float tx = baseWidth * 0.15F;
				// For a 64 by 64 button, this widens by 9.6 and shortens by 12.8, then reverses by
				// the same amounts. ImageActor keeps the center fixed while the size changes.
				float ty = -baseHeight * 0.2F;
				if(action == null) {
					action = Actions.sequence(Actions.sizeBy(tx, ty, 0.15F, Interpolation.bounceOut), Actions.delay(0.05F), Actions.sizeBy(-tx, -ty, 0.15F, Interpolation.bounceOut), pressAction);
				} else {
					action.addAction(pressAction);
				}
				// Puts back the runnable saved in press, so the same RunnableAction still carries
				// its task when a later click reuses it.
				pressAction.setRunnable(onFinish);
				AnimatedButton.this.addAction(action);
				action = null;
			}
		});
	}

	public final void setMode(SoundManager.SoundEffect mode) {
		this.mode = mode;
	}
}
