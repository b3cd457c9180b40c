// Stand-in for libGDX's ParallelAction: its actions run together.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;

public class ParallelAction extends com.badlogic.gdx.scenes.scene2d.Action {
	final ArrayList<com.badlogic.gdx.scenes.scene2d.Action> actions = new ArrayList<>();
	private boolean complete;

	public void addAction(com.badlogic.gdx.scenes.scene2d.Action action) {
		actions.add(action);
		if (actor != null)
			action.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		if (complete)
			return true;
		complete = true;
		for (int at = 0; at < actions.size() && actor != null; at++) {
			com.badlogic.gdx.scenes.scene2d.Action action = actions.get(at);
			if (action.actor != null && !action.act(delta))
				complete = false;
			if (actor == null)
				return true;
		}
		return complete;
	}

	@Override
	public void restart() {
		complete = false;
		for (com.badlogic.gdx.scenes.scene2d.Action action : actions)
			action.restart();
	}

	@Override
	public void setActor(Actor actor) {
		for (com.badlogic.gdx.scenes.scene2d.Action action : actions)
			action.setActor(actor);
		super.setActor(actor);
	}
}
