/*
 * Plays a thunder animation centred on a board cell, 72 px per cell, and sweeps hits along the
 * cells that share the origin's row index. After a 0.15 s delay, act turns the elapsed time into
 * an index with Interpolation.proportion and reports each new (origin.row, index) cell to the
 * callback once. The tracker holds the origin from the start, so the origin is never reported.
 * After startDelay + steps × 0.137 s, the effect runs the finish callback once and removes itself.
 */
package com.synevex.effect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.synevex.effects2.Interpolation;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.Board;
import com.synevex.game.GameListener.Callback;
import com.synevex.game.GameListener.CellCallback;
import com.synevex.game.MatchGroup;
import com.synevex.game.Point;

public final class ThunderColumnEffect extends Group {
	private final float stepTime;
	private final float startDelay;
	private MatchGroup tracker;
	
	private int steps;
	private int boltLevel;
	private Point origin;
	private double elapsed;
	
	private CellCallback callback;
	private Callback finishListener;
	
	public ThunderColumnEffect(Point p, Board board, int boltLevel, CellCallback callback, Callback finishListener) {
		stepTime = 0.05f;
		startDelay = 0.15f;
		steps = 0;
		
		this.boltLevel = boltLevel;
		this.origin = p;
		
		int stepX = boltLevel - 1;
		// steps is |boltLevel - 1|; a boltLevel of 5 gives 4 steps, so the hit window is 0.548 s
		// and the effect ends after 0.698 s.
		steps = Math.abs(stepX);
		
		AnimatedActor thunderX = new AnimatedActor(SharedAssets.spriteAtlas.createSprites("thunder"), 0.09f, (byte) 0);
		
		// The x position comes from the row and y from the column flipped against the board
		// height; with a height of 9 and column 0, y is 8.5 × 72 = 612, the cell centre.
		float x = (p.row + 0.5f) * 72.0f;
		float y = (board.height - 1 - p.col + 0.5f) * 72.0f;
		thunderX.setPosition(x - thunderX.getWidth() / 2, y - thunderX.getHeight() / 2);
		addActor(thunderX);
		
		this.callback = callback;
		this.finishListener = finishListener;
		elapsed = 0;
		tracker = new MatchGroup();
		tracker.add(p);
	}

	@Override
	public void act(float delta) {
		elapsed += delta;

		//hit cells
		int totalSteps = steps;
		// With 0 steps the window is only the instant elapsed equals startDelay, so usually no
		// cell is hit.
		if (callback != null && elapsed - startDelay >= 0 && elapsed - startDelay <= steps * 0.137f) {
			int row = Math.round(Interpolation.proportion(elapsed - startDelay, totalSteps , totalSteps * 0.137f));
			if (!tracker.containsCell(new Point(origin.row, row))) {
				tracker.add(new Point(origin.row, row));
				callback.onCellTapped(origin.row, row);
			}
		}
		
		// The listener is cleared after it runs, so finishing happens once even if act is called
		// again. The children still act this frame because super.act follows.
		if (elapsed > startDelay + steps * 0.137f) {
			if (finishListener != null) {
				finishListener.run();
				finishListener = null;
			}
			remove();
		}
		
		super.act(delta);
	}

}
