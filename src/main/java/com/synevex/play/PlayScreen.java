/*
 * Runs a timed play screen. setup lays out the background, the score panel, the pause button, the
 * time bar and the clock, then startLevel builds a LevelConfig, loads progress and creates a
 * GameBoard whose UiListener callbacks feed the score, gift, time-bonus and finish handlers. act
 * runs every frame: it eases the shown score toward the real one and counts the time down. Once
 * the state is Finish and no gift labels are still flying, act shows a WinDialog, starts the next
 * level or offers a retry. pause, resume, release and back move the state between Mission, Wait
 * and Pause, and the clock hands spin only while time is running.
 */
package com.synevex.play;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.synevex.effects2.Actions;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.BoosterActor;
import com.synevex.actor.GameBoard;
import com.synevex.actor.ImageActor;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextLabel.TextAlignment;
import com.synevex.actor.TextureActor;
import com.synevex.dialog.ConfirmDialog;
import com.synevex.dialog.MissionScreen;
import com.synevex.dialog.PauseDialog;
import com.synevex.dialog.WinDialog;
import com.synevex.effects2.Dimens;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.ScreenManager;
import com.synevex.manager.SoundManager;
import com.synevex.manager.SoundManager.Scene;
import com.synevex.manager.SoundManager.SoundEffect;
import com.synevex.game.Board;
import com.synevex.game.Cell.TileType;
import com.synevex.game.GameListener.TransitionListener;
import com.synevex.game.GameListener.UiListener;
import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;
import com.synevex.jewelsblast.GameScreen;

public class PlayScreen extends BaseStage {

    protected int targetCount;
    protected int maxCount;
    // common properties
    protected boolean hasBonus;
    /**
     * Number of "+1000" gift labels still flying to the score; act does not handle Finish while
     * this is above zero.
     */
    protected int pendingGifts;

    protected LevelConfig level;
    protected Board levelProgress;

    // game play properties
    protected boolean timeRunning = false;

    /**
     * timeLeft is the countdown in seconds that the label shows and that ends play at zero;
     * timeShown follows it at a capped rate in act; timeTotal keeps the starting value.
     */
    protected double timeLeft;
    protected double timeTotal;
    protected double timeShown;
    private ImageActor clockHour;
    private ImageActor clockMinute;
    private ImageActor clockBg;
    private ImageActor timeBar;
    TextLabel timeLabel;

    // game components
    protected GameBoard board = null;

    /**
     * displayedScore trails score and is raised a step each frame in act, so the counter rolls up
     * rather than jumping.
     */
    protected int score;
    protected int displayedScore;

    // layers
    private PauseDialog pauseDialog;
    private MissionScreen missionDialog;

    private TextLabel maxLabel;
    private TextLabel scoreLabel;
    private int bestScore;
    /**
     * Gates the countdown; loadProgress leaves it true, and resume and addScore only start time
     * when it is set.
     */
    protected boolean timed;

