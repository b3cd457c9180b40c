// Stand-in for libGDX's Group: acts, draws and hits its children, its transform applied.
package com.badlogic.gdx.scenes.scene2d;

import android.graphics.Canvas;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;
import com.badlogic.gdx.utils.Array;

public class Group extends Actor {
	public final ArrayList<Actor> children = new ArrayList<>();

	public void addActor(Actor actor) {
		// Re-adding a child moves it to the end here; libGDX's Group leaves it in place.
		if (actor.parent != null)
			actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor))
			return false;
		actor.parent = null;
		return true;
	}

	public Array<Actor> getChildren() {
		// Returns a copy here; libGDX returns the group's live child array.
		return new Array<>(children);
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0]))
			child.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Canvas c = batch.canvas();
		c.save();
		c.translate(x + originX, y + originY);
		c.rotate(rotation);
		c.scale(scaleX, scaleY);
		c.translate(-originX, -originY);
		for (Actor child : children.toArray(new Actor[0]))
			if (child.visible)
				child.draw(batch, parentAlpha * color.a);
		c.restore();
	}

	@Override
	public Actor hit(float x, float y) {
		if (touchable == Touchable.disabled || !visible)
			return null;
		for (int n = children.size() - 1; n >= 0; n--) {
			Actor child = children.get(n);
			float[] p = child.toLocal(x, y);
			Actor hit = child.hit(p[0], p[1]);
			if (hit != null)
				return hit;
		}
		return super.hit(x, y);
	}
}
