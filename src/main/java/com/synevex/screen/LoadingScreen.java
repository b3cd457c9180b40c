/*
 * Shows a splash while it queues the game's atlases, textures, fonts and sounds, then polls
 * loading every frame. When the queue completes, it stores the atlases in SharedAssets, prepares
 * the sounds and switches to the main screen, and the loaded flag keeps that hand-off to a single
 * run. It draws on its own loadingStage and never sets the inherited stage field.
 */
package com.synevex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.synevex.effects2.SharedAssets;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.manager.ScreenManager;
import com.synevex.manager.ScreenManager.Screen;
import com.synevex.manager.SoundManager;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public final class LoadingScreen extends BaseScreen {
	private Stage loadingStage = new Stage(new ExtendViewport());
	private boolean loaded = false;

	@Override
	public final void show() {
		// The logo atlas is loaded directly so the splash can be shown before any queued asset
		// arrives.
		TextureAtlas atlasLogo = new TextureAtlas(Gdx.files.internal("logo.pak"));
		Image splash = new Image(atlasLogo.findRegion("splash"));
		// Centres the splash across 640 units and vertically with 53 extra units counted in. With
		// a splash height of 300 and a stage getHeight() of 960, y is (960 - 353) / 2 = 303.5.
		splash.setPosition((640 - splash.getWidth()) / 2, (loadingStage.getHeight() - (splash.getHeight() + 53)) / 2); 
		loadingStage.addActor(splash);
		
		// One default parameter object is shared by all four atlas loads.
		TextureAtlasLoader.TextureAtlasParameter paramAtlas = new TextureAtlasLoader.TextureAtlasParameter();
		GameScreen.assets.load("icon.pak", TextureAtlas.class, paramAtlas);
		GameScreen.assets.load("all.pak", TextureAtlas.class, paramAtlas);
		GameScreen.assets.load("sprite.pak", TextureAtlas.class, paramAtlas);
		GameScreen.assets.load("pig.pak", TextureAtlas.class, paramAtlas);
		
		SoundManager.getInstance().loadSounds();
		
		TextureLoader.TextureParameter paramTexture = new TextureLoader.TextureParameter();
		// Linear filtering smooths textures and fonts when the viewport scales them.
		paramTexture.minFilter = Texture.TextureFilter.Linear;
		paramTexture.magFilter = Texture.TextureFilter.Linear;

		GameScreen.assets.load("backgrounds/home_bg.png", Texture.class, paramTexture);
		GameScreen.assets.load("backgrounds/play_bg.png", Texture.class, paramTexture);
		GameScreen.assets.load("backgrounds/bg_mission.png", Texture.class, paramTexture);
		
		BitmapFontLoader.BitmapFontParameter paramFont = new BitmapFontLoader.BitmapFontParameter();
		paramFont.minFilter = Texture.TextureFilter.Linear;
		paramFont.magFilter = Texture.TextureFilter.Linear;
		
		GameScreen.assets.load("fonts/score3.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/fntPlayScore.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/fntPlayTarget.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/fntPlayMax.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/win_score.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/level.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/Type1.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/Type2.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/Type3.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/Type4.fnt", BitmapFont.class, paramFont);
		GameScreen.assets.load("fonts/Type5.fnt", BitmapFont.class, paramFont);
	}

	/**
	 * Left empty because the inherited hide works on the stage field, which this class never sets.
	 */
	@Override
	public final void hide() {
	}
	
	@Override
	public final void resize(int w, int h) {
		// Resizes loadingStage instead, for the same reason.
		loadingStage.getViewport().update(w, h);
	}

	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The step is capped at 1/30 s, so a slow 0.5 s frame during loading advances the splash
		// by only about 0.033 s.
		loadingStage.act(Math.min(Gdx.graphics.getDeltaTime(), 1.0f / 30.0f));
		loadingStage.draw();
		
		// once every queued asset is loaded, hand them out and go to the main screen
		if(GameScreen.assets.update() && !loaded) {
			// update() keeps returning true once finished, so this flag stops the hand-off and the
			// screen switch from repeating each frame.
			loaded = true;
			
			// The stages read regions such as jelly_icon from these fields, so keep this mapping
			// in step with them.
			SharedAssets.atlas = GameScreen.assets.get("all.pak", TextureAtlas.class);
			SharedAssets.iconAtlas = GameScreen.assets.get("icon.pak", TextureAtlas.class);
			SharedAssets.spriteAtlas = GameScreen.assets.get("sprite.pak", TextureAtlas.class);
			SharedAssets.effectAtlas = GameScreen.assets.get("pig.pak", TextureAtlas.class);

			// Sounds are prepared only after the whole queue has finished.
			SoundManager.getInstance().prepare();
			ScreenManager.getInstance().show(Screen.MAIN);
		}
	}
}
