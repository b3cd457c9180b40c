// Stand-in for libGDX's Batch: draws on the android.graphics.Canvas of the frame in progress.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import com.badlogic.gdx.Gdx;

public class Batch {
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private final Rect src = new Rect();
	private final RectF dst = new RectF();
	float cr = 1, cg = 1, cb = 1, ca = 1;

	/** The canvas of the frame being drawn, in the stage's world coordinates (y up) while a stage draws; null outside a frame. */
	public Canvas canvas() {
		return Gdx.graphics.canvas();
	}

	/** Tint and alpha for the draws that follow. */
	public void setColor(float r, float g, float b, float a) {
		cr = r;
		cg = g;
		cb = b;
		ca = a;
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation, cr, cg, cb, ca);
	}

	/** the draw above with its own tint (r, g, b) and alpha a, leaving the batch colour alone */
	void draw(TextureRegion region, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float deg,
			float r, float g, float b, float a) {
		Canvas c = canvas();
		if (c == null) return;
		paint.setColorFilter(r == 1 && g == 1 && b == 1 ? null : new ColorMatrixColorFilter(new float[] {
				r, 0, 0, 0, 0, 0, g, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 1, 0 }));
		paint.setAlpha(Math.max(0, Math.min(255, Math.round(a * 255))));
		src.set(region.rx, region.ry, region.rx + region.rw, region.ry + region.rh);
		dst.set(0, 0, w, h);
		c.save();
		c.translate(x + ox, y + oy);
		c.rotate(deg);
		c.scale(sx, sy);
		c.translate(-ox, -oy);
		// y is up here: flip locally so the image stands upright
		c.translate(0, h);
		c.scale(1, -1);
		c.drawBitmap(region.tex.bitmap, src, dst, paint);
		c.restore();
	}
}
