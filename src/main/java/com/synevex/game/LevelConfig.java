/*
 * Turns a level number and mode into the level's parameters: board size, tile variety, target
 * score, moves, time, holes, obstacles and cookie stars. configure fills public fields that Board
 * reads directly, and Board.dropAndRefill decrements remainingCookieStars as stars spawn. Each
 * call replaces the lists and the hole group, but a field that a branch does not set keeps its
 * earlier value.
 */
package com.synevex.game;

import com.synevex.game.Cell.TileType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LevelConfig {
     public static enum GameMode {
        Action, Arcade, Endless;
        /**
         * Action falls to the default and ranks 0.
         */
        public static int modeRank(GameMode mode) {
            switch (mode) {
            case Endless:
                return 2;
            case Arcade:
                return 3;
            default:
                break;
            }
            return 0;
        }
    };
    public GameMode mode;
    public int level;
    public int scoreStar1;
    public int scoreStar2;
    public int scoreStar3;
    public int targetScore;
    public int tileTypeCount;
    public int totalCookieStars;
    public int remainingCookieStars;
    public int boardWidth;
    public int boardHeight;
    public int moves;
    public int timeLimit;
    public List<TileType> tileTypes;
    public List<Integer> spawnColumns;
    public MatchGroup holes;
    public int obstacleCount;
    public int bonusCount;

    public void configure(int lv, GameMode modegame) {
        level = lv;
        mode = modegame;
        tileTypes = new ArrayList<TileType>();
        spawnColumns = new ArrayList<Integer>();
        holes = new MatchGroup();
        // timeLimit starts at 100; only the Action branch replaces it, with 60.
        timeLimit = 100;
        if (modegame == GameMode.Action) {
        	tileTypeCount = 5;
            boardHeight = 8;
            boardWidth = 8;
            targetScore = 0;
            moves = 120;
            timeLimit = 60;
            scoreStar1 = 7000;
            scoreStar2 = 9000;
            scoreStar3 = 14000;
        }
        else if (modegame == GameMode.Endless) {
            boardHeight = 8;
            boardWidth = 8;
            
            // Levels up to 22 use four tile types, and later levels use five.
            if (level <= 22) tileTypeCount = 4;
            else tileTypeCount = 5;
            
            // For level 5, integer division makes (5+3)/4 * 0.1 equal 0.2, so the target is 15500
            // + round(4 * 0.2 * 3100) = 17980. From level 16 on, the base is fixed at 69300.
            if (level < 16) {
                targetScore = (int) (level * 3100 + Math.round((level - 1) * ((level + 3) / 4 * 0.1D) * 3100.0D));
            } else {
                targetScore = (int) (50400L + Math.round(18900.0D));
            }
            float u = 0.3F;
            // Each level above 16 adds 3100 + 2900u, and u rises by 0.1 at levels 20, 24, 28 and
            // so on. Level 17 adds 3970, which gives 73270.
            for (int i = 17; i <= level; i++) {
                if ((i - 16) % 4 == 0) u += 0.1F;
                targetScore = (int) (targetScore + (3100.0F + 2900.0F * u));
            }
                
            if (level >= 15) {
                List<List<Integer>> holedata = new ArrayList<List<Integer>>();
                holedata.add(Arrays.asList(1, 6));
                holedata.add(Arrays.asList(2, 5));
                holedata.add(Arrays.asList(3, 4));
                holedata.add(Arrays.asList(1, 2, 4));
                holedata.add(Arrays.asList(1, 2, 5));
                holedata.add(Arrays.asList(1, 2, 6));
                holedata.add(Arrays.asList(2, 3, 5));
                holedata.add(Arrays.asList(2, 3, 6));
                holedata.add(Arrays.asList(2, 3, 4));
                          
                // The hole row moves down one every four levels, cycling through rows 1 to 6, and
                // every 24 levels pick the next column set, capped at the last. At level 27,
                // (27-15)/4 = 3, so set 0 (1 and 6) lands on row 4. Each list value becomes the
                // Point's first coordinate, matching the Point(c, r) lookup in Board.loadLevel.
                int layerGroup = (level - 15) / 4 / 6;
                List<Integer> cols = holedata.get(layerGroup > holedata.size() - 1 ? holedata.size() - 1 : layerGroup);
                int row = (level - 15)/4 % 6 + 1;
                for (int i = 0; i < cols.size(); i++) {
                    holes.add(new Point(cols.get(i), row));
                }
            }

            moves = 40;
        }
        else if (modegame == GameMode.Arcade) {
            boardHeight = 8;
            boardWidth = 8;
            totalCookieStars = 1;
            remainingCookieStars = 1;
            
            // For example, level 40 gets 4 types and (40-25)*2 = 30 obstacles.
            if (level == 1) { tileTypeCount = 3; obstacleCount = 3; }
            else if (level <= 31) { tileTypeCount = 3; obstacleCount = level * 2; }
            else if (level <= 51) {tileTypeCount = 4;  obstacleCount = (level - 25) * 2; }
            else { tileTypeCount = 5; obstacleCount = (level - 50) * 2; }
            
            if (level >= 31) {
                // Level 51 gives 2 + 20/20 = 3 stars.
                totalCookieStars = 2 + (level - 31)/20;
                remainingCookieStars = totalCookieStars;
            } 
            
            if (level >= 15) {
                List<List<Integer>> holedata = new ArrayList<List<Integer>>();
                holedata.add(Arrays.asList(1, 6));
                holedata.add(Arrays.asList(2, 5));
                holedata.add(Arrays.asList(3, 4));
                holedata.add(Arrays.asList(1, 2, 4));
                holedata.add(Arrays.asList(1, 2, 5));
                holedata.add(Arrays.asList(1, 2, 6));
                holedata.add(Arrays.asList(2, 3, 5));
                holedata.add(Arrays.asList(2, 3, 6));
                holedata.add(Arrays.asList(2, 3, 4));
                holedata.add(Arrays.asList(1, 2, 3, 4));
                holedata.add(Arrays.asList(2, 3, 4, 5));
                holedata.add(Arrays.asList(3, 4, 5, 6));
                
                // Rows cycle from 1 to 5 every four levels, and the column set advances every 20
                // levels. At level 35, (35-15)/4 = 5, so set 1 (2 and 5) lands on row 1.
                int layerGroup = (level - 15) / 4 / 5;
                List<Integer> cols = holedata.get(layerGroup > holedata.size() - 1 ? holedata.size() - 1 : layerGroup);
                int row = 1+((level - 15) / 4) % 5;
                for (int i = 0; i < cols.size(); i++) {
                    holes.add(new Point(cols.get(i), row));
                }
            }
            
            // Board.loadLevel places obstacles only on non-hole cells and loops until all are
            // placed, so the count must not exceed the cells left. Level 31 asks for 62 with 2
            // holes, which exactly fills the 62 cells left.
            if (obstacleCount > boardWidth*boardHeight - holes.size()) {
                obstacleCount = boardWidth*boardHeight - holes.size();
            }
            
            targetScore = 0;
            // Moves are the truncated level times a rate, plus 40; level 40 uses 2.2, so 88 + 40 =
            // 128. Past level 75, the goal shrinks by 0.55 per level from 75 * 3.1.
            double scoreRate = 1.4D;
            if ((level > 35) && (level <= 55)) scoreRate = 2.2D;
            else if ((level > 55) && (level <= 75)) scoreRate = 2.7D;
            else if (level > 75) scoreRate = 3.1D;

            Double scoreGoal = Double.valueOf(level * scoreRate);
            if (level > 75) {
                scoreGoal = Double.valueOf(75.0D * scoreRate - (level - 75) * 0.55D);
            }
            moves = (scoreGoal.intValue() + 40); 
        } 

    }
}
