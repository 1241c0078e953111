package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_13;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Assembles a complete GameLevel from hand-placed coordinates. All shape points are given in
 * background-image pixels, and convertImageToWorld turns them into world coordinates.
 */
public class LevelConstructor {

	// Builds the physics objects, the obstacle list and the visual objects for level 13.
	public GameLevel getLevel13(Handler gameStateHandler){
		
		
		CustomGameLevel_13 level13 = new CustomGameLevel_13();
		
		// The handler is set before any objects are built, so the level already has it when
		// initPhysicalObjects runs.
		level13.setGameStateHandler(gameStateHandler);
		
		// Despite its name, this map ends up holding every named physics object of the level:
		// ground shapes, boundaries, the parked car, both characters and their paths.
		HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();
		
		// This one list is reused for every polygon in the method. It is cleared before each new
		// shape, so a shape's points must be added only after that clear.
		ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);
		PhysicsObject greenland_1;
		PhysicsObject greenland_2;
		PhysicsObject greenland_3;
		PhysicsObject greenland_4;
		PhysicsObject greenland_5;
		PhysicsObject greenland_6;
		PhysicsObject greenland_7;
		PhysicsObject greenland_8;
		PhysicsObject greenland_9;
		PhysicsObject boundary_1;
		PhysicsObject boundary_2;
		PhysicsObject boundary_3;
		PhysicsObject boundary_4;
		
