/*
 * Runs one parking level on a JBox2D world: a five-sided car body with four wheel boxes jointed to
 * it must be brought to rest with every wheel on the destination, while a truck and a walking
 * character move along fixed two-point paths. initPhysicalObjects builds the bodies once, after
 * setGreenLandObjectMap and setFinalDestination have supplied them, and initVisualObjects loads
 * textures. Each step gameLogic turns the touch state (engineSpeed, steeringAngle) into wheel
 * forces and steering motor speeds and moves the truck and character. updateObjectTransformation
 * then maps bodies to sprites, ticks the timer and checks completion and collisions, and draw
 * renders back to front. Game state changes leave as messages to the handler given by
 * setGameStateHandler.
 */
package com.dalmeria.parkingexpert.level.customgamelevels;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;

import com.dalmeria.parkingexpert.exception.GameException;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.mainactivitypackage.GameIntroScreen;
import com.dalmeria.parkingexpert.mainactivitypackage.MainMenu;
import com.dalmeria.parkingexpert.mainactivitypackage.MenuScreen;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;
import com.dalmeria.parkingexpert.utils.Constants;
import com.dalmeria.parkingexpert.utils.ExtraFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.collision.Distance;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.RevoluteJoint;

/**
 * State such as gamePlayPause, tapCount, steeringAngle, calculatedAngle, gameTime, the three
 * pointer ids and the restart and level-selection flags is inherited from GameLevel and shared by
 * the touch, logic, update and draw methods here.
 */
public class CustomGameLevel_12 extends GameLevel {
    /**
     * initAngleRadian and initAngleDegree are scratch headings shared by the truck and character
     * updates in gameLogic; each update writes them before reading them, so nothing carries over
     * between the two.
     */
    private float initAngleRadian;
    private float carAngle;
    /**
     * Touch point where the current steering press began; ACTION_MOVE feeds steering only while
     * this is non-null and the steering pointer is still on the wheel.
     */
    private Vec2 click;
    /**
     * Distance helper reused in gameLogic to measure how close the truck and the character are to
     * the car.
     */
    private Distance dis;
    private ArrayList<Vec2> dummyCarPathPoints;
    /**
     * Destination shape handed in by setFinalDestination; createFinalDestination turns it into the
     * final_destination body and then clears this field.
     */
    private PhysicsObject finalDestination;

    private Handler gameStateHandler;

    private double initAngleDegree;
    /**
     * Guards scoring so it runs once; initVisualObjects resets it.
     */
    private boolean isGameCompleted;

    /**
     * Scratch vectors for killOrthogonalVelocity, replaced on every call.
     */
    private Vec2 killOrthoForwardAxis;

    private Vec2 killOrthoVelocity;
    /**
     * Time of the latest frame with car contact; isCollision and gameCrash clear only after 1000
     * ms pass without contact.
     */
    private long lastCollisionTime;
    /**
     * Revolute joints of the front wheels, kept so gameLogic can drive their motors toward
     * steeringAngle and the steering sprite can mirror the left joint's angle.
     */
    private RevoluteJoint leftJoint;

    /**
     * Set on a counted crash; draw shows the two crash sprites while it holds, and
     * updateObjectTransformation clears it once crash_2_sprite reaches frame 19.
     */
    private boolean makeFire;

    private Vec2 moved;
    /**
     * Per-step steering error, reused for both front joints.
     */
    private float mspeed;
    private ArrayList<Vec2> orangeCharacterPathPoints;

    private Vec2 orangeCharacterPosition;

    private RevoluteJoint rightJoint;

    /**
     * True while the car sits parked without a crash; processGameTouchControls ignores every event
     * while it holds.
     */
    private boolean showGameCompleteMessage;
    /**
     * Sizes of the two path lists; an index equal to its size means the last point was reached and
     * the mover wraps to point 0.
     */
    private int dummyCarPathSize;
    private int orangeCharacterPathSize;
    /**
     * While true the truck stays still; gameLogic sets it at the halt zone and waitBeforeStart
     * clears it 3000 ms after initTime.
     */
    private boolean stopDummyCar;

    /**
     * Position the truck is written to through setXForm each step and then advanced along its
     * heading.
     */
    private Vec2 redTruckPosition;
    /**
     * Start of the truck's current stop, set when it enters the halt zone.
     */
    private long initTime = System.currentTimeMillis();

    /**
     * World-space centre of the car at setup, used to place the car polygon and the four wheels.
     */
    private Vec2 car_starting_position = null;
    private Vec2 leftRearWheelPosition = null;
    private Vec2 rightRearWheelPosition = null;
    private Vec2 leftFrontWheelPosition = null;
    private Vec2 rightFrontWheelPosition = null;

    /**
     * Distance from the car centre to each wheel centre, sqrt(8.18) ≈ 2.86 world units; used for
     * the wheel bodies at setup and for the wheel sprites in draw.
     */
    final float wheelDistanceRadius = (float) Math.sqrt(0.5f * 16.36f);

    /**
     * Wheel directions from the car's forward axis: the front pair at ±atan(38/46) ≈ ±0.690 rad,
     * the rear pair mirrored through π at about 2.451 and 3.832 rad. With carAngle 0 the left
     * front wheel sits near (2.21, 1.82) from the centre and the right rear near (-2.21, -1.82).
     */
    private final float LEFT_ANGLE = (float) Math.atan(38.0 / 46);
    private final float RIGHT_ANGLE = (float) Math.atan(-38.0 / 46);

