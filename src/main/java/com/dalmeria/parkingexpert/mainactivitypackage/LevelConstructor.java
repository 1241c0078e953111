/*
 * Builds every playable level and the intro screen as GameLevel objects. Each getLevelN method
 * creates a level, hands it the game-state Handler and fills a name-to-PhysicsObject map. The
 * map's polygons and circles are traced in image pixel coordinates and converted by the level's
 * own convertImageToWorld. The method then registers that map and a separate final destination,
 * and calls initPhysicalObjects with the names to create and the car's start x, y and angle. Next
 * it builds name-keyed DrawableObject and texture-id maps, seeded by createVisualObjects and from
 * level 6 on extended by createTimeerDamageBarVisuals, and passes them to setVisualObjects. A
 * physics shape and its drawing are tied together only by an identical string key such as
 * "yellow_car" or "roof_1", so a renamed key on one side silently unlinks them.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.os.Handler;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.DialogDrawableObject;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_10;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_11;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_12;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_13;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_14;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_15;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_16;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_9;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomeGameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.IntroScreen;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.common.Vec2;

/**
 * Holds only builder methods plus a lazily created shared instance. Every getLevelN call allocates
 * a new level, new maps and new drawables, so two calls, even for the same level number, do not
 * share physics objects, drawables or texture lists.
 */
public class LevelConstructor {
    /**
     * The shared instance, null until the first getInstance call. It has package access, so other
     * classes in this package can read or replace it directly without going through getInstance.
     */
    static LevelConstructor levelConstructor;
    /**
     * Private so that instances come only from getInstance. There is nothing to initialise,
     * because the builders keep all their working state in local variables and their arguments.
     */
    private LevelConstructor(){

    }
    /**
     * On the first call the field is null, so an instance is created and stored; every later call
     * finds it set and returns that same object. Since the builders keep no fields of their own,
     * holding one instance costs nothing beyond the object itself.
     */
    public static LevelConstructor getInstance(){
        if(levelConstructor == null)
        {
            levelConstructor = new LevelConstructor();
        }
        return levelConstructor;
    }
    /**
     * Seeds a level's two visual maps with the drawables shared by levels 1 to 16: the player's
     * car, the slider backing, steering wheel, wheel, two crash sprites, the 'you' marker, pause
     * and sound controls, side panel, dark backdrop, direction arrow, two dialogs and their yes,
     * no and ok buttons. Each drawable and its texture id list are put under the same string key,
     * which is the only link between them. The caller owns both maps and passes fresh ones. Levels
     * from 6 on call get("you") right after this method, and that entry exists only once this
     * method has run, so the call order matters.
     */
    private  void createVisualObjects(HashMap<String, DrawableObject> visualObjectsMap,HashMap<String, ArrayList<Integer>> visualTextureMap)
    {

        // The first constructor argument is true for every drawable in this class. The second is a
        // Vec2 position, or null when the position is set later or not at all. The third is an
        // angle written as a plain number such as 90 or 270, unlike the physics shapes, whose
        // angles go through Math.toRadians.
        DrawableObject carObject = new DrawableObject(true,null,0.0f);
        carObject .setWidth(4.8f);
        carObject.setHeight(2.3f);
        // The car's ID is taken from MainMenu.currentCarId at the moment this method runs. A level
        // built earlier keeps the value it was given; changing that field afterwards does not
        // reach a drawable that already exists.
        carObject.setID(MainMenu.currentCarId);

        // The 'car' texture list holds the same four drawables in the same order for every level.
        // Only the ID set above comes from outside this method.
        visualTextureMap .put("car",new ArrayList<Integer>());
        visualTextureMap.get("car").add( R.drawable.redcar);
        visualTextureMap.get("car").add( R.drawable.car2);
        visualTextureMap.get("car").add( R.drawable.car3);
        visualTextureMap.get("car").add( R.drawable.car4);
        // Entries are stored by reference, so later edits to carObject, or to the list returned by
        // get("car"), show up through the maps. The same holds for every drawable this method
        // registers, which is why levels can adjust 'you' after the fact.
        visualObjectsMap .put("car",carObject);


        // Slider backing at (-38, 1), 4.7 wide and 19.3 tall. Its position is given through the
        // constructor rather than setPosition, and none of the getLevel methods move it.
        DrawableObject accback = new DrawableObject(true,new Vec2(-38,1),0.0f);
        accback.setWidth(4.7f);
        accback.setHeight(19.3f);
        visualTextureMap .put("acc_back",new ArrayList<Integer>());
        visualTextureMap.get("acc_back").add( R.drawable.slider);
        visualObjectsMap.put("acc_back", accback);

        // Steering wheel graphic: a 17 by 17 square built with a null position and then placed at
        // (25, -24) with setPosition.
        DrawableObject steeringObject = new DrawableObject(true,null,0.0f);
        steeringObject.setHeight(17.0f);
        steeringObject.setWidth(17.0f);
        steeringObject.setPosition(new Vec2(25.0f,-24.0f));
        visualTextureMap .put("steering",new ArrayList<Integer>());
        visualTextureMap.get("steering").add( R.drawable.hondawheel);
        visualObjectsMap .put("steering",steeringObject);

        // Wheel drawable, 1 by 0.5, with a single carwheel texture. It gets no position here.
        DrawableObject carWheel = new DrawableObject(true,null,0.0f);
        carWheel.setWidth(1.0f);
        carWheel.setHeight(0.5f);
        visualTextureMap .put("car_wheel",new ArrayList<Integer>());
        visualTextureMap.get("car_wheel").add( R.drawable.carwheel);
        visualObjectsMap .put("car_wheel",carWheel);


        // First crash effect, 3.5 by 3.5. Sprite animation is enabled with 20 as its frame rate,
        // cycling through the fourteen textures s1 to s14 in the order they are added below.
        DrawableObject crashSprite = new DrawableObject(true,null,0.0f);
        crashSprite.setHeight(3.5f);
        crashSprite.setWidth(3.5f);
        crashSprite.enableSpriteAnimation();
        crashSprite.setFrameRate(20.0f);
        // The initial capacity of 14 matches the fourteen frames added next, so the list fills
        // without growing.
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

        // Second, larger crash effect, 7.5 by 7.5, with frame rate 27. Its frames run from f2
        // through f22, twenty-one textures in all, in that order; the list is presized to 22.
        DrawableObject crash2Sprite = new DrawableObject(true,null,0.0f);
        crash2Sprite.setHeight(7.5f);
        crash2Sprite.setWidth(7.5f);
        crash2Sprite.enableSpriteAnimation();
        crash2Sprite.setFrameRate(27.0f);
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



        // The 'you' marker starts at (0, 10), 4.5 by 5. getLevel6 and every later level call
        // get("you") to move or rotate it, so this position is the one levels 1 to 5 display.
        DrawableObject you = new DrawableObject(true,new Vec2(0.0f,10.0f),0.0f);
        you.setWidth(4.5f);
        you.setHeight(5.0f);
        visualTextureMap .put("you",new ArrayList<Integer>());
        visualTextureMap.get("you").add( R.drawable.you);
        visualObjectsMap .put("you", you);
        // Speed, frame rate and enableMove are applied after the put. That still works because the
        // map stores a reference to this same object, so the stored entry carries these settings.
        you.getVelocity().setSpeed(0.5f);
        you.setFrameRate(5.0f);
        you.enableMove();

        // Pause button near the top right at (43, 26), 3.3 by 3.5, with the single pauseicon
        // texture.
        DrawableObject playPauseButton = new DrawableObject(true,new Vec2(43,26),0.0f);
        playPauseButton.setWidth(3.3f);
        playPauseButton.setHeight(3.5f);
        visualTextureMap .put("play_pause_button",new ArrayList<Integer>());
        visualTextureMap.get("play_pause_button").add( R.drawable.pauseicon);
        visualObjectsMap .put("play_pause_button",playPauseButton);


        // sound_button and side_panel get the same position (52, 0) and the same 13 by 28 size, so
        // they occupy one spot. sound_button alone has two textures: pausemenu_volume_2 at index 0
        // and pausemenu_volume at index 1, so any code that switches between them by index depends
        // on this order.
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

        // Backdrop of 64 by 64 at the origin, the same size as the world_background drawables the
        // levels add, so its level_black_bg texture spans the whole area those backgrounds cover.
        DrawableObject tranparentBg = new DrawableObject(true,null,0.0f);
        tranparentBg.setHeight(64.0f);
        tranparentBg.setWidth(64.0f);
        tranparentBg.setPosition(new Vec2(0.0f,0.0f));
        visualTextureMap .put("transparent_bg",new ArrayList<Integer>());
        visualTextureMap.get("transparent_bg").add( R.drawable.level_black_bg);
        visualObjectsMap .put("transparent_bg",tranparentBg);

        // Direction arrow, 3.4 wide and 2 tall, at (0, 26), centred horizontally near the top.
        DrawableObject directionIndicator = new DrawableObject(true,null,0.0f);
        directionIndicator.setHeight(2.0f);
        directionIndicator.setWidth(3.4f);
        directionIndicator.setPosition(new Vec2(0.0f,26.0f));
        visualTextureMap .put("direction_indicator",new ArrayList<Integer>());
        visualTextureMap.get("direction_indicator").add( R.drawable.direction_arrow);
        visualObjectsMap .put("direction_indicator",directionIndicator);

        // The level selection and restart dialogs share one geometry: 51.2 by 51.2 at (3.2, 19.2).
        // Those are 16*3.2 and 6*3.2, the same expressions levels 1 and 2 write out for their
        // message popups, and the same literals levels 3 to 5 use.
        DrawableObject levelSelectionDialog = new DrawableObject(true,null,0.0f);
        levelSelectionDialog.setHeight(51.2f);
        levelSelectionDialog.setWidth(51.2f);
        levelSelectionDialog.setPosition(new Vec2(3.2f,19.2f));
        visualTextureMap .put("level_selection_dialog",new ArrayList<Integer>());
        visualTextureMap.get("level_selection_dialog").add( R.drawable.level_selection_dialog);
        visualObjectsMap .put("level_selection_dialog",levelSelectionDialog);

        DrawableObject restartDialog = new DrawableObject(true,null,0.0f);
        restartDialog.setHeight(51.2f);
        restartDialog.setWidth(51.2f);
        restartDialog.setPosition(new Vec2(3.2f,19.2f));
        visualTextureMap .put("restart_dialog",new ArrayList<Integer>());
        visualTextureMap.get("restart_dialog").add( R.drawable.restart_dialog);
        visualObjectsMap .put("restart_dialog",restartDialog);

        // The yes and no buttons mirror each other about x = 0. Both are 7 by 3.5 at y = -7; yes
        // sits at x = -11 and no at x = 11.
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

        // The ok button is a little larger, 8 by 3.8. It is centred at x = 0 and sits 3 units
        // below yes and no, at y = -10.
        DrawableObject okButton = new DrawableObject(true,null,0.0f);
        okButton.setHeight(3.8f);
        okButton.setWidth(8.0f);
        okButton.setPosition(new Vec2(0.0f,-10.0f));
        visualTextureMap .put("ok_button",new ArrayList<Integer>());
        visualTextureMap.get("ok_button").add( R.drawable.ok);
        visualObjectsMap .put("ok_button",okButton);

    }
    /**
     * Adds the timer and damage HUD: the car life text, damage bar, indicator triangle, damage
     * word, timer label, one digit drawable and the colon. It writes into three maps, and car_life
     * goes only into the text map, so a caller must also pass that same text map to
     * setVisualObjects, as levels 6 to 16 do. Levels 1 to 5 do not call this method and pass null
     * in that position.
     */
    private  void createTimeerDamageBarVisuals(HashMap<String, DrawableObject> visualObjectsMap,HashMap<String, ArrayList<Integer>> visualTextureMap,
    HashMap<String, DrawableWriteText> visualTextMap)
    {

        // Car life text at (-30, 30), starting as "0". Its size is set to 36 and then scaled with
        // the pair (8, 4), and its four setColor arguments are 255, 0, 0, 0.
        DrawableWriteText carLifeText = new DrawableWriteText(new Vec2(-30.0f,30.0f),0.0f);
        carLifeText.setText("0");
        carLifeText.setTextSize(36.0f);
        carLifeText.setColor(255,0,0,0);
        carLifeText.scaleTextSize(8.0f,4.0f);
        visualTextMap.put("car_life", carLifeText);


        // Damage bar at (-27, -25), 20 wide and 4 tall. getLevel5 builds an identical bar by hand
        // with these same numbers, because that level does not call this method.
        DrawableObject damageBar = new DrawableObject(true,new Vec2(-27.0f,-25.0f),0.0f);
        damageBar .  setWidthHeight(20.0f,4.0f);

        visualTextureMap .put("damagebar",new ArrayList<Integer>());
        visualTextureMap.get("damagebar").add( R.drawable.damagebar);

        visualObjectsMap .put("damagebar",damageBar);

        // Triangle indicator, a 1.5 square at (0, -30). It sits one unit above the damage word at
        // (0, -31), so the two stack near the bottom centre.
        DrawableObject damageIndicator = new DrawableObject(true,new Vec2(0,-30),0.0f);
        damageIndicator .  setWidthHeight(1.5f,1.5f);
        visualTextureMap .put("damage_indicator",new ArrayList<Integer>());
        visualTextureMap.get("damage_indicator").add( R.drawable.triangle);
        visualObjectsMap .put("damage_indicator",damageIndicator);


        // The damage word has four textures in a fixed order: perfect at index 0, dented 1,
        // damaged 2 and wrecked 3. Code that picks one by index depends on this order; inserting a
        // texture would shift every later index by one.
        DrawableObject damageIndicatorText = new DrawableObject(true,new Vec2(0,-31),0.0f);
        damageIndicatorText .  setWidthHeight(6.6f,1.2f);
        visualTextureMap .put("damage_indicator_text",new ArrayList<Integer>());
        visualTextureMap.get("damage_indicator_text").add( R.drawable.perfect);
        visualTextureMap.get("damage_indicator_text").add( R.drawable.dented);
        visualTextureMap.get("damage_indicator_text").add( R.drawable.damaged);
        visualTextureMap.get("damage_indicator_text").add( R.drawable.wrecked);
        visualObjectsMap .put("damage_indicator_text",damageIndicatorText);


        // Timer label at (-38, 27), 7.5 by 2.5, near the top left and at the same x as the slider
        // backing at (-38, 1).
        DrawableObject timeImage =   new DrawableObject(true,null,0.0f);
        timeImage.setPosition(new Vec2(-38.0f,27.0f));
        timeImage.setWidth(7.5f);
        timeImage.setHeight(2.5f);
        visualTextureMap .put("timer_image",new ArrayList<Integer>());
        visualTextureMap.get("timer_image").add( R.drawable.timer);
        visualObjectsMap .put("timer_image", timeImage);

        // A single digit drawable with ten textures, n0 to n9, added in order, so list index 0 to
        // 9 matches the number in each drawable's name. It gets no position here.
        DrawableObject timeCounter =   new DrawableObject(true,null,0.0f);
        timeCounter.setWidthHeight(1.5f,1.5f);
        visualTextureMap .put("timer_counter",new ArrayList<Integer>());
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


        // Colon for the timer, the same 1.5 square as the digit drawable and likewise left without
        // a position.
        DrawableObject timeColon =   new DrawableObject(true,null,0.0f);
        timeColon.setWidthHeight(1.5f,1.5f);
        visualTextureMap .put("timer_colon",new ArrayList<Integer>());
        visualTextureMap.get("timer_colon").add( R.drawable.n_colon);

        visualObjectsMap .put("timer_colon", timeColon);


    }


    /**
     * Appends the 27 orange character frames, o1 to o27, in order to the given list. The list is
     * not cleared first, so callers pass a freshly created one; passing the same list twice would
     * double the frames. Levels 8, 9, 10, 12 and 16 use it.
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
     * Appends the 27 yellow frames, y1 to y27, in order, without clearing the list. Levels 13 and
     * 14 use it for the yellow_character drawable.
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
     * Appends the 27 blue frames, b1 to b27, in order, without clearing the list. It supplies
     * blue_character in levels 8, 9, 10 and 13.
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

     /**
     * This method returns a custom level from the constructor
     *
     * @param gameStateHandler
     *            -the Handler set on the level as its game state handler
     * @return an instance of {@link CustomeGameLevel}
     * **/
    public GameLevel getLevel1(Handler gameStateHandler){
        // Levels 1 to 8 are built on CustomeGameLevel, levels 9 to 16 each get their own
        // CustomGameLevel_N class, and the intro screen uses IntroScreen. All of them go through
        // the same calls: setGameStateHandler, shape construction with convertImageToWorld,
        // setGreenLandObjectMap, initPhysicalObjects and setVisualObjects.
        CustomeGameLevel newWorld = new CustomeGameLevel();
        newWorld.setGameStateHandler(gameStateHandler);

        // Create the obstacles for the world
        final HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<String,PhysicsObject>();
        // One vertex list is cleared and refilled for every shape and handed to each PhysicsObject
        // constructor. A shape's vertices must therefore be complete before its constructor call,
        // and the list may be cleared only after that call returns.
        ArrayList<Vec2> vertexList = new ArrayList<Vec2>(14);

        // Add left grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 321));
        // First grass polygon, starting from the left-edge point (0, 321) above. It runs down to
        // (0, 369) and right to (317, 369), then rounds up through (329, 364), (342, 351) and
        // (349, 328) to (340, 321), and closes back along row 321. Coordinates are image pixels
        // that convertImageToWorld maps into world space.
        vertexList.add(newWorld.convertImageToWorld(0, 369));
        vertexList.add(newWorld.convertImageToWorld(317, 369));

        vertexList.add(newWorld.convertImageToWorld(329, 364));
        vertexList.add(newWorld.convertImageToWorld(342, 351));
        vertexList.add(newWorld.convertImageToWorld(349, 328));
        vertexList.add(newWorld.convertImageToWorld(340,321));

        // Polygon form of the constructor: the type string, the vertex list and a null position.
        // Then come five numbers of which only the last, 1, is non-zero, and two trailing flags.
        // Obstacles pass false for both flags; the final destination further down passes true for
        // both.
        PhysicsObject greenland_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_1", greenland_1);

        // Without this clear, the next polygon would begin with greenland_1's seven points and
        // come out as a different shape.
        vertexList.clear();
        // Add lower grass area to the world
        vertexList.add(newWorld.convertImageToWorld(0, 420));
        // Lower grass band: a plain rectangle from x 0 to 510 between image rows 420 and 490,
        // which makes it 510 by 70 pixels.
        vertexList.add(newWorld.convertImageToWorld(0, 490 ));
        vertexList.add(newWorld.convertImageToWorld(510, 490));
        vertexList.add(newWorld.convertImageToWorld(510, 420));

        PhysicsObject greenland_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_2", greenland_2);

        vertexList.clear();

        // Right-hand grass. It starts at the right edge (511, 323), curves left and down through
        // (423, 324), (411, 336) and (397, 365), and returns to the edge along row 371. With eight
        // points it is the longest outline in this level.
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
        // Upper-left grass: a rectangle from x 0 to 165 between rows 129 and 156. Its lower right
        // corner is cut through (152, 156), (161, 153) and (165, 145) to round it off.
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
        // Upper grass from x 223 to the right edge between rows 129 and 157, its left end rounded
        // through (223, 142), (226, 151) and (235, 157). The gap between x 165 and 223 along the
        // top stays open between this and greenland_4.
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
        // Left wall: a strip one pixel wide, x 1 to 2, running the full image height from row 1 to
        // 511.
        vertexList.add(newWorld.convertImageToWorld(1, 511 ));
        vertexList.add(newWorld.convertImageToWorld(2, 511));
        vertexList.add(newWorld.convertImageToWorld(2, 1));

        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_1", boundary_1);

        vertexList.clear();

        // Add right boundary of the world
        vertexList.add(newWorld.convertImageToWorld(510, 1));
        // Right wall, mirroring the left one at x 510 to 511 over the same full height.
        vertexList.add(newWorld.convertImageToWorld(510, 511 ));
        vertexList.add(newWorld.convertImageToWorld(511, 511));
        vertexList.add(newWorld.convertImageToWorld(511, 1));

        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_2", boundary_2);

        vertexList.clear();

        // Add up boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 129));
        // The top wall sits at rows 128 to 129, not at row 1, so the playable area is image rows
        // 128 to 511. Every shape traced in this method has a y of at least 128.
        vertexList.add(newWorld.convertImageToWorld(1, 128));
        vertexList.add(newWorld.convertImageToWorld(511, 128));
        vertexList.add(newWorld.convertImageToWorld(511, 129));

        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_3", boundary_3);

        vertexList.clear();

        // Add bottom boundary of the world
        vertexList.add(newWorld.convertImageToWorld(1, 510));
        // Bottom wall at rows 510 to 511. Together with the walls above, it closes a box from x 1
        // to 511 and rows 128 to 511.
        vertexList.add(newWorld.convertImageToWorld(1, 511 ));
        vertexList.add(newWorld.convertImageToWorld(511, 511));
        vertexList.add(newWorld.convertImageToWorld(511, 510));

        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_4", boundary_4);

        vertexList.clear();

        // Destination rectangle from x 431 to 514 and rows 222 to 260, which is 83 by 38 pixels.
        // It is not one of the named obstacles.
        vertexList.add(newWorld.convertImageToWorld(431, 222));
        vertexList.add(newWorld.convertImageToWorld(431, 260));
        vertexList.add(newWorld.convertImageToWorld(514, 260 ));
        vertexList.add(newWorld.convertImageToWorld(514, 222));

        // Built with both trailing flags true, unlike the obstacles, and handed to
        // setFinalDestination instead of being put into the green-land map.
        PhysicsObject finalDestination = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,true,true);
        newWorld.setFinalDestination(finalDestination);

        // The map is registered before initPhysicalObjects, which takes names rather than objects.
        // Each name in the list below must therefore match a key in this map exactly, character
        // for character.
        newWorld.setGreenLandObjectMap(greenLandObjMap);

        // Nine names, five grass shapes and four walls, which is also the capacity given to the
        // list. The destination is not among them because it is passed on its own.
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

        // Visual maps are created fresh for each call. The physics side is finished by this point,
        // with the car starting at 269, 240 and angle Math.toRadians(0), which is 0; levels 1 to 5
        // all pass these same values.
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();

        //initialize visual objects
        createVisualObjects(visualObjectsMap, visualTextureMap);

        // create the parking area
        DrawableObject parkingArea = new DrawableObject(true, null, 0.0f);
        // Parking marker, 12 by 6, alternating between two textures at frame rate 2. Every level
        // here except level 5, which has no destination, registers such a marker under
        // parking_area, with a size chosen per level.
        parkingArea.setWidthHeight(12f, 6f);
        ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        // World background, 64 by 64 with no position. Levels 1 to 6 all use the level_1 texture
        // for it.
        DrawableObject backGround = new DrawableObject(true,null,0);
        backGround.setWidth(64);
        backGround.setHeight(64);

        ArrayList<Integer> backgroundTextures=new ArrayList<Integer>();
        backgroundTextures.add(R.drawable.level_1);

        visualTextureMap.put("world_background", backgroundTextures);
        visualObjectsMap.put("world_background", backGround);

