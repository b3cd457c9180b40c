// Stand-in for libGDX's InputProcessor.
package com.badlogic.gdx;

public interface InputProcessor {
	boolean keyDown(int keycode);

	/** touchDown, in screen pixels (y down) */
	boolean touchDown(int x, int y, int pointer, int button);

	/** touchUp, in screen pixels (y down) */
	boolean touchUp(int x, int y, int pointer, int button);
}
