// Stand-in for libGDX's ClickListener: clicked() when a touch is pressed and released over the actor.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ClickListener extends InputListener {
	private boolean pressed;

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (pressed)
			return false;
		return pressed = true;
	}

	@Override
	public void touchUp(Actor actor, float x, float y, int pointer, int button) {
		pressed = false;
		if (actor.hit(x, y) != null)
			clicked();
	}

	public void clicked() {
	}
}
