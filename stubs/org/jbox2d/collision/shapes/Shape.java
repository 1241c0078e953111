// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision.shapes;

import org.dyn4j.collision.Filter;
import org.dyn4j.dynamics.BodyFixture;
import org.dyn4j.geometry.Convex;
import org.jbox2d.collision.FilterData;

/** One fixture; its filter reads both shapes' live m_filter on every collision pass. */
public class Shape implements Filter {
	public FilterData m_filter = new FilterData();
	public final BodyFixture fixture;

	public Shape(Convex c, ShapeDef d) {
		fixture = new BodyFixture(c);
		fixture.setDensity(d.density);
		fixture.setFriction(d.friction);
		fixture.setRestitution(d.restitution);
		fixture.setSensor(d.isSensor);
		fixture.setFilter(this);
		m_filter.categoryBits = d.filter.categoryBits;
		m_filter.maskBits = d.filter.maskBits;
		m_filter.groupIndex = d.filter.groupIndex;
	}

	public ShapeType getType() {
		return this instanceof PolygonShape ? ShapeType.POLYGON_SHAPE : ShapeType.CIRCLE_SHAPE;
	}

	/** Same nonzero group: collide iff positive; otherwise category and mask must match both ways. */
	@Override
	public boolean isAllowed(Filter other) {
		FilterData a = m_filter, b = ((Shape) other).m_filter;
		return a.groupIndex == b.groupIndex && a.groupIndex != 0 ? a.groupIndex > 0
				: (a.categoryBits & b.maskBits) != 0 && (b.categoryBits & a.maskBits) != 0;
	}
}