    @Override
    public final void setup() {
	// Removes every actor so that setup can rebuild the whole stage from scratch.
	clear();
	float height = getHeight();
	TextureActor background = new TextureActor(new TextureRegion(
		GameScreen.assets.get("backgrounds/play_bg.png",
			Texture.class)));
	// Placed relative to the stage height, so the background's top edge stays aligned as the
	// screen height changes.
	background.setPosition(0, height - 1150);
	addActor(background);

	// TOP UI Panel
	TextureActor topBanner = new TextureActor(
		SharedAssets.atlas.findRegion("top_play"));
	topBanner.setPosition(44, height - 10 - topBanner.getHeight());
	addActor(topBanner);
	scoreLabel = new TextLabel("0", GameScreen.assets.get(
		"fonts/fntPlayScore.fnt",
		BitmapFont.class));
	scoreLabel.setPosition(209, height - 85);
	addActor(scoreLabel);
	maxLabel = new TextLabel("0", GameScreen.assets.get(
		"fonts/score3.fnt",
		BitmapFont.class));
	maxLabel.lineHeight = 0.32f;
	maxLabel.setPosition(186, height - 126);
	addActor(maxLabel);

	AnimatedButton pauseButton = new AnimatedButton(
		SharedAssets.atlas.findRegion("btn_pause"));
	pauseButton.setPosition(475, height - 60 - pauseButton.getHeight());
	addActor(pauseButton);
	pauseButton.setMode(SoundEffect.Select);
	pauseButton.press(Actions.run(new Runnable() {
	    @Override
	    public void run() {
		pause();
	    }
	}));

	// time bar
	timeBar = new ImageActor(
		SharedAssets.atlas.findRegion("time_bar_bg"));
	// The time bar and clock sit at a fixed height above the bottom edge, while the panel above is
	// anchored to the top.
	timeBar.setPosition(247,
		210.0f - timeBar.getHeight());
	addActor(timeBar);
	clockBg = new ImageActor(SharedAssets.atlas.findRegion("clock_bg"));
	clockBg.setPosition(237, 210.0f - timeBar.getHeight() - 1.5f);
	addActor(clockBg);
	clockHour = new ImageActor(SharedAssets.atlas.findRegion("clock_hour"));
	clockHour.setPosition(237, 210.0f - timeBar.getHeight() - 1.5f);
	addActor(clockHour);
	// Centring the origin makes the spin actions in spinClocks turn the hand around its middle
	// rather than its corner.
	clockHour.setOrigin(clockHour.getWidth() / 2, clockHour.getHeight() / 2);
	clockMinute = new ImageActor(SharedAssets.atlas
		.findRegion("clock_minute"));
	clockMinute.setPosition(237, 210.0f - timeBar.getHeight()
		- 1.5f);
	addActor(clockMinute);
	clockMinute
		.setOrigin(clockMinute.getWidth() / 2, clockMinute.getHeight() / 2);
	timeLabel = new TextLabel("0", GameScreen.assets.get(
		"fonts/fntPlayScore.fnt",
		BitmapFont.class),
		TextAlignment.Center);
	timeLabel.lineHeight = 0.85f;
	timeLabel.setPosition(320, 185);
	addActor(timeLabel);

	// The onStart hook runs before the first level is built.
	onStart();
	startLevel();
    }

    protected void onStart() {

    }

    /**
     * Setting state to None first stops act from handling the finish again while the WinDialog is
     * open.
     */
    protected final void restartAction() {
	// clear dialog states
	state = ScreenState.None;

	if (pauseDialog != null && pauseDialog.hasParent()) {
	    pauseDialog.remove();
	}

	stopClocks();

	SoundManager.getInstance().setLowerTime(false);
	timeRunning = false;

	addActor(new WinDialog(this));
	SoundManager.getInstance().playMusic(Scene.Play, false);
    }

    /**
     * Clocks stop on every call, but a pause dialog opens only from Wait, so repeated calls never
     * stack dialogs.
     */
    public final void pause() {
	stopClocks();
	if (state == ScreenState.Wait) {
	    timeRunning = false;
	    SoundManager.getInstance().setLowerTime(false);
	    SoundManager.getInstance().playMusic(Scene.Play, false);
	    state = ScreenState.Pause;
	    pauseDialog = new PauseDialog(this);
	    addActor(pauseDialog);
	}
    }

    /**
     * Runs when the mission dialog is dismissed: shows the board and plays one of two start sounds
     * at random. The timer itself waits for the first score.
     */
    public final void release() {
	state = ScreenState.Wait;
	board.playIntro();
	board.setVisible(true);
	if (MathUtils.randomBoolean()) {
	    SoundManager.getInstance()
		    .playEffect(SoundEffect.LetGo);
	} else {
	    SoundManager.getInstance()
		    .playEffect(SoundEffect.LetGo2);
	}
    }

    /**
     * Time restarts only when the level is timed; music resumes with the flag true, whereas pause
     * passes false.
     */
    public final void resume() {
	spinClocks();
	state = ScreenState.Wait;
	if (timed) {
	    timeRunning = true;
	}
	SoundManager.getInstance().playMusic(Scene.Play, true);
    }

    /**
     * The first points after release start the countdown and the clocks, so no time is lost before
     * the first match.
     */
    protected void addScore(float x, float y, int points) {
	if (timed && !timeRunning) {
	    timeRunning = true;
	    spinClocks();
	}
	score += points;
    }

