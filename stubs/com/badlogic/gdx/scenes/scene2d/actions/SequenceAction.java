// Stand-in for libGDX's SequenceAction: its actions run one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends ParallelAction {
	private int index;

	@Override
	public boolean act(float delta) {
		if (index >= actions.size())
			return true;
		if (!actions.get(index).act(delta))
			return false;
		return actor == null || ++index >= actions.size();
	}

	@Override
	public void restart() {
		super.restart();
		index = 0;
	}
}
