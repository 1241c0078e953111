// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointDef;

public class World {
	final org.dyn4j.world.World<org.dyn4j.dynamics.Body> w = new org.dyn4j.world.World<>();

	/** dyn4j needs no bounds; bodies never sleep, so teleports and velocity writes act at once. */
	public World(AABB bounds, Vec2 gravity, boolean doSleep) {
		w.setGravity(gravity.x, gravity.y);
		w.getSettings().setAtRestDetectionEnabled(false);
	}

	public Body createBody(BodyDef d) {
		Body b = new Body(this, d);
		w.addBody(b.dyn);
		return b;
	}

	public void destroyBody(Body b) {
		w.removeBody(b.dyn);
	}

	public Joint createJoint(JointDef d) {
		Joint j = d.create();
		w.addJoint(j.joint);
		return j;
	}

	/** One step of exactly dt; dt <= 0 moves nothing and drops the forces applied since the last step. */
	public void step(float dt, int iterations) {
		for (org.dyn4j.dynamics.Body d : w.getBodies()) {
			if (dt > 0) {
				d.setLinearDamping(((Body) d.getUserData()).m_linearDamping);
			} else {
				d.clearForce();
				d.clearTorque();
				d.clearAccumulatedForce();
				d.clearAccumulatedTorque();
			}
		}
		if (dt > 0)
			w.step(1, dt);
	}
}
