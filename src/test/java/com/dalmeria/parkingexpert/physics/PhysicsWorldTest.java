/*
 * Exercises game physics through PhysicsWorld, with a fresh world and timestep set before each
 * test. The box and polygon helpers build bodies from PhysicsObject, and push steps the world with
 * a sideways force. The tests check force and damping, a zero timestep, sensor and wall contact,
 * self-intersecting level outlines, and a revolute motor.
 */
package com.dalmeria.parkingexpert.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.junit.Before;
import org.junit.Test;

/** Physics as the levels use it, through the game's PhysicsWorld and PhysicsObject. */
public class PhysicsWorldTest {

	private PhysicsWorld world;

	@Before
	public void setUp() {
		world = new PhysicsWorld();
		world.createWorld();
		world.setTimestep(PhysicsWorld.TIME_STEP);
	}

	private Body box(float x, float y, float hw, float hh, boolean dynamic) {
		PhysicsObject o = new PhysicsObject(PhysicsObject.BOX_SHAPE, null, new Vec2(x, y), hw, hh, 0, 0, 0, 1,
				dynamic, false);
		// The name joins x and y, so box(20, 0) is named "box20.00.0"; the body is read back from
		// the object, not looked up by name.
		world.createBody("box" + x + y, o);
		return o.getBody();
	}

	/** Image pixel pairs, converted as the levels do: world = (x/4 - 64, 64 - y/4). */
	private Body polygon(String name, boolean dynamic, boolean sensor, float... xy) {
		ArrayList<Vec2> v = new ArrayList<Vec2>();
		// xy must hold pairs, or the last y read throws ArrayIndexOutOfBoundsException; for
		// example, pixel (280, 248) becomes world (70 - 64, 64 - 62) = (6, 2).
		for (int i = 0; i < xy.length; i += 2)
			v.add(new Vec2(xy[i] / 4 - 64, 64 - xy[i + 1] / 4));
		PhysicsObject o = new PhysicsObject(PhysicsObject.POLYGON_SHAPE, v, null, 0, 0, 0, 0, 0, 1, dynamic, sensor);
		world.createBody(name, o);
		return world.getBody(name);
	}

	/** Steps n frames, applying force f at the centre of b before each. */
	private void push(Body b, float f, int n) {
		for (int i = 0; i < n; i++) {
			b.applyForce(new Vec2(f, 0), b.getWorldCenter());
			world.update();
		}
	}

	@Test
	public void forceMovesBoxAndDampingStopsIt() {
		Body b = box(0, 0, 1, 1, true);
		push(b, 20, 30);
		assertTrue(b.getPosition().x > 0.5f);
		assertTrue(b.getLinearVelocity().x > 1);
		// The field is set directly; World.step copies it into the dyn4j body before each positive
		// step.
		b.m_linearDamping = 5;
		push(b, 0, 90);
		float x = b.getPosition().x;
		assertEquals(0, b.getLinearVelocity().x, 0.01f);
		push(b, 0, 30);
		// Thirty more unforced frames move the box by under 0.01, so the damped velocity is
		// effectively zero.
		assertEquals(x, b.getPosition().x, 0.01f);
	}

	@Test
	public void zeroTimestepMovesNothingAndDropsForces() {
		Body b = box(0, 0, 1, 1, true);
		world.setTimestep(0);
		// With dt 0, World.step clears forces and torques and skips the step, so these ten pushes
		// of 500 leave nothing behind.
		push(b, 500, 10);
		assertEquals(0, b.getPosition().x, 0);
		world.setTimestep(PhysicsWorld.TIME_STEP);
		// One real step afterwards still gives zero velocity, which shows the forces were dropped
		// and not saved up.
		world.update();
		assertEquals(0, b.getPosition().x, 0);
		assertEquals(0, b.getLinearVelocity().x, 0);
	}

	@Test
	public void sensorTouchesBoxOnlyOnceDrivenIntoIt() {
		// final_destination style: dynamic sensor polygon, world x 6..10, y -2..2
		Body sensor = polygon("final_destination", true, true, 280, 248, 280, 264, 296, 264, 296, 248);
		Body b = box(0, 0, 1, 1, true);
		// The box's right edge is x + 1, so the loop ends at edge 7, one unit past the sensor's
		// left edge at 6.
		while (b.getPosition().x < 6) { // until the box (half width 1) overlaps the sensor by 1
			assertEquals(b.isTouching(sensor), sensor.isTouching(b));
			// The contact check is skipped within 0.05 of the sensor's edge; beyond that gap, no
			// contact may be reported.
			if (b.getPosition().x + 1 < 5.95f)
				assertFalse(b.isTouching(sensor));
			push(b, 20, 1);
		}
		assertTrue(b.isTouching(sensor) && sensor.isTouching(b));
		// The sensor body is dynamic, but its fixture is a sensor, so overlap gives contact
		// without any push.
		assertEquals(0, sensor.getLinearVelocity().x, 0); // overlapped, not pushed
	}

	@Test
	public void staticWallStopsBoxAndReportsContact() {
		Body wall = box(10, 0, 1, 3, false);
		Body b = box(0, 0, 1, 1, true);
		push(b, 20, 120);
		// The wall spans x 9 to 11, so the box centre should stop near 8; 8.05 allows slight
		// penetration.
		assertTrue(b.getPosition().x < 8.05f);
		assertEquals(10, wall.getPosition().x, 0);
		assertTrue(b.isTouching(wall) && wall.isTouching(b));
	}

	@Test
	public void selfIntersectingLevelOutlinesBuildBodiesWithShapes() {
		// level 9 final_destination (bow-tie) and level 8 greenland_6 (spike) as first written, level 13
		// greenland_1 (sliver)
		assertNotNull(polygon("l9", true, true, 316, 445, 338, 489, 338, 445, 316, 489).getShapeList());
		assertNotNull(polygon("l13", false, false, 1, 276, 1, 492, 46, 492, 46, 495, 42, 283, 33, 276)
				.getShapeList());
		assertNotNull(polygon("l8", false, false, 1, 128, 1, 345, 47, 345, 56, 342, 65, 336, 72, 329, 79, 319, 81,
				311, 81, 220, 85, 210, 90, 202, 98, 126, 104, 194, 140, 193, 140, 128).getShapeList());
	}

	@Test
	public void positiveMotorSpeedRaisesJointAngleOnlyWithTheMotorOn() {
		Body car = box(0, 0, 2, 4, true);
		Body wheel = box(3, 2, 0.6f, 1.2f, true);
		RevoluteJoint joint = world.makeRevoluteJoints(car, wheel, true, 100, 0);
		// This joint differs from the one above only in the boolean argument, and it is expected
		// not to turn.
		RevoluteJoint idle = world.makeRevoluteJoints(box(20, 0, 2, 4, true), box(23, 2, 0.6f, 1.2f, true), false, 100, 0);
		assertEquals(0, joint.getJointAngle(), 1e-6f);
		for (int i = 0; i < 10; i++) {
			joint.setMotorSpeed(1);
			idle.setMotorSpeed(1);
			world.update();
		}
		assertTrue(joint.getJointAngle() > 0.1f);
		// The dyn4j joint is built as (body2, body1), so its angle is the wheel's angle minus the
		// car's.
		assertEquals(wheel.getAngle() - car.getAngle(), joint.getJointAngle(), 1e-4f);
		assertEquals(0, idle.getJointAngle(), 1e-3f);
	}
}
