/*
 * Builds each play level in Action mode, always configuring level number 0 instead of reading
 * saved progress.
 */
package com.synevex.play;

import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;

public final class ActionStage extends PlayScreen {

	@Override
	protected final void createLevel() {
		level = new LevelConfig();
		level.configure(0, GameMode.Action);
	}
}
