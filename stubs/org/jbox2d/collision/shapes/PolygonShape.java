// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision.shapes;

import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.Polygon;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape(Convex c, ShapeDef d) {
		super(c, d);
	}

	/** Body-local vertices. */
	public Vec2[] getVertices() {
		Vector2[] v = ((Polygon) fixture.getShape()).getVertices();
		Vec2[] r = new Vec2[v.length];
		for (int i = 0; i < v.length; i++)
			r[i] = new Vec2((float) v[i].x, (float) v[i].y);
		return r;
	}
}
