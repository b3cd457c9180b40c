/*
 * Builds the main menu stage: a background and title, three game-mode buttons that slide in, a row
 * of sound, music and help buttons, and rate, achievement and leaderboard buttons pinned to the
 * top edge. On specific launch counts, setup also prepares a one-time hint overlay: a blur plus
 * one or two speech bubbles. Only the arcade button's slide-in callback attaches and fades in that
 * overlay, and onTouchUp later fades it out and detaches it. The leaderboardDialogOpen and
 * rateDialogOpen flags are the state shared by setup, that callback and onTouchUp. The arcade and
 * endless buttons read a saved level to choose between a ContinueDialog and a fresh game.
 */
package com.synevex.play;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.ImageActor;
import com.synevex.actor.MusicButton;
import com.synevex.actor.SoundButton;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.dialog.HowToPlayScreen;
import com.synevex.dialog.ContinueDialog;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.LevelConfig;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.manager.ScreenManager;
import com.synevex.manager.SoundManager;

public final class MainMenuScreen extends BaseStage {

    /**
     * These buttons are fields, not locals, because code that runs after setup returns still needs
     * them: the slide-in callback raises their z-order, and the hint bubbles are placed relative
     * to their positions.
     */
    private AnimatedButton achieveButton;
    private AnimatedButton leaderboardButton;
    private AnimatedButton rateButton;
    /**
     * Both groups stay null unless one of the hint branches at the end of setup runs. Callbacks
     * touch them only while a flag is true, and the same branch that creates them sets that flag.
     */
    private Group leaderboardDialog;
    private Group rateDialog;

    private boolean dialogShown = false;

