// Stand-in for libGDX's Input: the backend feeds touches and the Back key to the processor.
package com.badlogic.gdx;

public class Input {
	public InputProcessor processor;
	public boolean catchBack, touched;

	public static class Keys {
		public static final int BACK = 4;
	}

	public void setInputProcessor(InputProcessor p) {
		processor = p;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public boolean isTouched() {
		return touched;
	}
}
