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

/**
 * Shows the rules page first and the power-up page next. Both pages use one shared font, so the
 * constructor sets it to .5f and the close path passes 1 back.
 */
public final class HowToPlayScreen extends BaseDialog {

   private Group powerUps;
   private BitmapFont font;


	
	public HowToPlayScreen() {

		// The background is added to the dialog itself, not to content. The content.a() call on
		// the first touch therefore leaves it showing.
		TextureActor bg = new TextureActor(new TextureRegion(GameScreen.audio.a("backgrounds/home_bg.png", Texture.class)));
		bg.a(0, 0);
		b(bg);
		// Must run before any label is added, because content is created there.
		setupLayout();
		
		// The font comes from the shared asset loader and is changed here. font.a(1) in the
		// closing runnable must stay, or other screens keep the .5f value.
		font = GameScreen.audio.a("fonts/score3.fnt", BitmapFont.class);
		font.a(.5f);
		
		TextLabel txtH = new TextLabel("HOW TO PLAY", font);
		// Positions are written as halved numbers. For example, 1520/2 gives 760, and the label's
		// l() is subtracted from it.
		txtH.a(60/2, 1520/2-txtH.l());
		content.b(txtH);
		
		TextLabel txtH2 = new TextLabel("HOW TO PLAY", font);
		txtH2.a(60/2, 1520/2-txtH2.l());
		content.b(txtH2);
		
		TextLabel txt1 = new TextLabel("Touch on 3 or more same", font); 
		txt1.a(60/2, 1410/2-txt1.l());
		content.b(txt1);
		
		TextLabel txt2 = new TextLabel("jewels to collect them", font);
		txt2.a(60/2, 1330/2-txt2.l());
		content.b(txt2);
		
		TextLabel txt3 = new TextLabel("-Adventure: Break all locked", font);
		txt3.a(60/2, 1190/2-txt3.l());
		content.b(txt3);
		
		TextLabel txt4 = new TextLabel("jewels & move Star to bottom", font);
		txt4.a(60/2, 1110/2-txt4.l());
		content.b(txt4);
		
		TextLabel txt5 = new TextLabel("-Levels: collect jewels to get", font);
		txt5.a(60/2, 970/2-txt5.l());
		content.b(txt5);
		
		TextLabel txt6 = new TextLabel("target scores", font);
		txt6.a(60/2, 890/2-txt6.l());
		content.b(txt6);
		
		TextLabel txt7 = new TextLabel("-Time Attack: do your best to", font);
		txt7.a(60/2, 750/2-txt7.l());
		content.b(txt7);
		
		TextLabel txt8 = new TextLabel("get best score in 120 second", font);
		txt8.a(60/2, 670/2-txt8.l());
		content.b(txt8);
		
		TextLabel txt9 = new TextLabel("Get special jewels for power-ups", font);
		txt9.a(60/2, 530/2-txt9.l());
		content.b(txt9);
		
		
		// Starts off the dialog. It is added only on the first touch, after the rules content is
		// handed to runContentAction.
		powerUps = new Group();
		// Uses the same values as content in setupLayout (0, 200/2 = 100), so both pages share one
		// origin.
		powerUps.a(0, 200/2);
		
		
		TextLabel txtPowerUp = new TextLabel("POWER-UPS IN GAME", font);
		// Centred: 640/2 = 320, minus half of the label's k().
		txtPowerUp.a(640/2-txtPowerUp.k()/2, 1560/2-txtPowerUp.l());
		powerUps.b(txtPowerUp);
		
		TextLabel txtTntBomb = new TextLabel("TNT Bomb", font);
		ImageActor pTntBooster = new ImageActor(SharedAssets.atlas.a("booster_boom"), 200/2, 200/2);
		pTntBooster.a(14/2, 1510/2-pTntBooster.l());
		Actions.shake(pTntBooster);
		powerUps.b(pTntBooster);
		txtTntBomb.a(300/2, 1410/2-txtTntBomb.l());
		powerUps.b(txtTntBomb);
		
		
		TextLabel txtThunderHLine = new TextLabel("Lighting Line", font);
		ImageActor pThunderHBooster = new ImageActor(SharedAssets.atlas.a("booster_thunderh"), 200/2, 200/2);
		pThunderHBooster.a(40/2, 1310/2-pThunderHBooster.l());
		Actions.shake(pThunderHBooster);
		powerUps.b(pThunderHBooster);
		txtThunderHLine.a(300/2, 1250/2-txtThunderHLine.l());
		powerUps.b(txtThunderHLine);
		
		TextLabel txtThunderVLine = new TextLabel("Lighting Column", font);
		ImageActor pThunderVBooster = new ImageActor(SharedAssets.atlas.a("booster_thunderv"), 200/2, 200/2);
		pThunderVBooster.a(40/2, 1100/2-pThunderVBooster.l());
		Actions.shake(pThunderVBooster);
		powerUps.b(pThunderVBooster);
		txtThunderVLine.a(300/2, 1040/2-txtThunderVLine.l());
		powerUps.b(txtThunderVLine);
		
		TextureActor pClock = new TextureActor(SharedAssets.atlas.a("booster_clock"));
		pClock.a(70/2, 940/2-pThunderVBooster.l());
		pClock.c(160/2, 160/2);
		pClock.e(80/2, 80/2);
		// Only pClock is given the spin action.
		pClock.a(Actions.rotateSpin(18));
		powerUps.b(pClock);
		
		TextureActor pClock2 = new TextureActor(SharedAssets.atlas.a("booster_clock"));
		pClock2.a(70/2, 940/2-pThunderVBooster.l());
		pClock2.c(160/2, 160/2);
		powerUps.b(pClock2);
		
		TextLabel txtTimeUp = new TextLabel("5 seconds extra", font);
		txtTimeUp.a(300/2, 850/2-txtTimeUp.l());
		powerUps.b(txtTimeUp);
		
		ImageActor pColorBurstBooster = new ImageActor(SharedAssets.uiAtlas.a("booster_special"), 200/2, 200/2);
		pColorBurstBooster.a(50/2, 710/2-pColorBurstBooster.l());
		Actions.shake(pColorBurstBooster);
		powerUps.b(pColorBurstBooster);
		TextLabel txtColorBurst = new TextLabel("Collect all jewels", font);
		txtColorBurst.a(300/2, 650/2-txtColorBurst.l());
		powerUps.b(txtColorBurst);
		TextLabel txtColorBurst2 = new TextLabel("with same style", font);
		txtColorBurst2.a(300/2, 590/2-txtColorBurst2.l());
		powerUps.b(txtColorBurst2);

		
		ImageActor pDoubleScore = new ImageActor(SharedAssets.atlas.a("booster_power"), 200/2, 200/2);
		pDoubleScore.a(40/2, 470/2-pDoubleScore.l());
		Actions.shake(pDoubleScore);
		powerUps.b(pDoubleScore);
		TextLabel txtPowerScore = new TextLabel("In 8 seconds you get", font);
		txtPowerScore.a(300/2, 430/2-txtPowerScore.l());
		powerUps.b(txtPowerScore);
		
		TextLabel txtPowerScore2 = new TextLabel("double score!", font);
		txtPowerScore2.a(300/2, 370/2-txtPowerScore2.l());
		powerUps.b(txtPowerScore2);

		a(Touchable.enabled);
		// First touch swaps the rules page for the power-ups page, the next one closes the screen
		a(new InputListener() {
			
			@Override
			public boolean a(float x, float y, int pointer, int button) {
				if (!powerUps.e()) {
					HowToPlayScreen.this.runContentAction(com.synevex.effects2.Actions.run(new Runnable() {
						public void run() {
							content.a();
						}
					}));
					
					// The slide-in starts in the same touch as the content exit, so both
					// animations overlap.
					Actions.slideInFromLeft(powerUps, com.synevex.effects2.Actions.run(new Runnable() {
						public void run() {
						}
					}));
					HowToPlayScreen.this.b(powerUps);
				} else {
					// The screen is removed and the font is given 1 only after the slide-out
					// action finishes.
					Actions.slideOutToRight(powerUps, com.synevex.effects2.Actions.run(new Runnable() {
						public void run() {
							HowToPlayScreen.this.a();
							font.a(1);
						}
					}));
				}
				// Returns true on every touch, in both branches.
				return true;
			}
		});
		ScreenManager.getInstance().getGame().showInterstitial(4);
	}

	@Override
	protected void setupLayout() {
		
		state = DialogState.None;
		content = new Group();
		content.a(0, 200/2);
		b(content);
		content.a(false);

	}

}
