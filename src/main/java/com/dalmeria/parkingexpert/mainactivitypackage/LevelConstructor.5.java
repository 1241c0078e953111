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

public class LevelConstructor {

    /**
     * Builds level 7: static ground shapes keyed by id, a goal region, a physics start call and
     * the textures and visuals for the scene. Shape points are given in image pixels (0 to 511 on
     * both axes) and go through convertImageToWorld, so moving a shape means editing the pixel
     * pairs.
     */
    public GameLevel getLevel7(Handler handler){

        CustomeGameLevel gameLevel = new CustomeGameLevel();
        gameLevel.setGameStateHandler(handler);
        HashMap<String, PhysicsObject> map = new HashMap<>();
        // One list is cleared and refilled for each polygon, and the same instance is handed to
        // every PhysicsObject constructor. A capacity of 20 covers the largest outline
        // (greenland_2, 19 points) with no regrowth.
        ArrayList<Vec2> list = new ArrayList<>(20);

        list.add(gameLevel.convertImageToWorld(140, 459));
        list.add(gameLevel.convertImageToWorld(128, 471));
        list.add(gameLevel.convertImageToWorld(128, 511));
        list.add(gameLevel.convertImageToWorld(511, 511));
        list.add(gameLevel.convertImageToWorld(511, 346));
        list.add(gameLevel.convertImageToWorld(487, 347));
        list.add(gameLevel.convertImageToWorld(469, 349));
        list.add(gameLevel.convertImageToWorld(453, 355));
        list.add(gameLevel.convertImageToWorld(440, 365));
        list.add(gameLevel.convertImageToWorld(432, 377));
        list.add(gameLevel.convertImageToWorld(422, 395));
        list.add(gameLevel.convertImageToWorld(409, 411));
        list.add(gameLevel.convertImageToWorld(397, 424));
        list.add(gameLevel.convertImageToWorld(384, 435));
        list.add(gameLevel.convertImageToWorld(369, 443));
        list.add(gameLevel.convertImageToWorld(352, 450));
        list.add(gameLevel.convertImageToWorld(328, 457));
        list.add(gameLevel.convertImageToWorld(308, 459));

        // Points for one outline must all be added before the constructor call; the next clear()
        // starts the next shape.
        String id = "greenland_1";
        PhysicsObject greenland_1 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_1);

        list.clear();
        list.add(gameLevel.convertImageToWorld(465, 129));
        list.add(gameLevel.convertImageToWorld(449, 143));
        list.add(gameLevel.convertImageToWorld(428, 163));
        list.add(gameLevel.convertImageToWorld(417, 174));
        list.add(gameLevel.convertImageToWorld(408, 184));
        list.add(gameLevel.convertImageToWorld(403, 194));
        list.add(gameLevel.convertImageToWorld(402, 205));
        list.add(gameLevel.convertImageToWorld(404, 215));
        list.add(gameLevel.convertImageToWorld(409, 223));
        list.add(gameLevel.convertImageToWorld(415, 232));
        list.add(gameLevel.convertImageToWorld(420, 242));
        list.add(gameLevel.convertImageToWorld(425, 251));
        list.add(gameLevel.convertImageToWorld(430, 261));
        list.add(gameLevel.convertImageToWorld(435, 274));
        list.add(gameLevel.convertImageToWorld(439, 282));
        list.add(gameLevel.convertImageToWorld(449, 290));
        list.add(gameLevel.convertImageToWorld(459, 292));
        list.add(gameLevel.convertImageToWorld(473, 293));
        list.add(gameLevel.convertImageToWorld(511, 293));

