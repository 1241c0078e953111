package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomeGameLevel;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Builds complete game levels: it wires the physics objects and collision filters first, then the
 * drawable objects and textures keyed by the same names.
 */
public class LevelConstructor
{

/**
 * Builds level 8 in a fixed order: physics objects and filters, then the map, then the bodies,
 * then damping, then visuals. Each later step looks objects up by string keys created earlier.
 */
public GameLevel getLevel8(Handler gameStateHandler)
{
	//create the level which is also responsible for updating the objects
	CustomeGameLevel level8 = new CustomeGameLevel();
	// Set first, so the level has its handler before any of its objects are built.
	level8.setGameStateHandler(gameStateHandler);


	//create a map to hold the physics objects of the greenland construction objects responsible for 
	//keeping the car on the playing area
	HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();

	// One list is reused for every polygon, so each shape must start with clear(). The capacity of
	// 20 covers the largest shape here (19 vertices), and ArrayList grows past it anyway.
	ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);

	//create the objects according to thir draw order 
	PhysicsObject yelloCar = new PhysicsObject("box", null, level8.convertImageToWorld(512, 358),
			5f, 2.5f, (float) Math.toRadians(180), 0f, 0f, 1f, false,
			false);
	greenLandObjMap.put("yellow_car", yelloCar);
	// A negative groupIndex in Box2D means fixtures sharing that group never collide with each
	// other. Group -8 lets the yellow car pass through boundary_1 and boundary_2.
	yelloCar.getPolygonDef().filter.groupIndex = -8;

	PhysicsObject orange_character = new PhysicsObject("box", null, level8.convertImageToWorld(156, 295), 1f,
			1f, (float) Math.toRadians(180), 0f, 0f, 1f, true,
			false);
	greenLandObjMap.put("orange_character", orange_character);
	// Group -4 is shared with blue_character, greenland_6 and greenland_7, so the two characters
	// never collide with each other or with those two greenland pieces.
	orange_character.getPolygonDef().filter.groupIndex = -4;

	PhysicsObject blue_character = new PhysicsObject("box", null, level8.convertImageToWorld(48, 282), 1f,
			1f, (float) Math.toRadians(0), 0f, 0f, 1f, true,
			false);
	greenLandObjMap.put("blue_character", blue_character);
	blue_character.getPolygonDef().filter.groupIndex = -4;

