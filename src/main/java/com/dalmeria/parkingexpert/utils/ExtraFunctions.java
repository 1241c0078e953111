/*
 * Helpers for path-following movement in a jbox2d world. The storeMovePoints methods snap a
 * touched point to a grid, append it to a path list and emit a line segment for drawing.
 * getMovementAngle turns two points into a heading of 0 to 360 degrees, and the direction, force
 * and reached checks build on that heading. Static fields carry state between calls: tempMovePoint
 * and tempForce are reused scratch vectors. previousDistance carries the last measured gap to the
 * next waypoint from one isReachedNextPoint call to the next, so that method expects repeated
 * calls for the same body and waypoint.
 */
package com.dalmeria.parkingexpert.utils;

import com.dalmeria.parkingexpert.exception.GameException;
import com.dalmeria.parkingexpert.renderer.DrawableObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.collision.shapes.ShapeType;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class ExtraFunctions {
	/**
	 * Scratch point built by each storeMovePoints variant and handed to storePoints; that same
	 * object is what gets appended to movePoints, and the field is replaced on the next call.
	 */
	private static Vec2 tempMovePoint;
	/**
	 * Single vector returned by calculateUniformForce and overwritten on every call, so a result
	 * must be used before the next call.
	 */
	private static Vec2 tempForce = new Vec2();
	/**
	 * Gap to the waypoint seen on the previous isReachedNextPoint call; 9999 means no usable gap
	 * is stored, so the overshoot comparison fails for any gap under 9999.
	 */
	private static float previousDistance = 9999.0f;

	public static void storeMovePoints_1Decimal(Vec2 movePoint,
			ArrayList<Vec2> movePoints, ArrayList<DrawableObject> lines) {
		if (movePoint == null) {
			try {
				throw new GameException("movePoint should not be null");
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		// Rounds each coordinate to one decimal through df and parses it back, e.g. (2.46, 7.01)
		// becomes (2.5, 7.0).
		tempMovePoint = new Vec2(Float.valueOf(df.format(movePoint.x)),
				Float.valueOf(df.format(movePoint.y)));
		storePoints(movePoints, tempMovePoint, lines);
	}

	public static void storeMovePoints_IntegersOnly(Vec2 movePoint,
			ArrayList<Vec2> movePoints, ArrayList<DrawableObject> lines) {
		if (movePoint == null) {
			try {
				throw new GameException("movePoint should not be null");
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		// The int cast drops the fraction toward zero, e.g. (3.9, -1.7) becomes (3, -1).
		tempMovePoint = new Vec2((int) movePoint.x, (int) movePoint.y);
		storePoints(movePoints, tempMovePoint, lines);
	}

	public static void storeMovePoints_HalfIntergs(Vec2 movePoint,
			ArrayList<Vec2> movePoints, ArrayList<DrawableObject> lines) {
		if (movePoint == null) {
			try {
				throw new GameException("movePoint should not be null");
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		tempMovePoint = null;
		// Snaps each coordinate on its own to a whole or half step through one of four branches;
		// e.g. (3.7, 2.2) takes the second branch and becomes (3.5, 2), while (3.5, 2.2) passes
		// the first test and becomes (3, 2).
		if ((int) movePoint.x + 0.5f >= movePoint.x
				&& (int) movePoint.y + 0.5f >= movePoint.y)
			tempMovePoint = new Vec2((int) movePoint.x, (int) movePoint.y);
		else if ((int) movePoint.x + 0.5f <= movePoint.x
				&& (int) movePoint.y + 0.5f >= movePoint.y)
			tempMovePoint = new Vec2((int) movePoint.x + 0.5f,
					(int) movePoint.y);
		else if ((int) movePoint.x + 0.5f >= movePoint.x
				&& (int) movePoint.y + 0.5f <= movePoint.y)
			tempMovePoint = new Vec2((int) movePoint.x,
					(int) movePoint.y + 0.5f);
		else if ((int) movePoint.x + 0.5f <= movePoint.x
				&& (int) movePoint.y + 0.5f <= movePoint.y)
			tempMovePoint = new Vec2((int) movePoint.x + 0.5f,
					(int) movePoint.y + 0.5f);
		storePoints(movePoints, tempMovePoint, lines);
	}

	/**
	 * Appends the point unless it equals the last stored one, so a finger held still adds nothing;
	 * every append after the first also builds a DrawableObject segment from the previous point to
	 * the new one.
	 */
	private static void storePoints(ArrayList<Vec2> movePoints,
			Vec2 tempMovePoint, ArrayList<DrawableObject> lines) {
		if (movePoints == null) {
			try {
				throw new GameException(
						"movePoints ArrayList should not be null");
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		try {
			// The first point has nothing to join to, so it is stored without a segment.
			if (movePoints.size() == 0) {
				movePoints.add(tempMovePoint);
			} else {
				Vec2 lastPoint = new Vec2(movePoints.get(movePoints.size() - 1));
				if (lastPoint.x != tempMovePoint.x
						|| lastPoint.y != tempMovePoint.y) {
					movePoints.add(tempMovePoint);
					try {
						// Two vertices with z = 0: the previous point, then the new one.
						float[] lineCoords = new float[] {
								movePoints.get(movePoints.size() - 2).x,
								movePoints.get(movePoints.size() - 2).y, 0.0f,
								movePoints.get(movePoints.size() - 1).x,
								movePoints.get(movePoints.size() - 1).y, 0.0f };
						// Index pair {0, 1} draws one segment between the two vertices; the first
						// entry stays 0 from array initialisation.
						short[] lineIndices = new short[2];
						lineIndices[1] = 1;
						DrawableObject line = new DrawableObject(lineCoords,
								lineIndices, null, 0.0f);
						// The segment is positioned at its newest end point.
						line.setPosition(new Vec2(movePoints.get(movePoints
								.size() - 1).x, movePoints.get(movePoints
								.size() - 1).y));
						// A null lines list is accepted: the point is still stored and the segment
						// is dropped.
						if (lines != null)
							lines.add(line);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hit test against a square of half-width distance around arrowPosition, with the edges
	 * excluded.
	 */
	public static boolean isButtonPressed(Vec2 touchPosition,
			Vec2 arrowPosition, float distance) {
		float touchY = touchPosition.y;
		float touchX = touchPosition.x;
		// The test compares the negated touch y against the arrow's y range; e.g. arrow (2, -3),
		// distance 1 and touch (2.5, 3.2) give y -3.2, inside (-4, -2), so the result is true.
		touchY = -touchY;
		float effectiveSliderXMin = arrowPosition.x - distance;
		float effectiveSliderXMax = arrowPosition.x + distance;
		float effectiveSliderYMin = arrowPosition.y - distance;
		float effectiveSliderYMax = arrowPosition.y + distance;

		boolean sliderConditionX = touchX > effectiveSliderXMin
				&& touchX < effectiveSliderXMax ? true : false;
		boolean sliderConditionY = touchY > effectiveSliderYMin
				&& touchY < effectiveSliderYMax ? true : false;

		if (sliderConditionX && sliderConditionY)
			return true;

		return false;
	}

	/**
	 * atan of the slope gives -90 to 90, and calculateRelativeAngle moves it into the right
	 * quadrant; a vertical move divides by zero, so the infinite slope yields 90 upward or 270
	 * downward.
	 */
	public static double getMovementAngle(Vec2 currentPoint, Vec2 nextPoint) {
		double initAngleDegree = Math.toDegrees(Math
				.atan((nextPoint.y - currentPoint.y)
						/ (nextPoint.x - currentPoint.x)));
		return ExtraFunctions.calculateRelativeAngle(nextPoint, currentPoint,
				initAngleDegree);
	}

	private static double calculateRelativeAngle(Vec2 nextPoint, Vec2 currentPoint,
			double initAngle) {
		final float nextX = nextPoint.x;
		final float nextY = nextPoint.y;
		final float currentX = currentPoint.x;
		final float currentY = currentPoint.y;

		// Rightward and upward keeps atan's 0 to 90; rightward and downward adds 360, e.g. -30
		// becomes 330; any leftward move adds 180, e.g. dx -1, dy 1 gives atan -45 and then 135.
		if (nextX >= currentX) {
			if (nextY >= currentY) {
			} else {
				initAngle = 360 + initAngle;
			}
		} else {
			initAngle = initAngle + 180;
		}

		return initAngle;
	}

	/**
	 * Picks one of four 90-degree sectors centred on right, up, left and down. It returns that
	 * sector's Strings key and sets the drawable's angle to the offset from the sector's base,
	 * e.g. 100 gives UP and an angle of 10. Right-facing angles are passed unchanged, so 350 stays
	 * 350. Boundary values go to the earlier branch, so 45 is RIGHT and 135 is UP.
	 */
	public static String getDirectionFor4AngleSpirite(double initAngle,
			DrawableObject drawable) {
		// these are for 4 anglesprites
		String direction = "";

		if ((initAngle >= 315 || initAngle <= 45)) {
			direction = Strings.RIGHT;
			drawable.setAngle((float) initAngle);

		} else if (initAngle >= 45 && initAngle <= 135) {
			direction = Strings.UP;
			drawable.setAngle((float) initAngle - 90);

		} else if (initAngle >= 135 && initAngle <= 225) {
			direction = Strings.LEFT;
			drawable.setAngle((float) initAngle - 180);

		} else if (initAngle >= 225 && initAngle <= 315) {
			direction = Strings.DOWN;
			drawable.setAngle((float) initAngle - 270);

		}

		return direction;
	}

	/**
	 * Same scheme with eight 45-degree sectors centred every 45 degrees from right, e.g. 140 gives
	 * LEFT_UP and an angle of 5; 22.5 falls in RIGHT because that branch is tested first.
	 */
	public static String getDirectionFor8AngleSpirite(double initAngle,
			DrawableObject drawable) {
		// these are for 8 anglesprites
		String direction = "";

		if ((initAngle >= 337.5 || initAngle <= 22.5)) {
			direction = Strings.RIGHT;
			drawable.setAngle((float) initAngle);

		} else if (initAngle >= 22.5 && initAngle <= 67.5) {
			direction = Strings.RIGHT_UP;
			drawable.setAngle((float) initAngle - 45);

		} else if (initAngle >= 67.5 && initAngle <= 112.5) {
			direction = Strings.UP;
			drawable.setAngle((float) initAngle - 90);
		}

		else if (initAngle >= 112.5 && initAngle <= 157.5) {
			direction = Strings.LEFT_UP;
			drawable.setAngle((float) (initAngle - 135));

		} else if (initAngle >= 157.5 && initAngle <= 202.5) {
			direction = Strings.LEFT;
			drawable.setAngle((float) initAngle - 180);

		} else if (initAngle >= 202.5 && initAngle <= 247.5) {
			direction = Strings.LEFT_DOWN;
			drawable.setAngle((float) (initAngle - 225));

		} else if (initAngle >= 247.5 && initAngle <= 292.5) {
			direction = Strings.DOWN;

			drawable.setAngle((float) initAngle - 270);

		} else if (initAngle >= 292.5 && initAngle <= 337.5) {
			direction = Strings.RIGHT_DOWN;
			drawable.setAngle((float) initAngle - 315);

		}

		return direction;
	}

	public static boolean isReachedNextPoint(Vec2 movingBodyCurrentPosition,
			Vec2 nextPosition) {
		boolean reached = true;
		// Overshoot test: when the gap has grown since the last call and is under 5, the body has
		// passed the point, so it counts as reached and the stored gap is reset.
		if (previousDistance < (nextPosition.sub(movingBodyCurrentPosition))
				.length()
				&& (nextPosition.sub(movingBodyCurrentPosition)).length() < 5)
			previousDistance = 9999.0f;
		else {
			// Otherwise the heading selects an eight-way sector, and the body is still approaching
			// only while each coordinate that sector moves along has more than 0.01 to go. E.g. a
			// gap of (0.02, 0.5) has a heading near 88, the up sector checks y alone, and 0.5
			// remaining gives false with about 0.5 stored for the next call.
			double initAngle = getMovementAngle(movingBodyCurrentPosition,
					nextPosition);

			if ((initAngle >= 337.5 || initAngle <= 22.5)) {
				if (nextPosition.x - movingBodyCurrentPosition.x > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else if (initAngle >= 22.5 && initAngle <= 67.5) {
				if (nextPosition.x - movingBodyCurrentPosition.x > 0.01
						&& nextPosition.y - movingBodyCurrentPosition.y > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else if (initAngle >= 67.5 && initAngle <= 112.5) {
				if (nextPosition.y - movingBodyCurrentPosition.y > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;
			}

			else if (initAngle >= 112.5 && initAngle <= 157.5) {
				if (nextPosition.y - movingBodyCurrentPosition.y > 0.01
						&& movingBodyCurrentPosition.x - nextPosition.x > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else if (initAngle >= 157.5 && initAngle <= 202.5) {
				if (movingBodyCurrentPosition.x - nextPosition.x > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else if (initAngle >= 202.5 && initAngle <= 247.5) {
				if (movingBodyCurrentPosition.x - nextPosition.x > 0.01
						&& movingBodyCurrentPosition.y - nextPosition.y > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else if (initAngle >= 247.5 && initAngle <= 292.5) {
				if (movingBodyCurrentPosition.y - nextPosition.y > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else if (initAngle >= 292.5 && initAngle <= 337.5) {
				if (movingBodyCurrentPosition.y - nextPosition.y > 0.01
						&& nextPosition.x - movingBodyCurrentPosition.x > 0.01) {
					previousDistance = (nextPosition
							.sub(movingBodyCurrentPosition)).length();
					reached = false;
				} else
					previousDistance = 9999.0f;

			} else
				previousDistance = 9999.0f;
		}
		// Every path that returns true has reset previousDistance to 9999, so the next waypoint
		// starts without a stale gap.
		return reached;
	}

	public static boolean isCrossedNextPoint(Vec2 movingBodyCurrentPosition,
			Vec2 nextPosition) {
		// Plain proximity test: within 0.2 units of the point in any direction.
		return (nextPosition.sub(movingBodyCurrentPosition)).length() < 0.2 ? true
				: false;
	}

	/**
	 * Each call either pushes the body with a force of magnitude speed along the heading to
	 * finalPosition, or, once its centre is within 0.2 of it, puts the body back at initialPoint
	 * with its angle kept, so repeated calls loop it one way.
	 */
	public static void setBodyAsOneSidedMarquee(Body body, Vec2 initialPoint,
			Vec2 finalPosition, float speed) {
		if ((finalPosition.sub(body.getWorldCenter())).length() < 0.2f)
			body.setXForm(initialPoint, body.getAngle());
		else
			body.applyForce(
					calculateUniformForce(body.getWorldCenter(), finalPosition,
							speed), body.getWorldCenter());
	}

	/**
	 * Draws the outline of the shape returned by getShapeList when it is a polygon, one
	 * world-space line per edge; other shape types draw nothing, and any exception is printed
	 * instead of thrown.
	 */
	public static void enableDebugDraw(GL10 gl, Body body) {
		try {
			Shape bodyShape = body.getShapeList();
			if (bodyShape.getType() == ShapeType.POLYGON_SHAPE) {
				PolygonShape polyShape = (PolygonShape) bodyShape;
				Vec2[] vertexes = polyShape.getVertices();
				// Each edge between consecutive vertices gets its own two-vertex DrawableObject
				// with index pair {0, 1}.
				for (int i = 0; i < vertexes.length - 1; i++) {
					Vec2 v1 = body.getWorldLocation(vertexes[i]);
					Vec2 v2 = body.getWorldLocation(vertexes[i + 1]);
					float[] vertices = { v1.x, v1.y, 0.0f, v2.x, v2.y, 0.0f };
					short[] indices = new short[2];
					indices[1] = 1;
					DrawableObject line = new DrawableObject(vertices, indices,
							null, 0.0f);
					line.drawLine(gl);
				}
				// Closing edge from the last vertex back to the first, which the loop leaves out.
				Vec2 v1 = body.getWorldLocation(vertexes[vertexes.length - 1]);
				Vec2 v2 = body.getWorldLocation(vertexes[0]);
				float[] vertices = { v1.x, v1.y, 0.0f, v2.x, v2.y, 0.0f };
				short[] indices = new short[2];
				indices[1] = 1;
				DrawableObject line = new DrawableObject(vertices, indices,
						null, 0.0f);
				line.drawLine(gl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits speed into x and y along the heading, e.g. speed 10 at heading 90 gives about (0,
	 * 10); the result is the shared tempForce vector.
	 */
	private static Vec2 calculateUniformForce(Vec2 initialPoint,
			Vec2 finalPoint, float speed) {
		tempForce.x = (float) (speed * Math.cos(Math
				.toRadians(getMovementAngle(initialPoint, finalPoint))));
		tempForce.y = (float) (speed * Math.sin(Math
				.toRadians(getMovementAngle(initialPoint, finalPoint))));

		return tempForce;
	}
	/**
	 * Keeps at most one fraction digit, with a point as the separator in every locale, as
	 * Float.valueOf reads it. Static initialisation runs before any static method, so the late
	 * declaration is still set before first use.
	 */
	private static DecimalFormat df = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));
}
