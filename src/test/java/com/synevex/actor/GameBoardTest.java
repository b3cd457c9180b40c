/*
 * Robolectric tests that drive the game through GameDriver into time attack, then reach into the
 * board by reflection to lay known tiles, tap cells by grid position and check scoring, falling,
 * boosters, combo time and hints. startTimeAttack wraps the board's UI listener in a proxy that
 * records each positive float text's cell and points before forwarding it. Tests change tiles
 * after lay, tap, and call settle to wait for the board's Wait state.
 */
package com.synevex.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.synevex.game.Board;
import com.synevex.game.Cell;
import com.synevex.game.Cell.Booster;
import com.synevex.game.Cell.TileType;
import com.synevex.game.GameListener.UiListener;
import com.synevex.jewelsblast.GameDriver;
import com.synevex.manager.SoundManager;
import com.synevex.manager.SoundManager.SoundEffect;
import com.synevex.play.PlayScreen;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The board of a time attack level, played by taps on its cells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class GameBoardTest {
	GameDriver game;
	PlayScreen play;
	GameBoard board;
	Board grid;
	/** Cells the board scored, as x * 10 + y, in order, and the points of each. */
	final List<Integer> scored = new ArrayList<>(), points = new ArrayList<>();

	@Before
	public void startTimeAttack() {
		// Sound on, then time attack, and Back skips the mission.
		game = new GameDriver().play(2).tapRegion("btn_sound_off").tapRegion("btn_action").play(0.5);
		play = (PlayScreen) game.stage();
		game.back();
		board = game.find(GameBoard.class).get(0);
		// The board's model: tests write tiles straight into it and read results back from it.
		grid = ReflectionHelpers.getField(board, "grid");
		settle();
		// The clock stands still, so only bonuses and penalties move the time.
		ReflectionHelpers.setField(play, "timed", false);
		UiListener real = ReflectionHelpers.getField(board, "boardListener");
		board.setBoardListener((UiListener) Proxy.newProxyInstance(UiListener.class.getClassLoader(),
				new Class<?>[] {UiListener.class}, (proxy, method, args) -> {
					if (method.getName().equals("onFloatText") && (int) args[2] > 0) {
						// Cell (4, 5) is recorded as 45; x and y stay below 8, so each code names
						// one cell.
						scored.add(Math.round((float) args[0]) * 10 + Math.round((float) args[1]));
						points.add((int) args[2]);
					}
					return method.invoke(real, args);
				}));
		// Laid only after settle, so the starting animations cannot overwrite the known tiles.
		lay();
	}

	/** No two neighbours alike in types 2 to 5, and one group of Type1 down the right edge, so a test's own groups are Type1 too. */
	void lay() {
		// (x + 2y) % 4 + 2 gives ids 2 to 5; a step in x changes it by 1 and a step in y by 2, mod
		// 4, so neighbours differ: (0,0) is 2, (1,0) is 3, (0,1) is 4.
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				set(x, y, x == 7 && y < 3 ? TileType.Type1 : Cell.typeFromId((x + 2 * y) % 4 + 2), Booster.None);
	}

	void set(int x, int y, TileType type, Booster booster) {
		Cell cell = grid.getTile(x, y);
		cell.setType(type);
		cell.booster = booster;
	}

	void tap(int x, int y) {
		// Cells are 72 wide; +36 aims at the centre and 7 - y turns the top-down grid row into
		// world height, so (3, 7) is hit at board x + 252, board y + 36.
		game.tapWorld(board.getX() + x * 72 + 36, board.getY() + (7 - y) * 72 + 36);
	}

	String state() {
		return ReflectionHelpers.getField(board, "state").toString();
	}

	void settle() {
		// At most 40 steps of 0.25 s, ten seconds of play, before the assertion fails.
		for (int i = 0; i < 40 && !state().equals("Wait"); i++)
			game.play(0.25);
		assertEquals("Wait", state());
	}

	double timeLeft() {
		return ReflectionHelpers.getField(play, "timeLeft");
	}

	int plays(SoundEffect effect) {
		Map<SoundEffect, Sound> effects = ReflectionHelpers.getField(SoundManager.getInstance(), "effects");
		// Counts the plays of that effect's Sound; reading it before and after a tap gives how
		// many times it sounded.
		return effects.get(effect).plays;
	}

	List<String> texts(Group layer) {
		List<String> texts = new ArrayList<>();
		for (Actor actor : layer.children)
			if (actor instanceof TextLabel)
				texts.add(ReflectionHelpers.getField(actor, "text"));
		return texts;
	}

	String scoreLabel() {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(play, "scoreLabel"), "text");
	}

	void row(int y, int from, int to) {
		for (int x = from; x <= to; x++)
			set(x, y, TileType.Type1, Booster.None);
	}

	@Test
	public void aGroupOfThreeOrMoreClearsScoresFallsAndRefills() {
		// Three across row 7 plus (4, 6) and (4, 5) make an L of five, scoring 5 + 10 + 15 + 20 +
		// 25 = 75.
		row(7, 2, 4);
		set(4, 6, TileType.Type1, Booster.None);
		set(4, 5, TileType.Type1, Booster.None);
		TileType above2 = grid.getTile(2, 6).getType(), above4 = grid.getTile(4, 4).getType();
		tap(3, 7);
		// Top to bottom, then left to right: each cell scores five points more than the one before.
		assertEquals(List.of(45, 46, 27, 37, 47), scored);
		assertEquals(List.of(5, 10, 15, 20, 25), points);
		assertEquals(75, play.getScore());
		assertEquals(List.of("5", "10", "15", "20", "25"), texts(ReflectionHelpers.getField(board, "textLayer")));
		int shown = Integer.parseInt(scoreLabel());
		// The label counts up towards the new score, so right after the tap it shows neither 0 nor
		// 75.
		assertTrue(shown > 0 && shown < 75);
		settle();
		assertEquals("75", scoreLabel());
		// Column 2 lost one cell, so (2, 6) fell one row; column 4 lost three, so (4, 4) fell
		// three rows to (4, 7).
		assertEquals(above2, grid.getTile(2, 7).getType());
		assertEquals(above4, grid.getTile(4, 7).getType());
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++) {
				assertFalse(grid.getTile(x, y).isEmpty());
				Actor actor = board.getCellActor(x, y);
				// After settling, each actor sits back on its cell's grid position.
				assertEquals(x * 72, actor.getX(), 0.01);
				assertEquals((7 - y) * 72, actor.getY(), 0.01);
			}
	}

	@Test
	public void aSmallerGroupIsAWrongClick() {
		// Two Type1 cells make a group of two, one short of a clear.
		row(7, 0, 1);
		int wrong = plays(SoundEffect.WrongClick);
		tap(0, 7);
		assertEquals(wrong + 1, plays(SoundEffect.WrongClick));
		assertEquals("Wait", state());
		assertTrue(scored.isEmpty());
		assertEquals(TileType.Type1, grid.getTile(0, 7).getType());
		game.play(1.2);
		// The clock is stopped, so the drop to 119 is the wrong click's penalty; the 1.2 s of play
		// lets it show.
		assertEquals(119, timeLeft(), 0.001);
	}

	/** Taps a group of three across row y, the booster in its middle, and lays the board afresh: the cells scored, in order. */
	List<Integer> clear(int y, Booster booster) {
		row(y, 2, 4);
		grid.getTile(3, y).booster = booster;
		scored.clear();
		points.clear();
		tap(3, y);
		settle();
		// Laid afresh because the settle before it refilled the board, so each call starts from
		// the same tiles.
		lay();
		List<Integer> hit = new ArrayList<>(scored);
		// Sorted, so the assertions compare which cells were hit and not the order they scored in.
		Collections.sort(hit);
		return hit;
	}

	@Test
	public void boostersWorkWhenCleared() {
		clear(7, Booster.Time);
		game.play(1.2);
		assertEquals(125, timeLeft(), 0.001);

		// ThunderV at (3, 7) adds its whole column, 30 to 37, to the group's 27 and 47; ThunderH
		// clears row 4 (04 shows as 4), and Boom the 3 by 3 around (3, 4).
		assertEquals(List.of(27, 30, 31, 32, 33, 34, 35, 36, 37, 47), clear(7, Booster.ThunderV));
		assertEquals(List.of(4, 14, 24, 34, 44, 54, 64, 74), clear(4, Booster.ThunderH));
		assertEquals(List.of(23, 24, 25, 33, 34, 35, 43, 44, 45), clear(4, Booster.Boom));
		set(0, 5, TileType.Type1, Booster.None);
		// Special also clears every other Type1: (0, 5), recorded as 5, and lay's 70 to 72.
		assertEquals(List.of(5, 24, 34, 44, 70, 71, 72), clear(4, Booster.Special));

		clear(4, Booster.Power);
		// The clear that triggers double score already doubles its third cell, 15 to 30.
		assertEquals(List.of(5, 10, 30), points);
		assertNotNull(game.region("txt_doublescore"));
		clear(4, Booster.None);
		// The next clear is doubled throughout: 5, 10, 15 become 10, 20, 30.
		assertEquals(List.of(10, 20, 30), points);
		// The ten seconds of double score run out.
		ReflectionHelpers.setField(board, "multiplierTimer", 0.05);
		game.play(0.1);
		clear(4, Booster.None);
		assertEquals(List.of(5, 10, 15), points);
	}

	@Test
	public void comboBannersGiveTime() {
		row(7, 0, 5);
		tap(0, 7);
		settle();
		assertNotNull(game.region("txt_good"));
		game.play(1.2);
		// Six across gives the good banner and one second; with the clock stopped, 121 is the
		// bonus alone.
		assertEquals(121, timeLeft(), 0.001);

		lay();
		row(7, 0, 7);
		tap(0, 7);
		settle();
		assertNotNull(game.region("txt_awesome"));
		game.play(1.2);
		// Eight across gives awesome and two seconds more, 121 to 123.
		assertEquals(123, timeLeft(), 0.001);

		lay();
		row(7, 0, 7);
		row(6, 0, 1);
		tap(0, 7);
		settle();
		assertNotNull(game.region("txt_perfect"));
		game.play(1.2);
		// Ten cells give perfect and three seconds more, 123 to 126.
		assertEquals(126, timeLeft(), 0.001);

		// With three jewel types (Adventure's first levels) a combo counts (5 - 3) * 2 = 4 less.
		grid.config.tileTypeCount = 3;
		lay();
		row(7, 0, 7);
		tap(0, 7);
		settle();
		assertNull(game.region("txt_good"));
		game.play(1.2);
		// Eight cells counted as four earn no banner and no time, so it stays at 126.
		assertEquals(126, timeLeft(), 0.001);
	}

	@Test
	public void aGiftGivesAThousandWhenItReachesTheBottom() {
		row(7, 2, 4);
		set(3, 6, TileType.Gift, Booster.None);
		tap(3, 7);
		settle();
		// (3, 7) no longer holds the gift once it has fallen there.
		assertFalse(grid.getTile(3, 7).isSpecial());
		assertEquals(30, play.getScore());
		game.play(1.2);
		// The thousand comes after a delay: 30 from the group at first, 1030 once 1.2 s more have
		// played.
		assertEquals(1030, play.getScore());
	}

	@Test
	public void aHintShowsAfterSevenIdleSeconds() {
		// 6.8 + 0.1 is still under seven idle seconds, so no hint; the further 0.2 passes seven.
		ReflectionHelpers.setField(board, "waitTimer", 6.8);
		game.play(0.1);
		assertEquals(List.of(), pulsing());
		game.play(0.2);
		// The hint is lay's right-edge Type1 group, the board's only group of three.
		assertEquals(List.of(70, 71, 72), pulsing());
	}

	List<Integer> pulsing() {
		List<Integer> cells = new ArrayList<>();
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				if (!board.getCellActor(x, y).actions.isEmpty())
					cells.add(x * 10 + y);
		return cells;
	}
}
