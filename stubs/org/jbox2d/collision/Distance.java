// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision;

import org.dyn4j.collision.narrowphase.Gjk;
import org.dyn4j.collision.narrowphase.Separation;
import org.dyn4j.geometry.Transform;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;

public class Distance {
	/** Gap between the two placed shapes, 0 when they overlap; x1 and x2 are left untouched. */
	public float distance(Vec2 x1, Vec2 x2, Shape s1, XForm xf1, Shape s2, XForm xf2) {
		Separation s = new Separation();
		return new Gjk().distance(s1.fixture.getShape(), t(xf1), s2.fixture.getShape(), t(xf2), s)
				? (float) s.getDistance() : 0;
	}

	private static Transform t(XForm x) {
		Transform t = new Transform();
		t.setRotation(Math.atan2(x.R.col1.y, x.R.col1.x));
		t.setTranslation(x.position.x, x.position.y);
		return t;
	}
}
