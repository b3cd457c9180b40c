/*
 * Holds the game grid of Cell objects and the rules that change it. loadLevel fills the grid from
 * a LevelConfig until a connected same-type group of three exists, then damages cells as
 * obstacles. dropAndRefill lets pieces fall, slide and respawn, and records each cell's travel
 * path. The flood-fill searches find connected groups of one matchable type; they share the cells'
 * selected flags and one BFS queue, so each public search clears the flags before returning.
 * resetTiles clears paths and flags, and it matters before the next settling pass because
 * dropAndRefill extends any path it finds non-empty.
 */
package com.synevex.game;

import com.badlogic.gdx.math.MathUtils;
import com.synevex.game.Cell.TileType;
import com.synevex.game.LevelConfig.GameMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public final class Board {
    public LevelConfig config;
    public int startingObstacles;
    public int width = 8;
    public int height = 8;
    public List<TileType> collected = new ArrayList<TileType>();
    /**
     * These are the types that flood fill and spreadGroup treat as matchable; any other type, such
     * as Hole or Gift, ends a group.
     */
    private static List<TileType> matchTypes = 
            Arrays.asList(new TileType[]{
               TileType.Type1, TileType.Type2, TileType.Type3, 
               TileType.Type4, TileType.Type5, TileType.Type6,
               TileType.icon_special
    });
    /**
     * The grid is indexed [i][j] with i below width and j below height. In dropAndRefill j grows
     * downward, so j+1 is the cell beneath.
     */
    private Cell[][] tiles;  
    /**
     * These per-column flags are rebuilt on each settling pass; they are true from a column's
     * first locked cell down to its bottom.
     */
    private boolean[][] blocked;
    private int moveCount = 0;
    private int starsCollected;
    
    /**
     * The queue has a fixed capacity of 100. Each cell is marked selected before it is enqueued,
     * so at most the 64 cells of the 8x8 grid enter it during one fill.
     */
    Queue<Point> bfsQueue = new ArrayBlockingQueue<Point>(100);
    /**
     * These are the four orthogonal neighbour offsets, paired by index with deltaCol.
     */
    int[] deltaRow = { 0, 0, 1, -1 };
    int[] deltaCol = { -1, 1, 0, 0 };

    /**
     * The arrays take their size from the default width and height, and every Cell stays null
     * until loadLevel fills the grid.
     */
    public Board() {
        tiles = new Cell[width][height];
        blocked = new boolean[width][height];
        starsCollected = 0;
    }

    /**
     * Returns null outside the grid rather than throwing, so callers can probe neighbours past the
     * edge.
     */
    public Cell getTile(int row, int col) {
        if (row < 0 || row >= width
                || col < 0 || col >= height) return null;
        return tiles[row][col];
    }

    /**
     * The star count feeds the Arcade rule in dropAndRefill, which spawns a star only when none is
     * left on the board.
     */
    public void clearTile(int row, int col) {
        // if tile is a star, count it
        if (tiles[row][col].isType(TileType.CookieStar)) {
            starsCollected++;
        }
        tiles[row][col].reset();
    }

    /**
     * Regenerates the whole grid until findGroupOfSize(3) reports a group, and resets the star
     * counter on every attempt. Holes come from config.holes, looked up by Point(c, r); every
     * other cell gets a random type id from 1 to tileTypeCount.
     */
    public void loadLevel(LevelConfig cfg) {
        config = cfg;
        starsCollected = 0;
        
        int obstacles = 0;
        do {
            config.remainingCookieStars = config.totalCookieStars;
            
            obstacles = cfg.obstacleCount;
            startingObstacles = cfg.obstacleCount;
            for (int r = 0; r < height; r++) {
                for (int c = 0; c < width; c++) {
                    TileType type = (config.holes.size() > 0 && config.holes.containsCell(new Point(c, r))) ? TileType.Hole : Cell.typeFromId(MathUtils.random(1, config.tileTypeCount));
                    tiles[c][r] = new Cell(type);
                }
            }
        }
        while (findGroupOfSize(3).size() < 3);
        
        // The sparse case is under half the cells: on 8x8, 31 obstacles qualify and 32 do not. It
        // samples random indices and skips holes and cells already damaged. An index maps to
        // tiles[idx%width][idx/height], so 19 gives tiles[3][2].
        if (obstacles < (width * height)/2) {
            int n = height * width;
            while (obstacles != 0) {
                int idx = MathUtils.random(n-1);
                if (!tiles[idx%width][idx/height].isType(TileType.Hole) && tiles[idx%width][idx/height].damage == 0) {
                    tiles[idx%width][idx/height].damage = 1;
                    obstacles--;
                }
            }
        }
        else {
            // The dense case sweeps the grid, damaging each free cell on a coin flip, and repeats
            // sweeps until the count runs out. Like the sparse loop, it ends only if enough
            // non-hole, undamaged cells exist, which the Arcade cap in LevelConfig provides.
            while (obstacles != 0) {
                for (int i = 0; i < this.width && obstacles != 0; i++) {
                    for (int j = 0; j < this.height && obstacles != 0; j++) {
                        if (!tiles[i][j].isType(TileType.Hole) && tiles[i][j].damage == 0 && MathUtils.randomBoolean()) {
                            tiles[i][j].damage = 1;
                            obstacles--;
                        }
                    }     
                }
            }   
        }
    }

    /**
     * Repeats whole passes until a pass changes nothing. Each pass rebuilds blocked, moves each
     * swappable piece by at most one step (down, past holes, or diagonally), then spawns one new
     * piece per column. Each move appends to the destination cell's pieces path, and the origin
     * point is added first only when that list is empty.
     */
    public void dropAndRefill() {
        boolean changed;
        do {
            // A column's flags stay false above its first locked cell; that cell and every cell
            // below it become true, and the inner loop then breaks.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    if (!tiles[i][j].locked) 
                        blocked[i][j] = false;
                    else { 
                        while (j < height) blocked[i][j++] = true;
                        break;
                    }
                }
            }
            
            changed = false;
            for (int i = 0; i < width; i++) {
                // Scanning bottom-up from the second-lowest row means a piece that moved down to
                // j+1 is not visited again in this pass.
                for (int j = height - 2; j >= 0; j--) {
                    if (tiles[i][j].isSwappable()) {
                        if (tiles[i][j+1].isType(TileType.sqEmpty)) {
                            tiles[i][j].swapWith(tiles[i][j+1]);
                            if (tiles[i][j+1].pieces.size() == 0)
                                tiles[i][j+1].pieces.add(new Point(i, j));
                            tiles[i][j+1].pieces.add(new Point(i, j+1));
                            
                            changed = true; 
                        }
                        else if (tiles[i][j+1].isType(TileType.Hole)){
                            for (int k = j+2; k < height; k++) {
                                if (!tiles[i][k].isType(TileType.Hole)) {
                                    if (tiles[i][k].isType(TileType.sqEmpty)) {
                                        tiles[i][j].swapWith(tiles[i][k]);
                                        if (tiles[i][k].pieces.size() == 0)
                                            tiles[i][k].pieces.add(new Point(i, j));
                                        tiles[i][k].pieces.add(new Point(i, k));
                                        
                                        changed = true;
                                    }
                                    break;
                                }
                            }
                        }
                        else if (tiles[i][j+1].locked) {
                            if (i > 0 && tiles[i-1][j+1].isType(TileType.sqEmpty)) {
                                tiles[i][j].swapWith(tiles[i-1][j+1]);
                                if (tiles[i-1][j+1].pieces.size() == 0)
                                    tiles[i-1][j+1].pieces.add(new Point(i, j));
                                tiles[i-1][j+1].pieces.add(new Point(i-1, j+1));
                                
                                changed = true;
                            } else if (i < width-1 && tiles[i+1][j+1].isType(TileType.sqEmpty) && (!tiles[i+1][j].isSwappable())) {
                                tiles[i][j].swapWith(tiles[i+1][j+1]);
                                if (tiles[i+1][j+1].pieces.size() == 0)
                                    tiles[i+1][j+1].pieces.add(new Point(i, j));
                                tiles[i+1][j+1].pieces.add(new Point(i+1, j+1));
                                
                                changed = true;
                            }
                        }
                        else if (i > 0 && blocked[i-1][j] && tiles[i-1][j+1].isType(TileType.sqEmpty)) {
                            tiles[i][j].swapWith(tiles[i-1][j+1]);
                            if (tiles[i-1][j+1].pieces.size() == 0)
                                tiles[i-1][j+1].pieces.add(new Point(i, j));
                            tiles[i-1][j+1].pieces.add(new Point(i-1, j+1));
                            
                            changed = true;
                        } else if (i < width - 1 && blocked[i+1][j] && tiles[i+1][j+1].isType(TileType.sqEmpty)) {
                            tiles[i][j].swapWith(tiles[i+1][j+1]);
                            if (tiles[i+1][j+1].pieces.size() == 0)
                                tiles[i+1][j+1].pieces.add(new Point(i, j));
                            tiles[i+1][j+1].pieces.add(new Point(i+1, j+1));
                            
                            changed = true;
                        }
                    }
                }
            }
            
            // Counts the empty cells before refilling; the Arcade rule below uses the count left
            // after each spawn.
            int count = 0;
            for (int i = 0; i < width; i++)
                for (int j = 0; j < height; j++) 
                    count = tiles[i][j].isType(TileType.sqEmpty) ? count + 1 : count;
            
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {                
                    // Only the topmost non-hole cell can spawn. Holes above it are skipped, a
                    // filled cell ends the column, and a spawn breaks too, so each column gains at
                    // most one piece per pass.
                    if (tiles[i][j].isType(TileType.sqEmpty)) {
                        TileType type = Cell.typeFromId(MathUtils.random(1, config.tileTypeCount));
                        count--;
                        if (config.mode == GameMode.Action) {
                            if (MathUtils.random(1, 100) == 20) type = TileType.Gift;
                        }
                        else if (config.mode == GameMode.Endless) {
                            if (MathUtils.random(1, 120) == 20) type = TileType.Gift;
                        }
                        else if (config.mode == GameMode.Arcade) {
                            // A star needs startingObstacles at zero, stars remaining, and
                            // collected plus remaining equal to total, which means none is on the
                            // board. It then wins a 1 in 4 draw, or is forced on the last empty
                            // cell (count at 0). With total 2, remaining 1 and collected 1, a star
                            // is due.
                            if (startingObstacles == 0 && config.remainingCookieStars > 0 &&
                                (starsCollected + config.remainingCookieStars) == config.totalCookieStars &&
                                (MathUtils.random(1, 4) == 2 || count <= 0)) {
                                type = TileType.CookieStar;
                                config.remainingCookieStars--;
                            }
                        }
                        tiles[i][j].setType(type);
                        tiles[i][j].checked = true;
                        
                        tiles[i][j].pieces.clear();
                        // The path starts at j = -1, one row above the grid, so the new piece
                        // enters from the top.
                        tiles[i][j].pieces.add(new Point(i, -1));
                        tiles[i][j].pieces.add(new Point(i, j));
                        
                        // A normal type gets a booster only when random(1..42) equals i+j. The
                        // chance is at most 1 in 42, and cell [0][0] never gets one.
                        if (Cell.isNormalType(type) && MathUtils.random(1, 42) == i+j) {
                            tiles[i][j].booster = Cell.Booster.randomBooster();           
                        }
                        
                        changed = true;
                        
                        break;
                    }
                    else if (!tiles[i][j].isType(TileType.Hole)) 
                        break;
                }
            }
        }
        while (changed);
        
        // merge consecutive path points that share the same row index
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (tiles[i][j].pieces.size() > 1) {
                    MatchGroup pieces = new MatchGroup();
                    pieces.add(tiles[i][j].pieces.get(0));
                    
                    pieces.add(tiles[i][j].pieces.get(1));
                    // For example, (2,-1),(2,0),(2,1),(2,2),(1,3) becomes (2,-1),(2,2),(1,3). The
                    // first two points are always kept, and a merge overwrites col on the kept
                    // Point object itself.
                    for (int k = 2; k < tiles[i][j].pieces.size(); k++) {
                        if (tiles[i][j].pieces.get(k).row == pieces.get(pieces.size() - 1).row) {
                            pieces.get(pieces.size() - 1).col = tiles[i][j].pieces.get(k).col;
                        }
                        else pieces.add(tiles[i][j].pieces.get(k));
                    }
                    
                    tiles[i][j].pieces = pieces;
                    // frozen marks each cell that received a multi-point path; resetTiles clears
                    // it.
                    tiles[i][j].frozen = true;
                }
            }
        }
    }

    // Get the match group starting from "start"
    private MatchGroup floodFill(Point start) {
        // Returns an empty group if the start is already selected or not matchable. Otherwise,
        // breadth-first search collects orthogonal neighbours of the start's type. Selected flags
        // stay set, so callers must clear them. The start must be in bounds, because only
        // neighbours are bounds-checked.
        MatchGroup group = new MatchGroup();
        if (tiles[start.row][start.col].selected || !isMatchable(tiles[start.row][start.col].getType()))
            return group;

        // start breadth-first search
        bfsQueue.clear();
        bfsQueue.add(start);
        tiles[start.row][start.col].selected = true;    
        TileType initType = tiles[start.row][start.col].getType();
        group.add(start);
        while(!bfsQueue.isEmpty()) {
            Point pt = bfsQueue.poll();
            for (int k = 0; k < 4; k++) {
                Point adj = new Point(pt.row+deltaRow[k], pt.col+deltaCol[k]);
                // The body runs at most once, because marking the neighbour selected makes the
                // condition false.
                while(adj.row >= 0 && adj.row < width
                        && adj.col >= 0 && adj.col < height
                        && !tiles[adj.row][adj.col].selected
                        && (tiles[adj.row][adj.col].isType(initType))) {
                    tiles[adj.row][adj.col].selected = true;
                    group.add(adj);
                    bfsQueue.add(adj);
                }
            }
        }
        return group;
    }

    public MatchGroup findGroup(Point start) {
        MatchGroup group = floodFill(start);
        // Clearing every selected flag lets later fills visit these cells again.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                tiles[i][j].selected = false;
            }
        } 
        return group;
    }
    
    private static boolean isMatchable(TileType type) {
        return matchTypes.contains(type);
    }

    /**
     * Recolours up to a random 2 to 4 matchable neighbours to the type of the point they border,
     * and adds each one to the group. Only the first n points, the group as passed in, are
     * expanded, so added cells spread no further. Neighbours are tried at the first index minus
     * and plus one, then the second index minus and plus one.
     */
    public boolean spreadGroup(MatchGroup group) {
        int spread = 0;
        int maxspread = MathUtils.random(2, 4);
        Point pt;
        int n = group.size();
        for (int i = 0; i < n; i++) {
            pt = group.get(i);

            if (spread < maxspread && pt.row - 1 >= 0 && !group.containsCell(new Point(pt.row-1, pt.col)) 
                    && isMatchable(tiles[pt.row-1][pt.col].getType())) {
                tiles[pt.row-1][pt.col].setType(tiles[pt.row][pt.col].getType());
                group.add(new Point(pt.row-1, pt.col));
                spread++;
            }

            if (spread < maxspread && pt.row + 1 < width && !group.containsCell(new Point(pt.row+1, pt.col))
                    && isMatchable(tiles[pt.row+1][pt.col].getType())) {
                tiles[pt.row+1][pt.col].setType(tiles[pt.row][pt.col].getType());
                group.add(new Point(pt.row+1, pt.col));
                spread++;
            }
            if (spread < maxspread && pt.col - 1 >= 0 && !group.containsCell(new Point(pt.row, pt.col-1))
                    && isMatchable(tiles[pt.row][pt.col-1].getType())) {
                tiles[pt.row][pt.col-1].setType(tiles[pt.row][pt.col].getType());
                group.add(new Point(pt.row, pt.col-1));
                spread++;
            }
            if (spread < maxspread && pt.col + 1 < height && !group.containsCell(new Point(pt.row, pt.col+1))
                    && isMatchable(tiles[pt.row][pt.col+1].getType())) {
                tiles[pt.row][pt.col+1].setType(tiles[pt.row][pt.col].getType());
                group.add(new Point(pt.row, pt.col+1));
                spread++;
            }
        }
        
        return true;
    }

    /**
     * Flood-fills from each movable cell. Flags stay set during the scan, so each group is met
     * once, through its first cell. Each group of at least k becomes the candidate, and a 1 in 4
     * draw ends the scan. The result is the group where the scan stopped, otherwise the last
     * qualifying group, or an empty group when none reaches k.
     */
    public MatchGroup findGroupOfSize(int k) {
        MatchGroup group = new MatchGroup();
        boolean get = false;
        MatchGroup m;
        for (int i = 0; i < width && !get; i++) {
            for (int j = 0; j < height && !get; j++) {
                if (tiles[i][j].isMovable() && (m = floodFill(new Point(i, j))).size() >= k) {
                    group = m;
                    get = (MathUtils.random(1, 4) == 1);
                } 
            }
        }
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                tiles[i][j].selected = false;
            }
        } 
        return group;
    }
    
    /**
     * Clears the flags and paths left by searches and settling passes.
     */
    public void resetTiles() {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                tiles[i][j].frozen = false;
                tiles[i][j].selected = false;
                tiles[i][j].dirty = false;
                tiles[i][j].checked = false;
                tiles[i][j].pieces.clear();
            }
        }
    }

    /**
     * Applies the same range test as getTile.
     */
    public boolean isInBounds(int row, int col) {
        return row >= 0 && row < width && col >= 0 && col < height;
    }
}
