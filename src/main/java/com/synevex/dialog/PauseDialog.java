/*
 * Pause menu shown over a running level. Each button first slides the content out, then removes
 * the dialog and either resumes the PlayScreen, shows an interstitial and restarts the level, or
 * shows the main screen. The retry button is built only in Action mode, which also moves continue
 * and home apart to make room for it.
 */
package com.synevex.dialog;

import com.synevex.effects2.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.MusicButton;
import com.synevex.actor.SoundButton;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.ScreenManager;
import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.play.PlayScreen;

public final class PauseDialog extends BaseDialog {

	private LevelConfig levelData;

	public PauseDialog(final PlayScreen playScreen) {
		// levelData is read once here, and its mode decides which buttons are built and where they
		// go.
		levelData = playScreen.getLevel();

		Image bg = new Image(SharedAssets.atlas.findRegion("dialog_bg_pause"));
		// 226/2 is integer division, giving a y of 113. Every coordinate in this class is written
		// as a half in the same way, e.g. 270/2 = 135.
		bg.setPosition(0, 226/2);
		content.addActor(bg);

		final AnimatedButton btnContinue = new AnimatedButton(SharedAssets.atlas.findRegion("btn_continue"));
		content.addActor(btnContinue);
		btnContinue.press(Actions.run(new Runnable() {
			public void run() {

				PauseDialog.this.runContentAction(Actions.run(new Runnable() {
					public void run() {
						// remove() runs before resume(), so the dialog is already off the stage
						// when play continues.
						PauseDialog.this.remove();
						playScreen.resume();
					}
				}));
			}
		}));

		final int modeRank = GameMode.modeRank(levelData.mode);


		if (levelData.mode == GameMode.Action) {

			AnimatedButton btnRetry = new AnimatedButton(SharedAssets.atlas.findRegion("btn_retry2"));
			btnRetry.setPosition(270/2, 774/2);
			content.addActor(btnRetry);
			btnRetry.press(Actions.run(new Runnable() {
				public void run() {

					PauseDialog.this.runContentAction(Actions.run(new Runnable() {
						public void run() {

							ScreenManager.getInstance().getGame().showInterstitial(0);

							if (levelData.mode == GameMode.Arcade || levelData.mode == GameMode.Endless) {
								int f = GameScreen.settings.getInteger(modeRank + "_Fail" + levelData.level, 0);
								f++;
								GameScreen.settings.putInteger(modeRank + "_Fail" + levelData.level, f);
								GameScreen.settings.flush();
							}

							PauseDialog.this.remove();
							playScreen.startLevel();
						}
					}));
				}
			}));
		}


		AnimatedButton btnHome = new AnimatedButton(SharedAssets.atlas.findRegion("pause_btn_home"));
		content.addActor(btnHome);


		btnHome.press(Actions.run(new Runnable() {
			public void run() {
				PauseDialog.this.runContentAction(Actions.run(new Runnable() {
					public void run() {
						PauseDialog.this.remove();
						ScreenManager.getInstance().show(ScreenManager.Screen.MAIN);
					}
				}));
			}
		}));

		// In Action mode, continue at y 497 and home at y 275 leave room for retry at y 387
		// between them. Other modes use 461 and 314.
		if (levelData.mode == GameMode.Action) {
			btnContinue.setPosition(270/2, 994/2);
			btnHome.setPosition(270/2, 550/2);

		} else {
			btnContinue.setPosition(270/2, 922/2);
			btnHome.setPosition(270/2, 628/2);

		}
		
		// Both toggles share y 165, at x 190 and 371, whatever the mode.
		SoundButton btnSound = new SoundButton();
		btnSound.setPosition(380/2, 330/2);
		content.addActor(btnSound);
		
		MusicButton btnMusic = new MusicButton();
		btnMusic.setPosition(742/2, 330/2);
		content.addActor(btnMusic);
	}

}
