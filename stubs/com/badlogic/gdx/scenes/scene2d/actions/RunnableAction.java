// Stand-in for libGDX's RunnableAction: runs its Runnable once.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction extends com.badlogic.gdx.scenes.scene2d.Action {
	private Runnable runnable;
	private boolean ran;

	@Override
	public boolean act(float delta) {
		if (!ran) {
			ran = true;
			runnable.run();
		}
		return true;
	}

	@Override
	public void restart() {
		ran = false;
	}

	/** getRunnable */
	public Runnable d() {
		return runnable;
	}

	/** setRunnable */
	public void a(Runnable runnable) {
		this.runnable = runnable;
	}
}
