package com.synevex.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.synevex.actor.BoosterActor;
import com.synevex.game.Cell.TileType;

/**
 * Game events sent to the screen. The nested interfaces carry UI, screen transition, cell tap and
 * plain run callbacks.
 */
public interface GameListener {

    void onGameOver();
    void onMoveStart();
    void onMoveEnd();
    void onBoardSettled();
    void onScoreChanged(int score);
    void onTilesMatched(int n, int totalScore);
    void onComboScored(int combo, int score, int starsSpawned);
    void onGoalUpdated(int percent);
    void onTileRemoved(int row, int col);
    void onTileAdded(int row, int col);
    void onBoardReset();
    void onPause2();
    void onResume2();

    public interface UiListener {
        public void onFinish();
        public void onActorAdded(BoosterActor t);
        public void onActorRemoved(BoosterActor t);
        public void onActorTyped(BoosterActor n, TileType tt);
        public void onStageChange(Actor stage);
        public void onRefreshFail();
        public void onPopupAt(float x, float y, float scale);
        public void onFloatText(float x, float y, int score);
        public void onCountdown(int count);
        public void onBoardReady();
    }

    public interface TransitionListener {
        void onOpen();
        void onClose();
    }
    public interface CellCallback {
        void onCellTapped(int row, int col);
    }    
    public interface Callback {
        void run();
    }
}
