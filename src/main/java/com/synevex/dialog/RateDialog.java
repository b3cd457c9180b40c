/*
 * Asks the player to rate the game, with yes and no buttons over a confirm background. Each button
 * slides the content out through runContentAction, then removes the dialog, writes a setting and
 * flushes it, calls the optional callback and sets the shared font back to scale 1. Yes sets
 * "dontshowagain" and then calls rateGame; no stores the current time under "date_firstlaunch".
 */
package com.synevex.dialog;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.synevex.effects2.Actions;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.GameListener;
import com.synevex.jewelsblast.GameScreen;
import com.synevex.manager.ScreenManager;

public final class RateDialog extends BaseDialog {

	/**
	 * Assigned after the buttons are set up. The close runnables read it only when a button is
	 * pressed, and by then the constructor has set it.
	 */
	private BitmapFont font;
	public RateDialog(final GameListener.Callback callback) {
		
		TextureActor bg = new TextureActor(SharedAssets.atlas.findRegion("dialog_bg_confirm"));
		bg.setPosition(160/2, 468/2);
		content.addActor(bg);
		
		AnimatedButton yesBtn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_yes"));
		yesBtn.setPosition(322/2, 520/2);
		yesBtn.setSize(178/2, 160/2);
		content.addActor(yesBtn);
		
		yesBtn.press(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				RateDialog.this.runContentAction(Actions.run(new Runnable() {
					
					@Override
					public void run() {
						RateDialog.this.remove();
						GameScreen.settings.putBoolean("dontshowagain", true);
						GameScreen.settings.flush();
						// The callback may be null. Here it runs before the font reset and the
						// rate request; in the no branch it runs after the font reset.
						if (callback != null)
							callback.run();
						font.setScale(1);
						ScreenManager.getInstance().getGame().rateGame();
					}
				}));
			}
		}));
	
		
		
		AnimatedButton noBtn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_no"));
		noBtn.setPosition(758/2, 520/2);
		noBtn.setSize(178/2, 160/2);
		content.addActor(noBtn);
		
		noBtn.press(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				RateDialog.this.runContentAction(Actions.run(new Runnable() {
					
					@Override
					public void run() {
						RateDialog.this.remove();
						// Stores the current time, in milliseconds since the epoch, in place of
						// the old value.
						GameScreen.settings.putLong("date_firstlaunch", System.currentTimeMillis());
						GameScreen.settings.flush();
						font.setScale(1);
						
						if (callback != null)
							callback.run();
					}
				}));
			}
		}));
		
		font = GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class);
		font.setScale(0.5f);
		
		TextLabel label = new TextLabel("Like this game?", font);
		// Centred: 320 minus half the label's getWidth(). The same formula is used for each line, which
		// steps down by 40.
		label.setPosition(640/2-label.getWidth()/2, 1050/2-label.getHeight());
		content.addActor(label);
		
		label = new TextLabel("Please rate 5 star", font);
		label.setPosition(640/2-label.getWidth()/2, 970/2-label.getHeight());
		content.addActor(label);
		
		label = new TextLabel("& get Friendly Player", font);
		label.setPosition(640/2-label.getWidth()/2, 890/2-label.getHeight());
		content.addActor(label);
		
		label = new TextLabel("achievement.", font);
		label.setPosition(640/2-label.getWidth()/2, 810/2-label.getHeight());
		content.addActor(label);
	}

}
