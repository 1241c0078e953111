/*
 * Wraps a JBox2D World with zero gravity and a fixed bounding box, and keeps a map from names to
 * the bodies it creates. Call createWorld first: createBody, makeBody, the joint helpers and
 * update all use the world field, which is null before that. createBody turns a PhysicsObject into
 * a Body through makeBody, stores it on the object and in the map, and getBody looks it up by
 * name. update advances the simulation by the timestep field.
 */
package com.dalmeria.parkingexpert.physics.world;

import com.dalmeria.parkingexpert.physics.object.PhysicsObject;

import java.util.HashMap;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;
import org.jbox2d.util.nonconvex.Polygon;

public class PhysicsWorld {

	public final String REVOLUTE_JOINT = "RevoluteJoint";
	public final String PRIMSMATIC_JONIT = "PrismaticJoint";
	/**
	 * Half-extents of the world box: the AABB runs from -128 to 128 on each axis, 256 units
	 * square.
	 */
	private static final int WORLD_WIDTH = 128;
	private static final int WORLD_HEIGHT = 128;
	private AABB worldAABB;
	public World world;
	private HashMap<String, Body> bodies;
	RevoluteJoint leftJoint;
	RevoluteJoint rightJoint;
	/**
	 * Starts at 0 until setTimestep is called; update steps by this value, not by TIME_STEP.
	 */
	public float timestep;
	public static final float TIME_STEP = 1.0f / 30f;

	public float getTimestep() {
		return this.timestep;
	}

	public void setTimestep(float timestep) {
		this.timestep = timestep;
	}

	public PhysicsWorld() {
		this.bodies = new HashMap<String, Body>();
	}

	/**
	 * creates physics world with a fixed aabb and zero gravity
	 */

	public void createWorld() {

		this.worldAABB = new AABB();
		this.worldAABB.lowerBound.set(new Vec2(-WORLD_WIDTH, -WORLD_HEIGHT));
		this.worldAABB.upperBound.set(new Vec2(WORLD_WIDTH, WORLD_HEIGHT));
		Vec2 gravity = new Vec2(0.0f, 0.0f);
		// Construct the world object.
		this.world = new World(worldAABB, gravity, true);

	}

	/**
	 * A name already in the map is replaced, but the earlier body stays in the world.
	 */
	public void createBody(String bodyName, PhysicsObject pObject) {

		this.makeBody(pObject);
		bodies.put(bodyName, pObject.getBody());

	}

	private void makeBody(PhysicsObject pObject) {

		BodyDef bd = new BodyDef();
		
		
		// With a null position the body stays at the origin and the object's angle is not applied.
		if(pObject.getPosition()!=null){
			bd.position.set(pObject.getPosition());
			bd.angle=pObject.getAngle();
		}
		

		pObject.setBody(world.createBody(bd));

		// Only the three shape keys add a shape; any other string leaves the body with no shapes.
		if (pObject.getShape().equals(pObject.BOX_SHAPE)) {
			pObject.getBody().createShape(pObject.getPolygonDef());
		} else if (pObject.getShape().equals(pObject.POLYGON_SHAPE)) {
			Polygon.decomposeConvexAndAddTo(pObject.getPolygonShape(),
					pObject.getBody(), pObject.getPolygonDef());

		} else if (pObject.getShape().equals(pObject.CIRCLE_SHAPE)) {
			pObject.getBody().createShape(pObject.getCircleDef());

		}
		
		// Mass is computed only after the shapes are attached, because setMassFromShapes sums the
		// shapes already on the body.
		if(pObject.isDynamic()){
			pObject.getBody().setMassFromShapes();
	
		}
	}

	public RevoluteJoint makeRevoluteJoints(Body body1, Body body2,
			boolean enableMotor, float maxMotorTorque, float upperAngle) {

		RevoluteJointDef joinDef = new RevoluteJointDef();
		// The joint anchor is body2's world centre, so body2 turns about its own centre relative
		// to body1.
		joinDef.initialize(body1, body2, body2.getWorldCenter());
		joinDef.enableMotor = enableMotor;
		joinDef.upperAngle = upperAngle;
		joinDef.maxMotorTorque = maxMotorTorque;
		return (RevoluteJoint) world.createJoint(joinDef);

	}

	public PrismaticJoint makePrismaticJoint(Body body1, Body body2,boolean enableLimit,float lowerTranslation,float upperTranslation) {

		PrismaticJointDef jointDef = new PrismaticJointDef();
		// The slide axis is the world x axis, (1, 0); the translation limits are measured along
		// it.
		jointDef.initialize(body1, body2, body2.getWorldCenter(), new Vec2(1.0f,
				0.0f));
		jointDef.enableLimit=enableLimit;
		jointDef.lowerTranslation=lowerTranslation;
		jointDef.upperTranslation=upperTranslation;
		return (PrismaticJoint) world.createJoint(jointDef);

	}

	public void update() {
		// Advances by timestep with 5 solver iterations per step.
		world.step(timestep, 5);

	}

	public Body getBody(String bodyName) {
		return bodies.get(bodyName);
	}

}
