/*
 * Checks LevelConfig.configure for chosen Arcade and Endless levels against fixed expected jelly
 * counts, stars, moves, jewel types, holes and target scores.
 */
package com.synevex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synevex.game.LevelConfig.GameMode;
import org.junit.Test;

/** What the adventure and levels modes ask of each level. */
public class LevelConfigTest {
	/**
	 * A fresh config per call, so no state from one level carries into the next.
	 */
	static LevelConfig level(int n, GameMode mode) {
		LevelConfig c = new LevelConfig();
		c.configure(n, mode);
		return c;
	}

	@Test
	public void adventureLevelsBringMoreJelliesStarsAndTime() {
		LevelConfig c = level(1, GameMode.Arcade);
		assertEquals(3, c.obstacleCount);
		assertEquals(1, c.totalCookieStars);
		assertEquals(41, c.moves);
		// level 31: its 62 jellies fill every cell but its two holes
		c = level(31, GameMode.Arcade);
		assertEquals(62, c.obstacleCount);
		assertEquals(2, c.totalCookieStars);
		c = level(51, GameMode.Arcade);
		assertEquals(4, c.tileTypeCount);
		assertEquals(52, c.obstacleCount);
		assertEquals(3, c.totalCookieStars);
		// Level 51 gets 112 moves above the base of 40, level 80 gets 229.
		assertEquals(40 + 112, c.moves);
		assertEquals(40 + 229, level(80, GameMode.Arcade).moves);
	}

	@Test
	public void levelTargetsRise() {
		assertEquals(3100, level(1, GameMode.Endless).targetScore);
		assertEquals(6510, level(2, GameMode.Endless).targetScore);
		assertEquals(17980, level(5, GameMode.Endless).targetScore);
		assertEquals(69300, level(16, GameMode.Endless).targetScore);
		// Level 20's target is level 16's 69300 plus three steps of 3970 and one of 4260, 85470 in
		// all.
		assertEquals(69300 + 3 * 3970 + 4260, level(20, GameMode.Endless).targetScore);
		LevelConfig c = level(43, GameMode.Endless);
		assertEquals(5, c.tileTypeCount);
		assertEquals(40, c.moves);
		assertEquals(2, c.holes.size());
		// Level 43's two holes lie on row 2 at (2, 2) and (5, 2).
		assertTrue(c.holes.containsCell(new Point(2, 2)) && c.holes.containsCell(new Point(5, 2)));
	}
}
