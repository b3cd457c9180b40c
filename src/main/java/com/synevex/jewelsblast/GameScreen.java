/*
 * Acts as the libGDX Game that starts the app and relays platform requests. create() builds a
 * camera, a static AssetManager and the "Settings" Preferences shared through static fields, hands
 * itself to ScreenManager and shows the LOADING screen; dispose() clears those shared references
 * and releases the assets. The other public methods pass their arguments to the GameListener given
 * to the constructor, which on Android is the hosting activity, so game code can reach
 * leaderboards, achievements, ads and dialogs without knowing the platform.
 */
package com.synevex.jewelsblast;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Preferences;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.ScreenManager;
import com.synevex.manager.SoundManager;
import com.synevex.game.GameListener;

public final class GameScreen extends Game {
	/**
	 * Static so any screen can read them; both are set in create(), and settings is null again
	 * after dispose().
	 */
	public static Preferences settings;
	public static AssetManager assets;

	private GameListener listener;

	public GameScreen(GameListener listener) {
		this.listener = listener;
	}

	private OrthographicCamera camera;

	/**
	 * create() must run before dispose(), because dispose() calls assets.dispose() and assumes assets was created here.
	 */
	@Override
	public void create() {
		camera = new OrthographicCamera((byte) 0);
		// Moving the camera to half the viewport size puts the world origin at the bottom-left
		// corner of the view.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		assets = new AssetManager();

		// "Settings" is also the SharedPreferences name the Android activity reads and writes, so
		// on that platform both sides use the same keys.
		settings = Gdx.app.getPreferences("Settings");		
		ScreenManager.getInstance().setGame(this);
		ScreenManager.getInstance().show(ScreenManager.Screen.LOADING);

	}
	@Override
	public void dispose() {
		super.dispose();
		settings = null;
		ScreenManager.getInstance().dispose();
		SoundManager.getInstance().clearEffects();		
		// SharedAssets
		SharedAssets.atlas = null;
		SharedAssets.iconAtlas = null;
		SharedAssets.spriteAtlas = null;
		SharedAssets.effectAtlas = null;
		assets.dispose();
	}

	@Override
	public void pause() {

		
		super.pause();
	}

	@Override
	public void resume() {

		super.resume();
	}

	public enum Platform {
		Desktop, Android, Web
	}
	/**
	 * Starts as Desktop; the Android activity sets it to Android in onCreate before the game is
	 * created.
	 */
	public static Platform platform = Platform.Desktop;

	// ========================= rating =========================

	public void rateGame() {
		// The rating achievement is unlocked first, then the store page opens; the listener
		// handles both steps.
		listener.unlockNiceGamer();
		listener.openStorePage();
	}

	public void showExitDialog() {
		listener.showExitDialog();
	}

	// ========================= leader board =========================

	public void submitScore(int score, int lastMode) {
		listener.submitScore(score, lastMode);
	}

	public void showLeaderboards() {
		listener.showLeaderboards();
	}

	public void showLeaderboardFor(int lastMode) {
		listener.showLeaderboardFor(lastMode);
	}

	// achievements
	public void trackPerfectPopping() {
		listener.trackPerfectPopping();
	}

	public void trackGiftCollector() {
		listener.trackGiftCollector();
	}

	public void unlockAdventureAchievement(int level, int lastMode) {
		listener.unlockAdventureAchievement(level, lastMode);
	}

	public void unlockLevelAchievement(int level, int lastMode) {
		listener.unlockLevelAchievement(level, lastMode);
	}

	public void showAchievements() {
		listener.showAchievements();
	}

	public void showInterstitial(int shareTimesReward) {
		listener.showInterstitial(shareTimesReward);
	}

	public void submitWin(final int level, final int lastMode, final int score) {
		listener.submitWin(level, lastMode, score);

	}
}
