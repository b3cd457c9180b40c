// Stand-in for libGDX's Game: an ApplicationListener handing its calls to the current screen.
package com.badlogic.gdx;

import com.synevex.manager.Screen;

public abstract class Game {
	private Screen screen;

	/** create */
	public abstract void a();

	public void resize(int width, int height) {
		if (screen != null) screen.resize(width, height);
	}

	public void render() {
		if (screen != null) screen.render(Gdx.graphics.c());
	}

	/** pause */
	public void c() {
		if (screen != null) screen.b();
	}

	/** resume (the screen type has no resume) */
	public void d() {
	}

	/** dispose */
	public void e() {
		if (screen != null) screen.c();
	}

	/** setScreen: hides the old screen, shows the new one and sizes it to the screen */
	public void a(Screen s) {
		if (screen != null) screen.c();
		screen = s;
		if (s != null) {
			s.a();
			s.resize(Gdx.graphics.a(), Gdx.graphics.b());
		}
	}
}
