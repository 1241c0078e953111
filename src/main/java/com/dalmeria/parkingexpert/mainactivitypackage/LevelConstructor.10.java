package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_12;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class LevelConstructor {

    /**
     * Builds level 12: creates the physics objects and obstacle list, then the visual objects,
     * textures and text maps, and hands them to the level.
     */
    public GameLevel getLevel12(Handler gameStateHandler) {
        CustomGameLevel_12 level = new CustomGameLevel_12();
        level.setGameStateHandler(gameStateHandler);
        PhysicsObject tempPhysicsObject;
        
        //Create new HashMap and add all objects
        HashMap<String, PhysicsObject> level12PhysicsMap = new HashMap<>();
        // One list is reused for every polygon: points are added, the PhysicsObject is built from
        // them, then the list is cleared before the next shape. Capacity 20 covers the largest
        // outline here (greenland_6, 18 points); more points only make it grow.
        ArrayList<Vec2> verticesList = new ArrayList<>(20);

        //Moving obstacles
        tempPhysicsObject = new PhysicsObject("box", null, level.convertImageToWorld(516,400), 5f,2.4f, (float)Math.toRadians(180), 0,0,1f, false, false);
        level12PhysicsMap.put("red_truck", tempPhysicsObject);



        // Size 1f by 1f, the same as its drawable set up below.
        tempPhysicsObject = new PhysicsObject("box", null, level.convertImageToWorld(248,272), 1f,1f, (float)Math.toRadians(180), 0,0,1f, false, false);
        level12PhysicsMap.put("orange_character", tempPhysicsObject);

        verticesList.add(level.convertImageToWorld(1,439));
        verticesList.add(level.convertImageToWorld(1,492));
        verticesList.add(level.convertImageToWorld(63, 492));
        verticesList.add(level.convertImageToWorld(61,456));
        verticesList.add(level.convertImageToWorld(55, 446));
        verticesList.add(level.convertImageToWorld(42,439));

        // The outline is listed point by point around the edge; the same pattern is used for each
        // green area below.
        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_1", tempPhysicsObject);
        verticesList.clear();


        verticesList.add(level.convertImageToWorld(334,440));
        verticesList.add(level.convertImageToWorld(323,444));
        verticesList.add(level.convertImageToWorld(316,452));
        verticesList.add(level.convertImageToWorld(315,462));
        verticesList.add(level.convertImageToWorld(315,492));
        verticesList.add(level.convertImageToWorld(511,492));
        verticesList.add(level.convertImageToWorld(511,440));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_2", tempPhysicsObject);
        verticesList.clear();


        verticesList.add(level.convertImageToWorld(363,275));
        verticesList.add(level.convertImageToWorld(352,278));
        verticesList.add(level.convertImageToWorld(343,285));
        verticesList.add(level.convertImageToWorld(337,294));
        verticesList.add(level.convertImageToWorld(333,309));
        verticesList.add(level.convertImageToWorld(333,356));
        verticesList.add(level.convertImageToWorld(336,368));
        verticesList.add(level.convertImageToWorld(343,378));
        verticesList.add(level.convertImageToWorld(355,386));
        verticesList.add(level.convertImageToWorld(365,389));
        verticesList.add(level.convertImageToWorld(511,389));
        verticesList.add(level.convertImageToWorld(511,275));


        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_3", tempPhysicsObject);
        verticesList.clear();


        verticesList.add(level.convertImageToWorld(68,129));
        verticesList.add(level.convertImageToWorld(102,164));
        verticesList.add(level.convertImageToWorld(116,173));
        verticesList.add(level.convertImageToWorld(131,179));
        verticesList.add(level.convertImageToWorld(153,183));

        verticesList.add(level.convertImageToWorld(331,183));
        verticesList.add(level.convertImageToWorld(332,211));
        verticesList.add(level.convertImageToWorld(337,220));
        verticesList.add(level.convertImageToWorld(348,225));
        verticesList.add(level.convertImageToWorld(511,225));
        verticesList.add(level.convertImageToWorld(511,129));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_4", tempPhysicsObject);
        verticesList.clear();

        verticesList.add(level.convertImageToWorld(1,148));
        verticesList.add(level.convertImageToWorld(1,388));
        verticesList.add(level.convertImageToWorld(29,388));
        verticesList.add(level.convertImageToWorld(45,382));
        verticesList.add(level.convertImageToWorld(56,371));
        verticesList.add(level.convertImageToWorld(60,359));
        verticesList.add(level.convertImageToWorld(61,184));
        verticesList.add(level.convertImageToWorld(58,169));
        verticesList.add(level.convertImageToWorld(48,157));
        verticesList.add(level.convertImageToWorld(33,150));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_5", tempPhysicsObject);
        verticesList.clear();

        verticesList.add(level.convertImageToWorld(137,234));
        verticesList.add(level.convertImageToWorld(124,238));
        verticesList.add(level.convertImageToWorld(115,246));
        verticesList.add(level.convertImageToWorld(109,259));
        verticesList.add(level.convertImageToWorld(108,321));
        verticesList.add(level.convertImageToWorld(109,356));
        verticesList.add(level.convertImageToWorld(114,371));
        verticesList.add(level.convertImageToWorld(124,383));
        verticesList.add(level.convertImageToWorld(139,388));
        verticesList.add(level.convertImageToWorld(254,388));
        verticesList.add(level.convertImageToWorld(267,382));
        verticesList.add(level.convertImageToWorld(278,370));
        verticesList.add(level.convertImageToWorld(284,354));
        verticesList.add(level.convertImageToWorld(284,267));
        verticesList.add(level.convertImageToWorld(280,253));
        verticesList.add(level.convertImageToWorld(273,243));
        verticesList.add(level.convertImageToWorld(262,236));
        verticesList.add(level.convertImageToWorld(255,234));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_6", tempPhysicsObject);
        verticesList.clear();

        // A full-width strip from y 493 to the bottom edge, just below the bottom edges of
        // greenland_1 and greenland_2 at y 492.
        verticesList.add(level.convertImageToWorld(1,493));
        verticesList.add(level.convertImageToWorld(1,511));
        verticesList.add(level.convertImageToWorld(511,511));
        verticesList.add(level.convertImageToWorld(511,493));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_7", tempPhysicsObject);
        verticesList.clear();

        // The circle radius is the world width of 3 image pixels (x 334 minus x 331, at the same
        // y), so it scales with whatever conversion the level uses. All ten circles share this one
        // value.
        float radius = level.convertImageToWorld(334,400).x-level.convertImageToWorld(331,400).x;
        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(297,281), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_8", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(407,238), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_9", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(55,143), radius, 0,0,1f, false, false);
        // This key ends with a space, and the obstacle list repeats it exactly; both strings have
        // to stay identical or the name will not match its map entry.
        level12PhysicsMap.put("greenland_10 ", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(92,242), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_11", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(89,302), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_12", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(90,317), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_13", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(70,364), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_14", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(293,459), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_15", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(319,346), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_16", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(447,261), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_17", tempPhysicsObject);

        verticesList.clear();
        verticesList.add(level.convertImageToWorld(1,394));
        verticesList.add(level.convertImageToWorld(1,410));
        verticesList.add(level.convertImageToWorld(512,410));
        verticesList.add(level.convertImageToWorld(512,394));

        // The path strips are built like the green areas but with the last flag set to true; only
        // the destination below also sets the flag before it.
        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, true);
        level12PhysicsMap.put("car_path", tempPhysicsObject);
        verticesList.clear();

        verticesList.add(level.convertImageToWorld(254,270));
        verticesList.add(level.convertImageToWorld(251,278));
        verticesList.add(level.convertImageToWorld(374,325));
        verticesList.add(level.convertImageToWorld(377,316));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, true);
        level12PhysicsMap.put("blue_path", tempPhysicsObject);
        verticesList.clear();

        //Boundary 4 points
        verticesList.add(level.convertImageToWorld(1, 1));
        verticesList.add(level.convertImageToWorld(1, 511));
        verticesList.add(level.convertImageToWorld(2, 511));
        verticesList.add(level.convertImageToWorld(2, 1));

        tempPhysicsObject = new PhysicsObject("polygon", verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("boundary_1", tempPhysicsObject);
        verticesList.clear();

        verticesList.add(level.convertImageToWorld(510, 1));
        verticesList.add(level.convertImageToWorld(510, 511));
        verticesList.add(level.convertImageToWorld(511, 511));
        verticesList.add(level.convertImageToWorld(511, 1));

        tempPhysicsObject = new PhysicsObject("polygon", verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("boundary_2", tempPhysicsObject);
        verticesList.clear();

        // The top wall sits at image y 128, not at 1. This lines up with the top edge of
        // greenland_4 at y 129, so the upper strip of the image lies outside the walled area.
        verticesList.add(level.convertImageToWorld(1, 129));
        verticesList.add(level.convertImageToWorld(1, 128));
        verticesList.add(level.convertImageToWorld(511, 128));
        verticesList.add(level.convertImageToWorld(511, 129));

        tempPhysicsObject = new PhysicsObject("polygon", verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("boundary_3", tempPhysicsObject);
        verticesList.clear();

        verticesList.add(level.convertImageToWorld(1, 510));
        verticesList.add(level.convertImageToWorld(1, 511));
        verticesList.add(level.convertImageToWorld(511, 511));
        verticesList.add(level.convertImageToWorld(511, 510));

        tempPhysicsObject = new PhysicsObject("polygon", verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("boundary_4", tempPhysicsObject);
        verticesList.clear();

        verticesList.add(level.convertImageToWorld(212,463));
        verticesList.add(level.convertImageToWorld(212,489));
        verticesList.add(level.convertImageToWorld(249, 489));
        verticesList.add(level.convertImageToWorld(249, 463));

        // The destination is passed to the level on its own rather than stored in the map, so it
        // is not part of the obstacle names.
        tempPhysicsObject = new PhysicsObject("polygon", verticesList, null, 0f,0f,0,0,0,1f, true, true);
        level.setFinalDestination(tempPhysicsObject);

        level.setGreenLandObjectMap(level12PhysicsMap);


        //Create list of obstacles
        ArrayList<String> level12ObstacleList = new ArrayList<>(22);
        // Each name here must be a key in the map handed to setGreenLandObjectMap above.
        // red_truck, car_path and blue_path are in that map but left off this list, and the final
        // destination is never put in the map. The 22 names fill the initial capacity exactly.
        level12ObstacleList.add("greenland_1");
        level12ObstacleList.add("greenland_2");
        level12ObstacleList.add("greenland_3");
        level12ObstacleList.add("greenland_4");
        level12ObstacleList.add("greenland_5");
        level12ObstacleList.add("greenland_6");
        level12ObstacleList.add("greenland_7");
        level12ObstacleList.add("greenland_8");
        level12ObstacleList.add("greenland_9");
        level12ObstacleList.add("greenland_10 ");
        level12ObstacleList.add("greenland_11");
        level12ObstacleList.add("greenland_12");
        level12ObstacleList.add("greenland_13");
        level12ObstacleList.add("greenland_14");
        level12ObstacleList.add("greenland_15");
        level12ObstacleList.add("greenland_16");
        level12ObstacleList.add("greenland_17");
        level12ObstacleList.add("orange_character");
        level12ObstacleList.add("boundary_1");
        level12ObstacleList.add("boundary_2");
        level12ObstacleList.add("boundary_3");
        level12ObstacleList.add("boundary_4");

        //Pass obstacle list, start X, Y, angle
        level.initPhysicalObjects(level12ObstacleList, 81f, 171f, (float) Math.toRadians(285));


        //<editor-fold desc="Visual Objects">
        //Create new hash map
        HashMap<String,DrawableObject> visualLevel12HashMap = new HashMap<>();
        HashMap<String,ArrayList<Integer>> visualLevel12TextureHashMap = new HashMap<>();
        HashMap<String,DrawableWriteText> visualObjectTextMap = new HashMap<>();
        DrawableObject tmpDrawableObject;


        //Add common visual objects
        createVisualObjects(visualLevel12HashMap, visualLevel12TextureHashMap);
        // "you" is created by createVisualObjects, so these calls must come after it. The angle is
        // passed as a plain number, without the Math.toRadians used for the physics objects.
        visualLevel12HashMap.get("you").setAngle(-90);
        visualLevel12HashMap.get("you").setPosition(new Vec2(-22f, 20.5f));



        //Add red truck
        tmpDrawableObject = new DrawableObject(true, null,0);
        tmpDrawableObject.setWidth(5f);
        tmpDrawableObject.setHeight(2.5f);
        ArrayList<Integer> tmpTextureID2 = new ArrayList<>();
        tmpTextureID2.add(R.drawable.red_truck);
        // Textures are stored under the same key as the drawable, so the two maps must use
        // matching names for each object.
        visualLevel12TextureHashMap.put("red_truck",tmpTextureID2);
        visualLevel12HashMap.put("red_truck", tmpDrawableObject);

        //Add orange character spirit
        tmpDrawableObject = new DrawableObject(true, null,255);
        tmpDrawableObject.setWidth(1f);
        tmpDrawableObject.setHeight(1f);
        ArrayList<Integer> tmpTextureID3 = new ArrayList<>();
        // The frames for this sprite come from addOrangeCharacterSpirit. Its 1 by 1 size matches
        // the 1f by 1f physics box given to "orange_character".
        addOrangeCharacterSpirit(tmpTextureID3);
        visualLevel12TextureHashMap.put("orange_character",tmpTextureID3);
        visualLevel12HashMap.put("orange_character", tmpDrawableObject);
        tmpDrawableObject.enableSpriteAnimation();
        tmpDrawableObject.setFrameRate(45f);

        //Add parking area
        tmpDrawableObject = new DrawableObject(true, null,0);
        tmpDrawableObject.setWidthHeight(5.8f, 4f);
        ArrayList<Integer> tmpTextureID8 = new ArrayList<>();
        // Two frames that sprite animation alternates between, at a frame rate of 2.
        tmpTextureID8.add(R.drawable.parkingstraight1);
        tmpTextureID8.add(R.drawable.parkingstraight2);
        tmpDrawableObject.setFrameRate(2f);
        tmpDrawableObject.enableSpriteAnimation();
        visualLevel12TextureHashMap.put("parking_area",tmpTextureID8);
        visualLevel12HashMap.put("parking_area", tmpDrawableObject);

        //Add background
        tmpDrawableObject = new DrawableObject(true, null, 0);
        // Background and roof use the same 64 by 64 size, so the two images cover the same area.
        tmpDrawableObject.setWidth(64);
        tmpDrawableObject.setHeight(64);
        ArrayList<Integer> tmpTextureID = new ArrayList<>();
        tmpTextureID.add(R.drawable.level_12bg);
        visualLevel12TextureHashMap.put("world_background",tmpTextureID);
        visualLevel12HashMap.put("world_background", tmpDrawableObject);

        //Add roof
        tmpDrawableObject = new DrawableObject(true, null, 0);
        tmpDrawableObject.setWidth(64);
        tmpDrawableObject.setHeight(64);
        ArrayList<Integer> roof1list = new ArrayList<>();
        roof1list.add(R.drawable.level12_roof1);
        visualLevel12TextureHashMap.put("roof_1",roof1list);
        visualLevel12HashMap.put("roof_1", tmpDrawableObject);

        //Add timer damage bar
        createTimeerDamageBarVisuals(visualLevel12HashMap, visualLevel12TextureHashMap, visualObjectTextMap);
        //</editor-fold>

        //Complete
        level.setVisualObjects(visualLevel12HashMap, visualLevel12TextureHashMap, visualObjectTextMap, null);

        return level;
    }

}
