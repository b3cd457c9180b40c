package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.synevex.effect.AnimatedActor;
import com.synevex.effects2.Actions;
import com.synevex.effects2.SharedAssets;
import com.synevex.game.Cell;
import com.synevex.game.GameListener;
import com.synevex.manager.SoundManager;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.action;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

/**
 * Tile actor built from a tile image, optional chain and ice images and a booster effect. The
 * centre is kept in centerX/centerY so sizeChanged() can place the actor around it.
 */
public final class BoosterActor extends Group {
    private TextureActor tileImage;
    private TextureActor chainImage;
    private TextureActor iceImage;
    /**
     * 72 is the tile span used all through this class. The constructor and positionChanged() overwrite these
     * defaults.
     */
    private float centerX = 72, centerY = 72;
    private boolean anchorTop = true;

    public BoosterActor(final Cell tile) {
        initTile(tile);

        // Chain and ice images are created only for positive counts. A count of zero leaves those
        // fields null.
        if (tile.comboCount > 0) {
            updateChain(tile);
        }
        if (tile.stepCount > 0) {
            updateIce(tile);
        }

        // 72 / 2 is integer arithmetic, so 36 is added to getX() and getY().
        centerX = getX() + 72 / 2;
        centerY = getY() + 72 / 2;

        AnimatedActor effect;
        switch (tile.booster) {
        case ThunderH:
            effect = new AnimatedActor(
                    SharedAssets.atlas.createSprites("booster_thunderh"), 0.2f);
            effect.setSize(72, 72);
            addActor(effect);
            effect.setZIndex(2);
            break;
        case ThunderV:
            effect = new AnimatedActor(
                    SharedAssets.atlas.createSprites("booster_thunderv"), 0.2f);
            effect.setSize(72, 72);
            addActor(effect);
            effect.setZIndex(2);
            break;
        case Time:
            effect = new AnimatedActor(SharedAssets.atlas.createSprites("booster_clock"),
                    0.4f);
            effect.setSize(72, 72);
            addActor(effect);
            effect.setZIndex(2);
            break;
        case Power:
            effect = new AnimatedActor(SharedAssets.atlas.createSprites("booster_power"),
                    0.2f);
            effect.setSize(72, 72);
            addActor(effect);
            effect.setZIndex(2);
            break;
        case Boom:
            // intValue truncates toward zero, so size is 86.
            int size = Double.valueOf(86.39999999999999).intValue();
            effect = new AnimatedActor(SharedAssets.atlas.createSprites("booster_boom"),
                    0.4f);
            effect.setSize(size, size);
            // Each offset is half the gap between 72 and effect's getWidth() or getHeight(). It goes negative
            // whenever those exceed 72.
            effect.setPosition((72 - effect.getWidth()) / 2,
                    (72 - effect.getHeight()) / 2);
            addActor(effect);
            effect.setZIndex(2);
            break;
        case Special:
            effect = new AnimatedActor(
                    SharedAssets.spriteAtlas.createSprites("booster_special"), 0.2f);
            // Special takes its region from spriteAtlas, unlike the other boosters. It scales its own
            // getWidth() and getHeight() by the same factor on both axes.
            effect.setSize(effect.getWidth() * 0.51428574f,
                    effect.getHeight() * 0.51428574f);
            switch (tile.getType()) {
            case Type1:
                effect.setPosition(21.6f, 23.657145f);
                break;
            case Type2:
                effect.setPosition(20.57143f, 20.57143f);
                break;
            case Type3:
                effect.setPosition(21.085716f, 25.714287f);
                break;
            case Type4:
                effect.setPosition(20.057144f, 25.2f);
                break;
            case Type5:
                effect.setPosition(20.57143f, 21.6f);
                break;
            // Cell types outside Type1 to Type5 get no offset call.
            default:
                break;
            }
            addActor(effect);
            effect.setZIndex(5);
            break;
        case None:
            break;
        default:
            break;
        }

        super.setSize(72, 72);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
    }

    /**
     * Dropping the reference makes the next updateChain build a new TextureActor rather than reuse
     * this one.
     */
    public void clearChain() {
        if (chainImage != null) {
            chainImage.remove();
            chainImage = null;
        }
    }

