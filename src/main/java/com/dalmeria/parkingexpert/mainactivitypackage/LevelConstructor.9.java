package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_11;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Builds the playfield for each level by hand. All outline points are given in background-image
 * pixels (mostly 0 to 511) and turned into world coordinates with convertImageToWorld.
 */
public class LevelConstructor {

    /**
     * Builds level 11 in four steps: physics outlines, the obstacle list that becomes bodies,
     * per-body tweaks, then drawables. The steps must stay in this order, because the tweaks look
     * up bodies that only exist after initPhysicalObjects.
     */
    public GameLevel getLevel11(Handler gameStateHandler) {

        CustomGameLevel_11 gameLevel = new CustomGameLevel_11();
        gameLevel.setGameStateHandler(gameStateHandler);

        //Creation of the roads/grass
        HashMap<String, PhysicsObject> greenLandMap = new HashMap<String, PhysicsObject>();
        // One list is reused for every polygon and cleared between outlines. The 20 is only a
        // starting capacity; the 23-point "Underneath Middle" outline makes it grow.
        ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);

        //Grass Bottom Left
        vertices.add(gameLevel.convertImageToWorld(1F, 417F));
        vertices.add(gameLevel.convertImageToWorld(1F, 491F));
        vertices.add(gameLevel.convertImageToWorld(109F, 491F));
        vertices.add(gameLevel.convertImageToWorld(84F, 486F));
        vertices.add(gameLevel.convertImageToWorld(67F, 479F));
        vertices.add(gameLevel.convertImageToWorld(53F, 471F));
        vertices.add(gameLevel.convertImageToWorld(37F, 460F));
        vertices.add(gameLevel.convertImageToWorld(21F, 445F));
        PhysicsObject greenland_1 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_1", greenland_1);
        // Category 1 marks grass. JBox2D treats categoryBits as bit flags matched against other
        // shapes' maskBits. This is set on the definition, so it has to happen before
        // initPhysicalObjects builds the bodies.
        greenland_1.getPolygonDef().filter.categoryBits = 1;

