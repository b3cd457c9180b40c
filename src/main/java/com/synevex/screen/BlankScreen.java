package com.synevex.screen;

import com.badlogic.gdx.Gdx;

/**
 * Holds no stage, so render, a, c and resize are overridden to keep the null field untouched.
 */
public final class BlankScreen extends BaseScreen {

	@Override
	public final void render(float delta) {
		Gdx.app.exit();
	}


	@Override
	public final void hide() {
	}

	@Override
	public final void show() {
	}

	@Override
	public final void resize(int w, int h) {
	}
}