    /**
     * The label truncates: 5.7 shows "+5s" and -3 shows "-3s", where the minus comes from the
     * number itself. The full 5.7 seconds is added only when the label reaches the clock.
     */
    protected final void showTimeBonus(float x, float y,
	    final float seconds) {
	String sign = "+";
	if (seconds < 0) {
	    sign = "";
	} else {
	    SoundManager.getInstance().playEffect(
		    SoundEffect.GetTime);
	}
	final TextLabel label = new TextLabel(
		sign + (int) seconds + "s",
		GameScreen.assets.get("fonts/score3.fnt",
			BitmapFont.class));
	label.lineHeight = 1.0f;
	label.setPosition(board.getX() + x, board.getY() + y);
	addActor(label);

	Actions.fadeSlideIn(label, clockHour.getX(),
		clockHour.getY() - clockHour.getHeight(),
		Actions.run(new Runnable() {
		    @Override
		    public void run() {
			label.remove();
			timeLeft += seconds;

			// bar pulse
			Actor self = timeBar;
			// The pulse grows the bar by 17% and back twice; a 200-wide bar grows by 34 each time,
			// and each pulse lasts 0.35s.
			float dx = self.getWidth() * 0.17f;
			float dy = self.getHeight() * 0.17f;
			self.addAction(Actions.repeat(
				2,
				Actions.sequence(Actions.sizeBy(dx, dy, 0.15f,
					Interpolation.sine),
					Actions.delay(0.05f),
					Actions.sizeBy(-dx, -dy, 0.15f,
						Interpolation.sine))));
		    }
		}));
    }

    /**
     * By default the board's stage-change actor is just removed; this can be overridden.
     */
    protected void updateStage(Actor actor) {
	actor.remove();
    }

