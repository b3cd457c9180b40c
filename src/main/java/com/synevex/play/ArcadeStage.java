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
		// Every header actor below is placed by an offset down from this y.
		float y = f();

		TextLabel levelLabelTitle = new TextLabel("LEVEL", GameScreen.audio.<BitmapFont>a("fonts/level.fnt", BitmapFont.class));
		levelLabelTitle.lineHeight = 0.55f;
		levelLabelTitle.a(94, y - 62);
		addActor(levelLabelTitle);
		
		levelLabel = new TextLabel("0", GameScreen.audio.<BitmapFont>a("fonts/level.fnt", BitmapFont.class));
		levelLabel.a(100, y - 100);
		addActor(levelLabel);
		
		jellyIcon = new TextureActor(SharedAssets.fontAtlas.a("jelly_icon"));
		jellyIcon.c(45, 45);
		jellyIcon.a(384, y - 105 - 38);
		addActor(jellyIcon);

		scoreLabel2 = new TextLabel("0", GameScreen.audio.<BitmapFont>a("fonts/fntPlayScore.fnt", BitmapFont.class));
		scoreLabel2.a(425, y - 105 - scoreLabel2.l());
		addActor(scoreLabel2);
		
		jellyFinish = new ImageActor(SharedAssets.atlas.a("finish"));
		jellyFinish.a(scoreLabel2.i(), scoreLabel2.j() - 3);
		jellyFinish.a(false);
		// The arcade level has two phases. Jellies come first. The cookie-star icon, label and
		// finish badge stay hidden until the jelly count runs out.
		addActor(jellyFinish);
		
		cookieStarIcon = new TextureActor(SharedAssets.fontAtlas.a("CookieStar"));
		cookieStarIcon.c(40, 40);
		cookieStarIcon.a(scoreLabel2.i() + 65, y - 105 - 32);
		cookieStarIcon.a(false);
		addActor(cookieStarIcon);
		
		cookieLabel = new TextLabel("0", GameScreen.audio.<BitmapFont>a("fonts/fntPlayScore.fnt", BitmapFont.class));
		cookieLabel.a(cookieStarIcon.i() + 50, y - 105 - cookieLabel.l());
		cookieLabel.a(false);
		addActor(cookieLabel);
		
		cookieFinish = new ImageActor(SharedAssets.atlas.a("finish"));
		cookieFinish.a(cookieLabel.i(), cookieLabel.j() - 3);
		cookieFinish.a(false);
		addActor(cookieFinish);
	}

	@Override
	protected final void onLevelEnd() {
		// Progress keys are built from the mode rank. createLevel reads the same "CurrentLevel"
		// key with a default of 1, so a stored 4 becomes 5 here.
		GameScreen.settings.a(GameMode.modeRank(level.mode) + "_CurrentScore", score);
		int l = GameScreen.settings.b("CurrentLevel" + GameMode.modeRank(level.mode), 1);
		
		GameScreen.settings.a("CurrentLevel" + GameMode.modeRank(level.mode), l + 1);
		GameScreen.settings.a();
	}
	
	@Override
	protected final boolean hasNextLevel() {
		// Only true once every cookie star has been collected.
		return cookieStarCount <= 0;
	}
	
	@Override
	protected final void createLevel() {
		int l = GameScreen.settings.b("CurrentLevel" + GameMode.modeRank(GameMode.Arcade), 1);
		
		level = new LevelConfig();
		level.configure(l, GameMode.Arcade);
	}
	
	@Override
	protected final void onBoardEvent(BoosterActor booster, TileType type) {
		if(type == TileType.CookieStar) {
			// Counts a gift still in flight. The final callback decrements it, so every increment
			// must reach that callback.
			pendingGifts++;
			SoundManager.getInstance().playEffect(SoundEffect.GetCookieMan);
			
			booster.a(Actions.a(
					Actions.b(0, -72, 0, null), 
					Actions.d(36, 36, 0, null),
					Actions.a(new Runnable() {
						@Override
						public void run() {
							booster.c(9999);
							// The icon's position is offset by the board's, the reverse of the
							// offset added to actor positions in updateStage.
							Actions.slideInFromBottom(booster, 
									cookieStarIcon.i() - board.i(), cookieStarIcon.j() - board.j(), 
									cookieStarIcon.k(), cookieStarIcon.l(), Actions.a(
											new Runnable() {
												@Override
												public void run() {
													booster.animateIn();
													
													cookieStarCount--;
													cookieLabel.setText("" + cookieStarCount);
													if(cookieStarCount == 0) {
														float w = cookieFinish.k();
														float h = cookieFinish.l();
														
														// w and h are read before the sequence, so it steps
														// from w*8 back to w. With w at 50, that is 400 and
														// then 50.
														cookieFinish.a(Actions.a(
															Actions.b(0, 0),
															Actions.c(w * 8, h * 8, 0, null),
															Actions.b(Actions.c(w, h, 0.5f, Interpolation.I), Actions.b(1, 0.3f)),
															Actions.a(new Runnable() {
																@Override
																public void run() {
																	cookieLabel.a(false);
																}})
														));
														cookieFinish.a(true);
														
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
			board.a();
		}
		
		// Both counters are refilled from the level, and the display returns to the jelly phase.
		jellyCount = level.obstacleCount;
		cookieStarCount = level.totalCookieStars;
		
		scoreLabel2.a(true);
		jellyFinish.a(false);
		scoreLabel2.setText("" + jellyCount);
		levelLabel.setText("" + level.level);
		
		cookieStarIcon.a(false);
		cookieLabel.a(false);
		cookieFinish.a(false);
	}

	@Override
	protected final void updateStage(Actor actor) {
		final ImageActor label = new ImageActor(SharedAssets.fontAtlas.a("jelly_icon"), actor.k(), actor.l());
		label.a(board.i() + actor.i(), board.j() + actor.j());
		addActor(label);
		Actions.slideInFromBottom(label, jellyIcon.i(), jellyIcon.j(), jellyIcon.k(), jellyIcon.l(), Actions.a(new Runnable() {
			@Override
			public void run() {
				label.a();
				
				// Pre-decrement: a count of 1 reaches 0 here and switches to the cookie-star
				// phase.
				if(--jellyCount <= 0) {
					float w = jellyFinish.k();
					float h = jellyFinish.l();
					
					jellyFinish.a(Actions.a(
							Actions.b(0, 0),
							Actions.c(w * 8, h * 8, 0, null),
							Actions.b(Actions.c(w, h, 0.5f, Interpolation.I), Actions.b(1, 0.3f)),
							Actions.a(new Runnable() {
								@Override
								public void run() {
									scoreLabel2.a(false);
								}})
					));
					jellyFinish.a(true);
					
					cookieStarIcon.a(true);
					cookieLabel.a(true);
					cookieLabel.setText("" + cookieStarCount);
				} else {
					scoreLabel2.setText("" + jellyCount);
				}
			}}));
	}
}
