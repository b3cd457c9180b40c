/*
 * Provides a scene2d stage for the game screens. It forwards the Back key to an overridable back()
 * and converts each touch-down and touch-up point to stage coordinates in the camera vector before
 * the stage's own handling. On release, onTouchUp runs before the stage handles the touch.
 */
package com.synevex.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public abstract class BaseStage extends Stage implements InputProcessor {
	enum ScreenState {
		None,
		Wait,
		Finish,
		Pause,
		GameOver,
		Mission
	}
	
	/**
	 * Holds the last touch converted to stage coordinates; it is not the stage's camera.
	 */
	protected Vector3 camera = new Vector3();
	protected ScreenState state;

	public BaseStage() {
		super(new ExtendViewport());
	}
	
	public void enter() {
	}
	
	public void back() {
	}
	
	/*
	 * override interface InputProcessor mehods
	 */
	@Override
	public final boolean keyDown(int keycode) {
		if(keycode == Keys.BACK) {
			back();
		}
		// Returning false leaves the key unconsumed, even for Back.
		return false;
	}

	protected void onTouchUp() {
		
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		toWorld(x, y);		
		float fx = camera.x, fy = camera.y;
		
		onTouchUp();		
		
		return super.touchUp(x, y, pointer, button);
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		toWorld(x, y);
		return super.touchDown(x, y, pointer, button);
	}
	
	// converts screen coordinates into stage coordinates, kept in camera
	private void toWorld(int x, int y) {
		// Unprojection uses a viewport covering the whole window.
		getCamera().unproject(camera.set(x, y, 0), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}
	
	public abstract void setup();
}
