/*
 * Wraps a particle effect, loaded from an internal file and an atlas, in a scene actor. act
 * advances the effect by the frame time and draw renders it.
 */
package com.synevex.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public final class AnimationActor extends Actor {
	ParticleEffect animation = new ParticleEffect();

	public AnimationActor(String path, TextureAtlas atlas) {
		this.animation.load(Gdx.files.internal(path), atlas);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		this.animation.draw(batch);
	}

	@Override
	public final void act(float delta) {
		this.animation.update(delta);
	}

	/**
	 * Moves the effect only; the actor's own x and y stay unchanged.
	 */
	@Override
	public final void setPosition(float x, float y) {
		this.animation.setPosition(x, y);
	}

	public final void reset() {
		this.animation.start();
	}
}
