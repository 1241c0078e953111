package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomeGameLevel;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Builds the playable levels. The class holds no state, so every call returns a new level with its
 * own maps and lists, and nothing is shared between calls.
 */
public class LevelConstructor {

     /**
     * This method returns a custom level from the constructor
     *
     * @param gameStateHandler
     *            -the Handler set on the level as its game state handler
     * @return an instance of {@link CustomeGameLevel}
     * **/
    public GameLevel getLevel1(Handler gameStateHandler){
        CustomeGameLevel newWorld = new CustomeGameLevel();
        newWorld.setGameStateHandler(gameStateHandler);

        // Create the obstacles for the world
        final HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<String,PhysicsObject>();
        // One vertex list is reused for every shape in this method. The 14 is only an initial
        // capacity; the longest shape here has 8 vertices.
        ArrayList<Vec2> vertexList = new ArrayList<Vec2>(14);

        // Add left grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 321));
        // Every point is an image pixel coordinate and goes through convertImageToWorld before it
        // is used.
        vertexList.add(newWorld.convertImageToWorld(0, 369));
        vertexList.add(newWorld.convertImageToWorld(317, 369));

        vertexList.add(newWorld.convertImageToWorld(329, 364));
        vertexList.add(newWorld.convertImageToWorld(342, 351));
        vertexList.add(newWorld.convertImageToWorld(349, 328));
        vertexList.add(newWorld.convertImageToWorld(340,321));

        PhysicsObject greenland_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_1", greenland_1);

        // The list must be cleared before the next shape. Otherwise the next polygon would begin
        // with the previous shape's vertices.
        vertexList.clear();
        // Add lower grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 420));
        vertexList.add(newWorld.convertImageToWorld(0, 490 ));
        vertexList.add(newWorld.convertImageToWorld(510, 490));
        vertexList.add(newWorld.convertImageToWorld(510, 420));

        PhysicsObject greenland_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_2", greenland_2);

        vertexList.clear();

        vertexList.add(newWorld.convertImageToWorld(511, 323));
        vertexList.add(newWorld.convertImageToWorld(438, 322));
        vertexList.add(newWorld.convertImageToWorld(423, 324));
        vertexList.add(newWorld.convertImageToWorld(416, 330));
        vertexList.add(newWorld.convertImageToWorld(411, 336));
        vertexList.add(newWorld.convertImageToWorld(397, 365));
        vertexList.add(newWorld.convertImageToWorld(401, 371));
        vertexList.add(newWorld.convertImageToWorld(511, 371));

        PhysicsObject greenland_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_3", greenland_3);

        vertexList.clear();
        // Add up left grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 129));
        vertexList.add(newWorld.convertImageToWorld(0, 156));
        vertexList.add(newWorld.convertImageToWorld(152, 156));

        vertexList.add(newWorld.convertImageToWorld(161, 153));
        vertexList.add(newWorld.convertImageToWorld(165, 145));
        vertexList.add(newWorld.convertImageToWorld(165, 129));

        PhysicsObject greenland_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_4", greenland_4);

        vertexList.clear();
        // Add up area to the world
        vertexList.add(newWorld.convertImageToWorld(511, 129));
        vertexList.add(newWorld.convertImageToWorld(223, 129));
        vertexList.add(newWorld.convertImageToWorld(223, 142 ));
        vertexList.add(newWorld.convertImageToWorld(226,151));
        vertexList.add(newWorld.convertImageToWorld(235,157));
        vertexList.add(newWorld.convertImageToWorld(511,157 ));

        PhysicsObject greenland_5 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_5", greenland_5);

        // add four boundaries
        vertexList.clear();

        // Add left boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 1));
        vertexList.add(newWorld.convertImageToWorld(1, 511 ));
        vertexList.add(newWorld.convertImageToWorld(2, 511));
        vertexList.add(newWorld.convertImageToWorld(2, 1));

        // Each boundary is a strip one pixel thick. Here x runs from 1 to 2 and y from 1 to 511,
        // in image pixels.
        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_1", boundary_1);

        vertexList.clear();

        // Add right boundary of the world
        vertexList.add(newWorld.convertImageToWorld(510, 1));
        vertexList.add(newWorld.convertImageToWorld(510, 511 ));
        vertexList.add(newWorld.convertImageToWorld(511, 511));
        vertexList.add(newWorld.convertImageToWorld(511, 1));

        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_2", boundary_2);

        vertexList.clear();

        // Add up boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 129));
        // The upper boundary lies at image rows 128 to 129, not at row 1. So the top edge of play
        // is row 128, directly above the grass areas that start at row 129.
        vertexList.add(newWorld.convertImageToWorld(1, 128));
        vertexList.add(newWorld.convertImageToWorld(511, 128));
        vertexList.add(newWorld.convertImageToWorld(511, 129));

        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_3", boundary_3);

        vertexList.clear();

        // Add bottom boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 510));
        vertexList.add(newWorld.convertImageToWorld(1, 511 ));
        vertexList.add(newWorld.convertImageToWorld(511, 511));
        vertexList.add(newWorld.convertImageToWorld(511, 510));

        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_4", boundary_4);

        vertexList.clear();

        // The destination spans image x 431 to 514 and y 222 to 260, an 83 by 38 pixel box.
        vertexList.add(newWorld.convertImageToWorld(431, 222));
        vertexList.add(newWorld.convertImageToWorld(431, 260));
        vertexList.add(newWorld.convertImageToWorld(514, 260 ));
        vertexList.add(newWorld.convertImageToWorld(514, 222));

        // This is built like the obstacles except for the last two flags. It is kept out of
        // greenLandObjMap and out of the creation list; the level gets it only through
        // setFinalDestination.
        PhysicsObject finalDestination = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,true,true);
        newWorld.setFinalDestination(finalDestination);

