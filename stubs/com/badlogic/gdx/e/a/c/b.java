// Stand-in for libGDX's ClickListener: a() when a touch is pressed and released over the actor.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.g;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class b extends g {
	private boolean pressed;

	@Override
	public boolean a(float x, float y, int pointer, int button) {
		if (pressed)
			return false;
		return pressed = true;
	}

	@Override
	public void touchUp(Actor actor, float x, float y, int pointer, int button) {
		pressed = false;
		if (actor.hit(x, y) != null)
			a();
	}

	/** clicked */
	public void a() {
	}
}
