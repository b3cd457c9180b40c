/*
 * A bouncing button that toggles sound effects in SoundManager and swaps to the matching on or off
 * image. Its starting image is chosen from the current setting.
 */
package com.synevex.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.SoundManager;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class SoundButton extends AnimatedButton {
	private TextureRegion soundOnRegion = SharedAssets.atlas.findRegion("btn_sound");
	private TextureRegion soundOffRegion = SharedAssets.atlas.findRegion("btn_sound_off");

	public SoundButton() {
		super(SoundManager.getInstance().isSoundOn() ? SharedAssets.atlas.findRegion("btn_sound") : SharedAssets.atlas.findRegion("btn_sound_off"));
		this.addListener();
	}

	/**
	 * The byte argument only selects this overload, which sizes the button 64 by 64.
	 */
	public SoundButton(byte nothing) {
		super(SoundManager.getInstance().isSoundOn() ? SharedAssets.atlas.findRegion("btn_sound") : SharedAssets.atlas.findRegion("btn_sound_off"), 64.0F, 64.0F);
		this.addListener();
	}

	private void addListener() {
		this.press(Actions.run(new Runnable() {
			@Override
			public final void run() {
				// Runs after the press animation, since press places this action at the end of its
				// sequence.
				SoundManager.getInstance().toggleSound();
				setRegion(SoundManager.getInstance().isSoundOn() ? soundOnRegion : soundOffRegion);
			}
		}));
	}
}