        DrawableObject firstMessage = new DrawableObject(true,null,0);
        // 16*3.2 and 6*3.2 evaluate to 51.2 and 19.2. Levels 3 to 5 write these same popup values
        // as literals.
        firstMessage.setWidthHeight(16*3.2f,16*3.2f);
        firstMessage.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> firstMessagetext=new ArrayList<Integer>();
        firstMessagetext.add(R.drawable.popup_1111);
        visualTextureMap.put("first_message", firstMessagetext);
        visualObjectsMap.put("first_message", firstMessage);
        // second_message uses the same size and position as first_message, so the two lie on top
        // of each other and differ only in texture.
        DrawableObject secondMessage = new DrawableObject(true,null,0);
        secondMessage.setWidthHeight(16*3.2f,16*3.2f);
        secondMessage.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> secondMessagetext=new ArrayList<Integer>();
        secondMessagetext.add(R.drawable.popup_21);
        visualTextureMap.put("second_message", secondMessagetext);
        visualObjectsMap.put("second_message", secondMessage);
        // The popup is keyed gamecompletepopup, written without separators; any lookup must use
        // exactly this spelling.
        DrawableObject gameCompletePopup= new DrawableObject(true,null,0);
        gameCompletePopup.setWidthHeight(16*3.2f,16*3.2f);
        gameCompletePopup.setPosition(new Vec2(3.2f,6*3.2f));
        ArrayList<Integer> gameCompletePopuptext=new ArrayList<Integer>();
        gameCompletePopuptext.add(R.drawable.popup_13);
        visualTextureMap.put("gamecompletepopup", gameCompletePopuptext);
        visualObjectsMap.put("gamecompletepopup", gameCompletePopup);
        // No text map and no dialog map are passed for level 1. These last two arguments are null
        // in levels 1 to 4.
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
        // Level 2 repeats level 1's grass and wall outlines point for point, along with the same
        // start values. It differs in a smaller destination, a 7 by 4 parking marker and the
        // absence of first_message.
        CustomeGameLevel newWorld = new CustomeGameLevel();
        newWorld.setGameStateHandler(gameStateHandler);

        // Create the obstacles for the world
        final HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<String,PhysicsObject>();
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

        // Destination from x 399 to 448 and rows 231 to 255, which is 49 by 24 pixels. Level 1's
        // ran from 431 to 514 and 222 to 260.
        vertexList.add(newWorld.convertImageToWorld(399, 231));
        vertexList.add(newWorld.convertImageToWorld(399, 255));
        vertexList.add(newWorld.convertImageToWorld(448, 255 ));
        vertexList.add(newWorld.convertImageToWorld(448, 231));

        PhysicsObject finalDestination = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,true,true);
        newWorld.setFinalDestination(finalDestination);

        newWorld.setGreenLandObjectMap(greenLandObjMap);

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
        // Parking marker 7 by 4, against 12 by 6 in level 1.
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

        ArrayList<Integer> backgroundTextures=new ArrayList<Integer>();
        backgroundTextures.add(R.drawable.level_1);

        visualTextureMap.put("world_background", backgroundTextures);
        visualObjectsMap.put("world_background", backGround);


        // Only second_message and gamecompletepopup are added in this level, so
        // get("first_message") on this level's map returns null.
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

   public GameLevel getLevel3(Handler gameStateHandler){
        // Same grass and wall outlines as levels 1 and 2 once more. What changes is the
        // destination, now an upright slot, and the parking marker, which is drawn at angle 90.
        CustomeGameLevel level3 = new CustomeGameLevel();
        level3.setGameStateHandler(gameStateHandler);

        HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<>();
        ArrayList<Vec2> vec2ArrayList = new ArrayList<>(14);
        vec2ArrayList.add(level3.convertImageToWorld(0,321));
        vec2ArrayList.add(level3.convertImageToWorld(0,369));


        vec2ArrayList.add(level3.convertImageToWorld(317,369));
        vec2ArrayList.add(level3.convertImageToWorld(329,364));
        vec2ArrayList.add(level3.convertImageToWorld(342,351));
        vec2ArrayList.add(level3.convertImageToWorld(349,328));
        vec2ArrayList.add(level3.convertImageToWorld(340,321));

        PhysicsObject greenland_1 = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, false, false);
        greenLandObjMap.put("greenland_1", greenland_1);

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
        // Destination from x 364 to 394 and rows 320 to 372: 30 pixels wide and 52 tall, so it
        // stands taller than it is wide, unlike the flat rectangles of levels 1 and 2.
        vec2ArrayList.add(level3.convertImageToWorld(364,320));
        vec2ArrayList.add(level3.convertImageToWorld(364,372));
        vec2ArrayList.add(level3.convertImageToWorld(394,372));
        vec2ArrayList.add(level3.convertImageToWorld(394,320));
        PhysicsObject finalDestination = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, true, true);
        level3.setFinalDestination(finalDestination);

        level3.setGreenLandObjectMap(greenLandObjMap);



        // The same nine names as levels 1 and 2. Shapes kept out of the map, such as the final
        // destination, do not appear here.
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

        // The start values are named here but equal those of levels 1 and 2: 269, 240 and
        // Math.toRadians(0), which is 0.
        float carStartX = 269;
        float carStartY = 240;
        float carStartAngle = (float) Math.toRadians(0);

        level3.initPhysicalObjects(greenLandPhyObjList, carStartX, carStartY, carStartAngle);


        /**************************************Visual Objects creation**************************************/
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        createVisualObjects(visualObjectsMap, visualTextureMap);


                        /**************************************Parking Area**************************************/
        DrawableObject parkingArea = new DrawableObject(true, null, 90);
        // The marker was built with angle 90 and is sized 7 by 5, while the destination slot
        // traced above is taller than it is wide.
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
        // The background is set to 64.0 by 64.0, the same size the other levels write as 64.
        backGround.setWidth(64.0f);
        backGround.setHeight(64.0f);
        ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();
        backgroundTextures.add(R.drawable.level_1);
        visualTextureMap.put("world_background", backgroundTextures);
        visualObjectsMap.put("world_background",backGround);



        DrawableObject secondMessage = new DrawableObject(true,null,0);
        // 51.2 and (3.2, 19.2) are the precomputed values of the 16*3.2 and 6*3.2 expressions used
        // in levels 1 and 2.
        secondMessage.setWidthHeight(51.2f,51.2f);
        secondMessage.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer> secondMessagetext = new ArrayList<Integer>();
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

        // The text and dialog maps are null, as in levels 1, 2 and 4, because this level adds
        // neither texts nor dialogs.
        level3.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);
        return level3;
    }

    public GameLevel getLevel4(Handler gameStateHandler){
        // A copy of level 3 with a different destination rectangle and different popup textures.
        // The outlines, start values and the 7 by 5 marker at angle 90 are unchanged.
        CustomeGameLevel level4 = new CustomeGameLevel();
        level4.setGameStateHandler(gameStateHandler);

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
        // Destination from x 365 to 399 and rows 208 to 252, which is 34 by 44 pixels, to the
        // right of the start column of 269.
        vec2ArrayList.add(level4.convertImageToWorld(365,208));
        vec2ArrayList.add(level4.convertImageToWorld(365,252));
        vec2ArrayList.add(level4.convertImageToWorld(399, 252));
        vec2ArrayList.add(level4.convertImageToWorld(399,208));
        PhysicsObject finalDestination = new PhysicsObject("polygon", vec2ArrayList, null, 0, 0, 0, 0, 0, 1, true, true);
        level4.setFinalDestination(finalDestination);

        level4.setGreenLandObjectMap(greenLandObjMap);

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
        ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();
        backgroundTextures.add(R.drawable.level_1);
        visualTextureMap.put("world_background", backgroundTextures);
        visualObjectsMap.put("world_background",backGround);



        DrawableObject secondMessage = new DrawableObject(true,null,0);
        secondMessage.setWidthHeight(51.2f,51.2f);
        secondMessage.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer> secondMessagetext = new ArrayList<Integer>();
        // popup_41 and popup_42 take the places that popup_31 and popup_32 held in level 3.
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

    /**
     * This method creates level 5.
     *
     * @return the constructed level
     */

    public GameLevel getLevel5 (Handler gameStateHandler){
        // Level 5 keeps the same outlines but has no destination. It adds two dialogs, a
        // hand-built damage bar and a moving damage arrow, and passes a dialog map where a text
        // map would go in other levels.
        CustomeGameLevel level5 = new CustomeGameLevel();
        level5.setGameStateHandler(gameStateHandler);

         /* *****Create physical objects from image file and put them in greenLandObjectMap************* */

        HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<>();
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

        // The same polygon call as in earlier levels, with its numbers written as floats; 0f and 0
        // give the same value.
        PhysicsObject greenland_1 = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, false,false);
        greenLandObjMap.put("greenland_1",greenland_1);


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
        level5.setFinalDestination(finalDestination);
        level5.setGreenLandObjectMap(greenLandObjMap);


        // The same nine names as levels 1 to 4, grass shapes first and walls after.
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
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        // Dialog map holding DialogDrawableObject entries, a third kind of visual map that
        // setVisualObjects takes as its last argument.
        HashMap<String, DialogDrawableObject> visualDialogMap = new HashMap<>();

        createVisualObjects(visualObjectsMap, visualTextureMap);


        //set world background details
        float world_bg_width = 64.0f; float world_bg_height = 64.0f;
        // Background size given through named locals, 64.0 by 64.0, the same as the other levels.
        DrawableObject backGround = new DrawableObject(true, null, 0.f);
        backGround.setWidth(world_bg_width); backGround.setHeight(world_bg_height);
        ArrayList<Integer> backgroundTextures = new ArrayList<>();
        backgroundTextures.add(R.drawable.level_1); //add texture to texture list of world background
        visualTextureMap.put("world_background",backgroundTextures);
        visualObjectsMap.put("world_background", backGround);


        // Dialogs take their position in the constructor: (3.2, 19.2), the same spot and 51.2 size
        // the popups use.
        DialogDrawableObject dialog1 = new DialogDrawableObject(true, new Vec2(3.2f,19.2f), 0.0f);
        dialog1.setWidthHeight(51.2f, 51.2f);
        ArrayList<Integer> dialogtextureList = new ArrayList<>();
        dialogtextureList.add(R.drawable.dialog_51);
        // The key is spelled dilog_1, and the texture map and the dialog map both use this exact
        // spelling, which is what ties the dialog to its texture list.
        visualTextureMap.put("dilog_1",dialogtextureList);
        visualDialogMap.put("dilog_1", dialog1);

        // A second dialog, dilog_2, with the same geometry. Its texture goes into the shared
        // visualTextureMap like every other drawable's.
        DialogDrawableObject dialog2 = new DialogDrawableObject(true, new Vec2(3.2f,19.2f), 0.0f);
        dialog2.setWidthHeight(51.2f, 51.2f);
        ArrayList<Integer> dialog2textureList = new ArrayList<>();
        dialog2textureList.add(R.drawable.popup_53);
        visualTextureMap.put("dilog_2",dialog2textureList);
        visualDialogMap.put("dilog_2", dialog2);

        // second_message in this level carries popup_52.
        DrawableObject secondMessage = new DrawableObject(true, null, 0.0f);
        secondMessage.setWidthHeight(51.2f,51.2f);
        secondMessage.setPosition(new Vec2(3.2f,19.2f));
        ArrayList<Integer>  secondMessagetext  = new ArrayList<>();
        secondMessagetext.add(R.drawable.popup_52);
        visualTextureMap.put("second_message",secondMessagetext);
        visualObjectsMap.put("second_message", secondMessage);


        // Damage bar built by hand with the helper's numbers, (-27, -25) and 20 by 4. This level
        // skips createTimeerDamageBarVisuals, so it has no timer, no digits and no car life text.
        DrawableObject damageBar = new DrawableObject(true, new Vec2(-27.0f,-25.0f), 0.0f);
        float damgeBarWidth = 20.0f; float damageBarHeight= 4.0f;
        damageBar.setWidthHeight(damgeBarWidth,damageBarHeight);
        ArrayList<Integer>  damageMeterList  = new ArrayList<>();
        damageMeterList.add(R.drawable.damagebar);
        visualTextureMap.put("damagebar",damageMeterList);
        visualObjectsMap.put("damagebar", damageBar);


        // The indicator triangle and damage word copy the helper's positions (0, -30) and (0, -31)
        // and its sizes, 1.5 square and 6.6 by 1.2.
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
        // The same texture order as in the helper: perfect, dented, damaged and wrecked at indexes
        // 0 to 3.
        damageIndicatorTextList.add(R.drawable.perfect);
        damageIndicatorTextList.add(R.drawable.dented);
        damageIndicatorTextList.add(R.drawable.damaged);
        damageIndicatorTextList.add(R.drawable.wrecked);
        visualTextureMap.put("damage_indicator_text",damageIndicatorTextList);
        visualObjectsMap.put("damage_indicator_text", damageIndicatorText);


        // Damage arrow at (-25, -20), 3.5 by 5, placed just above and to the right of the bar's
        // position (-27, -25).
        DrawableObject damageArrow = new DrawableObject(true, new Vec2(-25.0f,-20.0f), 0.0f);
        float damageArrowWidth = 3.5f; float damageArrowHeight= 5.0f;
        damageArrow.setWidth(damageArrowWidth);
        damageArrow.setHeight(damageArrowHeight);
        ArrayList<Integer>  damageArrowTextures  = new ArrayList<>();
        damageArrowTextures.add(R.drawable.damage_arrow);
        visualTextureMap.put("damage_arrow",damageArrowTextures);
        visualObjectsMap.put("damage_arrow", damageArrow);

        // Same movement setup as the 'you' marker: speed 0.5, frame rate 5 and enableMove. It is
        // applied after the put, which still affects the stored object.
        damageArrow.getVelocity().setSpeed(0.5f);
        damageArrow.setFrameRate(5f);
        damageArrow.enableMove();


        // No text map, since nothing in this level puts into one, and the dialog map as the fourth
        // argument.
        level5.setVisualObjects(visualObjectsMap, visualTextureMap, null, visualDialogMap);
        /**********************************End adding visuals **********************************************/

        return level5;
    }

    /**
     * This method creates level 6.
     * @return the constructed level
     */

    public GameLevel getLevel6(Handler gameStateHandler){
        // Level 6 keeps the outlines of levels 1 to 5 and adds two round obstacles, a slanted
        // destination and a start near the left edge. It is also the first level to bring in the
        // timer HUD.
        CustomeGameLevel level6 = new CustomeGameLevel();
        level6.setGameStateHandler(gameStateHandler);

        /* *****Create physical objects from image file and put them in greenLandObjectMap************* */

        HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<>();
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

        // Two circles at (211, 146) and (180, 140) with the four-pixel radius. The circle
        // constructor takes the type, the centre, the radius, two zeros, 1 and two flags, three
        // numbers fewer than the polygon form.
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
        // Slanted destination: the top edge runs from x 417 to 441 on row 168 and the bottom edge
        // from x 401 to 424 on row 200. The shape leans as a parallelogram roughly 24 pixels wide
        // and 32 tall.
        vertices.add(level6.convertImageToWorld(417,168));
        vertices.add(level6.convertImageToWorld(401,200));
        vertices.add(level6.convertImageToWorld(424,200));
        vertices.add(level6.convertImageToWorld(441,168));

        PhysicsObject finalDestination = new PhysicsObject("polygon",vertices,null,0f,0f,0f,
                0f ,0f,1f, true,true);
        level6.setFinalDestination(finalDestination);
        level6.setGreenLandObjectMap(greenLandObjMap);

        // Created with capacity 9 and given eleven names; the ArrayList grows as needed, so the
        // number only presizes it.
        ArrayList<String> obstaclesList = new ArrayList<>(9);

        obstaclesList.add("greenland_1");
        obstaclesList.add("greenland_2");
        obstaclesList.add("greenland_3");
        obstaclesList.add("greenland_4");
        obstaclesList.add("greenland_5");

        // The circles are listed by name like the polygons, so initPhysicalObjects is asked to
        // create both kinds from the same list.
        obstaclesList.add("greenland_8");
        obstaclesList.add("greenland_9");

        obstaclesList.add("boundary_1");
        obstaclesList.add("boundary_2");
        obstaclesList.add("boundary_3");
        // boundary_4 ends the list. The car then starts at 64, 385 with angle 0, far to the left
        // of the 269, 240 used by levels 1 to 5.
        obstaclesList.add("boundary_4");

        // start position and angle
        level6.initPhysicalObjects(obstaclesList,64.0f,385.0f, (float) Math.toRadians(0));

        /**************************************** End of adding physical objects *******************************************/


        /**********************************Start adding visuals **********************************************/

        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        // The text map is filled by createTimeerDamageBarVisuals further down and then passed to
        // setVisualObjects.
        HashMap<String, DrawableWriteText> visualTextMap = new HashMap<>();


        createVisualObjects(visualObjectsMap, visualTextureMap);
        // Moved to (-32, 7). This works only after createVisualObjects, because get("you") returns
        // null until that method has put the entry.
        visualObjectsMap.get("you").setPosition(new Vec2(-32,7));


        // The parking marker uses parking1 and parking2 instead of the parkingstraight pair, sized
        // 6 by 5.8 for the slanted slot.
        DrawableObject parkingArea = new DrawableObject(true, null, 0.0f);
        float parkingAreaWidth = 6.0f; float parkingAreaHeight = 5.8f;
        parkingArea.setWidthHeight(parkingAreaWidth,parkingAreaHeight);
        ArrayList<Integer> parkingTexture = new ArrayList<>();
        parkingTexture.add(R.drawable.parking1);
        parkingTexture.add(R.drawable.parking2);
        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area",parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);

        //set world background details
        float world_bg_width = 64.0f; float world_bg_height = 64.0f;
        DrawableObject backGround = new DrawableObject(true, null, 0.f);
        backGround.setWidth(world_bg_width); backGround.setHeight(world_bg_height);
        ArrayList<Integer> backgroundTextures = new ArrayList<>();
        backgroundTextures.add(R.drawable.level_1); //add texture to texture list of world background
        visualTextureMap.put("world_background",backgroundTextures);
        visualObjectsMap.put("world_background", backGround);

        HashMap<String, DialogDrawableObject> visualDialogMap = new HashMap<>();
        // A single dialog, dilog_1, with the follow_dialog texture at the usual (3.2, 19.2) and
        // 51.2 size.
        DialogDrawableObject dialog1 = new DialogDrawableObject(true, new Vec2(3.2f,19.2f), 0.0f);
        dialog1.setWidthHeight(51.2f, 51.2f);
        ArrayList<Integer> dialogtextureList = new ArrayList<>();
        dialogtextureList.add(R.drawable.follow_dialog);
        visualTextureMap.put("dilog_1",dialogtextureList);
        visualDialogMap.put("dilog_1", dialog1);


        // Runs after the level's own drawables. The keys it adds differ from those put above, so
        // nothing already in the maps is overwritten.
        createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);

        // Both the text map and the dialog map are passed, making this the first level to supply
        // all four arguments.
        level6.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, visualDialogMap);
        /**********************************End adding visuals **********************************************/

        return level6;
    }

    public GameLevel getLevel7(Handler handler){

        // Level 7 has its own road layout, drawn over level_7bg: six traced grass polygons, one
        // large circle, six small circles, a thin post and the usual four walls.
        CustomeGameLevel gameLevel = new CustomeGameLevel();
        gameLevel.setGameStateHandler(handler);
        HashMap<String, PhysicsObject> map = new HashMap<>();
        // Capacity 20 covers the longest outline in this level, the 19 points of greenland_2.
        ArrayList<Vec2> list = new ArrayList<>(20);

        // greenland_1 starts near (140, 459), drops to the bottom edge at (128, 511), runs across
        // to (511, 511) and up to (511, 346). It then curves back left along rows 347 to 459
        // through eleven more points.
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

        // A single id variable is reassigned for each shape, so the key used in each put is
        // whatever was assigned just before it.
        String id = "greenland_1";
        PhysicsObject greenland_1 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_1);

        list.clear();
        // greenland_2 hangs from the top row at x 465, bulges left to x 402 around row 205, and
        // returns to the right edge at row 293.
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
        // greenland_3: a band along the top from x 1 to 327, reaching down to row 171 and rounding
        // up to (377, 129).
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
        // greenland_4: a strip across rows 225 to 265 from the left edge to x 164, with small
        // notches along its lower edge at x 5 to 16 and 116 to 131.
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
        // greenland_5 runs down from (131, 265) to row 402, a narrow pillar under greenland_4
        // whose right side bows out to x 172.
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
        // greenland_6: bottom-left block from row 407 to the bottom edge, its corner stepped in
        // through (74, 491) and (68, 482).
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
        // Large circle centred at (296, 312). Its radius is the x distance between image points
        // 372 and 296, 76 pixels' worth, against 4 pixels for the small circles below.
        PhysicsObject greenland_7 = new PhysicsObject("circle", gameLevel.convertImageToWorld(296,312),
                gameLevel.convertImageToWorld(372,0).x - gameLevel.convertImageToWorld(296,0).x,
                0,0,1,false,false);
        map.put(id, greenland_7);

        // Small-circle radius: the world x of image column 128 minus that of column 124, four
        // pixels' worth. greenland_8 to greenland_13 all share it.
        float radius = gameLevel.convertImageToWorld(128,0).x - gameLevel.convertImageToWorld(124,0).x;
        id = "greenland_8";
        PhysicsObject greenland_8 = new PhysicsObject("circle", gameLevel.convertImageToWorld(384,135),
                radius,0,0,1,false,false);
        map.put(id, greenland_8);

        id = "greenland_9";
        PhysicsObject greenland_9 = new PhysicsObject("circle", gameLevel.convertImageToWorld(402,148),
                radius,0,0,1,false,false);
        map.put(id, greenland_9);

        // This key ends with a space, and the name list uses the same "greenland_10 " string. A
        // lookup with plain "greenland_10" would not match this entry.
        id = "greenland_10 ";
        PhysicsObject greenland_10 = new PhysicsObject("circle", gameLevel.convertImageToWorld(419,162),
                radius,0,0,1,false,false);
        map.put(id, greenland_10);


        // Three circles at x 481 to 482 and rows 301, 319 and 337, spaced 18 pixels apart.
        id = "greenland_11";
        PhysicsObject  greenland_11 = new PhysicsObject("circle", gameLevel.convertImageToWorld(481,301),
                radius,0,0,1,false,false);
        map.put(id, greenland_11);

        id = "greenland_12";
        PhysicsObject  greenland_12 = new PhysicsObject("circle", gameLevel.convertImageToWorld(481,319),
                radius,0,0,1,false,false);
        map.put(id, greenland_12);

        id = "greenland_13";
        PhysicsObject  greenland_13 = new PhysicsObject("circle", gameLevel.convertImageToWorld(482,337),
                radius,0,0,1,false,false);
        map.put(id, greenland_13);

        list.clear();
        // greenland_14: a post one pixel wide, x 150 to 151, and 24 pixels tall, rows 432 to 456.
        list.add(gameLevel.convertImageToWorld(150, 432));
        list.add(gameLevel.convertImageToWorld(150, 456));
        list.add(gameLevel.convertImageToWorld(151, 456));
        list.add(gameLevel.convertImageToWorld(151, 432));

        id = "greenland_14";
        PhysicsObject greenland_14 = new PhysicsObject("polygon", list, null,
                0, 0, 0, 0, 0, 1.0f,
                false, false);
        map.put(id, greenland_14);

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

        list.clear();
        // Destination from x 86 to 131 and rows 300 to 336, which is 45 by 36 pixels, ending where
        // greenland_5's pillar begins at x 131.
        list.add(gameLevel.convertImageToWorld(86, 300));
        list.add(gameLevel.convertImageToWorld(86, 336));
        list.add(gameLevel.convertImageToWorld(131, 336));
        list.add(gameLevel.convertImageToWorld(131, 300));
        PhysicsObject destination = new PhysicsObject("polygon", list, null, 0, 0,
                0, 0, 0, 1.0f, true,
                true);

        gameLevel.setFinalDestination(destination);

        gameLevel.setGreenLandObjectMap(map);

        // Eighteen names: fourteen greenland shapes then four walls. The destination was passed
        // separately above.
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
        // The start x is 32*3, which is 96, at row 210, with angle 0.
        gameLevel.initPhysicalObjects(idList, 32*3, 210, (float)Math.toRadians(0));

        //You
        HashMap<String, DrawableObject> visualObjectMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> idToTextureMap = new HashMap<>();
        HashMap<String, DrawableWriteText> idToDrawableTextMap = new HashMap<>();

        createVisualObjects(visualObjectMap, idToTextureMap);
        // The 'you' marker is moved to (-25, 18) for this layout.
        visualObjectMap.get("you").setPosition(new Vec2(-25.0f,18.0f));

        //Parking area

        DrawableObject parkingArea = new DrawableObject(true, null, 90);
        // The marker was built at angle 90 and is sized 6 by 4.
        parkingArea.setWidthHeight(6.0f, 4.0f);
        ArrayList<Integer> texturesForParkingArea = new ArrayList<>();
        texturesForParkingArea.add(R.drawable.parkingstraight1);
        texturesForParkingArea.add(R.drawable.parkingstraight2);

        parkingArea.setFrameRate(2.0f);
        parkingArea.enableSpriteAnimation();

        idToTextureMap.put("parking_area",texturesForParkingArea);
        visualObjectMap.put("parking_area", parkingArea);

        //Background

        DrawableObject worldBackground = new DrawableObject(true , null ,0 );
        // 32*2 evaluates to 64, the same background size other levels write directly.
        worldBackground.setWidth(32*2);
        worldBackground.setHeight(32*2);
        ArrayList<Integer> texturesList = new ArrayList<Integer>();
        texturesList.add(R.drawable.level_7bg);
        idToTextureMap.put("world_background",texturesList);

        visualObjectMap.put("world_background", worldBackground);

        // The timer HUD keys are distinct from those put above, so this call only adds entries.
        createTimeerDamageBarVisuals(visualObjectMap, idToTextureMap, idToDrawableTextMap);

        // The text map is passed and the dialog map is null, because this level has no dialog.
        gameLevel.setVisualObjects(visualObjectMap, idToTextureMap, idToDrawableTextMap, null);
        return gameLevel;
    }

