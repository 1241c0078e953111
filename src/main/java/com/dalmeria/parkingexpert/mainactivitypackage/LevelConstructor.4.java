package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.DialogDrawableObject;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomeGameLevel;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Builds game levels: terrain bodies, boundaries, visual objects, textures and dialogs.
 */
public class LevelConstructor {


    /**
     * This method creates level 5.
     *
     * @return the constructed level
     */

    public GameLevel getLevel5 (Handler gameStateHandler){
        CustomeGameLevel level5 = new CustomeGameLevel();
        level5.setGameStateHandler(gameStateHandler);

         /* *****Create physical objects from image file and put them in greenLandObjectMap************* */

        HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<>();
        // One list is reused for every outline in this method and cleared before each new shape,
        // so points from the previous shape never reach the next polygon. 14 is only a starting
        // capacity; the longest outline here has 8 points, and the list would grow past 14 anyway.
        ArrayList<Vec2> vertices = new ArrayList<>(14);

          /*
        Set greenland objects here
         */
        vertices.add(level5.convertImageToWorld(0,321));
        vertices.add(level5.convertImageToWorld(0,369));
        vertices.add(level5.convertImageToWorld(317,369));
        vertices.add(level5.convertImageToWorld(329,364));
        vertices.add(level5.convertImageToWorld(342,351));
        vertices.add(level5.convertImageToWorld(349,328));
        vertices.add(level5.convertImageToWorld(340,321));

        // Each outline is written point by point in image pixel coordinates and converted to world
        // units as it is added, so editing a shape means editing pixel values, not world values.
        PhysicsObject greenland_1 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_1",greenland_1);


        // This clear comes after the object above is built and before the next points are added;
        // moving it below the adds would empty the new outline.
        vertices.clear();

        vertices.add(level5.convertImageToWorld(0,420));
        vertices.add(level5.convertImageToWorld(0,490));
        vertices.add(level5.convertImageToWorld(510,490));
        vertices.add(level5.convertImageToWorld(510,420));

       PhysicsObject greenland_2 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
               0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_2",greenland_2);


        vertices.clear();

        vertices.add(level5.convertImageToWorld(511,323));
        vertices.add(level5.convertImageToWorld(438,322));
        vertices.add(level5.convertImageToWorld(423,324));
        vertices.add(level5.convertImageToWorld(416,330));
        vertices.add(level5.convertImageToWorld(411,336));
        vertices.add(level5.convertImageToWorld(397,365));
        vertices.add(level5.convertImageToWorld(401,371));
        vertices.add(level5.convertImageToWorld(511,371));

        PhysicsObject greenland_3 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_3",greenland_3);


        vertices.clear();

        vertices.add(level5.convertImageToWorld(0,129));
        vertices.add(level5.convertImageToWorld(0,156));
        vertices.add(level5.convertImageToWorld(152,156));
        vertices.add(level5.convertImageToWorld(161,153));
        vertices.add(level5.convertImageToWorld(165,145));
        vertices.add(level5.convertImageToWorld(165,129));

        PhysicsObject greenland_4 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_4",greenland_4);

        vertices.clear();

        vertices.add(level5.convertImageToWorld(511,129));
        vertices.add(level5.convertImageToWorld(223,129));
        vertices.add(level5.convertImageToWorld(223,142));
        vertices.add(level5.convertImageToWorld(226,151));
        vertices.add(level5.convertImageToWorld(235,157));
        vertices.add(level5.convertImageToWorld(511,157));

        PhysicsObject greenland_5 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_5",greenland_5);

         /*
        Set wall objects here
         */

        //left wall
        vertices.clear();
        // The four walls are one image pixel thick (x 1 to 2, x 510 to 511, y 128 to 129, y 510 to
        // 511). The top wall sits at y 128 rather than y 1, so the closed area starts one row
        // above where greenland_4 and greenland_5 begin at y 129.
        vertices.add(level5.convertImageToWorld(1,1));
        vertices.add(level5.convertImageToWorld(1,511));
        vertices.add(level5.convertImageToWorld(2,511));
        vertices.add(level5.convertImageToWorld(2,1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_1",boundary_1);

        //right wall
        vertices.clear();
        vertices.add(level5.convertImageToWorld(510,1));
        vertices.add(level5.convertImageToWorld(510,511));
        vertices.add(level5.convertImageToWorld(511,511));
        vertices.add(level5.convertImageToWorld(511,1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_2",boundary_2);

        //up wall
        vertices.clear();
        vertices.add(level5.convertImageToWorld(1,129));
        vertices.add(level5.convertImageToWorld(1,128));
        vertices.add(level5.convertImageToWorld(511,128));
        vertices.add(level5.convertImageToWorld(511,129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_3",boundary_3);

        //bottom wall
        vertices.clear();
        vertices.add(level5.convertImageToWorld(1,510));
        vertices.add(level5.convertImageToWorld(1,511));
        vertices.add(level5.convertImageToWorld(511,511));
        vertices.add(level5.convertImageToWorld(511,510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_4",boundary_4);

        // this level has no final destination
        PhysicsObject finalDestination = null;
        // With a null destination this level has no parking target; level 6 passes a polygon here
        // instead.
        level5.setFinalDestination(finalDestination);
        level5.setGreenLandObjectMap(greenLandObjMap);


        // initPhysicalObjects receives only names, so every name here must equal a key put into
        // greenLandObjMap above. 9 matches the nine entries added in this level.
        ArrayList<String> obstaclesList = new ArrayList<>(9);

        obstaclesList.add("greenland_1");
        obstaclesList.add("greenland_2");
        obstaclesList.add("greenland_3");
        obstaclesList.add("greenland_4");
        obstaclesList.add("greenland_5");

        obstaclesList.add("boundary_1");
        obstaclesList.add("boundary_2");
        obstaclesList.add("boundary_3");
        obstaclesList.add("boundary_4");

        // start position and angle
        level5.initPhysicalObjects(obstaclesList,269.0f,240.0f, (float) Math.toRadians(0));

        /**************************************** End of adding physical objects *******************************************/


        /**********************************Start adding visuals **********************************************/

        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        // Visual objects and their texture lists are paired by identical string keys across these
        // maps; for example, "damagebar" is used in both the objects map and the texture map.
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        HashMap<String, DialogDrawableObject> visualDialogMap = new HashMap<>();

        // This runs first, so the entries added below can replace what it puts in. HashMap.put
        // under an existing key replaces the earlier value.
        createVisualObjects(visualObjectsMap, visualTextureMap);


        //set world background details
        float world_bg_width = 64.0f; float world_bg_height = 64.0f;
        // The background is 64 x 64 world units; the 51.2 x 51.2 dialogs below are 80% of that.
        DrawableObject backGround = new DrawableObject(true, null, 0.f);
        backGround.setWidth(world_bg_width); backGround.setHeight(world_bg_height);
        ArrayList<Integer> textureList1 = new ArrayList<>();
        textureList1.add(R.drawable.level_1); //add texture to texture list of world background
        visualTextureMap.put("world_background",textureList1);
        visualObjectsMap.put("world_background", backGround);


        // Both dialogs and second_message share position (3.2, 19.2) and size 51.2 x 51.2, so they
        // cover the same area.
        DialogDrawableObject dialog1 = new DialogDrawableObject(true, new Vec2(3.2f,19.2f), 0.0f);
        dialog1.setWidthHeight(51.2f, 51.2f);
        ArrayList<Integer> dialogtextureList = new ArrayList<>();
        dialogtextureList.add(R.drawable.dialog_51);
        visualTextureMap.put("dilog_1",dialogtextureList);
        visualDialogMap.put("dilog_1", dialog1);

        DialogDrawableObject dialog2 = new DialogDrawableObject(true, new Vec2(3.2f,19.2f), 0.0f);
        dialog2.setWidthHeight(51.2f, 51.2f);
        ArrayList<Integer> dialog2textureList = new ArrayList<>();
        dialog2textureList.add(R.drawable.popup_53);
        visualTextureMap.put("dilog_2",dialog2textureList);
        visualDialogMap.put("dilog_2", dialog2);

        // second_message is a plain DrawableObject stored in the objects map, not in
        // visualDialogMap.
        DrawableObject secondMessage = new DrawableObject(true, null, 0.0f);
        secondMessage.setWidthHeight(51.2f,51.2f);
        secondMessage.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer>  secondMessagetext  = new ArrayList<>();
        secondMessagetext.add(R.drawable.popup_52);
        visualTextureMap.put("second_message",secondMessagetext);
        visualObjectsMap.put("second_message", secondMessage);


        DrawableObject damageBar = new DrawableObject(true, new Vec2(-27.0f,-25.0f), 0.0f);
        float damgeBarWidth = 20.0f; float damageBarHeight= 4.0f;
        damageBar.setWidthHeight(damgeBarWidth,damageBarHeight);
        ArrayList<Integer>  damageMeterList  = new ArrayList<>();
        damageMeterList.add(R.drawable.damagebar);
        visualTextureMap.put("damagebar",damageMeterList);
        visualObjectsMap.put("damagebar", damageBar);


        DrawableObject damageIndicator = new DrawableObject(true, new Vec2(0.0f,-30.0f), 0.0f);
        float damageIndicatorWidth = 1.5f; float damageIndicatorHeight= 1.5f;
        damageIndicator.setWidthHeight(damageIndicatorWidth,damageIndicatorHeight);
        ArrayList<Integer>  damageIndicatorList  = new ArrayList<>();
        damageIndicatorList.add(R.drawable.triangle);
        visualTextureMap.put("damage_indicator",damageIndicatorList);
        visualObjectsMap.put("damage_indicator", damageIndicator);

        DrawableObject damageIndicatorText = new DrawableObject(true, new Vec2(0.0f,-31.0f), 0.0f);
        float damageIndicatorTextWidth = 6.6f; float damageIndicatorTextHeight= 1.2f;
        damageIndicatorText.setWidthHeight(damageIndicatorTextWidth,damageIndicatorTextHeight);
        ArrayList<Integer>  damageIndicatorTextList  = new ArrayList<>();
        // The order of this list fixes the texture indices: index 0 is perfect and index 3 is
        // wrecked. Reordering it changes which texture a given index selects.
        damageIndicatorTextList.add(R.drawable.perfect);
        damageIndicatorTextList.add(R.drawable.dented);
        damageIndicatorTextList.add(R.drawable.damaged);
        damageIndicatorTextList.add(R.drawable.wrecked);
        visualTextureMap.put("damage_indicator_text",damageIndicatorTextList);
        visualObjectsMap.put("damage_indicator_text", damageIndicatorText);


        DrawableObject damageArrow = new DrawableObject(true, new Vec2(-25.0f,-20.0f), 0.0f);
        float youWidth = 3.5f; float youHeight= 5.0f;
        damageArrow.setWidth(youWidth);
        damageArrow.setHeight(youHeight);
        ArrayList<Integer>  youTextureList  = new ArrayList<>();
        youTextureList.add(R.drawable.damage_arrow);
        visualTextureMap.put("damage_arrow",youTextureList);
        visualObjectsMap.put("damage_arrow", damageArrow);

        // The arrow was already put in the map above. The map holds the same reference, so these
        // settings still apply to the stored object.
        damageArrow.getVelocity().setSpeed(0.5f);
        damageArrow.setFrameRate(5f);
        damageArrow.enableMove();


        // Level 5 builds its damage visuals inline and passes null for the text map; level 6
        // passes a text map filled by createTimeerDamageBarVisuals.
        level5.setVisualObjects(visualObjectsMap, visualTextureMap, null, visualDialogMap);
        /**********************************End adding visuals **********************************************/

        return level5;
    }

    /**
     * This method creates level 6.
     * @return the constructed level
     */

    public GameLevel getLevel6(Handler gameStateHandler){
        CustomeGameLevel level6 = new CustomeGameLevel();
        level6.setGameStateHandler(gameStateHandler);

        /* *****Create physical objects from image file and put them in greenLandObjectMap************* */

        HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<>();
        // The same reuse rule as in level 5 applies: the list is cleared before each outline.
        ArrayList<Vec2> vertices = new ArrayList<>(14);

          /*
        Set greenland objects here
         */
        vertices.add(level6.convertImageToWorld(0,321));
        vertices.add(level6.convertImageToWorld(0,369));
        vertices.add(level6.convertImageToWorld(317,369));
        vertices.add(level6.convertImageToWorld(329,364));
        vertices.add(level6.convertImageToWorld(342,351));
        vertices.add(level6.convertImageToWorld(349,328));
        vertices.add(level6.convertImageToWorld(340,321));

        PhysicsObject greenland_1 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_1",greenland_1);


        vertices.clear();

        vertices.add(level6.convertImageToWorld(0,420));
        vertices.add(level6.convertImageToWorld(0,490));
        vertices.add(level6.convertImageToWorld(510,490));
        vertices.add(level6.convertImageToWorld(510,420));

        PhysicsObject greenland_2 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_2",greenland_2);


        vertices.clear();

        vertices.add(level6.convertImageToWorld(511,323));
        vertices.add(level6.convertImageToWorld(438,322));
        vertices.add(level6.convertImageToWorld(423,324));
        vertices.add(level6.convertImageToWorld(416,330));
        vertices.add(level6.convertImageToWorld(411,336));
        vertices.add(level6.convertImageToWorld(397,365));
        vertices.add(level6.convertImageToWorld(401,371));
        vertices.add(level6.convertImageToWorld(511,371));

        PhysicsObject greenland_3 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_3",greenland_3);


        vertices.clear();

        vertices.add(level6.convertImageToWorld(0,129));
        vertices.add(level6.convertImageToWorld(0,156));
        vertices.add(level6.convertImageToWorld(152,156));
        vertices.add(level6.convertImageToWorld(161,153));
        vertices.add(level6.convertImageToWorld(165,145));
        vertices.add(level6.convertImageToWorld(165,129));

        PhysicsObject greenland_4 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_4",greenland_4);

        vertices.clear();

        vertices.add(level6.convertImageToWorld(511,129));
        vertices.add(level6.convertImageToWorld(223,129));
        vertices.add(level6.convertImageToWorld(223,142));
        vertices.add(level6.convertImageToWorld(226,151));
        vertices.add(level6.convertImageToWorld(235,157));
        vertices.add(level6.convertImageToWorld(511,157));

        PhysicsObject greenland_5 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_5",greenland_5);

         /*
        Set wall objects here
         */

        //left wall
        vertices.clear();
        // The walls and greenland_1 to greenland_5 use the same pixel values as level 5 but are
        // built separately, so a change to one level's terrain does not carry over to the other.
        vertices.add(level6.convertImageToWorld(1,1));
        vertices.add(level6.convertImageToWorld(1,511));
        vertices.add(level6.convertImageToWorld(2,511));
        vertices.add(level6.convertImageToWorld(2,1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_1",boundary_1);

        //right wall
        vertices.clear();
        vertices.add(level6.convertImageToWorld(510,1));
        vertices.add(level6.convertImageToWorld(510,511));
        vertices.add(level6.convertImageToWorld(511,511));
        vertices.add(level6.convertImageToWorld(511,1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_2",boundary_2);

        //up wall
        vertices.clear();
        vertices.add(level6.convertImageToWorld(1,129));
        vertices.add(level6.convertImageToWorld(1,128));
        vertices.add(level6.convertImageToWorld(511,128));
        vertices.add(level6.convertImageToWorld(511,129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_3",boundary_3);

        //bottom wall
        vertices.clear();
        vertices.add(level6.convertImageToWorld(1,510));
        vertices.add(level6.convertImageToWorld(1,511));
        vertices.add(level6.convertImageToWorld(511,511));
        vertices.add(level6.convertImageToWorld(511,510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("boundary_4",boundary_4);


        // radius of 4 image pixels in world units
       float radius = (level6.convertImageToWorld(128, 0).x - level6.convertImageToWorld(124, 0).x);

        // Circles use a different constructor that takes a converted centre and a radius instead
        // of a vertex list. The centres (211,146) and (180,140) lie in the gap between
        // greenland_4, which ends at x 165, and greenland_5, which starts at x 223.
        PhysicsObject greenland_8 = new PhysicsObject("circle", level6.convertImageToWorld(211,146), radius,0f,
                0f, 1f, false,false);
        greenLandObjMap.put("greenland_8",greenland_8);

        PhysicsObject greenland_9 = new PhysicsObject("circle", level6.convertImageToWorld(180,140), radius,0f,
                0f, 1f, false,false);
        greenLandObjMap.put("greenland_9",greenland_9);


        /*
        Set destination here
        */
        //final destination
        vertices.clear();
        // These four points form a slanted quadrilateral. The top edge runs from x 417 to 441 at y
        // 168 and the bottom edge from x 401 to 424 at y 200, so each edge is 24 pixels wide.
        vertices.add(level6.convertImageToWorld(417,168));
        vertices.add(level6.convertImageToWorld(401,200));
        vertices.add(level6.convertImageToWorld(424,200));
        vertices.add(level6.convertImageToWorld(441,168));

        // The destination is built like the obstacles except that its last two flags are true. It
        // is not added to obstaclesList.
        PhysicsObject finalDestination = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, true,true);
        level6.setFinalDestination(finalDestination);
        level6.setGreenLandObjectMap(greenLandObjMap);

        // 9 is only the initial capacity; this level adds 11 names, and the ArrayList grows to fit
        // them. Each name must match a key in greenLandObjMap, including the circles greenland_8
        // and greenland_9.
        ArrayList<String> obstaclesList = new ArrayList<>(9);

        obstaclesList.add("greenland_1");
        obstaclesList.add("greenland_2");
        obstaclesList.add("greenland_3");
        obstaclesList.add("greenland_4");
        obstaclesList.add("greenland_5");

        obstaclesList.add("greenland_8");
        obstaclesList.add("greenland_9");

        obstaclesList.add("boundary_1");
        obstaclesList.add("boundary_2");
        obstaclesList.add("boundary_3");
        obstaclesList.add("boundary_4");

        // start position and angle
        level6.initPhysicalObjects(obstaclesList,64.0f,385.0f, (float) Math.toRadians(0));

        /**************************************** End of adding physical objects *******************************************/


        /**********************************Start adding visuals **********************************************/

        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        HashMap<String, DrawableWriteText> visualTextMap = new HashMap<>();


        createVisualObjects(visualObjectsMap, visualTextureMap);
        // This depends on createVisualObjects having put a "you" entry. HashMap.get returns null
        // otherwise, and this line would then throw a NullPointerException.
        visualObjectsMap.get("you").setPosition(new Vec2(-32,7));


        DrawableObject parkingArea = new DrawableObject(true, null, 0.0f);
        float parkingAreaWidth = 6.0f; float parkingAreaHeight = 5.8f;
        parkingArea.setWidthHeight(parkingAreaWidth,parkingAreaHeight);
        ArrayList<Integer> parkingTexture = new ArrayList<>();
        parkingTexture.add(R.drawable.parking1);
        parkingTexture.add(R.drawable.parking2);
        // The two textures above are the frames for the sprite animation enabled here, at a frame
        // rate of 2.
        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area",parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        //set world background details
        float world_bg_width = 64.0f; float world_bg_height = 64.0f;
        DrawableObject backGround = new DrawableObject(true, null, 0.f);
        backGround.setWidth(world_bg_width); backGround.setHeight(world_bg_height);
        ArrayList<Integer> textureList1 = new ArrayList<>();
        textureList1.add(R.drawable.level_1); //add texture to texture list of world background
        visualTextureMap.put("world_background",textureList1);
        visualObjectsMap.put("world_background", backGround);

        HashMap<String, DialogDrawableObject> visualDialogMap = new HashMap<>();
        DialogDrawableObject dialog1 = new DialogDrawableObject(true, new Vec2(3.2f,19.2f), 0.0f);
        dialog1.setWidthHeight(51.2f, 51.2f);
        ArrayList<Integer> dialogtextureList = new ArrayList<>();
        dialogtextureList.add(R.drawable.follow_dialog);
        visualTextureMap.put("dilog_1",dialogtextureList);
        visualDialogMap.put("dilog_1", dialog1);


        // This is called after the other visuals and before setVisualObjects, so its entries are
        // already in all three maps when they are handed to the level.
        createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);

        level6.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, visualDialogMap);
        /**********************************End adding visuals **********************************************/

        return level6;
    }

}
