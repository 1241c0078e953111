package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_10;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Builds level 10 by filling maps of physics objects and drawables by name from point coordinates
 * measured on the 512 by 512 level image.
 */
public class LevelConstructor {

    /**
     * Returns a fully set up CustomGameLevel_10 with its physics bodies, damping and visuals; the
     * handler is given to the level before anything else is built.
     */
    public GameLevel getLevel10(Handler gameStateHandler) {

        CustomGameLevel_10 level10 = new CustomGameLevel_10();
        level10.setGameStateHandler(gameStateHandler);
        // Every physics object goes in under a name; the same names are reused in obstaclesList,
        // in getBody lookups and as keys of the visual maps.
        HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<>();
        // This single list is reused for every polygon and cleared before each new shape, so
        // points from one shape never reach the next. 20 is only a starting size; the largest
        // outline here has 17 points.
        ArrayList<Vec2> vertices = new ArrayList<>(20);

        /* code to insert physics object to physics world.*/
        // all the dimensions are as per 512x512 image size


        /* code for topmost land area */
        vertices.add(level10.convertImageToWorld(1f, 401f));
        vertices.add(level10.convertImageToWorld(1f, 492f));
        vertices.add(level10.convertImageToWorld(61f, 492f));
        vertices.add(level10.convertImageToWorld(63f, 427f));
        vertices.add(level10.convertImageToWorld(61f, 417f));
        vertices.add(level10.convertImageToWorld(56f, 408f));
        vertices.add(level10.convertImageToWorld(47f, 401f));
        PhysicsObject greenland_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_1", greenland_1);

        /* code for topmost concave land area shape */
        vertices.clear();
        // This outline is concave, as its heading says, with 17 points.
        vertices.add(level10.convertImageToWorld(129f, 401f));
        vertices.add(level10.convertImageToWorld(116f, 408f));
        vertices.add(level10.convertImageToWorld(109f, 421f));
        vertices.add(level10.convertImageToWorld(108f, 492f));
        vertices.add(level10.convertImageToWorld(436f, 492f));
        vertices.add(level10.convertImageToWorld(436f, 467f));
        vertices.add(level10.convertImageToWorld(433f, 455f));
        vertices.add(level10.convertImageToWorld(429f, 447f));
        vertices.add(level10.convertImageToWorld(422f, 439f));
        vertices.add(level10.convertImageToWorld(411f, 432f));
        vertices.add(level10.convertImageToWorld(397f, 429f));
        vertices.add(level10.convertImageToWorld(252f, 429f));
        vertices.add(level10.convertImageToWorld(248f, 425f));
        vertices.add(level10.convertImageToWorld(248f, 418f));
        vertices.add(level10.convertImageToWorld(244f, 410f));
        vertices.add(level10.convertImageToWorld(237f, 405f));
        vertices.add(level10.convertImageToWorld(226f, 401f));
        PhysicsObject greenland_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_2", greenland_2);

        /*code for _| shape on top-right corner*/
        vertices.clear();
        vertices.add(level10.convertImageToWorld(511f, 252f));
        vertices.add(level10.convertImageToWorld(503f, 255f));
        vertices.add(level10.convertImageToWorld(495f, 265f));
        vertices.add(level10.convertImageToWorld(491f, 278f));
        vertices.add(level10.convertImageToWorld(488f, 293f));
        vertices.add(level10.convertImageToWorld(487f, 308f));
        vertices.add(level10.convertImageToWorld(487f, 492f));
        vertices.add(level10.convertImageToWorld(511f, 492f));
        PhysicsObject greenland_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_3", greenland_3);

        /*code for l shape on right*/
        vertices.clear();
        vertices.add(level10.convertImageToWorld(487f, 129f));
        vertices.add(level10.convertImageToWorld(487f, 182f));
        vertices.add(level10.convertImageToWorld(492f, 192f));
        vertices.add(level10.convertImageToWorld(501f, 197f));
        vertices.add(level10.convertImageToWorld(511f, 200f));
        vertices.add(level10.convertImageToWorld(511f, 129f));
        PhysicsObject greenland_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_4", greenland_4);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(300f, 269f));
        vertices.add(level10.convertImageToWorld(298f, 280f));
        vertices.add(level10.convertImageToWorld(298f, 352f));
        vertices.add(level10.convertImageToWorld(301f, 363f));
        vertices.add(level10.convertImageToWorld(306f, 370f));
        vertices.add(level10.convertImageToWorld(313f, 375f));
        vertices.add(level10.convertImageToWorld(322f, 378f));
        vertices.add(level10.convertImageToWorld(413f, 378f));
        vertices.add(level10.convertImageToWorld(424f, 373f));
        vertices.add(level10.convertImageToWorld(431f, 366f));
        vertices.add(level10.convertImageToWorld(435f, 356f));
        vertices.add(level10.convertImageToWorld(436f, 348f));
        vertices.add(level10.convertImageToWorld(436f, 280f));
        vertices.add(level10.convertImageToWorld(433f, 269f));
        vertices.add(level10.convertImageToWorld(428f, 258f));
        vertices.add(level10.convertImageToWorld(417f, 252f));
        vertices.add(level10.convertImageToWorld(320f, 251f));
        vertices.add(level10.convertImageToWorld(303f, 259f));
        PhysicsObject greenland_5 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_5", greenland_5);
        // same negative group as the characters, so they never collide with it
        greenland_5.getPolygonDef().filter.groupIndex = -4;

        vertices.clear();
        vertices.add(level10.convertImageToWorld(122f, 256f));
        vertices.add(level10.convertImageToWorld(116f, 265f));
        vertices.add(level10.convertImageToWorld(113f, 273f));
        vertices.add(level10.convertImageToWorld(113f, 329f));
        vertices.add(level10.convertImageToWorld(110f, 334f));
        vertices.add(level10.convertImageToWorld(113f, 339f));
        vertices.add(level10.convertImageToWorld(118f, 340f));
        vertices.add(level10.convertImageToWorld(124f, 345f));
        vertices.add(level10.convertImageToWorld(133f, 349f));
        vertices.add(level10.convertImageToWorld(226f, 349f));
        vertices.add(level10.convertImageToWorld(239f, 343f));
        vertices.add(level10.convertImageToWorld(247f, 329f));
        vertices.add(level10.convertImageToWorld(248f, 275f));
        vertices.add(level10.convertImageToWorld(245f, 264f));
        vertices.add(level10.convertImageToWorld(238f, 256f));
        vertices.add(level10.convertImageToWorld(225f, 250f));
        vertices.add(level10.convertImageToWorld(133f, 251f));

        PhysicsObject greenland_6 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_6", greenland_6);
        // Group -4 here as well, shared with both characters, so they pass through this block too.
        greenland_6.getPolygonDef().filter.groupIndex = -4;


        vertices.clear();
        vertices.add(level10.convertImageToWorld(1f, 251f));
        vertices.add(level10.convertImageToWorld(1f, 349f));
        vertices.add(level10.convertImageToWorld(44f, 349f));
        vertices.add(level10.convertImageToWorld(55f, 343f));
        vertices.add(level10.convertImageToWorld(65f, 333f));
        vertices.add(level10.convertImageToWorld(63f, 325f));
        vertices.add(level10.convertImageToWorld(63f, 276f));
        vertices.add(level10.convertImageToWorld(59f, 263f));
        vertices.add(level10.convertImageToWorld(52f, 255f));
        vertices.add(level10.convertImageToWorld(41f, 251f));
        PhysicsObject greenland_7 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_7", greenland_7);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(1f, 128f));
        vertices.add(level10.convertImageToWorld(1f, 200f));
        vertices.add(level10.convertImageToWorld(44f, 200f));
        vertices.add(level10.convertImageToWorld(56f, 194f));
        vertices.add(level10.convertImageToWorld(62f, 184f));
        vertices.add(level10.convertImageToWorld(62f, 138f));
        vertices.add(level10.convertImageToWorld(56f, 128f));
        PhysicsObject greenland_8 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_8", greenland_8);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(115f, 182f));
        vertices.add(level10.convertImageToWorld(113f, 193f));
        vertices.add(level10.convertImageToWorld(123f, 199f));
        vertices.add(level10.convertImageToWorld(427f, 199f));
        vertices.add(level10.convertImageToWorld(434f, 194f));
        vertices.add(level10.convertImageToWorld(437f, 188f));
        vertices.add(level10.convertImageToWorld(433f, 181f));
        vertices.add(level10.convertImageToWorld(424f, 176f));
        vertices.add(level10.convertImageToWorld(125f, 176f));

        PhysicsObject greenland_9 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_9", greenland_9);

        /* code for circular rocks way */
        float rockSize = level10.convertImageToWorld(128f, 0f).x - level10.convertImageToWorld(124f, 0f).x;

        PhysicsObject greenland_10 = new PhysicsObject("circle", level10.convertImageToWorld(103f, 186f),
                rockSize, 0f, 0f, 1f, false, false);
        // This key ends with a space, and the obstacle list entry for it carries the same space;
        // both strings must stay identical or the rock is not found by name.
        greenLandObjMap.put("greenland_10 ", greenland_10);

        PhysicsObject greenland_11 = new PhysicsObject("circle", level10.convertImageToWorld(105f, 252f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_11", greenland_11);

        PhysicsObject greenland_12 = new PhysicsObject("circle", level10.convertImageToWorld(72f, 317f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_12", greenland_12);

/* code for circular rocks way */

        PhysicsObject greenland_13 = new PhysicsObject("circle", level10.convertImageToWorld(85f, 446f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_13", greenland_13);

        PhysicsObject greenland_14 = new PhysicsObject("circle", level10.convertImageToWorld(461f, 472f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_14", greenland_14);

        PhysicsObject greenland_15 = new PhysicsObject("circle", level10.convertImageToWorld(284f, 310f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_15", greenland_15);

        /* code for the big rock way */

        PhysicsObject greenland_16 = new PhysicsObject("circle", level10.convertImageToWorld(89f, 373f),
                level10.convertImageToWorld(97f, 0f).x - level10.convertImageToWorld(89f, 0f).x,
                0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_16", greenland_16);

        vertices.clear();

        // A 50 by 13 pixel block just above greenland_1 and greenland_2, covering the gap between
        // x 59 and 109.
        vertices.add(level10.convertImageToWorld(59f, 493f));
        vertices.add(level10.convertImageToWorld(59f, 506f));
        vertices.add(level10.convertImageToWorld(109f, 506f));
        vertices.add(level10.convertImageToWorld(109f, 493f));
        PhysicsObject greenland_17 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f,
                false, false);
        greenLandObjMap.put("greenland_17", greenland_17);

        /*code for obstacles along the edges (walls are needed )*/
        vertices.clear();
        // A one-pixel-wide strip running the full image height along the left edge.
        vertices.add(level10.convertImageToWorld(1, 1));
        vertices.add(level10.convertImageToWorld(1, 511));
        vertices.add(level10.convertImageToWorld(2, 511));
        vertices.add(level10.convertImageToWorld(2, 1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_1", boundary_1);
        // Negative group -8 is shared with white_car, and in Box2D filtering two fixtures with the
        // same negative group never collide, so the car can pass through this left wall.
        boundary_1.getPolygonDef().filter.groupIndex = -8;



        vertices.clear();
        vertices.add(level10.convertImageToWorld(510, 1));
        vertices.add(level10.convertImageToWorld(510, 511));
        vertices.add(level10.convertImageToWorld(511, 511));
        vertices.add(level10.convertImageToWorld(511, 1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_2", boundary_2);
        // Same -8 group as boundary_1 and the car, so the car also passes through the right wall;
        // boundary_3 and boundary_4 keep the default group and still block it.
        boundary_2.getPolygonDef().filter.groupIndex = -8;

        vertices.clear();
        // A one-pixel horizontal strip across the whole width at y 128, lying on the lower edges
        // of greenland_4 and greenland_8.
        vertices.add(level10.convertImageToWorld(1, 129));
        vertices.add(level10.convertImageToWorld(1, 128));
        vertices.add(level10.convertImageToWorld(511, 128));
        vertices.add(level10.convertImageToWorld(511, 129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_3", boundary_3);

        vertices.clear();
        // A one-pixel strip along the top edge, y 510 to 511.
        vertices.add(level10.convertImageToWorld(1, 510));
        vertices.add(level10.convertImageToWorld(1, 511));
        vertices.add(level10.convertImageToWorld(511, 511));
        vertices.add(level10.convertImageToWorld(511, 510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_4", boundary_4);


        /* LEVEL ENDING ZONE */

        vertices.clear();
        // A 38 by 25 pixel rectangle (x 144 to 182, y 141 to 166).
        vertices.add(level10.convertImageToWorld(144, 141));
        vertices.add(level10.convertImageToWorld(144, 166));
        vertices.add(level10.convertImageToWorld(182, 166));
        vertices.add(level10.convertImageToWorld(182, 141));

        PhysicsObject finalDestination = new PhysicsObject("polygon",
                vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        level10.setFinalDestination(finalDestination);

        // The map handed over here is the same object that keeps being filled below with the car,
        // paths, characters and roofs.
        level10.setGreenLandObjectMap(greenLandObjMap);

        /* code for MOVEABLE physics objects*/

        PhysicsObject car1 = new PhysicsObject("box", null, level10.convertImageToWorld(-25f, 212f),
                5, 2.5f, (float) Math.toRadians(180), 0f, 0f, 1f, false, false);
        greenLandObjMap.put("white_car", car1);
        // Group -8 matches the two side walls, which lets the car start off-image at x = -25 and
        // cross the left edge without hitting boundary_1.
        car1.getPolygonDef().filter.groupIndex = -8;

        vertices.clear();
        vertices.add(level10.convertImageToWorld(1, 206));
        vertices.add(level10.convertImageToWorld(1, 220));
        vertices.add(level10.convertImageToWorld(512, 220));
        vertices.add(level10.convertImageToWorld(512, 206));
        // A 14-pixel-high strip (y 206 to 220) across the full width; the car's start y of 212
        // lies inside it.
        PhysicsObject path1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
        greenLandObjMap.put("car_path", path1);

        PhysicsObject orange_character = new PhysicsObject("box", null,
                level10.convertImageToWorld(348f, 333f), 1, 1, (float) Math.toRadians(185), 0f, 0f, 1f, true, false);
        greenLandObjMap.put("orange_character", orange_character);
        // Group -4 is shared with greenland_5, greenland_6 and blue_character, so this character
        // passes through those blocks and through the blue character.
        orange_character.getPolygonDef().filter.groupIndex = -4;

        PhysicsObject blue_character = new PhysicsObject("box", null, level10
                .convertImageToWorld(222f, 292f), 1, 1, (float) Math.toRadians(0), 0f, 0f, 1f, true, false);
        greenLandObjMap.put("blue_character", blue_character);
        blue_character.getPolygonDef().filter.groupIndex = -4;

        vertices.clear();
        // A thin slanted strip from (243, 310) to (311, 326), two pixels high at its left end and
        // one at its right.
        vertices.add(level10.convertImageToWorld(243, 310));
        vertices.add(level10.convertImageToWorld(243, 312));
        vertices.add(level10.convertImageToWorld(311, 326));
        vertices.add(level10.convertImageToWorld(311, 325));
        PhysicsObject path2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
        greenLandObjMap.put("blue_path", path2);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(238, 292));
        vertices.add(level10.convertImageToWorld(238, 293));
        vertices.add(level10.convertImageToWorld(318, 293));
        vertices.add(level10.convertImageToWorld(318, 292));
        PhysicsObject path3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
        greenLandObjMap.put("orange_path", path3);

        vertices.clear();
        // A 109 by 56 pixel rectangle; roof_1 is also the only roof that gets a drawable below.
        vertices.add(level10.convertImageToWorld(311, 313));
        vertices.add(level10.convertImageToWorld(311, 369));
        vertices.add(level10.convertImageToWorld(420, 369));
        vertices.add(level10.convertImageToWorld(420, 313));
        PhysicsObject roof1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        greenLandObjMap.put("roof_1", roof1);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(327, 252));
        vertices.add(level10.convertImageToWorld(327, 310));
        vertices.add(level10.convertImageToWorld(437, 310));
        vertices.add(level10.convertImageToWorld(437, 252));
        PhysicsObject roof2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        greenLandObjMap.put("roof_2", roof2);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(186, 279));
        vertices.add(level10.convertImageToWorld(186, 334));
        vertices.add(level10.convertImageToWorld(247, 334));
        vertices.add(level10.convertImageToWorld(247, 279));
        PhysicsObject roof_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        greenLandObjMap.put("roof_3", roof_3);


        // Only names in this list are handed to initPhysicalObjects; car_path, blue_path,
        // orange_path and the three roofs stay in the map but are left out here. The 22 is only a
        // starting size; the list grows to hold all 24 names.
        ArrayList<String> obstaclesList = new ArrayList<>(22);
        obstaclesList.add("greenland_1");
        obstaclesList.add("greenland_2");
        obstaclesList.add("greenland_3");
        obstaclesList.add("greenland_4");
        obstaclesList.add("greenland_5");
        obstaclesList.add("greenland_6");
        obstaclesList.add("greenland_7");
        obstaclesList.add("greenland_8");
        obstaclesList.add("greenland_9");
        obstaclesList.add("greenland_10 ");
        obstaclesList.add("greenland_11");
        obstaclesList.add("greenland_12");
        obstaclesList.add("greenland_13");
        obstaclesList.add("greenland_14");
        obstaclesList.add("greenland_15");
        obstaclesList.add("greenland_16");
        obstaclesList.add("greenland_17");
        obstaclesList.add("boundary_1");
        obstaclesList.add("boundary_2");
        obstaclesList.add("boundary_3");
        obstaclesList.add("boundary_4");
        obstaclesList.add("orange_character");
        obstaclesList.add("blue_character");
        obstaclesList.add("white_car");


        level10.initPhysicalObjects(obstaclesList, 30f, 387f, (float) Math.toRadians(0));

        // These lookups use names from obstaclesList and run after initPhysicalObjects has
        // received that list, so renaming a key means changing it here as well.
        level10.getPhysicsWorld().getBody("white_car").setLinearDamping(2.0f);
        level10.getPhysicsWorld().getBody("white_car").setAngularDamping(10.0f);

        level10.getPhysicsWorld().getBody("orange_character").setLinearDamping(0.2f);
        level10.getPhysicsWorld().getBody("orange_character").setAngularDamping(1f);

        level10.getPhysicsWorld().getBody("blue_character").setLinearDamping(0.2f);
        level10.getPhysicsWorld().getBody("blue_character").setAngularDamping(1f);


        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        HashMap<String, DrawableWriteText> visualTextMap = new HashMap<>();

        createVisualObjects(visualObjectsMap, visualTextureMap);

        // HashMap.get returns null for a missing key, so createVisualObjects must already have put
        // a "you" entry or this call throws.
        visualObjectsMap.get("you").setAngle(-90f);
        visualObjectsMap.get("you").setPosition(new Vec2(-30f, -0.5f));


        DrawableObject carObject1 = new DrawableObject(true, null, 180f);
        carObject1.setWidth(5f);
        carObject1.setHeight(2.5f);
        ArrayList<Integer> textureList2 = new ArrayList<>();
        textureList2.add(R.drawable.white_car);
        // The same key in both visual maps pairs a drawable with its textures; it also matches the
        // physics body name.
        visualTextureMap.put("white_car", textureList2);
        visualObjectsMap.put("white_car", carObject1);

        DrawableObject orangeCharacter = new DrawableObject(true, null, 255f);
        orangeCharacter.setWidth(1f);
        orangeCharacter.setHeight(1f);
        ArrayList<Integer> textureList4 = new ArrayList<>();
        addOrangeCharacterSpirit(textureList4);
        visualTextureMap.put("orange_character", textureList4);
        visualObjectsMap.put("orange_character", orangeCharacter);
        // The sprite frames come from addOrangeCharacterSpirit, and 45 sets how fast they cycle.
        orangeCharacter.enableSpriteAnimation();
        orangeCharacter.setFrameRate(45f);


        DrawableObject blueCharacter = new DrawableObject(true, null, 90f);
        blueCharacter.setWidth(1f);
        blueCharacter.setHeight(1f);
        ArrayList<Integer> textureList5 = new ArrayList<>();
        addBlueCharacterSpirit(textureList5);
        visualTextureMap.put("blue_character", textureList5);
        visualObjectsMap.put("blue_character", blueCharacter);
        blueCharacter.enableSpriteAnimation();
        blueCharacter.setFrameRate(45f);

        DrawableObject parkingArea = new DrawableObject(true, null, 0f);
        parkingArea.setWidthHeight(5.8f, 4f);
        ArrayList<Integer> parkingTexture = new ArrayList<>();
        // Two textures at frame rate 2 alternate to animate the parking marker.
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);


        DrawableObject backGround = new DrawableObject(true, null, 0f);
        // 64 by 64 world units for the full 512 by 512 background image.
        backGround.setWidth(64);
        backGround.setHeight(64);
        ArrayList<Integer> textureList1 = new ArrayList<>();
        textureList1.add(R.drawable.level_10bg);
        visualTextureMap.put("world_background", textureList1);
        visualObjectsMap.put("world_background", backGround);

        DrawableObject roof1_drawable = new DrawableObject(true, null, 0f);
        // The roof overlay uses the same 64 by 64 size as the background, so it is drawn as a
        // full-size layer over it.
        roof1_drawable.setWidth(64);
        roof1_drawable.setHeight(64);
        ArrayList<Integer> roof1_drawableList = new ArrayList<>();
        roof1_drawableList.add(R.drawable.level10_prop1);
        visualTextureMap.put("roof_1", roof1_drawableList);
        visualObjectsMap.put("roof_1", roof1_drawable);

        createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);

        // The fourth argument is passed as null here.
        level10.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);

        return level10;

    }
}
