// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.common;

/** Snapshot of a body's origin and rotation. */
public class XForm {
	public Vec2 position = new Vec2();
	public Mat22 R = new Mat22();
}
