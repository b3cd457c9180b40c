// Stand-in for libGDX's Actor, at the names the game calls (e.a.b_2 extends it).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

public class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public boolean visible = true;
	public Touchable touchable = Touchable.enabled;
	public Group parent;
	Stage stage;
	public final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color();
	public final ArrayList<com.badlogic.gdx.scenes.scene2d.Action> actions = new ArrayList<>();
	public final ArrayList<InputListener> listeners = new ArrayList<>();

	public float i() {
		return x;
	}

	public float j() {
		return y;
	}

	public float k() {
		return width;
	}

	public float l() {
		return height;
	}

	public float o() {
		return originX;
	}

	public float p() {
		return originY;
	}

	public float q() {
		return scaleX;
	}

	public float r() {
		return scaleY;
	}

	public float s() {
		return rotation;
	}

	/** color (u v w x = r g b a) */
	public com.badlogic.gdx.graphics.Color t() {
		return color;
	}

	/** setPosition */
	public void a(float x, float y) {
		if (this.x != x || this.y != y) {
			this.x = x;
			this.y = y;
			m();
		}
	}

	/** setSize */
	public void c(float w, float h) {
		if (width != w || height != h) {
			width = w;
			height = h;
			n();
		}
	}

	/** positionChanged */
	protected void m() {
	}

	/** sizeChanged */
	protected void n() {
	}

	/** setRotation */
	public void d(float degrees) {
		rotation = degrees;
	}

	/** rotateBy */
	public void e(float degrees) {
		d(rotation + degrees);
	}

	/** setOrigin */
	public void e(float ox, float oy) {
		originX = ox;
		originY = oy;
	}

	/** alpha */
	public void f(float alpha) {
		color.x = alpha;
	}

	/** setVisible */
	public void a(boolean visible) {
		this.visible = visible;
	}

	/** setTouchable */
	public void a(Touchable touchable) {
		this.touchable = touchable;
	}

	/** addListener */
	public boolean a(InputListener listener) {
		return !listeners.contains(listener) && listeners.add(listener);
	}

	/** addAction: the action starts over */
	public void a(com.badlogic.gdx.scenes.scene2d.Action action) {
		action.setActor(this);
		action.restart();
		actions.add(action);
	}

	/** clearActions */
	public void b() {
		for (com.badlogic.gdx.scenes.scene2d.Action action : actions)
			action.setActor(null);
		actions.clear();
	}

	/** remove from the parent */
	public boolean a() {
		return parent != null && parent.removeActor(this);
	}

	/** setZIndex */
	public void c(int index) {
		if (parent == null || !parent.children.remove(this))
			return;
		parent.children.add(Math.min(index, parent.children.size()), (Actor) this);
	}

	/** toFront */
	public void u() {
		c(Integer.MAX_VALUE);
	}

	/** getStage */
	public Stage d() {
		return parent != null ? parent.d() : stage;
	}

	/** hasParent */
	public boolean e() {
		return parent != null;
	}

	/** act: runs the actions, dropping those that are done */
	public void a(float delta) {
		for (int n = 0; n < actions.size(); n++) {
			com.badlogic.gdx.scenes.scene2d.Action action = actions.get(n);
			if (action.act(delta) && n < actions.size()) {
				int at = actions.get(n) == action ? n : actions.indexOf(action);
				if (at != -1) {
					actions.remove(at);
					action.setActor(null);
					n--;
				}
			}
		}
	}

	/** draw, in the parent's coordinates */
	public void a(Batch batch, float parentAlpha) {
	}

	/** The actor at (x, y) in this actor's coordinates, or null. */
	public Actor hit(float x, float y) {
		return touchable == Touchable.enabled && visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** A point in the parent's coordinates, in this actor's own. */
	public float[] toLocal(float px, float py) {
		double r = Math.toRadians(rotation), cos = Math.cos(r), sin = Math.sin(r);
		float tx = px - x - originX, ty = py - y - originY;
		return new float[] {(float) (tx * cos + ty * sin) / scaleX + originX, (float) (-tx * sin + ty * cos) / scaleY + originY};
	}

	/** A point in stage coordinates, in this actor's own. */
	public float[] stageToLocal(float sx, float sy) {
		float[] p = parent == null ? new float[] {sx, sy} : parent.stageToLocal(sx, sy);
		return toLocal(p[0], p[1]);
	}

	public void setPosition(float x, float y) {
		a(x, y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setOrigin(float ox, float oy) {
		e(ox, oy);
	}

	public void setVisible(boolean visible) {
		a(visible);
	}

	public void addAction(com.badlogic.gdx.scenes.scene2d.Action action) {
		a(action);
	}

	public void clearActions() {
		b();
	}

	public boolean remove() {
		return a();
	}

	public boolean hasParent() {
		return e();
	}
}