        // initPhysicalObjects receives only key names, so the map holding those keys is set on the
        // level before that call.
        newWorld.setGreenLandObjectMap(greenLandObjMap);

        // Each name must match a key put into greenLandObjMap above, character for character. The
        // nine names exactly fill the initial capacity of 9.
        ArrayList<String> delayedCreationObjectList = new ArrayList<String>(9);
        delayedCreationObjectList.add("greenland_1");
        delayedCreationObjectList.add("greenland_2");
        delayedCreationObjectList.add("greenland_3");
        delayedCreationObjectList.add("greenland_4");
        delayedCreationObjectList.add("greenland_5");
        delayedCreationObjectList.add("boundary_1");
        delayedCreationObjectList.add("boundary_2");
        delayedCreationObjectList.add("boundary_3");
        delayedCreationObjectList.add("boundary_4");

        //create physics engine objects
        newWorld.initPhysicalObjects(delayedCreationObjectList, 269f, 240f, (float)Math.toRadians(0));

        // Both maps use the same keys. A drawable's texture list is stored under the same key in
        // visualTextureMap.
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();

        //initialize visual objects
        createVisualObjects(visualObjectsMap, visualTextureMap);

        // create the parking area
        DrawableObject parkingArea = new DrawableObject(true, null, 0.0f);
        // These entries are added after createVisualObjects has filled the maps, so any matching
        // key from it is replaced.
        parkingArea.setWidthHeight(12f, 6f);
        ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
        // With two frames and sprite animation enabled, the parking area alternates between them
        // at frame rate 2.
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        DrawableObject backGround = new DrawableObject(true,null,0);
        backGround.setWidth(64);
        backGround.setHeight(64);

        ArrayList<Integer> textureList1=new ArrayList<Integer>();
        textureList1.add(R.drawable.level_1);

        visualTextureMap.put("world_background", textureList1);
        visualObjectsMap.put("world_background", backGround);

