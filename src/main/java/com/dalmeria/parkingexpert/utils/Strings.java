/*
 * Direction keys returned by the getDirectionFor4AngleSpirite and getDirectionFor8AngleSpirite
 * methods of ExtraFunctions.
 */
package com.dalmeria.parkingexpert.utils;

public class Strings {
	public static final String RIGHT = "right";
	public static final String LEFT = "left";
	public static final String UP = "up";
	public static final String DOWN = "down";
	public static final String LEFT_UP = "leftUp";
	public static final String LEFT_DOWN = "leftDown";
	public static final String RIGHT_UP = "rightUp";
	public static final String RIGHT_DOWN = "rightDown";
}
