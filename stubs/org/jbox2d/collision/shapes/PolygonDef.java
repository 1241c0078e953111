// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision.shapes;

import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.Geometry;

public class PolygonDef extends ShapeDef {
	/** Set by setAsBox, or per convex piece by Polygon.decomposeConvexAndAddTo. */
	public Convex shape;

	/** Half extents, centred on the body origin. */
	public void setAsBox(float hx, float hy) {
		shape = Geometry.createRectangle(2 * hx, 2 * hy);
	}

	@Override
	public Convex convex() {
		return shape;
	}
}
