/*
 * Drives a BaseStage each frame, giving it input on show and taking input back on hide.
 */
package com.synevex.screen;

import com.badlogic.gdx.Gdx;
import com.synevex.manager.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.synevex.play.BaseStage;

public abstract class BaseScreen implements Screen {
	/**
	 * Subclasses must assign this before show, render or resize run.
	 */
	protected BaseStage stage = null;
	
	/*
	 * override interface methods
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}
	
	@Override
	public void show() {
		// Setup runs before the stage becomes the input processor, so no input reaches an unset
		// stage.
		stage.setup();
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
		stage.clear();
		Gdx.input.setInputProcessor(null);
		Gdx.input.setCatchBackKey(false);
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void resize(int w, int h) {
		stage.getViewport().update(w, h);
	}
}
