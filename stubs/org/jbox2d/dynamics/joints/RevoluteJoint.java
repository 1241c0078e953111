// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

/** Built as dyn4j (body2, body1), so the angle is body2 less body1 and a positive speed raises it. */
public class RevoluteJoint extends Joint {
	private final org.dyn4j.dynamics.joint.RevoluteJoint<Body> r;

	RevoluteJoint(org.dyn4j.dynamics.joint.RevoluteJoint<Body> j) {
		super(j);
		r = j;
	}

	public float getJointAngle() {
		return (float) r.getAngularTranslation();
	}

	public void setMotorSpeed(float speed) {
		r.setMotorSpeed(speed);
	}
}