        //Grass middle
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(224F, 442F));
        vertices.add(gameLevel.convertImageToWorld(192F, 467F));
        vertices.add(gameLevel.convertImageToWorld(171F, 480F));
        vertices.add(gameLevel.convertImageToWorld(157F, 486F));
        vertices.add(gameLevel.convertImageToWorld(135F, 492F));
        vertices.add(gameLevel.convertImageToWorld(300F, 492F));
        vertices.add(gameLevel.convertImageToWorld(267F, 474F));
        PhysicsObject greenland_2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_2", greenland_2);
        greenland_2.getPolygonDef().filter.categoryBits = 1;

        //Grass Right Bottom
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(476F, 249F));
        vertices.add(gameLevel.convertImageToWorld(376F, 327F));
        vertices.add(gameLevel.convertImageToWorld(511F, 424F));
        vertices.add(gameLevel.convertImageToWorld(511F, 249F));
        PhysicsObject greenland_3 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_3", greenland_3);
        greenland_3.getPolygonDef().filter.categoryBits = 1;

        //Underneath Middletop to Right
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(267F, 250F));
        vertices.add(gameLevel.convertImageToWorld(315F, 284F));
        vertices.add(gameLevel.convertImageToWorld(354F, 254F));
        vertices.add(gameLevel.convertImageToWorld(346F, 248F));
        vertices.add(gameLevel.convertImageToWorld(274F, 247F));
        PhysicsObject greenland_4 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_4", greenland_4);
        greenland_4.getPolygonDef().filter.categoryBits = 1;

        //Underneath Middle
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(142F, 278F));
        vertices.add(gameLevel.convertImageToWorld(122F, 278F));
        vertices.add(gameLevel.convertImageToWorld(106F, 281F));
        vertices.add(gameLevel.convertImageToWorld(90F, 288F));
        vertices.add(gameLevel.convertImageToWorld(76F, 298F));
        vertices.add(gameLevel.convertImageToWorld(65F, 311F));
        vertices.add(gameLevel.convertImageToWorld(59F, 324F));
        vertices.add(gameLevel.convertImageToWorld(56F, 342F));
        vertices.add(gameLevel.convertImageToWorld(58F, 360F));
        vertices.add(gameLevel.convertImageToWorld(65F, 377F));
        vertices.add(gameLevel.convertImageToWorld(74F, 389F));
        vertices.add(gameLevel.convertImageToWorld(85F, 400F));
        vertices.add(gameLevel.convertImageToWorld(98F, 408F));
        vertices.add(gameLevel.convertImageToWorld(111F, 413F));
        vertices.add(gameLevel.convertImageToWorld(126F, 415F));
        vertices.add(gameLevel.convertImageToWorld(141F, 411F));
        vertices.add(gameLevel.convertImageToWorld(157F, 403F));
        vertices.add(gameLevel.convertImageToWorld(176F, 388F));
        // (176,388) and (247,336) are also corners of greenland_10, and (260,325) starts
        // bridge_boundary_1_1. Moving a point here means moving the matching point in those shapes
        // too, or gaps open.
        vertices.add(gameLevel.convertImageToWorld(247F, 336F));
        vertices.add(gameLevel.convertImageToWorld(260F, 325F));
        vertices.add(gameLevel.convertImageToWorld(241F, 313F));
        vertices.add(gameLevel.convertImageToWorld(201F, 293F));
        vertices.add(gameLevel.convertImageToWorld(163F, 281F));
        PhysicsObject greenland_5 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_5", greenland_5);
        greenland_5.getPolygonDef().filter.categoryBits = 1;

        //Grass Middle Right
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(318F, 369F));
        vertices.add(gameLevel.convertImageToWorld(290F, 390F));
        vertices.add(gameLevel.convertImageToWorld(337F, 420F));
        vertices.add(gameLevel.convertImageToWorld(366F, 433F));
        vertices.add(gameLevel.convertImageToWorld(394F, 438F));
        vertices.add(gameLevel.convertImageToWorld(409F, 436F));
        PhysicsObject greenland_6 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_6", greenland_6);
        greenland_6.getPolygonDef().filter.categoryBits = 1;

        //Grass Left
        vertices.clear();
        // Several x values are negative, so this outline reaches past the left edge of the image.
        vertices.add(gameLevel.convertImageToWorld(-64F, 241F));
        vertices.add(gameLevel.convertImageToWorld(-58F, 401F));
        vertices.add(gameLevel.convertImageToWorld(0F, 417F));
        vertices.add(gameLevel.convertImageToWorld(-11F, 404F));
        vertices.add(gameLevel.convertImageToWorld(-23F, 374F));
        vertices.add(gameLevel.convertImageToWorld(-21F, 325F));
        vertices.add(gameLevel.convertImageToWorld(-12F, 288F));
        vertices.add(gameLevel.convertImageToWorld(1F, 266F));
        vertices.add(gameLevel.convertImageToWorld(20F, 243F));
        vertices.add(gameLevel.convertImageToWorld(45F, 224F));
        vertices.add(gameLevel.convertImageToWorld(80F, 209F));
        vertices.add(gameLevel.convertImageToWorld(134F, 199F));
        vertices.add(gameLevel.convertImageToWorld(184F, 204F));
        vertices.add(gameLevel.convertImageToWorld(215F, 184F));
        vertices.add(gameLevel.convertImageToWorld(246F, 184F));
        vertices.add(gameLevel.convertImageToWorld(265F, 163F));
        vertices.add(gameLevel.convertImageToWorld(280F, 129F));
        vertices.add(gameLevel.convertImageToWorld(221F, 128F));
        PhysicsObject greenland_8 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_8", greenland_8);
        greenland_8.getPolygonDef().filter.categoryBits = 1;

        //Grass Left/BOTTOM
        vertices.clear();
        // A 19-pixel strip (y 492 to 511) across the full image width.
        vertices.add(gameLevel.convertImageToWorld(1F, 492F));
        vertices.add(gameLevel.convertImageToWorld(1F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 492F));
        PhysicsObject greenland_9 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_9", greenland_9);
        greenland_9.getPolygonDef().filter.categoryBits = 1;

        //Bridge - Above Curve
        vertices.clear();
        // (176,388) and (247,336) are shared with greenland_5. This sliver closes the edge between
        // that grass and the bridge.
        vertices.add(gameLevel.convertImageToWorld(175F, 287F));
        vertices.add(gameLevel.convertImageToWorld(176F, 388F));
        vertices.add(gameLevel.convertImageToWorld(247F, 336F));
        vertices.add(gameLevel.convertImageToWorld(247F, 334F));
        PhysicsObject greenland_10 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        // This key ends with a space. The matching entry in obstaclesList must keep the same
        // trailing space or the names will not match.
        greenLandMap.put("greenland_10 ", greenland_10);
        greenland_10.getPolygonDef().filter.categoryBits = 1;

        //Bridge - Below Curve
        vertices.clear();
        // A thin quad about 1 pixel wide. (290,390) is shared with greenland_6.
        vertices.add(gameLevel.convertImageToWorld(224F, 443F));
        vertices.add(gameLevel.convertImageToWorld(225F, 444F));
        vertices.add(gameLevel.convertImageToWorld(292F, 391F));
        vertices.add(gameLevel.convertImageToWorld(290F, 390F));
        PhysicsObject greenland_11 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_11", greenland_11);
        greenland_11.getPolygonDef().filter.categoryBits = 1;

        //Bridge - Middle And Lefttop
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(179F, 204F));
        vertices.add(gameLevel.convertImageToWorld(194F, 208F));
        vertices.add(gameLevel.convertImageToWorld(213F, 217F));
        vertices.add(gameLevel.convertImageToWorld(238F, 231F));
        // (267,250) is also the first corner of greenland_4.
        vertices.add(gameLevel.convertImageToWorld(267F, 250F));
        vertices.add(gameLevel.convertImageToWorld(272F, 245F));
        vertices.add(gameLevel.convertImageToWorld(221F, 208F));
        vertices.add(gameLevel.convertImageToWorld(183F, 198F));
        PhysicsObject greenland_12 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_12", greenland_12);
        greenland_12.getPolygonDef().filter.categoryBits = 1;

        //Circles

        float radius = gameLevel.convertImageToWorld(335F, 313F).x  -  gameLevel.convertImageToWorld(331F, 400F).x ;
        PhysicsObject greenland_13 = new PhysicsObject("circle", gameLevel.convertImageToWorld(274F, 436F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_13", greenland_13);
        greenland_13.getCircleDef().filter.categoryBits = 1;

        PhysicsObject greenland_14 = new PhysicsObject("circle", gameLevel.convertImageToWorld(294F, 422F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_14", greenland_14);
        greenland_14.getCircleDef().filter.categoryBits = 1;

        PhysicsObject greenland_15 = new PhysicsObject("circle", gameLevel.convertImageToWorld(319F, 420F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_15", greenland_15);
        greenland_15.getCircleDef().filter.categoryBits = 1;

        PhysicsObject greenland_16 = new PhysicsObject("circle", gameLevel.convertImageToWorld(210F, 202F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_16", greenland_16);
        greenland_16.getCircleDef().filter.categoryBits = 1;

        PhysicsObject greenland_17 = new PhysicsObject("circle", gameLevel.convertImageToWorld(238F, 216F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_17", greenland_17);
        greenland_17.getCircleDef().filter.categoryBits = 1;

        PhysicsObject greenland_18 = new PhysicsObject("circle", gameLevel.convertImageToWorld(262F, 234F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_18", greenland_18);
        greenland_18.getCircleDef().filter.categoryBits = 1;

        PhysicsObject greenland_19 = new PhysicsObject("circle", gameLevel.convertImageToWorld(257F, 452F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_19", greenland_19);
        greenland_19.getCircleDef().filter.categoryBits = 1;




        //Boundary obstacles - OUTER PERIMETER
        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(1F, 1F));
        vertices.add(gameLevel.convertImageToWorld(1F, 511F));
        vertices.add(gameLevel.convertImageToWorld(2F, 511F));
        vertices.add(gameLevel.convertImageToWorld(2F, 1F));
        PhysicsObject boundary_1 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("boundary_1", boundary_1);
        // Category 8 keeps this wall in its own collision bit, separate from the grass (1) and the
        // bridge edges (2 and 4).
        boundary_1.getPolygonDef().filter.categoryBits = 8;

        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(510F, 1F));
        vertices.add(gameLevel.convertImageToWorld(510F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 1F));
        PhysicsObject boundary_2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("boundary_2", boundary_2);

        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(1F, 129F));
        vertices.add(gameLevel.convertImageToWorld(1F, 128F));
        vertices.add(gameLevel.convertImageToWorld(511F, 128F));
        vertices.add(gameLevel.convertImageToWorld(511F, 129F));
        PhysicsObject boundary_3 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("boundary_3", boundary_3);

        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(1F, 510F));
        vertices.add(gameLevel.convertImageToWorld(1F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 510F));
        PhysicsObject boundary_4 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("boundary_4", boundary_4);

        vertices.clear();
        // This trigger and the ones below pass true,true as their last two arguments. Solid grass
        // and walls pass false,false.
        vertices.add(gameLevel.convertImageToWorld(90F, 195F));
        vertices.add(gameLevel.convertImageToWorld(104F, 286F));
        vertices.add(gameLevel.convertImageToWorld(155F, 284F));
        vertices.add(gameLevel.convertImageToWorld(164F, 190F));
        PhysicsObject bridgeTrigger = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("bridge_trigger", bridgeTrigger);
        bridgeTrigger.getPolygonDef().filter.categoryBits = 1;

        vertices.clear();
        // A 1-pixel-wide strip at image x 505 to 506, y 188 to 242.
        vertices.add(gameLevel.convertImageToWorld(505F, 188F));
        vertices.add(gameLevel.convertImageToWorld(505F, 242F));
        vertices.add(gameLevel.convertImageToWorld(506F, 242F));
        vertices.add(gameLevel.convertImageToWorld(506F, 188F));
        PhysicsObject bridgeTrigger2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("bridge_trigger_2", bridgeTrigger2);
        bridgeTrigger.getPolygonDef().filter.categoryBits = 1;


        ////bridge boundary
        vertices.clear();
        // Bridge edges come in two groups with separate category bits, 2 here and 4 further down.
        // Filtering can then treat the two groups differently, because each group has its own bit.
        vertices.add(gameLevel.convertImageToWorld(260F, 325F));
        vertices.add(gameLevel.convertImageToWorld(259F, 326F));
        // (318,369) is a corner of greenland_6, so this edge joins the two grass areas.
        vertices.add(gameLevel.convertImageToWorld(317F, 370F));
        vertices.add(gameLevel.convertImageToWorld(318F, 369F));
        PhysicsObject bridgeBoundary_1 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("bridge_boundary_1_1", bridgeBoundary_1);
        bridgeBoundary_1.getPolygonDef().filter.categoryBits = 2;

        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(316F, 283F));
        vertices.add(gameLevel.convertImageToWorld(315F, 284F));
        vertices.add(gameLevel.convertImageToWorld(376F, 327F));
        vertices.add(gameLevel.convertImageToWorld(377F, 326F));
        PhysicsObject bridgeBoundary_2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("bridge_boundary_1_2", bridgeBoundary_2);
        bridgeBoundary_2.getPolygonDef().filter.categoryBits = 2;

        vertices.clear();
        // (259,326) is shared with bridge_boundary_1_1, so the two edges meet at one corner.
        vertices.add(gameLevel.convertImageToWorld(258F, 325F));
        vertices.add(gameLevel.convertImageToWorld(259F, 326F));
        vertices.add(gameLevel.convertImageToWorld(307F, 278F));
        vertices.add(gameLevel.convertImageToWorld(306F, 277F));
        PhysicsObject bridgeBoundary_2_1 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("bridge_boundary_2_1", bridgeBoundary_2_1);
        bridgeBoundary_2_1.getPolygonDef().filter.categoryBits = 4;

        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(316F, 370F));
        vertices.add(gameLevel.convertImageToWorld(318F, 372F));
        vertices.add(gameLevel.convertImageToWorld(378F, 328F));
        vertices.add(gameLevel.convertImageToWorld(376F, 326F));

        PhysicsObject bridgeBoundary_2_2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("bridge_boundary_2_2", bridgeBoundary_2_2);
        bridgeBoundary_2_2.getPolygonDef().filter.categoryBits = 4;

        //Other obstacles

        PhysicsObject yellowCarObj = new PhysicsObject("box", null, gameLevel.convertImageToWorld(525F, 455F), 4.8F, 2.3F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("yellow_car", yellowCarObj);

        // The x values of 525 and above lie past the 511-pixel image edge used by the outlines.
        PhysicsObject yellowCarObjHead = new PhysicsObject("box", null, gameLevel.convertImageToWorld(532F, 463F), 2.5F, 2.5F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("yellow_car_head", yellowCarObjHead);


        PhysicsObject blueCarObj = new PhysicsObject("box", null, gameLevel.convertImageToWorld(550F, 223F), 4.8F, 2.3F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("blue_car", blueCarObj);

        PhysicsObject blueCarObjHead = new PhysicsObject("box", null, gameLevel.convertImageToWorld(532F, 463F), 2.5F, 2.5F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("blue_car_head", blueCarObjHead);


        PhysicsObject whiteCarObj = new PhysicsObject("box", null, gameLevel.convertImageToWorld(630F, 223F), 4.8F, 2.3F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("white_car", whiteCarObj);

        PhysicsObject whiteCarObjHead = new PhysicsObject("box", null, gameLevel.convertImageToWorld(532F, 463F), 2.5F, 2.5F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("white_car_head", whiteCarObjHead);


        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(377F, 142F));
        vertices.add(gameLevel.convertImageToWorld(368F, 174F));
        vertices.add(gameLevel.convertImageToWorld(385F, 174F));
        vertices.add(gameLevel.convertImageToWorld(395F, 142F));
        PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, true,true);
        gameLevel.setFinalDestination(finalDestination);


        // Every shape built so far, including triggers, bridge edges and car heads, is handed over
        // in one map. finalDestination is passed separately.
        gameLevel.setGreenLandObjectMap(greenLandMap);


        // Each name here must equal a greenLandMap key exactly. Bridge triggers, bridge edges and
        // car heads are in the map but not in this list.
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
        obstaclesList.add("greenland_10 ");
        obstaclesList.add("greenland_11");
        obstaclesList.add("greenland_12");

        obstaclesList.add("greenland_13");
        obstaclesList.add("greenland_14");
        obstaclesList.add("greenland_15");
        obstaclesList.add("greenland_16");
        obstaclesList.add("greenland_17");
        obstaclesList.add("greenland_18");
        obstaclesList.add("greenland_19");

        obstaclesList.add("yellow_car");
        obstaclesList.add("blue_car");
        obstaclesList.add("white_car");

        obstaclesList.add("boundary_1");
        obstaclesList.add("boundary_2");
        obstaclesList.add("boundary_3");
        obstaclesList.add("boundary_4");

        // The angle is given in radians; Math.toRadians(0) is 0.
        gameLevel.initPhysicalObjects(obstaclesList, 328F, 456F,(float)Math.toRadians(0));
        // getBody is only usable after initPhysicalObjects has run. Only yellow_car gets damping
        // here (linear 2, angular 10); the blue and white cars keep their defaults.
        gameLevel.getPhysicsWorld().getBody("yellow_car").setLinearDamping(2.0f);
        gameLevel.getPhysicsWorld().getBody("yellow_car").setAngularDamping(10.0f);



        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
        HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();

        // This fills visualObjectsMap and visualTextureMap first. "you" must be among its entries,
        // or get("you") returns null and setPosition throws.
        createVisualObjects(visualObjectsMap, visualTextureMap);
        visualObjectsMap.get("you").setPosition(new Vec2(2F, -10f));

        // Each drawable uses the same key in visualObjectsMap and visualTextureMap, and for cars
        // that key matches the physics body name. Width and height repeat the 4.8 by 2.3 physics
        // box.
        DrawableObject carObject1 = new DrawableObject(true, null, 0.0f);
        carObject1.setWidth(4.8f);carObject1.setHeight(2.3f);
        ArrayList<Integer> textureList2 = new ArrayList<Integer>();
        textureList2.add(R.drawable.yellow_car);
        visualTextureMap.put("yellow_car", textureList2);
        visualObjectsMap.put("yellow_car", carObject1);

        DrawableObject bluecar=new DrawableObject(true, null, 0.0f);
        bluecar.setWidth(4.8f);
        bluecar.setHeight(2.3f);
        ArrayList<Integer> bluecarlist=new ArrayList<Integer>();
        bluecarlist.add(R.drawable.blue_car);
        visualTextureMap.put("blue_car",bluecarlist);
        visualObjectsMap.put("blue_car",bluecar);

        DrawableObject whiteCar=new DrawableObject(true, null, 0.0f);
        whiteCar.setWidth(4.8f);
        whiteCar.setHeight(2.3f);
        ArrayList<Integer> whiteCarList=new ArrayList<Integer>();
        whiteCarList.add(R.drawable.white_car);
        visualTextureMap.put("white_car",whiteCarList);
        visualObjectsMap.put("white_car",whiteCar);


        DrawableObject parkingArea=new DrawableObject(true, null, 0.0f);
        // Two textures at frame rate 2 with sprite animation on, so the parking marker switches
        // between parking1 and parking2.
        parkingArea.setWidthHeight(6.0f, 5.8f);
        ArrayList<Integer> parkingTexture=new ArrayList<Integer>();
        parkingTexture.add(R.drawable.parking1);
        parkingTexture.add(R.drawable.parking2);
        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area",parkingTexture);
        visualObjectsMap.put("parking_area",parkingArea);


        //Background wall
        DrawableObject backGround = new DrawableObject(true, null, 0.0f);
        // The background and both bridge overlays are all 64 by 64, so the overlays cover the same
        // area as the level image.
        backGround.setWidth(64f);backGround.setHeight(64f);

        ArrayList<Integer> textureList1 = new ArrayList<Integer>();
        textureList1.add(R.drawable.level_11bg);
        visualTextureMap.put("world_background", textureList1);
        visualObjectsMap.put("world_background", backGround);

        DrawableObject roofShadow1 = new DrawableObject(true, null, 0.0f);
        roofShadow1.setWidth(64f);roofShadow1.setHeight(64f);

        ArrayList<Integer> roofshadowlist1 = new ArrayList<Integer>();
        roofshadowlist1.add(R.drawable.bridge1);
        visualTextureMap.put("roof_1", roofshadowlist1);
        visualObjectsMap.put("roof_1", roofShadow1);

        DrawableObject roofShadow2 = new DrawableObject(true, null, 0.0f);
        roofShadow2.setWidth(64f);roofShadow2.setHeight(64f);

        ArrayList<Integer> roofshadowlist2 = new ArrayList<Integer>();
        roofshadowlist2.add(R.drawable.bridge2);
        visualTextureMap.put("roof_2", roofshadowlist2);
        visualObjectsMap.put("roof_2", roofShadow2);

        // This runs before setVisualObjects so that its timer and damage-bar entries are part of
        // the maps handed to the level.
        createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);
        gameLevel.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap,null);
        return gameLevel;
    }


}
