/*
 * Draws a line of text as a scene actor. It is sized to the text's bounds when created, and
 * aligned left, right or centered about its x position when drawn.
 */
package com.synevex.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class TextLabel extends Actor {
	public float lineHeight;
	private BitmapFont font = null;
	private String text;
	private TextAlignment alignment;
	private float textX;
	private float textY;
	private float textWidth;

	public TextLabel(String text, BitmapFont font) {
		this.setup(text, font, TextAlignment.Left);
	}

	public TextLabel(String text, BitmapFont font, TextAlignment alignment) {
		this.setup(text, font, alignment);
	}

	private void setup(String text, BitmapFont font, TextAlignment alignment) {
		this.text = text;
		this.font = font;
		this.alignment = alignment;

		this.getColor().a = 1.0F;

		BitmapFont.TextBounds bounds = this.font.getBounds(text);

		this.textX = (this.getX() + bounds.width / 2.0F);
		this.textY = (this.getY() + bounds.height / 2.0F);
		this.textWidth = bounds.width;
		// Records the font's scale at creation. draw reapplies it every frame, so a font shared
		// with labels of other scales is reset before this text is measured and drawn.
		this.lineHeight = font.getScaleX();

		super.setSize(bounds.width, bounds.height);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// The text alpha is the smaller of the actor's alpha and the parent's.
		this.font.setColor(this.getColor().r, this.getColor().g, this.getColor().b, !(this.getColor().a > parentAlpha) ? this.getColor().a : parentAlpha);
		this.font.setScale(lineHeight);

		float pgX = this.getX();
		float pgY = this.getY();
		BitmapFont.TextBounds bounds = this.font.getBounds(this.text);
		// Bounds are measured on every draw, so alignment follows text changed by setText. For
		// text 100 wide at x 200, Center starts drawing at 150 and Right at 100.
		if(this.alignment == TextAlignment.Center) {
			pgX -= bounds.width / 2.0F;
		} else if(this.alignment == TextAlignment.Right) {
			pgX -= bounds.width;
		}
		// Adding the height makes y the bottom edge of the text.
		this.font.draw(batch, this.text, pgX, pgY + bounds.height);
	}

	@Override
	protected final void sizeChanged() {
		super.sizeChanged();
	}

	@Override
	protected final void positionChanged() {
		super.positionChanged();
		this.textX = (this.getX() + this.getWidth() / 2.0F);
		this.textY = (this.getY() + this.getHeight() / 2.0F);
	}

	public final void setText(String text) {
		this.text = text;
	}

	public enum TextAlignment {
		Left, Right, Center
	}
}
