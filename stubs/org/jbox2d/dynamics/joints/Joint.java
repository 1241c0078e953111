// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

public class Joint {
	public final org.dyn4j.dynamics.joint.Joint<Body> joint;

	Joint(org.dyn4j.dynamics.joint.Joint<Body> j) {
		joint = j;
	}
}
