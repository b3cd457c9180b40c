/*
 * Shows a MainMenuScreen stage; unlike the play screens, pause does nothing here.
 */
package com.synevex.screen;

import com.synevex.play.MainMenuScreen;

public final class MissionScreen extends BaseScreen {
	
	public MissionScreen() {
		stage = new MainMenuScreen();
	}
	
	@Override
	public final void pause() {
	}
}
