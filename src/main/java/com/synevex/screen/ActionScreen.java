/*
 * Shows the Action stage; pausing the app calls the stage's enter().
 */
package com.synevex.screen;

import com.synevex.play.ActionStage;

public final class ActionScreen extends BaseScreen {	
	public ActionScreen() {
		stage = new ActionStage();
	}
	
	@Override
	public final void pause() {
		stage.enter();
	}
}
