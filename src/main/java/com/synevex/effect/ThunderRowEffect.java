/*
 * Plays a thunder animation rotated 90 degrees, centred on a board cell of 72 px, and sweeps hits
 * along the cells that share the origin's column index. After a 0.15 s delay, act turns the
 * elapsed time into an index with Interpolation.proportion and reports each new (index,
 * origin.col) cell to the callback once. The tracker holds the origin from the start, so the
 * origin is never reported. After startDelay + steps × 0.137 s, the effect runs the finish
 * callback once and removes itself.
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

public final class ThunderRowEffect extends Group {
	private MatchGroup visitTracker;
	
	private final float stepTime;
	private final float startDelay;
	private int steps;
	
	private int boltLevel;
	private double elapsed;
	private Point origin;
	
	private CellCallback callback;
	private Callback finishListener;
	
	public ThunderRowEffect(Point p, Board board, int boltLevel, CellCallback callback, Callback finishListener) {
		stepTime = 0.05f;
		startDelay = 0.15f;
		steps = 0;
		
		this.boltLevel = boltLevel;
		
		int stepX = boltLevel - 1;
		// steps is |boltLevel - 1|, so boltLevel 3 gives 2 steps, a 0.274 s hit window and an end
		// at 0.424 s.
		steps = Math.abs(stepX);
		
		// The animation is created only when boltLevel is above 1; otherwise the effect only times
		// out and runs the finish callback.
		if (stepX > 0) {
			AnimatedActor thunderX = new AnimatedActor(SharedAssets.spriteAtlas.createSprites("thunder"), 0.09f, (byte) 0);
			
			float x = (p.row + 0.5f) * 72.0f;
			// y flips the column against the board height so the first column sits at the top; a
			// height of 9 and column 0 give 612 px.
			float y = (board.height - 1 - p.col + 0.5f) * 72.0f;
			thunderX.setPosition(x - thunderX.getWidth() / 2, y - thunderX.getHeight() / 2);
			thunderX.setRotation(90);
			addActor(thunderX);
		}
		
		this.callback = callback;
		this.finishListener = finishListener;
		elapsed = 0;
		origin = p;
		visitTracker = new MatchGroup();
		visitTracker.add(p);
	}

	@Override
	public void act(float delta) {
		elapsed += delta;

		//hit cells
		int totalStep = steps;
		// The window is measured from the delay; once elapsed passes startDelay + steps × 0.137,
		// no further cells are reported.
		if (callback != null && elapsed - startDelay >= 0 && elapsed - startDelay <= steps * 0.137f) {
			int col = Math.round(Interpolation.proportion(elapsed - startDelay, totalStep , totalStep * 0.137f));
			if (!visitTracker.containsCell(new Point(col, origin.col))) {
				visitTracker.add(new Point(col, origin.col));
				callback.onCellTapped(col, origin.col);
			}
		}
		
		// The finish listener is nulled after its first run, and removal comes before super.act,
		// so the children still receive this frame.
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
