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
 * Builds levels by hand from fixed image coordinates. Each getter creates a new level and binds it
 * to the given handler.
 */
public class LevelConstructor {

   /**
    * Builds level 3 from five land polygons, four boundary strips, a destination box, a car start
    * at 269,240 with angle 0, and the visual objects with this level's popups.
    */
   public GameLevel getLevel3(Handler gm){
        CustomeGameLevel level3 = new CustomeGameLevel();
        level3.setGameStateHandler(gm);

        HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<>();
        // Capacity 14 is only a starting size. The longest shape here, greenland_3, has 8 points.
        ArrayList<Vec2> vec2ArrayList = new ArrayList<>(14);
        // Points are image pixel coordinates, converted one at a time by the level. Every
        // coordinate in this file lies between 0 and 511.
        vec2ArrayList.add(level3.convertImageToWorld(0,321));
        vec2ArrayList.add(level3.convertImageToWorld(0,369));


        vec2ArrayList.add(level3.convertImageToWorld(317,369));
        vec2ArrayList.add(level3.convertImageToWorld(329,364));
        vec2ArrayList.add(level3.convertImageToWorld(342,351));
        vec2ArrayList.add(level3.convertImageToWorld(349,328));
        vec2ArrayList.add(level3.convertImageToWorld(340,321));

        PhysicsObject greenland_1 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_1", greenland_1);

        // The same list is cleared and refilled for every shape, so each PhysicsObject has to take
        // its points during construction. One that kept the list itself would end up holding the
        // last shape's points.
        vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(0,420));
        vec2ArrayList.add(level3.convertImageToWorld(0,490));
        vec2ArrayList.add(level3.convertImageToWorld(510,490));
        vec2ArrayList.add(level3.convertImageToWorld(510,420));
        PhysicsObject greenland_2 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_2", greenland_2);

        vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(511,323));
        vec2ArrayList.add(level3.convertImageToWorld(438,322));
        vec2ArrayList.add(level3.convertImageToWorld(423,324));
        vec2ArrayList.add(level3.convertImageToWorld(416,330));
        vec2ArrayList.add(level3.convertImageToWorld(411,336));
        vec2ArrayList.add(level3.convertImageToWorld(397,365));
        vec2ArrayList.add(level3.convertImageToWorld(401,371));
        vec2ArrayList.add(level3.convertImageToWorld(511,371));
        PhysicsObject greenland_3 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_3", greenland_3);

            vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(0,129));
        vec2ArrayList.add(level3.convertImageToWorld(0,156));
        vec2ArrayList.add(level3.convertImageToWorld(152,156));
        vec2ArrayList.add(level3.convertImageToWorld(161,153));
        vec2ArrayList.add(level3.convertImageToWorld(165,145));
        vec2ArrayList.add(level3.convertImageToWorld(165,129));
        PhysicsObject greenland_4 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_4", greenland_4);

            vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(511,129));
        vec2ArrayList.add(level3.convertImageToWorld(223,129));
        vec2ArrayList.add(level3.convertImageToWorld(223,142));
        vec2ArrayList.add(level3.convertImageToWorld(226,151));
        vec2ArrayList.add(level3.convertImageToWorld(235,157));
        vec2ArrayList.add(level3.convertImageToWorld(511,157));
        PhysicsObject greenland_5 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_5", greenland_5);

            vec2ArrayList.clear();
        // Four strips one pixel thick wall in the area. Two run the full height at x 1 to 2 and x
        // 510 to 511, one runs across at y 128 to 129 and one at y 510 to 511. The upper wall sits
        // at y 128, directly above greenland_4 and greenland_5, which begin at y 129.
        vec2ArrayList.add(level3.convertImageToWorld(1,1));
        vec2ArrayList.add(level3.convertImageToWorld(1,511));
        vec2ArrayList.add(level3.convertImageToWorld(2,511));
        vec2ArrayList.add(level3.convertImageToWorld(2,1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_1", boundary_1);

            vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(510,1));
        vec2ArrayList.add(level3.convertImageToWorld(510,511));
        vec2ArrayList.add(level3.convertImageToWorld(511,511));
        vec2ArrayList.add(level3.convertImageToWorld(511,1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_2", boundary_2);

            vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(1,129));
        vec2ArrayList.add(level3.convertImageToWorld(1,128));
        vec2ArrayList.add(level3.convertImageToWorld(511,128));
        vec2ArrayList.add(level3.convertImageToWorld(511,129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_3", boundary_3);

            vec2ArrayList.clear();
        vec2ArrayList.add(level3.convertImageToWorld(1,510));
        vec2ArrayList.add(level3.convertImageToWorld(1,511));
        vec2ArrayList.add(level3.convertImageToWorld(511,511));
        vec2ArrayList.add(level3.convertImageToWorld(511,510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_4", boundary_4);

        vec2ArrayList.clear();
        // The destination spans x 364 to 394 and y 320 to 372, a 30 by 52 pixel box. It sits in
        // the gap between greenland_1, whose right edge reaches x 349, and greenland_3, whose left
        // edge starts at x 397.
        vec2ArrayList.add(level3.convertImageToWorld(364,320));
        vec2ArrayList.add(level3.convertImageToWorld(364,372));
        vec2ArrayList.add(level3.convertImageToWorld(394,372));
        vec2ArrayList.add(level3.convertImageToWorld(394,320));
        // Built like the land shapes except that both trailing flags are true.
        PhysicsObject finalDestination = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, true, true);
        level3.setFinalDestination(finalDestination);

        // Only land and boundary shapes go into this map. The destination is handed over
        // separately through setFinalDestination.
        level3.setGreenLandObjectMap(greenLandObjMap);



        // Every name here must be a key put into greenLandObjMap above, and that map is set on the
        // level before initPhysicalObjects runs. The destination is not listed. The capacity of 9
        // matches the nine names.
        ArrayList<String> greenLandPhyObjList = new ArrayList<>(9);
        greenLandPhyObjList.add("greenland_1");
        greenLandPhyObjList.add("greenland_2");
        greenLandPhyObjList.add("greenland_3");
        greenLandPhyObjList.add("greenland_4");
        greenLandPhyObjList.add("greenland_5");
        greenLandPhyObjList.add("boundary_1");
        greenLandPhyObjList.add("boundary_2");
        greenLandPhyObjList.add("boundary_3");
        greenLandPhyObjList.add("boundary_4");

        float carStartX = 269;
        float carStartY = 240;
        // The angle is written in degrees through toRadians, so 0 degrees gives 0 radians.
        float carStartAngle = (float) Math.toRadians(0);

        level3.initPhysicalObjects(greenLandPhyObjList, carStartX, carStartY, carStartAngle);


        /**************************************Visual Objects creation**************************************/
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        // Entries put after this call replace any that createVisualObjects stored under the same
        // keys, because HashMap.put overwrites.
        createVisualObjects(visualObjectsMap, visualTextureMap);


                        /**************************************Parking Area**************************************/
        DrawableObject parkingArea = new DrawableObject(true, null, 90);
        parkingArea.setWidthHeight(7.0f,5.0f);
        // Each drawable key needs a texture list under the same key in visualTextureMap. The
        // parking area gets two textures with sprite animation on at frame rate 2.0.
        ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        /**************************************Background creation**************************************/
        DrawableObject backGround = new DrawableObject(true,null,0);
        // The background is 64 by 64, and the popup sizes below are taken as a fraction of it.
        backGround.setWidth(64.0f);
        backGround.setHeight(64.0f);
        ArrayList<Integer> textureList1 = new ArrayList<Integer>();
        textureList1.add(R.drawable.level_1);
        visualTextureMap.put("world_background", textureList1);
        visualObjectsMap.put("world_background",backGround);



        DrawableObject secondMessage = new DrawableObject(true,null,0);
        // 51.2 is 0.8 of the 64-unit background width. Both popups share this size and position.
        secondMessage.setWidthHeight(51.2f,51.2f);
        secondMessage.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer> secondMessagetext = new ArrayList<Integer>();
        // Only this texture and the one on gamecompletepopup change between level 3 and level 4.
        secondMessagetext.add(R.drawable.popup_31);
        visualTextureMap.put("second_message", secondMessagetext);
        visualObjectsMap.put("second_message",secondMessage);

        DrawableObject gameCompletePopup = new DrawableObject(true,null,0);
        gameCompletePopup.setWidthHeight(51.2f,51.2f);
        gameCompletePopup.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer> gameCompletePopuptext = new ArrayList<Integer>();
        gameCompletePopuptext.add(R.drawable.popup_32);
        visualTextureMap.put("gamecompletepopup", gameCompletePopuptext);
        visualObjectsMap.put("gamecompletepopup",gameCompletePopup);

        level3.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);
        return level3;
    }

    /**
     * Uses the same land, walls, car start and background as getLevel3. Only the destination box
     * and the two popup textures differ.
     */
    public GameLevel getLevel4(Handler gm){
        CustomeGameLevel level4 = new CustomeGameLevel();
        level4.setGameStateHandler(gm);

        HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<>();
        ArrayList<Vec2> vec2ArrayList = new ArrayList<>(14);
        vec2ArrayList.add(level4.convertImageToWorld(0,321));
        vec2ArrayList.add(level4.convertImageToWorld(0,369));


        vec2ArrayList.add(level4.convertImageToWorld(317,369));
        vec2ArrayList.add(level4.convertImageToWorld(329,364));
        vec2ArrayList.add(level4.convertImageToWorld(342,351));
        vec2ArrayList.add(level4.convertImageToWorld(349,328));
        vec2ArrayList.add(level4.convertImageToWorld(340,321));

        PhysicsObject greenland_1 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_1", greenland_1);

        vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(0,420));
        vec2ArrayList.add(level4.convertImageToWorld(0,490));
        vec2ArrayList.add(level4.convertImageToWorld(510,490));
        vec2ArrayList.add(level4.convertImageToWorld(510,420));
        PhysicsObject greenland_2 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_2", greenland_2);

        vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(511,323));
        vec2ArrayList.add(level4.convertImageToWorld(438,322));
        vec2ArrayList.add(level4.convertImageToWorld(423,324));
        vec2ArrayList.add(level4.convertImageToWorld(416,330));
        vec2ArrayList.add(level4.convertImageToWorld(411,336));
        vec2ArrayList.add(level4.convertImageToWorld(397,365));
        vec2ArrayList.add(level4.convertImageToWorld(401,371));
        vec2ArrayList.add(level4.convertImageToWorld(511,371));
        PhysicsObject greenland_3 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_3", greenland_3);

            vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(0,129));
        vec2ArrayList.add(level4.convertImageToWorld(0,156));
        vec2ArrayList.add(level4.convertImageToWorld(152,156));
        vec2ArrayList.add(level4.convertImageToWorld(161,153));
        vec2ArrayList.add(level4.convertImageToWorld(165,145));
        vec2ArrayList.add(level4.convertImageToWorld(165,129));
        PhysicsObject greenland_4 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_4", greenland_4);

            vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(511,129));
        vec2ArrayList.add(level4.convertImageToWorld(223,129));
        vec2ArrayList.add(level4.convertImageToWorld(223,142));
        vec2ArrayList.add(level4.convertImageToWorld(226,151));
        vec2ArrayList.add(level4.convertImageToWorld(235,157));
        vec2ArrayList.add(level4.convertImageToWorld(511,157));
        PhysicsObject greenland_5 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_5", greenland_5);

            vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(1,1));
        vec2ArrayList.add(level4.convertImageToWorld(1,511));
        vec2ArrayList.add(level4.convertImageToWorld(2,511));
        vec2ArrayList.add(level4.convertImageToWorld(2,1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_1", boundary_1);

            vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(510,1));
        vec2ArrayList.add(level4.convertImageToWorld(510,511));
        vec2ArrayList.add(level4.convertImageToWorld(511,511));
        vec2ArrayList.add(level4.convertImageToWorld(511,1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_2", boundary_2);

            vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(1,129));
        vec2ArrayList.add(level4.convertImageToWorld(1,128));
        vec2ArrayList.add(level4.convertImageToWorld(511,128));
        vec2ArrayList.add(level4.convertImageToWorld(511,129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_3", boundary_3);

            vec2ArrayList.clear();
        vec2ArrayList.add(level4.convertImageToWorld(1,510));
        vec2ArrayList.add(level4.convertImageToWorld(1,511));
        vec2ArrayList.add(level4.convertImageToWorld(511,511));
        vec2ArrayList.add(level4.convertImageToWorld(511,510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("boundary_4", boundary_4);

        vec2ArrayList.clear();
        // The destination spans x 365 to 399 and y 208 to 252, a 34 by 44 box. It sits in the open
        // band between the upper land, whose lowest point is y 157, and the lower land, which
        // starts at y 321.
        vec2ArrayList.add(level4.convertImageToWorld(365,208));
        vec2ArrayList.add(level4.convertImageToWorld(365,252));
        vec2ArrayList.add(level4.convertImageToWorld(399, 252));
        vec2ArrayList.add(level4.convertImageToWorld(399,208));
        PhysicsObject finalDestination = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, true, true);
        level4.setFinalDestination(finalDestination);

        level4.setGreenLandObjectMap(greenLandObjMap);

        // Every name here must match a key in greenLandObjMap. The destination stays out of this
        // list, as in level 3.
        ArrayList<String> greenLandPhyObjList = new ArrayList<>(9);
        greenLandPhyObjList.add("greenland_1");
        greenLandPhyObjList.add("greenland_2");
        greenLandPhyObjList.add("greenland_3");
        greenLandPhyObjList.add("greenland_4");
        greenLandPhyObjList.add("greenland_5");
        greenLandPhyObjList.add("boundary_1");
        greenLandPhyObjList.add("boundary_2");
        greenLandPhyObjList.add("boundary_3");
        greenLandPhyObjList.add("boundary_4");

        float carStartX = 269;
        float carStartY = 240;
        float carStartAngle = (float) Math.toRadians(0);

        level4.initPhysicalObjects(greenLandPhyObjList, carStartX, carStartY, carStartAngle);


        /**************************************Visual Objects creation**************************************/
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        // Entries put after this call override same-keyed entries from createVisualObjects.
        createVisualObjects(visualObjectsMap, visualTextureMap);


                        /**************************************Parking Area**************************************/
        DrawableObject parkingArea = new DrawableObject(true, null, 90);
        parkingArea.setWidthHeight(7.0f,5.0f);
        ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        /**************************************Background creation**************************************/
        DrawableObject backGround = new DrawableObject(true,null,0);
        backGround.setWidth(64.0f);
        backGround.setHeight(64.0f);
        ArrayList<Integer> textureList1 = new ArrayList<Integer>();
        textureList1.add(R.drawable.level_1);
        visualTextureMap.put("world_background", textureList1);
        visualObjectsMap.put("world_background",backGround);



        DrawableObject secondMessage = new DrawableObject(true,null,0);
        secondMessage.setWidthHeight(51.2f,51.2f);
        secondMessage.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer> secondMessagetext = new ArrayList<Integer>();
        secondMessagetext.add(R.drawable.popup_41);
        visualTextureMap.put("second_message", secondMessagetext);
        visualObjectsMap.put("second_message",secondMessage);

        DrawableObject gameCompletePopup = new DrawableObject(true,null,0);
        gameCompletePopup.setWidthHeight(51.2f,51.2f);
        gameCompletePopup.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer> gameCompletePopuptext = new ArrayList<Integer>();
        gameCompletePopuptext.add(R.drawable.popup_42);
        visualTextureMap.put("gamecompletepopup", gameCompletePopuptext);
        visualObjectsMap.put("gamecompletepopup",gameCompletePopup);

        level4.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);
        return level4;
    }

}
