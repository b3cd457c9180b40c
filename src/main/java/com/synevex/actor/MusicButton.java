/*
 * A bouncing button that toggles music through SoundManager. Its click action flips the setting
 * and shows the matching on or off image. It then restarts music for the play scene when the stage
 * is a PlayScreen, and for the menu otherwise.
 */
package com.synevex.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.SoundManager;
import com.synevex.play.PlayScreen;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class MusicButton extends AnimatedButton {
	private TextureRegion musicOnRegion = SharedAssets.atlas.findRegion("btn_music");
	private TextureRegion musicOffRegion = SharedAssets.atlas.findRegion("btn_music_off");

	public MusicButton() {
		// Field initializers have not run yet when the superclass constructor is called, so the
		// starting image is looked up inline.
		super(SoundManager.getInstance().isMusicOn() ? SharedAssets.atlas.findRegion("btn_music") : SharedAssets.atlas.findRegion("btn_music_off"));
		this.addListener();
	}

	/**
	 * The byte argument only selects this overload, which fixes the size at 64 by 64.
	 */
	public MusicButton(byte nothing) {
		super(SoundManager.getInstance().isMusicOn() ? SharedAssets.atlas.findRegion("btn_music") : SharedAssets.atlas.findRegion("btn_music_off"), 64.0F, 64.0F);
		this.addListener();
	}

	private void addListener() {
		this.press(Actions.run(new Runnable() {
			@Override
			public final void run() {
				SoundManager.getInstance().toggleMusic();
				setRegion(SoundManager.getInstance().isMusicOn() ? musicOnRegion : musicOffRegion);
				if(getStage() instanceof PlayScreen) {
					SoundManager.getInstance().playMusic(SoundManager.Scene.Play, SoundManager.getInstance().isMusicOn());
				} else {
					SoundManager.getInstance().playMusic(SoundManager.Scene.Menu, SoundManager.getInstance().isMusicOn());
				}
			}
		}));
	}
}
