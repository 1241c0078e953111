package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_14;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class LevelConstructor {

	/**
	 * Builds a fresh level 14 on every call: physics shapes given in background-image pixels and
	 * converted with convertImageToWorld, the obstacle list, the agent's start pose, and the
	 * visuals. Keys must match across the physics map, obstacle list and texture maps ("bike",
	 * "yellow_character").
	 */
	public GameLevel getLevel14(Handler gameStateHandler){
		
		CustomGameLevel_14 level14 = new CustomGameLevel_14();
		level14.setGameStateHandler(gameStateHandler);
		
		//
		// create the physics objects
		//
		HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();
		// One list is shared by every polygon below. clear() runs before each new shape, so each
		// polygon gets only the points added since the last clear.
		ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);
		PhysicsObject physicsObj;
		
		// bike
		physicsObj = new PhysicsObject("box", null, 
										level14.convertImageToWorld(1, 138), 
										3.0f, 1.5f, 
										(float)Math.toRadians(180), 
										0, 0, 1.0f, 
										false, false);
		// Box is 3.0 by 1.5, the same size as the bike drawable set further down. Change both
		// together.
		greenLandObjMap.put("bike", physicsObj);
		
		// yellow character
		physicsObj = new PhysicsObject("box", null, 
										level14.convertImageToWorld(167, 328), 
										1.0f, 1.0f, 
										(float)Math.toRadians(180), 
										0, 0, 1.0f, 
										false, false);
		// 1.0 by 1.0, the same size as the yellow character drawable.
		greenLandObjMap.put("yellow_character", physicsObj);
				
		
		// green land 1
		vertices.add(level14.convertImageToWorld(1, 239));
		// Vertices run in outline order. The last point (22, 243) joins back to the first (1, 239)
		// to close the shape.
		vertices.add(level14.convertImageToWorld(1, 492));
		// Bottom edge at image y 492. Green land 7 starts at y 493, so the two meet with no gap.
		vertices.add(level14.convertImageToWorld(194, 492));
		vertices.add(level14.convertImageToWorld(192, 475));
		vertices.add(level14.convertImageToWorld(183, 458));
		vertices.add(level14.convertImageToWorld(167, 446));
		vertices.add(level14.convertImageToWorld(145, 439));
		vertices.add(level14.convertImageToWorld(58, 437));
		vertices.add(level14.convertImageToWorld(58, 296));
		vertices.add(level14.convertImageToWorld(50, 267));
		vertices.add(level14.convertImageToWorld(39, 253));
		vertices.add(level14.convertImageToWorld(22, 243));												
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_1", physicsObj);		
		
		// green land 2
		vertices.clear();
		vertices.add(level14.convertImageToWorld(453, 404));
		vertices.add(level14.convertImageToWorld(434, 411));
		vertices.add(level14.convertImageToWorld(419, 422));
		vertices.add(level14.convertImageToWorld(409, 437));
		vertices.add(level14.convertImageToWorld(401, 459));
		vertices.add(level14.convertImageToWorld(398, 492));
		vertices.add(level14.convertImageToWorld(511, 492));
		vertices.add(level14.convertImageToWorld(511, 404));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_2", physicsObj);	
		
		// green land 3
		vertices.clear();
		vertices.add(level14.convertImageToWorld(319, 129));
		vertices.add(level14.convertImageToWorld(353, 163));
		vertices.add(level14.convertImageToWorld(406, 202));
		vertices.add(level14.convertImageToWorld(457, 238));
		vertices.add(level14.convertImageToWorld(485, 260));
		vertices.add(level14.convertImageToWorld(511, 282));
		vertices.add(level14.convertImageToWorld(511, 129));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_3", physicsObj);
		
		// green land 4
		vertices.clear();
		vertices.add(level14.convertImageToWorld(62, 181));
		vertices.add(level14.convertImageToWorld(53, 185));
		vertices.add(level14.convertImageToWorld(49, 195));
		vertices.add(level14.convertImageToWorld(62, 218));
		vertices.add(level14.convertImageToWorld(81, 234));
		vertices.add(level14.convertImageToWorld(94, 238));
		vertices.add(level14.convertImageToWorld(284, 238));
		vertices.add(level14.convertImageToWorld(439, 354));
		vertices.add(level14.convertImageToWorld(448, 354));
		vertices.add(level14.convertImageToWorld(456, 343));
		vertices.add(level14.convertImageToWorld(460, 313));
		vertices.add(level14.convertImageToWorld(456, 297));
		vertices.add(level14.convertImageToWorld(447, 285));
		vertices.add(level14.convertImageToWorld(301, 181));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_4", physicsObj);
		
		// green land 5
		vertices.clear();
		vertices.add(level14.convertImageToWorld(124, 287));
		vertices.add(level14.convertImageToWorld(114, 297));
		vertices.add(level14.convertImageToWorld(110, 311));
		vertices.add(level14.convertImageToWorld(109, 363));
		vertices.add(level14.convertImageToWorld(115, 378));
		vertices.add(level14.convertImageToWorld(125, 384));
		vertices.add(level14.convertImageToWorld(275, 384));
		vertices.add(level14.convertImageToWorld(285, 375));
		vertices.add(level14.convertImageToWorld(289, 361));
		vertices.add(level14.convertImageToWorld(289, 307));
		vertices.add(level14.convertImageToWorld(283, 293));
		vertices.add(level14.convertImageToWorld(275, 287));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_5", physicsObj);	
		
		//green land 6
		float radius = level14.convertImageToWorld(335, 400).x 
				- level14.convertImageToWorld(331, 400).x;
		physicsObj = new PhysicsObject("circle", 
										level14.convertImageToWorld(331, 400),
										radius, 
										0.0f, 0.0f, 
										1.0f, 
										false, false);
		greenLandObjMap.put("greenland_6", physicsObj);	
		
		// green land 7
		vertices.clear();
		// Full-width strip from y 493 to 511 under green lands 1 and 2.
		vertices.add(level14.convertImageToWorld(1, 493));
		vertices.add(level14.convertImageToWorld(1, 511));	
		vertices.add(level14.convertImageToWorld(511, 511));
		vertices.add(level14.convertImageToWorld(511, 493));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_7", physicsObj);	
		
		
		// boundary 1
		vertices.clear();
		// Boundaries 1 to 4 are 1-pixel strips on the left (x 1-2), right (x 510-511), top (y
		// 128-129) and bottom (y 510-511) edges. Row 128 marks the top of the play area, where
		// green land 3 and the bike path also begin.
		vertices.add(level14.convertImageToWorld(1, 1));
		vertices.add(level14.convertImageToWorld(1, 511));	
		vertices.add(level14.convertImageToWorld(2, 511));
		vertices.add(level14.convertImageToWorld(2, 1));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_1", physicsObj);
		
		// boundary 2
		vertices.clear();
		vertices.add(level14.convertImageToWorld(510, 1));
		vertices.add(level14.convertImageToWorld(510, 511));	
		vertices.add(level14.convertImageToWorld(511, 511));
		vertices.add(level14.convertImageToWorld(511, 1));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_2", physicsObj);
		
		// boundary 3
		vertices.clear();
		vertices.add(level14.convertImageToWorld(1, 129));
		vertices.add(level14.convertImageToWorld(1, 128));	
		vertices.add(level14.convertImageToWorld(511, 128));
		vertices.add(level14.convertImageToWorld(511, 129));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_3", physicsObj);
		
		// boundary 4
		vertices.clear();
		vertices.add(level14.convertImageToWorld(1, 510));
		vertices.add(level14.convertImageToWorld(1, 511));	
		vertices.add(level14.convertImageToWorld(511, 511));
		vertices.add(level14.convertImageToWorld(511, 510));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_4", physicsObj);

		// moving bike obstacle
		vertices.clear();
		// The bike path is kept in the map but is not in obstaclesList, so it is not passed to
		// initPhysicalObjects as an obstacle.
		vertices.add(level14.convertImageToWorld(1, 145));
		vertices.add(level14.convertImageToWorld(313, 145));
		vertices.add(level14.convertImageToWorld(496, 291));
		vertices.add(level14.convertImageToWorld(496, 364));
		vertices.add(level14.convertImageToWorld(512, 364));
		vertices.add(level14.convertImageToWorld(512, 128));
		vertices.add(level14.convertImageToWorld(1, 128));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, true);
		greenLandObjMap.put("bike_path", physicsObj);
		
		// yellow character  path
		vertices.clear();
		// This 2-pixel-thick strip runs from (1, 280) to the yellow character's start at (167,
		// 328). Like the bike path, it is left out of obstaclesList.
		vertices.add(level14.convertImageToWorld(1, 279));
		vertices.add(level14.convertImageToWorld(1, 281));
		vertices.add(level14.convertImageToWorld(167, 329));
		vertices.add(level14.convertImageToWorld(167, 327));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, true);
		greenLandObjMap.put("yellow_path", physicsObj);
		
		// final destination
		vertices.clear();
		// A 42 by 22 pixel target (x 254-296, y 465-487). It goes to setFinalDestination, not into
		// the object map.
		vertices.add(level14.convertImageToWorld(254, 465));
		vertices.add(level14.convertImageToWorld(254, 487));
		vertices.add(level14.convertImageToWorld(296, 487));
		vertices.add(level14.convertImageToWorld(296, 465));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										true, true);
		level14.setFinalDestination(physicsObj);
		
		// add the newly created physics objects
		level14.setGreenLandObjectMap(greenLandObjMap);
		
		// Every name must already be a key in greenLandObjMap. The map is handed to the level
		// before initPhysicalObjects uses this list. Capacity 22 is only a hint, and 13 names are
		// added.
		ArrayList<String> obstaclesList = new ArrayList<String>(22);
		obstaclesList.add("greenland_1");
		obstaclesList.add("greenland_2");
		obstaclesList.add("greenland_3");
		obstaclesList.add("greenland_4");
		obstaclesList.add("greenland_5");
		obstaclesList.add("greenland_6");
		obstaclesList.add("greenland_7");
		obstaclesList.add("boundary_1");
		obstaclesList.add("boundary_2");
		obstaclesList.add("boundary_3");
		obstaclesList.add("boundary_4");
		obstaclesList.add("bike");
		obstaclesList.add("yellow_character");
		
		// Agent's initial position and orientation
		level14.initPhysicalObjects(obstaclesList, 82f, 167f, (float)Math.toRadians(0));
		
		
		//
		// create visual objects
		//
		HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
		// HashMap.put replaces any existing entry with the same key. Names added here and by the
		// helper methods must not collide, or an earlier visual is silently replaced.
		HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
		HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();
		
		// The "you" entry used below must come from this call. If it is absent, get returns null
		// and setAngle throws NullPointerException.
		createVisualObjects(visualObjectsMap, visualTextureMap);
		
		// rotate and place the agent's visual
		visualObjectsMap.get("you").setAngle(90); 
		visualObjectsMap.get("you").setPosition(new Vec2(-37, 21));
		
		// bike
		DrawableObject bike = new DrawableObject(true, null, 0);
		bike.setWidth(3);
		bike.setHeight(1.5f);
		ArrayList<Integer> textureList = new ArrayList<Integer>();
		textureList.add(R.drawable.bike);
		visualTextureMap.put("bike", textureList);
		visualObjectsMap.put("bike", bike);
		
		// yellow character
		bike = new DrawableObject(true, null, 255);
		bike.setWidth(1);
		bike.setHeight(1);
		textureList = new ArrayList<Integer>();
		// The helper fills the list with the animation frames. The sprite then steps through them
		// at frame rate 45.
		addYellowCharacterSpirit(textureList);
		visualTextureMap.put("yellow_character", textureList);
		visualObjectsMap.put("yellow_character", bike);
		bike.enableSpriteAnimation();
		bike.setFrameRate(45);
		
		// parking area
		DrawableObject parkingArea = new DrawableObject(true, null, 0);
		// The two parking textures alternate at frame rate 2.
		parkingArea.setWidthHeight(5.8f, 3.8f);
		ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
		parkingTexture.add(R.drawable.parkingstraight1);
		parkingTexture.add(R.drawable.parkingstraight2);
		parkingArea.setFrameRate(2);
		parkingArea.enableSpriteAnimation();
		visualTextureMap.put("parking_area", parkingTexture);
		visualObjectsMap.put("parking_area", parkingArea);
			
		// background
		DrawableObject backGround = new DrawableObject(true, null, 0);
		// Background and roof share the 64 by 64 size, so the roof image lines up with the
		// background.
		backGround.setWidth(64);
		backGround.setHeight(64);		
		ArrayList<Integer> textureList1 = new ArrayList<Integer>();	
		textureList1.add(R.drawable.level_14bg);
		visualTextureMap.put("world_background", textureList1);
		visualObjectsMap.put("world_background", backGround);
		
		
		
		//roof 1
		DrawableObject roof1 = new DrawableObject(true, null, 0);
		roof1.setWidth(64);
		roof1.setHeight(64);		
		ArrayList<Integer> roof1List = new ArrayList<Integer>();	
		roof1List.add(R.drawable.level14_roof1);
		visualTextureMap.put("roof_1", roof1List);
		visualObjectsMap.put("roof_1", roof1);
		
		
		// create visuals for timer and damage bar
		createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);
		
		level14.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);
		
		
		return level14;
	}
	
}
