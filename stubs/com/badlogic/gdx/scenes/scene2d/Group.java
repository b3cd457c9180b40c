// Stand-in for libGDX's Group: acts, draws and hits its children, its transform applied.
package com.badlogic.gdx.scenes.scene2d;

import android.graphics.Canvas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;

public class Group extends Actor {
	public final ArrayList<Actor> children = new ArrayList<>();

	/** addActor */
	public void b(Actor actor) {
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

	/** children */
	public com.badlogic.gdx.utils.Array<Actor> z() {
		return new com.badlogic.gdx.utils.Array<>(children);
	}

	/** hasChildren */
	public boolean e_() {
		return !children.isEmpty();
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (Actor child : children.toArray(new Actor[0]))
			child.a(delta);
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		Canvas c = batch.canvas();
		c.save();
		c.translate(x + originX, y + originY);
		c.rotate(rotation);
		c.scale(scaleX, scaleY);
		c.translate(-originX, -originY);
		for (Actor child : children.toArray(new Actor[0]))
			if (child.visible)
				child.a(batch, parentAlpha * color.x);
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
