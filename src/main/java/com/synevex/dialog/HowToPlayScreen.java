/*
 * Shows a two-page help screen over a home background. The constructor builds a rules page in
 * content and a power-ups page in a separate powerUps group, which is not attached yet. A touch
 * listener moves between the pages: while powerUps has no parent, a touch removes content and
 * slides powerUps in; once powerUps is attached, a touch slides it out and removes the whole
 * screen. Both pages use the shared font, which is scaled to .5f while the screen is open and set
 * back to 1 when it closes.
 */
package com.synevex.dialog;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.synevex.actor.ImageActor;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.Actions;
import com.synevex.effects2.SharedAssets;
import com.synevex.manager.ScreenManager;
import com.synevex.jewelsblast.GameScreen;

public final class HowToPlayScreen extends BaseDialog {

   /**
    * Holds the second page. It gets a parent only on the first touch, and the listener tests that
    * parent to tell which page is showing.
    */
   private Group powerUps;
   private BitmapFont font;


	
	public HowToPlayScreen() {

		// The background is added to the dialog itself, not to content. The content.remove() call on
		// the first touch therefore leaves it showing.
		TextureActor bg = new TextureActor(new TextureRegion(GameScreen.assets.get("backgrounds/home_bg.png", Texture.class)));
		bg.setPosition(0, 0);
		addActor(bg);
		// Runs after the background is added, so content is created and drawn above it, and before
		// any label is added to content.
		setupLayout();
		
		// The font comes from the shared asset loader and is changed here. font.setScale(1) in the
		// closing runnable must stay, or other screens keep the .5f value.
		font = GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class);
		font.setScale(.5f);
		
		TextLabel txtH = new TextLabel("HOW TO PLAY", font);
		// Positions are written as halved numbers. For example, 1520/2 gives 760, and the label's
		// getHeight() is subtracted from it.
		txtH.setPosition(60/2, 1520/2-txtH.getHeight());
		content.addActor(txtH);
		
		TextLabel txtH2 = new TextLabel("HOW TO PLAY", font);
		txtH2.setPosition(60/2, 1520/2-txtH2.getHeight());
		content.addActor(txtH2);
		
		TextLabel txt1 = new TextLabel("Touch on 3 or more same", font); 
		txt1.setPosition(60/2, 1410/2-txt1.getHeight());
		content.addActor(txt1);
		
		TextLabel txt2 = new TextLabel("jewels to collect them", font);
		txt2.setPosition(60/2, 1330/2-txt2.getHeight());
		content.addActor(txt2);
		
		TextLabel txt3 = new TextLabel("-Adventure: Break all locked", font);
		txt3.setPosition(60/2, 1190/2-txt3.getHeight());
		content.addActor(txt3);
		
		TextLabel txt4 = new TextLabel("jewels & move Star to bottom", font);
		txt4.setPosition(60/2, 1110/2-txt4.getHeight());
		content.addActor(txt4);
		
		TextLabel txt5 = new TextLabel("-Levels: collect jewels to get", font);
		txt5.setPosition(60/2, 970/2-txt5.getHeight());
		content.addActor(txt5);
		
		TextLabel txt6 = new TextLabel("target scores", font);
		txt6.setPosition(60/2, 890/2-txt6.getHeight());
		content.addActor(txt6);
		
		TextLabel txt7 = new TextLabel("-Time Attack: do your best to", font);
		txt7.setPosition(60/2, 750/2-txt7.getHeight());
		content.addActor(txt7);
		
		TextLabel txt8 = new TextLabel("get best score in 120 second", font);
		txt8.setPosition(60/2, 670/2-txt8.getHeight());
		content.addActor(txt8);
		
		TextLabel txt9 = new TextLabel("Get special jewels for power-ups", font);
		txt9.setPosition(60/2, 530/2-txt9.getHeight());
		content.addActor(txt9);
		
		
		powerUps = new Group();
		// Uses the same 100 offset as content in setupLayout, so both pages line up vertically.
		powerUps.setPosition(0, 200/2);
		
		
		TextLabel txtPowerUp = new TextLabel("POWER-UPS IN GAME", font);
		// Centred: 640/2 = 320, minus half of the label's getWidth().
		txtPowerUp.setPosition(640/2-txtPowerUp.getWidth()/2, 1560/2-txtPowerUp.getHeight());
		powerUps.addActor(txtPowerUp);
		
		TextLabel txtTntBomb = new TextLabel("TNT Bomb", font);
		ImageActor pTntBooster = new ImageActor(SharedAssets.atlas.findRegion("booster_boom"), 200/2, 200/2);
		pTntBooster.setPosition(14/2, 1510/2-pTntBooster.getHeight());
		Actions.shake(pTntBooster);
		powerUps.addActor(pTntBooster);
		txtTntBomb.setPosition(300/2, 1410/2-txtTntBomb.getHeight());
		powerUps.addActor(txtTntBomb);
		
		
		TextLabel txtThunderHLine = new TextLabel("Lighting Line", font);
		ImageActor pThunderHBooster = new ImageActor(SharedAssets.atlas.findRegion("booster_thunderh"), 200/2, 200/2);
		pThunderHBooster.setPosition(40/2, 1310/2-pThunderHBooster.getHeight());
		Actions.shake(pThunderHBooster);
		powerUps.addActor(pThunderHBooster);
		txtThunderHLine.setPosition(300/2, 1250/2-txtThunderHLine.getHeight());
		powerUps.addActor(txtThunderHLine);
		
