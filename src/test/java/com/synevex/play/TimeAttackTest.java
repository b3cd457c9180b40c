/*
 * Plays a timed round through GameDriver on a small Robolectric screen, setting the PlayScreen's
 * private score and clock by reflection until time runs out and a WinDialog opens. A first run
 * beats a seeded best score and checks the stars, the high-score badge, the stored best and the
 * leaderboard intent. Retry then reuses the same PlayScreen for a lower second run, which keeps
 * the best and leaves through the home button.
 */
package com.synevex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.synevex.actor.ImageActor;
import com.synevex.dialog.MissionScreen;
import com.synevex.dialog.WinDialog;
import com.synevex.jewelsblast.GameDriver;
import com.synevex.jewelsblast.R;
import com.synevex.screen.ActionScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class TimeAttackTest {
	@Test
	public void timeRunsOutIntoTheWinDialogWithStarsBestScoreAndItsButtons() {
		GameDriver game = new GameDriver().play(2);
		// Seeds the stored best before play, so that 9000 later beats it and 100 does not.
		game.activity.getSharedPreferences("Settings", 0).edit().putInt("0_Score", 8000).commit();
		game.tapRegion("btn_action").play(0.5);
		assertTrue(game.screen() instanceof ActionScreen);
		PlayScreen stage = (PlayScreen) game.stage();
		// The clock starts at 120.0 and its label shows it as "120", with no decimals.
		assertEquals(120.0, (double) ReflectionHelpers.getField(stage, "timeLeft"), 0);
		assertEquals("120", ReflectionHelpers.getField(stage.timeLabel, "text"));

		game.back().play(1.6); // Back skips the mission; the board's intro takes 1.5 s
		// 9000 earns two stars and beats the stored best of 8000
		runOut(game, stage, 9000);
		assertEquals(9000, game.activity.getSharedPreferences("Settings", 0).getInt("0_Score", 0));
		assertEquals(2, count(game, "star_active"));
		assertNotNull(game.region("new_high_score"));

		game.tapRegion("btn_win_leaderboard").play(0.5);
		// The leaderboard button must start an activity whose extra carries the app's time-attack
		// leaderboard id.
		Intent board = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(game.activity.getString(R.string.leaderboard_timeattack),
				board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));

		game.tapRegion("btn_win_retry").play(1);
		assertTrue(game.find(WinDialog.class).isEmpty());
		assertEquals(1, game.find(MissionScreen.class).size());
		// Retry keeps the same PlayScreen object, so the stage captured earlier is reused and its
		// score is back to 0.
		assertEquals(0, stage.getScore());
		game.back().play(1.6);

		// 100 stays below the best: one star, no badge, the best is kept
		runOut(game, stage, 100);
		assertEquals(1, count(game, "star_active"));
		assertNull(game.region("new_high_score"));
		assertEquals(9000, game.activity.getSharedPreferences("Settings", 0).getInt("0_Score", 0));
		game.tapRegion("btn_win_home").play(1);
		// This is the screen package's MissionScreen, not the dialog MissionScreen imported above.
		assertTrue(game.screen() instanceof com.synevex.screen.MissionScreen);
	}

	/** With that score, the clock running (as after the first points) and half a second left. */
	private static void runOut(GameDriver game, PlayScreen stage, int score) {
		ReflectionHelpers.setField(stage, "score", score);
		ReflectionHelpers.setField(stage, "timeRunning", true);
		ReflectionHelpers.setField(stage, "timeLeft", 0.5);
		// With half a second left, 1.8 s of play runs the clock out, and the win dialog must be
		// open by then.
		game.play(1.8);
		assertEquals(1, game.find(WinDialog.class).size());
		game.play(2.3);
		// After 2.3 s more, the dialog's score label must read the exact score, e.g. "9000".
		assertEquals("" + score, ReflectionHelpers.getField(ReflectionHelpers.getField(game.find(WinDialog.class).get(0), "scoreLabel"), "text"));
	}

	private static int count(GameDriver game, String region) {
		int n = 0;
		for (ImageActor a : game.find(ImageActor.class)) {
			Object r = ReflectionHelpers.getField(a, "region");
			// Only image actors that hold an atlas region of that name are counted, so two
			// star_active images give 2.
			if (r instanceof TextureAtlas.AtlasRegion && region.equals(((TextureAtlas.AtlasRegion) r).name))
				n++;
		}
		return n;
	}
}
