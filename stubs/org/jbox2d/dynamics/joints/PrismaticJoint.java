// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

public class PrismaticJoint extends Joint {
	PrismaticJoint(org.dyn4j.dynamics.joint.PrismaticJoint<Body> j) {
		super(j);
	}
}
