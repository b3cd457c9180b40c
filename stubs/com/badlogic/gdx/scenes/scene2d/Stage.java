// Stand-in for libGDX's Stage: a root group in the viewport's world, drawn on the frame's canvas, fed touches.
package com.badlogic.gdx.scenes.scene2d;

import android.graphics.Canvas;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Stage implements InputProcessor {
	private record Focus(InputListener listener, Actor actor, int pointer) {
	}

	private final ExtendViewport viewport;
	private final Batch batch = new Batch();
	private final Group root = new Group();
	private final ArrayList<Focus> focus = new ArrayList<>();

	public Stage(ExtendViewport viewport) {
		this.viewport = viewport;
		root.stage = this;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void clear() {
		for (Focus f : focus)
			f.listener.touchUp(f.actor, Float.NaN, Float.NaN, f.pointer, -1);
		focus.clear();
		root.clearActions();
		root.listeners.clear();
		for (Actor child : root.children)
			child.parent = null;
		root.children.clear();
	}

	/** world height */
	public float getHeight() {
		return viewport.worldHeight;
	}

	public void act(float delta) {
		root.act(delta);
	}

	/** draw, on the frame's canvas (skipped when there is none) */
	public void draw() {
		Canvas c = Gdx.graphics.canvas();
		if (c == null)
			return;
		ExtendViewport v = viewport;
		OrthographicCamera cam = v.camera;
		int top = cam.screenHeight - v.screenY - v.screenHeight;
		c.save();
		c.clipRect(v.screenX, top, v.screenX + v.screenWidth, top + v.screenHeight);
		c.translate(v.screenX, top + v.screenHeight);
		c.scale(v.scale, -v.scale);
		c.translate(cam.viewportWidth / 2 - cam.position.x, cam.viewportHeight / 2 - cam.position.y);
		root.draw(batch, 1);
		c.restore();
	}

	public ExtendViewport getViewport() {
		return viewport;
	}

	public OrthographicCamera getCamera() {
		return viewport.camera;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Keys always go unhandled here; libGDX's Stage sends them to its keyboard focus actor.
		return false;
	}

	/** The topmost touchable actor hit and then its parents hear it. */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		Vector3 w = toWorld(x, y);
		// There is no viewport bounds check here, so touches outside the viewport are still
		// dispatched; libGDX's Stage returns false for them.
		Actor target = root.hit(w.x, w.y);
		boolean handled = false;
		for (Actor a = target == null ? root : target; a != null; a = a.parent)
			for (InputListener l : new ArrayList<>(a.listeners)) {
				float[] p = a.stageToLocal(w.x, w.y);
				if (l.touchDown(p[0], p[1], pointer, button)) {
					handled = true;
					focus.add(new Focus(l, a, pointer));
				}
			}
		return handled;
	}

	/** Told to the listeners that took the touch down. */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Vector3 w = toWorld(x, y);
		boolean handled = false;
		for (Focus f : new ArrayList<>(focus))
			if (f.pointer == pointer) {
				focus.remove(f);
				handled = true;
				float[] p = f.actor.stageToLocal(w.x, w.y);
				f.listener.touchUp(f.actor, p[0], p[1], pointer, button);
			}
		return handled;
	}

	private Vector3 toWorld(int x, int y) {
		return viewport.camera.unproject(new Vector3().set(x, y, 0), viewport.screenX, viewport.screenY, viewport.screenWidth, viewport.screenHeight);
	}
}
