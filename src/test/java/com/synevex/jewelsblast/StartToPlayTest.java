/*
 * Follows a launch from the loading screen to the menu after two seconds of play. Tapping the
 * arcade button then opens the arcade screen with one mission dialog, which four seconds later has
 * given way to the board.
 */
package com.synevex.jewelsblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.synevex.actor.GameBoard;
import com.synevex.dialog.MissionScreen;
import com.synevex.screen.ArcadeScreen;
import com.synevex.screen.LoadingScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class StartToPlayTest {
	@Test
	public void loadingGivesWayToTheMenuAndArcadeOpensALevel() {
		GameDriver game = new GameDriver();
		assertTrue(game.screen() instanceof LoadingScreen);
		game.play(2);
		// This is the menu screen class; the MissionScreen counted below is the dialog actor of
		// the same simple name.
		assertTrue(game.screen() instanceof com.synevex.screen.MissionScreen);
		assertNotNull(game.region("game-title"));

		game.tapRegion("btn_arcade").play(1);
		assertTrue(game.screen() instanceof ArcadeScreen);
		assertEquals(1, game.find(MissionScreen.class).size());

		game.play(4);
		assertTrue(game.find(MissionScreen.class).isEmpty());
		assertFalse(game.find(GameBoard.class).isEmpty());
	}
}
