// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics.joints;

import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class PrismaticJointDef extends JointDef {
	public boolean enableLimit;
	public float lowerTranslation, upperTranslation;
	private Body b1, b2;
	private Vec2 anchor, axis;

	/**
	 * Stores copies only; dyn4j takes local anchor and axis from body poses at create.
	 */
	public void initialize(Body b1, Body b2, Vec2 anchor, Vec2 axis) {
		this.b1 = b1;
		this.b2 = b2;
		this.anchor = new Vec2(anchor);
		this.axis = new Vec2(axis);
	}

	@Override
	public Joint create() {
		org.dyn4j.dynamics.joint.PrismaticJoint<org.dyn4j.dynamics.Body> j = new org.dyn4j.dynamics.joint.PrismaticJoint<>(
				b1.dyn, b2.dyn, new Vector2(anchor.x, anchor.y), new Vector2(axis.x, axis.y));
		j.setLimitsEnabled(enableLimit);
		j.setLimits(lowerTranslation, upperTranslation);
		return new PrismaticJoint(j);
	}
}
