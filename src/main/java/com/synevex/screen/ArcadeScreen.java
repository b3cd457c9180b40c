/*
 * Shows the Arcade stage; pausing the app calls the stage's enter().
 */
package com.synevex.screen;

import com.synevex.play.ArcadeStage;

public final class ArcadeScreen extends BaseScreen {	
	public ArcadeScreen() {
		stage = new ArcadeStage();
	}
	
	@Override
	public final void pause() {
		stage.enter();
	}
}
