/*
 * Runs an Endless level as a score race: scoreLabel3 shows the target, and addScore and
 * onBoardIdle each check whether the score has reached it. The levelCompleted flag makes sure
 * showTargetComplete fires once per level until loadProgress clears it. On level end the score is
 * stored and the saved Endless level is advanced for createLevel to read.
 */
package com.synevex.play;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.synevex.actor.TextLabel;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;

public final class EndlessStage extends PlayScreen {
	private TextLabel scoreLabel3;
	private TextLabel levelLabel;
	private boolean levelCompleted;
	
	@Override
	protected final void onStart() {
		float y = getHeight();

		scoreLabel3 = new TextLabel("0", GameScreen.assets.get("fonts/fntPlayScore.fnt", BitmapFont.class));
		scoreLabel3.setPosition(384, y - 105 - scoreLabel3.getHeight());
		addActor(scoreLabel3);
		
		TextLabel levelLabelTitle = new TextLabel("LEVEL", GameScreen.assets.get("fonts/level.fnt", BitmapFont.class));
		levelLabelTitle.lineHeight = 0.55f;
		levelLabelTitle.setPosition(94, y - 62);
		addActor(levelLabelTitle);
		
		levelLabel = new TextLabel("0", GameScreen.assets.get("fonts/level.fnt", BitmapFont.class));
		levelLabel.setPosition(100, y - 100);
		addActor(levelLabel);
	}

	@Override
	protected final boolean hasNextLevel() {
		// A score equal to targetScore is enough, as in addScore and onBoardIdle.
		return score >= level.targetScore;
	}
	
	@Override
	protected final void onLevelEnd() {
		super.onLevelEnd();
		
		GameScreen.settings.putInteger(GameMode.modeRank(level.mode) + "_CurrentScore", score);
		int l = GameScreen.settings.getInteger("CurrentLevel" + GameMode.modeRank(level.mode), 1);
		
		GameScreen.settings.putInteger("CurrentLevel" + GameMode.modeRank(level.mode), l + 1);
		GameScreen.settings.flush();
	}
	
	@Override
	protected final void addScore(float x, float y, int score) {
		super.addScore(x, y, score);
		
		// For example, with a target of 5000, adding 40 to 4980 gives 5020, so the notice fires
		// and later additions skip it.
		if(this.score >= level.targetScore && !levelCompleted) {
			levelCompleted = true;
			showTargetComplete();
		}
	}
	
	@Override
	protected final void onBoardIdle() {
		// The same check runs when the board goes idle; the shared flag keeps the two paths from
		// both firing.
		if(this.score >= level.targetScore && !levelCompleted) {
			levelCompleted = true;
			showTargetComplete();
		}
	}
	
	@Override
	protected final void createLevel() {
		int l = GameScreen.settings.getInteger("CurrentLevel" + GameMode.modeRank(GameMode.Endless), 1);
		
		level = new LevelConfig();
		level.configure(l, GameMode.Endless);
	}
	
	@Override
	protected final void resetLevel() {
		super.resetLevel();
		
		if(board != null) {
			board.remove();
		}

		// This label shows the target score, not the running score.
		scoreLabel3.setText("" + level.targetScore);
		levelLabel.setText("" + level.level);
	}

	@Override
	protected final void loadProgress() {
		super.loadProgress();
		// Cleared so the target notice can fire again for the newly loaded progress.
		levelCompleted = false;
	}
}
