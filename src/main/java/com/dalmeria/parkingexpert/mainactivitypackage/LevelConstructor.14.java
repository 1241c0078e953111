package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_16;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class LevelConstructor {

	/**
	 * @return The level_16
	 */
	public GameLevel getLevel16(final Handler gameStateHandler) {

		// Builds a fresh level on each call. Every physics key, obstacle name and visual key below
		// is a literal string, so a renamed shape must be renamed in each place that uses it.
		final CustomGameLevel_16 level16 = new CustomGameLevel_16();
		level16.setGameStateHandler(gameStateHandler);

		HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();
		// One list is shared by every polygon below. It is cleared after each shape is stored, so
		// points from one shape never carry into the next. The capacity of 20 covers the largest
		// shape, which has 13 points.
		ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);

		// The 4.8 by 2.3 size here matches the width and height given to the blue car drawable
		// later. Keep both in step.
		PhysicsObject blue_car = new PhysicsObject("box", null,
				level16.convertImageToWorld(512, 212), 4.8f, 2.3f,
				(float) Math.toRadians(180), 0, 0, 1, false, false);
		// The 1 by 1 box matches the 1.0 by 1.0 orange character drawable.
		PhysicsObject orangeCharacter = new PhysicsObject("box", null, level16.convertImageToWorld(325,
				280), 1, 1, (float) Math.toRadians(180), 0, 0, 1, false, false);
		greenLandObjMap.put("blue_car", blue_car);
		greenLandObjMap.put("orange_character", orangeCharacter);

		// green land 1
		vertices.add(level16.convertImageToWorld(1, 477));
		vertices.add(level16.convertImageToWorld(1, 511));
		vertices.add(level16.convertImageToWorld(511, 511));
		vertices.add(level16.convertImageToWorld(511, 477));
		greenLandObjMap
				.put("greenland_1", new PhysicsObject("polygon", vertices, null,
						0, 0, 0, 0,0, 1, false, false));
		// Clearing comes only after the PhysicsObject has been built and stored, and before the
		// next shape's points are added.
		vertices.clear();// clear the array

		// green land 2
		vertices.add(level16.convertImageToWorld(488, 224));
		vertices.add(level16.convertImageToWorld(476, 230));
		vertices.add(level16.convertImageToWorld(470, 240));
		vertices.add(level16.convertImageToWorld(470, 407));
		vertices.add(level16.convertImageToWorld(477, 417));
		vertices.add(level16.convertImageToWorld(488, 422));
		vertices.add(level16.convertImageToWorld(511, 422));
		vertices.add(level16.convertImageToWorld(511, 224));
		greenLandObjMap
				.put("greenland_2", new PhysicsObject("polygon", vertices, null,
						0, 0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 3
		vertices.add(level16.convertImageToWorld(255, 128));
		vertices.add(level16.convertImageToWorld(255, 153));
		vertices.add(level16.convertImageToWorld(265, 165));
		vertices.add(level16.convertImageToWorld(288, 174));
		vertices.add(level16.convertImageToWorld(266, 174));
		vertices.add(level16.convertImageToWorld(374, 179));
		vertices.add(level16.convertImageToWorld(384, 174));
		vertices.add(level16.convertImageToWorld(511, 174));
		vertices.add(level16.convertImageToWorld(511, 128));
		greenLandObjMap
				.put("greenland_3", new PhysicsObject("polygon", vertices, null,
						0, 0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 4
		vertices.add(level16.convertImageToWorld(1, 129));
		vertices.add(level16.convertImageToWorld(1, 421));
		vertices.add(level16.convertImageToWorld(20, 421));
		vertices.add(level16.convertImageToWorld(29, 426));
		vertices.add(level16.convertImageToWorld(38, 421));
		vertices.add(level16.convertImageToWorld(49, 422));
		vertices.add(level16.convertImageToWorld(60, 412));
		vertices.add(level16.convertImageToWorld(65, 402));
		vertices.add(level16.convertImageToWorld(65, 174));
		vertices.add(level16.convertImageToWorld(166, 174));
		vertices.add(level16.convertImageToWorld(192, 164));
		vertices.add(level16.convertImageToWorld(203, 149));
		vertices.add(level16.convertImageToWorld(202, 129));
		greenLandObjMap
				.put("greenland_4", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 5
		float radius = level16.convertImageToWorld(266, 300).x
				- level16.convertImageToWorld(193, 300).x;
		greenLandObjMap.put("greenland_5", new PhysicsObject("circle",level16.convertImageToWorld(
				193, 300), radius, 0, 0, 1, false, false));

		// green land 6
		vertices.add(level16.convertImageToWorld(1, 129));
		vertices.add(level16.convertImageToWorld(1, 421));
		vertices.add(level16.convertImageToWorld(20, 421));
		vertices.add(level16.convertImageToWorld(29, 426));
		vertices.add(level16.convertImageToWorld(38, 421));
		vertices.add(level16.convertImageToWorld(49, 422));
		vertices.add(level16.convertImageToWorld(60, 412));
		vertices.add(level16.convertImageToWorld(65, 402));
		vertices.add(level16.convertImageToWorld(65, 174));
		vertices.add(level16.convertImageToWorld(166, 174));
		vertices.add(level16.convertImageToWorld(192, 164));
		vertices.add(level16.convertImageToWorld(203, 149));
		vertices.add(level16.convertImageToWorld(202, 129));
		greenLandObjMap
				.put("greenland_6", new PhysicsObject("polygon", vertices, null,
						0, 0, 0,0, 0, 1, false, false));
		vertices.clear();// clear the array

		// green land 7
		radius = level16.convertImageToWorld(335, 313).x
				- level16.convertImageToWorld(331, 400).x;
		// The same variable is rebound for each circle. Each map entry still holds its own object.
		PhysicsObject circle = new PhysicsObject("circle", level16
				.convertImageToWorld(446, 458), radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_7", circle);

		// green land 8
		circle = new PhysicsObject("circle", level16.convertImageToWorld(358, 433),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_8", circle);

		// green land 9
		circle = new PhysicsObject("circle", level16.convertImageToWorld(227, 468),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_9", circle);

		// green land 10
		circle = new PhysicsObject("circle", level16.convertImageToWorld(227, 441),
				radius, 0, 0, 1, false, false);
		// This key ends in a space. The obstacle list repeats it with the same trailing space, so
		// the two strings must stay identical or the lookup will not match.
		greenLandObjMap.put("greenland_10 ", circle);

		// green land 11
		circle = new PhysicsObject("circle", level16.convertImageToWorld(24, 462),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_11", circle);

		// green land 12
		circle = new PhysicsObject("circle", level16.convertImageToWorld(13, 436),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_12", circle);

		// green land 13
		circle = new PhysicsObject("circle", level16.convertImageToWorld(258, 217),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_13", circle);

		// green land 14
		circle = new PhysicsObject("circle", level16.convertImageToWorld(355, 183),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_14", circle);

		// green land 15
		circle = new PhysicsObject("circle", level16.convertImageToWorld(229, 150),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_15", circle);

		// green land 16
		vertices.add(level16.convertImageToWorld(342, 225));
		vertices.add(level16.convertImageToWorld(329, 230));
		vertices.add(level16.convertImageToWorld(321, 242));
		vertices.add(level16.convertImageToWorld(321, 406));
		vertices.add(level16.convertImageToWorld(328, 415));
		vertices.add(level16.convertImageToWorld(339, 421));
		vertices.add(level16.convertImageToWorld(400, 421));
		vertices.add(level16.convertImageToWorld(412, 414));
		vertices.add(level16.convertImageToWorld(418, 404));
		vertices.add(level16.convertImageToWorld(418, 242));
		vertices.add(level16.convertImageToWorld(411, 232));
		vertices.add(level16.convertImageToWorld(398, 225));
		greenLandObjMap
				.put("greenland_16", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 1
		vertices.add(level16.convertImageToWorld(1, 1));
		vertices.add(level16.convertImageToWorld(1, 511));
		vertices.add(level16.convertImageToWorld(2, 511));
		vertices.add(level16.convertImageToWorld(2, 1));
		greenLandObjMap
				.put("boundary_1", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 2
		vertices.add(level16.convertImageToWorld(510, 1));
		vertices.add(level16.convertImageToWorld(510, 511));
		vertices.add(level16.convertImageToWorld(511, 511));
		vertices.add(level16.convertImageToWorld(511, 1));
		greenLandObjMap
				.put("boundary_2", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 3
		vertices.add(level16.convertImageToWorld(1, 129));
		vertices.add(level16.convertImageToWorld(1, 128));
		vertices.add(level16.convertImageToWorld(511, 128));
		vertices.add(level16.convertImageToWorld(511, 129));
		greenLandObjMap
				.put("boundary_3", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 4
		vertices.add(level16.convertImageToWorld(1, 510));
		vertices.add(level16.convertImageToWorld(1, 511));
		vertices.add(level16.convertImageToWorld(511, 511));
		vertices.add(level16.convertImageToWorld(511, 510));
		greenLandObjMap
				.put("boundary_4", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// moving car
		vertices.add(level16.convertImageToWorld(512, 207));
		vertices.add(level16.convertImageToWorld(471, 207));
		vertices.add(level16.convertImageToWorld(460, 217));
		vertices.add(level16.convertImageToWorld(450, 227));
		vertices.add(level16.convertImageToWorld(450, 420));
		vertices.add(level16.convertImageToWorld(460, 433));
		vertices.add(level16.convertImageToWorld(466, 440));
		vertices.add(level16.convertImageToWorld(512, 440));
		// Stored under "orange_path" but left out of the obstacle list, unlike the entries added
		// there.
		PhysicsObject moving_car = new PhysicsObject("polygon", vertices, null, 0, 0, 0,
				0, 0, 1, false, true);
		greenLandObjMap.put("orange_path", moving_car);
		vertices.clear();// clear the array

		// path
		vertices.add(level16.convertImageToWorld(224, 281));
		vertices.add(level16.convertImageToWorld(224, 279));
		vertices.add(level16.convertImageToWorld(326, 279));
		vertices.add(level16.convertImageToWorld(326, 281));
		// Stored under "blue_path" and, like "orange_path", not named as an obstacle.
		PhysicsObject path = new PhysicsObject("polygon", vertices, null, 0, 0, 0,
				0,0, 1, false, true);
		greenLandObjMap.put("blue_path", path);
		vertices.clear();// clear the array

		// final destination
		vertices.add(level16.convertImageToWorld(175, 447));
		vertices.add(level16.convertImageToWorld(175, 470));
		vertices.add(level16.convertImageToWorld(213, 470));
		vertices.add(level16.convertImageToWorld(213, 447));
		// Kept apart from the physics map and passed to the level on its own.
		PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, null, 0, 0,
				0, 0,0, 1, true, true);
		// The destination is set before the physics map and obstacle list are handed over.
		level16.setFinalDestination(finalDestination);

		// initialize physics objects
		level16.setGreenLandObjectMap(greenLandObjMap);

		// Capacity 22 equals the number of names added. Each name must be a key already put into
		// the physics map.
		ArrayList<String> obstaclesList = new ArrayList<String>(22);
		obstaclesList.add("greenland_1");
		obstaclesList.add("greenland_2");
		obstaclesList.add("greenland_3");
		obstaclesList.add("greenland_4");
		obstaclesList.add("greenland_5");
		obstaclesList.add("greenland_6");
		obstaclesList.add("greenland_7");
		obstaclesList.add("greenland_8");
		obstaclesList.add("greenland_9");
		// Must match the "greenland_10 " key above character for character, including the trailing
		// space.
		obstaclesList.add("greenland_10 ");
		obstaclesList.add("greenland_11");
		obstaclesList.add("greenland_12");
		obstaclesList.add("greenland_13");
		obstaclesList.add("greenland_14");
		obstaclesList.add("greenland_15");
		obstaclesList.add("greenland_16");
		obstaclesList.add("blue_car");
		obstaclesList.add("orange_character");
		obstaclesList.add("boundary_1");
		obstaclesList.add("boundary_2");
		obstaclesList.add("boundary_3");
		obstaclesList.add("boundary_4");

		// creating new physical objects
		level16.initPhysicalObjects(obstaclesList, 435, 187, (float) Math.toRadians(180));


		/*********************************************************************
		 * Initialize visual objects
		 ********************************************************************/
		HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
		HashMap<String, ArrayList<Integer>> textureResources = new HashMap<String, ArrayList<Integer>>();
		HashMap<String, DrawableWriteText> textsMap = new HashMap<String, DrawableWriteText>();
		
		// Must run first, because the entry "you" is read straight after. A missing key returns
		// null from HashMap.get, and the next call then throws a NullPointerException.
		createVisualObjects(visualObjectsMap, textureResources);

        // The angle is given as 90f here. The physics start angle above goes through
        // Math.toRadians instead.
        visualObjectsMap.get("you").setAngle(90f);
        visualObjectsMap.get("you").setPosition(new Vec2(19f, 16f));
        // blue car
        DrawableObject blueCar = new DrawableObject(true, null, 0f);
        blueCar.setWidth(4.8f);
        blueCar.setHeight(2.3f);
        ArrayList<Integer> textureList = new ArrayList<Integer>();
        textureList.add(R.drawable.blue_car);
        // The texture list goes under the same key as the drawable and as the physics object,
        // "blue_car".
        textureResources.put("blue_car", textureList);
        visualObjectsMap.put("blue_car", blueCar);

        //orange character
        DrawableObject character = new DrawableObject(true, null, 255f);
        character.setWidth(1.0f);
        character.setHeight(1.0f);
        textureList = new ArrayList<Integer>();
        // Frames are filled into this list before it is stored under "orange_character".
        addOrangeCharacterSpirit(textureList);
        textureResources.put("orange_character", textureList);
        visualObjectsMap.put("orange_character", character);
        character.enableSpriteAnimation();
        character.setFrameRate(45f);

        // parking area
        DrawableObject parkingArea = new DrawableObject(true, null, 0f);
        parkingArea.setWidthHeight(5.6f, 3.8f);
        textureList = new ArrayList<Integer>();
        // Two frames are swapped at a frame rate of 2 to animate the parking area.
        textureList.add(R.drawable.parkingstraight1);
        textureList.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2f);
        parkingArea.enableSpriteAnimation();
        textureResources.put("parking_area", textureList);
        visualObjectsMap.put("parking_area", parkingArea);

        // background
        DrawableObject backGround = new DrawableObject(true, null, 0f);
        // Width and height of 64 give a square background.
        backGround.setWidth(64f);
        backGround.setHeight(64f);
        textureList = new ArrayList<Integer>();
        textureList.add(R.drawable.level_16bg);
        textureResources.put("world_background",textureList);
        visualObjectsMap.put("world_background", backGround);

		/*********************************************************************
		 * Creating and initializing Timer, HealthBar and DamageBar related visual objects.
		 ********************************************************************/
		createTimeerDamageBarVisuals(visualObjectsMap, textureResources, textsMap);

     // set the visual objects
        level16.setVisualObjects(visualObjectsMap, textureResources, textsMap, null);
        // The level is returned with its physics objects, obstacles, destination and visuals
        // already set.
        return level16;
	}


}
