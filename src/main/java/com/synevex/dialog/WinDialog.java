/*
 * Builds the end-of-level win dialog and the score count-up that follows it. The constructor plays
 * a sound and lays out the background, the best-score and current-score labels, the buttons and
 * three grey star slots. It also stores the best score and star count in the settings under keys
 * prefixed by the mode rank, and submits the score and the win to the game. Once activate switches
 * the state to IncreasePoint, act counts the displayed score up to the final score. When it gets
 * there, act shows a new-high-score badge if the record was beaten, drops the earned stars onto
 * the grey slots and may open a rating dialog.
 */
package com.synevex.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.AnimationActor;
import com.synevex.actor.ImageActor;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextLabel.TextAlignment;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.GameListener;
import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.manager.ScreenManager;
import com.synevex.manager.ScreenManager.Screen;
import com.synevex.manager.SoundManager;
import com.synevex.manager.SoundManager.SoundEffect;
import com.synevex.play.PlayScreen;

public final class WinDialog extends BaseDialog {
	private TextLabel scoreLabel = null;
	
	//current score animation
	private int displayedScore;
	private int targetScore;
	
	//Effect
	private AnimationActor starEffect;
	
	//prefs
	private int bestScore;
	private int starCount;
	
	public WinDialog(final PlayScreen screen) {
		//play sound
		SoundManager.getInstance().playEffect(SoundEffect.WinDialog);
		
		// add star effect
		starEffect = new AnimationActor("effects/win_star.p", SharedAssets.atlas);
		starEffect.setPosition(320, 650);
		
		content.addActor(starEffect);
		
		// add back ground
		TextureActor bgActor = new TextureActor(SharedAssets.atlas.findRegion("win_bg"));
		bgActor.setPosition(0, 194);
		content.addActor(bgActor);

		//Get level mode
		LevelConfig config = screen.getLevel();
		final int rank = LevelConfig.GameMode.modeRank(config.mode);
		
		//Get data of best score
		bestScore = 0;
		targetScore = screen.getScore();
		// bestScore keeps the old record read here, before the write below, so the comparison in
		// act can still detect a new high score after the settings have been updated.
		bestScore = GameScreen.settings.getInteger(rank + "_Score", 0);
		
		if (targetScore > bestScore) {
			GameScreen.settings.putInteger(rank + "_Score", targetScore);
			GameScreen.settings.flush();
		}
		
		//caculate star count according to rank
		if (rank == 2) {
			starCount = 1;
			if (config.level >= 30) {
				starCount = 3;
			} else if (config.level >= 20) {
				starCount = 2;
			}
		} else if (rank == 3) {
			// Ranks 3 and 1 use the same thresholds, 55 and 30.
			starCount = 1;
			if (config.level >= 55) {
				starCount = 3;
			} else if (config.level >= 30) {
				starCount = 2;
			}
		} else if (rank == 1) {
			starCount = 1;
			if (config.level >= 55) {
				starCount = 3;
			} else if (config.level >= 30) {
				starCount = 2;
			}
		} else { //score based
			starCount = 1;
			if (config.scoreStar3 <= targetScore) {
				starCount = 3;
			} else if(config.scoreStar2 <= targetScore) {
				starCount = 2;
			}
		}
		
		// This overwrites any earlier star value for the rank. It is written to disk only by the
		// flush after the submit calls.
		GameScreen.settings.putInteger(rank + "_Star", starCount);
		
		//Submit score and win
		ScreenManager.getInstance().getGame().submitScore(targetScore, rank);
		ScreenManager.getInstance().getGame().submitWin(config.level, rank, targetScore);
		
		//save preferences
		GameScreen.settings.flush();
		
		// Best score
		TextureActor bestScoreTitle = new TextureActor(SharedAssets.atlas.findRegion("txt_best_score"));
		
		bestScoreTitle.setPosition(148,527);
		content.addActor(bestScoreTitle);
		
		TextLabel bestLabel = new TextLabel(bestScore+"", GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class), TextAlignment.Center);
		bestLabel.lineHeight = 1f;
		bestLabel.setPosition(320,460);
		
		content.addActor(bestLabel);
		
		// Current score
		TextureActor currentScoreTitle = new TextureActor(SharedAssets.atlas.findRegion("txt_current_score"));
		currentScoreTitle.setPosition(126,367);
		
		content.addActor(currentScoreTitle);