        DrawableObject firstMessage = new DrawableObject(true,null,0);
        // 16*3.2 gives 51.2 for each side, and the position is (3.2, 19.2). All three popups share
        // this size and position, so they cover the same place and differ only in texture.
        firstMessage.setWidthHeight(16*3.2f,16*3.2f);
        firstMessage.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> firstMessagetext=new ArrayList<Integer>();
        firstMessagetext.add(R.drawable.popup_1111);
        visualTextureMap.put("first_message", firstMessagetext);
        visualObjectsMap.put("first_message", firstMessage);
        DrawableObject secondMessage = new DrawableObject(true,null,0);
        secondMessage.setWidthHeight(16*3.2f,16*3.2f);
        secondMessage.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> secondMessagetext=new ArrayList<Integer>();
        secondMessagetext.add(R.drawable.popup_21);
        visualTextureMap.put("second_message", secondMessagetext);
        visualObjectsMap.put("second_message", secondMessage);
        DrawableObject gameCompletePopup= new DrawableObject(true,null,0);
        gameCompletePopup.setWidthHeight(16*3.2f,16*3.2f);
        gameCompletePopup.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> gameCompletePopuptext=new ArrayList<Integer>();
        gameCompletePopuptext.add(R.drawable.popup_13);
        visualTextureMap.put("gamecompletepopup", gameCompletePopuptext);
        visualObjectsMap.put("gamecompletepopup", gameCompletePopup);
        // The visual maps are handed over only after every entry has been put in them.
        newWorld.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);
        return newWorld;
    }


    /**
     * This method returns a custom level from the constructor
     *
     * @param gameStateHandler
     *            -the Handler set on the level as its game state handler
     * @return an instance of {@link CustomeGameLevel}
     * **/
    public GameLevel getLevel2(Handler gameStateHandler){
        // The geometry is the same as in level 1. This level differs in a smaller destination and
        // parking sprite, has no first_message, and uses its own popup textures.
        CustomeGameLevel newWorld = new CustomeGameLevel();
        newWorld.setGameStateHandler(gameStateHandler);

        // Create the obstacles for the world
        final HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<String,PhysicsObject>();
        // One vertex list is reused for every shape, as in level 1. Each shape must be followed by
        // clear() before the next one is added.
        ArrayList<Vec2> vertexList = new ArrayList<Vec2>(14);

        // Add left grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 321));
        vertexList.add(newWorld.convertImageToWorld(0, 369));
        vertexList.add(newWorld.convertImageToWorld(317, 369));

        vertexList.add(newWorld.convertImageToWorld(329, 364));
        vertexList.add(newWorld.convertImageToWorld(342, 351));
        vertexList.add(newWorld.convertImageToWorld(349, 328));
        vertexList.add(newWorld.convertImageToWorld(340,321));

        PhysicsObject greenland_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_1", greenland_1);

        // This clear is required so that the next polygon starts from an empty list.
        vertexList.clear();
        // Add lower grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 420));
        vertexList.add(newWorld.convertImageToWorld(0, 490 ));
        vertexList.add(newWorld.convertImageToWorld(510, 490));
        vertexList.add(newWorld.convertImageToWorld(510, 420));

        PhysicsObject greenland_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_2", greenland_2);

        vertexList.clear();

        vertexList.add(newWorld.convertImageToWorld(511, 323));
        vertexList.add(newWorld.convertImageToWorld(438, 322));
        vertexList.add(newWorld.convertImageToWorld(423, 324));
        vertexList.add(newWorld.convertImageToWorld(416, 330));
        vertexList.add(newWorld.convertImageToWorld(411, 336));
        vertexList.add(newWorld.convertImageToWorld(397, 365));
        vertexList.add(newWorld.convertImageToWorld(401, 371));
        vertexList.add(newWorld.convertImageToWorld(511, 371));

        PhysicsObject greenland_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_3", greenland_3);

        vertexList.clear();
        // Add up left grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 129));
        vertexList.add(newWorld.convertImageToWorld(0, 156));
        vertexList.add(newWorld.convertImageToWorld(152, 156));

        vertexList.add(newWorld.convertImageToWorld(161, 153));
        vertexList.add(newWorld.convertImageToWorld(165, 145));
        vertexList.add(newWorld.convertImageToWorld(165, 129));

        PhysicsObject greenland_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_4", greenland_4);

        vertexList.clear();
        // Add up area to the world
        vertexList.add(newWorld.convertImageToWorld(511, 129));
        vertexList.add(newWorld.convertImageToWorld(223, 129));
        vertexList.add(newWorld.convertImageToWorld(223, 142 ));
        vertexList.add(newWorld.convertImageToWorld(226,151));
        vertexList.add(newWorld.convertImageToWorld(235,157));
        vertexList.add(newWorld.convertImageToWorld(511,157 ));

        PhysicsObject greenland_5 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_5", greenland_5);

        // add four boundaries
        vertexList.clear();

        // Add left boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 1));
        vertexList.add(newWorld.convertImageToWorld(1, 511 ));
        vertexList.add(newWorld.convertImageToWorld(2, 511));
        vertexList.add(newWorld.convertImageToWorld(2, 1));

        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_1", boundary_1);

        vertexList.clear();

        // Add right boundary of the world
        vertexList.add(newWorld.convertImageToWorld(510, 1));
        vertexList.add(newWorld.convertImageToWorld(510, 511 ));
        vertexList.add(newWorld.convertImageToWorld(511, 511));
        vertexList.add(newWorld.convertImageToWorld(511, 1));

        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_2", boundary_2);

        vertexList.clear();

        // Add up boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 129));
        // As in level 1, the upper boundary sits at image rows 128 to 129, so it meets the grass
        // areas that begin at row 129.
        vertexList.add(newWorld.convertImageToWorld(1, 128));
        vertexList.add(newWorld.convertImageToWorld(511, 128));
        vertexList.add(newWorld.convertImageToWorld(511, 129));

        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_3", boundary_3);

        vertexList.clear();

        // Add bottom boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 510));
        vertexList.add(newWorld.convertImageToWorld(1, 511 ));
        vertexList.add(newWorld.convertImageToWorld(511, 511));
        vertexList.add(newWorld.convertImageToWorld(511, 510));

        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_4", boundary_4);

        vertexList.clear();

        // The destination spans image x 399 to 448 and y 231 to 255, a 49 by 24 pixel box, smaller
        // than level 1's 83 by 38.
        vertexList.add(newWorld.convertImageToWorld(399, 231));
        vertexList.add(newWorld.convertImageToWorld(399, 255));
        vertexList.add(newWorld.convertImageToWorld(448, 255 ));
        vertexList.add(newWorld.convertImageToWorld(448, 231));

        PhysicsObject finalDestination = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,true,true);
        newWorld.setFinalDestination(finalDestination);

        // The map is set before initPhysicalObjects, which is given only the key names.
        newWorld.setGreenLandObjectMap(greenLandObjMap);

        // These names must match the greenLandObjMap keys exactly. Adding a shape means adding it
        // to both the map and this list.
        ArrayList<String> delayedCreationObjectList = new ArrayList<String>(9);
        delayedCreationObjectList.add("greenland_1");
        delayedCreationObjectList.add("greenland_2");
        delayedCreationObjectList.add("greenland_3");
        delayedCreationObjectList.add("greenland_4");
        delayedCreationObjectList.add("greenland_5");
        delayedCreationObjectList.add("boundary_1");
        delayedCreationObjectList.add("boundary_2");
        delayedCreationObjectList.add("boundary_3");
        delayedCreationObjectList.add("boundary_4");

        //create physics engine objects
        newWorld.initPhysicalObjects(delayedCreationObjectList, 269f, 240f, (float)Math.toRadians(0));

        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();

        //initialize visual objects
        createVisualObjects(visualObjectsMap, visualTextureMap);

        // create the parking area
        DrawableObject parkingArea = new DrawableObject(true, null, 0.0f);
        // This is 7 by 4, against 12 by 6 in level 1, in line with the smaller destination.
        parkingArea.setWidthHeight(7f, 4f);
        ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        DrawableObject backGround = new DrawableObject(true,null,0);
        backGround.setWidth(64);
        backGround.setHeight(64);

        ArrayList<Integer> textureList1=new ArrayList<Integer>();
        textureList1.add(R.drawable.level_1);

        visualTextureMap.put("world_background", textureList1);
        visualObjectsMap.put("world_background", backGround);


        // No first_message is added in this level. Only second_message and gamecompletepopup are
        // put on top of what createVisualObjects supplied.
        DrawableObject secondMessage = new DrawableObject(true,null,0);
        secondMessage.setWidthHeight(16*3.2f,16*3.2f);
        secondMessage.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> secondMessagetext=new ArrayList<Integer>();
        secondMessagetext.add(R.drawable.popup_22);
        visualTextureMap.put("second_message", secondMessagetext);
        visualObjectsMap.put("second_message", secondMessage);
        DrawableObject gameCompletePopup= new DrawableObject(true,null,0);
        gameCompletePopup.setWidthHeight(16*3.2f,16*3.2f);
        gameCompletePopup.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> gameCompletePopuptext=new ArrayList<Integer>();
        gameCompletePopuptext.add(R.drawable.popup_23);
        visualTextureMap.put("gamecompletepopup", gameCompletePopuptext);
        visualObjectsMap.put("gamecompletepopup", gameCompletePopup);
        newWorld.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);
        return newWorld;
    }


}
