/*
 * Moves an actor around a fixed center on a circle over the action's duration. The motion starts
 * from the angle at which the actor stands relative to that center.
 */
package com.synevex.effects;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

public final class CircleMotion extends TemporalAction {
	private Vector2 center;
	private float radiusX;
	private float radiusY;
	private float startAngle;
	private boolean angleSet;
	private float speed;
	private boolean rotateToTangent;

	/**
	 * Radius 43.2 and duration 0.3 seconds. A speed of -1 makes one full turn toward decreasing
	 * angles, without rotating the actor.
	 */
	public static CircleMotion create(float x, float y) {
		Interpolation ease = Interpolation.linear;
		CircleMotion action = new CircleMotion();
		action.radiusX = 43.2F;
		action.radiusY = 43.2F;
		float duration = 0.3F;

		action.setDuration(duration);
		action.center = new Vector2(x, y);
		action.angleSet = false;
		action.speed = -1.0F;
		action.rotateToTangent = false;

		action.setInterpolation(ease);
		return action;
	}

	@Override
	protected final void update(float percent) {
		if(!this.angleSet) {
			// starting angle is taken from the center to where the actor stands on the first update
			Vector2 position = new Vector2(this.actor.getX(), this.actor.getY());
			// Vector2.angle returns degrees, hence the conversion to radians below.
			float angle = position.sub(this.center).angle();
			this.startAngle = ((float)Math.toRadians(angle));
			this.angleSet = true;
		}
		float positionX = this.radiusX;
		float positionY = this.radiusY;
		float progress = this.speed;

		float before = this.startAngle;

		// At percent 0.5 this is minus pi, which puts the actor opposite its start. At percent 1
		// the turn completes back at the start angle.
		float relativeAngle = (float)(6.283185307179586D * (progress * percent / 1.0F));

		float angle = before + relativeAngle;
		// The actor is placed at the fixed radius, not at its original distance from the center.
		float computedX = this.center.x + positionX * (float)Math.cos(angle);
		float computedY = this.center.y + positionY * (float)Math.sin(angle);

		this.actor.setPosition(computedX, computedY);
		if(this.rotateToTangent) {
			float degrees = (float)Math.toDegrees(angle) - 90.0F;

			this.actor.setRotation(degrees);
		}
	}

	@Override
	protected final void end() {
	}
}
