/*
 * Plays the endless mode, whose level is stored under CurrentLevel2, through AdventureTest's start
 * and timeOut helpers. A score at the target carries over into the next level, a score below it
 * offers a retry, and a new game chosen from the continue dialog asks before resetting the stored
 * level.
 */
package com.synevex.play;

import static com.synevex.play.AdventureTest.start;
import static com.synevex.play.AdventureTest.timeOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.synevex.dialog.ConfirmDialog;
import com.synevex.dialog.MissionScreen;
import com.synevex.dialog.ContinueDialog;
import com.synevex.jewelsblast.GameDriver;
import com.synevex.screen.EndlessScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class LevelsTest {
	final GameDriver game = new GameDriver();
	final SharedPreferences prefs = game.activity.getSharedPreferences("Settings", 0);

	/**
	 * Reads the target shown by the scoreLabel3 field, as text.
	 */
	static String target(PlayScreen s) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(s, "scoreLabel3"), "text");
	}

	@Test
	public void aScoreReachingTheTargetStartsTheNextLevelWithTheScore() {
		PlayScreen s = start(game, "btn_endless");
		assertEquals("3100", target(s));
		// the clock runs out on a score exactly at the target
		s.score = 3100;
		ReflectionHelpers.setField(s, "timeRunning", true);
		s.timeLeft = 0.1;
		game.play(3);
		assertEquals(2, prefs.getInt("CurrentLevel2", 0));
		assertEquals(2, s.level.level);
		// Level 2's target is 6510. The 3100 carries over and is also stored under 2_CurrentScore.
		assertEquals("6510", target(s));
		assertEquals(3100, s.score);
		assertEquals(prefs.getInt("2_CurrentScore", 0), s.score);
		assertEquals(1, game.find(MissionScreen.class).size());
	}

	@Test
	public void aScoreBelowTheTargetOffersTheLevelAgain() {
		timeOut(game, start(game, "btn_endless"));
		assertEquals(1, game.find(ConfirmDialog.class).size());
		// A failed level stores no level.
		assertFalse(prefs.contains("CurrentLevel2"));
	}

	@Test
	public void aNewGameAsksFirstThenStartsAtLevelOne() {
		prefs.edit().putInt("CurrentLevel2", 4).commit();
		game.play(2).tapRegion("btn_endless").play(1);
		assertEquals(1, game.find(ContinueDialog.class).size());
		// "No" keeps the stored level 4; "Yes" below resets it to 1 and opens the endless screen.
		game.tapRegion("btn_newgame").play(1).tapRegion("btn_no").play(1);
		assertEquals(4, prefs.getInt("CurrentLevel2", 0));
		game.tapRegion("btn_newgame").play(1).tapRegion("btn_yes").play(1);
		assertEquals(1, prefs.getInt("CurrentLevel2", 0));
		assertTrue(game.screen() instanceof EndlessScreen);
		assertEquals(1, ((PlayScreen) game.stage()).level.level);
	}
}