	// Clear before adding, or this shape would inherit the previous shape's vertices.
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 347));
	vertices.add(level8.convertImageToWorld(1, 370));
	vertices.add(level8.convertImageToWorld(512, 370));
	vertices.add(level8.convertImageToWorld(512, 347));
	PhysicsObject carPath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("car_path", carPath);

	vertices.clear();
	vertices.add(level8.convertImageToWorld(75, 293));
	vertices.add(level8.convertImageToWorld(75, 295));
	vertices.add(level8.convertImageToWorld(135, 295));
	vertices.add(level8.convertImageToWorld(135, 293));
	PhysicsObject path2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
	greenLandObjMap.put("blue_path", path2);

	vertices.clear();
	vertices.add(level8.convertImageToWorld(75, 275));
	vertices.add(level8.convertImageToWorld(75, 277));
	vertices.add(level8.convertImageToWorld(135, 277));
	vertices.add(level8.convertImageToWorld(135, 275));
	PhysicsObject path3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
	greenLandObjMap.put("orange_path", path3);

	//greenLand left top
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 395));
	vertices.add(level8.convertImageToWorld(1, 511));
	vertices.add(level8.convertImageToWorld(214, 511));
	vertices.add(level8.convertImageToWorld(213, 492));
	vertices.add(level8.convertImageToWorld(154, 492));
	vertices.add(level8.convertImageToWorld(159, 485));
	vertices.add(level8.convertImageToWorld(163, 474));
	vertices.add(level8.convertImageToWorld(163, 422));
	vertices.add(level8.convertImageToWorld(159, 409));
	vertices.add(level8.convertImageToWorld(153, 400));
	vertices.add(level8.convertImageToWorld(143, 395));
	PhysicsObject greenland_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_1", greenland_1);

	//greenLand middle left top
	vertices.clear();
	vertices.add(level8.convertImageToWorld(230, 395));
	vertices.add(level8.convertImageToWorld(217, 407));
	vertices.add(level8.convertImageToWorld(212, 424));
	vertices.add(level8.convertImageToWorld(212, 486));
	vertices.add(level8.convertImageToWorld(213, 491));
	vertices.add(level8.convertImageToWorld(213, 511));
	vertices.add(level8.convertImageToWorld(487, 511));
	vertices.add(level8.convertImageToWorld(486, 492));
	vertices.add(level8.convertImageToWorld(423, 492));
	vertices.add(level8.convertImageToWorld(424, 486));
	vertices.add(level8.convertImageToWorld(420, 480));
	vertices.add(level8.convertImageToWorld(420, 427));
	vertices.add(level8.convertImageToWorld(417, 412));
	vertices.add(level8.convertImageToWorld(410, 401));
	vertices.add(level8.convertImageToWorld(401, 395));
	PhysicsObject greenland_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_2", greenland_2);

	//greenland middle right top
	vertices.clear();
	vertices.add(level8.convertImageToWorld(511, 395));
	vertices.add(level8.convertImageToWorld(496, 395));
	vertices.add(level8.convertImageToWorld(486, 398));
	vertices.add(level8.convertImageToWorld(475, 407));
	vertices.add(level8.convertImageToWorld(469, 420));
	vertices.add(level8.convertImageToWorld(468, 470));
	vertices.add(level8.convertImageToWorld(472, 479));
	vertices.add(level8.convertImageToWorld(479, 487));
	vertices.add(level8.convertImageToWorld(486, 491));
	vertices.add(level8.convertImageToWorld(511, 491));
	PhysicsObject greenland_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_3", greenland_3);

	//greenland right top
	vertices.clear();
	vertices.add(level8.convertImageToWorld(468, 128));
	vertices.add(level8.convertImageToWorld(468, 315));
	vertices.add(level8.convertImageToWorld(470, 326));
	vertices.add(level8.convertImageToWorld(475, 334));
	vertices.add(level8.convertImageToWorld(482, 341));
	vertices.add(level8.convertImageToWorld(493, 346));
	vertices.add(level8.convertImageToWorld(511, 346));
	vertices.add(level8.convertImageToWorld(511, 128));
	PhysicsObject greenland_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_4", greenland_4);

	//greenland right bottom
	vertices.clear();
	vertices.add(level8.convertImageToWorld(299, 128));
	vertices.add(level8.convertImageToWorld(299, 155));
	vertices.add(level8.convertImageToWorld(296, 162));
	vertices.add(level8.convertImageToWorld(297, 166));
	vertices.add(level8.convertImageToWorld(295, 171));
	vertices.add(level8.convertImageToWorld(301, 176));
	vertices.add(level8.convertImageToWorld(305, 183));
	vertices.add(level8.convertImageToWorld(310, 187));
	vertices.add(level8.convertImageToWorld(318, 191));
	vertices.add(level8.convertImageToWorld(328, 195));
	vertices.add(level8.convertImageToWorld(384, 195));
	vertices.add(level8.convertImageToWorld(400, 192));
	vertices.add(level8.convertImageToWorld(409, 189));
	vertices.add(level8.convertImageToWorld(413, 184));
	vertices.add(level8.convertImageToWorld(417, 176));
	vertices.add(level8.convertImageToWorld(419, 169));
	vertices.add(level8.convertImageToWorld(419, 136));
	vertices.add(level8.convertImageToWorld(426, 128));
	PhysicsObject greenland_5 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_5", greenland_5);

	//greenland left bottom
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 128));
	vertices.add(level8.convertImageToWorld(1, 345));
	vertices.add(level8.convertImageToWorld(47, 345));
	vertices.add(level8.convertImageToWorld(56, 342));
	vertices.add(level8.convertImageToWorld(65, 336));
	vertices.add(level8.convertImageToWorld(72, 329));
	vertices.add(level8.convertImageToWorld(79, 319));
	vertices.add(level8.convertImageToWorld(81, 311));
	vertices.add(level8.convertImageToWorld(81, 220));
	vertices.add(level8.convertImageToWorld(85, 210));
	vertices.add(level8.convertImageToWorld(90, 202));
	vertices.add(level8.convertImageToWorld(98, 126));
	vertices.add(level8.convertImageToWorld(104, 194));
	vertices.add(level8.convertImageToWorld(140, 193));
	vertices.add(level8.convertImageToWorld(140, 128));
	PhysicsObject greenland_6 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_6", greenland_6);
	// Shares group -4 with the characters, so they walk through this piece while the car still
	// collides with it.
	greenland_6.getPolygonDef().filter.groupIndex = -4;

	vertices.clear();
	vertices.add(level8.convertImageToWorld(160, 245));
	vertices.add(level8.convertImageToWorld(147, 248));
	vertices.add(level8.convertImageToWorld(134, 258));
	vertices.add(level8.convertImageToWorld(130, 268));
	vertices.add(level8.convertImageToWorld(129, 321));
	vertices.add(level8.convertImageToWorld(132, 330));
	vertices.add(level8.convertImageToWorld(136, 336));
	vertices.add(level8.convertImageToWorld(144, 341));
	vertices.add(level8.convertImageToWorld(154, 346));
	vertices.add(level8.convertImageToWorld(394, 346));
	vertices.add(level8.convertImageToWorld(405, 342));
	vertices.add(level8.convertImageToWorld(413, 336));
	vertices.add(level8.convertImageToWorld(417, 330));
	vertices.add(level8.convertImageToWorld(420, 323));
	vertices.add(level8.convertImageToWorld(420, 270));
	vertices.add(level8.convertImageToWorld(417, 261));
	vertices.add(level8.convertImageToWorld(413, 255));
	vertices.add(level8.convertImageToWorld(405, 249));
	vertices.add(level8.convertImageToWorld(395, 246));
	PhysicsObject greenland_7 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_7", greenland_7);
	greenland_7.getPolygonDef().filter.groupIndex = -4;

	//create some circles train for the round cornor
	float radius = level8.convertImageToWorld(128, 0).x - level8.convertImageToWorld(124, 0).x;
	PhysicsObject greenland_8 = new PhysicsObject("circle", level8.convertImageToWorld(124, 341), radius, 
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_8", greenland_8);

	PhysicsObject greenland_9 = new PhysicsObject("circle", level8.convertImageToWorld(160, 205), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_9", greenland_9);

	PhysicsObject greenland_10 = new PhysicsObject("circle", level8.convertImageToWorld(174, 482), radius,
			0f, 0f, 1f, false, false);
	// The key carries a trailing space ("greenland_10 "), and the obstacle list must use exactly
	// the same string. Trimming only one of the two breaks the name lookup.
	greenLandObjMap.put("greenland_10 ", greenland_10);

	PhysicsObject greenland_11 = new PhysicsObject("circle", level8.convertImageToWorld(201, 482), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_11", greenland_11);

	PhysicsObject greenland_12 = new PhysicsObject("circle", level8.convertImageToWorld(432, 471), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_12", greenland_12);

	PhysicsObject greenland_13 = new PhysicsObject("circle", level8.convertImageToWorld(458, 482), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_13", greenland_13);

	PhysicsObject greenland_14 = new PhysicsObject("circle", level8.convertImageToWorld(431, 138), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_14", greenland_14);

	PhysicsObject greenland_15 = new PhysicsObject("circle", level8.convertImageToWorld(457, 148), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_15", greenland_15);

	//boundry1
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 1));
	vertices.add(level8.convertImageToWorld(1, 511));
	vertices.add(level8.convertImageToWorld(2, 511));
	vertices.add(level8.convertImageToWorld(2, 1));
	PhysicsObject boundary_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_1", boundary_1);
	// Same -8 group as the yellow car, so the car never hits this left edge.
	boundary_1.getPolygonDef().filter.groupIndex = -8;

	//boundry2
	vertices.clear();
	vertices.add(level8.convertImageToWorld(510, 1));
	vertices.add(level8.convertImageToWorld(510, 511));
	vertices.add(level8.convertImageToWorld(511, 511));
	vertices.add(level8.convertImageToWorld(511, 1));
	PhysicsObject boundary_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_2", boundary_2);
	boundary_2.getPolygonDef().filter.groupIndex = -8;

	//boundry3
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 129));
	vertices.add(level8.convertImageToWorld(1, 128));
	vertices.add(level8.convertImageToWorld(511, 128));
	vertices.add(level8.convertImageToWorld(511, 129));
	PhysicsObject boundary_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_3", boundary_3);

	//boundry4
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 510));
	vertices.add(level8.convertImageToWorld(1, 511));
	vertices.add(level8.convertImageToWorld(511, 511));
	vertices.add(level8.convertImageToWorld(511, 510));
	PhysicsObject boundary_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_4", boundary_4);

	//create final destination
	vertices.clear();
	vertices.add(level8.convertImageToWorld(169, 137));
	vertices.add(level8.convertImageToWorld(169, 173));
	vertices.add(level8.convertImageToWorld(196, 173));
	vertices.add(level8.convertImageToWorld(196, 137));
	// Not put into greenLandObjMap; it reaches the level only through setFinalDestination.
	PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);

	vertices.clear();
	vertices.add(level8.convertImageToWorld(145, 239));
	vertices.add(level8.convertImageToWorld(145, 340));
	vertices.add(level8.convertImageToWorld(207, 340));
	vertices.add(level8.convertImageToWorld(207, 239));
	PhysicsObject roof1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("roof_1", roof1);

	vertices.clear();
	vertices.add(level8.convertImageToWorld(0, 238));
	vertices.add(level8.convertImageToWorld(0, 319));
	vertices.add(level8.convertImageToWorld(99, 319));
	vertices.add(level8.convertImageToWorld(99, 238));
	PhysicsObject roof2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("roof_2", roof2);

	vertices.clear();
	vertices.add(level8.convertImageToWorld(75, 154));
	vertices.add(level8.convertImageToWorld(75, 234));
	vertices.add(level8.convertImageToWorld(99, 234));
	vertices.add(level8.convertImageToWorld(99, 154));
	PhysicsObject shadow_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("shadow_1", shadow_1);

	//set the objects were going to our new level class for collision detection
	level8.setFinalDestination(finalDestination);

	// initPhysicalObjects is given only names, and the PhysicsObjects are reachable only through
	// this map, so the map has to be set first.
	level8.setGreenLandObjectMap(greenLandObjMap);

	//create the list of the names of the greenland objects to be created in the physics world's environment
	//and any other colliding objects
	ArrayList<String> obstaclesList = new ArrayList<String>(20);

	// Each name must be a key in greenLandObjMap. Any object left off this list, such as the
	// paths, roofs and shadow, is not passed to initPhysicalObjects here.
	obstaclesList.add("greenland_1");
	obstaclesList.add("greenland_2");
	obstaclesList.add("greenland_3");
	obstaclesList.add("greenland_4");
	obstaclesList.add("greenland_5");
	obstaclesList.add("greenland_6");
	obstaclesList.add("greenland_7");
	obstaclesList.add("greenland_8");
	obstaclesList.add("greenland_9"); 
	// Must match the map key character for character, including the trailing space.
	obstaclesList.add("greenland_10 ");
	obstaclesList.add("greenland_11");
	obstaclesList.add("greenland_12");
	obstaclesList.add("greenland_13");
	obstaclesList.add("greenland_14");
	obstaclesList.add("greenland_15");

	obstaclesList.add("yellow_car");
	obstaclesList.add("blue_character");
	obstaclesList.add("orange_character");
	obstaclesList.add("boundary_1");
	obstaclesList.add("boundary_2");
	obstaclesList.add("boundary_3");
	obstaclesList.add("boundary_4");
	

	//create the physical objects including the car
	level8.initPhysicalObjects(obstaclesList, 175, 444, (float) Math.toRadians(90));
	// getBody is looked up by name, so every name used here must also be in obstaclesList for its
	// body to exist by now.
	level8.getPhysicsWorld().getBody("yellow_car").setLinearDamping(2f);
	// High angular damping relative to the characters (10 against 1) makes the yellow car stop
	// spinning quickly after a hit.
	level8.getPhysicsWorld().getBody("yellow_car").setAngularDamping(10f);
	// Low linear damping (0.2) lets the characters keep drifting much longer than the yellow car
	// (2).
	level8.getPhysicsWorld().getBody("orange_character").setLinearDamping(0.2f);
	level8.getPhysicsWorld().getBody("orange_character").setAngularDamping(1f);
	level8.getPhysicsWorld().getBody("blue_character").setLinearDamping(0.2f);
	level8.getPhysicsWorld().getBody("blue_character").setAngularDamping(1f);


	//create drawable objects =============================================================================
	HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
	// One name can map to several texture ids, which is how sprite animations get their frames.
	// Keys match the physics names so visuals and bodies pair up.
	HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
	HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();

	//since we shall be working with diagrams, we might represent more than one object
	//with a single texture. Consequentially, instead of having to create a new texture
	//list to map each object to, we use string names (object names) to map to 
	//to a list of texture containing the identifier of the texture in which representation
	//are present

	createVisualObjects(visualObjectsMap, visualTextureMap);

	// createVisualObjects must have put a "you" entry, because get returns null for a missing key
	// and setPosition would then throw.
	visualObjectsMap.get("you").setPosition(new Vec2(-4.5f, -5f));

	//create the yellow car
	DrawableObject carObject1 = new DrawableObject(true, null, 0f);
	carObject1.setWidth(5f);
	carObject1.setHeight(2.5f);
	ArrayList<Integer> textureList2 = new ArrayList<Integer>();
	textureList2.add(R.drawable.yellow_car);
	visualTextureMap.put("yellow_car", textureList2);
	visualObjectsMap.put("yellow_car", carObject1);

	//create the animated parking area
	DrawableObject parkingArea = new DrawableObject(true, null, 90f);
	parkingArea.setWidthHeight(6f, 4f);
	ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
	parkingTexture.add(R.drawable.parkingstraight1);
	parkingTexture.add(R.drawable.parkingstraight2);
	// Two frames at a frame rate of 2 alternate the parking marking.
	parkingArea.setFrameRate(2f);
	parkingArea.enableSpriteAnimation();
	visualTextureMap.put("parking_area", parkingTexture);
	visualObjectsMap.put("parking_area", parkingArea);    

	//add the world background
	DrawableObject backGround = new DrawableObject(true, null, 0f);
	backGround.setWidth(64f);
	backGround.setHeight(64f);
	ArrayList<Integer> textureList1 = new ArrayList<Integer>();
	textureList1.add(R.drawable.level_8bg);
	visualTextureMap.put("world_background", textureList1);
	visualObjectsMap.put("world_background", backGround);

	//add the shadow of the roof 1
	DrawableObject roofShadow1 = new DrawableObject(true, null, 0f);
	roofShadow1.setWidth(7.5f);
	roofShadow1.setHeight(12.8f);
	ArrayList<Integer> roofshadowlist = new ArrayList<Integer>();
	roofshadowlist.add(R.drawable.level8_prop1);
	// Keyed "roof_1" like the physics object, so this drawable pairs with that polygon.
	visualTextureMap.put("roof_1", roofshadowlist);
	visualObjectsMap.put("roof_1", roofShadow1);

	//add the shadow of the roof 2
	DrawableObject roofShadow2 = new DrawableObject(true, null, 0f);
	// 400 / 32f = 12.5 wide and 320 / 32f = 10 high. The float divisor keeps the division from
	// being integer.
	roofShadow2.setWidth(400 / 32f);
	roofShadow2.setHeight(320 / 32f);
	ArrayList<Integer> roofshadowlist2 = new ArrayList<Integer>();
	roofshadowlist2.add(R.drawable.level8_prop2);
	visualTextureMap.put("roof_2", roofshadowlist2);
	visualObjectsMap.put("roof_2", roofShadow2);

	//add the shadow1
	DrawableObject shadow1 = new DrawableObject(true, null, 0f);
	shadow1.setWidth(3.4f);
	shadow1.setHeight(320 / 32f);
	ArrayList<Integer> shadowlist1 = new ArrayList<Integer>();
	shadowlist1.add(R.drawable.shadow);
	visualTextureMap.put("shadow_1", shadowlist1);
	visualObjectsMap.put("shadow_1", shadow1);

	//add the orange character
	DrawableObject orangeCharacter = new DrawableObject(true, null, 270f);
	orangeCharacter.setWidth(1f);
	orangeCharacter.setHeight(1f);
	ArrayList<Integer> textureList4 = new ArrayList<Integer>();
	this.addOrangeCharacterSpirit(textureList4);
	visualTextureMap.put("orange_character", textureList4);
	visualObjectsMap.put("orange_character", orangeCharacter);
	orangeCharacter.enableSpriteAnimation();
	orangeCharacter.setFrameRate(45f);

	//add the blue character
	DrawableObject blueCharacter = new DrawableObject(true, null, 90f);
	blueCharacter.setWidth(1f);
	blueCharacter.setHeight(1f);
	ArrayList<Integer> textureList5 = new ArrayList<Integer>();
	this.addBlueCharacterSpirit(textureList5);
	visualTextureMap.put("blue_character", textureList5);
	visualObjectsMap.put("blue_character", blueCharacter);
	blueCharacter.enableSpriteAnimation();
	blueCharacter.setFrameRate(45f);

	// Runs after the scene objects so the timer and damage bar entries are added to the same three
	// maps.
	createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);

	//add the visual objects and textures to the gameState
	level8.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);

	return level8;
}

}
