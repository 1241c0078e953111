package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_9;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Builds a level by hand from image-pixel coordinates (1 to 511 on each axis), converted to world
 * coordinates through the level itself.
 */
public class LevelConstructor
{
    /**
     * Fills the physics object map, creates the physics world, then builds the drawables keyed by
     * the same names, and returns the level ready to use.
     */
    public GameLevel getLevel9(Handler levelStateHandler)
    {
        // Collision group for the two parked cars and the side walls, -(1 << 3) = -8. In Box2D,
        // shapes that share a negative groupIndex never collide with each other.
        int obs = -(1 << 3);
        // Collision group for the two characters, -(1 << 2) = -4. The two characters never collide
        // with each other, nor with the land pieces given this group.
        int player = -(1 << 2);
        CustomGameLevel_9 newLevel = new CustomGameLevel_9();
        // The handler is attached before anything else, so the level has it from the start.
        newLevel.setGameStateHandler(levelStateHandler);

        // init physics objects

        HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();

        // --------------------------- physics body for parking object  -------------------------
        // add land objects
        // car
        PhysicsObject parkingRect = new PhysicsObject("box",
                null,
                newLevel.convertImageToWorld(-50,233),
                4.4f,
                2.2f,
                (float)Math.toRadians(180),
                0,
                0,
                1,
                false,
                false);
        // The map key, not the variable name, is what the obstacle list, the body lookups and the
        // visuals refer to.
        greenLandObjMap.put("space_car",parkingRect);
        // This shares a negative group with red_truck, boundary_1 and boundary_2, so none of them
        // collide with each other.
        parkingRect.getPolygonDef().filter.groupIndex = obs;

        // This starts 50 image pixels left of the space car, on the same row (y = 233), and is
        // also off the image to the left.
        PhysicsObject cornerLeft = new PhysicsObject("box",
                null,
                newLevel.convertImageToWorld(-100,233),
                5.8f,
                2.2f,
                (float)Math.toRadians(180),
                0,
                0,
                1,
                false,
                false);
        greenLandObjMap.put("red_truck",cornerLeft);
        // With the same negative group as the left wall, this truck can drive in from x = -100
        // through boundary_1.
        cornerLeft.getPolygonDef().filter.groupIndex = obs;





        // add characters
        PhysicsObject player1 = new PhysicsObject("box",
                null,
                newLevel.convertImageToWorld(400,300),
                1,
                1,
                (float)Math.toRadians(180),
                0,
                0,
                1,
                true,
                false);
        greenLandObjMap.put("orange_character",player1);
        // Both characters share group -4, so they never push each other.
        player1.getPolygonDef().filter.groupIndex = player;



        PhysicsObject player2 = new PhysicsObject("box",
                null,
                newLevel.convertImageToWorld(350,350),
                1,
                1,
                (float)Math.toRadians(180),
                0,
                0,
                1,
                true,
                false);
        greenLandObjMap.put("blue_character",player2);
        player2.getPolygonDef().filter.groupIndex = player;

        // --------------------- SCENERIO GEO META DATA  ---------------------
        // add polygonal shapes

        // add path for moving car
        ArrayList<Vec2> vertexList = new ArrayList<Vec2>(20);
        // A strip across the full width from y = 224 to 244. It contains the row y = 233 on which
        // both cars start.
        vertexList.add(newLevel.convertImageToWorld(1,224));
        vertexList.add(newLevel.convertImageToWorld(1,244));
        vertexList.add(newLevel.convertImageToWorld(512,244));
        vertexList.add(newLevel.convertImageToWorld(512,224));

        PhysicsObject parkedcar = new PhysicsObject("polygon",
                vertexList,
                null,
                0,
                0,
                0,
                0,
                0,
                1,
                false,
                true);
        greenLandObjMap.put("car_path",parkedcar);


        // add paths for characters
        vertexList.clear();
        // A thin strip 58 by 4 pixels around y = 299. It passes through (400,300), where
        // orange_character starts.
        vertexList.add(newLevel.convertImageToWorld(377,297));
        vertexList.add(newLevel.convertImageToWorld(435,297));
        vertexList.add(newLevel.convertImageToWorld(435,301));
        vertexList.add(newLevel.convertImageToWorld(377,301));

        // This list is emptied and refilled for each following shape.
        PhysicsObject bluePath = new PhysicsObject("polygon", vertexList, null, 0, 0, 0, 0, 0, 1, false,true);
        greenLandObjMap.put("blue_path", bluePath);

        vertexList.clear();
        // A diagonal band about 2 pixels wide, running from (350,350) to (400,450). It starts
        // where blue_character starts.
        vertexList.add(newLevel.convertImageToWorld(351,349));
        vertexList.add(newLevel.convertImageToWorld(349,351));
        vertexList.add(newLevel.convertImageToWorld(399,451));
        vertexList.add(newLevel.convertImageToWorld(401,449));

        PhysicsObject orangePath = new PhysicsObject("polygon", vertexList, null, 0, 0, 0, 0, 0, 1, false,true);
        greenLandObjMap.put("orange_path", orangePath);


        // --------------------- SCENERIO GEO META DATA  ---------------------
        // add obstacles, gate etc


        // left lane river side
        vertexList.clear();
        // Vertices follow the outline in order. Changing the order of a point changes the shape.
        vertexList.add(newLevel.convertImageToWorld((int) 1,(int) 272));
        vertexList.add(newLevel.convertImageToWorld((int) 1,(int) 511));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 511));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 493));
        vertexList.add(newLevel.convertImageToWorld((int) 41,(int) 493));
        vertexList.add(newLevel.convertImageToWorld((int) 41,(int) 297));
        vertexList.add(newLevel.convertImageToWorld((int) 37,(int) 287));
        vertexList.add(newLevel.convertImageToWorld((int) 31,(int) 279));
        vertexList.add(newLevel.convertImageToWorld((int) 25,(int) 275));
        vertexList.add(newLevel.convertImageToWorld((int) 17,(int) 272));
        PhysicsObject greenLand_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);

        greenLandObjMap.put("greenland_1",greenLand_1);


        // bottom lane  river side
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld((int) 126,(int) 422));
        vertexList.add(newLevel.convertImageToWorld((int) 114,(int) 424));
        vertexList.add(newLevel.convertImageToWorld((int) 104,(int) 428));
        vertexList.add(newLevel.convertImageToWorld((int) 98,(int) 434));
        vertexList.add(newLevel.convertImageToWorld((int) 93,(int) 441));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 448));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 471));
        vertexList.add(newLevel.convertImageToWorld((int) 90,(int) 477));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 493));
        vertexList.add(newLevel.convertImageToWorld((int) 213,(int) 492));
        vertexList.add(newLevel.convertImageToWorld((int) 211,(int) 484));
        vertexList.add(newLevel.convertImageToWorld((int) 212,(int) 462));
        vertexList.add(newLevel.convertImageToWorld((int) 213,(int) 454));
        vertexList.add(newLevel.convertImageToWorld((int) 212,(int) 446));
        vertexList.add(newLevel.convertImageToWorld((int) 208,(int) 441));
        vertexList.add(newLevel.convertImageToWorld((int) 202,(int) 433));
        vertexList.add(newLevel.convertImageToWorld((int) 196,(int) 428));
        vertexList.add(newLevel.convertImageToWorld((int) 190,(int) 425));
        vertexList.add(newLevel.convertImageToWorld((int) 182,(int) 423));
        vertexList.add(newLevel.convertImageToWorld((int) 163,(int) 421));
        vertexList.add(newLevel.convertImageToWorld((int) 159,(int) 414));
        vertexList.add(newLevel.convertImageToWorld((int) 151,(int) 413));
        vertexList.add(newLevel.convertImageToWorld((int) 139,(int) 421));
        PhysicsObject greenLand_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);

        greenLandObjMap.put("greenland_2",greenLand_2);


        // right lane river side
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld((int) 449,(int) 270));
        vertexList.add(newLevel.convertImageToWorld((int) 440,(int) 275));
        vertexList.add(newLevel.convertImageToWorld((int) 433,(int) 285));
        vertexList.add(newLevel.convertImageToWorld((int) 430,(int) 295));
        vertexList.add(newLevel.convertImageToWorld((int) 430,(int) 400));
        vertexList.add(newLevel.convertImageToWorld((int) 426,(int) 410));
        vertexList.add(newLevel.convertImageToWorld((int) 417,(int) 412));
        vertexList.add(newLevel.convertImageToWorld((int) 410,(int) 417));
        vertexList.add(newLevel.convertImageToWorld((int) 410,(int) 425));
        vertexList.add(newLevel.convertImageToWorld((int) 370,(int) 425));
        vertexList.add(newLevel.convertImageToWorld((int) 369,(int) 492));
        vertexList.add(newLevel.convertImageToWorld((int) 511,(int) 492));
        vertexList.add(newLevel.convertImageToWorld((int) 511,(int) 269));
        PhysicsObject greenLand_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_3",greenLand_3);
        // With group -4, the characters pass through this land piece. The parked cars still
        // collide with it.
        greenLand_3.getPolygonDef().filter.groupIndex = player;


        // right Lane land side
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld((int) 353,(int) 192));
        vertexList.add(newLevel.convertImageToWorld((int) 349,(int) 135));
        vertexList.add(newLevel.convertImageToWorld((int) 347,(int) 141));
        vertexList.add(newLevel.convertImageToWorld((int) 347,(int) 195));
        vertexList.add(newLevel.convertImageToWorld((int) 349,(int) 205));
        vertexList.add(newLevel.convertImageToWorld((int) 353,(int) 212));
        vertexList.add(newLevel.convertImageToWorld((int) 359,(int) 219));
        vertexList.add(newLevel.convertImageToWorld((int) 368,(int) 222));
        vertexList.add(newLevel.convertImageToWorld((int) 511,(int) 222));
        vertexList.add(newLevel.convertImageToWorld((int) 511,(int) 128));
        PhysicsObject greenLand_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_4",greenLand_4);


        // parking Lane land side
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld((int) 94,(int) 129));
        vertexList.add(newLevel.convertImageToWorld((int) 92,(int) 137));
        vertexList.add(newLevel.convertImageToWorld((int) 92,(int) 199));
        vertexList.add(newLevel.convertImageToWorld((int) 93,(int) 204));
        vertexList.add(newLevel.convertImageToWorld((int) 95,(int) 212));
        vertexList.add(newLevel.convertImageToWorld((int) 101,(int) 218));
        vertexList.add(newLevel.convertImageToWorld((int) 108,(int) 222));
        vertexList.add(newLevel.convertImageToWorld((int) 282,(int) 222));
        vertexList.add(newLevel.convertImageToWorld((int) 289,(int) 217));
        vertexList.add(newLevel.convertImageToWorld((int) 296,(int) 208));
        vertexList.add(newLevel.convertImageToWorld((int) 298,(int) 200));
        vertexList.add(newLevel.convertImageToWorld((int) 298,(int) 157));
        vertexList.add(newLevel.convertImageToWorld((int) 301,(int) 147));
        vertexList.add(newLevel.convertImageToWorld((int) 298,(int) 137));
        vertexList.add(newLevel.convertImageToWorld((int) 294,(int) 129));
        PhysicsObject greenLand_5 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_5",greenLand_5);


        // bottom lane land Side
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld((int) 1,(int) 218));
        vertexList.add(newLevel.convertImageToWorld((int) 17,(int) 218));
        vertexList.add(newLevel.convertImageToWorld((int) 25,(int) 215));
        vertexList.add(newLevel.convertImageToWorld((int) 30,(int) 210));
        vertexList.add(newLevel.convertImageToWorld((int) 35,(int) 204));
        vertexList.add(newLevel.convertImageToWorld((int) 37,(int) 196));
        vertexList.add(newLevel.convertImageToWorld((int) 37,(int) 146));
        vertexList.add(newLevel.convertImageToWorld((int) 35,(int) 137));
        vertexList.add(newLevel.convertImageToWorld((int) 27,(int) 128));
        vertexList.add(newLevel.convertImageToWorld((int) 1,(int) 128));
        PhysicsObject greenLand_6 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_6",greenLand_6);


        // left lane land side
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld((int) 115,(int) 271));
        vertexList.add(newLevel.convertImageToWorld((int) 103,(int) 276));
        vertexList.add(newLevel.convertImageToWorld((int) 96,(int) 283));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 292));
        vertexList.add(newLevel.convertImageToWorld((int) 91,(int) 348));
        vertexList.add(newLevel.convertImageToWorld((int) 94,(int) 356));
        vertexList.add(newLevel.convertImageToWorld((int) 99,(int) 363));
        vertexList.add(newLevel.convertImageToWorld((int) 105,(int) 368));
        vertexList.add(newLevel.convertImageToWorld((int) 116,(int) 372));
        vertexList.add(newLevel.convertImageToWorld((int) 357,(int) 372));
        vertexList.add(newLevel.convertImageToWorld((int) 367,(int) 367));
        vertexList.add(newLevel.convertImageToWorld((int) 373,(int) 362));
        vertexList.add(newLevel.convertImageToWorld((int) 379,(int) 353));
        vertexList.add(newLevel.convertImageToWorld((int) 381,(int) 346));
        vertexList.add(newLevel.convertImageToWorld((int) 381,(int) 295));
        vertexList.add(newLevel.convertImageToWorld((int) 377,(int) 286));
        vertexList.add(newLevel.convertImageToWorld((int) 371,(int) 279));
        vertexList.add(newLevel.convertImageToWorld((int) 362,(int) 273));
        vertexList.add(newLevel.convertImageToWorld((int) 353,(int) 270));
        PhysicsObject greenLand_7 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_7",greenLand_7);
        // Same group as the characters, so they walk through this piece as well.
        greenLand_7.getPolygonDef().filter.groupIndex = player;


        // round obstacles, all with the same radius
        float radius = newLevel.convertImageToWorld(128,0).x - newLevel.convertImageToWorld(124,0).x;
        // Every circle uses the same radius, the world width of the 4-pixel span from x = 124 to x
        // = 128.
        PhysicsObject greenLand_8 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(155,381),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_8",greenLand_8);


        PhysicsObject greenLand_9 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(385,281),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_9",greenLand_9);


        PhysicsObject greenLand_10 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(419,341),
                radius,
                0,
                0,
                1,
                false,
                false);

        // The key carries a trailing space. The obstacle list entry must match it exactly,
        // including that space.
        greenLandObjMap.put("greenland_10 ",greenLand_10);


        PhysicsObject greenLand_11 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(348,420),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_11",greenLand_11);


        // This fills the 156-pixel gap along the bottom between greenland_2, which ends at
        // (213,492), and greenland_3, which ends at (369,492). It reaches down to y = 511.
        vertexList.clear();

        vertexList.add(newLevel.convertImageToWorld((int) 213,(int) 492));
        vertexList.add(newLevel.convertImageToWorld((int) 213,(int) 511));
        vertexList.add(newLevel.convertImageToWorld((int) 369,(int) 511));
        vertexList.add(newLevel.convertImageToWorld((int) 369,(int) 492));
        PhysicsObject greenLand_12 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_12",greenLand_12);


        PhysicsObject greenLand_13 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(52,148),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_13",greenLand_13);


        PhysicsObject greenLand_14 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(79,148),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_14",greenLand_14);


        PhysicsObject greenLand_15 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(56,462),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_15",greenLand_15);


        PhysicsObject greenLand_16 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(79,480),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_16",greenLand_16);


        PhysicsObject greenLand_17 = new PhysicsObject("circle",
                newLevel.convertImageToWorld(323,139),
                radius,
                0,
                0,
                1,
                false,
                false);

        greenLandObjMap.put("greenland_17",greenLand_17);




        // bounding box for the map so that player cannot go out of this map
        vertexList.clear();
        // These are 1-pixel-thick walls at x = 1..2, x = 510..511, y = 128..129 and y = 510..511.
        // The playable area therefore begins at y = 128, not at y = 1.
        vertexList.add(newLevel.convertImageToWorld(1,1));
        vertexList.add(newLevel.convertImageToWorld(1,511));
        vertexList.add(newLevel.convertImageToWorld(2,511));
        vertexList.add(newLevel.convertImageToWorld(2,1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_1",boundary_1);
        // This literal equals obs (-8). Both cars start left of x = 1 and need this wall to ignore
        // them, so keep the two values the same.
        boundary_1.getPolygonDef().filter.groupIndex = -8;

        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(510,1));
        vertexList.add(newLevel.convertImageToWorld(510,511));
        vertexList.add(newLevel.convertImageToWorld(511,511));
        vertexList.add(newLevel.convertImageToWorld(511,1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_2",boundary_2);
        boundary_2.getPolygonDef().filter.groupIndex = -8;

        vertexList.clear();
        // This top wall sits at y = 128, level with the top edges of greenland_4, greenland_5 and
        // greenland_6.
        vertexList.add(newLevel.convertImageToWorld(1,129));
        vertexList.add(newLevel.convertImageToWorld(1,128));
        vertexList.add(newLevel.convertImageToWorld(511,128));
        vertexList.add(newLevel.convertImageToWorld(511,129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_3",boundary_3);




        // This wall keeps the default group, so it collides with the cars as well as the
        // characters.
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(1,510));
        vertexList.add(newLevel.convertImageToWorld(1,511));
        vertexList.add(newLevel.convertImageToWorld(511,511));
        vertexList.add(newLevel.convertImageToWorld(511,510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_4",boundary_4);




        // final destination
        vertexList.clear();
        // The target spans x 316 to 338 and y 445 to 489 in the image, 22 by 44 pixels.
        vertexList.add(newLevel.convertImageToWorld(316,445));
        vertexList.add(newLevel.convertImageToWorld(338,489));
        vertexList.add(newLevel.convertImageToWorld(338,445));
        vertexList.add(newLevel.convertImageToWorld(316,489));
        PhysicsObject finalDest = new PhysicsObject("polygon",
                vertexList,
                null,
                0,
                0,
                0,
                0,
                0,
                1,
                true,
                true);
        // The destination is handed to the level on its own. It is not put in the object map or in
        // the obstacle list.
        newLevel.setFinalDestination(finalDest);

        // put objects on map
        newLevel.setGreenLandObjectMap(greenLandObjMap);


        // create list of obstacles
        ArrayList<String> obstacleList = new ArrayList<String>(22);
        // Every name here must be an exact key of the object map. car_path, blue_path, orange_path
        // and roof_1 to roof_3 are not listed. The capacity of 22 is only a starting size; 25
        // names are added.
        obstacleList.add("greenland_1");
        obstacleList.add("greenland_2");
        obstacleList.add("greenland_3");
        obstacleList.add("greenland_4");
        obstacleList.add("greenland_5");
        obstacleList.add("greenland_6");
        obstacleList.add("greenland_7");
        obstacleList.add("greenland_8");
        obstacleList.add("greenland_9");
        obstacleList.add("greenland_10 ");
        obstacleList.add("greenland_11");
        obstacleList.add("greenland_12");
        obstacleList.add("greenland_13");
        obstacleList.add("greenland_14");
        obstacleList.add("greenland_15");
        obstacleList.add("greenland_16");
        obstacleList.add("greenland_17");


        obstacleList.add("boundary_1");
        obstacleList.add("boundary_2");
        obstacleList.add("boundary_3");
        obstacleList.add("boundary_4");
        // The characters and both cars are listed as obstacles too.
        obstacleList.add("orange_character");
        obstacleList.add("blue_character");
        obstacleList.add("space_car");
        obstacleList.add("red_truck");



        // The roofs go into the same map instance that was already passed to
        // setGreenLandObjectMap, before initPhysicalObjects runs. The first roof spans 34 by 26
        // pixels at (336..370, 286..312).
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(336,286));
        vertexList.add(newLevel.convertImageToWorld(336,312));
        vertexList.add(newLevel.convertImageToWorld(370,312));
        vertexList.add(newLevel.convertImageToWorld(370,286));
        PhysicsObject roof1 = new PhysicsObject("polygon",
                vertexList,
                null,
                0,
                0,
                0,
                0,
                0,
                1,
                true,
                true);

        greenLandObjMap.put("roof_1",roof1);


        // This roof has the same size as roof_1, 46 pixels lower.
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(336,332));
        vertexList.add(newLevel.convertImageToWorld(336,358));
        vertexList.add(newLevel.convertImageToWorld(370,358));
        vertexList.add(newLevel.convertImageToWorld(370,332));
        PhysicsObject roof2 = new PhysicsObject("polygon",
                vertexList,
                null,
                0,
                0,
                0,
                0,
                0,
                1,
                true,
                true);

        greenLandObjMap.put("roof_2",roof2);

        vertexList.clear();
        // This covers x 369 to 511 and y 264 to 492, nearly the same area as greenland_3.
        vertexList.add(newLevel.convertImageToWorld(369, 264));
        vertexList.add(newLevel.convertImageToWorld(369, 492));
        vertexList.add(newLevel.convertImageToWorld(511, 492));
        vertexList.add(newLevel.convertImageToWorld(511, 264));

        PhysicsObject roof3 = new PhysicsObject("polygon",
                vertexList,
                null,
                0,
                0,
                0,
                0,
                0,
                1,
                true,
                true);

        greenLandObjMap.put("roof_3",roof3);




        // create world and objects
        newLevel.initPhysicalObjects(obstacleList, 335, 167, (float)Math.toRadians(270));

        // set movement configuration
        newLevel.getPhysicsWorld().getBody("orange_character").setLinearDamping(0.2f);
        // These lookups use the map keys and only work after initPhysicalObjects has built the
        // world. Linear damping 0.2 slows the characters gradually. Angular damping 1.0 stops
        // spinning much faster.
        newLevel.getPhysicsWorld().getBody("orange_character").setAngularDamping(1.0f);

        // The values match orange_character, so both characters move the same way.
        newLevel.getPhysicsWorld().getBody("blue_character").setLinearDamping(0.2f);
        newLevel.getPhysicsWorld().getBody("blue_character").setAngularDamping(1.0f);



        //  ------------------------- create visual objects -------------------------
        // for player and obstacles
        HashMap<String,DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        // Holds the texture ids for each name. Keys must match visualObjectsMap and, for moving
        // objects, the physics keys.
        HashMap<String,ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
        HashMap<String,DrawableWriteText> specialObjeMap = new HashMap<String, DrawableWriteText>();

        // Fills both maps with the shared visuals, including the "you" entry that is read below.
        createVisualObjects(visualObjectsMap,visualTextureMap);


        // HashMap.get returns null when no "you" entry was put in, and this line would then throw.
        visualObjectsMap.get("you").setAngle(-90f);
        visualObjectsMap.get("you").setPosition(new Vec2(11,22));

        // space car
        final DrawableObject orangeCar = new DrawableObject(true,null,180);
        // This is the same 4.4 by 2.2 size as the space_car physics box.
        orangeCar.setWidth(4.4f);
        orangeCar.setHeight(2.2f);

        final ArrayList<Integer> orangeCarTextures = new ArrayList<Integer>();
        orangeCarTextures.add(R.drawable.space_car);


        visualTextureMap.put("space_car",orangeCarTextures);
        visualObjectsMap.put("space_car", orangeCar);



        // red truck
        final DrawableObject yourCar2 = new DrawableObject(true,null,180);
        // The physics box for red_truck is 5.8 by 2.2.
        yourCar2.setWidth(5.8f);
        yourCar2.setHeight(2.4f);
        final ArrayList<Integer> yourcar2TextureList = new ArrayList<Integer>();
        yourcar2TextureList.add(R.drawable.red_truck);
        visualTextureMap.put("red_truck",yourcar2TextureList);
        visualObjectsMap.put("red_truck", yourCar2);



        // define orange character
        final DrawableObject orangeCharacter = new DrawableObject(true,null,90);
        // 1 by 1, the same as the character's physics box.
        orangeCharacter.setWidth(1);
        orangeCharacter.setHeight(1);
        final ArrayList<Integer> orangeCharacterSpirits = new ArrayList<Integer>();
        addOrangeCharacterSpirit(orangeCharacterSpirits);
        visualTextureMap.put("orange_character",orangeCharacterSpirits);
        visualObjectsMap.put("orange_character", orangeCharacter);
        // Sprite animation at 30 frames, over the frames added by addOrangeCharacterSpirit.
        orangeCharacter.enableSpriteAnimation();
        orangeCharacter.setFrameRate(30);



        // define blue character
        final DrawableObject blueCharacter = new DrawableObject(true,null,50);
        blueCharacter.setWidth(1);
        blueCharacter.setHeight(1);
        final ArrayList<Integer> blueCharacterSpirits = new ArrayList<Integer>();
        addBlueCharacterSpirit(blueCharacterSpirits);
        visualTextureMap.put("blue_character",blueCharacterSpirits);
        visualObjectsMap.put("blue_character", blueCharacter);
        blueCharacter.enableSpriteAnimation();
        blueCharacter.setFrameRate(30);

        // destination location
        DrawableObject destination = new DrawableObject(true,null,90);
        // The two textures below are the animation frames, shown at a frame rate of 2.
        destination.setWidthHeight(6,3.5f);
        ArrayList<Integer> arrTemp3 = new ArrayList<Integer>();
        arrTemp3.add(R.drawable.parkingstraight1);
        arrTemp3.add(R.drawable.parkingstraight2);
        // "parking_area" has no physics entry. The physical target is finalDest.
        destination.setFrameRate(2);
        destination.enableSpriteAnimation();
        visualTextureMap.put("parking_area",arrTemp3);
        visualObjectsMap.put("parking_area",destination);










        // background
        DrawableObject background = new DrawableObject(true,null,0);
        // 64 by 64, the same size used for roof_3, which is drawn over the right-hand land area.
        background.setWidth(64);
        background.setHeight(64);
        ArrayList<Integer> arrTemp = new ArrayList<Integer>();
        arrTemp.add(R.drawable.level_9bg);
        visualTextureMap.put("world_background",arrTemp);
        visualObjectsMap.put("world_background",background);


        // roof 1
        DrawableObject roofShadow1 = new DrawableObject(true,null,0);
        // roof_1 and roof_2 share one texture and the same 4 by 3.5 size.
        roofShadow1.setWidth(4);
        roofShadow1.setHeight(3.5f);
        ArrayList<Integer> roofshadowlist = new ArrayList<Integer>();
        roofshadowlist.add(R.drawable.level9_prop2);
        visualTextureMap.put("roof_1",roofshadowlist);
        visualObjectsMap.put("roof_1",roofShadow1);


        // roof 2
        DrawableObject roofShadow2 = new DrawableObject(true,null,0);
        roofShadow2.setWidth(4);
        roofShadow2.setHeight(3.5f);
        ArrayList<Integer> roofshadowlist2 = new ArrayList<Integer>();
        roofshadowlist2.add(R.drawable.level9_prop2);
        visualTextureMap.put("roof_2",roofshadowlist2);
        visualObjectsMap.put("roof_2",roofShadow2);


        // roof 3
        DrawableObject roofShadow3 = new DrawableObject(true,null,0);
        roofShadow3.setWidth(64);
        roofShadow3.setHeight(64);
        ArrayList<Integer> roofshadowlist3 = new ArrayList<Integer>();
        roofshadowlist3.add(R.drawable.level9_prop1);
        visualTextureMap.put("roof_3",roofshadowlist3);
        visualObjectsMap.put("roof_3",roofShadow3);




        // Adds the timer and damage bar drawables, plus the text objects in specialObjeMap.
        createTimeerDamageBarVisuals(visualObjectsMap,visualTextureMap,specialObjeMap);
        // The maps are handed over only after every entry has been added.
        newLevel.setVisualObjects(visualObjectsMap, visualTextureMap, specialObjeMap, null);

        return newLevel;
    }


}
