package com.synevex.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.Actions;
import com.synevex.effects2.SharedAssets;

/**
 * state starts at None and becomes Init on the first a(delta) where e() is true. It becomes Active
 * when the slide-in's action calls activate().
 */
public class BaseDialog extends Group {
    protected Group content;
    protected DialogState state;
    protected TextureActor background;

    public BaseDialog() {
        setupLayout();
    }

    protected void setupLayout() {
        state = DialogState.None;
        background = new TextureActor(SharedAssets.atlas.a("blur"));
        background.a(0, 0);
        background.c(640, 1150);
        b(background);

        content = new Group();
        content.a(0, 100);
        b(content);

        content.a(false);
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        // Leaving None here keeps animateIn from starting again on later frames.
        if (state == DialogState.None && e()) {
            state = DialogState.Init;
            animateIn();
        }
    }

    protected void animateIn() {
        Actions.slideInFromLeft(content, Actions
                .a(new Runnable() {
                    @Override
                    public void run() {
                        activate();
                    }
                }));
    }

    /**
     * Subclasses pass their closing step as the action handed to slideOutToRight.
     */
    protected void runContentAction(RunnableAction action) {
        Actions.slideOutToRight(content, action);
    }

    protected void activate() {
        state = DialogState.Active;
    }

    enum DialogState {
        None, Init, Active, IncreasePoint, Out;
    }

}
