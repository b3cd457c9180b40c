package com.synevex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synevex.game.Cell.TileType;
import com.synevex.game.LevelConfig.GameMode;
import org.junit.Test;

/** The rules under the board: groups, falling and refilling, stars, level layouts. */
public class BoardTest {
	/** A board of that level, its first rows laid out top to bottom: 1-5 jewels, H hole, S star, G gift, L locker, . empty. */
	static Board lay(GameMode mode, int level, String... rows) {
		LevelConfig config = new LevelConfig();
		config.configure(level, mode);
		Board board = new Board();
		board.loadLevel(config);
		for (int y = 0; y < rows.length; y++)
			for (int x = 0; x < 8; x++) {
				Cell cell = board.getTile(x, y);
				cell.damage = 0;
				char c = rows[y].charAt(x);
				cell.setType(c == 'H' ? TileType.Hole : c == 'S' ? TileType.CookieStar : c == 'G' ? TileType.Gift
						: c == 'L' ? TileType.locker : Cell.typeFromId(c - '0'));
			}
		return board;
	}

	@Test
	public void groupsJoinSameJewelsSideBySide() {
		Board board = lay(GameMode.Action, 0,
				"11232345",
				"21S12123",
				"12121G12",
				"21212121",
				"12121212",
				"21212121",
				"12121212",
				"2121H121");
		MatchGroup group = board.findGroup(new Point(1, 1));
		assertEquals(3, group.size());
		assertTrue(group.containsCell(new Point(0, 0)) && group.containsCell(new Point(1, 0)));
		assertEquals(3, board.findGroup(new Point(0, 0)).size());
		// Diagonal neighbours, stars, gifts and holes join nothing.
		assertEquals(1, board.findGroup(new Point(3, 1)).size());
		assertEquals(0, board.findGroup(new Point(2, 1)).size());
		assertEquals(0, board.findGroup(new Point(4, 7)).size());
		assertEquals(1, board.findGroup(new Point(4, 2)).size());
		assertEquals(3, board.findGroupOfSize(3).size());
		assertEquals(0, board.findGroupOfSize(4).size());
	}

	static String path(Cell cell) {
		StringBuilder s = new StringBuilder();
		for (Point p : cell.pieces)
			s.append(p.row).append(',').append(p.col).append(' ');
		return s.toString().trim();
	}

	@Test
	public void jewelsFallIntoGapsThroughHolesAndAroundLocksAndNewOnesFillFromTheTop() {
		Board board = lay(GameMode.Action, 0,
				"12121212",
				"23212121",
				"14121212",
				"2H2L2121",
				".H..1212",
				"2.212121",
				".2121212",
				"21212121");
		board.getTile(0, 1).booster = Cell.Booster.Boom;
		board.getTile(0, 1).damage = 1;
		board.resetTiles();
		board.dropAndRefill();
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				assertFalse(x + "," + y, board.getTile(x, y).isEmpty());
		// Column 0: everything above the two gaps comes down two cells, carrying booster and jelly.
		assertEquals(TileType.Type2, board.getTile(0, 3).getType());
		assertEquals(TileType.Type1, board.getTile(0, 2).getType());
		assertEquals(Cell.Booster.Boom, board.getTile(0, 3).booster);
		assertEquals(1, board.getTile(0, 3).damage);
		assertEquals("0,1 0,3", path(board.getTile(0, 3)));
		assertEquals("0,-1 0,1", path(board.getTile(0, 1)));
		assertTrue(board.getTile(0, 1).checked && board.getTile(0, 1).frozen);
		// Column 1: the jewel over the holes drops through them to the gap below.
		assertEquals(TileType.Type4, board.getTile(1, 5).getType());
		assertEquals("1,2 1,5", path(board.getTile(1, 5)));
		assertEquals(TileType.Hole, board.getTile(1, 3).getType());
		// Column 3: nothing passes the locker; the gap under it is filled from the side.
		assertEquals(TileType.locker, board.getTile(3, 3).getType());
		assertEquals(TileType.Type2, board.getTile(3, 2).getType());
		assertEquals("", path(board.getTile(3, 2)));
		assertEquals("4,3 3,4", path(board.getTile(3, 4)));
	}

	@Test
	public void withNoMoveLeftAPairSpreadsIntoAGroup() {
		Board board = lay(GameMode.Action, 0,
				"23452345", "45234523", "23S11345", "452H4523", "23452345", "45234523", "23452345", "45234523");
		assertEquals(0, board.findGroupOfSize(3).size());
		MatchGroup pair = board.findGroupOfSize(2);
		assertEquals(2, pair.size());
		board.spreadGroup(pair);
		int size = board.findGroup(new Point(3, 2)).size();
		assertTrue(size >= 4 && size <= 6);
		assertEquals(size, pair.size());
		assertTrue(board.getTile(2, 2).isType(TileType.CookieStar) && board.getTile(3, 3).isType(TileType.Hole));
	}

	/** Refills after clearing the cell, and gives the star on the board, if any (there is never more than one). */
	static Point refill(Board board, int x, int y) {
		board.clearTile(x, y);
		board.dropAndRefill();
		Point star = null;
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				if (board.getTile(i, j).isType(TileType.CookieStar)) {
					assertEquals(null, star);
					star = new Point(i, j);
				}
		return star;
	}

	@Test
	public void adventureStarsComeOneAtATimeOnceTheJelliesAreGone() {
		Board board = lay(GameMode.Arcade, 31);
		assertEquals(null, refill(board, 0, 7));
		// The jellies are gone: the last gap of a refill brings a star, and no other comes while it is down there.
		board.startingObstacles = 0;
		Point star = refill(board, 0, 7);
		assertEquals(0, star.row);
		assertEquals(1, board.config.remainingCookieStars);
		assertEquals(star.col, refill(board, 5, 7).col);
		star = refill(board, star.row, star.col);
		assertEquals(0, board.config.remainingCookieStars);
		assertEquals(null, refill(board, star.row, star.col));
	}

	/** Without the cap on jellies a high adventure level would look for free cells for ever. */
	@Test(timeout = 20000)
	public void everyLevelLaysItsHolesAndJelliesAndHasAMove() {
		for (GameMode mode : GameMode.values()) {
			int target = 0;
			for (int level = 1; level <= 300; level++) {
				Board board = lay(mode, level);
				LevelConfig config = board.config;
				int holes = 0, jellies = 0;
				for (int x = 0; x < 8; x++)
					for (int y = 0; y < 8; y++) {
						Cell cell = board.getTile(x, y);
						assertEquals(config.holes.containsCell(new Point(x, y)), cell.isType(TileType.Hole));
						holes += cell.isType(TileType.Hole) ? 1 : 0;
						jellies += cell.damage;
					}
				assertEquals(config.holes.size(), holes);
				assertEquals(config.obstacleCount, jellies);
				assertTrue(board.findGroupOfSize(3).size() >= 3);
				if (mode == GameMode.Endless) {
					assertTrue(level + ": " + config.targetScore, config.targetScore > target);
					target = config.targetScore;
				}
			}
		}
	}
}
