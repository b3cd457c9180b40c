package com.synevex.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.synevex.actor.AnimatedButton;
import com.synevex.actor.TextLabel;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.GameListener;
import com.synevex.jewelsblast.GameScreen;

/**
 * Yes/no dialog that reports the choice through callback: Yes calls onOpen, No calls onClose.
 */
public final class ConfirmDialog extends BaseDialog {
    private BitmapFont font;
    private GameListener.TransitionListener callback;

    public ConfirmDialog(String message, float fontScale,
            final GameListener.TransitionListener callback) {
        // A null callback is accepted here but throws NullPointerException when either button's
        // action runs.
        this.callback = callback;

        TextureActor bg = new TextureActor(SharedAssets.atlas.findRegion("dialog_bg_confirm"));
        bg.setPosition(80, 214f);
        content.addActor(bg);

        AnimatedButton btn;
        btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_yes"));
        btn.setPosition(158, 287f);
        btn.setSize(89, 80);
        content.addActor(btn);
        btn.press(Actions.run(new Runnable() {
            @Override
            public void run() {
                runContentAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // remove() runs before the callback, so the callback acts after this dialog's
                        // own remove().
                        remove();
                        callback.onOpen();
                    }
                }));
            }
        }));

        btn = new AnimatedButton(SharedAssets.atlas.findRegion("btn_no"));
        btn.setPosition(379, 287f);
        btn.setSize(89, 80);
        content.addActor(btn);
        btn.press(Actions.run(new Runnable() {
            @Override
            public void run() {
                runContentAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        remove();
                        callback.onClose();
                    }
                }));
            }
        }));

        font = GameScreen.assets.get("fonts/score3.fnt", BitmapFont.class);
        // fontScale is applied while the label is built, which keeps it as its lineHeight; the
        // shared font then goes back to 1. ContinueDialog passes 0.8f.
        font.setScale(fontScale);
        TextLabel levelLabel = new TextLabel(message, font);
        font.setScale(1);
        // x is half of what 640 leaves after the label's getWidth(). y is 491 minus getHeight().
        levelLabel.setPosition((640 - levelLabel.getWidth()) / 2, 491
                - levelLabel.getHeight());
        content.addActor(levelLabel);

    }

}
