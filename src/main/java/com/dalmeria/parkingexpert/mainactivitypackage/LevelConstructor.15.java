package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.IntroScreen;
import com.dalmeria.parkingexpert.renderer.DrawableObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class LevelConstructor {

    /**
     * Builds a fresh intro screen wired to the given handler, so every call returns a new level
     * with its own sprite objects and lists.
     */
    public GameLevel getIntroScreen(Handler gameStateHandler) {
        IntroScreen level1 = new IntroScreen();
        level1.setGameStateHandler(gameStateHandler);
        // An angle of zero degrees converts to zero radians, so the intro starts unrotated.
        level1.initPhysicalObjects(null, 0, 0, (float) Math.toRadians(0));
        //HashMap that defines a correspondence from each object to a unique String
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();

        // Every key must appear in both maps with the same string, pairing a sprite with its frame
        // list; list order is the frame order.
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();

        // The title is the only sprite placed off the origin, at (1, -1).
        DrawableObject parkingTitleSprite = new DrawableObject(true, new Vec2(1, -1), 0);
        parkingTitleSprite.setWidth(50);
        parkingTitleSprite.setHeight(30);
        parkingTitleSprite.enableSpriteAnimation();
        parkingTitleSprite.setFrameRate(10f);

        ArrayList<Integer> parkingTitleSpriteList = new ArrayList<>();
        parkingTitleSpriteList.add(R.drawable.pf1);
        parkingTitleSpriteList.add(R.drawable.pf2);
        parkingTitleSpriteList.add(R.drawable.pf3);
        parkingTitleSpriteList.add(R.drawable.pf4);
        parkingTitleSpriteList.add(R.drawable.pf5);
        parkingTitleSpriteList.add(R.drawable.pf6);
        parkingTitleSpriteList.add(R.drawable.pf7);
        parkingTitleSpriteList.add(R.drawable.pf8);
        visualTextureMap.put("parking_title", parkingTitleSpriteList);
        visualObjectsMap.put("parking_title", parkingTitleSprite);


        // The play and car sprites share position (0, 0) and size 50 by 30, so they overlap; a
        // HashMap keeps no insertion order.
        DrawableObject playSprite = new DrawableObject(true, new Vec2(0, 0), 0);
        playSprite.setWidth(50);
        playSprite.setHeight(30);
        playSprite.enableSpriteAnimation();
        playSprite.setFrameRate(15f);

        ArrayList<Integer> playSpriteList = new ArrayList<>();
        playSpriteList.add(R.drawable.p1);
        playSpriteList.add(R.drawable.p2);
        playSpriteList.add(R.drawable.p3);
        playSpriteList.add(R.drawable.p4);
        playSpriteList.add(R.drawable.p5);
        playSpriteList.add(R.drawable.p6);
        playSpriteList.add(R.drawable.p7);
        visualTextureMap.put("play", playSpriteList);
        visualObjectsMap.put("play", playSprite);

        DrawableObject carSprite = new DrawableObject(true, new Vec2(0, 0), 0);
        carSprite.setWidth(50);
        carSprite.setHeight(30);
        carSprite.enableSpriteAnimation();
        carSprite.setFrameRate(36f);

        ArrayList<Integer> carSpriteList = new ArrayList<>();
        carSpriteList.add(R.drawable.carsprite1);
        carSpriteList.add(R.drawable.carsprite2);
        carSpriteList.add(R.drawable.carsprite3);
        carSpriteList.add(R.drawable.carsprite4);
        carSpriteList.add(R.drawable.carsprite5);
        carSpriteList.add(R.drawable.carsprite6);
        carSpriteList.add(R.drawable.carsprite7);
        carSpriteList.add(R.drawable.carsprite8);
        carSpriteList.add(R.drawable.carsprite9);
        carSpriteList.add(R.drawable.carsprite10);
        carSpriteList.add(R.drawable.carsprite11);
        carSpriteList.add(R.drawable.carsprite12);
        carSpriteList.add(R.drawable.carsprite13);
        carSpriteList.add(R.drawable.carsprite14);
        carSpriteList.add(R.drawable.carsprite15);
        carSpriteList.add(R.drawable.carsprite16);
        carSpriteList.add(R.drawable.carsprite17);
        carSpriteList.add(R.drawable.carsprite18);
        carSpriteList.add(R.drawable.carsprite19);
        carSpriteList.add(R.drawable.carsprite20);
        carSpriteList.add(R.drawable.carsprite21);
        carSpriteList.add(R.drawable.carsprite22);
        carSpriteList.add(R.drawable.carsprite23);
        carSpriteList.add(R.drawable.carsprite24);
        carSpriteList.add(R.drawable.carsprite25);
        carSpriteList.add(R.drawable.carsprite26);
        carSpriteList.add(R.drawable.carsprite27);
        carSpriteList.add(R.drawable.carsprite28);
        carSpriteList.add(R.drawable.carsprite29);
        carSpriteList.add(R.drawable.carsprite30);
        carSpriteList.add(R.drawable.carsprite31);
        carSpriteList.add(R.drawable.carsprite32);
        carSpriteList.add(R.drawable.carsprite33);
        // frame 34 is repeated so the animation holds on it
        carSpriteList.add(R.drawable.carsprite34);
        // With these copies the car list holds 39 entries: frames 1 to 33, frame 34 four times,
        // then 35 and 36.
        carSpriteList.add(R.drawable.carsprite34);
        carSpriteList.add(R.drawable.carsprite34);
        carSpriteList.add(R.drawable.carsprite34);
        carSpriteList.add(R.drawable.carsprite35);
        carSpriteList.add(R.drawable.carsprite36);
        visualTextureMap.put("car_sprite", carSpriteList);
        visualObjectsMap.put("car_sprite", carSprite);
        // The maps are handed over only after every key has been filled.
        level1.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);


        return level1;
    }
}
