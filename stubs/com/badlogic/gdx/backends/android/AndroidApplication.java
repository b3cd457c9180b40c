// Stand-in for libGDX's Android backend: an Activity whose game view runs the listener on the main looper, drawing each frame on a Canvas.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.GL20;

/**
 * Unlike libGDX, which renders with OpenGL ES on a GLSurfaceView's own thread, this stub calls
 * render on the main looper about every 16 ms and draws each frame into a Bitmap through a Canvas.
 */
public class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loop = this::frame;
	private final Graphics graphics = new Graphics();
	private final Input input = new Input();
	private Game listener;
	private View view;
	private Bitmap frame;
	private boolean created, running;
	private long last;

	public View initializeForView(Game listener, AndroidApplicationConfiguration cfg) {
		this.listener = listener;
		Gdx.app = new Application(this);
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new Files(getAssets());
		// Only clearing is implemented, which fills the frame's canvas with the clear colour; the
		// real GL20 is the full OpenGL ES 2.0 interface.
		Gdx.gl = new GL20() {
			private int color;

			public void glClearColor(float r, float g, float b, float a) {
				color = Color.argb(a, r, g, b);
			}

			public void glClear(int mask) {
				if (graphics.canvas != null) graphics.canvas.drawColor(color, PorterDuff.Mode.SRC);
			}
		};
		return view = new GameView();
	}

	/** the last frame drawn, what the screen shows (null before the first frame) */
	public Bitmap lastFrame() {
		return frame;
	}

	private void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(loop, 16);
	}

	private void stop() {
		running = false;
		handler.removeCallbacks(loop);
	}

	private void frame() {
		if (isFinishing()) {
			running = false;
			return;
		}
		handler.postDelayed(loop, 16);
		long now = SystemClock.uptimeMillis();
		graphics.delta = (now - last) / 1000f;
		last = now;
		if (frame == null || frame.getWidth() != graphics.width || frame.getHeight() != graphics.height)
			frame = Bitmap.createBitmap(graphics.width, graphics.height, Bitmap.Config.ARGB_8888);
		graphics.canvas = new Canvas(frame);
		try {
			listener.render();
		} finally {
			graphics.canvas = null;
		}
		view.invalidate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created) {
			listener.resume();
			start();
		}
	}

	@Override
	protected void onPause() {
		if (created) {
			stop();
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created) {
			stop();
			listener.dispose();
			created = false;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK || !input.catchBack) return super.onKeyDown(keyCode, event);
		if (input.processor != null) input.processor.keyDown(keyCode);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && input.catchBack || super.onKeyUp(keyCode, event);
	}

	private class GameView extends View {
		GameView() {
			super(AndroidApplication.this);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			graphics.width = w;
			graphics.height = h;
			if (!created) {
				created = true;
				listener.create();
				start();
			}
			listener.resize(w, h);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int act = ev.getActionMasked(), i = ev.getActionIndex();
			boolean down = act == MotionEvent.ACTION_DOWN || act == MotionEvent.ACTION_POINTER_DOWN;
			// Moves are dropped here, so no drag reaches the processor, unlike libGDX, which
			// reports them as touchDragged.
			if (!down && act != MotionEvent.ACTION_UP && act != MotionEvent.ACTION_POINTER_UP && act != MotionEvent.ACTION_CANCEL)
				return true;
			input.touched = act != MotionEvent.ACTION_UP && act != MotionEvent.ACTION_CANCEL;
			if (input.processor == null) return true;
			int x = (int) ev.getX(i), y = (int) ev.getY(i), p = ev.getPointerId(i);
			if (down) input.processor.touchDown(x, y, p, 0);
			else input.processor.touchUp(x, y, p, 0);
			return true;
		}

		@Override
		protected void onDraw(Canvas c) {
			if (frame != null) c.drawBitmap(frame, 0, 0, null);
		}
	}
}