    private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46) + Math.PI);
    private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46) + Math.PI);

    /**
     * Force magnitude applied along each front wheel every step: 250 or 350 forward, -250 in
     * reverse, 0 when released; set by the touch handler.
     */
    public float engineSpeed = 0;

    /**
     * Green-land bodies keyed by body name, set by setGreenLandObjectMap and nulled by
     * createGreenLand once they exist in the world. It is not the list of names that
     * initPhysicalObjects receives under the same parameter name.
     */
    private HashMap<String, PhysicsObject> obstacles = null;
    /**
     * Screen offsets rebuilt each frame: bgChangedPosition moves the world under the car,
     * carChangedPostion moves the car sprite once the background reaches its limit.
     */
    private Vec2 carChangedPostion = new Vec2();
    private Vec2 bgChangedPosition = new Vec2();
    private boolean isCollision = false;
    /**
     * Where the last counted crash happened; the far start value lets the first contact count. A
     * new crash counts only if the car is more than 0.001 away from here.
     */
    private Vec2 pointOfCollision = new Vec2(1000, 1000);
    // need this variables for distance method
    private Vec2 forDis1 = new Vec2();
    private Vec2 forDis2 = new Vec2();

    /**
     * Side panel x while paused; draw slides it from 52 to 36 and puts it back at 52 when play
     * resumes.
     */
    private Vec2 slidePosion = new Vec2(52, 0);
    private int dummyCarPathIndex = 0;
    private int orangeCharacterPathIndex = 0;
    /**
     * Units per step at the 1/30 stepping used in gameLogic: 22/30 ≈ 0.733 for the truck, 5/30 ≈
     * 0.167 for the character.
     */
    private float dummyCarSpeed = 22.0f;
    private float orangeCharacterSpeed = 5.0f;
    /**
     * Body-local origin, the point where killOrthogonalVelocity samples wheel velocity.
     */
    private Vec2 killOrthoLocalPoint = new Vec2(0.0f, 0.0f);

    /**
     * True while a pedal is held; checkForLevelComplete will not finish while it is set.
     */
    private boolean keyPressed = false;

    private long lastTime = System.currentTimeMillis();
    /**
     * Turns true on the first pedal press and hides the "you" marker from then on.
     */
    private boolean gameStarted = false;

    /**
     * Contacts found in this frame's checkCollision pass; reset to 0 at its end.
     */
    private short obstaclesCount = 0;

    boolean callcomplete = true;

    /**
     * True from a counted crash until a second passes without contact; completion is blocked
     * meanwhile.
     */
    private boolean gameCrash = false;

    // method to initialize physics objects in the specific game levels
    @Override
    public void initPhysicalObjects(ArrayList<String> obstacles, float carPositionX, float carPositionY, float carAngle) {

        // Sets up the physics scene once per level. Order matters: joints look the car and wheels
        // up by name, so those bodies come first, and the truck and character lookups at the end
        // need createGreenLand to have run. The Distance helper made here serves the proximity
        // checks in gameLogic.
        dis = new Distance();
        // set time step for physics simulation
        getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);

        try {
            // The names list becomes obstaclesName, the set checkCollision tests each frame; this
            // parameter hides the obstacles field, which holds bodies, not names. A null or empty
            // list leaves obstaclesName unchanged.
            if (obstacles == null || obstacles.size() == 0) {
                throw new GameException("Please pass obstacles as ArrayList");
            } else {
                obstaclesName = obstacles;
            }
        } catch (GameException e) {
            e.getMessage();
        }

        // setting position of car in physics world
        car_starting_position = convertImageToWorld(carPositionX, carPositionY);
        this.carAngle = carAngle;
        // Each wheel sits wheelDistanceRadius from the centre at its fixed angle plus carAngle, so
        // the layout turns with the car; e.g. carAngle π/2 moves the left front wheel from about
        // (2.21, 1.82) to (-1.82, 2.21) relative to the centre.
        leftRearWheelPosition = new Vec2(
                (float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE + carAngle)),
                (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE + carAngle)));
        rightRearWheelPosition = new Vec2(
                (float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE + carAngle)),
                (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE + carAngle)));
        leftFrontWheelPosition = new Vec2(
                (float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE + carAngle)),
                (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE + carAngle)));
        rightFrontWheelPosition = new Vec2(
                (float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE + carAngle)),
                (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE + carAngle)));

        // calling method to create car body on physics world
        createCarBody();
        // calling method to create wheels

        createWheels();

        // Linear and angular damping bleed off the car's motion once the engine force stops.
        getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
        getPhysicsWorld().getBody("car").setAngularDamping(1.2f);

        // Only the front joints are kept: steering drives them, while the rear wheels are fixed by
        // prismatic joints.
        leftJoint = makeRevoluteJointCarLeftwheel();
        rightJoint = makeRevoluteJointCarRightwheel();
        makeJointCarRearWheel();
        createGreenLand();
        createFinalDestination();
        createGameMoveableOjects();
        // The truck and character are placed by setXForm in gameLogic every step, not pushed by
        // forces; their start positions are read from the bodies created above.
        getPhysicsWorld().getBody("red_truck").m_mass = 0;

        redTruckPosition = getPhysicsWorld().getBody("red_truck").getPosition();

        getPhysicsWorld().getBody("orange_character").m_mass = 0;

        orangeCharacterPosition = getPhysicsWorld().getBody("orange_character").getPosition();

    }

    /**
     * Both paths are two image points turned into world coordinates. dummyCarPathSize and
     * orangeCharacterPathSize are the loop limits for dummyCarPathIndex and orangeCharacterPathIndex.
     */
    private void createGameMoveableOjects() {
        /**** create dummy car path points ****/
        dummyCarPathPoints = new ArrayList<Vec2>();
        // The truck path runs from image (516, 400) to (-4, 400); gameLogic heads the truck at a
        // fixed 180° and sends it back to the first point after the last.
        dummyCarPathPoints.add(convertImageToWorld(516, 400));
        dummyCarPathPoints.add(convertImageToWorld(-4, 400));

        dummyCarPathSize = dummyCarPathPoints.size();

        /**** orangeCharacterPathPoints ****/
        orangeCharacterPathPoints = new ArrayList<Vec2>();
        // The character walks from image (248, 272) toward (375, 320), its heading recomputed each
        // step toward the current point, then restarts at the first point.
        orangeCharacterPathPoints.add(convertImageToWorld(248, 272));
        orangeCharacterPathPoints.add(convertImageToWorld(375, 320));

        orangeCharacterPathSize = orangeCharacterPathPoints.size();
    }

    /**
     * <p>
     * createFinalDestination() method create final destination body
     * </p>
     */
    private void createFinalDestination() {
        try {
            // Without a prior setFinalDestination no final_destination body is made;
            // updateObjectTransformation and checkForLevelComplete test for that body before using
            // it.
            if (finalDestination == null) {
                throw new GameException("FinalDestination is null..set final destination on LevelConstructor class");
            } else {
                getPhysicsWorld().createBody("final_destination", finalDestination);
                // Clearing the field means a later getFinalDestination returns null and a repeat
                // call creates nothing.
                finalDestination = null;
            }
        } catch (GameException e) {
        }
    }

    /**
     * <p>
     * createGreenLand() method creates the bodies of the green land object map
     * </p>
     */
    private void createGreenLand() {

        String greenLandObjName;
        // Each map key becomes the body's name in the world, so lookups by name elsewhere must use
        // the same keys.
        Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
        while (greenLandObjNameItr.hasNext()) {
            greenLandObjName = greenLandObjNameItr.next();
            getPhysicsWorld().createBody(greenLandObjName, obstacles.get(greenLandObjName));
        }
        // The map is dropped once its bodies exist, so getGreenLandObjectMap then returns null and
        // setGreenLandObjectMap must run again before another build.
        obstacles = null;
    }

    /**
     * <p>
     * makeJointCarRearWheel() method is used to make prismatic joints between car and left and right rear wheel
     */

    private void makeJointCarRearWheel() {

        // Both rear wheels are tied to the car with the same prismatic settings; no handle is kept
        // because nothing steers or drives them.
        getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"),
                getPhysicsWorld().getBody("left_rear_wheel"), true, 0, 0);
        getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"),
                getPhysicsWorld().getBody("right_rear_wheel"), true, 0, 0);

    }

    /**
     * <p>
     * makeRevoluteJointCarRightwheel() method is used to make revolute between car and right front wheel joint
     */
    private RevoluteJoint makeRevoluteJointCarRightwheel() {
        // The returned joint is stored in rightJoint, whose motor gameLogic sets each step.
        return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"),
                getPhysicsWorld().getBody("right_wheel"), true, 100, 0);
    }

    /**
     * <p>
     * makeRevoluteJointCarLeftwheel() method is used to make revolute between car and left front wheel joint
     */
    private RevoluteJoint makeRevoluteJointCarLeftwheel() {
        // Same settings as the right joint; the result goes to leftJoint, whose angle also sets
        // the steering sprite's rotation.
        return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"),
                getPhysicsWorld().getBody("left_wheel"), true, 100, 0);
    }

    /**
     * <p>
     * createCarBody() method is used to create car body on physical world
     */

    private void createCarBody() {

        // The vertices are already in world coordinates around car_starting_position, so no
        // separate position is passed.
        ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
        PhysicsObject car = new PhysicsObject("polygon", vertices, null, 5.4f, 2.8f, carAngle, 0.07f, 0.0f, 1f, true, false);
        getPhysicsWorld().createBody("car", car);
    }

    /**
     * All four wheels share the same box parameters and carAngle; only their precomputed positions
     * differ. Their names are the ones the joints, gameLogic, draw and checkForLevelComplete look
     * up.
     */
    private void createWheels() {

        // create wheels bodies for front Left and front Right
        PhysicsObject leftwheel = new PhysicsObject("box", null, leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0, 0, 1f, true, false);
        getPhysicsWorld().createBody("left_wheel", leftwheel);
        PhysicsObject rightwheel = new PhysicsObject("box", null, rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0, 0, 1f, true, false);
        getPhysicsWorld().createBody("right_wheel", rightwheel);

        // Create rear wheels for Left and Right
        PhysicsObject leftRearwheel = new PhysicsObject("box", null, leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0, 0, 1f, true,
                false);
        getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

        PhysicsObject rightRearwheel = new PhysicsObject("box", null, rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0, 0, 1f, true,
                false);
        getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);
    }

    /**
     * <p>
     * initVisualObjects() method is used to initialize the visualObjects
     *
     * @param gl
     * @param mContext
     * @param width
     * @param height
     */
    @Override
    public void initVisualObjects(GL10 gl, Context mContext, float width, float height) {
        // Loads every texture and text for the level against the GL context; visualTextureMap
        // supplies the texture for each object and dialog under the same key. Clearing
        // isGameCompleted here lets the level be scored again.
        System.gc();
        isGameCompleted = false;
        // used to screen respecting ratio
        screenRespectRatio(width, height);

        String visualObjName;
        Iterator<String> visualObjNameItr = visualObjectsMap.keySet().iterator();
        while (visualObjNameItr.hasNext()) {
            visualObjName = visualObjNameItr.next();
            visualObjectsMap.get(visualObjName).loadTexture(gl, mContext, visualTextureMap.get(visualObjName));
        }
        if (visualTextMap != null) {
            String visualTextName;
            Iterator<String> visualTextNameItr = visualTextMap.keySet().iterator();
            while (visualTextNameItr.hasNext()) {
                visualTextName = visualTextNameItr.next();
                visualTextMap.get(visualTextName).loadText(gl, mContext, null);
            }
        }
        if (visualDialogs != null) {
            String visualDialogName;
            Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
            while (visualDialogNameItr.hasNext()) {
                visualDialogName = visualDialogNameItr.next();
                visualDialogs.get(visualDialogName).loadTexture(gl, mContext, visualTextureMap.get(visualDialogName));
            }
        }

        // Places the timer colon at colonPosition once; nothing later in this class moves it.
        visualObjectsMap.get("timer_colon").setPosition(colonPosition);
        System.gc();
    }

    /**
     * <p>
     * updateObjectTransformation() method used for update the translation and rotation of visual objects
     */
    @Override
    public void updateObjectTransformation() {

        // Everything here is skipped while paused, so sprites, timer, collisions and completion
        // all freeze along with the physics.
        if (!gamePlayPause) {
            // Horizontal camera: inside (-16, 16) the background moves opposite the car and the
            // car sprite stays at x 0; beyond the limits the background stops at ±16 and the car
            // sprite moves instead. E.g. car x 10 gives background -10 and car 0; car x 20 gives
            // background -16 and car 4.
            if ((getPhysicsWorld().getBody("car").getWorldCenter().x < 16)
                    && getPhysicsWorld().getBody("car").getWorldCenter().x > -16) {
                bgChangedPosition.x = -getPhysicsWorld().getBody("car").getWorldCenter().x;
                carChangedPostion.x = 0;
            } else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16) {
                bgChangedPosition.x = 16;
                carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x + 16;
            } else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16) {
                bgChangedPosition.x = -16;
                carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x - 16;

            }

            // The vertical camera follows the same rule with limits -32 and 1.5577449. E.g. car y
            // -40 gives background 32 and car sprite y -8.
            if ((getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f)
                    && getPhysicsWorld().getBody("car").getWorldCenter().y > -32) {
                bgChangedPosition.y = -getPhysicsWorld().getBody("car").getWorldCenter().y;
                carChangedPostion.y = 0;
            } else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32) {
                bgChangedPosition.y = 32;
                carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y + 32;
            } else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f) {
                bgChangedPosition.y = -1.5577449f;
                carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y - 1.5577449f;
            }
            // set bg position
            visualObjectsMap.get("world_background").setPosition(bgChangedPosition);
            visualObjectsMap.get("world_background").setAngle(0);
            // set car position
            visualObjectsMap.get("car").setPosition(carChangedPostion);

            // Physics angle plus the starting carAngle, converted to degrees for the sprite.
            visualObjectsMap.get("car")
                    .setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("car").getAngle() + carAngle));
            visualObjectsMap.get("roof_1").setPosition(bgChangedPosition);


            if (getPhysicsWorld().getBody("final_destination") != null) {
                // World positions plus the background offset give screen positions; the same sum
                // places the truck and character below.
                visualObjectsMap.get("parking_area").setPosition(
                        getPhysicsWorld().getBody("final_destination").getWorldCenter().add(bgChangedPosition));
            }
            // The left joint angle is scaled by π / MAX_STEER_ANGLE before conversion to degrees,
            // so a joint at MAX_STEER_ANGLE shows the wheel sprite turned 180°.
            visualObjectsMap.get("steering").setAngle((float) Math.toDegrees((leftJoint.getJointAngle() * (Math.PI / MAX_STEER_ANGLE))));

            if (visualObjectsMap.get("crash_sprite") != null)
                visualObjectsMap.get("crash_sprite").setPosition(carChangedPostion);
            if (visualObjectsMap.get("crash_2_sprite") != null)
                visualObjectsMap.get("crash_2_sprite").setPosition(carChangedPostion);

            if (visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
                // playerLife 3, 2, 1 and 0 pick indicator positions and text frames 0 to 3; any
                // other value leaves the last setting.
                if (MainMenu.playerLife == 3) {
                    visualObjectsMap.get("damage_indicator").setPosition(Constants.PERFECT);

                    visualObjectsMap.get("damage_indicator_text").setID(0);
                    visualObjectsMap.get("damage_indicator_text").setPosition(Constants.PERFECT_TEXT);

                } else if (MainMenu.playerLife == 2) {
                    visualObjectsMap.get("damage_indicator").setPosition(Constants.DENTED);

                    visualObjectsMap.get("damage_indicator_text").setID(1);
                    visualObjectsMap.get("damage_indicator_text").setPosition(Constants.DENTED_TEXT);

                } else if (MainMenu.playerLife == 1) {
                    visualObjectsMap.get("damage_indicator").setPosition(Constants.DAMAGED);

                    visualObjectsMap.get("damage_indicator_text").setID(2);
                    visualObjectsMap.get("damage_indicator_text").setPosition(Constants.DAMAGED_TEXT);

                } else if (MainMenu.playerLife == 0) {
                    visualObjectsMap.get("damage_indicator").setPosition(Constants.WRECKED);

                    visualObjectsMap.get("damage_indicator_text").setID(3);
                    visualObjectsMap.get("damage_indicator_text").setPosition(Constants.WRECKED_TEXT);

                }
            }

            if (MenuScreen.currentLevel >= 6) {

                // gameTime holds minutes * 100 + seconds
                if (System.currentTimeMillis() - lastTime > 1000) {
                    lastTime = System.currentTimeMillis();
                    if (gameTime % 100 == 59) {
                        gameTime = (gameTime / 100 + 1) * 100;
                    } else {
                        gameTime++;
                    }
                }
            }

            visualObjectsMap.get("red_truck")
                    .setPosition(getPhysicsWorld().getBody("red_truck").getPosition().add(bgChangedPosition));

            visualObjectsMap.get("orange_character")
                    .setPosition(getPhysicsWorld().getBody("orange_character").getPosition().add(bgChangedPosition));

            // Completion is checked before collision, so a crash found later in this frame affects
            // completion only from the next frame.
            checkForLevelComplete();
            checkCollision();

            // Car sprite ID 3 is the state checkCollision sets when a crash happens with one life
            // left; the physics step drops to 0 there.
            if (visualObjectsMap.get("car").getID() == 3) {
                getPhysicsWorld().setTimestep(0);
            }
            // After the second crash sprite plays to frame 19, the fire ends and the sprite
            // rewinds; in the ID 3 state GAME_OVER is sent at this point, so the whole fire plays
            // first.
            if (visualObjectsMap.get("crash_2_sprite").getID() >= 19) {
                makeFire = false;

                visualObjectsMap.get("crash_2_sprite").setID(0);

                if (visualObjectsMap.get("car").getID() == 3) {
                    gameCrash = false;
                    gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
                }

            }
            visualObjectsMap.get("direction_indicator").setAngle(findDirection());
        }
    }

    /**
     * Keeps only the part of the velocity along the body's local x axis, column 1 of its rotation
     * matrix, sampled at the body origin. E.g. facing along x with velocity (3, 2): dot product 3,
     * new velocity (3, 0); turned 90° with axis (0, 1), the same velocity becomes (0, 2). Wheels
     * thus roll without sliding sideways; angular velocity is left alone.
     */
    private void killOrthogonalVelocity(Body targetBody) {
        killOrthoVelocity = targetBody.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);

        killOrthoForwardAxis = (targetBody.getXForm().R).col1.clone();
        float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y * killOrthoForwardAxis.y;
        killOrthoForwardAxis.x = killOrthoForwardAxis.x * dotProduct;
        killOrthoForwardAxis.y = killOrthoForwardAxis.y * dotProduct;

        targetBody.setLinearVelocity(killOrthoForwardAxis);
    }

    /**
     * <p>
     * processGameTouchControls() method is used for game touch controls
     *
     * @param event
     * @param mplayer
     */
    @Override
    public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {

        // All input is ignored while the car sits parked. Pointer roles are tracked by id:
        // activePointerId steers, accelPointerId drives forward, backPointerId reverses, and -1
        // means none.
        if (!showGameCompleteMessage) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {

                    // Driving controls respond only while unpaused and while dilog_1 is absent or
                    // hidden.
                    if (!gamePlayPause && (visualDialogs == null || visualDialogs.get("dilog_1") == null
                            || !visualDialogs.get("dilog_1").isVisible())) {
                        if (isForwardTouched(event, 0)) {
                            gameStarted = true;
                            keyPressed = true;
                            accelPointerId = event.getPointerId(0);
                            backPointerId = -1;
                            activePointerId = -1;
                            // tapCount stops at 2: the first forward press gives 250 and later
                            // ones 350, until a reverse press sets it back to 0. Releasing does
                            // not reset it.
                            if (tapCount < 2) {
                                tapCount++;
                            }
                            if (tapCount == 1) {
                                engineSpeed = 250.0f;
                            } else if (tapCount == 2) {
                                engineSpeed = 350.0f;
                            }
                        } else if (isBackTouched(event, 0)) {
                            gameStarted = true;
                            keyPressed = true;

                            // Reverse sets a fixed -250 and makes this pointer the only one with a
                            // role.
                            engineSpeed = -250.0f;
                            accelPointerId = -1;
                            backPointerId = event.getPointerId(0);
                            activePointerId = -1;
                            tapCount = 0;

                        } else if (isSteeringTouched(event, 0)) {
                            // A steering press records its start point in click, which ACTION_MOVE
                            // needs before it steers.
                            activePointerId = event.getPointerId(0);
                            backPointerId = -1;
                            accelPointerId = -1;
                            click = convertTouchToOpenGL(event.getX(), event.getY());
                        }
                    }

                    // The pause button is checked outside the gamePlayPause test, so the same
                    // press then runs through the pause-menu checks below.
                    if (isControlClicked(event, 0, "play_pause_button")) {
                        gamePlayPause = true;

                        getPhysicsWorld().setTimestep(0);
                        if (visualObjectsMap.get("blue_character") != null)
                            visualObjectsMap.get("blue_character").disableSpriteAnimation();

                        if (visualObjectsMap.get("orange_character") != null)
                            visualObjectsMap.get("orange_character").disableSpriteAnimation();
                        gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
                    }

                    if (gamePlayPause) {

                        if (isPlayClicked(event, 0)) {
                            // The pause flag clears and the 1/30 step returns only when no
                            // confirmation is open. Message 7 is sent either way.
                            if (!restartPressed && !levelSelectionPressed) {
                                MainMenu.backPressedCount = 0;
                                gamePlayPause = false;

                                getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
                            }

                            gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);

                            // Resuming turns the parking area, blue character and orange character
                            // animations back on whether or not the pause flag was cleared above.
                            if (visualObjectsMap.get("parking_area") != null) {
                                visualObjectsMap.get("parking_area").enableSpriteAnimation();
                            }

                            if (visualObjectsMap.get("blue_character") != null) {
                                visualObjectsMap.get("blue_character").enableSpriteAnimation();
                            }

                            if (visualObjectsMap.get("orange_character") != null) {
                                visualObjectsMap.get("orange_character").enableSpriteAnimation();
                            }
                        }

                        // Restart and level selection each open a confirmation only when neither
                        // is open, so at most one dialog is pending.
                        if (isRestartClicked(event, 0)) {
                            if (!restartPressed && !levelSelectionPressed) {
                                restartPressed = true;
                            }
                        }

                        if (isLevelSelectorClicked(event, 0)) {
                            if (!restartPressed && !levelSelectionPressed) {
                                levelSelectionPressed = true;
                            }
                        }

                        // Sound toggles both GameIntroScreen.isSound and the player; errors from
                        // the player are printed and otherwise ignored.
                        if (isVolumeClicked(event, 0)) {
                            if (!restartPressed && !levelSelectionPressed) {
                                try {
                                    if (GameIntroScreen.isSound) {
                                        GameIntroScreen.isSound = false;
                                        mplayer.pause();
                                    } else {
                                        GameIntroScreen.isSound = true;
                                        mplayer.start();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (isOpenFeintClicked(event, 0)) {
                            if (!restartPressed && !levelSelectionPressed) {
                                gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
                            }
                        }
                    }

                    // Yes sends GAME_REPLAY or GAME_LEVEL_SELECT for whichever confirmation is
                    // open; no closes it and returns to the pause menu.
                    if (restartPressed) {
                        if (isControlClicked(event, 0, "yes_button")) {
                            gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
                        } else if (isControlClicked(event, 0, "no_button")) {
                            restartPressed = false;
                        }
                    } else if (levelSelectionPressed) {

                        if (isControlClicked(event, 0, "yes_button")) {
                            gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
                        } else if (isControlClicked(event, 0, "no_button")) {
                            levelSelectionPressed = false;
                        }
                    }

                }
                break;

                case MotionEvent.ACTION_UP: {
                    Iterator<String> visualDialogNameItr;
                    String visualDialogName;
                    // The last finger leaving clears all pedal and steering state and every
                    // pointer role.
                    engineSpeed = 0;
                    steeringAngle = 0;
                    calculatedAngle = 0;
                    keyPressed = false;
                    activePointerId = -1;
                    accelPointerId = -1;
                    backPointerId = -1;
                    // An ok_button tap hides any visible dialog and restores the physics step, but
                    // only while not paused; hiding dilog_2 on level 5 reports the level as
                    // completed.
                    if (visualDialogs != null) {
                        if (visualDialogs.size() > 0) {
                            visualDialogNameItr = visualDialogs.keySet().iterator();
                            while (visualDialogNameItr.hasNext()) {
                                visualDialogName = visualDialogNameItr.next();
                                if (visualDialogs.get(visualDialogName).isVisible()) {
                                    if (isControlClicked(event, 0, "ok_button")) {
                                        if (!gamePlayPause) {
                                            visualDialogs.get(visualDialogName).setVisibility(false);

                                            gamePlayPause = false;
                                            getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);

                                            if (visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5) {
                                                gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
                                            }
                                            if (visualDialogName.equals("dilog_1") && MenuScreen.currentLevel != 5) {
                                                if (MenuScreen.currentLevel != 5) {

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    try {

                        // findPointerIndex gives -1 for an id not present in this event, and
                        // isSteeringTouched returns false for -1.
                        int pointerIndexSteering = event.findPointerIndex(activePointerId);
                        int pointerIndexBack = event.findPointerIndex(backPointerId);
                        int pointerIndexAcc = event.findPointerIndex(accelPointerId);
                        // Steering follows the finger only while it stays on the wheel's touch
                        // area; leaving it centres the steering.
                        if (activePointerId != -1 && click != null && isSteeringTouched(event, pointerIndexSteering)) {
                            moved = convertTouchToOpenGL(event.getX(pointerIndexSteering), event.getY(pointerIndexSteering));
                            processDoubleMotionMoveForSteeringControl(moved.x, moved.y);

                        }
                        if (activePointerId != -1 && !isSteeringTouched(event, pointerIndexSteering)) {
                            steeringAngle = 0;
                            calculatedAngle = 0;
                        }
                        // Sliding off a pedal cuts engineSpeed but keeps the pointer role; sliding
                        // back on does not restore speed, since only down events set it.
                        if (accelPointerId != -1 && !isForwardTouched(event, pointerIndexAcc)) {
                            engineSpeed = 0;

                        }
                        if (backPointerId != -1 && !isBackTouched(event, pointerIndexBack)) {

                            engineSpeed = 0;
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
                break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    // The pointer index comes from the action bits; the id read from it stays
                    // stable across later events, unlike the index.
                    int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);

                    // Unlike ACTION_DOWN, these checks are separate ifs and a pedal press here
                    // does not clear activePointerId, so one finger can steer while another
                    // drives.
                    if (!gamePlayPause && isMultiTouch(event)) {
                        if (isForwardTouched(event, pointerIndex)) {
                            gameStarted = true;
                            keyPressed = true;
                            accelPointerId = pointerId;
                            backPointerId = -1;
                            if (tapCount < 2) {
                                tapCount++;
                            }
                            if (tapCount == 1) {
                                engineSpeed = 250.0f;
                            } else if (tapCount == 2) {
                                engineSpeed = 350.0f;
                            }
                        }
                        if (isBackTouched(event, pointerIndex)) {
                            backPointerId = pointerId;
                            accelPointerId = -1;
                            gameStarted = true;
                            keyPressed = true;

                            engineSpeed = -250.0f;
                            tapCount = 0;
                        }
                        if (isSteeringTouched(event, pointerIndex)) {
                            click = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));
                            activePointerId = pointerId;
                        }
                    }

                    if (isMultiTouch(event)) {
                        if (isControlClicked(event, pointerIndex, "play_pause_button")) {
                            gamePlayPause = true;

                            getPhysicsWorld().setTimestep(0);
                            if (visualObjectsMap.get("blue_character") != null)
                                visualObjectsMap.get("blue_character").disableSpriteAnimation();

                            if (visualObjectsMap.get("orange_character") != null)
                                visualObjectsMap.get("orange_character").disableSpriteAnimation();

                            gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
                        }
                    }

                    if (gamePlayPause) {

                        if (isMultiTouch(event)) {
                            if (isPlayClicked(event, pointerIndex)) {
                                if (!restartPressed && !levelSelectionPressed) {
                                    gamePlayPause = false;

                                    getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
                                }
                                gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
                                if (visualObjectsMap.get("blue_character") != null)
                                    visualObjectsMap.get("blue_character").enableSpriteAnimation();

                                if (visualObjectsMap.get("orange_character") != null)
                                    visualObjectsMap.get("orange_character").enableSpriteAnimation();
                            }
                        }

                        if (isMultiTouch(event)) {
                            if (isRestartClicked(event, pointerIndex)) {
                                if (!restartPressed && !levelSelectionPressed) {
                                    restartPressed = true;
                                }
                            }
                        }

                        if (isMultiTouch(event)) {
                            if (isLevelSelectorClicked(event, pointerIndex)) {
                                if (!restartPressed && !levelSelectionPressed) {
                                    levelSelectionPressed = true;
                                }
                            }
                        }

                        if (isMultiTouch(event)) {
                            if (isVolumeClicked(event, pointerIndex)) {
                                if (!restartPressed && !levelSelectionPressed) {
                                    try {
                                        if (GameIntroScreen.isSound) {
                                            GameIntroScreen.isSound = false;
                                            mplayer.pause();
                                        } else {
                                            GameIntroScreen.isSound = true;
                                            mplayer.start();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        if (isMultiTouch(event)) {
                            if (isOpenFeintClicked(event, pointerIndex)) {
                                if (!restartPressed && !levelSelectionPressed) {
                                    gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
                                }
                            }
                        }
                    }

                    if (restartPressed) {
                        if (isMultiTouch(event)) {
                            if (isControlClicked(event, pointerIndex, "yes_button")) {
                                gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
                            } else if (isControlClicked(event, pointerIndex, "no_button")) {
                                restartPressed = false;
                            }
                        }
                    } else if (levelSelectionPressed) {
                        if (isMultiTouch(event)) {
                            if (isControlClicked(event, pointerIndex, "yes_button")) {
                                gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
                            } else if (isControlClicked(event, pointerIndex, "no_button")) {
                                levelSelectionPressed = false;
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:

                    pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    pointerId = event.getPointerId(pointerIndex);
                    // The lifted pointer gives up whichever role it held; other fingers keep
                    // theirs.
                    if (pointerId == activePointerId) {
                        activePointerId = -1;
                    }
                    if (pointerId == backPointerId) {
                        backPointerId = -1;
                    }
                    if (pointerId == accelPointerId) {
                        accelPointerId = -1;
                    }
                    // Lifting over a pedal stops the engine, and lifting over the steering area
                    // centres the steering.
                    if (isMultiTouch(event)) {
                        if (isForwardTouched(event, pointerIndex)) {
                            keyPressed = false;
                            engineSpeed = 0;
                        } else if (isMultiTouch(event)) {
                            if (isBackTouched(event, pointerIndex)) {
                                keyPressed = false;
                                engineSpeed = 0;
                            }
                        }
                    }
                    if (isMultiTouch(event)) {
                        if (isSteeringTouched(event, pointerIndex)) {
                            steeringAngle = 0;
                            calculatedAngle = 0;
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Hit area centred on the steering sprite, reaching width / 0.8 and height / 0.8 to each side
     * with strict bounds. E.g. centre x -40 and width 8 give x between -50 and -30. An index of -1
     * or past the pointer count returns false.
     */
    private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {

        boolean isTouched = false;
        float effectiveSliderXMin, effectiveSliderXMax, effectiveSliderYMin, effectiveSliderYMax;
        boolean sliderConditionX, sliderConditionY;

        if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
            Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));

            effectiveSliderXMin = visualObjectsMap.get("steering").getPosition().x
                    - (visualObjectsMap.get("steering").getWidth() / 0.8f);
            effectiveSliderXMax = visualObjectsMap.get("steering").getPosition().x + visualObjectsMap.get("steering").getWidth()
                    / 0.8f;

            effectiveSliderYMin = visualObjectsMap.get("steering").getPosition().y
                    - (visualObjectsMap.get("steering").getHeight() / 0.8f);
            effectiveSliderYMax = visualObjectsMap.get("steering").getPosition().y + visualObjectsMap.get("steering").getHeight()
                    / 0.8f;

            if (eventValue.x > effectiveSliderXMin && eventValue.x < effectiveSliderXMax) {
                sliderConditionX = true;
            } else {
                sliderConditionX = false;
            }

            if (eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax) {
                sliderConditionY = true;
            } else {
                sliderConditionY = false;
            }
            if (sliderConditionX && sliderConditionY) {
                isTouched = true;
            }
        }
        return isTouched;
    }

    /**
     * <p>
     * draw() method is used to draw visualObjects
     *
     * @param gl
     */
    @Override
    public void draw(GL10 gl) {

        // Drawing is back to front: background, parking area, wheels, car body, truck, character,
        // roof over them, then crash effects, HUD, pause panel and dialogs on top.
        try {
            visualObjectsMap.get("world_background").draw(gl);
            if (visualObjectsMap.get("parking_area") != null)
                visualObjectsMap.get("parking_area").draw(gl);

            // draw the car wheels
            visualObjectsMap.get("car_wheel").setPosition(
                    new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
                            * Math.cos(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
                            (float) (carChangedPostion.y + wheelDistanceRadius
                                    * Math.sin(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
            // The four wheels reuse the one car_wheel sprite. The position just set is the car
            // sprite position plus wheelDistanceRadius at the wheel's angle turned by body angle
            // and carAngle, and the rotation comes from that wheel's own body, so the front pair
            // shows steering.
            visualObjectsMap.get("car_wheel")
                    .setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("left_wheel").getAngle())));
            visualObjectsMap.get("car_wheel").draw(gl);
            visualObjectsMap.get("car_wheel").setPosition(
                    new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
                            * Math.cos(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
                            (float) (carChangedPostion.y + wheelDistanceRadius
                                    * Math.sin(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
            visualObjectsMap.get("car_wheel")
                    .setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("right_wheel").getAngle())));
            visualObjectsMap.get("car_wheel").draw(gl);
            visualObjectsMap.get("car_wheel").setPosition(
                    new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
                            * Math.cos(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
                            (float) (carChangedPostion.y + wheelDistanceRadius
                                    * Math.sin(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
            visualObjectsMap.get("car_wheel")
                    .setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("left_rear_wheel").getAngle())));
            visualObjectsMap.get("car_wheel").draw(gl);

            visualObjectsMap.get("car_wheel").setPosition(
                    new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
                            * Math.cos(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
                            (float) (carChangedPostion.y + wheelDistanceRadius
                                    * Math.sin(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
            visualObjectsMap.get("car_wheel")
                    .setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle()));
            visualObjectsMap.get("car_wheel").draw(gl);

            // The car body is drawn after the wheels so it lies over them.
            visualObjectsMap.get("car").draw(gl);

            visualObjectsMap.get("red_truck").draw(gl);

            visualObjectsMap.get("orange_character").draw(gl);

            visualObjectsMap.get("roof_1").draw(gl);

            if (visualObjectsMap.get("you") != null) {
                if (!gameStarted) {
                    visualObjectsMap.get("you").draw(gl);

                    // Until the first pedal press the marker is drawn and its velocity direction
                    // is set to 0 left of x -22 and to 180 otherwise, keeping it moving about that
                    // line.
                    if (visualObjectsMap.get("you").getPosition().x < -22) {
                        visualObjectsMap.get("you").getVelocity().setDirection(0);
                    } else {
                        visualObjectsMap.get("you").getVelocity().setDirection(180);
                    }

                }
            }

            // Crash sprites show only while makeFire holds after a counted crash.
            if (makeFire == true) {
                visualObjectsMap.get("crash_sprite").draw(gl);
                visualObjectsMap.get("crash_2_sprite").draw(gl);
            }
            visualObjectsMap.get("steering").draw(gl);
            visualObjectsMap.get("acc_back").draw(gl);

            visualObjectsMap.get("timer_image").draw(gl);

            drawTimeCounter(gl);

            if (visualObjectsMap.get("damagebar") != null && visualObjectsMap.get("damage_indicator") != null
                    && visualObjectsMap.get("damage_indicator_text") != null) {
                visualObjectsMap.get("damagebar").draw(gl);
                visualObjectsMap.get("damage_indicator").draw(gl);
                visualObjectsMap.get("damage_indicator_text").draw(gl);
            }

            // A back key press pauses the game here in the draw pass, the same way the pause
            // button does, and the flag is cleared so the message goes out once.
            if (MainMenu.backPressed == true) {

                gamePlayPause = true;

                getPhysicsWorld().setTimestep(0);
                MainMenu.backPressed = false;
                gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
            }

            if (gamePlayPause) {
                visualObjectsMap.get("transparent_bg").draw(gl);

                // The panel slides in 0.5 per frame from 52 to 36, taking 32 frames; resetting to
                // 52 during play makes it slide again on the next pause.
                if (slidePosion.x > 36) {
                    slidePosion.x -= 0.5f;
                }

                visualObjectsMap.get("side_panel").setPosition(slidePosion);
                visualObjectsMap.get("side_panel").draw(gl);

                if (visualObjectsMap.get("sound_button") != null) {
                    // Sound button frame 0 when sound is off and 1 when on, placed with the panel.
                    if (!GameIntroScreen.isSound) {
                        visualObjectsMap.get("sound_button").setID(0);
                    } else {
                        visualObjectsMap.get("sound_button").setID(1);

                    }

                    visualObjectsMap.get("sound_button").setPosition(slidePosion);
                    visualObjectsMap.get("sound_button").draw(gl);
                }
                MainMenu.backPressed = false;
            } else {

                visualObjectsMap.get("play_pause_button").draw(gl);

                slidePosion.x = 52;
            }

            // The direction indicator shows only while the car's shape is more than 35 units from
            // the destination's shape.
            if (distanceCarParkingArea.distance(distanceVal1, distanceVal2,
                    getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm(),
                    getPhysicsWorld().getBody("final_destination").getShapeList(),
                    getPhysicsWorld().getBody("final_destination").getXForm()) > 35) {
                visualObjectsMap.get("direction_indicator").draw(gl);
            }


            // The else-if keeps the two confirmations from drawing together; they share the yes
            // and no buttons.
            if (restartPressed) {
                visualObjectsMap.get("restart_dialog").draw(gl);
                visualObjectsMap.get("yes_button").draw(gl);
                visualObjectsMap.get("no_button").draw(gl);
            } else if (levelSelectionPressed) {
                visualObjectsMap.get("level_selection_dialog").draw(gl);
                visualObjectsMap.get("yes_button").draw(gl);
                visualObjectsMap.get("no_button").draw(gl);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Only the first touching obstacle in obstaclesName counts per frame. Touching
     * orange_character removes its body and hides its sprite, which also stops its movement in
     * gameLogic.
     */
    private void checkCollision() {

        Iterator<String> obstacleNameItr = obstaclesName.iterator();
        while (obstacleNameItr.hasNext()) {
            String obstacleName = obstacleNameItr.next();
            if (getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody(obstacleName))) {

                if (obstacleName.equalsIgnoreCase("orange_character")) {

                    getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("orange_character"));
                    visualObjectsMap.get("orange_character").setVisiblity(false);
                }

                obstaclesCount++;
                break;
            }
        }

        // A crash is counted once per contact episode: isCollision stays set while contact lasts
        // and for 1000 ms after, and the car must also be more than 0.001 from the last crash
        // point.
        if (obstaclesCount > 0) {

            lastCollisionTime = System.currentTimeMillis();

            if (!isCollision) {
                if ((getPhysicsWorld().getBody("car").getWorldCenter().sub(pointOfCollision)).length() > 0.001) {

                    isCollision = true;
                    // A copy is stored so later motion of the car cannot change it.
                    pointOfCollision = getPhysicsWorld().getBody("car").getWorldCenter().clone();
                    makeFire = true;

                    gameCrash = true;

                    // From level 5 on, the car sprite shows damage as 4 - playerLife: lives 3, 2
                    // and 1 give IDs 1, 2 and 3, and ID 3 stops the physics in
                    // updateObjectTransformation. A life is lost on every level.
                    if (MenuScreen.currentLevel > 4) {
                        if (MainMenu.playerLife > 0) {

                            MainMenu.currentCarId = 4 - MainMenu.playerLife;
                            visualObjectsMap.get("car").setID(MainMenu.currentCarId);

                        }
                    }
                    MainMenu.playerLife--;
                }
            }

        } else {
            // The flags clear only after a full second without contact, so gameCrash keeps
            // blocking completion for that long.
            if (System.currentTimeMillis() - lastCollisionTime > 1000) {
                isCollision = false;
                gameCrash = false;
            }
        }

        obstaclesCount = 0;
    }

    private void screenRespectRatio(float width, float height) {

        // Pixels per world unit for a 96 by 60 view; e.g. an 800 × 480 screen gives 8.33 and 8.
        widthRatio = width / 96;
        heightRatio = height / 60;

    }

    /**
     * Returns null once initPhysicalObjects has built the bodies.
     */
    public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
        return obstacles;
    }

    /**
     * Must be called before initPhysicalObjects, whose createGreenLand iterates this map.
     */
    public void setGreenLandObjectMap(HashMap<String, PhysicsObject> greenLandObjectMap) {
        this.obstacles = greenLandObjectMap;
    }

    /**
     * Must be set before initPhysicalObjects for a final_destination body to exist; the field is
     * cleared once used.
     */
    public void setFinalDestination(PhysicsObject finalDestination) {
        this.finalDestination = finalDestination;
    }

    public PhysicsObject getFinalDestination() {
        return this.finalDestination;
    }

    /**
     * Receives every game-state message: pause, resume, replay, level select, completion and game
     * over. It must be set before touch or frame updates run.
     */
    public void setGameStateHandler(Handler handler) {
        gameStateHandler = handler;
    }

    private void checkForLevelComplete() {
        // The level is done when all four wheels touch the destination, no pedal is held and the
        // car moves at most 0.5 on each axis; a crash in the last second blocks it.
        if (getPhysicsWorld().getBody("final_destination") != null
                && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_wheel"))
                && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_rear_wheel"))
                && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_rear_wheel")) && !keyPressed
                && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().x) <= 0.5f
                && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().y) <= 0.5f) {

            if (!gameCrash) {
                showGameCompleteMessage = true;
            }

            // Scoring runs once per visual init. E.g. gameTime 205 is 2 × 60 + 5 = 125 seconds, so
            // a score of 300 becomes 175 and then 1750; a score at or below the time becomes 0.
            if (!gameCrash && !isGameCompleted) {
                // convert minutes * 100 + seconds into seconds
                int calculatedTime;
                if (gameTime >= 100) {
                    calculatedTime = gameTime / 100 * 60 + (gameTime - (gameTime / 100 * 100));
                } else {
                    calculatedTime = gameTime;
                }
                MainMenu.currentScore -= calculatedTime;
                if (MainMenu.currentScore > 0)
                    MainMenu.currentScore = MainMenu.currentScore * 10;
                else
                    MainMenu.currentScore = 0;

                isGameCompleted = true;
                // LEVEL_COMPLETED goes out only when the car sprite is below ID 3, the state that
                // leads to GAME_OVER instead.
                if (visualObjectsMap.get("car").getID() < 3) {
                    gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
                }
            }
        } else {
            // The complete flag follows the condition each frame, so touch input returns as soon
            // as the car leaves the spot.
            showGameCompleteMessage = false;
        }
    }

    private ArrayList<Vec2> createCarFromPositionAndAngle() {
        // Five vertices in car-local polar form rotated by carAngle: rear corners (-4.8, ±2.18) at
        // radius sqrt(4.8² + 2.18²) = sqrt(27.7924) ≈ 5.27, front corners (4, ±2.18) at
        // sqrt(20.7524) ≈ 4.56, and the nose (4.8, 0) at 4.8. They are listed rear-left,
        // rear-right, front-right, nose, front-left, which runs counter-clockwise as Box2D
        // polygons expect.
        float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
        float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
        float frontRightAngle = (float) Math.atan2(-2.18f, 4) + carAngle;
        float noseAngle = (float) Math.atan2(0, 4.8f) + carAngle;
        float frontLeftAngle = (float) Math.atan2(2.18f, 4) + carAngle;

        ArrayList<Vec2> vertices = new ArrayList<Vec2>();
        vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924) * Math.cos(rearLeftAngle)),
                (float) (car_starting_position.y + Math.sqrt(27.7924) * Math.sin(rearLeftAngle))));
        vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924) * Math.cos(rearRightAngle)),
                (float) (car_starting_position.y + Math.sqrt(27.7924) * Math.sin(rearRightAngle))));
        vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524) * Math.cos(frontRightAngle)),
                (float) (car_starting_position.y + Math.sqrt(20.7524) * Math.sin(frontRightAngle))));
        vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(23.04) * Math.cos(noseAngle)),
                (float) (car_starting_position.y + Math.sqrt(23.04) * Math.sin(noseAngle))));
        vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524) * Math.cos(frontLeftAngle)),
                (float) (car_starting_position.y + Math.sqrt(20.7524) * Math.sin(frontLeftAngle))));

        return vertices;
    }

    /**
     * One physics-side step per call, skipped while paused: side-slip removal on the wheels,
     * engine force, steering motors, then the truck and character movers.
     */
    @Override
    protected void gameLogic() {

        if (!gamePlayPause) {
            // Sideways velocity is removed from all four wheels before any new force is added.
            killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
            killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
            killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
            killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));

            // Engine force runs along each front wheel's own forward axis, so it follows the
            // steering; the rear wheels get none. E.g. engineSpeed 250 with a wheel facing 90°
            // gives force (0, 250), applied at the wheel centre.
            Vec2 ldirection = (getPhysicsWorld().getBody("left_wheel").getXForm().R).col1.clone();

            ldirection.x = ldirection.x * engineSpeed;
            ldirection.y = ldirection.y * engineSpeed;

            Vec2 rdirection = (getPhysicsWorld().getBody("right_wheel").getXForm().R).col1.clone();

            rdirection.x = rdirection.x * engineSpeed;
            rdirection.y = rdirection.y * engineSpeed;

            getPhysicsWorld().getBody("left_wheel").applyForce(ldirection,
                    getPhysicsWorld().getBody("left_wheel").getPosition());

            getPhysicsWorld().getBody("right_wheel").applyForce(rdirection,
                    getPhysicsWorld().getBody("right_wheel").getPosition());
            // Proportional steering: motor speed is the gap to steeringAngle times STEER_SPEED.
            // E.g. target 0.5 and joint 0.2 give 0.3 × STEER_SPEED, shrinking as the joint closes
            // in.
            mspeed = (steeringAngle - leftJoint.getJointAngle());

            leftJoint.setMotorSpeed(mspeed * STEER_SPEED);
            mspeed = (steeringAngle - rightJoint.getJointAngle());
            rightJoint.setMotorSpeed(mspeed * STEER_SPEED);

            if (!stopDummyCar) {
                // the truck halts while the car is close to it on its path
                if (dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("red_truck").getShapeList(),
                        getPhysicsWorld().getBody("red_truck").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),
                        getPhysicsWorld().getBody("car").getXForm()) < 3.0f
                        && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("car_path"))) {
                } else {
                    // Once every path point is reached, the truck jumps back to point 0 and starts
                    // over.
                    if (dummyCarPathIndex == dummyCarPathSize) {
                        getPhysicsWorld().getBody("red_truck").setXForm(dummyCarPathPoints.get(0), 0);
                        redTruckPosition = getPhysicsWorld().getBody("red_truck").getPosition();
                        dummyCarPathIndex = 0;
                    }

                    try {
                        // The heading is fixed at 180°, so the sprite angle is 0 and each step
                        // adds 22/30 ≈ 0.733 along negative x.
                        initAngleDegree = 180;
                        initAngleRadian = (float) (Math.toRadians(initAngleDegree));
                        visualObjectsMap.get("red_truck").setAngle((float) (initAngleDegree) - 180);
                        getPhysicsWorld().getBody("red_truck").setXForm(redTruckPosition, initAngleRadian);
                        redTruckPosition.x += (float) (dummyCarSpeed * Math.cos(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
                        redTruckPosition.y += (float) (dummyCarSpeed * Math.sin(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);

                    } catch (Exception e) {
                    } finally {
                        // The target advances once the truck is within 0.5 of it; a 0.733 step is
                        // shorter than the 1.0 span around a target, so a truck travelling
                        // straight through it lands inside on some step. This runs even if the
                        // block above throws.
                        if ((getPhysicsWorld().getBody("red_truck").getPosition()
                                .sub(dummyCarPathPoints.get(dummyCarPathIndex))).length() < 0.5f) {
                            dummyCarPathIndex++;
                        }
                    }
                }
                // The truck stops for 3000 ms when its x falls between the world x of image
                // columns 380 and 385.
                if (getPhysicsWorld().getBody("red_truck").getPosition().x < convertImageToWorld(385, 400).x
                        && getPhysicsWorld().getBody("red_truck").getPosition().x > convertImageToWorld(380, 400).x) {
                    stopDummyCar = true;
                    initTime = System.currentTimeMillis();
                }
            } else {
                stopDummyCar = waitBeforeStart(stopDummyCar, initTime, 3000);
            }

            // The character stands still with its animation off when it is hidden after a hit, or
            // when the car is within 3.0 of it while touching blue_path.
            if (!visualObjectsMap.get("orange_character").isVisiblity() || (dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("orange_character").getShapeList(),
                    getPhysicsWorld().getBody("orange_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),
                    getPhysicsWorld().getBody("car").getXForm()) < 3.0f)
                    && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("blue_path"))) {
                visualObjectsMap.get("orange_character").disableSpriteAnimation();
            } else {
                visualObjectsMap.get("orange_character").enableSpriteAnimation();
                // Same wrap to point 0 as the truck path.
                if (orangeCharacterPathIndex == orangeCharacterPathSize) {
                    getPhysicsWorld().getBody("orange_character").setXForm(orangeCharacterPathPoints.get(0), 0);
                    orangeCharacterPosition = getPhysicsWorld().getBody("orange_character").getPosition();
                    orangeCharacterPathIndex = 0;
                }

                try {
                    // Heading in degrees toward the current target; the sprite is drawn at heading
                    // + 90 and the body moves 5/30 ≈ 0.167 per step, too short to pass over the
                    // 0.5 reach test below.
                    initAngleDegree = ExtraFunctions
                            .getMovementAngle(getPhysicsWorld().getBody("orange_character").getPosition(), orangeCharacterPathPoints.get(orangeCharacterPathIndex));
                    initAngleRadian = (float) (Math.toRadians(initAngleDegree));
                    visualObjectsMap.get("orange_character").setAngle((float) (initAngleDegree) + 90);
                    getPhysicsWorld().getBody("orange_character").setXForm(orangeCharacterPosition, initAngleRadian);
                    orangeCharacterPosition.x += (float) (orangeCharacterSpeed * Math.cos(initAngleRadian) * 1.0 / 30.0);
                    orangeCharacterPosition.y += (float) (orangeCharacterSpeed * Math.sin(initAngleRadian) * 1.0 / 30.0);

                } catch (Exception e) {
                    // Returning here still runs the finally block, so the index check happens
                    // before gameLogic ends.
                    return;
                } finally {
                    if ((getPhysicsWorld().getBody("orange_character").getPosition()
                            .sub(orangeCharacterPathPoints.get(orangeCharacterPathIndex))).length() < 0.5f) {
                        orangeCharacterPathIndex++;
                    }
                }
            }
        }
    }

    // stays true until the interval has passed since initTime
    private boolean waitBeforeStart(boolean stop, long initTime, int interval) {
        // E.g. with interval 3000, a call 3000 ms after initTime still returns true and one at
        // 3001 ms returns false.
        return System.currentTimeMillis() - initTime <= interval;
    }
}
