// Stand-in for libGDX's InputProcessor, at the names the game calls.
package com.badlogic.gdx;

public interface InputProcessor {
	/** keyDown */
	boolean a(int keycode);

	/** touchDown, in screen pixels (y down) */
	boolean b(int x, int y, int pointer, int button);

	/** touchUp, in screen pixels (y down) */
	boolean a(int x, int y, int pointer, int button);
}