    protected void onBoardEvent(BoosterActor booster, TileType tileType) {
	if (tileType == TileType.Gift) {
	    ScreenManager.getInstance().getGame().trackGiftCollector();

	    // Each gift counts as pending until its "+1000" label reaches the score, which holds back
	    // the finish check in act.
	    pendingGifts++;
	    // The booster drops 72 units in 0.1s, then spawns a label at its stage position (the board
	    // offset is added) that flies to the score label.
	    booster.addAction(Actions.sequence(Actions
		    .moveBy(0, -72, 0.1f, null),
		    Actions.run(new Runnable() {
			@Override
			public void run() {
			    SoundManager.getInstance().playEffect(SoundEffect.GetGiftCookie);

			    final TextLabel bonusLabel = new TextLabel("+1000", GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class));
			    bonusLabel.lineHeight = 1.0f;
			    bonusLabel.setPosition(booster.getX() + board.getX(), booster.getY() + board.getY());
			    Actions.fadeSlideIn(bonusLabel, scoreLabel.getX(), scoreLabel.getY(), Actions.run(new Runnable() {
				@Override
				public void run() {
				    bonusLabel.remove();
				    // Points are added and the pending count dropped only on arrival, so a level
				    // end waits for every gift.
				    addScore(booster.getX(), booster.getY(), 1000);
				    pendingGifts--;

				}
			    }));
			    addActor(bonusLabel);
			    booster.animateIn();
			}
		    })));
	}
    }

    /**
     * Both completion paths only mark Finish; act settles the outcome on a later frame, once
     * pendingGifts is zero.
     */
    protected final void completeLevel() {
	state = ScreenState.Finish;
    }

    protected final void completeLevelAlt() {
	state = ScreenState.Finish;
    }

    protected void onBoardIdle() {

    }

    protected void loadProgress() {
	timed = false;
	timeRunning = false;

	// The level's moves value becomes the starting seconds, and bonusCount sets both the target
	// and the max count.
	timeLeft = timeTotal = timeShown = level.moves;
	hasBonus = false;
	targetCount = maxCount = level.bonusCount;
	score = 0;
	displayedScore = 0;

	pendingGifts = 0;
	state = ScreenState.Wait;

	timed = true;

	// The best score is stored per mode under the mode rank plus "_Score".
	bestScore = GameScreen.settings.getInteger(
		GameMode.modeRank(level.mode) + "_Score", 0);

	// Outside Action mode, levels after the first carry the saved running score. displayedScore is
	// set to match so the counter does not roll up from zero.
	if (level.mode != GameMode.Action && level.level != 1) {
	    score = GameScreen.settings.getInteger(
		    GameMode.modeRank(level.mode) + "_CurrentScore", 0);
	    displayedScore = score;
	}
    }

    protected void resetLevel() {
	if (pauseDialog != null && pauseDialog.hasParent()) {
	    pauseDialog.remove();
	}

	// Removes the previous board so that restarting or advancing leaves only one board on the
	// stage.
	if (board != null) {
	    board.remove();
	}

	stopClocks();

	maxLabel.setText("MAX:" + bestScore);
	updateTimeLabel();
    }

    protected void createLevel() {
	level = new LevelConfig();
    }

    /**
     * Order matters: loadProgress reads the level made by createLevel, and resetLevel shows the
     * best score and time that loadProgress sets.
     */
    public final void startLevel() {
	createLevel();
	loadProgress();
	resetLevel();
	SoundManager.getInstance().playRandomTrack(Scene.Play);

	levelProgress = new Board();
	levelProgress.loadLevel(level);
	// Centres a 960-high play area vertically; a stage 1136 high gives a gap of 88 and a board y
	// of 308.
	float gap = (getHeight() - 960) * 1 / 2.0f;
	board = new GameBoard(levelProgress);
	board.setPosition(32, 220 + gap);
	board.buildBoard();
	board.setBoardListener(new UiListener() {
	    @Override
	    public void onFloatText(float x, float y, int points) {
		addScore(x, y, points);
	    }

	    @Override
	    public void onStageChange(Actor actor) {
		updateStage(actor);
	    }

	    @Override
	    public void onChainCleared(BoosterActor booster) {
		booster.clearChain();
	    }

	    @Override
	    public void onActorTyped(BoosterActor booster, TileType tileType) {
		onBoardEvent(booster, tileType);
	    }

	    @Override
	    public void onActorRemoved(BoosterActor booster) {
		booster.animateIn();
	    }

	    @Override
	    public void onFinish() {
		completeLevel();
	    }

	    @Override
	    public void onRefreshFail() {
		completeLevelAlt();
	    }

	    @Override
	    public void onTimeBonus(float x, float y, float seconds) {
		showTimeBonus(x, y, seconds);
	    }

	    @Override
	    public void onCombo(int combo) {
		// A combo of 11 or more is reported as a long combo.
		if (combo >= 11) {
		    ScreenManager.getInstance().getGame().trackPerfectPopping();
		}
	    }

	    @Override
	    public void onBoardReady() {
		onBoardIdle();
	    }
	});
	// The board stays hidden until release shows it after the mission dialog.
	board.setVisible(false);
	addActor(board);

	// loadProgress always leaves the state at Wait, so every level start opens the mission dialog
	// with time stopped.
	if (state == ScreenState.Wait) {
	    timeRunning = false;
	    // show mission for each level
	    state = ScreenState.Mission;
	    missionDialog = new MissionScreen(this);
	    addActor(missionDialog);
	}
    }

    public final int getScore() {
	return score;
    }

    public final LevelConfig getLevel() {
	return level;
    }

    private void updateTimeLabel() {
	timeLabel.setText("" + (int) timeLeft);
    }

    @Override
    public final void act(float delta) {
	super.act(delta);

	// The step is 5% of the gap, at least 5, and is clamped. A gap of 1000 steps by 50; a gap of
	// 60 steps by 5; a gap of 3 snaps straight to the score.
	if (displayedScore < score) {
	    int d_score = (int) ((score - displayedScore) * 0.05);
	    if (d_score < 5)
		d_score = 5;
	    if (displayedScore + d_score <= score)
		displayedScore += d_score;
	    else
		displayedScore = score;
	}

	if (timeRunning && timed) {
	    timeLeft -= delta;
	    // When time runs out the countdown stops and the board is asked to make its automatic
	    // move.
	    if (timeLeft <= 0) {
		timeRunning = false;
		timeShown = 0;
		SoundManager.getInstance().setLowerTime(false);
		stopClocks();

		// run out of time
		board.triggerAutoMove();
	    } else {
		// Low-time audio is on for the last 10 seconds and off otherwise.
		if (timeLeft > 10) {
		    SoundManager.getInstance().setLowerTime(false);
		} else {
		    SoundManager.getInstance().setLowerTime(true);
		}
		// timeShown moves toward timeLeft by at most Dimens.largeSize per second, and snaps to it
		// once within one frame's step.
		if (timeShown + Dimens.largeSize * delta < timeLeft) {
		    timeShown += Dimens.largeSize * delta;
		} else if (timeShown - Dimens.largeSize * delta > timeLeft) {
		    timeShown -= Dimens.largeSize * delta;
		} else {
		    timeShown = timeLeft;
		}
	    }
	    updateTimeLabel();
	}

	// Action mode always ends in restartAction. Other modes advance only if hasNextLevel, which is
	// false here. The achievement call depends on whether the mode is Endless.
	if (state == ScreenState.Finish && pendingGifts == 0) {
	    state = ScreenState.None;
	    SoundManager.getInstance().setLowerTime(false);
	    if (level.mode == GameMode.Action) {
		restartAction();
	    } else {
		if (hasNextLevel()) {
		    if (level.mode == GameMode.Endless) {
			ScreenManager
				.getInstance()
				.getGame()
				.unlockLevelAchievement(level.level,
					GameMode.modeRank(level.mode));
		    } else {
			ScreenManager
				.getInstance()
				.getGame()
				.unlockAdventureAchievement(level.level,
					GameMode.modeRank(level.mode));
		    }
		    onLevelEnd();
		    ScreenManager.getInstance().getGame()
			    .showInterstitial(0);
		    startLevel();
		} else {
		    // show confirm dialog
		    addActor(new ConfirmDialog(
			    "Do you want to retry?",
			    0.55f,
			    new TransitionListener() {
				@Override
				public void onOpen() {
				    ScreenManager
					    .getInstance()
					    .getGame()
					    .showInterstitial(0);
				    startLevel();
				}

				@Override
				public void onClose() {
				    restartAction();
				}
			    }));
		    SoundManager.getInstance().playEffect(
			    SoundEffect.FailMission);
		    SoundManager.getInstance().playEffect(
			    SoundEffect.FailMission2);
		}
	    }
	} else if (state == ScreenState.GameOver && pendingGifts == 0) {
	    state = ScreenState.None;
	    state = ScreenState.None;
	    SoundManager.getInstance().setLowerTime(false);
	    timeRunning = false;
	}
	// The score label is refreshed every frame from the eased value, not from score.
	scoreLabel.setText("" + displayedScore);
    }

    protected boolean hasNextLevel() {
	return false;
    }

    @Override
    public final void enter() {
	pause();
    }

    @Override
    public final void back() {
	if (state == ScreenState.Wait) {
	    pause();
	} else if (state == ScreenState.Pause) {
	    pauseDialog.remove();
	    resume();
	} else if (state == ScreenState.Mission) {
	    missionDialog.remove();
	    release();
	}
    }

    private void spinClocks() {
	// Clearing first keeps repeated calls from stacking actions. The hour hand turns once every 3s
	// and the minute hand every 18s, and rotateTo(0, 0) snaps each back so the loop repeats.
	stopClocks();
	clockHour.addAction(Actions.forever(Actions.sequence(Actions
		.rotateTo(360, 3), Actions.rotateTo(0, 0))));
	clockMinute.addAction(Actions.forever(Actions.sequence(Actions
		.rotateTo(360, 18), Actions.rotateTo(0, 0))));
    }

    private void stopClocks() {
	clockHour.clearActions();
	clockMinute.clearActions();
    }

    protected void onLevelEnd() {

    }

    protected final void showTargetComplete() {
	SoundManager.getInstance().playEffect(SoundEffect.TargetComplete);
	ImageActor targetComplete = new ImageActor(SharedAssets.atlas.findRegion("target_achived"));
	// Centred horizontally on a layout 640 units wide, at a fixed height above the bottom edge.
	targetComplete.setPosition((640 - targetComplete.getWidth()) / 2, 200);
	Actions.bounceIn(targetComplete, 1);
	addActor(targetComplete);
    }
}
