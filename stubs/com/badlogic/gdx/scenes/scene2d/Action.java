// Stand-in for libGDX's Action: the base of every action.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Action {
	/** the actor it runs on (null once removed) */
	public Actor actor;

	/** Runs for delta seconds; true once done. */
	public abstract boolean act(float delta);

	/** Starts over (done when it is added to an actor). */
	public void restart() {
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}
}
