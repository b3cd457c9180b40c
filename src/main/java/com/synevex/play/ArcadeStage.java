/*
 * Runs an Arcade level as two goals in order: jelly pieces sent to updateStage count jellyCount
 * down, and once it reaches zero the cookie-star counter appears and onBoardEvent counts
 * cookieStarCount down as cookie stars fly to their icon. resetLevel loads both counts from the
 * level config, and hasNextLevel checks only the cookie stars. onLevelEnd saves the score and
 * advances the stored Arcade level that createLevel reads next time.
 */
package com.synevex.play;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.synevex.effects2.Actions;
import com.synevex.actor.BoosterActor;
import com.synevex.actor.ImageActor;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.SharedAssets;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;
import com.synevex.game.Cell.TileType;
import com.synevex.manager.SoundManager;
import com.synevex.manager.SoundManager.SoundEffect;

public final class ArcadeStage extends PlayScreen {
	private TextLabel scoreLabel2;
	private TextLabel levelLabel;
	private ImageActor jellyFinish;
	private int jellyCount;
	private TextureActor jellyIcon;
	
	private TextureActor cookieStarIcon;
	private int cookieStarCount;
	private TextLabel cookieLabel;
	private ImageActor cookieFinish;

	public ArcadeStage() {
	}
	
	@Override
	protected final void onStart() {
		// HUD positions are measured down from the stage's top edge.
		float y = getHeight();

		TextLabel levelLabelTitle = new TextLabel("LEVEL", GameScreen.assets.get("fonts/level.fnt", BitmapFont.class));
		levelLabelTitle.lineHeight = 0.55f;
		levelLabelTitle.setPosition(94, y - 62);
		addActor(levelLabelTitle);
		
		levelLabel = new TextLabel("0", GameScreen.assets.get("fonts/level.fnt", BitmapFont.class));
		levelLabel.setPosition(100, y - 100);
		addActor(levelLabel);
		
		jellyIcon = new TextureActor(SharedAssets.iconAtlas.findRegion("jelly_icon"));
		jellyIcon.setSize(45, 45);
		jellyIcon.setPosition(384, y - 105 - 38);
		addActor(jellyIcon);

		scoreLabel2 = new TextLabel("0", GameScreen.assets.get("fonts/fntPlayScore.fnt", BitmapFont.class));
		scoreLabel2.setPosition(425, y - 105 - scoreLabel2.getHeight());
		addActor(scoreLabel2);
		
		jellyFinish = new ImageActor(SharedAssets.atlas.findRegion("finish"));
		jellyFinish.setPosition(scoreLabel2.getX(), scoreLabel2.getY() - 3);
		jellyFinish.setVisible(false);
		addActor(jellyFinish);
		
		cookieStarIcon = new TextureActor(SharedAssets.iconAtlas.findRegion("CookieStar"));
		cookieStarIcon.setSize(40, 40);
		cookieStarIcon.setPosition(scoreLabel2.getX() + 65, y - 105 - 32);
		// Cookie-star widgets stay hidden until updateStage meets the jelly goal.
		cookieStarIcon.setVisible(false);
		addActor(cookieStarIcon);
		
		cookieLabel = new TextLabel("0", GameScreen.assets.get("fonts/fntPlayScore.fnt", BitmapFont.class));
		cookieLabel.setPosition(cookieStarIcon.getX() + 50, y - 105 - cookieLabel.getHeight());
		cookieLabel.setVisible(false);
		addActor(cookieLabel);
		
		cookieFinish = new ImageActor(SharedAssets.atlas.findRegion("finish"));
		cookieFinish.setPosition(cookieLabel.getX(), cookieLabel.getY() - 3);
		cookieFinish.setVisible(false);
		addActor(cookieFinish);
	}

	@Override
	protected final void onLevelEnd() {
		// Keys include modeRank, so each mode keeps its own progress; the level is read with a
		// default of 1 and saved one higher, so 3 becomes 4.
		GameScreen.settings.putInteger(GameMode.modeRank(level.mode) + "_CurrentScore", score);
		int l = GameScreen.settings.getInteger("CurrentLevel" + GameMode.modeRank(level.mode), 1);
		
		GameScreen.settings.putInteger("CurrentLevel" + GameMode.modeRank(level.mode), l + 1);
		GameScreen.settings.flush();
	}
	
	@Override
	protected final boolean hasNextLevel() {
		return cookieStarCount <= 0;
	}
	
	@Override
	protected final void createLevel() {
		// With nothing saved yet, play starts at level 1.
		int l = GameScreen.settings.getInteger("CurrentLevel" + GameMode.modeRank(GameMode.Arcade), 1);
		
		level = new LevelConfig();
		level.configure(l, GameMode.Arcade);
	}
	
