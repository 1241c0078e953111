// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.common;

public class Vec2 {
	public float x, y;

	public Vec2() {
	}

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vec2(Vec2 v) {
		this(v.x, v.y);
	}

	public Vec2 add(Vec2 v) {
		return new Vec2(x + v.x, y + v.y);
	}

	public Vec2 sub(Vec2 v) {
		return new Vec2(x - v.x, y - v.y);
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	public Vec2 clone() {
		return new Vec2(this);
	}

	public void set(Vec2 v) {
		set(v.x, v.y);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
