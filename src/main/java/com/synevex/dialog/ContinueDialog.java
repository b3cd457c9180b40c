package com.synevex.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.GameListener;
import com.synevex.game.LevelConfig;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.manager.ScreenManager;

/**
 * Continue or new game, offered from the main menu. The level is stored under "CurrentLevel" plus modeRank(mode), the same key used by
 * the new-game reset and the level label.
 */
public final class ContinueDialog extends BaseDialog {
    private BitmapFont font;

    public ContinueDialog(final LevelConfig.GameMode mode) {
        TextureActor bg = new TextureActor(SharedAssets.atlas.findRegion("dialog_bg_pause"));
        bg.setPosition(0, 113f);
        content.addActor(bg);

        AnimatedButton btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_continue"));
        btn.setPosition(135, 397f);
        content.addActor(btn);
        btn.press(Actions.run(new Runnable() {
            @Override
            public void run() {
                remove();
                // Modes other than Arcade and Endless only run remove() and show no screen.
                if (mode == LevelConfig.GameMode.Arcade) {
                    ScreenManager.getInstance().show(ScreenManager.Screen.ARCADE_GAME);
                } else if (mode == LevelConfig.GameMode.Endless) {
                    ScreenManager.getInstance().show(ScreenManager.Screen.ENDLESS_GAME);
                }
            }
        }));

        btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_newgame"));
        btn.setPosition(135, 287f);
        content.addActor(btn);
        btn.press(Actions.run(new Runnable() {
            @Override
            public void run() {
                int level = GameScreen.settings.getInteger("CurrentLevel"
                        + LevelConfig.GameMode.modeRank(mode));
                // At level 1 the press does nothing. The confirm dialog is offered only when the
                // stored level is above 1.
                if (level > 1) {
                    ConfirmDialog dialog = new ConfirmDialog("Are you sure?", 0.8f,
                            new GameListener.TransitionListener() {
                                // onClose is empty, so answering No keeps the stored level.
                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onOpen() {
                                    // Writes 1 for this mode's key and calls settings.flush() before
                                    // any screen is shown.
                                    GameScreen.settings.putInteger("CurrentLevel"
                                            + LevelConfig.GameMode.modeRank(mode), 1);
                                    GameScreen.settings.flush();
                                    if (mode == LevelConfig.GameMode.Arcade) {
                                        ScreenManager.getInstance().show(ScreenManager.Screen.ARCADE_GAME);
                                    } else if (mode == LevelConfig.GameMode.Endless) {
                                        ScreenManager.getInstance().show(ScreenManager.Screen.ENDLESS_GAME);
                                    }
                                }
                            });
                    addActor(dialog);
                }
            }
        }));

        btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_cancel"));
        btn.setPosition(135, 175f);
        content.addActor(btn);
        btn.press(Actions.run(new Runnable() {
            @Override
            public void run() {
                // remove() is wrapped as the action given to runContentAction rather than called here
                // directly.
                runContentAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        remove();
                    }
                }));
            }
        }));

        font = GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class);
        font.setScale(0.85f);
        // Read once at construction, so the label does not follow later changes to the setting.
        int currentLevel = GameScreen.settings.getInteger("CurrentLevel"
                + LevelConfig.GameMode.modeRank(mode));
        TextLabel levelLabel = new TextLabel("LEVEL " + currentLevel, font);
        font.setScale(1);
        // x is half of what 640 leaves after the label's getWidth(), e.g. a getWidth() of 200 gives 220. y is
        // 580 minus getHeight().
        levelLabel.setPosition((640 - levelLabel.getWidth()) / 2, 580
                - levelLabel.getHeight());
        content.addActor(levelLabel);

    }

}
