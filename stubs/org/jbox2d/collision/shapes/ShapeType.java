// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision.shapes;

public enum ShapeType {
	CIRCLE_SHAPE, POLYGON_SHAPE
}
