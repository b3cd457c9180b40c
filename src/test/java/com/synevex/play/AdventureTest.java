package com.synevex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.synevex.actor.BoosterActor;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.dialog.ConfirmDialog;
import com.synevex.dialog.MissionScreen;
import com.synevex.dialog.ContinueDialog;
import com.synevex.dialog.WinDialog;
import com.synevex.game.Board;
import com.synevex.game.Cell;
import com.synevex.game.Cell.TileType;
import com.synevex.game.Point;
import com.synevex.jewelsblast.GameDriver;
import com.synevex.screen.ArcadeScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class AdventureTest {
	final GameDriver game = new GameDriver();

	/** Starts the mode from its menu button and plays past the mission until the board takes taps. */
	static PlayScreen start(GameDriver game, String button) {
		game.play(2).tapRegion(button).play(5.5);
		return (PlayScreen) game.stage();
	}

	static Board grid(PlayScreen s) {
		return ReflectionHelpers.getField(s.board, "grid");
	}

	/** Gives the cell (column i, row j from the top) that type and jelly, as the board shows it. */
	static void set(PlayScreen s, int i, int j, TileType type, int jelly) {
		Cell cell = grid(s).getTile(i, j);
		cell.setType(type);
		cell.damage = jelly;
		((BoosterActor) s.board.getCellActor(i, j)).initTile(cell);
	}

	static GameDriver tapCell(GameDriver game, PlayScreen s, int i, int j) {
		return game.tapWorld(s.board.getX() + i * 72 + 36, s.board.getY() + (7 - j) * 72 + 36);
	}

	/** Taps some group of three or more (scoring starts the clock), then lets the clock run out. */
	static GameDriver timeOut(GameDriver game, PlayScreen s) {
		Point p = grid(s).findGroupOfSize(3).get(0);
		tapCell(game, s, p.row, p.col);
		s.timeLeft = 0.1;
		return game.play(3);
	}

	/** The level's three jellies all in column 0, rows 5 to 7, under one more jewel of their colour (Type1). */
	static void jelliesInColumnZero(PlayScreen s) {
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				grid(s).getTile(i, j).damage = 0;
		set(s, 0, 3, TileType.Type3, 0);
		set(s, 0, 4, TileType.Type1, 0);
		for (int j = 5; j < 8; j++)
			set(s, 0, j, TileType.Type1, 1);
	}

	@Test
	public void jelliesThenTheStarEndTheLevelAndStoreTheNext() {
		ArcadeStage s = (ArcadeStage) start(game, "btn_arcade");
		assertEquals(1, s.level.level);
		assertEquals("3", ReflectionHelpers.getField(ReflectionHelpers.getField(s, "scoreLabel2"), "text"));
		// the jellies in column 0 make a group of four, with one place to refill
		jelliesInColumnZero(s);
		for (int j = 4; j < 8; j++)
			set(s, 1, j, TileType.Type2, 0);
		tapCell(game, s, 0, 7).play(2.5);
		assertEquals(0, (int) ReflectionHelpers.getField(s, "jellyCount"));
		TextLabel stars = ReflectionHelpers.getField(s, "cookieLabel");
		assertTrue(stars.visible);
		assertEquals("1", ReflectionHelpers.getField(stars, "text"));
		// the cleared jewel's place was refilled with the level's star, on top of column 0
		assertEquals(TileType.CookieStar, grid(s).getTile(0, 0).getType());

		// one colour under the star: clearing it brings the star to the bottom
		for (int j = 1; j < 8; j++)
			set(s, 0, j, TileType.Type2, 0);
		tapCell(game, s, 0, 7).play(2.5);
		assertEquals(0, (int) ReflectionHelpers.getField(s, "cookieStarCount"));
		game.play(2);
		assertEquals(2, game.activity.getSharedPreferences("Settings", 0).getInt("CurrentLevel3", 0));
		assertEquals(2, s.level.level);
		assertEquals(1, game.find(MissionScreen.class).size());
	}

	@Test
	public void theStarHelpShowsOnceEvenWhenAGiftLandsInTheSameTurnAndATapClosesIt() {
		game.activity.getSharedPreferences("Settings", 0).edit().putBoolean("IsHelpCookieMan", true).commit();
		ArcadeStage s = (ArcadeStage) start(game, "btn_arcade");
		// the jellies in column 0, and beside the lowest a jewel of their colour under a gift
		jelliesInColumnZero(s);
		set(s, 1, 5, TileType.Type2, 0);
		set(s, 1, 6, TileType.Gift, 0);
		set(s, 1, 7, TileType.Type1, 0);
		tapCell(game, s, 0, 7).play(3);
		assertEquals(1, game.find(TextureActor.class).stream().filter(a -> ReflectionHelpers.getField(a, "region") instanceof TextureAtlas.AtlasRegion
				&& "blur".equals(((TextureAtlas.AtlasRegion) ReflectionHelpers.getField(a, "region")).name)).count());
		tapCell(game, s, 3, 3);
		assertNull(game.region("blur"));
	}

	@Test
	public void timeRunningOutOffersTheLevelAgainOrTheResult() {
		PlayScreen s = start(game, "btn_arcade");
		timeOut(game, s);
		assertEquals(1, game.find(ConfirmDialog.class).size());
		game.tapRegion("btn_yes").play(1);
		assertTrue(game.find(ConfirmDialog.class).isEmpty());
		assertEquals(1, game.find(MissionScreen.class).size());
		assertEquals(1, s.level.level);
		assertEquals(41.0, s.timeLeft, 0);

		game.play(4.5);
		timeOut(game, s).tapRegion("btn_no").play(1);
		assertEquals(1, game.find(WinDialog.class).size());
		assertFalse(game.activity.getSharedPreferences("Settings", 0).contains("CurrentLevel3"));
	}

	@Test
	public void aStoredLevelIsContinuedFromTheMenu() {
		game.activity.getSharedPreferences("Settings", 0).edit().putInt("CurrentLevel3", 3).commit();
		game.play(2).tapRegion("btn_arcade").play(1);
		assertEquals(1, game.find(ContinueDialog.class).size());
		game.tapRegion("btn_continue").play(1);
		assertTrue(game.screen() instanceof ArcadeScreen);
		assertEquals(3, ((PlayScreen) game.stage()).level.level);
		assertEquals(1, game.find(MissionScreen.class).size());
	}
}
