// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision;

import org.jbox2d.common.Vec2;

public class AABB {
	public Vec2 lowerBound = new Vec2(), upperBound = new Vec2();
}
