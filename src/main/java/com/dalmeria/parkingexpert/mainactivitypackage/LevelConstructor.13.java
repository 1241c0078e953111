package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_15;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class LevelConstructor {

    // =========================================================================
    //
    // Level initializer.
    //
    // =========================================================================

    public GameLevel getLevel15 (Handler gameStateHandler) {

        // Builds level 15. Shapes are traced in image pixel coordinates (about 1 to 511 on each
        // axis) and mapped to world space by the level. They are registered under string keys that
        // later lists and maps must match exactly.
        CustomGameLevel_15 level = new CustomGameLevel_15 ();
        level.setGameStateHandler (gameStateHandler);

        // Physics components
        HashMap <String, PhysicsObject> greenLandObjMap = new HashMap <> ();

        // Set up the list of physical objects
        ArrayList <Vec2> verticesList = new ArrayList <> (20);

        // Polygons ignore width, height and angle here, so these stay 0. Every shape shares
        // density 1, and all of them are neither destructible nor sensors unless overridden at the
        // call.
        Vec2 position;
        float width = 0;
        float height = 0;
        float angle = 0;
        float force = 0;
        float mass = 0;
        float density = 1;

        boolean destructible = false;
        boolean sensor = false;

        // Green land - 1 (left bottom base)
        verticesList.add (level.convertImageToWorld (1, 368));
        verticesList.add (level.convertImageToWorld (1, 492));
        verticesList.add (level.convertImageToWorld (233, 492));
        verticesList.add (level.convertImageToWorld (233, 395));
        verticesList.add (level.convertImageToWorld (227, 380));
        verticesList.add (level.convertImageToWorld (214, 368));

        PhysicsObject object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("greenland_1", object);

        // Green land - 2 (right bottom base)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (299, 369));
        verticesList.add (level.convertImageToWorld (287, 377));
        verticesList.add (level.convertImageToWorld (279, 397));
        verticesList.add (level.convertImageToWorld (279, 474));
        verticesList.add (level.convertImageToWorld (511, 474));
        verticesList.add (level.convertImageToWorld (511, 369));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("greenland_2", object);

        // Green land - 3 (right top base)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (279, 129));
        verticesList.add (level.convertImageToWorld (279, 237));
        verticesList.add (level.convertImageToWorld (285, 250));
        verticesList.add (level.convertImageToWorld (297, 262));
        verticesList.add (level.convertImageToWorld (507, 262));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("greenland_3", object);

        // Green land - 4 (left top base)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 261));
        verticesList.add (level.convertImageToWorld (212, 261));
        verticesList.add (level.convertImageToWorld (226, 250));
        verticesList.add (level.convertImageToWorld (231, 233));
        verticesList.add (level.convertImageToWorld (231, 129));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("greenland_4", object);

        // Green land - 5, 6, 7, 8, 9, 10, 11 & 12
        // Circle used as blocks

        // Radius is taken from the x distance of two image points
        Vec2 imagePos1 = level.convertImageToWorld (331, 400);
        Vec2 imagePos2 = level.convertImageToWorld (335, 313);
        // The radius is the world-space x distance between image x 331 and 335, i.e. 4 image
        // pixels. The y values 400 and 313 do not enter the result.
        float diff_Y = imagePos2.x - imagePos1.x;
        float radius = diff_Y;

        // These small circles line up along image y 313, except two near the centre at x 256 and x
        // 245/267. All of them use the radius computed above.
        position = level.convertImageToWorld (70, 313);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_5", object);

        position = level.convertImageToWorld (103, 313);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_6", object);

        position = level.convertImageToWorld (141, 313);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_7", object);

        position = level.convertImageToWorld (177, 313);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_8", object);

        position = level.convertImageToWorld (256, 145);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_9", object);

        position = level.convertImageToWorld (245, 441);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_10 ", object);

        position = level.convertImageToWorld (267, 462);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_11", object);


        position = level.convertImageToWorld (37, 313);
        object = new PhysicsObject ("circle", position, radius, force, mass,
                density, destructible, sensor);
        greenLandObjMap.put ("greenland_12", object);

        // LEVEL Boundaries

        // Boundary 1 (left)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 1));
        verticesList.add (level.convertImageToWorld (1, 511));
        verticesList.add (level.convertImageToWorld (2, 511));
        verticesList.add (level.convertImageToWorld (2, 1));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("boundary_1", object);

        // Boundary 2 (right)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (510, 1));
        verticesList.add (level.convertImageToWorld (510, 511));
        verticesList.add (level.convertImageToWorld (511, 511));
        verticesList.add (level.convertImageToWorld (511, 1));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("boundary_2", object);

        // Boundary 3 (middle top)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 129));
        verticesList.add (level.convertImageToWorld (1, 128));
        verticesList.add (level.convertImageToWorld (511, 128));
        verticesList.add (level.convertImageToWorld (511, 129));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("boundary_3", object);

        // Boundary 4 (middle bottom)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 510));
        verticesList.add (level.convertImageToWorld (1, 511));
        verticesList.add (level.convertImageToWorld (511, 511));
        verticesList.add (level.convertImageToWorld (511, 510));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                destructible, sensor);
        greenLandObjMap.put ("boundary_4", object);

        // FINAL DESTINATON

        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (98, 267));
        verticesList.add (level.convertImageToWorld (98, 294));
        verticesList.add (level.convertImageToWorld (136, 294));
        verticesList.add (level.convertImageToWorld (136, 267));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                true, true);
        level.setFinalDestination (object);

        // Put in to level
        level.setGreenLandObjectMap (greenLandObjMap);

        // Obstacle cars

        position = level.convertImageToWorld (512, 356);
        object = new PhysicsObject ("box", null, position,
                5, 2.5f, (float ) Math.toRadians (180),
                force, mass, density,
                false, sensor);
        greenLandObjMap.put ("yellow_car", object);

        position = level.convertImageToWorld (522, 356);
        object = new PhysicsObject ("box", null, position,
                5, 2.5f, (float ) Math.toRadians (180),
                force, mass, density,
                false, sensor);
        greenLandObjMap.put ("silver_car", object);

        // This strip covers image y 346 to 364 across the full width and is a sensor, so it does
        // not block movement. It is not named in objectList below.
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 346));
        verticesList.add (level.convertImageToWorld (1, 364));
        verticesList.add (level.convertImageToWorld (511, 364));
        verticesList.add (level.convertImageToWorld (511, 346));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, force, mass, density,
                true, true);
        greenLandObjMap.put ("car_path", object);

        // Set properties
        ArrayList <String> objectList = new ArrayList<> (22);

        objectList.add ("greenland_1");
        objectList.add ("greenland_2");
        objectList.add ("greenland_3");
        objectList.add ("greenland_4");

        objectList.add ("greenland_5");
        objectList.add ("greenland_6");
        objectList.add ("greenland_7");
        objectList.add ("greenland_7");
        objectList.add ("greenland_8");
        objectList.add ("greenland_9");
        objectList.add ("greenland_10 ");
        objectList.add ("greenland_11");
        objectList.add ("greenland_12");


        objectList.add ("boundary_1");
        objectList.add ("boundary_2");
        objectList.add ("boundary_3");
        objectList.add ("boundary_4");

        objectList.add ("yellow_car");
        objectList.add ("silver_car");

        // The level image is set at an angle of 0 radians. 70 and 329 are image coordinates within
        // the 1 to 511 range used above.
        level.initPhysicalObjects (objectList, 70, 329, (float ) Math.toRadians (0));

        // ---------------------------------------------------------------------

        // Visual components
        HashMap <String, DrawableObject> visualObjectsMap = new HashMap <> ();
        HashMap <String, ArrayList<Integer>> visualTextureMap = new HashMap<> ();
        HashMap <String, DrawableWriteText> visualTextMap = new HashMap <> ();

        // Initialize visual objects (walls, car, etc)
        createVisualObjects (visualObjectsMap, visualTextureMap);
        // Change the angle and position for 'you'
        visualObjectsMap.get ("you").setAngle (-90);
        visualObjectsMap.get ("you").setPosition (new Vec2 (-20, 0));

        // Set up the parking sign
        DrawableObject parkingArea = new DrawableObject (true, null, 0);
        // Width & height of sign
        parkingArea.setWidthHeight (5.8f, 3.8f);
        // The two frames alternate once sprite animation is enabled, at the frame rate set below.
        ArrayList <Integer> parkingTexture = new ArrayList<> ();
        parkingTexture.add (R.drawable.parkingstraight1);
        parkingTexture.add (R.drawable.parkingstraight2);

        // Set frame rate and animate
        parkingArea.setFrameRate (2f);
        parkingArea.enableSpriteAnimation ();

        visualTextureMap.put ("parking_area", parkingTexture);
        visualObjectsMap.put ("parking_area", parkingArea);

        // ---------------------------------------------------------------------

        DrawableObject backGround = new DrawableObject (true, null, 0);
        // The background is 64 by 64 world units. Its texture list holds the single level 15
        // image.
        backGround.setWidth (64);
        backGround.setHeight (64);

        ArrayList <Integer> textureList = new ArrayList<> ();
        textureList.add (R.drawable.level_15bg);

        visualTextureMap.put ("world_background", textureList);
        visualObjectsMap.put ("world_background", backGround);

        // ---------------------------------------------------------------------

        DrawableObject yellowCarObj = new DrawableObject (true, null, 0);
        yellowCarObj.setWidth (5);
        yellowCarObj.setHeight (2.5f);

        ArrayList <Integer> yellowCarObjList = new ArrayList<> ();
        yellowCarObjList.add (R.drawable.yellow_car);

        // The visual keys "yellow_car" and "silver_car" are the same strings as the physics keys
        // above. The silver_car entry is drawn with the purple_car drawable.
        visualTextureMap.put ("yellow_car", yellowCarObjList);
        visualObjectsMap.put ("yellow_car", yellowCarObj);

        // ---------------------------------------------------------------------

        DrawableObject silverCarObj = new DrawableObject (true, null, 0);
        silverCarObj.setWidth (5);
        silverCarObj.setHeight (2.5f);

        ArrayList <Integer> silverCarObjList = new ArrayList<> ();
        silverCarObjList.add (R.drawable.purple_car);

        visualTextureMap.put ("silver_car", silverCarObjList);
        visualObjectsMap.put ("silver_car", silverCarObj);

        // ---------------------------------------------------------------------

        // Set up the timer,bar and damage indicators
        createTimeerDamageBarVisuals (visualObjectsMap, visualTextureMap, visualTextMap);

        // Register them to level and we are done
        level.setVisualObjects (visualObjectsMap, visualTextureMap, visualTextMap, null);

        // The level is ready to run
        return level;
    }

}
