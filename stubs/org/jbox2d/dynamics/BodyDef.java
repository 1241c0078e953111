// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics;

import org.jbox2d.common.Vec2;

public class BodyDef {
	public Vec2 position = new Vec2();
	public float angle;
}