	@Override
	protected final void onBoardEvent(BoosterActor booster, TileType type) {
		if(type == TileType.CookieStar) {
			// pendingGifts counts cookie stars still in flight; it drops only when the fly-in
			// finishes.
			pendingGifts++;
			SoundManager.getInstance().playEffect(SoundEffect.GetCookieMan);
			
			// The booster drops 72 units and grows by 36 each way instantly before sliding to the
			// icon.
			booster.addAction(Actions.sequence(
					Actions.moveBy(0, -72, 0, null), 
					Actions.sizeBy(36, 36, 0, null),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							// A z-index past the last child moves the booster to the end of its
							// parent's children, drawing it above the other tiles.
							booster.setZIndex(9999);
							// Subtracting the board origin turns the icon's stage position into
							// the board-space target.
							Actions.slideInFromBottom(booster, 
									cookieStarIcon.getX() - board.getX(), cookieStarIcon.getY() - board.getY(), 
									cookieStarIcon.getWidth(), cookieStarIcon.getHeight(), Actions.run(
											new Runnable() {
												@Override
												public void run() {
													booster.animateIn();
													
													cookieStarCount--;
													cookieLabel.setText("" + cookieStarCount);
													if(cookieStarCount == 0) {
														float w = cookieFinish.getWidth();
														float h = cookieFinish.getHeight();
														
														// The badge jumps, transparent, to eight times its
														// size, say 40 by 30 to 320 by 240, then bounces
														// back over 0.5 s while fading in over 0.3 s; the
														// number is hidden only at the end.
														cookieFinish.addAction(Actions.sequence(
															Actions.alpha(0, 0),
															Actions.sizeTo(w * 8, h * 8, 0, null),
															Actions.parallel(Actions.sizeTo(w, h, 0.5f, Interpolation.bounceOut), Actions.alpha(1, 0.3f)),
															Actions.run(new Runnable() {
																@Override
																public void run() {
																	cookieLabel.setVisible(false);
																}})
														));
														cookieFinish.setVisible(true);
														
														// The last cookie star also shows the target notice
														// and asks the board for its automatic move.
														showTargetComplete();
														board.triggerAutoMove();
													} else {
														cookieLabel.setText("" + cookieStarCount);
													}
													
													pendingGifts--;
												}}));
					}})));
		}
	}
	
	@Override
	protected final void resetLevel() {
		super.resetLevel();
		
		if(board != null) {
			board.remove();
		}
		
		// The HUD returns to its jelly-phase state with the cookie widgets hidden.
		jellyCount = level.obstacleCount;
		cookieStarCount = level.totalCookieStars;
		
		scoreLabel2.setVisible(true);
		jellyFinish.setVisible(false);
		scoreLabel2.setText("" + jellyCount);
		levelLabel.setText("" + level.level);
		
		cookieStarIcon.setVisible(false);
		cookieLabel.setVisible(false);
		cookieFinish.setVisible(false);
	}

	@Override
	protected final void updateStage(Actor actor) {
		final ImageActor label = new ImageActor(SharedAssets.iconAtlas.findRegion("jelly_icon"), actor.getWidth(), actor.getHeight());
		// Adding the board origin converts the tile's board position into stage space for the
		// flying icon.
		label.setPosition(board.getX() + actor.getX(), board.getY() + actor.getY());
		addActor(label);
		Actions.slideInFromBottom(label, jellyIcon.getX(), jellyIcon.getY(), jellyIcon.getWidth(), jellyIcon.getHeight(), Actions.run(new Runnable() {
			@Override
			public void run() {
				label.remove();
				
				// At zero or below, the jelly badge bounces in and the cookie-star counter appears
				// with its current total; otherwise the label shows the new count.
				if(--jellyCount <= 0) {
					float w = jellyFinish.getWidth();
					float h = jellyFinish.getHeight();
					
					jellyFinish.addAction(Actions.sequence(
							Actions.alpha(0, 0),
							Actions.sizeTo(w * 8, h * 8, 0, null),
							Actions.parallel(Actions.sizeTo(w, h, 0.5f, Interpolation.bounceOut), Actions.alpha(1, 0.3f)),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									scoreLabel2.setVisible(false);
								}})
					));
					jellyFinish.setVisible(true);
					
					cookieStarIcon.setVisible(true);
					cookieLabel.setVisible(true);
					cookieLabel.setText("" + cookieStarCount);
				} else {
					scoreLabel2.setText("" + jellyCount);
				}
			}}));
	}
}
