// Stand-in for libGDX's Game: an ApplicationListener handing its calls to the current screen.
package com.badlogic.gdx;

import com.synevex.manager.Screen;

public abstract class Game {
	private Screen screen;

	public abstract void create();

	public void resize(int width, int height) {
		if (screen != null) screen.resize(width, height);
	}

	public void render() {
		if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
	}

	public void pause() {
		if (screen != null) screen.pause();
	}

	/** resume (the screen type has no resume) */
	public void resume() {
	}

	public void dispose() {
		if (screen != null) screen.hide();
	}

	/** Hides the old screen, shows the new one and sizes it to the screen. */
	public void setScreen(Screen s) {
		if (screen != null) screen.hide();
		screen = s;
		if (s != null) {
			s.show();
			s.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		}
	}
}
