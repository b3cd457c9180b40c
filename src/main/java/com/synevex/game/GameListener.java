/*
 * Holds only abstract declarations, so every effect depends on the implementing class. The score,
 * win and leaderboard calls pass the mode as a plain int named lastMode rather than as a GameMode.
 */
package com.synevex.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.synevex.actor.BoosterActor;
import com.synevex.game.Cell.TileType;

/**
 * What the game asks of the activity: store page, exit dialog, leaderboards, achievements and ads.
 * The nested interfaces carry UI, screen transition, cell tap and plain run callbacks.
 */
public interface GameListener {

    void showLeaderboards();
    void unlockNiceGamer();
    void showAchievements();
    void trackGiftCollector();
    void showInterstitial(int shareTimesReward);
    void submitScore(int score, int lastMode);
    void submitWin(int level, int lastMode, int score);
    void showLeaderboardFor(int lastMode);
    void unlockLevelAchievement(int levels, int lastMode);
    void unlockAdventureAchievement(int levels, int lastMode);
    void trackPerfectPopping();
    void openStorePage();
    void showExitDialog();

    /**
     * These are screen-side events. The booster calls receive the BoosterActor concerned,
     * onActorTyped also receives a TileType, and onStageChange receives a plain Actor.
     */
    public interface UiListener {
        public void onFinish();
        public void onChainCleared(BoosterActor booster);
        public void onActorRemoved(BoosterActor booster);
        public void onActorTyped(BoosterActor booster, TileType tileType);
        public void onStageChange(Actor actor);
        public void onRefreshFail();
        public void onTimeBonus(float x, float y, float seconds);
        public void onFloatText(float x, float y, int score);
        public void onCombo(int combo);
        public void onBoardReady();
    }

    public interface TransitionListener {
        void onOpen();
        void onClose();
    }
    public interface CellCallback {
        /**
         * Receives the tapped cell as row and column ints.
         */
        void onCellTapped(int row, int col);
    }    
    /**
     * A single method with no arguments and no result, so any action can be passed as a value.
     */
    public interface Callback {
        void run();
    }
}
