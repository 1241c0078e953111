/*
 * Advances a position by one step per call, either along a fixed heading in degrees or straight
 * toward a target point. The constructor chosen sets the mode: a non-null finalPosition makes
 * calculateNextPosition head for it, otherwise speed and direction give the step. The passed
 * position is changed in place and returned.
 */
package com.dalmeria.parkingexpert.utils;

import org.jbox2d.common.Vec2;

public class Velocity {
	/**
	 * Headings in degrees, counter-clockwise from the positive x axis; DOWN as -90 gives the same
	 * cosine and sine as 270.
	 */
	public static final float RIGHT = 0.0f;
	public static final float LEFT = 180.0f;
	public static final float UP = 90.0f;
	public static final float DOWN = -90.0f;
	
	private float speed = 0.0f;
	private float direction = 0.0f;
	private Vec2 finalPosition = null;
	private Vec2 currentPosition;
	public Vec2 newPosition;

	public Velocity(float speed, float direction) {
		super();
		this.speed = speed;
		this.direction = direction;
	}

	public Velocity(float speed, Vec2 finalPosition ) {
		super();
		this.speed = speed;
		this.finalPosition = finalPosition;
	}

	/**
	 * In target mode speed caps the change in x, not the distance along the line, e.g. from (0, 0)
	 * toward (4, 2) at speed 1 the step lands on (1, 0.5); a target straight above or below moves
	 * y alone.
	 */
	public Vec2 calculateNextPosition(Vec2 currentPosition ) {
		if(finalPosition != null) {
			float slope = (finalPosition.y - currentPosition.y) / (finalPosition.x - currentPosition.x); 
					
			// A step never goes past the target, so the last one lands on it.
			if(finalPosition.x > currentPosition.x) {
				float step = Math.min(speed, finalPosition.x - currentPosition.x);
				currentPosition.y = (currentPosition.x + step) * slope - ((currentPosition.x * slope) - currentPosition.y);
				currentPosition.x = currentPosition.x + step;
			}
			else if(finalPosition.x < currentPosition.x) {
				float step = Math.min(speed, currentPosition.x - finalPosition.x);
				currentPosition.y = (currentPosition.x - step) * slope - ((currentPosition.x * slope) - currentPosition.y);
				currentPosition.x = currentPosition.x - step;
			}
			else if(finalPosition.x == currentPosition.x) {
				if(finalPosition.y > currentPosition.y)
					currentPosition.y = currentPosition.y + Math.min(speed, finalPosition.y - currentPosition.y);
				else if(finalPosition.y < currentPosition.y)
					currentPosition.y = currentPosition.y - Math.min(speed, currentPosition.y - finalPosition.y);
			}
		} else {
			// Direction mode, e.g. speed 2 at UP adds about (0, 2).
			currentPosition.x = (float) (speed * Math.cos(Math.toRadians(direction))) + currentPosition.x;
			currentPosition.y = (float) (speed * Math.sin(Math.toRadians(direction))) + currentPosition.y;
		}
		
		
		return currentPosition;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getDirection() {
		return direction;
	}

	public void setDirection(float direction) {
		this.direction = direction;
	}

	public Vec2 getFinalPosition() {
		return finalPosition;
	}

	public void setFinalPosition(Vec2 finalPosition) {
		this.finalPosition = finalPosition;
	}

}