    public void initTile(final Cell tile) {
        if (tile.isType(Cell.TileType.icon_special)) {
            AnimatedActor spin = new AnimatedActor(
                    SharedAssets.spriteAtlas.createSprites("booster_power"), 0.3f);
            spin.addAction(Actions.rotateSpin(1f));
            spin.setPosition((72 - spin.getWidth()) / 2,
                    (72 - spin.getHeight()) / 2);
            addActor(spin);
            spin.setZIndex(0);

        }
        // Only the first call creates tileImage. Later calls swap its region to tile.describe()
        // and call setSize(72, 72) on it.
        if (tileImage == null) {
            tileImage = new TextureActor(SharedAssets.iconAtlas.findRegion(tile
                    .describe()));
            if (tile.isType(Cell.TileType.CookieStar)
                    || tile.isType(Cell.TileType.Gift)) {
                SoundManager.getInstance().playEffect(
                        SoundManager.SoundEffect.CookieManAppear);
                tileImage.getColor().a = 0f;
                final AnimationActor cookieMan = new AnimationActor(
                        "effects/starCookieMan.p", SharedAssets.atlas);
                cookieMan.setPosition(36, 36);
                addActor(cookieMan);
                cookieMan.setZIndex(0);

                AnimatedActor segment = new AnimatedActor(
                        SharedAssets.spriteAtlas.createSprites("special"), 0.09f,
                        (byte) 0);
                segment.setPosition((72 - segment.getWidth()) / 2,
                        (72 - segment.getHeight()) / 2);
                addActor(segment);

                // tileImage receives fadeAction only from this callback, after the alpha of 0f set above.
                // cookieMan is reset at the same point.
                segment.setFinishListener(new GameListener.Callback() {
                    @Override
                    public void run() {
                        AlphaAction fade = alpha(1f, 0.2f);
                        SequenceAction fadeAction = action(SequenceAction.class);
                        fadeAction.addAction(fade);
                        tileImage.addAction(fadeAction);
                        cookieMan.reset();
                    }
                });

                segment.setZIndex(1);
            }

            addActor(tileImage);
            tileImage.setZIndex(1);
        } else {
            tileImage.setRegion(SharedAssets.iconAtlas.findRegion(tile
                    .describe()));
            tileImage.setSize(72, 72);
        }

        if (tile.level > 1 || tile.isType(Cell.TileType.icon_special)) {
            AnimationActor bg = new AnimationActor("effects/special_bg.p",
                    SharedAssets.atlas);
            addActor(bg);
            bg.animation.start();
        }
    }

    public void updateIce(final Cell tile) {
        // The region name is "ice" plus stepCount, e.g. "ice2". When iconAtlas gives null, any
        // existing ice image is dropped.
        TextureAtlas.AtlasRegion icePart = SharedAssets.iconAtlas.findRegion("ice"
                + tile.stepCount);
        if (icePart != null) {
            if (iceImage != null) {
                iceImage.setRegion(icePart);
            } else {
                iceImage = new TextureActor(icePart);
                addActor(iceImage);
                iceImage.setZIndex(3);
            }
        } else {
            if (iceImage != null) {
                iceImage.remove();
                iceImage = null;
            }
        }
    }

    public void updateChain(final Cell tile) {
        // Same scheme as updateIce, using "chain" plus comboCount. A null region falls back to
        // clearChain.
        TextureAtlas.AtlasRegion chainStep = SharedAssets.iconAtlas
                .findRegion("chain" + tile.comboCount);
        if (chainStep != null) {
            if (chainImage != null) {
                chainImage.setRegion(chainStep);
            } else {
                chainImage = new TextureActor(chainStep);
                addActor(chainImage);
                chainImage.setZIndex(2);
            }
        } else {
            clearChain();
        }
    }

    // Keeps the actor around its stored centre when its size changes
    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // x and y are the stored centre minus half of k() and l(), e.g. a centre of 100 with k()
        // of 72 gives x = 64.
        float x = this.centerX - getWidth() / 2;
        float y = this.centerY
                - getHeight() / 2;

        if (!anchorTop) {
            y = getY();
        }

        super.setOrigin(getWidth() / 2, getHeight() / 2);
        super.setPosition(x, y);
        // AnimatedActor children are skipped, so their own sizes and offsets stay. Every other
        // child gets this actor's getWidth() and getHeight().
        for (Actor act : getChildren()) {
            if (!(act instanceof AnimatedActor)) {
                act.setSize(getWidth(), getHeight());
            }
        }
    }

    @Override
    protected void positionChanged() {
        super.positionChanged();
        // Recomputes the stored centre from the current getX(), getY(), getWidth() and getHeight(), so a later sizeChanged()
        // keeps this position.
        centerX = getX() + getWidth() / 2;
        centerY = getY()
                + getHeight() / 2;
    }

    public void animateIn() {
        this.addAction(Actions
                .sequence(alpha(0f, 0.15f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                BoosterActor.this.remove();
                            }
                        })));
    }

}
