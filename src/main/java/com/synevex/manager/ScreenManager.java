/*
 * Lazily creates and caches one screen object per enum constant and hands it to the game held by
 * the singleton. setGame must be called before show, because show does nothing while no game is
 * set. Each constant's create builds its screen on first show, and later shows reuse the instance
 * cached under the constant's ordinal.
 */
package com.synevex.manager;

import com.badlogic.gdx.utils.IntMap;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.screen.ActionScreen;
import com.synevex.screen.ArcadeScreen;
import com.synevex.screen.BlankScreen;
import com.synevex.screen.EndlessScreen;
import com.synevex.screen.LoadingScreen;
import com.synevex.screen.MissionScreen;

public final class ScreenManager {

    public static enum Screen {

        LOADING {
            @Override
            public com.synevex.manager.Screen create() {
                return new LoadingScreen();
            }
        },
        MAIN {
            @Override
            public com.synevex.manager.Screen create() {
                return new MissionScreen();
            }
        },
        ACTION_GAME {
            @Override
            public com.synevex.manager.Screen create() {
                return new ActionScreen();
            }
        },
        ARCADE_GAME {
            @Override
            public com.synevex.manager.Screen create() {
                return new ArcadeScreen();
            }
        },
        ENDLESS_GAME {
            @Override
            public com.synevex.manager.Screen create() {
                return new EndlessScreen();
            }
        },
        QUIT {
            @Override
            public com.synevex.manager.Screen create() {
                return new BlankScreen();
            }
        };

        /**
         * Each constant overrides this to build a new screen. The return type is fully qualified
         * because the nested enum's own name, Screen, shadows the package-level type.
         */
        public abstract com.synevex.manager.Screen create();
    }
    private static ScreenManager instance;
    private GameScreen game;
    private IntMap<com.synevex.manager.Screen> screens;

    private ScreenManager() {
        screens = new IntMap<com.synevex.manager.Screen>();
    }

    public static ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public final void setGame(GameScreen g) {
        game = g;
    }

    public final void show(Screen screen) {
        if (game != null) {
            if (!screens.containsKey(screen.ordinal())) {
                screens.put(screen.ordinal(), screen.create());
            }

            game.setScreen(screens.get(screen.ordinal()));
        }
    }

    public final GameScreen getGame() {
        return game;
    }

    public final void dispose() {
        for (com.synevex.manager.Screen mscreen : screens.values()) {
            // nothing is done per screen
        }
        // With the cache and the singleton cleared, the next getInstance builds a fresh manager
        // with no game, so setGame must be called again before show works.
        screens.clear();
        instance = null;
    }
}
