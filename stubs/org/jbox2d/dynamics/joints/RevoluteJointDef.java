// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics.joints;

import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/** Limits stay off (upperAngle is kept but unused, as enableLimit is never set). */
public class RevoluteJointDef extends JointDef {
	public boolean enableMotor;
	public float upperAngle, maxMotorTorque;
	private Body b1, b2;
	private Vec2 anchor;

	public void initialize(Body b1, Body b2, Vec2 anchor) {
		this.b1 = b1;
		this.b2 = b2;
		this.anchor = new Vec2(anchor);
	}

	@Override
	public Joint create() {
		org.dyn4j.dynamics.joint.RevoluteJoint<org.dyn4j.dynamics.Body> j = new org.dyn4j.dynamics.joint.RevoluteJoint<>(
				b2.dyn, b1.dyn, new Vector2(anchor.x, anchor.y));
		j.setMotorEnabled(enableMotor);
		j.setMaximumMotorTorqueEnabled(true);
		j.setMaximumMotorTorque(maxMotorTorque);
		return new RevoluteJoint(j);
	}
}
