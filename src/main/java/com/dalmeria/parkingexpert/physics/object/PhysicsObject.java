/*
 * Holds the shape and material settings for one JBox2D body, and builds the matching shape
 * definition when it is constructed. The box/polygon constructor fills polygonDef, and for
 * polygons also polygonShape. The circle constructor fills circleDef. The shape string decides
 * which of these PhysicsWorld.makeBody reads when it creates the Body, which it then stores back
 * through setBody. If validation fails, a GameException is printed and the object is still built,
 * with its definition left null.
 */
package com.dalmeria.parkingexpert.physics.object;

import com.dalmeria.parkingexpert.exception.GameException;

import java.util.ArrayList;

import org.jbox2d.collision.shapes.CircleDef;
import org.jbox2d.collision.shapes.PolygonDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.util.nonconvex.Polygon;

public class PhysicsObject {

	/**
	 * Null until PhysicsWorld.makeBody creates the body from this object and stores it through
	 * setBody.
	 */
	private Body body;
	/**
	 * Not read by PhysicsWorld.makeBody, which builds its own BodyDef from position and angle.
	 */
	private BodyDef bodydef;
	private String shape;
	private CircleDef circleDef;
	private PolygonDef polygonDef;
	/**
	 * Traced outline of the given vertices; makeBody splits it into convex pieces that share
	 * polygonDef's material.
	 */
	private Polygon polygonShape;
	private Vec2 position;
	/**
	 * width and height go to PolygonDef.setAsBox as half-extents, so width 2 and height 1 give a
	 * box 4 units wide and 2 tall.
	 */
	private float width, height, restitution, density, friction;
	private float radius;

	/**
	 * Shape keys are matched with equals, so they are case-sensitive; any other string builds no
	 * definition.
	 */
	public static final String POLYGON_SHAPE = "polygon";
	public static final String CIRCLE_SHAPE = "circle";
	public static final String BOX_SHAPE = "box";
	/**
	 * An object of this class holds properties of physics object. It can be
	 * used to create a body.
	 * 
	 * vertices is an arraylist which will used when object is created from
	 * polygon shape.
	 * 
	 */
	private boolean sensor;

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	private float angle;

	/**
	 * When false, makeBody skips setMassFromShapes, so the body gets no mass from its shapes.
	 */
	private boolean dynamic;

	/**
	 * Only POLYGON_SHAPE and BOX_SHAPE build a definition here; any other string, including
	 * CIRCLE_SHAPE, leaves both definitions null, and radius stays 0.
	 */
	public PhysicsObject(String bodyShapeType, ArrayList<Vec2> vertices,
			Vec2 position, float width, float height, float angle,

			float restitution, float friction, float density, boolean dynamic,
			boolean sensor) {

		// intialising the variables
		this.position = position;
		this.width = width;
		this.height = height;
		this.sensor = sensor;
		this.shape = bodyShapeType;
		this.density = density;
		this.restitution = restitution;
		this.friction = friction;
		this.dynamic = dynamic;
		this.angle = angle;

		// creating shape based upon the input provide by user
		try {
			// A null bodyShapeType throws NullPointerException here; the catch below only handles
			// GameException.
			if (bodyShapeType.equals(POLYGON_SHAPE)) {
				if (vertices == null) {
					throw new GameException("vertices should not be null");
				} else {
					createPolygonFromVertices(vertices);
				}

			} else if (bodyShapeType.equals(BOX_SHAPE)) {
				// Only zero is rejected; a negative width or height passes this check.
				if (position == null || this.width == 0 || this.height == 0) {

					throw new GameException(
							"postion / width / height can't be 0 (zero)");

				} else {
					createBox();
				}
			}
		} catch (GameException e) {

			// The error is only printed, so callers get an object whose polygonDef is still null.
			System.err.println(e);

		}

	}

	/**
	 * Circle constructor; angle is not set, so it stays 0 and the body starts unrotated.
	 */
	public PhysicsObject(String bodyShapeType, Vec2 position, float radius,

	float restitution, float friction, float density, boolean dynamic,
			boolean sensor) {

		// intialising the variables
		this.position = position;
		this.radius = radius;
		this.sensor = sensor;
		this.shape = bodyShapeType;
		this.density = density;
		this.restitution = restitution;
		this.friction = friction;
		this.dynamic = dynamic;

		// creating shape based upon the input provide by user
		try {
			if (bodyShapeType.equals(CIRCLE_SHAPE)) {

				// A position of null or a radius of exactly 0 leaves circleDef null.
				if (position == null || this.radius == 0) {

					throw new GameException(
							"postion / radius can't be 0 (zero)");
				} else {
					createCircularBody();
				}
			}
		} catch (GameException e) {

			System.err.println(e);
		}

	}

	/**
	 * The box is centred on the body origin; its rotation comes from the BodyDef angle set in
	 * makeBody, not from this definition.
	 */
	private void createBox() {
		this.polygonDef = new PolygonDef();
		this.polygonDef.setAsBox(width, height);
		this.polygonDef.density = density;
		this.polygonDef.restitution = restitution;
		this.polygonDef.isSensor = sensor;
		this.polygonDef.friction = friction;

	}

	/**
	 * Copies each Vec2, so changes the caller later makes to the list's vectors do not reach the
	 * traced shape.
	 */
	private void createPolygonFromVertices(ArrayList<Vec2> vertices) {

		Vec2[] pt = new Vec2[vertices.size()];

		int i = 0;
		for (Vec2 vertex : vertices) {
			pt[i] = new Vec2(vertex);
			i++;
		}

		Polygon polygon = new Polygon(pt);

		// makeBody decomposes this traced result, not the raw pt array.
		this.polygonShape = Polygon.traceEdge(polygon);

		// This definition gets no vertices, only material values, which each convex piece copies
		// in Polygon.decomposeConvexAndAddTo.
		this.polygonDef = new PolygonDef();

		this.polygonDef.density = density;
		this.polygonDef.restitution = restitution;
		this.polygonDef.isSensor = sensor;
		this.polygonDef.friction = friction;

	}

	/**
	 * The circle is centred on the body origin, since no local position is set.
	 */
	private void createCircularBody() {
		this.circleDef = new CircleDef();

		this.circleDef.radius = radius;

		this.circleDef.density = density;
		this.circleDef.restitution = restitution;
		this.circleDef.isSensor = sensor;
		this.circleDef.friction = friction;

	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public CircleDef getCircleDef() {
		return circleDef;
	}

	public void setCircleDef(CircleDef circleDef) {
		this.circleDef = circleDef;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public BodyDef getBodydef() {
		return bodydef;
	}

	public void setBodydef(BodyDef bodydef) {
		this.bodydef = bodydef;
	}

	public PolygonDef getPolygonDef() {
		return polygonDef;
	}

	public void setPolygonDef(PolygonDef polygonDef) {
		this.polygonDef = polygonDef;
	}

	public Polygon getPolygonShape() {
		return polygonShape;
	}

	public void setPolygonShape(Polygon polygonShape) {
		this.polygonShape = polygonShape;
	}

	public String getShape() {
		return shape;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public float getRestitution() {
		return restitution;
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public float getFriction() {
		return friction;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	public Vec2 getPosition() {
		return position;
	}

	public void setPosition(Vec2 position) {
		this.position = position;
	}

	public PhysicsObject() {
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public float getAngle() {
		return this.angle;
	}

}
