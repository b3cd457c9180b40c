package com.synevex.screen;

import com.badlogic.gdx.Gdx;
import com.synevex.manager.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.synevex.play.BaseStage;

public abstract class BaseScreen implements Screen {
	/**
	 * Subclasses assign this in their constructor; render, a, c and resize use it without a null
	 * check, so a subclass without a stage must override all four.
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
		stage.a();
	}
	
	@Override
	public void a() {
		stage.setup();
		Gdx.input.setInputProcessor(stage);
		Gdx.input.a(true);
	}

	@Override
	public void c() {
		stage.b();
		Gdx.input.setInputProcessor(null);
		Gdx.input.a(false);
	}
	
	@Override
	public void b() {
	}
	
	@Override
	public void resize(int w, int h) {
		stage.d().a(w, h);
	}
}