/**
 * Level 8 adds moving actors: a yellow car with its path, and two characters with theirs. Roof and
 * shadow regions are also added, and their names double as drawable keys. Negative collision
 * groups keep the car off the side walls and the characters off greenland_6 and greenland_7.
 * Damping for the three bodies is set only after initPhysicalObjects has built them.
 */
public GameLevel getLevel8(Handler gameStateHandler)
{
	//create the level which is also responsible for updating the objects
	CustomeGameLevel level8 = new CustomeGameLevel();
	level8.setGameStateHandler(gameStateHandler);


	//create a map to hold the physics objects of the greenland construction objects responsible for 
	//keeping the car on the playing area
	HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();

	// Capacity 20 presizes the list for the longest outlines in this level, up to the 19 points of
	// greenland_7.
	ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);

	//create the objects according to thir draw order 
	PhysicsObject yelloCar = new PhysicsObject("box", null, level8.convertImageToWorld(512, 358),
			5f, 2.5f, (float) Math.toRadians(180), 0f, 0f, 1f, false,
			false);
	// Yellow car: a box sized 5 by 2.5, centred at image (512, 358) on the right edge and rotated
	// by Math.toRadians(180), about 3.1416 radians.
	greenLandObjMap.put("yellow_car", yelloCar);
	// Box2D skips contacts between shapes that share the same negative group index. -8 is also
	// given to boundary_1 and boundary_2, so the car passes through the side walls. The filter is
	// edited on the shape definition, so it has to happen before initPhysicalObjects creates the
	// shapes.
	yelloCar.getPolygonDef().filter.groupIndex = -8;

	// Orange character: a 1 by 1 box at (156, 295), turned 180 degrees, with the first trailing
	// flag true, unlike the car.
	PhysicsObject orange_character = new PhysicsObject("box", null, level8.convertImageToWorld(156, 295), 1f,
			1f, (float) Math.toRadians(180), 0f, 0f, 1f, true,
			false);
	greenLandObjMap.put("orange_character", orange_character);
	// Group -4 is shared with greenland_6 and greenland_7, so the characters do not collide with
	// those two blocks.
	orange_character.getPolygonDef().filter.groupIndex = -4;

	// Blue character at (48, 282) with angle 0, otherwise set up like the orange one.
	PhysicsObject blue_character = new PhysicsObject("box", null, level8.convertImageToWorld(48, 282), 1f,
			1f, (float) Math.toRadians(0), 0f, 0f, 1f, true,
			false);
	greenLandObjMap.put("blue_character", blue_character);
	blue_character.getPolygonDef().filter.groupIndex = -4;

	vertices.clear();
	// car_path: a strip 23 pixels tall, rows 347 to 370, spanning x 1 to 512 around the car's row
	// 358, with both trailing flags true. It stays in the map only and is not in the obstacle
	// list.
	vertices.add(level8.convertImageToWorld(1, 347));
	vertices.add(level8.convertImageToWorld(1, 370));
	vertices.add(level8.convertImageToWorld(512, 370));
	vertices.add(level8.convertImageToWorld(512, 347));
	PhysicsObject carPath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("car_path", carPath);

	vertices.clear();
	// blue_path: a two-pixel strip on rows 293 to 295 between x 75 and 135, with flags false and
	// true.
	vertices.add(level8.convertImageToWorld(75, 293));
	vertices.add(level8.convertImageToWorld(75, 295));
	vertices.add(level8.convertImageToWorld(135, 295));
	vertices.add(level8.convertImageToWorld(135, 293));
	PhysicsObject bluePath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
	greenLandObjMap.put("blue_path", bluePath);

	vertices.clear();
	// orange_path: the same kind of two-pixel strip, on rows 275 to 277 between x 75 and 135.
	vertices.add(level8.convertImageToWorld(75, 275));
	vertices.add(level8.convertImageToWorld(75, 277));
	vertices.add(level8.convertImageToWorld(135, 277));
	vertices.add(level8.convertImageToWorld(135, 275));
	PhysicsObject orangePath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
	greenLandObjMap.put("orange_path", orangePath);

	//greenLand left top
	vertices.clear();
	// greenland_1: a block from row 395 to the bottom edge between x 1 and about 213, its inner
	// corner rounded through (143, 395), (153, 400) and (163, 422).
	vertices.add(level8.convertImageToWorld(1, 395));
	vertices.add(level8.convertImageToWorld(1, 511));
	vertices.add(level8.convertImageToWorld(214, 511));
	vertices.add(level8.convertImageToWorld(213, 492));
	vertices.add(level8.convertImageToWorld(154, 492));
	vertices.add(level8.convertImageToWorld(159, 485));
	vertices.add(level8.convertImageToWorld(163, 474));
	vertices.add(level8.convertImageToWorld(163, 422));
	vertices.add(level8.convertImageToWorld(159, 409));
	vertices.add(level8.convertImageToWorld(153, 400));
	vertices.add(level8.convertImageToWorld(143, 395));
	PhysicsObject greenland_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_1", greenland_1);

	//greenLand middle left top
	vertices.clear();
	// greenland_2 spans x 212 to 487 from row 395 to the bottom edge, with both of its upper
	// corners rounded.
	vertices.add(level8.convertImageToWorld(230, 395));
	vertices.add(level8.convertImageToWorld(217, 407));
	vertices.add(level8.convertImageToWorld(212, 424));
	vertices.add(level8.convertImageToWorld(212, 486));
	vertices.add(level8.convertImageToWorld(213, 491));
	vertices.add(level8.convertImageToWorld(213, 511));
	vertices.add(level8.convertImageToWorld(487, 511));
	vertices.add(level8.convertImageToWorld(486, 492));
	vertices.add(level8.convertImageToWorld(423, 492));
	vertices.add(level8.convertImageToWorld(424, 486));
	vertices.add(level8.convertImageToWorld(420, 480));
	vertices.add(level8.convertImageToWorld(420, 427));
	vertices.add(level8.convertImageToWorld(417, 412));
	vertices.add(level8.convertImageToWorld(410, 401));
	vertices.add(level8.convertImageToWorld(401, 395));
	PhysicsObject greenland_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_2", greenland_2);

	//greenland middle right top
	vertices.clear();
	// greenland_3: right-hand block from row 395 to 491, between x 468 and the right edge, rounded
	// on its left.
	vertices.add(level8.convertImageToWorld(511, 395));
	vertices.add(level8.convertImageToWorld(496, 395));
	vertices.add(level8.convertImageToWorld(486, 398));
	vertices.add(level8.convertImageToWorld(475, 407));
	vertices.add(level8.convertImageToWorld(469, 420));
	vertices.add(level8.convertImageToWorld(468, 470));
	vertices.add(level8.convertImageToWorld(472, 479));
	vertices.add(level8.convertImageToWorld(479, 487));
	vertices.add(level8.convertImageToWorld(486, 491));
	vertices.add(level8.convertImageToWorld(511, 491));
	PhysicsObject greenland_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_3", greenland_3);

	//greenland right top
	vertices.clear();
	// greenland_4: a tall strip from the top row 128 to row 346, between x 468 and the right edge,
	// rounded at its lower left.
	vertices.add(level8.convertImageToWorld(468, 128));
	vertices.add(level8.convertImageToWorld(468, 315));
	vertices.add(level8.convertImageToWorld(470, 326));
	vertices.add(level8.convertImageToWorld(475, 334));
	vertices.add(level8.convertImageToWorld(482, 341));
	vertices.add(level8.convertImageToWorld(493, 346));
	vertices.add(level8.convertImageToWorld(511, 346));
	vertices.add(level8.convertImageToWorld(511, 128));
	PhysicsObject greenland_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_4", greenland_4);

	//greenland right bottom
	vertices.clear();
	// greenland_5 hangs from row 128 between x 295 and 426 and reaches down to row 195.
	vertices.add(level8.convertImageToWorld(299, 128));
	vertices.add(level8.convertImageToWorld(299, 155));
	vertices.add(level8.convertImageToWorld(296, 162));
	vertices.add(level8.convertImageToWorld(297, 166));
	vertices.add(level8.convertImageToWorld(295, 171));
	vertices.add(level8.convertImageToWorld(301, 176));
	vertices.add(level8.convertImageToWorld(305, 183));
	vertices.add(level8.convertImageToWorld(310, 187));
	vertices.add(level8.convertImageToWorld(318, 191));
	vertices.add(level8.convertImageToWorld(328, 195));
	vertices.add(level8.convertImageToWorld(384, 195));
	vertices.add(level8.convertImageToWorld(400, 192));
	vertices.add(level8.convertImageToWorld(409, 189));
	vertices.add(level8.convertImageToWorld(413, 184));
	vertices.add(level8.convertImageToWorld(417, 176));
	vertices.add(level8.convertImageToWorld(419, 169));
	vertices.add(level8.convertImageToWorld(419, 136));
	vertices.add(level8.convertImageToWorld(426, 128));
	PhysicsObject greenland_5 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_5", greenland_5);

	//greenland left bottom
	vertices.clear();
	// greenland_6: left block from row 128 to 345, with its right edge curving in from x 140 to x
	// 81.
	vertices.add(level8.convertImageToWorld(1, 128));
	vertices.add(level8.convertImageToWorld(1, 345));
	vertices.add(level8.convertImageToWorld(47, 345));
	vertices.add(level8.convertImageToWorld(56, 342));
	vertices.add(level8.convertImageToWorld(65, 336));
	vertices.add(level8.convertImageToWorld(72, 329));
	vertices.add(level8.convertImageToWorld(79, 319));
	vertices.add(level8.convertImageToWorld(81, 311));
	vertices.add(level8.convertImageToWorld(81, 220));
	vertices.add(level8.convertImageToWorld(85, 210));
	vertices.add(level8.convertImageToWorld(90, 202));
	vertices.add(level8.convertImageToWorld(98, 196));
	vertices.add(level8.convertImageToWorld(104, 194));
	vertices.add(level8.convertImageToWorld(140, 193));
	vertices.add(level8.convertImageToWorld(140, 128));
	PhysicsObject greenland_6 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_6", greenland_6);
	// The group is set after the put. The map holds the same object, so the change reaches the
	// stored entry.
	greenland_6.getPolygonDef().filter.groupIndex = -4;

	vertices.clear();
	// greenland_7: central island from x 129 to 420 and rows 245 to 346, traced with 19 points.
	vertices.add(level8.convertImageToWorld(160, 245));
	vertices.add(level8.convertImageToWorld(147, 248));
	vertices.add(level8.convertImageToWorld(134, 258));
	vertices.add(level8.convertImageToWorld(130, 268));
	vertices.add(level8.convertImageToWorld(129, 321));
	vertices.add(level8.convertImageToWorld(132, 330));
	vertices.add(level8.convertImageToWorld(136, 336));
	vertices.add(level8.convertImageToWorld(144, 341));
	vertices.add(level8.convertImageToWorld(154, 346));
	vertices.add(level8.convertImageToWorld(394, 346));
	vertices.add(level8.convertImageToWorld(405, 342));
	vertices.add(level8.convertImageToWorld(413, 336));
	vertices.add(level8.convertImageToWorld(417, 330));
	vertices.add(level8.convertImageToWorld(420, 323));
	vertices.add(level8.convertImageToWorld(420, 270));
	vertices.add(level8.convertImageToWorld(417, 261));
	vertices.add(level8.convertImageToWorld(413, 255));
	vertices.add(level8.convertImageToWorld(405, 249));
	vertices.add(level8.convertImageToWorld(395, 246));
	PhysicsObject greenland_7 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_7", greenland_7);
	greenland_7.getPolygonDef().filter.groupIndex = -4;

	//create some circles train for the round cornor
	float radius = level8.convertImageToWorld(128, 0).x - level8.convertImageToWorld(124, 0).x;
	// Eight corner circles, greenland_8 to greenland_15, all with the four-pixel radius computed
	// just above.
	PhysicsObject greenland_8 = new PhysicsObject("circle", level8.convertImageToWorld(124, 341), radius, 
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_8", greenland_8);

	PhysicsObject greenland_9 = new PhysicsObject("circle", level8.convertImageToWorld(160, 205), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_9", greenland_9);

	PhysicsObject greenland_10 = new PhysicsObject("circle", level8.convertImageToWorld(174, 482), radius,
			0f, 0f, 1f, false, false);
	// The key has a trailing space and is matched by the same string in the obstacle list.
	greenLandObjMap.put("greenland_10 ", greenland_10);

	PhysicsObject greenland_11 = new PhysicsObject("circle", level8.convertImageToWorld(201, 482), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_11", greenland_11);

	PhysicsObject greenland_12 = new PhysicsObject("circle", level8.convertImageToWorld(432, 471), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_12", greenland_12);

	PhysicsObject greenland_13 = new PhysicsObject("circle", level8.convertImageToWorld(458, 482), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_13", greenland_13);

	PhysicsObject greenland_14 = new PhysicsObject("circle", level8.convertImageToWorld(431, 138), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_14", greenland_14);

	PhysicsObject greenland_15 = new PhysicsObject("circle", level8.convertImageToWorld(457, 148), radius,
			0f, 0f, 1f, false, false);
	greenLandObjMap.put("greenland_15", greenland_15);

	//boundry1
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 1));
	vertices.add(level8.convertImageToWorld(1, 511));
	vertices.add(level8.convertImageToWorld(2, 511));
	vertices.add(level8.convertImageToWorld(2, 1));
	PhysicsObject boundary_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_1", boundary_1);
	// boundary_1 and boundary_2 share group -8 with the yellow car. boundary_3 and boundary_4 keep
	// their default group, so the car is not exempted from them.
	boundary_1.getPolygonDef().filter.groupIndex = -8;

	//boundry2
	vertices.clear();
	vertices.add(level8.convertImageToWorld(510, 1));
	vertices.add(level8.convertImageToWorld(510, 511));
	vertices.add(level8.convertImageToWorld(511, 511));
	vertices.add(level8.convertImageToWorld(511, 1));
	PhysicsObject boundary_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_2", boundary_2);
	boundary_2.getPolygonDef().filter.groupIndex = -8;

	//boundry3
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 129));
	vertices.add(level8.convertImageToWorld(1, 128));
	vertices.add(level8.convertImageToWorld(511, 128));
	vertices.add(level8.convertImageToWorld(511, 129));
	PhysicsObject boundary_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_3", boundary_3);

	//boundry4
	vertices.clear();
	vertices.add(level8.convertImageToWorld(1, 510));
	vertices.add(level8.convertImageToWorld(1, 511));
	vertices.add(level8.convertImageToWorld(511, 511));
	vertices.add(level8.convertImageToWorld(511, 510));
	PhysicsObject boundary_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
	greenLandObjMap.put("boundary_4", boundary_4);

	//create final destination
	vertices.clear();
	// Destination from x 169 to 196 and rows 137 to 173. It is created here but handed to the
	// level only after the roof and shadow shapes.
	vertices.add(level8.convertImageToWorld(169, 137));
	vertices.add(level8.convertImageToWorld(169, 173));
	vertices.add(level8.convertImageToWorld(196, 173));
	vertices.add(level8.convertImageToWorld(196, 137));
	PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);

	vertices.clear();
	// roof_1 covers x 145 to 207 and rows 239 to 340 with both flags true. The roof_1 drawable
	// added further down uses the same key.
	vertices.add(level8.convertImageToWorld(145, 239));
	vertices.add(level8.convertImageToWorld(145, 340));
	vertices.add(level8.convertImageToWorld(207, 340));
	vertices.add(level8.convertImageToWorld(207, 239));
	PhysicsObject roof1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("roof_1", roof1);

	vertices.clear();
	// roof_2 spans x 0 to 99 and rows 238 to 319, also with both flags true.
	vertices.add(level8.convertImageToWorld(0, 238));
	vertices.add(level8.convertImageToWorld(0, 319));
	vertices.add(level8.convertImageToWorld(99, 319));
	vertices.add(level8.convertImageToWorld(99, 238));
	PhysicsObject roof2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("roof_2", roof2);

	vertices.clear();
	// shadow_1 covers x 75 to 99 and rows 154 to 234, linked by key to the shadow drawable.
	vertices.add(level8.convertImageToWorld(75, 154));
	vertices.add(level8.convertImageToWorld(75, 234));
	vertices.add(level8.convertImageToWorld(99, 234));
	vertices.add(level8.convertImageToWorld(99, 154));
	PhysicsObject shadow_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
	greenLandObjMap.put("shadow_1", shadow_1);

	//set the objects were going to our new level class for collision detection
	level8.setFinalDestination(finalDestination);

	// Registered once every entry, including the roofs and shadow, has been put.
	level8.setGreenLandObjectMap(greenLandObjMap);

	//create the list of the names of the greenland objects to be created in the physics world's environment
	//and any other colliding objects
	ArrayList<String> obstaclesList = new ArrayList<String>(20);

	// Twenty-two names: fifteen greenland shapes, the yellow car, two characters and four walls.
	// The paths, roofs and shadow stay in the map without being listed.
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

	obstaclesList.add("yellow_car");
	obstaclesList.add("blue_character");
	obstaclesList.add("orange_character");
	obstaclesList.add("boundary_1");
	obstaclesList.add("boundary_2");
	obstaclesList.add("boundary_3");
	obstaclesList.add("boundary_4");
	

	//create the physical objects including the car
	level8.initPhysicalObjects(obstaclesList, 175, 444, (float) Math.toRadians(90));
	// Bodies are fetched from the physics world by name, so these damping calls come after
	// initPhysicalObjects, which started the car at 175, 444 turned by Math.toRadians(90), about
	// 1.5708. The yellow car gets linear damping 2 and angular 10; the two characters get 0.2 and
	// 1.
	level8.getPhysicsWorld().getBody("yellow_car").setLinearDamping(2f);
	level8.getPhysicsWorld().getBody("yellow_car").setAngularDamping(10f);
	level8.getPhysicsWorld().getBody("orange_character").setLinearDamping(0.2f);
	level8.getPhysicsWorld().getBody("orange_character").setAngularDamping(1f);
	level8.getPhysicsWorld().getBody("blue_character").setLinearDamping(0.2f);
	level8.getPhysicsWorld().getBody("blue_character").setAngularDamping(1f);


	//create drawable objects =============================================================================
	HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
	HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
	// Text map for the timer HUD, filled by createTimeerDamageBarVisuals at the end.
	HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();

	//since we shall be working with diagrams, we might represent more than one object
	//with a single texture. Consequentially, instead of having to create a new texture
	//list to map each object to, we use string names (object names) to map to 
	//to a list of texture containing the identifier of the texture in which representation
	//are present

	createVisualObjects(visualObjectsMap, visualTextureMap);

	// The 'you' marker is moved to (-4.5, -5) for this layout.
	visualObjectsMap.get("you").setPosition(new Vec2(-4.5f, -5f));

	//create the yellow car
	DrawableObject yellowCarDrawable = new DrawableObject(true, null, 0f);
	// Drawn 5 by 2.5, the same numbers as the car's physics box.
	yellowCarDrawable.setWidth(5f);
	yellowCarDrawable.setHeight(2.5f);
	ArrayList<Integer> yellowCarTextures = new ArrayList<Integer>();
	yellowCarTextures.add(R.drawable.yellow_car);
	visualTextureMap.put("yellow_car", yellowCarTextures);
	visualObjectsMap.put("yellow_car", yellowCarDrawable);

	//create the animated parking area
	DrawableObject parkingArea = new DrawableObject(true, null, 90f);
	// Marker at angle 90, 6 by 4.
	parkingArea.setWidthHeight(6f, 4f);
	ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
	parkingTexture.add(R.drawable.parkingstraight1);
	parkingTexture.add(R.drawable.parkingstraight2);
	parkingArea.setFrameRate(2f);
	parkingArea.enableSpriteAnimation();
	visualTextureMap.put("parking_area", parkingTexture);
	visualObjectsMap.put("parking_area", parkingArea);    

	//add the world background
	DrawableObject backGround = new DrawableObject(true, null, 0f);
	backGround.setWidth(64f);
	backGround.setHeight(64f);
	ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();
	// level_8bg replaces the level_1 texture used in levels 1 to 6.
	backgroundTextures.add(R.drawable.level_8bg);
	visualTextureMap.put("world_background", backgroundTextures);
	visualObjectsMap.put("world_background", backGround);

	//add the shadow of the roof 1
	DrawableObject roofShadow1 = new DrawableObject(true, null, 0f);
	// roof_1 is drawn 7.5 by 12.8 with the level8_prop1 texture.
	roofShadow1.setWidth(7.5f);
	roofShadow1.setHeight(12.8f);
	ArrayList<Integer> roofshadowlist = new ArrayList<Integer>();
	roofshadowlist.add(R.drawable.level8_prop1);
	visualTextureMap.put("roof_1", roofshadowlist);
	visualObjectsMap.put("roof_1", roofShadow1);

	//add the shadow of the roof 2
	DrawableObject roofShadow2 = new DrawableObject(true, null, 0f);
	// 400 / 32f is 12.5 and 320 / 32f is 10, so roof_2 is drawn 12.5 by 10.
	roofShadow2.setWidth(400 / 32f);
	roofShadow2.setHeight(320 / 32f);
	ArrayList<Integer> roofshadowlist2 = new ArrayList<Integer>();
	roofshadowlist2.add(R.drawable.level8_prop2);
	visualTextureMap.put("roof_2", roofshadowlist2);
	visualObjectsMap.put("roof_2", roofShadow2);

	//add the shadow1
	DrawableObject shadow1 = new DrawableObject(true, null, 0f);
	// shadow_1 is drawn 3.4 wide and 10 tall, using 320 / 32f for the height.
	shadow1.setWidth(3.4f);
	shadow1.setHeight(320 / 32f);
	ArrayList<Integer> shadowlist1 = new ArrayList<Integer>();
	shadowlist1.add(R.drawable.shadow);
	visualTextureMap.put("shadow_1", shadowlist1);
	visualObjectsMap.put("shadow_1", shadow1);

	//add the orange character
	DrawableObject orangeCharacter = new DrawableObject(true, null, 270f);
	// The drawable angle is 270, while the physics box was created at 180 degrees; the two angles
	// are set independently.
	orangeCharacter.setWidth(1f);
	orangeCharacter.setHeight(1f);
	ArrayList<Integer> orangeCharacterTextures = new ArrayList<Integer>();
	// Fills the fresh list with 27 orange frames; the this. prefix makes no difference here.
	this.addOrangeCharacterSpirit(orangeCharacterTextures);
	visualTextureMap.put("orange_character", orangeCharacterTextures);
	visualObjectsMap.put("orange_character", orangeCharacter);
	// Animation is enabled after the put, which still affects the stored object.
	orangeCharacter.enableSpriteAnimation();
	// Frame rate 45 across 27 frames.
	orangeCharacter.setFrameRate(45f);

	//add the blue character
	DrawableObject blueCharacter = new DrawableObject(true, null, 90f);
	// The blue character is drawn at angle 90, while its physics box uses angle 0.
	blueCharacter.setWidth(1f);
	blueCharacter.setHeight(1f);
	ArrayList<Integer> blueCharacterTextures = new ArrayList<Integer>();
	this.addBlueCharacterSpirit(blueCharacterTextures);
	visualTextureMap.put("blue_character", blueCharacterTextures);
	visualObjectsMap.put("blue_character", blueCharacter);
	blueCharacter.enableSpriteAnimation();
	blueCharacter.setFrameRate(45f);

	createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);

	//add the visual objects and textures to the gameState
	level8.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);

	return level8;
}

    /**
     * Level 9 runs on CustomGameLevel_9. Two cars wait off the left edge, and there are two
     * characters, round obstacles and three roof regions. The two group constants are computed
     * with shifts and shared by the cars and the side walls, and by the characters and two land
     * blocks, so the shapes within each group do not collide.
     */
    public GameLevel getLevel9(Handler levelStateHandler)
    {
        // -(1 << 3) is -8 and -(1 << 2) is -4, the same group values levels 8 and 10 write as
        // literals.
        int obstacleCarGroup = -(1 << 3);
        int characterGroup = -(1 << 2);
        CustomGameLevel_9 newLevel = new CustomGameLevel_9();
        newLevel.setGameStateHandler(levelStateHandler);

        // init physics objects

        HashMap<String,PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();

        // --------------------------- physics body for parking object  -------------------------
        // add land objects
        // car
        PhysicsObject spaceCarObj = new PhysicsObject("box",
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
        // Space car: a 4.4 by 2.2 box at image x -50, left of the image on row 233, facing 180
        // degrees.
        greenLandObjMap.put("space_car",spaceCarObj);
        spaceCarObj.getPolygonDef().filter.groupIndex = obstacleCarGroup;

        // Red truck, 5.8 by 2.2, at x -100: fifty pixels further left on the same row as the space
        // car.
        PhysicsObject redTruckObj = new PhysicsObject("box",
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
        greenLandObjMap.put("red_truck",redTruckObj);
        redTruckObj.getPolygonDef().filter.groupIndex = obstacleCarGroup;





        // add characters
        PhysicsObject orangeCharacterObj = new PhysicsObject("box",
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
        // Orange character: a 1 by 1 box at (400, 300) with its first flag true, placed in the
        // character group.
        greenLandObjMap.put("orange_character",orangeCharacterObj);
        orangeCharacterObj.getPolygonDef().filter.groupIndex = characterGroup;



        // Blue character at (350, 350), also facing 180 degrees and also in the character group.
        PhysicsObject blueCharacterObj = new PhysicsObject("box",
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
        greenLandObjMap.put("blue_character",blueCharacterObj);
        blueCharacterObj.getPolygonDef().filter.groupIndex = characterGroup;

        // --------------------- SCENERIO GEO META DATA  ---------------------
        // add polygonal shapes

        // add path for moving car
        ArrayList<Vec2> vertexList = new ArrayList<Vec2>(20);
        // Car path strip from row 224 to 244, spanning x 1 to 512 around the cars' row 233. Its
        // flags are false and true, where level 8's car path used true and true.
        vertexList.add(newLevel.convertImageToWorld(1,224));
        vertexList.add(newLevel.convertImageToWorld(1,244));
        vertexList.add(newLevel.convertImageToWorld(512,244));
        vertexList.add(newLevel.convertImageToWorld(512,224));

        PhysicsObject carPath = new PhysicsObject("polygon",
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
        greenLandObjMap.put("car_path",carPath);


        // add paths for characters
        vertexList.clear();
        // Blue path from x 377 to 435 on rows 297 to 301.
        vertexList.add(newLevel.convertImageToWorld(377,297));
        vertexList.add(newLevel.convertImageToWorld(435,297));
        vertexList.add(newLevel.convertImageToWorld(435,301));
        vertexList.add(newLevel.convertImageToWorld(377,301));

        PhysicsObject bluePath = new PhysicsObject("polygon", vertexList, null, 0, 0, 0, 0, 0, 1, false,true);
        greenLandObjMap.put("blue_path", bluePath);

        vertexList.clear();
        // The orange path is a thin diagonal from about (350, 350) to (400, 450).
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
        // greenland_1: a left-edge block from row 272 down to the bottom, with an inner edge at x
        // 41 and a step at row 493.
        vertexList.add(newLevel.convertImageToWorld(1,272));
        vertexList.add(newLevel.convertImageToWorld(1,511));
        vertexList.add(newLevel.convertImageToWorld(91,511));
        vertexList.add(newLevel.convertImageToWorld(91,493));
        vertexList.add(newLevel.convertImageToWorld(41,493));
        vertexList.add(newLevel.convertImageToWorld(41,297));
        vertexList.add(newLevel.convertImageToWorld(37,287));
        vertexList.add(newLevel.convertImageToWorld(31,279));
        vertexList.add(newLevel.convertImageToWorld(25,275));
        vertexList.add(newLevel.convertImageToWorld(17,272));
        PhysicsObject greenLand_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);

        greenLandObjMap.put("greenland_1",greenLand_1);


        // bottom lane  river side
        vertexList.clear();
        // greenland_2: a 23-point outline along the bottom between x 90 and 213. It is longer than
        // the list's capacity of 20, which the list grows past.
        vertexList.add(newLevel.convertImageToWorld(126,422));
        vertexList.add(newLevel.convertImageToWorld(114,424));
        vertexList.add(newLevel.convertImageToWorld(104,428));
        vertexList.add(newLevel.convertImageToWorld(98,434));
        vertexList.add(newLevel.convertImageToWorld(93,441));
        vertexList.add(newLevel.convertImageToWorld(91,448));
        vertexList.add(newLevel.convertImageToWorld(91,471));
        vertexList.add(newLevel.convertImageToWorld(90,477));
        vertexList.add(newLevel.convertImageToWorld(91,493));
        vertexList.add(newLevel.convertImageToWorld(213,492));
        vertexList.add(newLevel.convertImageToWorld(211,484));
        vertexList.add(newLevel.convertImageToWorld(212,462));
        vertexList.add(newLevel.convertImageToWorld(213,454));
        vertexList.add(newLevel.convertImageToWorld(212,446));
        vertexList.add(newLevel.convertImageToWorld(208,441));
        vertexList.add(newLevel.convertImageToWorld(202,433));
        vertexList.add(newLevel.convertImageToWorld(196,428));
        vertexList.add(newLevel.convertImageToWorld(190,425));
        vertexList.add(newLevel.convertImageToWorld(182,423));
        vertexList.add(newLevel.convertImageToWorld(163,421));
        vertexList.add(newLevel.convertImageToWorld(159,414));
        vertexList.add(newLevel.convertImageToWorld(151,413));
        vertexList.add(newLevel.convertImageToWorld(139,421));
        PhysicsObject greenLand_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);

        greenLandObjMap.put("greenland_2",greenLand_2);


        // right lane river side
        vertexList.clear();
        // greenland_3: a right block from row 269 to 492, between about x 369 and the right edge.
        vertexList.add(newLevel.convertImageToWorld(449,270));
        vertexList.add(newLevel.convertImageToWorld(440,275));
        vertexList.add(newLevel.convertImageToWorld(433,285));
        vertexList.add(newLevel.convertImageToWorld(430,295));
        vertexList.add(newLevel.convertImageToWorld(430,400));
        vertexList.add(newLevel.convertImageToWorld(426,410));
        vertexList.add(newLevel.convertImageToWorld(417,412));
        vertexList.add(newLevel.convertImageToWorld(410,417));
        vertexList.add(newLevel.convertImageToWorld(410,425));
        vertexList.add(newLevel.convertImageToWorld(370,425));
        vertexList.add(newLevel.convertImageToWorld(369,492));
        vertexList.add(newLevel.convertImageToWorld(511,492));
        vertexList.add(newLevel.convertImageToWorld(511,269));
        PhysicsObject greenLand_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_3",greenLand_3);
        // In the character group, so the characters pass through this block.
        greenLand_3.getPolygonDef().filter.groupIndex = characterGroup;


        // right Lane land side
        vertexList.clear();
        // greenland_4: top right block from row 128 to 222, between x 347 and the right edge.
        vertexList.add(newLevel.convertImageToWorld(353,128));
        vertexList.add(newLevel.convertImageToWorld(349,135));
        vertexList.add(newLevel.convertImageToWorld(347,141));
        vertexList.add(newLevel.convertImageToWorld(347,195));
        vertexList.add(newLevel.convertImageToWorld(349,205));
        vertexList.add(newLevel.convertImageToWorld(353,212));
        vertexList.add(newLevel.convertImageToWorld(359,219));
        vertexList.add(newLevel.convertImageToWorld(368,222));
        vertexList.add(newLevel.convertImageToWorld(511,222));
        vertexList.add(newLevel.convertImageToWorld(511,128));
        PhysicsObject greenLand_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_4",greenLand_4);


        // parking Lane land side
        vertexList.clear();
        // greenland_5: top middle block between x 92 and 301, rows 129 to 222.
        vertexList.add(newLevel.convertImageToWorld(94,129));
        vertexList.add(newLevel.convertImageToWorld(92,137));
        vertexList.add(newLevel.convertImageToWorld(92,199));
        vertexList.add(newLevel.convertImageToWorld(93,204));
        vertexList.add(newLevel.convertImageToWorld(95,212));
        vertexList.add(newLevel.convertImageToWorld(101,218));
        vertexList.add(newLevel.convertImageToWorld(108,222));
        vertexList.add(newLevel.convertImageToWorld(282,222));
        vertexList.add(newLevel.convertImageToWorld(289,217));
        vertexList.add(newLevel.convertImageToWorld(296,208));
        vertexList.add(newLevel.convertImageToWorld(298,200));
        vertexList.add(newLevel.convertImageToWorld(298,157));
        vertexList.add(newLevel.convertImageToWorld(301,147));
        vertexList.add(newLevel.convertImageToWorld(298,137));
        vertexList.add(newLevel.convertImageToWorld(294,129));
        PhysicsObject greenLand_5 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_5",greenLand_5);


        // bottom lane land Side
        vertexList.clear();
        // greenland_6: top left block from the left edge to x 37, rows 128 to 218.
        vertexList.add(newLevel.convertImageToWorld(1,218));
        vertexList.add(newLevel.convertImageToWorld(17,218));
        vertexList.add(newLevel.convertImageToWorld(25,215));
        vertexList.add(newLevel.convertImageToWorld(30,210));
        vertexList.add(newLevel.convertImageToWorld(35,204));
        vertexList.add(newLevel.convertImageToWorld(37,196));
        vertexList.add(newLevel.convertImageToWorld(37,146));
        vertexList.add(newLevel.convertImageToWorld(35,137));
        vertexList.add(newLevel.convertImageToWorld(27,128));
        vertexList.add(newLevel.convertImageToWorld(1,128));
        PhysicsObject greenLand_6 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_6",greenLand_6);


        // left lane land side
        vertexList.clear();
        // greenland_7: central block from x 91 to 381 and rows 270 to 372, placed in the character
        // group just below.
        vertexList.add(newLevel.convertImageToWorld(115,271));
        vertexList.add(newLevel.convertImageToWorld(103,276));
        vertexList.add(newLevel.convertImageToWorld(96,283));
        vertexList.add(newLevel.convertImageToWorld(91,292));
        vertexList.add(newLevel.convertImageToWorld(91,348));
        vertexList.add(newLevel.convertImageToWorld(94,356));
        vertexList.add(newLevel.convertImageToWorld(99,363));
        vertexList.add(newLevel.convertImageToWorld(105,368));
        vertexList.add(newLevel.convertImageToWorld(116,372));
        vertexList.add(newLevel.convertImageToWorld(357,372));
        vertexList.add(newLevel.convertImageToWorld(367,367));
        vertexList.add(newLevel.convertImageToWorld(373,362));
        vertexList.add(newLevel.convertImageToWorld(379,353));
        vertexList.add(newLevel.convertImageToWorld(381,346));
        vertexList.add(newLevel.convertImageToWorld(381,295));
        vertexList.add(newLevel.convertImageToWorld(377,286));
        vertexList.add(newLevel.convertImageToWorld(371,279));
        vertexList.add(newLevel.convertImageToWorld(362,273));
        vertexList.add(newLevel.convertImageToWorld(353,270));
        PhysicsObject greenLand_7 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("greenland_7",greenLand_7);
        greenLand_7.getPolygonDef().filter.groupIndex = characterGroup;


        // round obstacles, all with the same radius
        float radius = newLevel.convertImageToWorld(128,0).x - newLevel.convertImageToWorld(124,0).x;
        // Eight circles, greenland_8 to 11 and 13 to 16, share the four-pixel radius computed
        // above; greenland_17 further down uses it too.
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

        // The key has a trailing space and is matched by the obstacle list.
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


        vertexList.clear();

        // greenland_12: a bottom strip from x 213 to 369 and rows 492 to 511.
        vertexList.add(newLevel.convertImageToWorld(213,492));
        vertexList.add(newLevel.convertImageToWorld(213,511));
        vertexList.add(newLevel.convertImageToWorld(369,511));
        vertexList.add(newLevel.convertImageToWorld(369,492));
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
        vertexList.add(newLevel.convertImageToWorld(1,1));
        vertexList.add(newLevel.convertImageToWorld(1,511));
        vertexList.add(newLevel.convertImageToWorld(2,511));
        vertexList.add(newLevel.convertImageToWorld(2,1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_1",boundary_1);
        // This is obstacleCarGroup (-8). Both cars start left of x = 1 and need this wall to ignore
        // them, so it shares their group.
        boundary_1.getPolygonDef().filter.groupIndex = obstacleCarGroup;

        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(510,1));
        vertexList.add(newLevel.convertImageToWorld(510,511));
        vertexList.add(newLevel.convertImageToWorld(511,511));
        vertexList.add(newLevel.convertImageToWorld(511,1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_2",boundary_2);
        // boundary_2 also shares group -8 with the cars, so they cross the right wall as well as
        // the left.
        boundary_2.getPolygonDef().filter.groupIndex = obstacleCarGroup;

        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(1,129));
        vertexList.add(newLevel.convertImageToWorld(1,128));
        vertexList.add(newLevel.convertImageToWorld(511,128));
        vertexList.add(newLevel.convertImageToWorld(511,129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_3",boundary_3);




        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(1,510));
        vertexList.add(newLevel.convertImageToWorld(1,511));
        vertexList.add(newLevel.convertImageToWorld(511,511));
        vertexList.add(newLevel.convertImageToWorld(511,510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon",vertexList,null,0,0,0,0,0,1,false,false);
        greenLandObjMap.put("boundary_4",boundary_4);




        // final destination
        vertexList.clear();
        // Destination from x 316 to 338 and rows 445 to 489, which is 22 by 44 pixels.
        vertexList.add(newLevel.convertImageToWorld(316,445));
        vertexList.add(newLevel.convertImageToWorld(338,445));
        vertexList.add(newLevel.convertImageToWorld(338,489));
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
        newLevel.setFinalDestination(finalDest);

        // put objects on map
        newLevel.setGreenLandObjectMap(greenLandObjMap);


        // create list of obstacles
        ArrayList<String> obstacleList = new ArrayList<String>(22);
        // Seventeen greenland shapes, four walls, two characters and the two cars make twenty-five
        // names.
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
        obstacleList.add("orange_character");
        obstacleList.add("blue_character");
        obstacleList.add("space_car");
        obstacleList.add("red_truck");



        // The roofs are put into greenLandObjMap after setGreenLandObjectMap was called, so they
        // reach the level only if it kept this map object itself.
        vertexList.clear();
        vertexList.add(newLevel.convertImageToWorld(336,286));
        vertexList.add(newLevel.convertImageToWorld(336,312));
        vertexList.add(newLevel.convertImageToWorld(370,312));
        vertexList.add(newLevel.convertImageToWorld(370,286));
        // Both roof flags are true, like the destination, and none of the roofs is in the obstacle
        // list.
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
        // roof_3 covers x 369 to 511 and rows 264 to 492.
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
        // The start passed just above is 335, 167 at Math.toRadians(270), about 4.712. Damping is
        // set after initPhysicalObjects has built the bodies; only the two characters get values
        // here, linear 0.2 and angular 1.
        newLevel.getPhysicsWorld().getBody("orange_character").setAngularDamping(1.0f);

        newLevel.getPhysicsWorld().getBody("blue_character").setLinearDamping(0.2f);
        newLevel.getPhysicsWorld().getBody("blue_character").setAngularDamping(1.0f);



        //  ------------------------- create visual objects -------------------------
        // for player and obstacles
        HashMap<String,DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        HashMap<String,ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
        HashMap<String,DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();

        createVisualObjects(visualObjectsMap,visualTextureMap);


        // The 'you' marker is turned -90 and moved to (11, 22).
        visualObjectsMap.get("you").setAngle(-90f);
        visualObjectsMap.get("you").setPosition(new Vec2(11,22));

        // space car
        final DrawableObject orangeCar = new DrawableObject(true,null,180);
        // The variable is named orangeCar but is stored under space_car with the space_car
        // texture; the key is what links it to the physics box.
        orangeCar.setWidth(4.4f);
        orangeCar.setHeight(2.2f);

        final ArrayList<Integer> orangeCarTextures = new ArrayList<Integer>();
        orangeCarTextures.add(R.drawable.space_car);


        visualTextureMap.put("space_car",orangeCarTextures);
        visualObjectsMap.put("space_car", orangeCar);



        // red truck
        final DrawableObject redTruck = new DrawableObject(true,null,180);
        // The truck is drawn 5.8 by 2.4.
        redTruck.setWidth(5.8f);
        redTruck.setHeight(2.4f);
        final ArrayList<Integer> redTruckTextures = new ArrayList<Integer>();
        redTruckTextures.add(R.drawable.red_truck);
        visualTextureMap.put("red_truck",redTruckTextures);
        visualObjectsMap.put("red_truck", redTruck);



        // define orange character
        final DrawableObject orangeCharacter = new DrawableObject(true,null,90);
        // The orange character is drawn at angle 90 with frame rate 30, slower than the 45 used in
        // levels 8 and 10.
        orangeCharacter.setWidth(1);
        orangeCharacter.setHeight(1);
        final ArrayList<Integer> orangeCharacterSpirits = new ArrayList<Integer>();
        addOrangeCharacterSpirit(orangeCharacterSpirits);
        visualTextureMap.put("orange_character",orangeCharacterSpirits);
        visualObjectsMap.put("orange_character", orangeCharacter);
        orangeCharacter.enableSpriteAnimation();
        orangeCharacter.setFrameRate(30);



        // define blue character
        final DrawableObject blueCharacter = new DrawableObject(true,null,50);
        // The blue character is drawn at angle 50.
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
        // Parking marker 6 by 3.5, at angle 90 for the upright destination.
        destination.setWidthHeight(6,3.5f);
        ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        destination.setFrameRate(2);
        destination.enableSpriteAnimation();
        visualTextureMap.put("parking_area",parkingTexture);
        visualObjectsMap.put("parking_area",destination);










        // background
        DrawableObject background = new DrawableObject(true,null,0);
        background.setWidth(64);
        background.setHeight(64);
        ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();
        backgroundTextures.add(R.drawable.level_9bg);
        visualTextureMap.put("world_background",backgroundTextures);
        visualObjectsMap.put("world_background",background);


        // roof 1
        DrawableObject roofShadow1 = new DrawableObject(true,null,0);
        // roof_1 and roof_2 both use level9_prop2 at 4 by 3.5; they are separate drawable objects
        // sharing one texture id.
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
        // roof_3 is a full 64 by 64 overlay using level9_prop1.
        roofShadow3.setWidth(64);
        roofShadow3.setHeight(64);
        ArrayList<Integer> roofshadowlist3 = new ArrayList<Integer>();
        roofshadowlist3.add(R.drawable.level9_prop1);
        visualTextureMap.put("roof_3",roofshadowlist3);
        visualObjectsMap.put("roof_3",roofShadow3);




        // Adds the timer and damage bar drawables, plus the text objects in visualTextMap.
        createTimeerDamageBarVisuals(visualObjectsMap,visualTextureMap,visualTextMap);
        // The text map filled by the helper is passed; there is no dialog map.
        newLevel.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);

        return newLevel;
    }

    /**
     * Level 10 uses CustomGameLevel_10: a traced road network, a white car entering from the left
     * along its path, two characters on short paths and three roof regions. It reuses group -8 for
     * the car and side walls, and group -4 for the characters and two land islands.
     */
    public GameLevel getLevel10(Handler gameStateHandler) {

        CustomGameLevel_10 level10 = new CustomGameLevel_10();
        level10.setGameStateHandler(gameStateHandler);
        HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<>();
        ArrayList<Vec2> vertices = new ArrayList<>(20);

        /* code to insert physics object to physics world.*/
        // all the dimensions are as per 512x512 image size


        /* code for topmost land area */
        vertices.add(level10.convertImageToWorld(1f, 401f));
        // greenland_1: top-left grass from the left edge to about x 63, rows 401 to 492.
        vertices.add(level10.convertImageToWorld(1f, 492f));
        vertices.add(level10.convertImageToWorld(61f, 492f));
        vertices.add(level10.convertImageToWorld(63f, 427f));
        vertices.add(level10.convertImageToWorld(61f, 417f));
        vertices.add(level10.convertImageToWorld(56f, 408f));
        vertices.add(level10.convertImageToWorld(47f, 401f));
        PhysicsObject greenland_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_1", greenland_1);

        /* code for topmost concave land area shape */
        vertices.clear();
        // greenland_2: a 17-point block from x 108 to 436, rows 401 to 492.
        vertices.add(level10.convertImageToWorld(129f, 401f));
        vertices.add(level10.convertImageToWorld(116f, 408f));
        vertices.add(level10.convertImageToWorld(109f, 421f));
        vertices.add(level10.convertImageToWorld(108f, 492f));
        vertices.add(level10.convertImageToWorld(436f, 492f));
        vertices.add(level10.convertImageToWorld(436f, 467f));
        vertices.add(level10.convertImageToWorld(433f, 455f));
        vertices.add(level10.convertImageToWorld(429f, 447f));
        vertices.add(level10.convertImageToWorld(422f, 439f));
        vertices.add(level10.convertImageToWorld(411f, 432f));
        vertices.add(level10.convertImageToWorld(397f, 429f));
        vertices.add(level10.convertImageToWorld(252f, 429f));
        vertices.add(level10.convertImageToWorld(248f, 425f));
        vertices.add(level10.convertImageToWorld(248f, 418f));
        vertices.add(level10.convertImageToWorld(244f, 410f));
        vertices.add(level10.convertImageToWorld(237f, 405f));
        vertices.add(level10.convertImageToWorld(226f, 401f));
        PhysicsObject greenland_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_2", greenland_2);

        /*code for _| shape on top-right corner*/
        vertices.clear();
        // greenland_3: a narrow strip on the right edge from row 252 down to 492.
        vertices.add(level10.convertImageToWorld(511f, 252f));
        vertices.add(level10.convertImageToWorld(503f, 255f));
        vertices.add(level10.convertImageToWorld(495f, 265f));
        vertices.add(level10.convertImageToWorld(491f, 278f));
        vertices.add(level10.convertImageToWorld(488f, 293f));
        vertices.add(level10.convertImageToWorld(487f, 308f));
        vertices.add(level10.convertImageToWorld(487f, 492f));
        vertices.add(level10.convertImageToWorld(511f, 492f));
        PhysicsObject greenland_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_3", greenland_3);

        /*code for l shape on right*/
        vertices.clear();
        // greenland_4: a small block on the right edge, rows 129 to 200.
        vertices.add(level10.convertImageToWorld(487f, 129f));
        vertices.add(level10.convertImageToWorld(487f, 182f));
        vertices.add(level10.convertImageToWorld(492f, 192f));
        vertices.add(level10.convertImageToWorld(501f, 197f));
        vertices.add(level10.convertImageToWorld(511f, 200f));
        vertices.add(level10.convertImageToWorld(511f, 129f));
        PhysicsObject greenland_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_4", greenland_4);

        vertices.clear();
        // greenland_5: an island from x 298 to 436 and rows 251 to 378.
        vertices.add(level10.convertImageToWorld(300f, 269f));
        vertices.add(level10.convertImageToWorld(298f, 280f));
        vertices.add(level10.convertImageToWorld(298f, 352f));
        vertices.add(level10.convertImageToWorld(301f, 363f));
        vertices.add(level10.convertImageToWorld(306f, 370f));
        vertices.add(level10.convertImageToWorld(313f, 375f));
        vertices.add(level10.convertImageToWorld(322f, 378f));
        vertices.add(level10.convertImageToWorld(413f, 378f));
        vertices.add(level10.convertImageToWorld(424f, 373f));
        vertices.add(level10.convertImageToWorld(431f, 366f));
        vertices.add(level10.convertImageToWorld(435f, 356f));
        vertices.add(level10.convertImageToWorld(436f, 348f));
        vertices.add(level10.convertImageToWorld(436f, 280f));
        vertices.add(level10.convertImageToWorld(433f, 269f));
        vertices.add(level10.convertImageToWorld(428f, 258f));
        vertices.add(level10.convertImageToWorld(417f, 252f));
        vertices.add(level10.convertImageToWorld(320f, 251f));
        vertices.add(level10.convertImageToWorld(303f, 259f));
        PhysicsObject greenland_5 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_5", greenland_5);
        // same negative group as the characters, so they never collide with it
        greenland_5.getPolygonDef().filter.groupIndex = -4;

        vertices.clear();
        // greenland_6: an island from x 110 to 248 and rows 250 to 349, also in group -4.
        vertices.add(level10.convertImageToWorld(122f, 256f));
        vertices.add(level10.convertImageToWorld(116f, 265f));
        vertices.add(level10.convertImageToWorld(113f, 273f));
        vertices.add(level10.convertImageToWorld(113f, 329f));
        vertices.add(level10.convertImageToWorld(110f, 334f));
        vertices.add(level10.convertImageToWorld(113f, 339f));
        vertices.add(level10.convertImageToWorld(118f, 340f));
        vertices.add(level10.convertImageToWorld(124f, 345f));
        vertices.add(level10.convertImageToWorld(133f, 349f));
        vertices.add(level10.convertImageToWorld(226f, 349f));
        vertices.add(level10.convertImageToWorld(239f, 343f));
        vertices.add(level10.convertImageToWorld(247f, 329f));
        vertices.add(level10.convertImageToWorld(248f, 275f));
        vertices.add(level10.convertImageToWorld(245f, 264f));
        vertices.add(level10.convertImageToWorld(238f, 256f));
        vertices.add(level10.convertImageToWorld(225f, 250f));
        vertices.add(level10.convertImageToWorld(133f, 251f));

        PhysicsObject greenland_6 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_6", greenland_6);
        greenland_6.getPolygonDef().filter.groupIndex = -4;


        vertices.clear();
        // greenland_7: a left block from row 251 to 349, reaching out to x 65.
        vertices.add(level10.convertImageToWorld(1f, 251f));
        vertices.add(level10.convertImageToWorld(1f, 349f));
        vertices.add(level10.convertImageToWorld(44f, 349f));
        vertices.add(level10.convertImageToWorld(55f, 343f));
        vertices.add(level10.convertImageToWorld(65f, 333f));
        vertices.add(level10.convertImageToWorld(63f, 325f));
        vertices.add(level10.convertImageToWorld(63f, 276f));
        vertices.add(level10.convertImageToWorld(59f, 263f));
        vertices.add(level10.convertImageToWorld(52f, 255f));
        vertices.add(level10.convertImageToWorld(41f, 251f));
        PhysicsObject greenland_7 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_7", greenland_7);

        vertices.clear();
        // greenland_8: a left block from row 128 to 200.
        vertices.add(level10.convertImageToWorld(1f, 128f));
        vertices.add(level10.convertImageToWorld(1f, 200f));
        vertices.add(level10.convertImageToWorld(44f, 200f));
        vertices.add(level10.convertImageToWorld(56f, 194f));
        vertices.add(level10.convertImageToWorld(62f, 184f));
        vertices.add(level10.convertImageToWorld(62f, 138f));
        vertices.add(level10.convertImageToWorld(56f, 128f));
        PhysicsObject greenland_8 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_8", greenland_8);

        vertices.clear();
        // greenland_9: a thin island from x 113 to 437 and rows 176 to 199.
        vertices.add(level10.convertImageToWorld(115f, 182f));
        vertices.add(level10.convertImageToWorld(113f, 193f));
        vertices.add(level10.convertImageToWorld(123f, 199f));
        vertices.add(level10.convertImageToWorld(427f, 199f));
        vertices.add(level10.convertImageToWorld(434f, 194f));
        vertices.add(level10.convertImageToWorld(437f, 188f));
        vertices.add(level10.convertImageToWorld(433f, 181f));
        vertices.add(level10.convertImageToWorld(424f, 176f));
        vertices.add(level10.convertImageToWorld(125f, 176f));

        PhysicsObject greenland_9 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_9", greenland_9);

        /* code for circular rocks way */
        float rockSize = level10.convertImageToWorld(128f, 0f).x - level10.convertImageToWorld(124f, 0f).x;

        // Six small rocks share rockSize, the world width of four image pixels.
        PhysicsObject greenland_10 = new PhysicsObject("circle", level10.convertImageToWorld(103f, 186f),
                rockSize, 0f, 0f, 1f, false, false);
        // The key has a trailing space and is matched in the obstacle list.
        greenLandObjMap.put("greenland_10 ", greenland_10);

        PhysicsObject greenland_11 = new PhysicsObject("circle", level10.convertImageToWorld(105f, 252f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_11", greenland_11);

        PhysicsObject greenland_12 = new PhysicsObject("circle", level10.convertImageToWorld(72f, 317f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_12", greenland_12);

/* code for circular rocks way */

        PhysicsObject greenland_13 = new PhysicsObject("circle", level10.convertImageToWorld(85f, 446f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_13", greenland_13);

        PhysicsObject greenland_14 = new PhysicsObject("circle", level10.convertImageToWorld(461f, 472f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_14", greenland_14);

        PhysicsObject greenland_15 = new PhysicsObject("circle", level10.convertImageToWorld(284f, 310f),
                rockSize, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("greenland_15", greenland_15);

        /* code for the big rock way */

        PhysicsObject greenland_16 = new PhysicsObject("circle", level10.convertImageToWorld(89f, 373f),
                level10.convertImageToWorld(97f, 0f).x - level10.convertImageToWorld(89f, 0f).x,
                0f, 0f, 1f, false, false);
        // Big rock at (89, 373). Its radius comes from columns 97 and 89, eight pixels, twice
        // rockSize.
        greenLandObjMap.put("greenland_16", greenland_16);

        vertices.clear();

        // greenland_17: a gap filler from x 59 to 109 at rows 493 to 506.
        vertices.add(level10.convertImageToWorld(59f, 493f));
        vertices.add(level10.convertImageToWorld(59f, 506f));
        vertices.add(level10.convertImageToWorld(109f, 506f));
        vertices.add(level10.convertImageToWorld(109f, 493f));
        PhysicsObject greenland_17 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f,
                false, false);
        greenLandObjMap.put("greenland_17", greenland_17);

        /*code for obstacles along the edges (walls are needed )*/
        vertices.clear();
        vertices.add(level10.convertImageToWorld(1, 1));
        vertices.add(level10.convertImageToWorld(1, 511));
        vertices.add(level10.convertImageToWorld(2, 511));
        vertices.add(level10.convertImageToWorld(2, 1));
        PhysicsObject boundary_1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_1", boundary_1);
        // The left wall is in the car group, like the white car added further down.
        boundary_1.getPolygonDef().filter.groupIndex = -8;



        vertices.clear();
        vertices.add(level10.convertImageToWorld(510, 1));
        vertices.add(level10.convertImageToWorld(510, 511));
        vertices.add(level10.convertImageToWorld(511, 511));
        vertices.add(level10.convertImageToWorld(511, 1));
        PhysicsObject boundary_2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_2", boundary_2);
        boundary_2.getPolygonDef().filter.groupIndex = -8;

        vertices.clear();
        vertices.add(level10.convertImageToWorld(1, 129));
        vertices.add(level10.convertImageToWorld(1, 128));
        vertices.add(level10.convertImageToWorld(511, 128));
        vertices.add(level10.convertImageToWorld(511, 129));
        PhysicsObject boundary_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_3", boundary_3);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(1, 510));
        vertices.add(level10.convertImageToWorld(1, 511));
        vertices.add(level10.convertImageToWorld(511, 511));
        vertices.add(level10.convertImageToWorld(511, 510));
        PhysicsObject boundary_4 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, false);
        greenLandObjMap.put("boundary_4", boundary_4);


        /* LEVEL ENDING ZONE */

        vertices.clear();
        // Destination from x 144 to 182 and rows 141 to 166.
        vertices.add(level10.convertImageToWorld(144, 141));
        vertices.add(level10.convertImageToWorld(144, 166));
        vertices.add(level10.convertImageToWorld(182, 166));
        vertices.add(level10.convertImageToWorld(182, 141));

        PhysicsObject finalDestination = new PhysicsObject("polygon",
                vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        level10.setFinalDestination(finalDestination);

        level10.setGreenLandObjectMap(greenLandObjMap);

        /* code for MOVEABLE physics objects*/

        PhysicsObject car1 = new PhysicsObject("box", null, level10.convertImageToWorld(-25f, 212f),
                5, 2.5f, (float) Math.toRadians(180), 0f, 0f, 1f, false, false);
        // White car: a 5 by 2.5 box at x -25, left of the image on row 212. It is put into the map
        // after setGreenLandObjectMap, as are the paths and roofs below.
        greenLandObjMap.put("white_car", car1);
        // Same -8 group as boundary_1 and boundary_2, so the car crosses the side walls.
        car1.getPolygonDef().filter.groupIndex = -8;

        vertices.clear();
        // Car path strip from row 206 to 220, spanning x 1 to 512, with flags false and true.
        vertices.add(level10.convertImageToWorld(1, 206));
        vertices.add(level10.convertImageToWorld(1, 220));
        vertices.add(level10.convertImageToWorld(512, 220));
        vertices.add(level10.convertImageToWorld(512, 206));
        PhysicsObject carPath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
        greenLandObjMap.put("car_path", carPath);

        PhysicsObject orange_character = new PhysicsObject("box", null,
                level10.convertImageToWorld(348f, 333f), 1, 1, (float) Math.toRadians(185), 0f, 0f, 1f, true, false);
        // Orange character at (348, 333), angle Math.toRadians(185), about 3.229.
        greenLandObjMap.put("orange_character", orange_character);
        orange_character.getPolygonDef().filter.groupIndex = -4;

        PhysicsObject blue_character = new PhysicsObject("box", null, level10
                .convertImageToWorld(222f, 292f), 1, 1, (float) Math.toRadians(0), 0f, 0f, 1f, true, false);
        greenLandObjMap.put("blue_character", blue_character);
        // Blue character at (222, 292), angle 0, also in group -4.
        blue_character.getPolygonDef().filter.groupIndex = -4;

        vertices.clear();
        // Blue path: a thin slanted strip from (243, 310) to (311, 326).
        vertices.add(level10.convertImageToWorld(243, 310));
        vertices.add(level10.convertImageToWorld(243, 312));
        vertices.add(level10.convertImageToWorld(311, 326));
        vertices.add(level10.convertImageToWorld(311, 325));
        PhysicsObject bluePath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
        greenLandObjMap.put("blue_path", bluePath);

        vertices.clear();
        // Orange path: a one-pixel strip on row 292 from x 238 to 318.
        vertices.add(level10.convertImageToWorld(238, 292));
        vertices.add(level10.convertImageToWorld(238, 293));
        vertices.add(level10.convertImageToWorld(318, 293));
        vertices.add(level10.convertImageToWorld(318, 292));
        PhysicsObject orangePath = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, false, true);
        greenLandObjMap.put("orange_path", orangePath);

        vertices.clear();
        // Three roof regions with both flags true. Only roof_1 gets a drawable later.
        vertices.add(level10.convertImageToWorld(311, 313));
        vertices.add(level10.convertImageToWorld(311, 369));
        vertices.add(level10.convertImageToWorld(420, 369));
        vertices.add(level10.convertImageToWorld(420, 313));
        PhysicsObject roof1 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        greenLandObjMap.put("roof_1", roof1);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(327, 252));
        vertices.add(level10.convertImageToWorld(327, 310));
        vertices.add(level10.convertImageToWorld(437, 310));
        vertices.add(level10.convertImageToWorld(437, 252));
        PhysicsObject roof2 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        greenLandObjMap.put("roof_2", roof2);

        vertices.clear();
        vertices.add(level10.convertImageToWorld(186, 279));
        vertices.add(level10.convertImageToWorld(186, 334));
        vertices.add(level10.convertImageToWorld(247, 334));
        vertices.add(level10.convertImageToWorld(247, 279));
        PhysicsObject roof_3 = new PhysicsObject("polygon", vertices, null, 0f, 0f, 0f, 0f, 0f, 1f, true, true);
        greenLandObjMap.put("roof_3", roof_3);


        // Twenty-four names; the roofs and paths are left out.
        ArrayList<String> obstaclesList = new ArrayList<>(22);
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
        obstaclesList.add("boundary_1");
        obstaclesList.add("boundary_2");
        obstaclesList.add("boundary_3");
        obstaclesList.add("boundary_4");
        obstaclesList.add("orange_character");
        obstaclesList.add("blue_character");
        obstaclesList.add("white_car");


        // Start at 30, 387 with angle 0, near the left edge.
        level10.initPhysicalObjects(obstaclesList, 30f, 387f, (float) Math.toRadians(0));

        // Damping comes after initPhysicalObjects: the car gets linear 2 and angular 10, the
        // characters 0.2 and 1, the same values as in level 8.
        level10.getPhysicsWorld().getBody("white_car").setLinearDamping(2.0f);
        level10.getPhysicsWorld().getBody("white_car").setAngularDamping(10.0f);

        level10.getPhysicsWorld().getBody("orange_character").setLinearDamping(0.2f);
        level10.getPhysicsWorld().getBody("orange_character").setAngularDamping(1f);

        level10.getPhysicsWorld().getBody("blue_character").setLinearDamping(0.2f);
        level10.getPhysicsWorld().getBody("blue_character").setAngularDamping(1f);


        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();
        HashMap<String, DrawableWriteText> visualTextMap = new HashMap<>();

        createVisualObjects(visualObjectsMap, visualTextureMap);

        // The 'you' marker is turned -90 and moved to (-30, -0.5).
        visualObjectsMap.get("you").setAngle(-90f);
        visualObjectsMap.get("you").setPosition(new Vec2(-30f, -0.5f));


        // The white car is drawn at angle 180, 5 by 2.5, matching its box.
        DrawableObject whiteCar = new DrawableObject(true, null, 180f);
        whiteCar.setWidth(5f);
        whiteCar.setHeight(2.5f);
        ArrayList<Integer> whiteCarTextures = new ArrayList<>();
        whiteCarTextures.add(R.drawable.white_car);
        visualTextureMap.put("white_car", whiteCarTextures);
        visualObjectsMap.put("white_car", whiteCar);

        // The orange character is drawn at angle 255.
        DrawableObject orangeCharacter = new DrawableObject(true, null, 255f);
        orangeCharacter.setWidth(1f);
        orangeCharacter.setHeight(1f);
        ArrayList<Integer> orangeCharacterTextures = new ArrayList<>();
        addOrangeCharacterSpirit(orangeCharacterTextures);
        visualTextureMap.put("orange_character", orangeCharacterTextures);
        visualObjectsMap.put("orange_character", orangeCharacter);
        orangeCharacter.enableSpriteAnimation();
        orangeCharacter.setFrameRate(45f);


        DrawableObject blueCharacter = new DrawableObject(true, null, 90f);
        blueCharacter.setWidth(1f);
        blueCharacter.setHeight(1f);
        ArrayList<Integer> blueCharacterTextures = new ArrayList<>();
        addBlueCharacterSpirit(blueCharacterTextures);
        visualTextureMap.put("blue_character", blueCharacterTextures);
        visualObjectsMap.put("blue_character", blueCharacter);
        blueCharacter.enableSpriteAnimation();
        blueCharacter.setFrameRate(45f);

        // Marker 5.8 by 4 at angle 0.
        DrawableObject parkingArea = new DrawableObject(true, null, 0f);
        parkingArea.setWidthHeight(5.8f, 4f);
        ArrayList<Integer> parkingTexture = new ArrayList<>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2f);
        parkingArea.enableSpriteAnimation();
        visualTextureMap.put("parking_area", parkingTexture);
        visualObjectsMap.put("parking_area", parkingArea);


        DrawableObject backGround = new DrawableObject(true, null, 0f);
        backGround.setWidth(64);
        backGround.setHeight(64);
        ArrayList<Integer> backgroundTextures = new ArrayList<>();
        backgroundTextures.add(R.drawable.level_10bg);
        visualTextureMap.put("world_background", backgroundTextures);
        visualObjectsMap.put("world_background", backGround);

        // The roof_1 overlay spans 64 by 64. roof_2 and roof_3 have physics shapes but no drawable
        // entry.
        DrawableObject roof1_drawable = new DrawableObject(true, null, 0f);
        roof1_drawable.setWidth(64);
        roof1_drawable.setHeight(64);
        ArrayList<Integer> roof1_drawableList = new ArrayList<>();
        roof1_drawableList.add(R.drawable.level10_prop1);
        visualTextureMap.put("roof_1", roof1_drawableList);
        visualObjectsMap.put("roof_1", roof1_drawable);

        createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);

        // The text map is passed and the dialog map is null.
        level10.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);

        return level10;

    }

    /**
     * Level 11 uses CustomGameLevel_11 and a bridge layout. Ground shapes get Box2D category bit
     * 1, the bridge rails categories 2 and 4, and boundary_1 category 8. Two trigger regions are
     * added. Three cars wait beyond the right edge, each with a separate head box.
     */
    public GameLevel getLevel11(Handler gameStateHandler) {

        CustomGameLevel_11 gameLevel = new CustomGameLevel_11();
        gameLevel.setGameStateHandler(gameStateHandler);

        //Creation of the roads/grass
        HashMap<String, PhysicsObject> greenLandMap = new HashMap<String, PhysicsObject>();
        ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);

        //Grass Bottom Left
        vertices.add(gameLevel.convertImageToWorld(1F, 417F));
        // greenland_1: a bottom-left grass curve from (1, 417) to (109, 491).
        vertices.add(gameLevel.convertImageToWorld(1F, 491F));
        vertices.add(gameLevel.convertImageToWorld(109F, 491F));
        vertices.add(gameLevel.convertImageToWorld(84F, 486F));
        vertices.add(gameLevel.convertImageToWorld(67F, 479F));
        vertices.add(gameLevel.convertImageToWorld(53F, 471F));
        vertices.add(gameLevel.convertImageToWorld(37F, 460F));
        vertices.add(gameLevel.convertImageToWorld(21F, 445F));
        PhysicsObject greenland_1 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_1", greenland_1);
        // categoryBits names the category this shape belongs to. In Box2D two shapes collide only
        // when each one's category bits are in the other's mask bits, and the mask is left at its
        // default here.
        greenland_1.getPolygonDef().filter.categoryBits = 1;

        //Grass middle
        vertices.clear();
        // greenland_2: a bottom middle curve between x 135 and 300.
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
        // greenland_3: a four-point block on the right from row 249 to 424.
        vertices.add(gameLevel.convertImageToWorld(476F, 249F));
        vertices.add(gameLevel.convertImageToWorld(376F, 327F));
        vertices.add(gameLevel.convertImageToWorld(511F, 424F));
        vertices.add(gameLevel.convertImageToWorld(511F, 249F));
        PhysicsObject greenland_3 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_3", greenland_3);
        greenland_3.getPolygonDef().filter.categoryBits = 1;

        //Underneath Middletop to Right
        vertices.clear();
        // greenland_4: a small wedge from x 267 to 354 at rows 247 to 284.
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
        // greenland_5: a 23-point rounded island from x 56 to 260 and rows 278 to 415.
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
        // greenland_6: a grass wedge from (290, 390) to (409, 436).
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
        // greenland_8 starts at x -64, past the left image edge, and follows the road up to row
        // 128.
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
        // greenland_9: a bottom strip, rows 492 to 511, across the whole width.
        vertices.add(gameLevel.convertImageToWorld(1F, 492F));
        vertices.add(gameLevel.convertImageToWorld(1F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 511F));
        vertices.add(gameLevel.convertImageToWorld(511F, 492F));
        PhysicsObject greenland_9 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_9", greenland_9);
        greenland_9.getPolygonDef().filter.categoryBits = 1;

        //Bridge - Above Curve
        vertices.clear();
        // A piece from (175, 287) to (247, 336); its key has the trailing space.
        vertices.add(gameLevel.convertImageToWorld(175F, 287F));
        vertices.add(gameLevel.convertImageToWorld(176F, 388F));
        vertices.add(gameLevel.convertImageToWorld(247F, 336F));
        vertices.add(gameLevel.convertImageToWorld(247F, 334F));
        PhysicsObject greenland_10 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_10 ", greenland_10);
        greenland_10.getPolygonDef().filter.categoryBits = 1;

        //Bridge - Below Curve
        vertices.clear();
        // greenland_11: a thin diagonal from (224, 443) to (292, 391).
        vertices.add(gameLevel.convertImageToWorld(224F, 443F));
        vertices.add(gameLevel.convertImageToWorld(225F, 444F));
        vertices.add(gameLevel.convertImageToWorld(292F, 391F));
        vertices.add(gameLevel.convertImageToWorld(290F, 390F));
        PhysicsObject greenland_11 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_11", greenland_11);
        greenland_11.getPolygonDef().filter.categoryBits = 1;

        //Bridge - Middle And Lefttop
        vertices.clear();
        // greenland_12: a curved strip from (179, 204) to (272, 245).
        vertices.add(gameLevel.convertImageToWorld(179F, 204F));
        vertices.add(gameLevel.convertImageToWorld(194F, 208F));
        vertices.add(gameLevel.convertImageToWorld(213F, 217F));
        vertices.add(gameLevel.convertImageToWorld(238F, 231F));
        vertices.add(gameLevel.convertImageToWorld(267F, 250F));
        vertices.add(gameLevel.convertImageToWorld(272F, 245F));
        vertices.add(gameLevel.convertImageToWorld(221F, 208F));
        vertices.add(gameLevel.convertImageToWorld(183F, 198F));
        PhysicsObject greenland_12 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("greenland_12", greenland_12);
        greenland_12.getPolygonDef().filter.categoryBits = 1;

        //Circles

        float radius = gameLevel.convertImageToWorld(335F, 313F).x  -  gameLevel.convertImageToWorld(331F, 400F).x ;
        // The radius comes from columns 335 and 331, four pixels; the rows differ, but only x is
        // used.
        PhysicsObject greenland_13 = new PhysicsObject("circle", gameLevel.convertImageToWorld(274F, 436F), radius, 0.0F, 0.0F, 1.0F, false, false);
        greenLandMap.put("greenland_13", greenland_13);
        // Circles set their filter through getCircleDef instead of getPolygonDef.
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
        // boundary_1 alone gets category 8; the other three walls keep the default category.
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
        // bridge_trigger: a four-point region from x 90 to 164 and rows 190 to 286, with both
        // flags true and category 1. It is not in the obstacle list.
        vertices.add(gameLevel.convertImageToWorld(90F, 195F));
        vertices.add(gameLevel.convertImageToWorld(104F, 286F));
        vertices.add(gameLevel.convertImageToWorld(155F, 284F));
        vertices.add(gameLevel.convertImageToWorld(164F, 190F));
        PhysicsObject bridgeTrigger = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("bridge_trigger", bridgeTrigger);
        bridgeTrigger.getPolygonDef().filter.categoryBits = 1;

        vertices.clear();
        // bridge_trigger_2: a strip one pixel wide at x 505 to 506, between rows 188 and 242.
        vertices.add(gameLevel.convertImageToWorld(505F, 188F));
        vertices.add(gameLevel.convertImageToWorld(505F, 242F));
        vertices.add(gameLevel.convertImageToWorld(506F, 242F));
        vertices.add(gameLevel.convertImageToWorld(506F, 188F));
        PhysicsObject bridgeTrigger2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("bridge_trigger_2", bridgeTrigger2);
        bridgeTrigger2.getPolygonDef().filter.categoryBits = 1;


        ////bridge boundary
        vertices.clear();
        // The bridge rails come in two pairs. The _1_ pieces get category 2 and the _2_ pieces
        // category 4, so a mask on another shape can enable one pair without the other.
        vertices.add(gameLevel.convertImageToWorld(260F, 325F));
        vertices.add(gameLevel.convertImageToWorld(259F, 326F));
        vertices.add(gameLevel.convertImageToWorld(317F, 370F));
        vertices.add(gameLevel.convertImageToWorld(318F, 369F));
        PhysicsObject bridgeBoundary_1_1 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("bridge_boundary_1_1", bridgeBoundary_1_1);
        bridgeBoundary_1_1.getPolygonDef().filter.categoryBits = 2;

        vertices.clear();
        vertices.add(gameLevel.convertImageToWorld(316F, 283F));
        vertices.add(gameLevel.convertImageToWorld(315F, 284F));
        vertices.add(gameLevel.convertImageToWorld(376F, 327F));
        vertices.add(gameLevel.convertImageToWorld(377F, 326F));
        PhysicsObject bridgeBoundary_1_2 = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("bridge_boundary_1_2", bridgeBoundary_1_2);
        bridgeBoundary_1_2.getPolygonDef().filter.categoryBits = 2;

        vertices.clear();
        // bridge_boundary_2_1 runs from (258, 325) to (307, 278).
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
        // Yellow car: a 4.8 by 2.3 box at (525, 455), beyond the right edge of the image.
        greenLandMap.put("yellow_car", yellowCarObj);

        // Each car has a 2.5 by 2.5 head box with both flags true. All three heads are created at
        // (532, 463), and none of them is in the obstacle list.
        PhysicsObject yellowCarObjHead = new PhysicsObject("box", null, gameLevel.convertImageToWorld(532F, 463F), 2.5F, 2.5F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("yellow_car_head", yellowCarObjHead);


        // The blue car is at (550, 223); the white car waits 80 pixels further right, at (630,
        // 223).
        PhysicsObject blueCarObj = new PhysicsObject("box", null, gameLevel.convertImageToWorld(550F, 223F), 4.8F, 2.3F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("blue_car", blueCarObj);

        PhysicsObject blueCarObjHead = new PhysicsObject("box", null, gameLevel.convertImageToWorld(532F, 463F), 2.5F, 2.5F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("blue_car_head", blueCarObjHead);


        PhysicsObject whiteCarObj = new PhysicsObject("box", null, gameLevel.convertImageToWorld(630F, 223F), 4.8F, 2.3F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, false,false);
        greenLandMap.put("white_car", whiteCarObj);

        PhysicsObject whiteCarObjHead = new PhysicsObject("box", null, gameLevel.convertImageToWorld(532F, 463F), 2.5F, 2.5F, (float)Math.toRadians(180F), 0.0F, 0.0F, 1.0F, true,true);
        greenLandMap.put("white_car_head", whiteCarObjHead);


        vertices.clear();
        // Slanted destination from (377, 142) to (385, 174), a leaning quadrilateral.
        vertices.add(gameLevel.convertImageToWorld(377F, 142F));
        vertices.add(gameLevel.convertImageToWorld(368F, 174F));
        vertices.add(gameLevel.convertImageToWorld(385F, 174F));
        vertices.add(gameLevel.convertImageToWorld(395F, 142F));
        PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, true,true);
        gameLevel.setFinalDestination(finalDestination);


        gameLevel.setGreenLandObjectMap(greenLandMap);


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

        // Start at 328, 456 with angle 0. Only the yellow car is given damping afterwards, linear
        // 2 and angular 10.
        gameLevel.initPhysicalObjects(obstaclesList, 328F, 456F,(float)Math.toRadians(0));
        gameLevel.getPhysicsWorld().getBody("yellow_car").setLinearDamping(2.0f);
        gameLevel.getPhysicsWorld().getBody("yellow_car").setAngularDamping(10.0f);



        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
        HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();

        createVisualObjects(visualObjectsMap, visualTextureMap);
        // The 'you' marker is moved to (2, -10).
        visualObjectsMap.get("you").setPosition(new Vec2(2F, -10f));

        // The car drawables are 4.8 by 2.3, matching their physics boxes.
        DrawableObject yellowCar = new DrawableObject(true, null, 0.0f);
        yellowCar.setWidth(4.8f);yellowCar.setHeight(2.3f);
        ArrayList<Integer> yellowCarList = new ArrayList<Integer>();
        yellowCarList.add(R.drawable.yellow_car);
        visualTextureMap.put("yellow_car", yellowCarList);
        visualObjectsMap.put("yellow_car", yellowCar);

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
        // The marker uses parking1 and parking2 at 6 by 5.8, as level 6 does.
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
        backGround.setWidth(64f);backGround.setHeight(64f);

        ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();
        backgroundTextures.add(R.drawable.level_11bg);
        visualTextureMap.put("world_background", backgroundTextures);
        visualObjectsMap.put("world_background", backGround);

        DrawableObject roofShadow1 = new DrawableObject(true, null, 0.0f);
        // roof_1 and roof_2 are full-size overlays with the bridge1 and bridge2 textures. In this
        // level those keys have no physics shape.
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

        createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);
        // The text map is passed and the dialog map is null.
        gameLevel.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap,null);
        return gameLevel;
    }

    /**
     * Builds level 12: creates the physics objects and obstacle list, then the visual objects,
     * textures and text maps, and hands them to the level.
     */
    public GameLevel getLevel12(Handler gameStateHandler) {
        // Level 12 runs on CustomGameLevel_12: a red truck and an orange character with their
        // paths, seven land polygons and ten small circles.
        CustomGameLevel_12 level = new CustomGameLevel_12();
        level.setGameStateHandler(gameStateHandler);
        // One variable is reused for every shape; each put stores the object before the variable
        // is reassigned.
        PhysicsObject tempPhysicsObject;
        
        //Create new HashMap and add all objects
        HashMap<String, PhysicsObject> level12PhysicsMap = new HashMap<>();
        ArrayList<Vec2> verticesList = new ArrayList<>(20);

        //Moving obstacles
        tempPhysicsObject = new PhysicsObject("box", null, level.convertImageToWorld(516,400), 5f,2.4f, (float)Math.toRadians(180), 0,0,1f, false, false);
        // Red truck: a 5 by 2.4 box at (516, 400), just past the right edge, facing 180 degrees.
        level12PhysicsMap.put("red_truck", tempPhysicsObject);



        // The orange character box has both flags false, unlike levels 8 to 10, where its first
        // flag was true.
        tempPhysicsObject = new PhysicsObject("box", null, level.convertImageToWorld(248,272), 1f,1f, (float)Math.toRadians(180), 0,0,1f, false, false);
        level12PhysicsMap.put("orange_character", tempPhysicsObject);

        // greenland_1: a small top-left corner block from row 439 to 492, x 1 to 63.
        verticesList.add(level.convertImageToWorld(1,439));
        verticesList.add(level.convertImageToWorld(1,492));
        verticesList.add(level.convertImageToWorld(63, 492));
        verticesList.add(level.convertImageToWorld(61,456));
        verticesList.add(level.convertImageToWorld(55, 446));
        verticesList.add(level.convertImageToWorld(42,439));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_1", tempPhysicsObject);
        verticesList.clear();


        // greenland_2: a right block from x 315 to the right edge, rows 440 to 492.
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


        // greenland_3: a right island from x 333 to the right edge, rows 275 to 389.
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


        // greenland_4: a top band from x 68 to the right edge, dipping to row 225 at the right.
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

        // greenland_5: a tall left strip from row 148 to 388, out to x 61.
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

        // greenland_6: a central island from x 108 to 284 and rows 234 to 388.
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

        // greenland_7: a bottom strip, rows 493 to 511.
        verticesList.add(level.convertImageToWorld(1,493));
        verticesList.add(level.convertImageToWorld(1,511));
        verticesList.add(level.convertImageToWorld(511,511));
        verticesList.add(level.convertImageToWorld(511,493));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, false);
        level12PhysicsMap.put("greenland_7", tempPhysicsObject);
        verticesList.clear();

        // The radius comes from columns 334 and 331: three pixels' worth, smaller than the four
        // used in most levels.
        float radius = level.convertImageToWorld(334,400).x-level.convertImageToWorld(331,400).x;
        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(297,281), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_8", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(407,238), radius, 0,0,1f, false, false);
        level12PhysicsMap.put("greenland_9", tempPhysicsObject);

        tempPhysicsObject = new PhysicsObject("circle", level.convertImageToWorld(55,143), radius, 0,0,1f, false, false);
        // The key has a trailing space and is matched in the obstacle list.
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
        // car_path strip from row 394 to 410, spanning x 1 to 512 around the truck's row 400.
        verticesList.add(level.convertImageToWorld(1,394));
        verticesList.add(level.convertImageToWorld(1,410));
        verticesList.add(level.convertImageToWorld(512,410));
        verticesList.add(level.convertImageToWorld(512,394));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, true);
        level12PhysicsMap.put("car_path", tempPhysicsObject);
        verticesList.clear();

        // blue_path: a slanted strip from about (251, 274) to (377, 320). It begins next to the
        // orange character box at (248, 272).
        verticesList.add(level.convertImageToWorld(254,270));
        verticesList.add(level.convertImageToWorld(251,278));
        verticesList.add(level.convertImageToWorld(374,325));
        verticesList.add(level.convertImageToWorld(377,316));

        tempPhysicsObject = new PhysicsObject("polygon",verticesList, null, 0f,0f,0,0,0,1f, false, true);
        level12PhysicsMap.put("blue_path", tempPhysicsObject);
        verticesList.clear();

        //Boundary 4 points
        verticesList.add(level.convertImageToWorld(1, 1));
        // The walls are as in other levels, and none of them is given a group.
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

        // Destination from x 212 to 249 and rows 463 to 489.
        verticesList.add(level.convertImageToWorld(212,463));
        verticesList.add(level.convertImageToWorld(212,489));
        verticesList.add(level.convertImageToWorld(249, 489));
        verticesList.add(level.convertImageToWorld(249, 463));

        tempPhysicsObject = new PhysicsObject("polygon", verticesList, null, 0f,0f,0,0,0,1f, true, true);
        level.setFinalDestination(tempPhysicsObject);

        level.setGreenLandObjectMap(level12PhysicsMap);


        //Create list of obstacles
        ArrayList<String> level12ObstacleList = new ArrayList<>(22);
        // Twenty-two names, ending with the orange character and the walls; red_truck and the two
        // paths stay in the map only. The start afterwards is 81, 171 at Math.toRadians(285),
        // about 4.974.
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
        // The 'you' marker is turned -90 and placed at (-22, 20.5).
        visualLevel12HashMap.get("you").setAngle(-90);
        visualLevel12HashMap.get("you").setPosition(new Vec2(-22f, 20.5f));



        //Add red truck
        tmpDrawableObject = new DrawableObject(true, null,0);
        // The truck is drawn 5 by 2.5.
        tmpDrawableObject.setWidth(5f);
        tmpDrawableObject.setHeight(2.5f);
        ArrayList<Integer> redTruckTextures = new ArrayList<>();
        redTruckTextures.add(R.drawable.red_truck);
        visualLevel12TextureHashMap.put("red_truck",redTruckTextures);
        visualLevel12HashMap.put("red_truck", tmpDrawableObject);

        //Add orange character spirit
        tmpDrawableObject = new DrawableObject(true, null,255);
        // The orange character is drawn at angle 255 with frame rate 45.
        tmpDrawableObject.setWidth(1f);
        tmpDrawableObject.setHeight(1f);
        ArrayList<Integer> orangeCharacterTextures = new ArrayList<>();
        addOrangeCharacterSpirit(orangeCharacterTextures);
        visualLevel12TextureHashMap.put("orange_character",orangeCharacterTextures);
        visualLevel12HashMap.put("orange_character", tmpDrawableObject);
        tmpDrawableObject.enableSpriteAnimation();
        tmpDrawableObject.setFrameRate(45f);

        //Add parking area
        tmpDrawableObject = new DrawableObject(true, null,0);
        // Marker 5.8 by 4, the same as in level 10.
        tmpDrawableObject.setWidthHeight(5.8f, 4f);
        ArrayList<Integer> parkingTexture = new ArrayList<>();
        parkingTexture.add(R.drawable.parkingstraight1);
        parkingTexture.add(R.drawable.parkingstraight2);
        tmpDrawableObject.setFrameRate(2f);
        tmpDrawableObject.enableSpriteAnimation();
        visualLevel12TextureHashMap.put("parking_area",parkingTexture);
        visualLevel12HashMap.put("parking_area", tmpDrawableObject);

        //Add background
        tmpDrawableObject = new DrawableObject(true, null, 0);
        tmpDrawableObject.setWidth(64);
        tmpDrawableObject.setHeight(64);
        ArrayList<Integer> backgroundTextures = new ArrayList<>();
        backgroundTextures.add(R.drawable.level_12bg);
        visualLevel12TextureHashMap.put("world_background",backgroundTextures);
        visualLevel12HashMap.put("world_background", tmpDrawableObject);

        //Add roof
        tmpDrawableObject = new DrawableObject(true, null, 0);
        // Roof overlay, 64 by 64, with level12_roof1; there is no roof_1 physics shape in this
        // level.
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

	// Builds the physics objects, the obstacle list and the visual objects for level 13.
	public GameLevel getLevel13(Handler gameStateHandler){
		
		
		// Level 13 runs on CustomGameLevel_13: a silver car on an L-shaped path and yellow and
		// blue characters on short paths, among five land polygons, three posts and a bottom
		// strip.
		CustomGameLevel_13 level13 = new CustomGameLevel_13();
		
		level13.setGameStateHandler(gameStateHandler);
		
		HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();
		
		ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);
		// Shape variables are declared up front, and each is assigned once below.
		PhysicsObject greenland_1;
		PhysicsObject greenland_2;
		PhysicsObject greenland_3;
		PhysicsObject greenland_4;
		PhysicsObject greenland_5;
		PhysicsObject greenland_6;
		PhysicsObject greenland_7;
		PhysicsObject greenland_8;
		PhysicsObject greenland_9;
		PhysicsObject boundary_1;
		PhysicsObject boundary_2;
		PhysicsObject boundary_3;
		PhysicsObject boundary_4;
		
		// greenland_1: a left strip from row 276 to 492, out to about x 46.
		vertices.add(level13.convertImageToWorld(1f, 276f));
		vertices.add(level13.convertImageToWorld(1f, 492f));
		vertices.add(level13.convertImageToWorld(46f, 492f));
		vertices.add(level13.convertImageToWorld(46f, 495f));
		vertices.add(level13.convertImageToWorld(42f, 283f));
		vertices.add(level13.convertImageToWorld(33f, 276f));
		greenland_1 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_1", greenland_1);
		
		vertices.clear();
		// greenland_2: a large central island from x 103 to 418 and rows 308 to 444.
		vertices.add(level13.convertImageToWorld(132f, 308f));
		vertices.add(level13.convertImageToWorld(115f, 316f));
		vertices.add(level13.convertImageToWorld(108f, 325f));
		vertices.add(level13.convertImageToWorld(103f, 340f));
		vertices.add(level13.convertImageToWorld(103f, 413f));
		vertices.add(level13.convertImageToWorld(108f, 427f));
		vertices.add(level13.convertImageToWorld(116f, 437f));
		vertices.add(level13.convertImageToWorld(128f, 444f));
		vertices.add(level13.convertImageToWorld(392f, 444f));
		vertices.add(level13.convertImageToWorld(402f, 439f));
		vertices.add(level13.convertImageToWorld(409f, 432f));
		vertices.add(level13.convertImageToWorld(418f, 417f));
		vertices.add(level13.convertImageToWorld(418f, 340f));
		vertices.add(level13.convertImageToWorld(413f, 326f));
		vertices.add(level13.convertImageToWorld(406f, 317f));
		vertices.add(level13.convertImageToWorld(399f, 311f));
		vertices.add(level13.convertImageToWorld(393f, 308f));
		greenland_2 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_2", greenland_2);
		
		vertices.clear();
		// greenland_3: a top right block from x 398 to the edge, rows 129 to 187.
		vertices.add(level13.convertImageToWorld(398f, 129f));
		vertices.add(level13.convertImageToWorld(404f, 134f));
		vertices.add(level13.convertImageToWorld(407f, 141f));
		vertices.add(level13.convertImageToWorld(407f, 169f));
		vertices.add(level13.convertImageToWorld(412f, 179f));
		vertices.add(level13.convertImageToWorld(423f, 187f));
		vertices.add(level13.convertImageToWorld(511f, 187f));
		vertices.add(level13.convertImageToWorld(511f, 129f));
		greenland_3 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_3", greenland_3);
		
		vertices.clear();
		// greenland_4: a middle island from x 224 to 359, rows 177 to 259.
		vertices.add(level13.convertImageToWorld(238f, 177f));
		vertices.add(level13.convertImageToWorld(229f, 183f));
		vertices.add(level13.convertImageToWorld(224f, 194f));
		vertices.add(level13.convertImageToWorld(224f, 240f));
		vertices.add(level13.convertImageToWorld(227f, 250f));
		vertices.add(level13.convertImageToWorld(233f, 257f));
		vertices.add(level13.convertImageToWorld(240f, 259f));
		vertices.add(level13.convertImageToWorld(346f, 259f));
		vertices.add(level13.convertImageToWorld(354f, 253f));
		vertices.add(level13.convertImageToWorld(359f, 243f));
		vertices.add(level13.convertImageToWorld(359f, 197f));
		vertices.add(level13.convertImageToWorld(356f, 186f));
		vertices.add(level13.convertImageToWorld(350f, 180f));
		vertices.add(level13.convertImageToWorld(343f, 177f));
		greenland_4 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_4", greenland_4);


		vertices.clear();
		// greenland_5: a top left block out to x 175, rows 129 to 228.
		vertices.add(level13.convertImageToWorld(1f, 129f));
		vertices.add(level13.convertImageToWorld(1f, 228f));
		vertices.add(level13.convertImageToWorld(150f, 228f));
		vertices.add(level13.convertImageToWorld(167f, 216f));
		vertices.add(level13.convertImageToWorld(175f, 199f));
		vertices.add(level13.convertImageToWorld(175f, 129f));
		greenland_5 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_5", greenland_5);
		
		// The radius comes from columns 335 and 331, four pixels, and is used by the three posts
		// below.
		float radius = level13.convertImageToWorld(335f, 400f).x - level13.convertImageToWorld(331f, 400f).x;
		greenland_6 = new PhysicsObject("circle", level13.convertImageToWorld(202f, 262f), radius, 0f, 0f, 
				1f, false, false);
		greenLandObjMap.put("greenland_6", greenland_6);
		
		greenland_7 = new PhysicsObject("circle", level13.convertImageToWorld(368f, 188f), radius, 0f, 0f, 
				1f, false, false);
		greenLandObjMap.put("greenland_7", greenland_7);
		
		greenland_8 = new PhysicsObject("circle", level13.convertImageToWorld(470f, 254f), radius, 0f, 0f, 
				1f, false, false);
		greenLandObjMap.put("greenland_8", greenland_8);
		
		
		vertices.clear();
		// greenland_9: a bottom strip, rows 493 to 511.
		vertices.add(level13.convertImageToWorld(1f, 493f));
		vertices.add(level13.convertImageToWorld(1f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 493f));
		greenland_9 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("greenland_9", greenland_9);
		

		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 1f));
		vertices.add(level13.convertImageToWorld(1f, 511f));
		vertices.add(level13.convertImageToWorld(2f, 511f));
		vertices.add(level13.convertImageToWorld(2f, 1f));
		boundary_1 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_1", boundary_1);
		
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(510f, 1f));
		vertices.add(level13.convertImageToWorld(510f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 1f));
		boundary_2 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_2", boundary_2);
		
		
		vertices.clear();
		vertices.add(level13.convertImageToWorld(1f, 129f));
		vertices.add(level13.convertImageToWorld(1f, 128f));
		vertices.add(level13.convertImageToWorld(511f, 128f));
		vertices.add(level13.convertImageToWorld(511f, 129f));
		boundary_3 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_3", boundary_3);
		
		
		vertices.clear();
		
		vertices.add(level13.convertImageToWorld(1f, 510f));
		vertices.add(level13.convertImageToWorld(1f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 511f));
		vertices.add(level13.convertImageToWorld(511f, 510f));
		boundary_4 = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				false, false);
		greenLandObjMap.put("boundary_4", boundary_4);
		
		
		
		//final parking area
		
		
		vertices.clear();
		// Destination from x 482 to 508 and rows 248 to 294, against the right edge.
		vertices.add(level13.convertImageToWorld(482f, 248f));
		vertices.add(level13.convertImageToWorld(482f, 294f));
		vertices.add(level13.convertImageToWorld(508f, 294f));
		vertices.add(level13.convertImageToWorld(508f, 248f));
		
		PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		level13.setFinalDestination(finalDestination);
		
		
		level13.setGreenLandObjectMap(greenLandObjMap);
		
		
		//Car Body and Character
		
		PhysicsObject silverCar = new PhysicsObject("box", null, level13.convertImageToWorld(1f, 265f), 
				5f, 2.4f, (float)Math.toRadians(180f), 
				0f, 0f, 1f,
				false, false);
		
		// Silver car: a 5 by 2.4 box at (1, 265), facing 180 degrees. It is added after
		// setGreenLandObjectMap, like the paths and characters below.
		greenLandObjMap.put("silver_car", silverCar);
		
		
		vertices.clear();
		// car_path traces an L: down the left side between x 51 and 69 from row 257, then along
		// rows 473 to 489 out to x 510. Both flags are true.
		vertices.add(level13.convertImageToWorld(1f, 272f));
		vertices.add(level13.convertImageToWorld(51f, 272f));
		vertices.add(level13.convertImageToWorld(51f, 489f));
		vertices.add(level13.convertImageToWorld(510f, 489f));
		vertices.add(level13.convertImageToWorld(510f, 473f));
		vertices.add(level13.convertImageToWorld(69f, 473f));
		vertices.add(level13.convertImageToWorld(69f, 257f));
		vertices.add(level13.convertImageToWorld(1f, 257f));
		PhysicsObject silverCarPath = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		greenLandObjMap.put("car_path", silverCarPath);
		
		
		
		
		
		
		// Yellow character at (155, 347), with both flags false.
		PhysicsObject yellowCharObj = new PhysicsObject("box", null, level13.convertImageToWorld(155f, 347f), 
				1f, 1f, (float)Math.toRadians(180f), 
				0f, 0f, 1f,
				false, false);
		
		greenLandObjMap.put("yellow_character", yellowCharObj);
		
		vertices.clear();
		// yellow_path: a one-pixel strip on row 346 from x 19 to 118.
		vertices.add(level13.convertImageToWorld(19f, 346f));
		vertices.add(level13.convertImageToWorld(19f, 347f));
		vertices.add(level13.convertImageToWorld(118f, 347f));
		vertices.add(level13.convertImageToWorld(118f, 346f));
		PhysicsObject yellowCharPath = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		greenLandObjMap.put("yellow_path", yellowCharPath);
		
		
		// Blue character at (0, 354), on the left edge.
		PhysicsObject blueChar = new PhysicsObject("box", null, level13.convertImageToWorld(0f, 354f), 
				1f, 1f, (float)Math.toRadians(180f), 
				0f, 0f, 1f,
				false, false);
		
		greenLandObjMap.put("blue_character", blueChar);
		
		vertices.clear();
		// A slanted strip from (20, 360) to (141, 400), stored under the key orange_path.
		vertices.add(level13.convertImageToWorld(20f, 360f));
		vertices.add(level13.convertImageToWorld(20f, 361f));
		vertices.add(level13.convertImageToWorld(141f, 401f));
		vertices.add(level13.convertImageToWorld(141f, 399f));
		PhysicsObject blueCharPath = new PhysicsObject("polygon", vertices, 
				null, 0, 0, 
				0, 0, 0, 1f,
				true, true);
		greenLandObjMap.put("orange_path", blueCharPath);
		
		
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
		obstaclesList.add("boundary_1");
		obstaclesList.add("boundary_2");
		obstaclesList.add("boundary_3");
		obstaclesList.add("boundary_4");
		
		// The silver car and both characters are listed, so initPhysicalObjects creates them;
		// their paths are not listed.
		obstaclesList.add("silver_car");
		
		obstaclesList.add("yellow_character");
		obstaclesList.add("blue_character");
		
		
		// Start at 194, 162 with Math.toRadians(270), about 4.712.
		level13.initPhysicalObjects(obstaclesList, 194f, 162f, (float)Math.toRadians(270f));
		
		
		//-----Creating Visual Objects
		
		HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
		HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
		HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();
		
		
		createVisualObjects(visualObjectsMap, visualTextureMap);
		
		// The 'you' marker is turned -90 and placed at (7, 21).
		visualObjectsMap.get("you").setAngle(-90f);
		visualObjectsMap.get("you").setPosition(new Vec2(7f, 21f));
		
		// Marker 6.5 by 3.7 at angle 90 for the upright slot.
		DrawableObject parkingArea = new DrawableObject(true, null, 90);
		parkingArea.setWidthHeight(6.5f, 3.7f);
		ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
		parkingTexture.add(R.drawable.parkingstraight1);
		parkingTexture.add(R.drawable.parkingstraight2);
		parkingArea.setFrameRate(2f);
		parkingArea.enableSpriteAnimation();
		visualTextureMap.put("parking_area", parkingTexture);
		visualObjectsMap.put("parking_area", parkingArea);
		
		DrawableObject backGround = new DrawableObject(true, null, 0);
		backGround.setWidth(64);
		backGround.setHeight(64);
		ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();
		backgroundTextures.add(R.drawable.level_13bg);
		visualTextureMap.put("world_background", backgroundTextures);
		visualObjectsMap.put("world_background", backGround);
		
		
		
		
		
		
		// Roof overlay, 64 by 64, with level13_roof1.
		DrawableObject roof1 = new DrawableObject(true, null, 0);
		roof1.setWidth(64);
		roof1.setHeight(64);
		ArrayList<Integer> roof1List = new ArrayList<Integer>();
		roof1List.add(R.drawable.level13_roof1);
		visualTextureMap.put("roof_1", roof1List);
		visualObjectsMap.put("roof_1", roof1);
		
		// The drawable is keyed silver_car to match the physics box and drawn with the purple_car
		// texture.
		DrawableObject purpleCarObject = new DrawableObject(true, null, 0);
		purpleCarObject.setWidth(5f);
		purpleCarObject.setHeight(2.5f);
		ArrayList<Integer> purpleCarList = new ArrayList<Integer>();
		purpleCarList.add(R.drawable.purple_car);
		visualTextureMap.put("silver_car", purpleCarList);
		visualObjectsMap.put("silver_car", purpleCarObject);
		
		
		DrawableObject blueCharacter = new DrawableObject(true, null, 0);
		blueCharacter.setWidth(1f);
		blueCharacter.setHeight(1f);
		// The frame rate is set before enabling the animation; other levels call the two in the
		// opposite order.
		blueCharacter.setFrameRate(30f);
		blueCharacter.enableSpriteAnimation();
		
		ArrayList<Integer> blueCharList = new ArrayList<Integer>();
		addBlueCharacterSpirit(blueCharList);
				
		visualTextureMap.put("blue_character", blueCharList);
		visualObjectsMap.put("blue_character", blueCharacter);
		
		
		// The yellow character is drawn at angle 0 with frame rate 30.
		DrawableObject yellowChar = new DrawableObject(true, null, 0);
		yellowChar.setWidth(1f);
		yellowChar.setHeight(1f);
		yellowChar.setFrameRate(30f);
		yellowChar.enableSpriteAnimation();
		
		ArrayList<Integer> yelloCharList = new ArrayList<Integer>();
		addYellowCharacterSpirit(yelloCharList);
				
		visualTextureMap.put("yellow_character", yelloCharList);
		visualObjectsMap.put("yellow_character", yellowChar);
		
		
		
		
		
		// Adds the timer HUD to the three maps passed just below.
		createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);
	
		level13.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);
		
		
		
		return level13;
		
	

	
	}

	public GameLevel getLevel14(Handler gameStateHandler){
		
		// Level 14 runs on CustomGameLevel_14: a bike on a long path along the top and right, a
		// yellow character on a short slanted path, five land polygons, one post and a bottom
		// strip.
		CustomGameLevel_14 level14 = new CustomGameLevel_14();
		level14.setGameStateHandler(gameStateHandler);
		
		//
		// create the physics objects
		//
		HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();
		ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);
		// One variable is reused for every shape; each put takes the object before the next
		// assignment.
		PhysicsObject physicsObj;
		
		// bike
		physicsObj = new PhysicsObject("box", null, 
										level14.convertImageToWorld(1, 138), 
										3.0f, 1.5f, 
										(float)Math.toRadians(180), 
										0, 0, 1.0f, 
										false, false);
		// Bike: a 3 by 1.5 box at (1, 138), facing 180 degrees.
		greenLandObjMap.put("bike", physicsObj);
		
		// yellow character
		physicsObj = new PhysicsObject("box", null, 
										level14.convertImageToWorld(167, 328), 
										1.0f, 1.0f, 
										(float)Math.toRadians(180), 
										0, 0, 1.0f, 
										false, false);
		// Yellow character, 1 by 1, at (167, 328), with both flags false.
		greenLandObjMap.put("yellow_character", physicsObj);
				
		
		// green land 1
		vertices.add(level14.convertImageToWorld(1, 239));
		// greenland_1: a 12-point left block from row 239 to 492, out to x 194.
		vertices.add(level14.convertImageToWorld(1, 492));
		vertices.add(level14.convertImageToWorld(194, 492));
		vertices.add(level14.convertImageToWorld(192, 475));
		vertices.add(level14.convertImageToWorld(183, 458));
		vertices.add(level14.convertImageToWorld(167, 446));
		vertices.add(level14.convertImageToWorld(145, 439));
		vertices.add(level14.convertImageToWorld(58, 437));
		vertices.add(level14.convertImageToWorld(58, 296));
		vertices.add(level14.convertImageToWorld(50, 267));
		vertices.add(level14.convertImageToWorld(39, 253));
		vertices.add(level14.convertImageToWorld(22, 243));												
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_1", physicsObj);		
		
		// green land 2
		vertices.clear();
		// greenland_2: a bottom right block from x 398 to the edge, rows 404 to 492.
		vertices.add(level14.convertImageToWorld(453, 404));
		vertices.add(level14.convertImageToWorld(434, 411));
		vertices.add(level14.convertImageToWorld(419, 422));
		vertices.add(level14.convertImageToWorld(409, 437));
		vertices.add(level14.convertImageToWorld(401, 459));
		vertices.add(level14.convertImageToWorld(398, 492));
		vertices.add(level14.convertImageToWorld(511, 492));
		vertices.add(level14.convertImageToWorld(511, 404));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_2", physicsObj);	
		
		// green land 3
		vertices.clear();
		// greenland_3: a top right wedge from (319, 129) sloping down to (511, 282).
		vertices.add(level14.convertImageToWorld(319, 129));
		vertices.add(level14.convertImageToWorld(353, 163));
		vertices.add(level14.convertImageToWorld(406, 202));
		vertices.add(level14.convertImageToWorld(457, 238));
		vertices.add(level14.convertImageToWorld(485, 260));
		vertices.add(level14.convertImageToWorld(511, 282));
		vertices.add(level14.convertImageToWorld(511, 129));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_3", physicsObj);
		
		// green land 4
		vertices.clear();
		// greenland_4: a 14-point diagonal island from (49, 195) to (460, 313).
		vertices.add(level14.convertImageToWorld(62, 181));
		vertices.add(level14.convertImageToWorld(53, 185));
		vertices.add(level14.convertImageToWorld(49, 195));
		vertices.add(level14.convertImageToWorld(62, 218));
		vertices.add(level14.convertImageToWorld(81, 234));
		vertices.add(level14.convertImageToWorld(94, 238));
		vertices.add(level14.convertImageToWorld(284, 238));
		vertices.add(level14.convertImageToWorld(439, 354));
		vertices.add(level14.convertImageToWorld(448, 354));
		vertices.add(level14.convertImageToWorld(456, 343));
		vertices.add(level14.convertImageToWorld(460, 313));
		vertices.add(level14.convertImageToWorld(456, 297));
		vertices.add(level14.convertImageToWorld(447, 285));
		vertices.add(level14.convertImageToWorld(301, 181));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_4", physicsObj);
		
		// green land 5
		vertices.clear();
		// greenland_5: a central island from x 109 to 289, rows 287 to 384.
		vertices.add(level14.convertImageToWorld(124, 287));
		vertices.add(level14.convertImageToWorld(114, 297));
		vertices.add(level14.convertImageToWorld(110, 311));
		vertices.add(level14.convertImageToWorld(109, 363));
		vertices.add(level14.convertImageToWorld(115, 378));
		vertices.add(level14.convertImageToWorld(125, 384));
		vertices.add(level14.convertImageToWorld(275, 384));
		vertices.add(level14.convertImageToWorld(285, 375));
		vertices.add(level14.convertImageToWorld(289, 361));
		vertices.add(level14.convertImageToWorld(289, 307));
		vertices.add(level14.convertImageToWorld(283, 293));
		vertices.add(level14.convertImageToWorld(275, 287));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_5", physicsObj);	
		
		//green land 6
		float radius = level14.convertImageToWorld(335, 400).x 
				- level14.convertImageToWorld(331, 400).x;
		// A post centred at (331, 400), the same point used as the second term of the radius, with
		// a four-pixel radius.
		physicsObj = new PhysicsObject("circle", 
										level14.convertImageToWorld(331, 400),
										radius, 
										0.0f, 0.0f, 
										1.0f, 
										false, false);
		greenLandObjMap.put("greenland_6", physicsObj);	
		
		// green land 7
		vertices.clear();
		// greenland_7: a bottom strip, rows 493 to 511.
		vertices.add(level14.convertImageToWorld(1, 493));
		vertices.add(level14.convertImageToWorld(1, 511));	
		vertices.add(level14.convertImageToWorld(511, 511));
		vertices.add(level14.convertImageToWorld(511, 493));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("greenland_7", physicsObj);	
		
		
		// boundary 1
		vertices.clear();
		vertices.add(level14.convertImageToWorld(1, 1));
		vertices.add(level14.convertImageToWorld(1, 511));	
		vertices.add(level14.convertImageToWorld(2, 511));
		vertices.add(level14.convertImageToWorld(2, 1));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_1", physicsObj);
		
		// boundary 2
		vertices.clear();
		vertices.add(level14.convertImageToWorld(510, 1));
		vertices.add(level14.convertImageToWorld(510, 511));	
		vertices.add(level14.convertImageToWorld(511, 511));
		vertices.add(level14.convertImageToWorld(511, 1));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_2", physicsObj);
		
		// boundary 3
		vertices.clear();
		vertices.add(level14.convertImageToWorld(1, 129));
		vertices.add(level14.convertImageToWorld(1, 128));	
		vertices.add(level14.convertImageToWorld(511, 128));
		vertices.add(level14.convertImageToWorld(511, 129));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_3", physicsObj);
		
		// boundary 4
		vertices.clear();
		vertices.add(level14.convertImageToWorld(1, 510));
		vertices.add(level14.convertImageToWorld(1, 511));	
		vertices.add(level14.convertImageToWorld(511, 511));
		vertices.add(level14.convertImageToWorld(511, 510));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, false);
		greenLandObjMap.put("boundary_4", physicsObj);

		// moving bike obstacle
		vertices.clear();
		// bike_path: seven points running along the top from (1, 145) to (313, 145), down the
		// diagonal to (496, 291) and (496, 364), then back along the right edge and the top row.
		// Its flags are false and true.
		vertices.add(level14.convertImageToWorld(1, 145));
		vertices.add(level14.convertImageToWorld(313, 145));
		vertices.add(level14.convertImageToWorld(496, 291));
		vertices.add(level14.convertImageToWorld(496, 364));
		vertices.add(level14.convertImageToWorld(512, 364));
		vertices.add(level14.convertImageToWorld(512, 128));
		vertices.add(level14.convertImageToWorld(1, 128));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, true);
		greenLandObjMap.put("bike_path", physicsObj);
		
		// yellow character  path
		vertices.clear();
		// yellow_path: a slanted strip from (1, 280) to (167, 328), ending at the character's
		// position.
		vertices.add(level14.convertImageToWorld(1, 279));
		vertices.add(level14.convertImageToWorld(1, 281));
		vertices.add(level14.convertImageToWorld(167, 329));
		vertices.add(level14.convertImageToWorld(167, 327));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										false, true);
		greenLandObjMap.put("yellow_path", physicsObj);
		
		// final destination
		vertices.clear();
		// Destination from x 254 to 296 and rows 465 to 487.
		vertices.add(level14.convertImageToWorld(254, 465));
		vertices.add(level14.convertImageToWorld(254, 487));
		vertices.add(level14.convertImageToWorld(296, 487));
		vertices.add(level14.convertImageToWorld(296, 465));
		physicsObj = new PhysicsObject("polygon", vertices, null, 
										0.0f, 0.0f, 0.0f, 
										0.0f, 0.0f, 1.0f, 
										true, true);
		level14.setFinalDestination(physicsObj);
		
		// add the newly created physics objects
		level14.setGreenLandObjectMap(greenLandObjMap);
		
		// Thirteen names: seven greenland shapes, four walls, the bike and the character. The
		// start afterwards is 82, 167 with angle 0.
		ArrayList<String> obstaclesList = new ArrayList<String>(22);
		obstaclesList.add("greenland_1");
		obstaclesList.add("greenland_2");
		obstaclesList.add("greenland_3");
		obstaclesList.add("greenland_4");
		obstaclesList.add("greenland_5");
		obstaclesList.add("greenland_6");
		obstaclesList.add("greenland_7");
		obstaclesList.add("boundary_1");
		obstaclesList.add("boundary_2");
		obstaclesList.add("boundary_3");
		obstaclesList.add("boundary_4");
		obstaclesList.add("bike");
		obstaclesList.add("yellow_character");
		
		// Agent's initial position and orientation
		level14.initPhysicalObjects(obstaclesList, 82f, 167f, (float)Math.toRadians(0));
		
		
		//
		// create visual objects
		//
		HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
		HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<String, ArrayList<Integer>>();
		HashMap<String, DrawableWriteText> visualTextMap = new HashMap<String, DrawableWriteText>();
		
		createVisualObjects(visualObjectsMap, visualTextureMap);
		
		// rotate and place the agent's visual
		visualObjectsMap.get("you").setAngle(90); 
		// The 'you' marker is turned 90 and placed at (-37, 21).
		visualObjectsMap.get("you").setPosition(new Vec2(-37, 21));
		
		// bike
		DrawableObject bike = new DrawableObject(true, null, 0);
		// The bike is drawn 3 by 1.5, matching its box.
		bike.setWidth(3);
		bike.setHeight(1.5f);
		ArrayList<Integer> textureList = new ArrayList<Integer>();
		textureList.add(R.drawable.bike);
		visualTextureMap.put("bike", textureList);
		visualObjectsMap.put("bike", bike);
		
		// yellow character
		DrawableObject yellowCharacter = new DrawableObject(true, null, 255);
		yellowCharacter.setWidth(1);
		yellowCharacter.setHeight(1);
		textureList = new ArrayList<Integer>();
		// textureList is given a new list before reuse, so the bike's list in the map is left
		// untouched.
		addYellowCharacterSpirit(textureList);
		visualTextureMap.put("yellow_character", textureList);
		visualObjectsMap.put("yellow_character", yellowCharacter);
		// Animation is enabled after the put; frame rate 45 over 27 frames.
		yellowCharacter.enableSpriteAnimation();
		yellowCharacter.setFrameRate(45);
		
		// parking area
		DrawableObject parkingArea = new DrawableObject(true, null, 0);
		// Marker 5.8 by 3.8.
		parkingArea.setWidthHeight(5.8f, 3.8f);
		ArrayList<Integer> parkingTexture = new ArrayList<Integer>();
		parkingTexture.add(R.drawable.parkingstraight1);
		parkingTexture.add(R.drawable.parkingstraight2);
		parkingArea.setFrameRate(2);
		parkingArea.enableSpriteAnimation();
		visualTextureMap.put("parking_area", parkingTexture);
		visualObjectsMap.put("parking_area", parkingArea);
			
		// background
		DrawableObject backGround = new DrawableObject(true, null, 0);
		backGround.setWidth(64);
		backGround.setHeight(64);		
		ArrayList<Integer> backgroundTextures = new ArrayList<Integer>();	
		backgroundTextures.add(R.drawable.level_14bg);
		visualTextureMap.put("world_background", backgroundTextures);
		visualObjectsMap.put("world_background", backGround);
		
		
		
		//roof 1
		DrawableObject roof1 = new DrawableObject(true, null, 0);
		// Roof overlay, 64 by 64, with level14_roof1.
		roof1.setWidth(64);
		roof1.setHeight(64);		
		ArrayList<Integer> roof1List = new ArrayList<Integer>();	
		roof1List.add(R.drawable.level14_roof1);
		visualTextureMap.put("roof_1", roof1List);
		visualObjectsMap.put("roof_1", roof1);
		
		
		// create visuals for timer and damage bar
		createTimeerDamageBarVisuals(visualObjectsMap, visualTextureMap, visualTextMap);
		
		level14.setVisualObjects(visualObjectsMap, visualTextureMap, visualTextMap, null);
		
		
		return level14;
	}

    // =========================================================================
    //
    // Level initializer.
    //
    // =========================================================================

    public GameLevel getLevel15 (Handler gameStateHandler) {

        // Level 15 runs on CustomGameLevel_15: four corner land blocks, a row of posts, two cars
        // on a shared path and a destination on the left.
        CustomGameLevel_15 level = new CustomGameLevel_15 ();
        level.setGameStateHandler (gameStateHandler);

        // Physics components
        HashMap <String, PhysicsObject> greenLandObjMap = new HashMap <> ();

        // Set up the list of physical objects
        ArrayList <Vec2> verticesList = new ArrayList <> (20);

        // Polygons ignore width, height and angle here, so these stay 0. Every shape shares
        // density 1, and all of them are neither dynamic nor sensors unless overridden at the
        // call.
        Vec2 position;
        float width = 0;
        float height = 0;
        float angle = 0;
        float restitution = 0;
        float friction = 0;
        float density = 1;

        boolean dynamic = false;
        boolean sensor = false;

        // Green land - 1 (left bottom base)
        verticesList.add (level.convertImageToWorld (1, 368));
        // greenland_1: the left bottom base from row 368 to 492, x 1 to 233.
        verticesList.add (level.convertImageToWorld (1, 492));
        verticesList.add (level.convertImageToWorld (233, 492));
        verticesList.add (level.convertImageToWorld (233, 395));
        verticesList.add (level.convertImageToWorld (227, 380));
        verticesList.add (level.convertImageToWorld (214, 368));

        // The shared locals give the 11-argument polygon call the same zeros, 1 and false flags
        // that the other levels write as literals.
        PhysicsObject object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("greenland_1", object);

        // Green land - 2 (right bottom base)
        verticesList.clear ();

        // greenland_2: the right bottom base from x 279 to the edge, rows 369 to 474.
        verticesList.add (level.convertImageToWorld (299, 369));
        verticesList.add (level.convertImageToWorld (287, 377));
        verticesList.add (level.convertImageToWorld (279, 397));
        verticesList.add (level.convertImageToWorld (279, 474));
        verticesList.add (level.convertImageToWorld (511, 474));
        verticesList.add (level.convertImageToWorld (511, 369));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("greenland_2", object);

        // Green land - 3 (right top base)
        verticesList.clear ();

        // greenland_3: five points from (279, 129) to (507, 262).
        verticesList.add (level.convertImageToWorld (279, 129));
        verticesList.add (level.convertImageToWorld (279, 237));
        verticesList.add (level.convertImageToWorld (285, 250));
        verticesList.add (level.convertImageToWorld (297, 262));
        verticesList.add (level.convertImageToWorld (507, 262));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("greenland_3", object);

        // Green land - 4 (left top base)
        verticesList.clear ();

        // greenland_4: five points from (1, 261) to (231, 129).
        verticesList.add (level.convertImageToWorld (1, 261));
        verticesList.add (level.convertImageToWorld (212, 261));
        verticesList.add (level.convertImageToWorld (226, 250));
        verticesList.add (level.convertImageToWorld (231, 233));
        verticesList.add (level.convertImageToWorld (231, 129));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("greenland_4", object);

        // Green land - 5, 6, 7, 8, 9, 10, 11 & 12
        // Circle used as blocks

        // Radius is taken from the x distance of two image points
        Vec2 imagePos1 = level.convertImageToWorld (331, 400);
        Vec2 imagePos2 = level.convertImageToWorld (335, 313);
        // The x distance between columns 335 and 331: four pixels' worth. The rows differ, but
        // only x enters.
        float radius = imagePos2.x - imagePos1.x;

        // Five posts on row 313 at x 37, 70, 103, 141 and 177, spaced 33 to 38 pixels apart.
        position = level.convertImageToWorld (70, 313);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_5", object);

        position = level.convertImageToWorld (103, 313);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_6", object);

        position = level.convertImageToWorld (141, 313);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_7", object);

        position = level.convertImageToWorld (177, 313);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_8", object);

        // greenland_9 sits near the top, at (256, 145).
        position = level.convertImageToWorld (256, 145);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_9", object);

        // Two posts near the bottom gap, at (245, 441) and (267, 462).
        position = level.convertImageToWorld (245, 441);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        // The key carries a trailing space and is matched in objectList.
        greenLandObjMap.put ("greenland_10 ", object);

        position = level.convertImageToWorld (267, 462);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_11", object);


        position = level.convertImageToWorld (37, 313);
        object = new PhysicsObject ("circle", position, radius, restitution, friction,
                density, dynamic, sensor);
        greenLandObjMap.put ("greenland_12", object);

        // LEVEL Boundaries

        // Boundary 1 (left)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 1));
        verticesList.add (level.convertImageToWorld (1, 511));
        verticesList.add (level.convertImageToWorld (2, 511));
        verticesList.add (level.convertImageToWorld (2, 1));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("boundary_1", object);

        // Boundary 2 (right)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (510, 1));
        verticesList.add (level.convertImageToWorld (510, 511));
        verticesList.add (level.convertImageToWorld (511, 511));
        verticesList.add (level.convertImageToWorld (511, 1));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("boundary_2", object);

        // Boundary 3 (middle top)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 129));
        verticesList.add (level.convertImageToWorld (1, 128));
        verticesList.add (level.convertImageToWorld (511, 128));
        verticesList.add (level.convertImageToWorld (511, 129));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("boundary_3", object);

        // Boundary 4 (middle bottom)
        verticesList.clear ();

        verticesList.add (level.convertImageToWorld (1, 510));
        verticesList.add (level.convertImageToWorld (1, 511));
        verticesList.add (level.convertImageToWorld (511, 511));
        verticesList.add (level.convertImageToWorld (511, 510));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                dynamic, sensor);
        greenLandObjMap.put ("boundary_4", object);

        // FINAL DESTINATON

        verticesList.clear ();

        // Destination from x 98 to 136 and rows 267 to 294, left of centre.
        verticesList.add (level.convertImageToWorld (98, 267));
        verticesList.add (level.convertImageToWorld (98, 294));
        verticesList.add (level.convertImageToWorld (136, 294));
        verticesList.add (level.convertImageToWorld (136, 267));

        // Both flags are overridden to true for the destination, while the locals stay false.
        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
                true, true);
        level.setFinalDestination (object);

        // Put in to level
        level.setGreenLandObjectMap (greenLandObjMap);

        // Obstacle cars

        position = level.convertImageToWorld (512, 356);
        // Yellow car: a 5 by 2.5 box at (512, 356), facing 180 degrees, added after
        // setGreenLandObjectMap.
        object = new PhysicsObject ("box", null, position,
                5, 2.5f, (float ) Math.toRadians (180),
                restitution, friction, density,
                false, sensor);
        greenLandObjMap.put ("yellow_car", object);

        // The silver car sits 10 pixels further right on the same row.
        position = level.convertImageToWorld (522, 356);
        object = new PhysicsObject ("box", null, position,
                5, 2.5f, (float ) Math.toRadians (180),
                restitution, friction, density,
                false, sensor);
        greenLandObjMap.put ("silver_car", object);

        verticesList.clear ();

        // car_path strip from row 346 to 364, spanning x 1 to 511 around the cars' row 356, with
        // both flags true.
        verticesList.add (level.convertImageToWorld (1, 346));
        verticesList.add (level.convertImageToWorld (1, 364));
        verticesList.add (level.convertImageToWorld (511, 364));
        verticesList.add (level.convertImageToWorld (511, 346));

        object = new PhysicsObject ("polygon", verticesList, null,
                width, height, angle, restitution, friction, density,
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

        // Start at 70, 329 with angle 0, just below the posts on row 313.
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
        // The 'you' marker is turned -90 and placed at (-20, 0).
        visualObjectsMap.get ("you").setPosition (new Vec2 (-20, 0));

        // Set up the parking sign
        DrawableObject parkingArea = new DrawableObject (true, null, 0);
        // Width & height of sign
        parkingArea.setWidthHeight (5.8f, 3.8f);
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
        backGround.setWidth (64);
        backGround.setHeight (64);

        ArrayList <Integer> textureList = new ArrayList<> ();
        // level_15bg background.
        textureList.add (R.drawable.level_15bg);

        visualTextureMap.put ("world_background", textureList);
        visualObjectsMap.put ("world_background", backGround);

        // ---------------------------------------------------------------------

        DrawableObject yellowCarObj = new DrawableObject (true, null, 0);
        // The yellow car is drawn 5 by 2.5.
        yellowCarObj.setWidth (5);
        yellowCarObj.setHeight (2.5f);

        ArrayList <Integer> yellowCarObjList = new ArrayList<> ();
        yellowCarObjList.add (R.drawable.yellow_car);

        visualTextureMap.put ("yellow_car", yellowCarObjList);
        visualObjectsMap.put ("yellow_car", yellowCarObj);

        // ---------------------------------------------------------------------

        DrawableObject silverCarObj = new DrawableObject (true, null, 0);
        silverCarObj.setWidth (5);
        silverCarObj.setHeight (2.5f);

        ArrayList <Integer> silverCarObjList = new ArrayList<> ();
        // silver_car is drawn with the purple_car texture, as in level 13.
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

	/**
	 * @return The level_16
	 */
	public GameLevel getLevel16(final Handler gameStateHandler) {

		// Level 16 runs on CustomGameLevel_16: a blue car on a path down the right side, an orange
		// character on a short strip, one large circle, nine small posts and several land
		// polygons.
		final CustomGameLevel_16 level16 = new CustomGameLevel_16();
		level16.setGameStateHandler(gameStateHandler);

		HashMap<String, PhysicsObject> greenLandObjMap = new HashMap<String, PhysicsObject>();
		ArrayList<Vec2> vertices = new ArrayList<Vec2>(20);

		// Blue car: a 4.8 by 2.3 box at (512, 212), on the right edge, facing 180 degrees.
		PhysicsObject blue_car = new PhysicsObject("box", null,
				level16.convertImageToWorld(512, 212), 4.8f, 2.3f,
				(float) Math.toRadians(180), 0, 0, 1, false, false);
		// Orange character, 1 by 1, at (325, 280), with both flags false.
		PhysicsObject orangeCharacter = new PhysicsObject("box", null, level16.convertImageToWorld(325,
				280), 1, 1, (float) Math.toRadians(180), 0, 0, 1, false, false);
		// Both are put before any land shape.
		greenLandObjMap.put("blue_car", blue_car);
		greenLandObjMap.put("orange_character", orangeCharacter);

		// green land 1
		vertices.add(level16.convertImageToWorld(1, 477));
		// greenland_1: a bottom strip, rows 477 to 511.
		vertices.add(level16.convertImageToWorld(1, 511));
		vertices.add(level16.convertImageToWorld(511, 511));
		vertices.add(level16.convertImageToWorld(511, 477));
		// The shape is constructed inline in the put; the clear that follows comes after the
		// constructor call has returned.
		greenLandObjMap
				.put("greenland_1", new PhysicsObject("polygon", vertices, null,
						0, 0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 2
		vertices.add(level16.convertImageToWorld(488, 224));
		// greenland_2: a right strip from x 470 to the edge, rows 224 to 422.
		vertices.add(level16.convertImageToWorld(476, 230));
		vertices.add(level16.convertImageToWorld(470, 240));
		vertices.add(level16.convertImageToWorld(470, 407));
		vertices.add(level16.convertImageToWorld(477, 417));
		vertices.add(level16.convertImageToWorld(488, 422));
		vertices.add(level16.convertImageToWorld(511, 422));
		vertices.add(level16.convertImageToWorld(511, 224));
		greenLandObjMap
				.put("greenland_2", new PhysicsObject("polygon", vertices, null,
						0, 0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 3
		vertices.add(level16.convertImageToWorld(255, 128));
		// greenland_3: a top band from x 255 to the right edge, down to row 179.
		vertices.add(level16.convertImageToWorld(255, 153));
		vertices.add(level16.convertImageToWorld(265, 165));
		vertices.add(level16.convertImageToWorld(288, 174));
		vertices.add(level16.convertImageToWorld(366, 174));
		vertices.add(level16.convertImageToWorld(374, 179));
		vertices.add(level16.convertImageToWorld(384, 174));
		vertices.add(level16.convertImageToWorld(511, 174));
		vertices.add(level16.convertImageToWorld(511, 128));
		greenLandObjMap
				.put("greenland_3", new PhysicsObject("polygon", vertices, null,
						0, 0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 4
		vertices.add(level16.convertImageToWorld(1, 129));
		// greenland_4: a left block from row 129 to 426, reaching x 203 at the top.
		vertices.add(level16.convertImageToWorld(1, 421));
		vertices.add(level16.convertImageToWorld(20, 421));
		vertices.add(level16.convertImageToWorld(29, 426));
		vertices.add(level16.convertImageToWorld(38, 421));
		vertices.add(level16.convertImageToWorld(49, 422));
		vertices.add(level16.convertImageToWorld(60, 412));
		vertices.add(level16.convertImageToWorld(65, 402));
		vertices.add(level16.convertImageToWorld(65, 174));
		vertices.add(level16.convertImageToWorld(166, 174));
		vertices.add(level16.convertImageToWorld(192, 164));
		vertices.add(level16.convertImageToWorld(203, 149));
		vertices.add(level16.convertImageToWorld(202, 129));
		greenLandObjMap
				.put("greenland_4", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// green land 5
		float radius = level16.convertImageToWorld(266, 300).x
				- level16.convertImageToWorld(193, 300).x;
		// Large circle centred at (193, 300). Its radius comes from columns 266 and 193, 73
		// pixels' worth, so it reaches right to column 266.
		greenLandObjMap.put("greenland_5", new PhysicsObject("circle",level16.convertImageToWorld(
				193, 300), radius, 0, 0, 1, false, false));

		// green land 6
		vertices.add(level16.convertImageToWorld(1, 129));
		vertices.add(level16.convertImageToWorld(1, 421));
		vertices.add(level16.convertImageToWorld(20, 421));
		vertices.add(level16.convertImageToWorld(29, 426));
		vertices.add(level16.convertImageToWorld(38, 421));
		vertices.add(level16.convertImageToWorld(49, 422));
		vertices.add(level16.convertImageToWorld(60, 412));
		vertices.add(level16.convertImageToWorld(65, 402));
		vertices.add(level16.convertImageToWorld(65, 174));
		vertices.add(level16.convertImageToWorld(166, 174));
		vertices.add(level16.convertImageToWorld(192, 164));
		vertices.add(level16.convertImageToWorld(203, 149));
		vertices.add(level16.convertImageToWorld(202, 129));
		greenLandObjMap
				.put("greenland_6", new PhysicsObject("polygon", vertices, null,
						0, 0, 0,0, 0, 1, false, false));
		vertices.clear();// clear the array

		// green land 7
		radius = level16.convertImageToWorld(335, 313).x
				- level16.convertImageToWorld(331, 400).x;
		// Small posts: the radius comes from columns 335 and 331, four pixels, and is shared by
		// greenland_7 to greenland_15.
		PhysicsObject circle = new PhysicsObject("circle", level16
				.convertImageToWorld(446, 458), radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_7", circle);

		// green land 8
		circle = new PhysicsObject("circle", level16.convertImageToWorld(358, 433),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_8", circle);

		// green land 9
		circle = new PhysicsObject("circle", level16.convertImageToWorld(227, 468),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_9", circle);

		// green land 10
		circle = new PhysicsObject("circle", level16.convertImageToWorld(227, 441),
				radius, 0, 0, 1, false, false);
		// The key has a trailing space and is matched in the obstacle list.
		greenLandObjMap.put("greenland_10 ", circle);

		// green land 11
		circle = new PhysicsObject("circle", level16.convertImageToWorld(24, 462),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_11", circle);

		// green land 12
		circle = new PhysicsObject("circle", level16.convertImageToWorld(13, 436),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_12", circle);

		// green land 13
		circle = new PhysicsObject("circle", level16.convertImageToWorld(258, 217),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_13", circle);

		// green land 14
		circle = new PhysicsObject("circle", level16.convertImageToWorld(355, 183),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_14", circle);

		// green land 15
		circle = new PhysicsObject("circle", level16.convertImageToWorld(229, 150),
				radius, 0, 0, 1, false, false);
		greenLandObjMap.put("greenland_15", circle);

		// green land 16
		vertices.add(level16.convertImageToWorld(342, 225));
		// greenland_16: an island from x 321 to 418 and rows 225 to 421.
		vertices.add(level16.convertImageToWorld(329, 230));
		vertices.add(level16.convertImageToWorld(321, 242));
		vertices.add(level16.convertImageToWorld(321, 406));
		vertices.add(level16.convertImageToWorld(328, 415));
		vertices.add(level16.convertImageToWorld(339, 421));
		vertices.add(level16.convertImageToWorld(400, 421));
		vertices.add(level16.convertImageToWorld(412, 414));
		vertices.add(level16.convertImageToWorld(418, 404));
		vertices.add(level16.convertImageToWorld(418, 242));
		vertices.add(level16.convertImageToWorld(411, 232));
		vertices.add(level16.convertImageToWorld(398, 225));
		greenLandObjMap
				.put("greenland_16", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 1
		vertices.add(level16.convertImageToWorld(1, 1));
		vertices.add(level16.convertImageToWorld(1, 511));
		vertices.add(level16.convertImageToWorld(2, 511));
		vertices.add(level16.convertImageToWorld(2, 1));
		greenLandObjMap
				.put("boundary_1", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 2
		vertices.add(level16.convertImageToWorld(510, 1));
		vertices.add(level16.convertImageToWorld(510, 511));
		vertices.add(level16.convertImageToWorld(511, 511));
		vertices.add(level16.convertImageToWorld(511, 1));
		greenLandObjMap
				.put("boundary_2", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 3
		vertices.add(level16.convertImageToWorld(1, 129));
		vertices.add(level16.convertImageToWorld(1, 128));
		vertices.add(level16.convertImageToWorld(511, 128));
		vertices.add(level16.convertImageToWorld(511, 129));
		greenLandObjMap
				.put("boundary_3", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// boundary 4
		vertices.add(level16.convertImageToWorld(1, 510));
		vertices.add(level16.convertImageToWorld(1, 511));
		vertices.add(level16.convertImageToWorld(511, 511));
		vertices.add(level16.convertImageToWorld(511, 510));
		greenLandObjMap
				.put("boundary_4", new PhysicsObject("polygon", vertices, null,
						0,  0, 0, 0,0, 1, false, false));
		vertices.clear();// clear the array

		// moving car
		vertices.add(level16.convertImageToWorld(512, 207));
		// Path for the moving car from (512, 207), down the right side between x 450 and 471 to
		// row 440. Its flags are false and true, and it is stored under orange_path.
		vertices.add(level16.convertImageToWorld(471, 207));
		vertices.add(level16.convertImageToWorld(460, 217));
		vertices.add(level16.convertImageToWorld(450, 227));
		vertices.add(level16.convertImageToWorld(450, 420));
		vertices.add(level16.convertImageToWorld(460, 433));
		vertices.add(level16.convertImageToWorld(466, 440));
		vertices.add(level16.convertImageToWorld(512, 440));
		PhysicsObject movingCarPath = new PhysicsObject("polygon", vertices, null, 0, 0, 0,
				0, 0, 1, false, true);
		greenLandObjMap.put("orange_path", movingCarPath);
		vertices.clear();// clear the array

		// path
		vertices.add(level16.convertImageToWorld(224, 281));
		// A strip two pixels tall from x 224 to 326 on rows 279 to 281, running through the
		// character's position (325, 280); it is stored as blue_path.
		vertices.add(level16.convertImageToWorld(224, 279));
		vertices.add(level16.convertImageToWorld(326, 279));
		vertices.add(level16.convertImageToWorld(326, 281));
		PhysicsObject path = new PhysicsObject("polygon", vertices, null, 0, 0, 0,
				0,0, 1, false, true);
		greenLandObjMap.put("blue_path", path);
		vertices.clear();// clear the array

		// final destination
		vertices.add(level16.convertImageToWorld(175, 447));
		// Destination from x 175 to 213 and rows 447 to 470.
		vertices.add(level16.convertImageToWorld(175, 470));
		vertices.add(level16.convertImageToWorld(213, 470));
		vertices.add(level16.convertImageToWorld(213, 447));
		PhysicsObject finalDestination = new PhysicsObject("polygon", vertices, null, 0, 0,
				0, 0,0, 1, true, true);
		level16.setFinalDestination(finalDestination);

		// initialize physics objects
		level16.setGreenLandObjectMap(greenLandObjMap);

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
		// blue_car and orange_character are listed with the shapes and walls, while the paths are
		// not. The start afterwards is 435, 187 at Math.toRadians(180).
		obstaclesList.add("blue_car");
		obstaclesList.add("orange_character");
		obstaclesList.add("boundary_1");
		obstaclesList.add("boundary_2");
		obstaclesList.add("boundary_3");
		obstaclesList.add("boundary_4");

		// creating new physical objects
		level16.initPhysicalObjects(obstaclesList, 435, 187, (float) Math.toRadians(180));


		/*********************************************************************
		 * Initialize visual objects
		 ********************************************************************/
		HashMap<String, DrawableObject> visualObjectsMap = new HashMap<String, DrawableObject>();
		HashMap<String, ArrayList<Integer>> textureResources = new HashMap<String, ArrayList<Integer>>();
		HashMap<String, DrawableWriteText> textsMap = new HashMap<String, DrawableWriteText>();
		
		createVisualObjects(visualObjectsMap, textureResources);

        // The 'you' marker is turned 90 and placed at (19, 16).
        visualObjectsMap.get("you").setAngle(90f);
        visualObjectsMap.get("you").setPosition(new Vec2(19f, 16f));
        // blue car
        DrawableObject blueCar = new DrawableObject(true, null, 0f);
        // The blue car is drawn 4.8 by 2.3, matching its box.
        blueCar.setWidth(4.8f);
        blueCar.setHeight(2.3f);
        ArrayList<Integer> textureList = new ArrayList<Integer>();
        textureList.add(R.drawable.blue_car);
        textureResources.put("blue_car", textureList);
        visualObjectsMap.put("blue_car", blueCar);

        //orange character
        DrawableObject character = new DrawableObject(true, null, 255f);
        // The character is drawn at angle 255 with frame rate 45.
        character.setWidth(1.0f);
        character.setHeight(1.0f);
        textureList = new ArrayList<Integer>();
        addOrangeCharacterSpirit(textureList);
        textureResources.put("orange_character", textureList);
        visualObjectsMap.put("orange_character", character);
        character.enableSpriteAnimation();
        character.setFrameRate(45f);

        // parking area
        DrawableObject parkingArea = new DrawableObject(true, null, 0f);
        // Marker 5.6 by 3.8.
        parkingArea.setWidthHeight(5.6f, 3.8f);
        textureList = new ArrayList<Integer>();
        textureList.add(R.drawable.parkingstraight1);
        textureList.add(R.drawable.parkingstraight2);
        parkingArea.setFrameRate(2f);
        parkingArea.enableSpriteAnimation();
        textureResources.put("parking_area", textureList);
        visualObjectsMap.put("parking_area", parkingArea);

        // background
        DrawableObject backGround = new DrawableObject(true, null, 0f);
        // level_16bg background.
        backGround.setWidth(64f);
        backGround.setHeight(64f);
        textureList = new ArrayList<Integer>();
        textureList.add(R.drawable.level_16bg);
        textureResources.put("world_background",textureList);
        visualObjectsMap.put("world_background", backGround);

		/*********************************************************************
		 * Creating and initializing Timer, HealthBar and DamageBar related visual objects.
		 ********************************************************************/
		createTimeerDamageBarVisuals(visualObjectsMap, textureResources, textsMap);

     // set the visual objects
        level16.setVisualObjects(visualObjectsMap, textureResources, textsMap, null);
        return level16;
	}

    /**
     * Builds the intro screen: no physics shapes, just three animated 50 by 30 sprites for the
     * title, the play prompt and a car, passed with null text and dialog maps.
     */
    public GameLevel getIntroScreen(Handler gameStateHandler) {
        IntroScreen introScreen = new IntroScreen();
        introScreen.setGameStateHandler(gameStateHandler);
        // Passes a null name list and zero start values, and runs before the visuals, in the same
        // order the levels use.
        introScreen.initPhysicalObjects(null, 0, 0, (float) Math.toRadians(0));
        //HashMap that defines a correspondence from each object to a unique String
        HashMap<String, DrawableObject> visualObjectsMap = new HashMap<>();

        HashMap<String, ArrayList<Integer>> visualTextureMap = new HashMap<>();

        // Title sprite at (1, -1), eight frames, pf1 to pf8, at frame rate 10.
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


        // Play prompt at the origin, seven frames, p1 to p7, at frame rate 15.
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

        // Car sprite at the origin, the same 50 by 30 as the other two, at frame rate 36.
        DrawableObject carSprite = new DrawableObject(true, new Vec2(0, 0), 0);
        carSprite.setWidth(50);
        carSprite.setHeight(30);
        carSprite.enableSpriteAnimation();
        carSprite.setFrameRate(36f);

        // Frames run from carsprite1 to carsprite36, with carsprite34 added four times, so the
        // list holds 39 entries.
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
        carSpriteList.add(R.drawable.carsprite34);
        carSpriteList.add(R.drawable.carsprite34);
        carSpriteList.add(R.drawable.carsprite34);
        carSpriteList.add(R.drawable.carsprite35);
        carSpriteList.add(R.drawable.carsprite36);
        visualTextureMap.put("car_sprite", carSpriteList);
        visualObjectsMap.put("car_sprite", carSprite);
        // The intro has no text map and no dialog map.
        introScreen.setVisualObjects(visualObjectsMap, visualTextureMap, null, null);


        return introScreen;
    }

}
