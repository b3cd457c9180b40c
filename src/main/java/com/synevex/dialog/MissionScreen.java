/*
 * Shows the mission for the current level before play, chosen by the game mode in the PlayScreen's
 * LevelConfig. animateIn drops content from high above to its resting place, plays the mission
 * sound and calls activate. act then counts the time while state is Active, and once duration is
 * reached it slides content down off screen. The final action removes the dialog, calls
 * game.release() and sets the shared font back to scale 1.
 */
package com.synevex.dialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.synevex.effects2.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.SoundManager;
import com.synevex.game.LevelConfig;
import com.synevex.game.LevelConfig.GameMode;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.play.PlayScreen;

public final class MissionScreen extends BaseDialog {

	private float elapsed = 0;
	/**
	 * Display time in seconds, counted while active. Endless keeps 1.6, Action sets 2.3 and Arcade
	 * sets 2.2.
	 */
	private float duration = 1.6f;
	private PlayScreen game;
	private BitmapFont font;
	
	public MissionScreen(PlayScreen game) {
		
		this.game = game;
		
		TextureActor miss = new TextureActor(new TextureRegion(GameScreen.assets.get("backgrounds/bg_mission.png", Texture.class)));
		miss.setPosition(100/2, 600/2);
	    content.addActor(miss);
		
	    font = GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class);
	    // The font is shared through the asset loader. The value set here is replaced by font.setScale(1)
	    // when the dialog closes.
	    font.setScale(0.5f);
	    LevelConfig info = game.getLevel();
	    int level = info.level;
	    
	    // Each branch picks its own lines and x position. A mode that matches none of the three
	    // shows only the background.
	    if (info.mode == GameMode.Action) {
	    	duration = 2.3f;
	    	font.setScale(0.6f);
	    	TextLabel label1 = new TextLabel("Do your best to", font);
	    	label1.setPosition(340/2, 1060/2-label1.getHeight());
	    	content.addActor(label1);
	    	
	    	TextLabel label2 = new TextLabel("get best score", font);
	    	label2.setPosition(340/2, 960/2-label2.getHeight());
	    	content.addActor(label2);
	    	
	    	TextLabel label3 = new TextLabel("in 120 second", font);
	    	label3.setPosition(340/2, 860/2-label3.getHeight());
	    	content.addActor(label3);
	    	
	    } else if (info.mode == GameMode.Endless) {
	    	TextLabel label1 = new TextLabel("LEVEL " + level, font);
	    	label1.setPosition(330/2, 1060/2-label1.getHeight());
	    	content.addActor(label1);
	    	
	    	// Set after label1 is built, so the level line is made at scale 0.5 and the target
	    	// line at 0.6. The Arcade branch follows the same order.
	    	font.setScale(0.6f);
	    	TextLabel label2 = new TextLabel("Get " + info.targetScore + " score", font);
	    	label2.setPosition(330/2, 960/2-label2.getHeight());
	    	content.addActor(label2);
	    	
	    } else if (info.mode == GameMode.Arcade) {
	    	duration = 2.2f;
	    	TextLabel label1 = new TextLabel("LEVEL " + level, font);
	    	label1.setPosition(360/2, 1060/2-label1.getHeight());
	    	content.addActor(label1);
	    	
	    	font.setScale(0.6f);
	    	TextLabel label2 = new TextLabel("Break " + info.obstacleCount, font);
	    	label2.setPosition(360/2, 960/2-label2.getHeight());
	    	content.addActor(label2);
	    	
	    	
	    	TextureActor jelly = new TextureActor(SharedAssets.iconAtlas.findRegion("jelly_icon"));
	    	float w = label2.getX();
	    	// Places the icon after label2: its getX() plus its getWidth() plus 20/2 = 10, at y 880/2 = 440.
	    	jelly.setPosition(w+label2.getWidth()+20/2, 880/2 );
	    	jelly.setSize(100/2, 100/2);
	    	content.addActor(jelly);
	    	
	    	TextLabel label3 = new TextLabel("& Collect " + info.totalCookieStars, font);
	    	label3.setPosition(360/2, 860/2-label3.getHeight());
	    	content.addActor(label3);
	    	
	    	TextureActor cstar = new TextureActor(SharedAssets.iconAtlas.findRegion("CookieStar"));
	    	// Same placement rule as jelly: x is label3's getX() plus getWidth() plus 6, and y is
	    	// 385.
	    	w = label3.getWidth();
	    	cstar.setPosition(w+label3.getX()+12/2, 770/2 );
	    	cstar.setSize(100/2, 100/2);
	    	content.addActor(cstar);
	    }
	}

	@Override
	protected void animateIn() {
		RunnableAction action = Actions.run(new Runnable() {

		    @Override
		    public void run() {
				SoundManager.getInstance().playEffect(SoundManager.SoundEffect.EffMission);
				activate();
		    }
		});
		
		// Reads the resting position first, because content is moved to y 1150 next and then
		// animated back to tx, ty.
		float ty = content.getY();
		float tx = content.getX();

		content.setPosition(tx, 2300/2);
		content.setVisible(true);

		content.addAction(
			Actions.sequence(
			    Actions.alpha(0, 0),
			    Actions.parallel(
				Actions.alpha(1f, 0.2f),
				Actions.moveTo(tx, ty, 0.4f, Interpolation.bounceIn)
			    ),
			    action
			)
		);
	}

	@Override
	protected void runContentAction(RunnableAction action) {
		
		float px = content.getX();
		
		content.addAction(Actions.sequence(
							Actions.parallel(
								Actions.alpha(0, 0.4f),
								Actions.moveTo(px, -2300/2, 0.4f, Interpolation.bounceOut)
							),
							action
			          ));
		
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (state == DialogState.Active) {
			elapsed += delta;
			if (elapsed >= duration) {
				// Setting Out before queuing the slide-out stops this branch from firing again on
				// the next frame, which would add another exit and another release. For example,
				// Arcade closes once elapsed reaches 2.2, about 132 frames at 60 fps.
				state = DialogState.Out;
				runContentAction(Actions.run(new Runnable() {
					
					@Override
					public void run() {
						remove();
						game.release();
						font.setScale(1);
					}
				}));
			}
		}
		
	}
}
