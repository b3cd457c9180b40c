/*
 * Plays a one-shot explosion whose frames are spread evenly over 0.5 s; 10 frames, for example,
 * last 0.05 s each. Once more than half that time has passed, it reports the 3x3 block of cells
 * around the centre to the hit listener a single time. When the animation ends, it runs the
 * callback given to the constructor.
 */
package com.synevex.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.synevex.game.GameListener;
import com.synevex.game.Point;

public final class ExplosionEffect extends AnimatedActor {
	private double elapsed;
	private static float duration = 0.5f;
	
	private GameListener.CellCallback hitListener;
	private GameListener.Callback finishListener2;
	private Point center;
	
	public ExplosionEffect(Array<Sprite> frames, Point center, GameListener.CellCallback hitListener, 
			GameListener.Callback finishListener) {
		super(frames, duration / frames.size, (byte) 0);
		this.hitListener = hitListener;
		finishListener2 = finishListener;
		elapsed = 0.0f;
		this.center = center;
	}
	
	@Override
	public void act(float delta) {
		elapsed += delta;
		
		// hit the 3x3 cells around the center halfway through the animation
		if (elapsed > duration / 2 && hitListener != null) {
			// Indices are passed as computed; a centre at (0,0) reports rows and columns -1 to 1.
			for (int i = center.row - 1; i <= center.row + 1; i++) {
				for (int j = center.col - 1; j <= center.col + 1; j++) {
					hitListener.onCellTapped(i, j);
				}
			}
			
			// Clearing the listener makes the hit happen exactly once.
			hitListener = null;
		}
		
		super.act(delta);
	}
	
	@Override
	protected void onFinished() {
		if (finishListener2 != null) {
			finishListener2.run();
		}
	}

}
