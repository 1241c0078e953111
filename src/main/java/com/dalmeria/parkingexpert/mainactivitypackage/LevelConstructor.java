package com.dalmeria.parkingexpert.mainactivitypackage;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class LevelConstructor {
    static LevelConstructor levelConstructor;
    private LevelConstructor(){

    }
    /**
     * Creates the single instance on the first call, and every later call returns that same
     * object. Because the constructor is private, this is the only way to get one.
     */
    public static LevelConstructor getInstance(){
        if(levelConstructor == null)
        {
            levelConstructor = new LevelConstructor();
        }
        return levelConstructor;
    }
    /**
     * Fills the two maps with the fixed visuals and their textures. HashMap.put replaces any entry
     * already under a key. Running this again therefore swaps in new objects and new texture lists
     * instead of adding to the old ones.
     */
    private  void createVisualObjects(HashMap<String, DrawableObject> visualObjectsMap,HashMap<String, ArrayList<Integer>> visualTextureMap)
    {

        // No position is given to this object here.
        DrawableObject carObject = new DrawableObject(true,null,0.0f);
        carObject .setWidth(4.8f);
        carObject.setHeight(2.3f);
        carObject.setID(MainMenu.currentCarId);

        // Each visual is registered under the same key in both maps: the object goes in
        // visualObjectsMap and its texture list in visualTextureMap. Each get relies on the put
        // just above it. A key spelled differently would make get return null, and the add would
        // then throw a NullPointerException.
        visualTextureMap .put("car",new ArrayList<Integer>());
        // The car textures are kept at indices 0 to 3 in this order.
        visualTextureMap.get("car").add( R.drawable.redcar);
        visualTextureMap.get("car").add( R.drawable.car2);
        visualTextureMap.get("car").add( R.drawable.car3);
        visualTextureMap.get("car").add( R.drawable.car4);
        visualObjectsMap .put("car",carObject);


        DrawableObject accback = new DrawableObject(true,new Vec2(-38,1),0.0f);
        accback.setWidth(4.7f);
        accback.setHeight(19.3f);
        visualTextureMap .put("acc_back",new ArrayList<Integer>());
        visualTextureMap.get("acc_back").add( R.drawable.slider);
        visualObjectsMap.put("acc_back", accback);

        DrawableObject steeringObject = new DrawableObject(true,null,0.0f);
        steeringObject.setHeight(17.0f);
        steeringObject.setWidth(17.0f);
        steeringObject.setPosition(new Vec2(25.0f,-24.0f));
        visualTextureMap .put("steering",new ArrayList<Integer>());
        visualTextureMap.get("steering").add( R.drawable.hondawheel);
        visualObjectsMap .put("steering",steeringObject);

        DrawableObject carWheel = new DrawableObject(true,null,0.0f);
        carWheel.setWidth(1.0f);
        carWheel.setHeight(0.5f);
        visualTextureMap .put("car_wheel",new ArrayList<Integer>());
        visualTextureMap.get("car_wheel").add( R.drawable.carwheel);
        visualObjectsMap .put("car_wheel",carWheel);


        DrawableObject crashSprite = new DrawableObject(true,null,0.0f);
        crashSprite.setHeight(3.5f);
        crashSprite.setWidth(3.5f);
        crashSprite.enableSpriteAnimation();
        crashSprite.setFrameRate(20.0f);
        // The 14 is only an initial capacity; the list starts empty. Its frames come from the adds
        // below and play in the order they are added.
        visualTextureMap .put("crash_sprite",new ArrayList<Integer>(14));
        visualTextureMap.get("crash_sprite").add(R.drawable.s1);
        visualTextureMap.get("crash_sprite").add(R.drawable.s2);
        visualTextureMap.get("crash_sprite").add(R.drawable.s3);
        visualTextureMap.get("crash_sprite").add(R.drawable.s4);
        visualTextureMap.get("crash_sprite").add(R.drawable.s5);
        visualTextureMap.get("crash_sprite").add(R.drawable.s6);
        visualTextureMap.get("crash_sprite").add(R.drawable.s7);
        visualTextureMap.get("crash_sprite").add(R.drawable.s8);
        visualTextureMap.get("crash_sprite").add(R.drawable.s9);
        visualTextureMap.get("crash_sprite").add(R.drawable.s10);
        visualTextureMap.get("crash_sprite").add(R.drawable.s11);
        visualTextureMap.get("crash_sprite").add(R.drawable.s12);
        visualTextureMap.get("crash_sprite").add(R.drawable.s13);
        visualTextureMap.get("crash_sprite").add(R.drawable.s14);
        visualObjectsMap.put("crash_sprite", crashSprite);

        DrawableObject crash2Sprite = new DrawableObject(true,null,0.0f);
        crash2Sprite.setHeight(7.5f);
        crash2Sprite.setWidth(7.5f);
        crash2Sprite.enableSpriteAnimation();
        crash2Sprite.setFrameRate(27.0f);
        // The 22 is only an initial capacity. The list holds exactly the frames added below, in
        // the order they are added.
        visualTextureMap .put("crash_2_sprite",new ArrayList<Integer>(22));
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f2);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f3);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f4);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f5);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f6);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f7);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f8);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f9);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f10);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f11);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f12);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f13);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f14);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f15);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f16);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f17);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f18);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f19);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f20);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f21);
        visualTextureMap.get("crash_2_sprite").add(R.drawable.f22);
        visualObjectsMap.put("crash_2_sprite", crash2Sprite);



        DrawableObject you = new DrawableObject(true,new Vec2(0.0f,10.0f),0.0f);
        you.setWidth(4.5f);
        you.setHeight(5.0f);
        visualTextureMap .put("you",new ArrayList<Integer>());
        visualTextureMap.get("you").add( R.drawable.you);
        visualObjectsMap .put("you", you);
        // The map holds a reference to this object, so the speed, frame rate and movement set
        // after the put still apply to the object stored under "you".
        you.getVelocity().setSpeed(0.5f);
        you.setFrameRate(5.0f);
        you.enableMove();

        DrawableObject playPauseButton = new DrawableObject(true,new Vec2(43,26),0.0f);
        playPauseButton.setWidth(3.3f);
        playPauseButton.setHeight(3.5f);
        visualTextureMap .put("play_pause_button",new ArrayList<Integer>());
        visualTextureMap.get("play_pause_button").add( R.drawable.pauseicon);
        visualObjectsMap .put("play_pause_button",playPauseButton);


        // This has the same position (52, 0) and size (13 by 28) as the side panel below, so the
        // two cover the same area. Index 0 is pausemenu_volume_2 and index 1 is pausemenu_volume.
        DrawableObject soundButton = new DrawableObject(true,new Vec2(52,0),0.0f);
        soundButton .setWidth(13.0f);
        soundButton .setHeight(28.0f);
        visualTextureMap .put("sound_button",new ArrayList<Integer>());
        visualTextureMap.get("sound_button").add( R.drawable.pausemenu_volume_2);
        visualTextureMap.get("sound_button").add( R.drawable.pausemenu_volume);
        visualObjectsMap .put("sound_button", soundButton);


        DrawableObject sidePanel = new DrawableObject(true,new Vec2(52,0),0.0f);
        sidePanel .setWidth(13.0f);
        sidePanel .setHeight(28.0f);
        visualTextureMap .put("side_panel",new ArrayList<Integer>());
        visualTextureMap.get("side_panel").add( R.drawable.rightpannel);
        visualObjectsMap .put("side_panel", sidePanel);

        DrawableObject tranparentBg = new DrawableObject(true,null,0.0f);
        // This is a 64 by 64 square centred at the origin.
        tranparentBg.setHeight(64.0f);
        tranparentBg.setWidth(64.0f);
        tranparentBg.setPosition(new Vec2(0.0f,0.0f));
        visualTextureMap .put("transparent_bg",new ArrayList<Integer>());
        visualTextureMap.get("transparent_bg").add( R.drawable.level_black_bg);
        visualObjectsMap .put("transparent_bg",tranparentBg);

        DrawableObject directionIndicator = new DrawableObject(true,null,0.0f);
        directionIndicator.setHeight(2.0f);
        directionIndicator.setWidth(3.4f);
        directionIndicator.setPosition(new Vec2(0.0f,26.0f));
        visualTextureMap .put("direction_indicator",new ArrayList<Integer>());
        visualTextureMap.get("direction_indicator").add( R.drawable.direction_arrow);
        visualObjectsMap .put("direction_indicator",directionIndicator);

        DrawableObject levelSelectionDialog = new DrawableObject(true,null,0.0f);
        levelSelectionDialog.setHeight(51.2f);
        levelSelectionDialog.setWidth(51.2f);
        levelSelectionDialog.setPosition(new Vec2(3.2f,19.2f));
        visualTextureMap .put("level_selection_dialog",new ArrayList<Integer>());
        visualTextureMap.get("level_selection_dialog").add( R.drawable.level_selection_dialog);
        visualObjectsMap .put("level_selection_dialog",levelSelectionDialog);

        // This uses the same size and position as the level selection dialog, so the two cover the
        // same area.
        DrawableObject restartDialog = new DrawableObject(true,null,0.0f);
        restartDialog.setHeight(51.2f);
        restartDialog.setWidth(51.2f);
        restartDialog.setPosition(new Vec2(3.2f,19.2f));
        visualTextureMap .put("restart_dialog",new ArrayList<Integer>());
        visualTextureMap.get("restart_dialog").add( R.drawable.restart_dialog);
        visualObjectsMap .put("restart_dialog",restartDialog);

        // The yes and no buttons mirror each other at x = -11 and x = 11, at the same height and
        // size.
        DrawableObject yesButton = new DrawableObject(true,null,0.0f);
        yesButton.setHeight(3.5f);
        yesButton.setWidth(7.0f);
        yesButton.setPosition(new Vec2(-11.0f,-7.0f));
        visualTextureMap .put("yes_button",new ArrayList<Integer>());
        visualTextureMap.get("yes_button").add( R.drawable.yes);
        visualObjectsMap .put("yes_button",yesButton);

        DrawableObject noButton = new DrawableObject(true,null,0.0f);
        noButton.setHeight(3.5f);
        noButton.setWidth(7.0f);
        noButton.setPosition(new Vec2(11.0f,-7.0f));
        visualTextureMap .put("no_button",new ArrayList<Integer>());
        visualTextureMap.get("no_button").add( R.drawable.no);
        visualObjectsMap .put("no_button",noButton);

        DrawableObject okButton = new DrawableObject(true,null,0.0f);
        okButton.setHeight(3.8f);
        okButton.setWidth(8.0f);
        okButton.setPosition(new Vec2(0.0f,-10.0f));
        visualTextureMap .put("ok_button",new ArrayList<Integer>());
        visualTextureMap.get("ok_button").add( R.drawable.ok);
        visualObjectsMap .put("ok_button",okButton);

    }
    /**
     * Fills the maps with the text and visuals for car life, the damage bar with its indicator and
     * label, and the timer pieces. The put-replaces rule applies here too.
     */
    private  void createTimeerDamageBarVisuals(HashMap<String, DrawableObject> visualObjectsMap,HashMap<String, ArrayList<Integer>> visualTextureMap,
    HashMap<String, DrawableWriteText> visualTextMap)
    {

        DrawableWriteText carLifeText = new DrawableWriteText(new Vec2(-30.0f,30.0f),0.0f);
        carLifeText.setText("0");
        carLifeText.setTextSize(36.0f);
        carLifeText.setColor(255,0,0,0);
        carLifeText.scaleTextSize(8.0f,4.0f);
        visualTextMap.put("car_life", carLifeText);


        DrawableObject damageBar = new DrawableObject(true,new Vec2(-27.0f,-25.0f),0.0f);
        damageBar .  setWidthHeight(20.0f,4.0f);

        visualTextureMap .put("damagebar",new ArrayList<Integer>());
        visualTextureMap.get("damagebar").add( R.drawable.damagebar);

        visualObjectsMap .put("damagebar",damageBar);

        // The indicator is centred at x = 0, and its label below is placed one unit lower, at y =
        // -31.
        DrawableObject damageIndicator = new DrawableObject(true,new Vec2(0,-30),0.0f);
        damageIndicator .  setWidthHeight(1.5f,1.5f);
        visualTextureMap .put("damage_indicator",new ArrayList<Integer>());
        visualTextureMap.get("damage_indicator").add( R.drawable.triangle);
        visualObjectsMap .put("damage_indicator",damageIndicator);


        DrawableObject damageIndicatorText = new DrawableObject(true,new Vec2(0,-31),0.0f);
        damageIndicatorText .  setWidthHeight(6.6f,1.2f);
        visualTextureMap .put("damage_indicator_text",new ArrayList<Integer>());
        // The four labels sit at indices 0 to 3 in the order perfect, dented, damaged, wrecked.
        // Anything that picks a label by index depends on this order.
        visualTextureMap.get("damage_indicator_text").add( R.drawable.perfect);
        visualTextureMap.get("damage_indicator_text").add( R.drawable.dented);
        visualTextureMap.get("damage_indicator_text").add( R.drawable.damaged);
        visualTextureMap.get("damage_indicator_text").add( R.drawable.wrecked);
        visualObjectsMap .put("damage_indicator_text",damageIndicatorText);


        DrawableObject timeImage =   new DrawableObject(true,null,0.0f);
        timeImage.setPosition(new Vec2(-38.0f,27.0f));
        timeImage.setWidth(7.5f);
        timeImage.setHeight(2.5f);
        visualTextureMap .put("timer_image",new ArrayList<Integer>());
        visualTextureMap.get("timer_image").add( R.drawable.timer);
        visualObjectsMap .put("timer_image", timeImage);

        DrawableObject timeCounter =   new DrawableObject(true,null,0.0f);
        timeCounter.setWidthHeight(1.5f,1.5f);
        visualTextureMap .put("timer_counter",new ArrayList<Integer>());
        // The digit images are added from n0 to n9, so each digit's value is its index in this
        // list. For example, the digit 7 is at index 7. Reordering or inserting an entry here
        // shifts every digit.
        visualTextureMap.get("timer_counter").add( R.drawable.n0);
        visualTextureMap.get("timer_counter").add( R.drawable.n1);
        visualTextureMap.get("timer_counter").add( R.drawable.n2);
        visualTextureMap.get("timer_counter").add( R.drawable.n3);
        visualTextureMap.get("timer_counter").add( R.drawable.n4);
        visualTextureMap.get("timer_counter").add( R.drawable.n5);
        visualTextureMap.get("timer_counter").add( R.drawable.n6);
        visualTextureMap.get("timer_counter").add( R.drawable.n7);
        visualTextureMap.get("timer_counter").add( R.drawable.n8);
        visualTextureMap.get("timer_counter").add( R.drawable.n9);
        visualObjectsMap .put("timer_counter", timeCounter);


        // The colon gets its own key, so it takes no index in the timer_counter digit list.
        DrawableObject timeColon =   new DrawableObject(true,null,0.0f);
        timeColon.setWidthHeight(1.5f,1.5f);
        visualTextureMap .put("timer_colon",new ArrayList<Integer>());
        visualTextureMap.get("timer_colon").add( R.drawable.n_colon);

        visualObjectsMap .put("timer_colon", timeColon);


    }


    /**
     * Appends the 27 frames o1 to o27 to the end of the given list without clearing it. Calling it
     * twice on one list repeats the sequence. A null list throws a NullPointerException on the
     * first add.
     */
    private void addOrangeCharacterSpirit(ArrayList<Integer> textureList) {
        textureList.add(R.drawable.o1);
        textureList.add(R.drawable.o2);
        textureList.add(R.drawable.o3);
        textureList.add(R.drawable.o4);
        textureList.add(R.drawable.o5);
        textureList.add(R.drawable.o6);
        textureList.add(R.drawable.o7);
        textureList.add(R.drawable.o8);
        textureList.add(R.drawable.o9);
        textureList.add(R.drawable.o10);
        textureList.add(R.drawable.o11);
        textureList.add(R.drawable.o12);
        textureList.add(R.drawable.o13);
        textureList.add(R.drawable.o14);
        textureList.add(R.drawable.o15);
        textureList.add(R.drawable.o16);
        textureList.add(R.drawable.o17);
        textureList.add(R.drawable.o18);
        textureList.add(R.drawable.o19);
        textureList.add(R.drawable.o20);
        textureList.add(R.drawable.o21);
        textureList.add(R.drawable.o22);
        textureList.add(R.drawable.o23);
        textureList.add(R.drawable.o24);
        textureList.add(R.drawable.o25);
        textureList.add(R.drawable.o26);
        textureList.add(R.drawable.o27);
    }
    /**
     * Appends the 27 frames y1 to y27 to the end of the given list without clearing it. Calling it
     * twice on one list repeats the sequence.
     */
    private void addYellowCharacterSpirit(ArrayList<Integer> textureList) {
        textureList.add(R.drawable.y1);
        textureList.add(R.drawable.y2);
        textureList.add(R.drawable.y3);
        textureList.add(R.drawable.y4);
        textureList.add(R.drawable.y5);
        textureList.add(R.drawable.y6);
        textureList.add(R.drawable.y7);
        textureList.add(R.drawable.y8);
        textureList.add(R.drawable.y9);
        textureList.add(R.drawable.y10);
        textureList.add(R.drawable.y11);
        textureList.add(R.drawable.y12);
        textureList.add(R.drawable.y13);
        textureList.add(R.drawable.y14);
        textureList.add(R.drawable.y15);
        textureList.add(R.drawable.y16);
        textureList.add(R.drawable.y17);
        textureList.add(R.drawable.y18);
        textureList.add(R.drawable.y19);
        textureList.add(R.drawable.y20);
        textureList.add(R.drawable.y21);
        textureList.add(R.drawable.y22);
        textureList.add(R.drawable.y23);
        textureList.add(R.drawable.y24);
        textureList.add(R.drawable.y25);
        textureList.add(R.drawable.y26);
        textureList.add(R.drawable.y27);
    }
    /**
     * Appends the 27 frames b1 to b27 to the end of the given list without clearing it. Calling it
     * twice on one list repeats the sequence.
     */
    private void addBlueCharacterSpirit(ArrayList<Integer> textureList) {
        textureList.add(R.drawable.b1);
        textureList.add(R.drawable.b2);
        textureList.add(R.drawable.b3);
        textureList.add(R.drawable.b4);
        textureList.add(R.drawable.b5);
        textureList.add(R.drawable.b6);
        textureList.add(R.drawable.b7);
        textureList.add(R.drawable.b8);
        textureList.add(R.drawable.b9);
        textureList.add(R.drawable.b10);
        textureList.add(R.drawable.b11);
        textureList.add(R.drawable.b12);
        textureList.add(R.drawable.b13);
        textureList.add(R.drawable.b14);
        textureList.add(R.drawable.b15);
        textureList.add(R.drawable.b16);
        textureList.add(R.drawable.b17);
        textureList.add(R.drawable.b18);
        textureList.add(R.drawable.b19);
        textureList.add(R.drawable.b20);
        textureList.add(R.drawable.b21);
        textureList.add(R.drawable.b22);
        textureList.add(R.drawable.b23);
        textureList.add(R.drawable.b24);
        textureList.add(R.drawable.b25);
        textureList.add(R.drawable.b26);
        textureList.add(R.drawable.b27);
    }

}
