/*
 * Base full-screen dialog: a blurred background plus a content group that slides in from the left
 * once the dialog has a parent. Before a subclass leaves, its content slides out to the right and
 * then runs the subclass's action. Subclasses add their widgets to content.
 */
package com.synevex.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.synevex.actor.TextureActor;
import com.synevex.effects2.Actions;
import com.synevex.effects2.SharedAssets;

/**
 * state starts at None and becomes Init on the first act(delta) where hasParent() is true. It becomes Active
 * when the slide-in's action calls activate().
 */
public class BaseDialog extends Group {
    protected Group content;
    protected DialogState state;
    protected TextureActor background;

    /**
     * Subclass constructor bodies run after this, so content already exists when they add their
     * widgets to it.
     */
    public BaseDialog() {
        setupLayout();
    }

    protected void setupLayout() {
        state = DialogState.None;
        background = new TextureActor(SharedAssets.atlas.findRegion("blur"));
        background.setPosition(0, 0);
        background.setSize(640, 1150);
        addActor(background);

        content = new Group();
        content.setPosition(0, 100);
        addActor(content);

        content.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Checking for None means the slide-in starts only once. Without it, every frame with a
        // parent would call animateIn() again.
        if (state == DialogState.None && hasParent()) {
            state = DialogState.Init;
            animateIn();
        }
    }

    protected void animateIn() {
        Actions.slideInFromLeft(content, Actions
                .run(new Runnable() {
                    @Override
                    public void run() {
                        activate();
                    }
                }));
    }

    /**
     * Subclass buttons pass their remove() and follow-up steps here, so those steps run with the
     * slide-out rather than at once.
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