        id = "greenland_2";
        PhysicsObject greenland_2 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_2);

        list.clear();
        list.add(gameLevel.convertImageToWorld(1, 129));
        list.add(gameLevel.convertImageToWorld(1, 171));
        list.add(gameLevel.convertImageToWorld(327, 171));
        list.add(gameLevel.convertImageToWorld(350, 162));
        list.add(gameLevel.convertImageToWorld(364, 150));
        list.add(gameLevel.convertImageToWorld(373, 138));
        list.add(gameLevel.convertImageToWorld(377, 129));

        id = "greenland_3";
        PhysicsObject greenland_3 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_3);

        list.clear();
        list.add(gameLevel.convertImageToWorld(1, 225));
        list.add(gameLevel.convertImageToWorld(1, 265));
        list.add(gameLevel.convertImageToWorld(5, 263));
        list.add(gameLevel.convertImageToWorld(10, 265));
        list.add(gameLevel.convertImageToWorld(15, 262));
        list.add(gameLevel.convertImageToWorld(16, 258));
        list.add(gameLevel.convertImageToWorld(116, 258));
        list.add(gameLevel.convertImageToWorld(120, 263));
        list.add(gameLevel.convertImageToWorld(124, 261));
        list.add(gameLevel.convertImageToWorld(131, 265));
        list.add(gameLevel.convertImageToWorld(157, 265));
        list.add(gameLevel.convertImageToWorld(159, 258));
        list.add(gameLevel.convertImageToWorld(163, 246));
        list.add(gameLevel.convertImageToWorld(164, 240));
        list.add(gameLevel.convertImageToWorld(163, 232));
        list.add(gameLevel.convertImageToWorld(157, 226));
        list.add(gameLevel.convertImageToWorld(153, 225));

        id = "greenland_4";
        PhysicsObject greenland_4 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_4);

        list.clear();
        list.add(gameLevel.convertImageToWorld(131, 265));
        list.add(gameLevel.convertImageToWorld(131, 392));
        list.add(gameLevel.convertImageToWorld(143, 392));
        list.add(gameLevel.convertImageToWorld(143, 402));
        list.add(gameLevel.convertImageToWorld(158, 402));
        list.add(gameLevel.convertImageToWorld(158, 392));
        list.add(gameLevel.convertImageToWorld(172, 392));
        list.add(gameLevel.convertImageToWorld(167, 386));
        list.add(gameLevel.convertImageToWorld(162, 376));
        list.add(gameLevel.convertImageToWorld(158, 365));
        list.add(gameLevel.convertImageToWorld(156, 358));
        list.add(gameLevel.convertImageToWorld(154, 350));
        list.add(gameLevel.convertImageToWorld(152, 337));
        list.add(gameLevel.convertImageToWorld(151, 320));
        list.add(gameLevel.convertImageToWorld(151, 303));
        list.add(gameLevel.convertImageToWorld(152, 291));
        list.add(gameLevel.convertImageToWorld(155, 275));
        list.add(gameLevel.convertImageToWorld(157, 265));

        id = "greenland_5";
        PhysicsObject greenland_5 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_5);

        list.clear();
        list.add(gameLevel.convertImageToWorld(1, 407));
        list.add(gameLevel.convertImageToWorld(1, 511));
        list.add(gameLevel.convertImageToWorld(128, 511));
        list.add(gameLevel.convertImageToWorld(128, 491));
        list.add(gameLevel.convertImageToWorld(74, 491));
        list.add(gameLevel.convertImageToWorld(68, 482));
        list.add(gameLevel.convertImageToWorld(68, 407));

        id = "greenland_6";
        PhysicsObject greenland_6 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_6);

        id = "greenland_7";
        // The size argument is a world length found by subtracting two converted x values at the
        // same y. Here that is the span of 372 - 296 = 76 image pixels.
        PhysicsObject greenland_7 = new PhysicsObject("circle", gameLevel.convertImageToWorld(296,312),
                gameLevel.convertImageToWorld(372,0).x - gameLevel.convertImageToWorld(296,0).x,
                0,0,1,false,false);
        map.put(id, greenland_7);

        // The span of 128 - 124 = 4 image pixels, shared by the small circles greenland_8 through
        // greenland_13.
        float width = gameLevel.convertImageToWorld(128,0).x - gameLevel.convertImageToWorld(124,0).x;
        id = "greenland_8";
        PhysicsObject greenland_8 = new PhysicsObject("circle", gameLevel.convertImageToWorld(384,135),
                width,0,0,1,false,false);
        map.put(id, greenland_8);

        id = "greenland_9";
        PhysicsObject greenland_9 = new PhysicsObject("circle", gameLevel.convertImageToWorld(402,148),
                width,0,0,1,false,false);
        map.put(id, greenland_9);

        // This key ends in a space. The idList entry below carries the same space, and the two
        // strings must stay identical.
        id = "greenland_10 ";
        PhysicsObject greenland_10 = new PhysicsObject("circle", gameLevel.convertImageToWorld(419,162),
                width,0,0,1,false,false);
        map.put(id, greenland_10);


        id = "greenland_11";
        PhysicsObject  greenland_11 = new PhysicsObject("circle", gameLevel.convertImageToWorld(481,301),
                width,0,0,1,false,false);
        map.put(id, greenland_11);

        id = "greenland_12";
        PhysicsObject  greenland_12 = new PhysicsObject("circle", gameLevel.convertImageToWorld(481,319),
                width,0,0,1,false,false);
        map.put(id, greenland_12);

        id = "greenland_13";
        PhysicsObject  greenland_13 = new PhysicsObject("circle", gameLevel.convertImageToWorld(482,337),
                width,0,0,1,false,false);
        map.put(id, greenland_13);

        // A strip one pixel wide (x 150 to 151) and 24 pixels tall (y 432 to 456).
        list.clear();
        list.add(gameLevel.convertImageToWorld(150, 432));
        list.add(gameLevel.convertImageToWorld(150, 456));
        list.add(gameLevel.convertImageToWorld(151, 456));
        list.add(gameLevel.convertImageToWorld(151, 432));

        id = "greenland_14";
        PhysicsObject greenland_14 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_14);

        // The four boundary strips are one pixel thick and lie along the left, right, top (y 128
        // to 129) and bottom edges of the image area.
        list.clear();
        list.add(gameLevel.convertImageToWorld(1, 1));
        list.add(gameLevel.convertImageToWorld(1, 511));
        list.add(gameLevel.convertImageToWorld(2, 511));
        list.add(gameLevel.convertImageToWorld(2, 1));
        id = "boundary_1";
        PhysicsObject boundary_1 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, boundary_1);

        list.clear();
        list.add(gameLevel.convertImageToWorld(510, 1));
        list.add(gameLevel.convertImageToWorld(510, 511));
        list.add(gameLevel.convertImageToWorld(511, 511));
        list.add(gameLevel.convertImageToWorld(511, 1));
        id = "boundary_2";
        PhysicsObject boundary_2 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, boundary_2);

        list.clear();
        list.add(gameLevel.convertImageToWorld(1, 129));
        list.add(gameLevel.convertImageToWorld(1, 128));
        list.add(gameLevel.convertImageToWorld(511, 128));
        list.add(gameLevel.convertImageToWorld(511, 129));
        id = "boundary_3";
        PhysicsObject boundary_3 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, boundary_3);

        list.clear();
        list.add(gameLevel.convertImageToWorld(1, 510));
        list.add(gameLevel.convertImageToWorld(1, 511));
        list.add(gameLevel.convertImageToWorld(511, 511));
        list.add(gameLevel.convertImageToWorld(511, 510));
        id = "boundary_4";
        PhysicsObject boundary_4 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, boundary_4);

        // The goal region is 45 x 36 image pixels. It is passed with true, true where every ground
        // shape passes false, false. It goes only to setFinalDestination and is kept out of the
        // map and idList.
        list.clear();
        list.add(gameLevel.convertImageToWorld(86, 300));
        list.add(gameLevel.convertImageToWorld(86, 336));
        list.add(gameLevel.convertImageToWorld(131, 336));
        list.add(gameLevel.convertImageToWorld(131, 300));
        PhysicsObject destination = new PhysicsObject("polygon", list, null, 0, 0,
                0, 0, 0, 1.0f, true,
                true);

        gameLevel.setFinalDestination(destination);

        // The map has to be set before initPhysicalObjects, which is given ids to look up in it.
        gameLevel.setGreenLandObjectMap(map);

        // Holds 18 ids, one for each map entry. The ArrayList grows past its starting capacity of
        // 17 on its own.
        ArrayList<String> idList = new ArrayList<>(17);
        idList.add("greenland_1");
        idList.add("greenland_2");
        idList.add("greenland_3");
        idList.add("greenland_4");
        idList.add("greenland_5");
        idList.add("greenland_6");
        idList.add("greenland_7");
        idList.add("greenland_8");
        idList.add("greenland_9");
        idList.add("greenland_10 ");
        idList.add("greenland_11");
        idList.add("greenland_12");
        idList.add("greenland_13");
        idList.add("greenland_14");
        idList.add("boundary_1");
        idList.add("boundary_2");
        idList.add("boundary_3");
        idList.add("boundary_4");
        // Only ids listed here are passed on. A shape added to the map also needs its exact key in
        // this list.
        gameLevel.initPhysicalObjects(idList, 32*3, 210, (float)Math.toRadians(0));

        //You
        HashMap<String, DrawableObject> visualObjectMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> idToTextureMap = new HashMap<>();
        HashMap<String, DrawableWriteText> idToDrawableTextMap = new HashMap<>();

        // This has to run before the lookup of "you" below. HashMap.get returns null for a missing
        // key, and setPosition would then throw.
        createVisualObjects(visualObjectMap, idToTextureMap);
        visualObjectMap.get("you").setPosition(new Vec2(-25.0f,18.0f));

        //Parking area

        DrawableObject parkingArea = new DrawableObject(true, null, 90);
        // Six by four in the same units as the 64 x 64 background below.
        parkingArea.setWidthHeight(6.0f, 4.0f);
        ArrayList<Integer> texturesForParkingArea = new ArrayList<>();
        texturesForParkingArea.add(R.drawable.parkingstraight1);
        texturesForParkingArea.add(R.drawable.parkingstraight2);

        // Two frames alternate at a frame rate of 2.0 once sprite animation is on.
        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();

        idToTextureMap.put("parking_area",texturesForParkingArea);
        visualObjectMap.put("parking_area", parkingArea);

        //Background

        DrawableObject worldBackground = new DrawableObject(true , null ,0 );
        // 32*2 = 64 on each side, the full extent of the backdrop.
        worldBackground.setWidth(32*2);
        worldBackground.setHeight(32*2);
        ArrayList<Integer> texturesList = new ArrayList<Integer>();
        texturesList.add(R.drawable.level_7bg);
        idToTextureMap.put("world_background",texturesList);

        visualObjectMap.put("world_background", worldBackground);

        // Adds the timer and damage bar visuals and any text objects to the same three maps. It
        // runs before setVisualObjects so they are part of what is handed over.
        createTimeerDamageBarVisuals(visualObjectMap, idToTextureMap, idToDrawableTextMap);

        // The three maps are complete only at this point. Entries added after this call are not
        // part of what is passed here.
        gameLevel.setVisualObjects(visualObjectMap, idToTextureMap, idToDrawableTextMap, null);
        return gameLevel;
    }

}
