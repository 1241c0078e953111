/*
 * Checks that ExtraFunctions.storeMovePoints_1Decimal rounds drag points to one decimal under a
 * comma locale, adding one drawable line per point after the first. Also checks that Velocity
 * lands exactly on a target nearer than one step.
 */
package com.dalmeria.parkingexpert.utils;

import static org.junit.Assert.assertEquals;

import com.dalmeria.parkingexpert.TestHost;
import com.dalmeria.parkingexpert.renderer.DrawableObject;

import java.util.ArrayList;
import java.util.Locale;

import org.jbox2d.common.Vec2;
import org.junit.Test;

/** Drag paths and straight moves: ExtraFunctions' stored points and their lines, and Velocity. */
public class MovementTest {

	@Test
	public void dragPointsRoundToOneDecimalUnderACommaLocaleAndTheirLinesDraw() {
		Locale locale = Locale.getDefault();
		// The default locale is JVM-wide, so the finally restores it for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			ArrayList<Vec2> points = new ArrayList<Vec2>();
			ArrayList<DrawableObject> lines = new ArrayList<DrawableObject>();
			ExtraFunctions.storeMovePoints_1Decimal(new Vec2(3.46f, 1.04f), points, lines);
			ExtraFunctions.storeMovePoints_1Decimal(new Vec2(5.21f, 2.5f), points, lines);
			assertEquals(2, points.size());
			// 3.46 rounds to 3.5 and 1.04 to 1.0.
			assertEquals(3.5f, points.get(0).x, 0f);
			assertEquals(1.0f, points.get(0).y, 0f);
			assertEquals(1, lines.size());
			lines.get(0).draw(TestHost.noOpGl());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void aTargetCloserThanOneStepIsReached() {
		// The target is about 0.71 from the origin, so one call lands on it exactly.
		Velocity velocity = new Velocity(1, new Vec2(0.5f, 0.5f));
		Vec2 position = velocity.calculateNextPosition(new Vec2(0, 0));
		assertEquals(0.5f, position.x, 1e-6f);
		assertEquals(0.5f, position.y, 1e-6f);

		velocity.setFinalPosition(new Vec2(0.5f, 0f));
		position = velocity.calculateNextPosition(position);
		assertEquals(0.5f, position.x, 1e-6f);
		assertEquals(0f, position.y, 1e-6f);
	}
}
