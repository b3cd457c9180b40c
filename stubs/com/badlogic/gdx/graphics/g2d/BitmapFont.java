// Stand-in for libGDX's BitmapFont: the .fnt file is a TrueType font, drawn with android.graphics.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BitmapFont {
	/** text size in pixels at scale 1 */
	private static final float SIZE = 48;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** cap height per pixel of text size */
	private final float cap;
	private float scale = 1;

	public BitmapFont(FileHandle file) {
		try (InputStream in = file.read()) {
			File ttf = File.createTempFile("font", ".ttf");
			ttf.deleteOnExit();
			Files.copy(in, ttf.toPath(), StandardCopyOption.REPLACE_EXISTING);
			paint.setTypeface(Typeface.createFromFile(ttf));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load font: " + file.path(), e);
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(1000);
		Rect r = new Rect();
		paint.getTextBounds("H", 0, 1, r);
		cap = r.height() / 1000f;
	}

	/** Width and cap height of the text at the current scale. */
	public TextBounds getBounds(String text) {
		paint.setTextSize(SIZE * scale);
		TextBounds bounds = new TextBounds();
		bounds.width = paint.measureText(text);
		bounds.height = cap * SIZE * scale;
		return bounds;
	}

	public float getScaleX() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setColor(float r, float g, float b, float a) {
		paint.setColor(Color.argb(f(a), f(r), f(g), f(b)));
	}

	private static int f(float v) {
		return Math.max(0, Math.min(255, Math.round(v * 255)));
	}

	/** Y is the top of the capitals. */
	public void draw(Batch batch, String text, float x, float y) {
		Canvas cv = batch.canvas();
		if (cv == null) return;
		paint.setTextSize(SIZE * scale);
		cv.save();
		cv.translate(x, y - cap * SIZE * scale);
		// y is up here: flip locally so the text stands upright
		cv.scale(1, -1);
		cv.drawText(text, 0, 0, paint);
		cv.restore();
	}

	public static class TextBounds {
		public float width, height;
	}
}
