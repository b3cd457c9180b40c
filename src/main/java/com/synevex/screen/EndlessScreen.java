/*
 * Shows the Endless stage; pausing the app calls the stage's enter().
 */
package com.synevex.screen;

import com.synevex.play.EndlessStage;

public final class EndlessScreen extends BaseScreen {	
	public EndlessScreen() {
		stage = new EndlessStage();
	}
	
	@Override
	public final void pause() {
		stage.enter();
	}
}
