// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics.joints;

public abstract class JointDef {
	/** Builds the dyn4j joint; World.createJoint adds it. */
	public abstract Joint create();
}
