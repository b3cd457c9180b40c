package com.synevex.manager;

/** The engine's screen, shown by GameScreen and created by ScreenManager. */
public interface Screen {
	void render(float delta);

	void resize(int width, int height);

	void show();

	void pause();

	void hide();
}
