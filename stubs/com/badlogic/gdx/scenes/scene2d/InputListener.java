// Stand-in for libGDX's InputListener: gets touches in its actor's own coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class InputListener {
	/** touchDown; true keeps this listener for the touch up */
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp, for a listener whose touchDown returned true; actor is the listener's actor */
	public void touchUp(Actor actor, float x, float y, int pointer, int button) {
	}
}