		scoreLabel = new TextLabel("0", GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class), TextAlignment.Center);
		scoreLabel.lineHeight = 1f;
		scoreLabel.setPosition(320,300);
		
		content.addActor(scoreLabel);
		
		// Home button

		AnimatedButton btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_win_home"));
		
		// In Action mode three buttons share the row (home at 100, retry at 260, leaderboard at
		// 425); otherwise only home and leaderboard are shown, spread to 125 and 408.
		if (config.mode == GameMode.Action)
			btn.setPosition(100, 169);
		else
			btn.setPosition(125, 169);
		
		content.addActor(btn);
		
		btn.press(Actions.run(new Runnable() {

			@Override
			public void run() {
				// The press does not remove the dialog directly; it queues a run action on the
				// dialog, so removal and the switch to the main screen happen when the dialog next
				// acts.
				addAction(Actions.run(new Runnable() {

					@Override
					public void run() {
						remove();
						ScreenManager.getInstance().show(Screen.MAIN);
					}
				}));
				

			}
		}));
		
		// Retry button
		if (config.mode == GameMode.Action) {
			btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_win_retry"));
			btn.setPosition(260, 169);
			
			content.addActor(btn);
			
			btn.press(Actions.run(new Runnable() {

				@Override
				public void run() {
					// Retry removes the dialog, requests an interstitial and restarts the level on
					// the same play screen.
					addAction(Actions.run(new Runnable() {

						@Override
						public void run() {
							remove();
							ScreenManager.getInstance().getGame().showInterstitial(0);
							screen.startLevel();
						}
					}));
			}
			}));
		}
		
		// Leaderboard button
		btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_win_leaderboard"));
		if (config.mode == GameMode.Action)
			btn.setPosition(425, 169);
		else 
			btn.setPosition(408, 169);
		
		content.addActor(btn);
		
		btn.press(Actions.run(new Runnable() {

			@Override
			public void run() {
				// This opens the leaderboard for the mode rank without closing the dialog.
				ScreenManager.getInstance().getGame().showLeaderboardFor(rank);
			}
		}));
		
		//Add star status
		addGreyStar(112, 600, 20);
		addGreyStar(255, 625, 0);
		addGreyStar(392, 600, -20);
		
	}

	@Override
	protected void activate() {
		// The counting in act runs only in the IncreasePoint state, so nothing animates until this
		// is called; displayedScore starts from its default of 0.
		starEffect.reset();
		state = DialogState.IncreasePoint;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (state == DialogState.IncreasePoint) {
			//increase point
			int score = (int) ((targetScore - displayedScore) * 0.05);
			if (score < 5)
				score = 5;
			
			// When the next step would reach or pass the target, the score snaps to it and the
			// state becomes Active, so the block below runs once. A target of 0 finishes on the
			// first frame.
			if (displayedScore + score < targetScore) {
				displayedScore += score;
			} else { //Increase finish
				displayedScore = targetScore;
				state = DialogState.Active;
				
				if (targetScore > bestScore) {
					TextureActor newActor = new TextureActor(SharedAssets.atlas.findRegion("new_high_score"));
					
					newActor.setPosition(-128, 1150);
					newActor.setOrigin(newActor.getWidth() / 2.0f, newActor.getHeight() / 2.0f);
					content.addActor(newActor);
					// The badge turns -1800 degrees (five turns) over 2 s while flying from
					// off-screen to (495, 257) in 0.6 s. The sound runs in parallel, so it plays
					// as soon as the flight starts.
					newActor.addAction(Actions.parallel(Actions.rotateBy(-1800f, 2, Interpolation.circleOut),
							Actions.moveTo(495, 257, 0.6f, Interpolation.sineOut),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									SoundManager.getInstance().playEffect(SoundEffect.ColorPop);
								}
					})));
				}
				
				// Delays of 0.6, 1.2 and 1.8 s make the stars appear one after another.
				if (starCount > 0) {
					addActiveStar(112, 600, 0.6f, 20);
				}
				
				if (starCount >= 2) {
					addActiveStar(255, 625, 1.2f, 0);
				}
				
				if (starCount >= 3) {
					addActiveStar(392, 600, 1.8f, -20);
				}
				
				boolean showAppRate = !GameScreen.settings.contains("dontshowagain");
				
				// ask for a rating one day after the first launch
				if(showAppRate && System.currentTimeMillis() >= GameScreen.settings.getLong("date_firstlaunch") + 24 * 60 * 60000) {
					addActor(new RateDialog(new GameListener.Callback() {

						@Override
						public void run() {

						}
					}));
				}
			}
			
			// This runs every counting frame, including the final one, so the label ends on the
			// exact target.
			scoreLabel.setText(""+displayedScore);
		} 
		
	}
	
	/**
	 * The star starts invisible at six times its size. After the delay it shrinks back over 0.5 s
	 * with a bounce while it fades in, and the sound plays at the start of that phase. The centred
	 * origin makes the rotation turn around the star's middle.
	 */
	private void addActiveStar(float x, float y, float delay, float rot) {
		ImageActor starActive = new ImageActor(SharedAssets.atlas.findRegion("star_active"));
		float width = starActive.getWidth();
		float height = starActive.getHeight();
		starActive.setOrigin(width / 2.0f, height / 2.0f);
		starActive.rotateBy(rot);
		
		starActive.setPosition(x, y);
		starActive.getColor().a = 0;
		starActive.addAction(Actions.sequence(
				Actions.sizeTo(width * 6, height * 6, 0, null),
				Actions.delay(delay),
				Actions.parallel(
					Actions.sizeTo(width,height,0.5f, Interpolation.bounceOut),
					Actions.alpha(1,0.5f),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							SoundManager.getInstance().playEffect(SoundEffect.GetJelly);
						}
					})
				)
			));
		
		content.addActor(starActive);
	}
	
	private void addGreyStar(float x, float y, float rot) {
		ImageActor starGrey = new ImageActor(SharedAssets.atlas.findRegion("star_grey"));
		
		starGrey.rotateBy(rot);
		
		starGrey.setPosition(x,y);
		starGrey.setOrigin(starGrey.getWidth()/2,starGrey.getHeight()/2);
		
		content.addActor(starGrey);
	}
}