		TextLabel txtThunderVLine = new TextLabel("Lighting Column", font);
		ImageActor pThunderVBooster = new ImageActor(SharedAssets.atlas.findRegion("booster_thunderv"), 200/2, 200/2);
		pThunderVBooster.setPosition(40/2, 1100/2-pThunderVBooster.getHeight());
		Actions.shake(pThunderVBooster);
		powerUps.addActor(pThunderVBooster);
		txtThunderVLine.setPosition(300/2, 1040/2-txtThunderVLine.getHeight());
		powerUps.addActor(txtThunderVLine);
		
		TextureActor pClock = new TextureActor(SharedAssets.atlas.findRegion("booster_clock"));
		pClock.setPosition(70/2, 940/2-pThunderVBooster.getHeight());
		pClock.setSize(160/2, 160/2);
		// 40, 40 is the centre of the 80 by 80 size set just above, so the spin turns the clock
		// about its middle rather than its corner.
		pClock.setOrigin(80/2, 80/2);
		pClock.addAction(Actions.rotateSpin(18));
		powerUps.addActor(pClock);
		
		TextureActor pClock2 = new TextureActor(SharedAssets.atlas.findRegion("booster_clock"));
		pClock2.setPosition(70/2, 940/2-pThunderVBooster.getHeight());
		pClock2.setSize(160/2, 160/2);
		powerUps.addActor(pClock2);
		
		TextLabel txtTimeUp = new TextLabel("5 seconds extra", font);
		txtTimeUp.setPosition(300/2, 850/2-txtTimeUp.getHeight());
		powerUps.addActor(txtTimeUp);
		
		ImageActor pColorBurstBooster = new ImageActor(SharedAssets.spriteAtlas.findRegion("booster_special"), 200/2, 200/2);
		pColorBurstBooster.setPosition(50/2, 710/2-pColorBurstBooster.getHeight());
		Actions.shake(pColorBurstBooster);
		powerUps.addActor(pColorBurstBooster);
		TextLabel txtColorBurst = new TextLabel("Collect all jewels", font);
		txtColorBurst.setPosition(300/2, 650/2-txtColorBurst.getHeight());
		powerUps.addActor(txtColorBurst);
		TextLabel txtColorBurst2 = new TextLabel("with same style", font);
		txtColorBurst2.setPosition(300/2, 590/2-txtColorBurst2.getHeight());
		powerUps.addActor(txtColorBurst2);

		
		ImageActor pDoubleScore = new ImageActor(SharedAssets.atlas.findRegion("booster_power"), 200/2, 200/2);
		pDoubleScore.setPosition(40/2, 470/2-pDoubleScore.getHeight());
		Actions.shake(pDoubleScore);
		powerUps.addActor(pDoubleScore);
		TextLabel txtPowerScore = new TextLabel("In 8 seconds you get", font);
		txtPowerScore.setPosition(300/2, 430/2-txtPowerScore.getHeight());
		powerUps.addActor(txtPowerScore);
		
		TextLabel txtPowerScore2 = new TextLabel("double score!", font);
		txtPowerScore2.setPosition(300/2, 370/2-txtPowerScore2.getHeight());
		powerUps.addActor(txtPowerScore2);

		// Touches are enabled on the dialog itself, so the listener below gets a tap anywhere on
		// the screen, not only on a label.
		setTouchable(Touchable.enabled);
		// First touch swaps the rules page for the power-ups page, the next one closes the screen
		addListener(new InputListener() {
			
			@Override
			public boolean touchDown(float x, float y, int pointer, int button) {
				// hasParent() stays false until addActor(powerUps) below, so this branch runs for
				// the first touch and the else branch for each later one.
				if (!powerUps.hasParent()) {
					// The removal is the action passed to runContentAction, so content leaves only
					// when that action runs, not at once.
					HowToPlayScreen.this.runContentAction(com.synevex.effects2.Actions.run(new Runnable() {
						public void run() {
							content.remove();
						}
					}));
					
					Actions.slideInFromLeft(powerUps, com.synevex.effects2.Actions.run(new Runnable() {
						public void run() {
						}
					}));
					// The group is added to the dialog, not to content, so it stays after
					// content.remove() and makes hasParent() true for the next touch.
					HowToPlayScreen.this.addActor(powerUps);
				} else {
					Actions.slideOutToRight(powerUps, com.synevex.effects2.Actions.run(new Runnable() {
						public void run() {
							// The dialog is removed and the font restored in the slide-out's final
							// action, once powerUps has left the screen.
							HowToPlayScreen.this.remove();
							font.setScale(1);
						}
					}));
				}
				// Returning true marks the touch as handled in scene2d, so this listener also
				// receives the rest of that touch's events.
				return true;
			}
		});
		// Called at the end of construction, once both pages and the listener are set up.
		ScreenManager.getInstance().getGame().showInterstitial(4);
	}

	@Override
	protected void setupLayout() {
		
		state = DialogState.None;
		content = new Group();
		content.setPosition(0, 200/2);
		addActor(content);
		content.setVisible(false);

	}

}
