// Stand-in for libGDX's Actor.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

public class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public boolean visible = true;
	public Touchable touchable = Touchable.enabled;
	public Group parent;
	Stage stage;
	public final Color color = new Color();
	public final ArrayList<Action> actions = new ArrayList<>();
	public final ArrayList<InputListener> listeners = new ArrayList<>();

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

	public float getOriginX() {
		return originX;
	}

	public float getOriginY() {
		return originY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public Color getColor() {
		return color;
	}

	public void setPosition(float x, float y) {
		if (this.x != x || this.y != y) {
			this.x = x;
			this.y = y;
			positionChanged();
		}
	}

	public void setSize(float w, float h) {
		if (width != w || height != h) {
			width = w;
			height = h;
			sizeChanged();
		}
	}

	protected void positionChanged() {
	}

	protected void sizeChanged() {
	}

	public void setRotation(float degrees) {
		// There is no rotationChanged hook here; libGDX's Actor calls one when the rotation
		// changes.
		rotation = degrees;
	}

	public void rotateBy(float degrees) {
		setRotation(rotation + degrees);
	}

	public void setOrigin(float ox, float oy) {
		originX = ox;
		originY = oy;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setTouchable(Touchable touchable) {
		this.touchable = touchable;
	}

	public boolean addListener(InputListener listener) {
		return !listeners.contains(listener) && listeners.add(listener);
	}

	/** The action starts over. */
	public void addAction(Action action) {
		action.setActor(this);
		// libGDX's Actor adds the action without restarting it; here a re-added action runs again
		// from its start.
		action.restart();
		actions.add(action);
	}

	public void clearActions() {
		for (Action action : actions)
			action.setActor(null);
		actions.clear();
	}

	/** Removes this actor from its parent. */
	public boolean remove() {
		return parent != null && parent.removeActor(this);
	}

	public void setZIndex(int index) {
		if (parent == null || !parent.children.remove(this))
			return;
		// A negative index is not rejected here, so add throws after the actor has already left
		// the children; libGDX's Actor throws IllegalArgumentException before moving anything.
		parent.children.add(Math.min(index, parent.children.size()), this);
	}

	public void toFront() {
		setZIndex(Integer.MAX_VALUE);
	}

	public Stage getStage() {
		return parent != null ? parent.getStage() : stage;
	}

	public boolean hasParent() {
		return parent != null;
	}

	/** Runs the actions, dropping those that are done. */
	public void act(float delta) {
		for (int n = 0; n < actions.size(); n++) {
			Action action = actions.get(n);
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

	/** Draws, in the parent's coordinates. */
	public void draw(Batch batch, float parentAlpha) {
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
}
