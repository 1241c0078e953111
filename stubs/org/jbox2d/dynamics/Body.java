// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.dynamics;

import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.MassType;
import org.dyn4j.geometry.Polygon;
import org.dyn4j.geometry.Transform;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.collision.shapes.ShapeDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.XForm;

/**
 * A dyn4j body; static until setMassFromShapes. Returned vectors are copies. Once destroyed it
 * stays readable, isTouching is false and setXForm/applyForce do nothing.
 */
public class Body {
	public final org.dyn4j.dynamics.Body dyn = new org.dyn4j.dynamics.Body();
	/** Read by World.step before each step; m_mass is unused. */
	public float m_linearDamping, m_mass;
	private final World world;
	private Shape first;

	Body(World w, BodyDef d) {
		world = w;
		dyn.setUserData(this);
		t().setRotation(d.angle);
		t().setTranslation(d.position.x, d.position.y);
	}

	public void createShape(ShapeDef d) {
		Convex c = d.convex();
		Shape s = c instanceof Polygon ? new PolygonShape(c, d) : new Shape(c, d);
		if (first == null)
			first = s;
		dyn.addFixture(s.fixture);
		dyn.setMass(MassType.INFINITE);
	}

	public void setMassFromShapes() {
		dyn.setMass(MassType.NORMAL);
	}

	/** The first shape only. */
	public Shape getShapeList() {
		return first;
	}

	public XForm getXForm() {
		XForm x = new XForm();
		x.position = getPosition();
		x.R.col1 = new Vec2((float) t().getCost(), (float) t().getSint());
		return x;
	}

	/** Moves the origin; throws before any change when an argument is not finite. */
	public void setXForm(Vec2 p, float angle) {
		if (!Float.isFinite(p.x + p.y + angle))
			throw new IllegalArgumentException("non-finite transform");
		if (live()) {
			t().setRotation(angle);
			t().setTranslation(p.x, p.y);
		}
	}

	/** Contact (sensor or solid, filtered) as of the last step. */
	public boolean isTouching(Body o) {
		return o != null && world.w.isInContact(dyn, o.dyn);
	}

	public void applyForce(Vec2 f, Vec2 p) {
		if (live())
			dyn.applyForce(v(f), v(p));
	}

	public Vec2 getLinearVelocityFromLocalPoint(Vec2 p) {
		return v(dyn.getLinearVelocity(dyn.getWorldPoint(v(p))));
	}

	public Vec2 getWorldLocation(Vec2 p) {
		return v(dyn.getWorldPoint(v(p)));
	}

	public Vec2 getWorldCenter() {
		return v(dyn.getWorldCenter());
	}

	public Vec2 getPosition() {
		return v(t().getTranslation());
	}

	public float getAngle() {
		return (float) t().getRotationAngle();
	}

	public void setLinearVelocity(Vec2 v) {
		dyn.setLinearVelocity(v.x, v.y);
	}

	public Vec2 getLinearVelocity() {
		return v(dyn.getLinearVelocity());
	}

	public void setLinearDamping(float d) {
		m_linearDamping = d;
	}

	public void setAngularDamping(float d) {
		dyn.setAngularDamping(d);
	}

	private boolean live() {
		return dyn.getOwner() != null;
	}

	private Transform t() {
		return dyn.getTransform();
	}

	private static Vector2 v(Vec2 a) {
		return new Vector2(a.x, a.y);
	}

	private static Vec2 v(Vector2 a) {
		return new Vec2((float) a.x, (float) a.y);
	}
}
