// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision.shapes;

import org.dyn4j.geometry.Convex;
import org.jbox2d.collision.FilterData;

public abstract class ShapeDef {
	public float density, friction, restitution;
	public boolean isSensor;
	public FilterData filter = new FilterData();

	/** The body-local dyn4j shape this definition describes. */
	public abstract Convex convex();
}
