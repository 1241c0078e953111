// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.common;

/** Rotation; col1 is the body's local x axis (cos, sin). */
public class Mat22 {
	public Vec2 col1 = new Vec2(1, 0);
}