    @Override
    public final void setup() {
        // clear() empties the stage first, so calling setup again rebuilds the menu instead of
        // stacking a second copy of every actor.
        clear();

        // Play music
        SoundManager.getInstance().playMusic(SoundManager.Scene.Menu, true);

        // The stage height is captured once so the top-row buttons can be placed by measuring down
        // from the top edge.
        float dt = getHeight();

        // Background
        TextureActor background = new TextureActor(new TextureRegion(GameScreen.assets.get("backgrounds/home_bg.png", Texture.class)));
        // 1150 is the same height later given to blurOverlay. For getHeight() = 960 the y here is -190.
        background.setPosition(0, getHeight() - 1150f);
        addActor(background);

        // Game name
        float groupY = 100 + (getHeight() - 960f) * 2 / 3;

        ImageActor gameTitle = new ImageActor(SharedAssets.atlas.get("game-title"));
        // The title rides on two thirds of any extra height, while topGroup takes one third. For
        // height 960, groupY is 100 and the title sits at 550; for height 1150, groupY is about
        // 226.7 and the title at about 676.7.
        gameTitle.setPosition(20, groupY + 450);
        addActor(gameTitle);

        // Group
        Group topGroup = new Group();
        // Same idea as groupY, using a third of the extra height. For getHeight() = 1150: 100 + 190 / 3 ≈
        // 163.3.
        topGroup.setPosition(0, 100 + (getHeight() - 960f) * 1 / 3);
        addActor(topGroup);

        AnimatedButton arcadeModeButton = new AnimatedButton(SharedAssets.atlas.get("btn_arcade"), 375, 70);
        arcadeModeButton.setPosition(24, 360);
        // The zero-duration first step moves the button off the left edge at x -300. The second
        // step eases it back to x 24 over 0.6 s, and only after that does the run step fire.
        arcadeModeButton.addAction(
                Actions.sequence(
                        Actions.moveTo(-300, 360, 0, null),
                        Actions.moveTo(24, 360, 0.6f, Interpolation.sineOut),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                // This call runs every time the arcade slide-in completes, which
                                // means once per setup.
                                ScreenManager.getInstance().getGame().showInterstitial(4);

                                // By the time this runs, 0.6 s after setup, the flags have already
                                // been set at the end of setup. A touch-up during that window
                                // clears them in onTouchUp, so the overlay is then never shown.
                                if (leaderboardDialogOpen) {
                                    // Show blur
                                    blurOverlay.addAction(
                                            Actions.sequence(
                                                    Actions.alpha(0, 0),
                                                    Actions.alpha(1, 0.2f)
                                            )
                                    );
                                    // The blur is appended before the bubbles, and addActor puts
                                    // each new actor on top, so the bubbles draw above the blur.
                                    addActor(blurOverlay);

                                    rateDialog.addAction(
                                            Actions.sequence(
                                                    Actions.alpha(0, 0),
                                                    Actions.alpha(1, 0.2f)
                                            )
                                    );

                                    // In this branch rateDialog carries the achievement hint, so
                                    // two bubbles fade in together over 0.2 s.
                                    leaderboardDialog.addAction(
                                            Actions.sequence(
                                                    Actions.alpha(0, 0),
                                                    Actions.alpha(1, 0.2f)
                                            )
                                    );
                                    addActor(rateDialog);
                                    addActor(leaderboardDialog);

                                    // A large z-index is clamped to the last child slot. This
                                    // lifts the two buttons above the blur and bubbles, so they
                                    // stay visible and pressable while the hint is up.
                                    leaderboardButton.setZIndex(9999);
                                    achieveButton.setZIndex(9999);
                                } else if (rateDialogOpen) {
                                    // Show blur
                                    blurOverlay.addAction(
                                            Actions.sequence(
                                                    Actions.alpha(0, 0),
                                                    Actions.alpha(1, 0.2f)
                                            )
                                    );

                                    addActor(blurOverlay);


                                    rateDialog.addAction(
                                            Actions.sequence(
                                                    Actions.alpha(0, 0),
                                                    Actions.alpha(1, 0.2f)
                                            )
                                    );

                                    addActor(rateDialog);
                                    // Here only the rate button is raised above the blur, because
                                    // it is the one the rate bubble points at.
                                    rateButton.setZIndex(9999);
                                }
                            }
                        })
                )
        );
        topGroup.addActor(arcadeModeButton);

        arcadeModeButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                // A saved level above the default of 1 means progress exists, so a ContinueDialog for
                // Arcade opens instead of starting the game directly.
                if (GameScreen.settings.getInteger("CurrentLevel3", 1) > 1) {
                    ContinueDialog dialog = new ContinueDialog(LevelConfig.GameMode.Arcade);
                    addActor(dialog);
                } else {
                    ScreenManager.getInstance().show(ScreenManager.Screen.ARCADE_GAME);
                }
            }
        }));

        AnimatedButton endlessModeButton = new AnimatedButton(SharedAssets.atlas.get("btn_endless"), 375, 70);
        endlessModeButton.setPosition(24, 296);
        endlessModeButton.addAction(
                Actions.sequence(
                        Actions.moveTo(-300, 296, 0, null),
                        Actions.moveTo(24, 296, 0.6f, Interpolation.sineOut),
                        Actions.delay(0.4f),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                            }
                        })
                )
        );
        topGroup.addActor(endlessModeButton);

        endlessModeButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                // Same decision as the arcade button, but the saved level is read from key
                // "CurrentLevel2", with a default of 1.
                if (GameScreen.settings.getInteger("CurrentLevel2", 1) > 1) {
                    ContinueDialog dialog = new ContinueDialog(LevelConfig.GameMode.Endless);
                    addActor(dialog);
                } else {
                    ScreenManager.getInstance().show(ScreenManager.Screen.ENDLESS_GAME);
                }
            }
        }));

        AnimatedButton actionModeButton = new AnimatedButton(SharedAssets.atlas.get("btn_action"), 375, 70);
        actionModeButton.setPosition(24, 232);
        // This button enters from x 640, the right side, unlike the other two, which come from the
        // left.
        actionModeButton.addAction(
                Actions.sequence(
                        Actions.moveTo(640, 232, 0, null),
                        Actions.moveTo(24, 232, 0.6f, Interpolation.sineOut),
                        Actions.delay(0.6f),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                            }
                        })
                )
        );
        topGroup.addActor(actionModeButton);

        actionModeButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                // Action mode never checks saved progress and always opens a fresh game screen.
                ScreenManager.getInstance().show(ScreenManager.Screen.ACTION_GAME);
            }
        }));

        // Setting Board
        TextureActor settingBoard = new TextureActor(SharedAssets.atlas.get("setting_bg"));
        settingBoard.setPosition(0, 0);
        settingBoard.setSize(1f, 1f);
        settingBoard.setVisible(false);
        addActor(settingBoard);

        // Sound Button
        SoundButton soundButton = new SoundButton();
        // The sound, music and help buttons share row y 203 and are spaced 80 units apart, at x
        // 16, 96 and 176.
        soundButton.setPosition(16, 203);
        soundButton.setMode(SoundManager.SoundEffect.Select);
        soundButton.setVisible(true);
        addActor(soundButton);

        // Music Button
        MusicButton musicButton = new MusicButton();
        musicButton.setPosition(96, 203);
        musicButton.setMode(SoundManager.SoundEffect.Select);
        musicButton.setVisible(true);
        addActor(musicButton);

        // Help Button
        AnimatedButton helpButton = new AnimatedButton(SharedAssets.atlas.get("btn_help"), 64, 64);
        helpButton.setPosition(176, 203);
        helpButton.setMode(SoundManager.SoundEffect.Select);
        helpButton.setVisible(true);
        addActor(helpButton);

        helpButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                // Each press creates a new HowToPlayScreen at the stage origin, stacked on top of
                // everything already shown.
                HowToPlayScreen dialog = new HowToPlayScreen();
                dialog.setPosition(0, 0);
                addActor(dialog);
            }
        }));

        // Rate Button
        rateButton = new AnimatedButton(SharedAssets.atlas.get("btn_rate"));
        // The button's top edge sits 4 units below the stage top. With height 960 and a button
        // height of 60, y would be 896.
        rateButton.setPosition(326, dt - 4 - rateButton.getHeight());
        rateButton.setMode(SoundManager.SoundEffect.Select);
        addActor(rateButton);

        rateButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                // Never show again
                GameScreen.settings.putBoolean("dontshowagain", true);
                // Flushing persists the flag at once. Once "dontshowagain" is true, the rate hint
                // branch near the end of setup is skipped on later launches.
                GameScreen.settings.flush();

                ScreenManager.getInstance().getGame().rateGame();
            }
        }));

        // Achievement Button
        achieveButton = new AnimatedButton(SharedAssets.atlas.get("btn_achieve"));
        achieveButton.setPosition(427, dt - 4 - achieveButton.getHeight());
        achieveButton.setMode(SoundManager.SoundEffect.Select);
        addActor(achieveButton);

        achieveButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                ScreenManager.getInstance().getGame().showAchievements();
            }
        }));


        // Leader Board Button
        leaderboardButton = new AnimatedButton(SharedAssets.atlas.get("btn_leaderboard"));
        // This button uses a 2-unit top margin instead of the 4 used by the other two.
        leaderboardButton.setPosition(520, dt - 2 - leaderboardButton.getHeight());
        leaderboardButton.setMode(SoundManager.SoundEffect.Select);
        addActor(leaderboardButton);

        leaderboardButton.press(Actions.run(new Runnable() {
            @Override
            public final void run() {
                ScreenManager.getInstance().getGame().showLeaderboards();
            }
        }));

        // Dialog
        if (GameScreen.settings.getInteger("launch_count", 0) == 4 && GameScreen.settings.contains("IsHelpLeaderBoard")) {
            // Show help texts
            GameScreen.settings.putBoolean("IsHelpLeaderBoard", false);
            // This branch needs launch_count to be exactly 4 and the key to exist. The key is then
            // written false and flushed before the overlay actors are built.
            GameScreen.settings.flush();

            // Show blur
            blurOverlay = new TextureActor(SharedAssets.atlas.get("blur"));
            blurOverlay.setPosition(0, 0);
            // The blur spans 640 by 1150, the same height the background is given, so it covers
            // the whole stage.
            blurOverlay.setSize(640, 1150);

            rateDialog = new Group();
            // The bubble's y is the achievement button's y plus 72 minus 185, which is that y
            // minus 113. This places the 188-tall bubble just beneath the button.
            rateDialog.setPosition(10, achieveButton.getY() + 72 - 185);

            TextureActor rateDialogBg = new TextureActor(SharedAssets.effectAtlas.get("help_dialog"));
            rateDialogBg.setSize(400, 188);
            rateDialog.addActor(rateDialogBg);

            TextureActor rateDialogText = new TextureActor(SharedAssets.atlas.get("txt_view_achievement"));
            rateDialogText.setPosition(26, 55);
            rateDialog.addActor(rateDialogText);

            leaderboardDialog = new Group();
            // At x 240, the 400-wide bubble ends at x 640, the right edge. Its y is 280 below the
            // leaderboard button.
            leaderboardDialog.setPosition(240, leaderboardButton.getY() - 280);

            TextureActor leaderboardDialogBg = new TextureActor(SharedAssets.effectAtlas.get("help_dialog"));
            leaderboardDialogBg.setSize(400, 188);
            leaderboardDialog.addActor(leaderboardDialogBg);

            TextureActor leaderboardDialogText = new TextureActor(SharedAssets.atlas.get("txt_view_leaderboard"));
            leaderboardDialogText.setPosition(22, 35);
            leaderboardDialog.addActor(leaderboardDialogText);

            // Nothing is shown yet. The flag tells the arcade slide-in callback to attach these
            // actors, and tells onTouchUp to remove them.
            leaderboardDialogOpen = true;
        } else if (GameScreen.settings.getInteger("launch_count", 0) == 6 && GameScreen.settings.contains("IsHelpRate")) {
            // getBoolean defaults to false, so the rate hint appears until the rate button has
            // been pressed once.
            if (!GameScreen.settings.getBoolean("dontshowagain")) {
                // Change flag
                GameScreen.settings.putBoolean("IsHelpRate", false);
                GameScreen.settings.flush();

                // Show blur
                blurOverlay = new TextureActor(SharedAssets.atlas.get("blur"));
                blurOverlay.setPosition(0, 0);
                blurOverlay.setSize(640, 1150);

                rateDialog = new Group();
                // 400 matches the first argument given to rateDialogBg.setSize. If rateButton.getWidth() were
                // 100, x would be rateButton.getX() - 150.
                rateDialog.setPosition(rateButton.getX() - (400 - rateButton.getWidth()) / 2, rateButton.getY() - 210);

                TextureActor rateDialogBg = new TextureActor(SharedAssets.effectAtlas.get("help_dialog"));
                rateDialogBg.setSize(400, 188);
                rateDialog.addActor(rateDialogBg);

                BitmapFont font = GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class);
                // Both labels share this scaled font, so the two lines of hint text are drawn at
                // the same size.
                font.setScale(0.53f);

                TextLabel rateText = new TextLabel("Rate this game to", font, TextLabel.TextAlignment.Center);
                // x 200 is half the 400-wide bubble background, so centre-aligned text sits
                // mid-bubble. The lines are stacked at y 120 and y 70.
                rateText.setPosition(200, 120);
                rateDialog.addActor(rateText);

                TextLabel subRateText = new TextLabel("achieve Nice Gamer gift!", font, TextLabel.TextAlignment.Center);
                subRateText.setPosition(200, 70);
                rateDialog.addActor(subRateText);

                rateDialogOpen = true;
            }
        }
    }

    /**
     * These are instance fields set to false at construction. Only the hint branches in setup set
     * them true, and only onTouchUp sets them false again.
     */
    private boolean leaderboardDialogOpen = false;
    private boolean rateDialogOpen = false;
    /**
     * The overlay is created only inside the hint branches, so it stays null whenever neither flag
     * is set.
     */
    private TextureActor blurOverlay;

    /**
     * Pressing back never closes the menu directly; it hands off to the game object's exit dialog.
     */
    @Override
    public final void back() {
        // Show exit dialog
        ScreenManager.getInstance().getGame().showExitDialog();
    }

    @Override
    protected final void onTouchUp() {
        // Each overlay actor fades out over 0.2 s and then detaches itself. The flag is cleared
        // immediately, so further touches during the fade start no second fade.
        if (leaderboardDialogOpen) {
            blurOverlay.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    // remove() detaches the actor from its parent, but the field still holds it.
                    blurOverlay.remove();
                }
            })));
            rateDialog.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    rateDialog.remove();
                }
            })));
            leaderboardDialog.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    leaderboardDialog.remove();
                }
            })));

            leaderboardDialogOpen = false;
        } else if (rateDialogOpen) {
            // The rate-only hint has just the blur and one bubble to fade out, so
            // leaderboardDialog is not touched here.
            blurOverlay.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    blurOverlay.remove();
                }
            })));
            rateDialog.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    rateDialog.remove();
                }
            })));

            rateDialogOpen = false;
        }
    }
}
