// Stand-in for libGDX's ParallelAction: its actions run together.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Action;

public class ParallelAction extends Action {
	final ArrayList<Action> actions = new ArrayList<>();
	private boolean complete;

	public void addAction(Action action) {
		actions.add(action);
		if (actor != null)
			action.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		if (complete)
			return true;
		complete = true;
		// Actions added during act run this frame here; libGDX's loop stops at the count it began
		// with.
		for (int at = 0; at < actions.size() && actor != null; at++) {
			Action action = actions.get(at);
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
		for (Action action : actions)
			action.restart();
	}

	@Override
	public void setActor(Actor actor) {
		for (Action action : actions)
			action.setActor(actor);
		super.setActor(actor);
	}
}