		vertices.add(level13.convertImageToWorld(1f, 276f));
		vertices.add(level13.convertImageToWorld(1f, 492f));
		vertices.add(level13.convertImageToWorld(46f, 492f));
		vertices.add(level13.convertImageToWorld(46f, 495f));
		vertices.add(level13.convertImageToWorld(42f, 283f));
		vertices.add(level13.convertImageToWorld(33f, 276f));
		greenland_1 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_1", greenland_1);
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(132f, 308f));
		vertices.add(level13.convertImageToWorld(115f, 316f));
		vertices.add(level13.convertImageToWorld(108f, 325f));
		vertices.add(level13.convertImageToWorld(103f, 340f));
		vertices.add(level13.convertImageToWorld(103f, 413f));
		vertices.add(level13.convertImageToWorld(108f, 427f));
		vertices.add(level13.convertImageToWorld(116f, 437f));
		vertices.add(level13.convertImageToWorld(128f, 444f));
		vertices.add(level13.convertImageToWorld(392f, 444f));
		vertices.add(level13.convertImageToWorld(402f, 439f));
		vertices.add(level13.convertImageToWorld(409f, 432f));
		vertices.add(level13.convertImageToWorld(418f, 417f));
		vertices.add(level13.convertImageToWorld(418f, 340f));
		vertices.add(level13.convertImageToWorld(413f, 326f));
		vertices.add(level13.convertImageToWorld(406f, 317f));
		vertices.add(level13.convertImageToWorld(399f, 311f));
		vertices.add(level13.convertImageToWorld(393f, 308f));
		greenland_2 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_2", greenland_2);
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(398f, 129f));
		vertices.add(level13.convertImageToWorld(404f, 134f));
		vertices.add(level13.convertImageToWorld(407f, 141f));
		vertices.add(level13.convertImageToWorld(407f, 169f));
		vertices.add(level13.convertImageToWorld(412f, 179f));
		vertices.add(level13.convertImageToWorld(423f, 187f));
		vertices.add(level13.convertImageToWorld(511f, 187f));
		vertices.add(level13.convertImageToWorld(511f, 129f));
		greenland_3 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_3", greenland_3);
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(238f, 177f));
		vertices.add(level13.convertImageToWorld(229f, 183f));
		vertices.add(level13.convertImageToWorld(224f, 194f));
		vertices.add(level13.convertImageToWorld(224f, 240f));
		vertices.add(level13.convertImageToWorld(227f, 250f));
		vertices.add(level13.convertImageToWorld(233f, 257f));
		vertices.add(level13.convertImageToWorld(240f, 259f));
		vertices.add(level13.convertImageToWorld(346f, 259f));
		vertices.add(level13.convertImageToWorld(354f, 253f));
		vertices.add(level13.convertImageToWorld(359f, 243f));
		vertices.add(level13.convertImageToWorld(359f, 197f));
		vertices.add(level13.convertImageToWorld(356f, 186f));
		vertices.add(level13.convertImageToWorld(350f, 180f));
		vertices.add(level13.convertImageToWorld(343f, 177f));
		greenland_4 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_4", greenland_4);


		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 129f));
		vertices.add(level13.convertImageToWorld(1f, 228f));
		vertices.add(level13.convertImageToWorld(150f, 228f));
		vertices.add(level13.convertImageToWorld(167f, 216f));
		vertices.add(level13.convertImageToWorld(175f, 199f));
		vertices.add(level13.convertImageToWorld(175f, 129f));
		greenland_5 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_5", greenland_5);
		
		// The circle radius is the world-space width of 4 image pixels along x (335 − 331 = 4). It
		// is measured at one fixed row, and all three circles below share it.
		float radius = level13.convertImageToWorld(335f, 400f).x - level13.convertImageToWorld(331f, 400f).x;
		greenland_6 = new PhysicsObject("circle", level13.convertImageToWorld(202f, 262f), radius, 0f, 0f, 
				(float)1, false, false);
		greenLandObjMap.put("greenland_6", greenland_6);
		
		greenland_7 = new PhysicsObject("circle", level13.convertImageToWorld(368f, 188f), radius, 0f, 0f, 
				(float)1, false, false);
		greenLandObjMap.put("greenland_7", greenland_7);
		
		greenland_8 = new PhysicsObject("circle", level13.convertImageToWorld(470f, 254f), radius, 0f, 0f, 
				(float)1, false, false);
		greenLandObjMap.put("greenland_8", greenland_8);
		
		
		// This strip spans the full width from y 493 to 511, so it overlaps boundary_4.
		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 493f));
		vertices.add(level13.convertImageToWorld(1f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 493f));
		greenland_9 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_9", greenland_9);
		

		// The four boundaries are 1-pixel-thick strips. Left is x 1–2, right is x 510–511, top is
		// y 128–129 and bottom is y 510–511. The region above y 128 is therefore walled off from
		// the level's playable area.
		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 1f));
		vertices.add(level13.convertImageToWorld(1f, 511f));
		vertices.add(level13.convertImageToWorld(2f, 511f));
		vertices.add(level13.convertImageToWorld(2f, 1f));
		boundary_1 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_1", boundary_1);
		
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(510f, 1f));
		vertices.add(level13.convertImageToWorld(510f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 1f));
		boundary_2 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_2", boundary_2);
		
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 129f));
		vertices.add(level13.convertImageToWorld(1f, 128f));
		vertices.add(level13.convertImageToWorld(511f, 128f));
		vertices.add(level13.convertImageToWorld(511f, 129f));
		boundary_3 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_3", boundary_3);
		
		
		vertices.clear();
		
		vertices.add(level13.convertImageToWorld(1f, 510f));
		vertices.add(level13.convertImageToWorld(1f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 510f));
		boundary_4 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_4", boundary_4);
		
		
		
		//final parking area
		
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(482f, 248f));
		vertices.add(level13.convertImageToWorld(482f, 294f));
		vertices.add(level13.convertImageToWorld(508f, 294f));
		vertices.add(level13.convertImageToWorld(508f, 248f));
		
		// Unlike the ground and boundary polygons, this one is created with both trailing flags
		// set to true, as the path polygons are. It goes only to setFinalDestination and never
		// into the object map.
		PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		level13.setFinalDestination(finalDestination);
		
		
		// The final destination is set before the map is attached, and both of these calls come
		// before initPhysicalObjects.
		level13.setGreenLandObjectMap(greenLandObjMap);
		
		
		//Car Body and Character
		
		PhysicsObject silverCar = new PhysicsObject("box", null, level13.convertImageToWorld(1f, 265f), 
				5f, 2.4f, (float)Math.toRadians(180f), 
				0f, 0f, 1f,
				false, false);
		
		// This entry and the path and character entries below are added to the same map instance
		// after it was passed to setGreenLandObjectMap.
		greenLandObjMap.put("silver_car", silverCar);
		
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 272f));
		vertices.add(level13.convertImageToWorld(51f, 272f));
		vertices.add(level13.convertImageToWorld(51f, 489f));
		vertices.add(level13.convertImageToWorld(510f, 489f));
		vertices.add(level13.convertImageToWorld(510f, 473f));
		vertices.add(level13.convertImageToWorld(69f, 473f));
		vertices.add(level13.convertImageToWorld(69f, 257f));
		vertices.add(level13.convertImageToWorld(1f, 257f));
		PhysicsObject silverCarPath = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		greenLandObjMap.put("car_path", silverCarPath);
		
		
		
		
		
		
		PhysicsObject yellowCharObj = new PhysicsObject("box", null, level13.convertImageToWorld(155f, 347f), 
				1f, 1f, (float)Math.toRadians(180f), 
				0f, 0f, 1f,
				false, false);
		
		greenLandObjMap.put("yellow_character", yellowCharObj);
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(19f, 346f));
		vertices.add(level13.convertImageToWorld(19f, 347f));
		vertices.add(level13.convertImageToWorld(118f, 347f));
		vertices.add(level13.convertImageToWorld(118f, 346f));
		PhysicsObject yellowCharPath = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		greenLandObjMap.put("yellow_path", yellowCharPath);
		
		
		PhysicsObject blueChar = new PhysicsObject("box", null, level13.convertImageToWorld(0f, 354f), 
				1f, 1f, (float)Math.toRadians(180f), 
				0f, 0f, 1f,
				false, false);
		
		greenLandObjMap.put("blue_character", blueChar);
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(20f, 360f));
		vertices.add(level13.convertImageToWorld(20f, 361f));
		vertices.add(level13.convertImageToWorld(141f, 401f));
		vertices.add(level13.convertImageToWorld(141f, 399f));
		PhysicsObject blueCharPath = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		greenLandObjMap.put("orange_path", blueCharPath);
		
		
		// Each name must be an existing key in greenLandObjMap. The path polygons (car_path,
		// yellow_path, orange_path) are in the map but are left out of this list, and so is the
		// final destination. The capacity of 22 is only a sizing hint, and 16 names are added.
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
		obstaclesList.add("boundary_1");
		obstaclesList.add("boundary_2");
		obstaclesList.add("boundary_3");
		obstaclesList.add("boundary_4");
		
		obstaclesList.add("silver_car");
		
		obstaclesList.add("yellow_character");
		obstaclesList.add("blue_character");
		
		
		// The angle is given in radians, so 270° is passed as about 4.712.
		level13.initPhysicalObjects(obstaclesList, 194f, 162f, (float)Math.toRadians(270f));
		
		
		//-----Creating Visual Objects
		
		HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
		HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
		HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();
		
		
		createVisualObjects(visualObjectsMap, visualTextureMap);
		
		// This needs createVisualObjects to have put a "you" entry in the map. Without it, get
		// returns null and this line throws.
		visualObjectsMap.get("you").setAngle(-90f);
		visualObjectsMap.get("you").setPosition(new Vec2(7f, 21f));
		
		DrawableObject parkingArea = new DrawableObject(true, null, 90);
		parkingArea.setWidthHeight(6.5f, 3.7f);
		ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
		parkingTexture.add(R.drawable.parkingstraight1);
		parkingTexture.add(R.drawable.parkingstraight2);
		// The two parking textures alternate as sprite frames at a frame rate of 2.
		parkingArea.setFrameRate(2f);
		parkingArea.enableSpriteAnimation();
		visualTextureMap.put("parking_area", parkingTexture);
		visualObjectsMap.put("parking_area", parkingArea);
		
		DrawableObject backGround = new DrawableObject(true, null, 0);
		// The background and roof are both 64 × 64, so the roof layer covers exactly the same area
		// as the background.
		backGround.setWidth(64);
		backGround.setHeight(64);
		ArrayList<Integer> textureList1 = new ArrayList<Integer>();
		textureList1.add(R.drawable.level_13bg);
		visualTextureMap.put("world_background", textureList1);
		visualObjectsMap.put("world_background", backGround);
		
		
		
		
		
		
		DrawableObject roof1 = new DrawableObject(true, null, 0);
		roof1.setWidth(64);
		roof1.setHeight(64);
		ArrayList<Integer> roof1List = new ArrayList<Integer>();
		roof1List.add(R.drawable.level13_roof1);
		visualTextureMap.put("roof_1", roof1List);
		visualObjectsMap.put("roof_1", roof1);
		
		DrawableObject purpleCarObject = new DrawableObject(true, null, 0);
		purpleCarObject.setWidth(5f);
		purpleCarObject.setHeight(2.5f);
		ArrayList<Integer> purpleCarList = new ArrayList<Integer>();
		purpleCarList.add(R.drawable.purple_car);
		// Each visual entry uses the same key in the object map and the texture map, and the key
		// matches the physics object's name. Here the "silver_car" key is drawn with the
		// purple_car texture.
		visualTextureMap.put("silver_car", purpleCarList);
		visualObjectsMap.put("silver_car", purpleCarObject);
		
		
		DrawableObject blueCharacter = new DrawableObject(true, null, 0);
		blueCharacter.setWidth(1f);
		blueCharacter.setHeight(1f);
		// Both characters animate at a frame rate of 30, using the frame lists filled by the
		// add…Spirit helpers.
		blueCharacter.setFrameRate(30f);
		blueCharacter.enableSpriteAnimation();
		
		ArrayList<Integer> blueCharList = new ArrayList<Integer>();
		addBlueCharacterSpirit(blueCharList);
				
		visualTextureMap.put("blue_character", blueCharList);
		visualObjectsMap.put("blue_character", blueCharacter);
		
		
		DrawableObject yellowChar = new DrawableObject(true, null, 0);
		yellowChar.setWidth(1f);
		yellowChar.setHeight(1f);
		yellowChar.setFrameRate(30f);
		yellowChar.enableSpriteAnimation();
		
		ArrayList<Integer> yelloCharList = new ArrayList<Integer>();
		addYellowCharacterSpirit(yelloCharList);
				
		visualTextureMap.put("yellow_character", yelloCharList);
		visualObjectsMap.put("yellow_character", yellowChar);
		
		
		
		
		
		// The timer and damage-bar visuals go into the same three maps. This must happen before
		// the maps are passed to setVisualObjects.
		createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);
	
		// The text map is passed even when it holds only what createTimeerDamageBarVisuals added.
		level13.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);
		
		
		
		return level13;
		
	

	
	}
	
	
}
