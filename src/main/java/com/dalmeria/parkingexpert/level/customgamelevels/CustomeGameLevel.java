/*
 * Runs one level of a parking game on JBox2D and OpenGL ES: initPhysicalObjects builds a
 * five-sided car body, four wheels jointed to it, the obstacle bodies and the parking target, and
 * initVisualObjects loads the sprite textures. On each step, gameLogic drives the front wheels,
 * strips sideways wheel slip, steers through joint motors and, on level 8, moves a yellow car and
 * two characters. updateObjectTransformation maps bodies to sprites through a clamped camera,
 * counts crashes and detects parking. Touch input sets shared engine, steering and pause state,
 * and outcomes go to gameStateHandler as messages. The obstacle map and destination must be set
 * before initPhysicalObjects.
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
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.collision.Distance;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.RevoluteJoint;

/**
 * Level state lives partly in these instance fields and partly in static fields of MenuScreen and
 * MainMenu (currentLevel, playerLife, currentScore, backPressed), which several methods read and
 * write on every frame.
 */
public class CustomeGameLevel extends GameLevel {
	/**
	 * Front-wheel revolute joints: gameLogic sets their motor speeds to steer, and
	 * updateObjectTransformation reads the left joint's angle to turn the steering sprite.
	 */
	private RevoluteJoint leftJoint;
	private RevoluteJoint rightJoint;
	/**
	 * Set when a new collision is counted; while true, draw paints both crash sprites. It is
	 * cleared when crash_2_sprite's ID reaches 19, or on every frame of levels 1 to 4.
	 */
	private boolean makeFire;
	/**
	 * Scratch value reused by gameLogic for each front joint's angle error.
	 */
	private float mspeed;
	/**
	 * Count of yellow-car path points (2 after createGameMoveableOjects); reaching this index
	 * sends the yellow car back to the first point.
	 */
	private int yellowCarPathSize;
	/**
	 * Moment the yellow car last entered a stop zone; waitBeforeStart compares it against a 2000
	 * ms hold.
	 */
	private long initTime = System.currentTimeMillis();
	private Vec2 car_starting_position = null;
	private Vec2 leftRearWheelPosition = null;
	private Vec2 rightRearWheelPosition = null;
	private Vec2 leftFrontWheelPosition = null;
	private Vec2 rightFrontWheelPosition = null;
	/**
	 * Force scale applied to the front wheels: 250 on the first forward press, 350 on the second,
	 * -250 in reverse and 0 when the controls are released.
	 */
	public float engineSpeed = 0f;
	/**
	 * Bodies to create by name; createGreenLand consumes the map and sets this field back to null.
	 */
	private HashMap<String, PhysicsObject> obstacles = null;
	private int yellowCarPathIndex = 0;
	/**
	 * Last time the level clock advanced; the clock ticks at most once per call when more than
	 * 1000 ms have passed.
	 */
	private long lastTime = System.currentTimeMillis();
	private ArrayList<Vec2> yellowCarPathPoints;
	/**
	 * Target position for the yellow car body, advanced by a fixed distance on each step in
	 * gameLogic.
	 */
	private Vec2 yellowCarPosition;
	/**
	 * World units per second; the per-step move divides by 30, so each step moves 0.5 units.
	 */
	private float yellowCarSpeed = 15f;
	/**
	 * Two narrow x bands (image x 262 to 268 and 55 to 60) in which the yellow car pauses; a band
	 * is entered when its x lies strictly between the _2 value and the plain value.
	 */
	private float carStopPos1 = convertImageToWorld(268, 358).x;
	private float carStopPos1_2 = convertImageToWorld(262, 358).x;
	private float carStopPos2 = convertImageToWorld(60, 358).x;
	private float carStopPos2_2 = convertImageToWorld(55, 358).x;
	/**
	 * End points of the back-and-forth paths of the two characters; orange walks from image x 156
	 * to 48 at y 295, blue the other way at y 282.
	 */
	private Vec2 orangeCharStartPoint = convertImageToWorld(156, 295);
	private Vec2 orangeCharEndPoint = convertImageToWorld(48, 295);
	private Vec2 blueCharStartPoint = convertImageToWorld(48, 282);
	private Vec2 blueCharEndPoint = convertImageToWorld(156, 282);
	private int initAngleDegree;
	private float initAngleRadian;
	/**
	 * True while the yellow car is held; gameLogic clears it once waitBeforeStart reports that the
	 * 2000 ms hold has passed.
	 */
	private boolean stopDummyCar;
	/**
	 * Destination body description; createFinalDestination turns it into the "final_destination"
	 * body and then drops it.
	 */
	private PhysicsObject finalDestination;
	/**
	 * Receives every outcome message (pause, resume, crash, game over, completion, replay, level
	 * select); it must be set before the first frame or touch.
	 */
	private Handler gameStateHandler;
	/**
	 * Number of obstacles touched this frame; checkCollision sets it to at most 1 and resets it to
	 * 0 at the end of each call.
	 */
	private short obstaclesCount = 0;
	/**
	 * Allows a close task to send LEVEL_COMPLETED only once per level instance.
	 */
	boolean callcomplete = true;
	/**
	 * Screen-space offsets for the car sprite and background, recomputed each frame by the camera
	 * clamp in updateObjectTransformation.
	 */
	private Vec2 carChangedPostion = new Vec2();
	private Vec2 bgChangedPosition = new Vec2();
	/**
	 * Car centre at the last counted crash. The starting value (1000, 1000) means the first crash
	 * passes the moved-more-than-0.001 test unless the car sits exactly there.
	 */
	private Vec2 pointOfCollision = new Vec2(1000, 1000);
	/**
	 * True from a counted crash until 1000 ms pass with no obstacle contact, so continued scraping
	 * costs only one life.
	 */
	private boolean isCollision = false;
	/**
	 * Also blocks completion: checkForLevelComplete shows the message and, on levels 6 and up,
	 * scores only while this is false.
	 */
	private boolean showGameCompleteMessage;
	private boolean gameCrash = false;
	/**
	 * Makes the level-6-and-up scoring run once; initVisualObjects resets it.
	 */
	private boolean isGameCompleted;
	/**
	 * Select which instruction sprite (first_message or second_message) draw paints on levels 1 to
	 * 5.
	 */
	private boolean instMessage1 = false;
	private boolean instMessage2 = false;
	/**
	 * One-shot guard so dialog_2 is made visible only the first time level 5 reaches zero lives.
	 */
	private boolean dialog_2 = true;
	/**
	 * Becomes true on the first drive or reverse press; until then draw shows the bobbing "you"
	 * marker.
	 */
	private boolean gameStarted = false;
	/**
	 * Set when OK closes dialog_1 on levels 5 or 6; from then on updateObjectTransformation keeps
	 * that dialog hidden.
	 */
	private boolean okClicked;
	/**
	 * True while a drive or reverse control is held; checkLevelConditions requires it to be false
	 * before the car counts as parked.
	 */
	private boolean keyPressed = false;
	private Vec2 moved;
	/**
	 * Touch point where the steering gesture began; ACTION_MOVE only steers when it is non-null.
	 */
	private Vec2 click;
	/**
	 * Time of the latest frame in which the car touched an obstacle.
	 */
	private long lastCollisionTime;
	/**
	 * Set when OK closes dialog_2 on level 5, which also turns the second instruction off.
	 */
	private boolean okClicked2;

	/**
	 * Starting unpaused lets gameLogic and updateObjectTransformation run from the first frame.
	 */
	public CustomeGameLevel() {

		// Game Continue
		gamePlayPause = false;
	}

	/**
	 * Initializing our PhysicalObjects between Car and Walls Void
	 */
	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles,
			float carPositionX, float carPositionY, float carAngle) {

		// Resetting this makes initVisualObjects show dialog_1 again on levels 5 and 6.
		okClicked = false;
		
		// Closest-distance helper that gameLogic uses on level 8 to compare the car with the
		// yellow car and the characters.
		bodyDistance = new Distance();
		
		// Restores the normal step, since pause and dialogs set the time step to 0.
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
		// A null or empty list leaves obstaclesName as it was; the exception is caught right here,
		// so initialisation continues.
		try {
			if (obstacles == null || obstacles.size() == 0) {
				throw new GameException("Please pass obstacles as ArrayList");
			} else {
				obstaclesName = obstacles;
			}
		} catch (GameException e) {
			e.getMessage();
		}
		// Converts the start point from image pixels to world units; the body and the wheel
		// positions are built around it.
		car_starting_position = convertImageToWorld(carPositionX, carPositionY);
		this.carAngle = carAngle;

		
		// Each wheel sits at wheelDistanceRadius from the centre at its fixed angle plus carAngle.
		// With carAngle 0, front-left is about (2.205, 1.822) from the centre, front-right (2.205,
		// -1.822), rear-left (-2.205, 1.822) and rear-right (-2.205, -1.822).
		leftRearWheelPosition = new Vec2(
				(float) (car_starting_position.x + wheelDistanceRadius
						* Math.cos(left_rear_angle + carAngle)),
				(float) (car_starting_position.y + wheelDistanceRadius
						* Math.sin(left_rear_angle + carAngle)));
		rightRearWheelPosition = new Vec2(
				(float) (car_starting_position.x + wheelDistanceRadius
						* Math.cos(right_rear_angle + carAngle)),
				(float) (car_starting_position.y + wheelDistanceRadius
						* Math.sin(right_rear_angle + carAngle)));
		leftFrontWheelPosition = new Vec2(
				(float) (car_starting_position.x + wheelDistanceRadius
						* Math.cos(left_angle + carAngle)),
				(float) (car_starting_position.y + wheelDistanceRadius
						* Math.sin(left_angle + carAngle)));
		rightFrontWheelPosition = new Vec2(
				(float) (car_starting_position.x + wheelDistanceRadius
						* Math.cos(right_angle + carAngle)),
				(float) (car_starting_position.y + wheelDistanceRadius
						* Math.sin(right_angle + carAngle)));

		
		// Body and wheels must exist before the joints below, which look them up by name.
		createCarBody();
		createWheels();
		// Damping slows the car when engineSpeed drops to 0, since no braking force is applied.
		getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
		getPhysicsWorld().getBody("car").setAngularDamping(1.2f);

		
		
		// Revolute Joint for Left and Right Wheels
		leftJoint = makeRevoluteJointCarLeftwheel();
		// Kept so gameLogic can drive the joint motors and read the joint angles.
		rightJoint = makeRevoluteJointCarRightwheel();
		// Prismatic
		makeJointCarRearWheel();
		// Creates the obstacles from the map set earlier through setGreenLandObjectMap; a null map
		// makes the loop fail.
		createGreenLand();
		createFinalDestination();
		// On level 8 the yellow_car body comes from the obstacle map, so this read must follow
		// createGreenLand.
		if (MenuScreen.currentLevel == 8) {
			yellowCarPosition =getPhysicsWorld().getBody("yellow_car").getPosition();
		}
		
		
		// Must run before gameLogic, which indexes yellowCarPathPoints.
		createGameMoveableOjects();
	}

	
	/**
	 * The yellow car's route has two points at image y 358, from x 512 to x -25; gameLogic moves
	 * it at a heading of 180 degrees along this line.
	 */
	private void createGameMoveableOjects() {
		yellowCarPathPoints = new ArrayList<Vec2>();
		yellowCarPathPoints.add(convertImageToWorld(512, 358));
		yellowCarPathPoints.add(convertImageToWorld(-25, 358));
		yellowCarPathSize = yellowCarPathPoints.size();
	}

	/**
	 * For Final Destination.
	 */
	private void createFinalDestination() {
		// With no destination set, the exception is swallowed and no "final_destination" body is
		// created; checkLevelConditions then never succeeds.
		try {
			if (finalDestination == null) {
				throw new GameException(
						"FinalDestination is null..set final destination on LevelConstructor class");
			} else {

				getPhysicsWorld().createBody("final_destination",
						finalDestination);

				// Dropping the description means a second initialisation needs setFinalDestination
				// again.
				finalDestination = null;
			}
		} catch (GameException e) {

		}
	}

	/**
	 * For GreenLand.
	 */
	private void createGreenLand() {
		
		// Each map entry becomes a body under its key, which is how collision checks and sprites
		// later find it.
		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		while (greenLandObjNameItr.hasNext()) {
			String greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName,
					obstacles.get(greenLandObjName));
		}
		obstacles = null;
	}

	/**
	 * Prismatic Joint to bind wheel to body of Car. Void
	 */
	private void makeJointCarRearWheel() {
		// Prismatic
		getPhysicsWorld()
				.makePrismaticJoint(getPhysicsWorld().getBody("car"),
						getPhysicsWorld().getBody("left_rear_wheel"), true,
						0, 0);
		// The rear wheels are attached without steering; gameLogic applies drive force only to the
		// front wheels.
		getPhysicsWorld().makePrismaticJoint(
				getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("right_rear_wheel"), true, 0, 0);

	}

	/**
	 * Bind Right Wheel To Car's Body. Void
	 */
	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		// The returned joint is what gameLogic steers through its motor speed.
		return getPhysicsWorld().makeRevoluteJoints(
				getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("right_wheel"), true, 100, 0);
	}

	/**
	 * Bind Left Wheel To Car's Body. Void
	 */
	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return getPhysicsWorld().makeRevoluteJoints(
				getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("left_wheel"), true, 100, 0);

	}

	// Create Body of car
	/**
	 * Make CarBody Void
	 */
	private void createCarBody() {
		// The polygon type takes a vertex list and no centre point, while the wheel boxes take a
		// centre point and no vertex list.
		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
		PhysicsObject car = new PhysicsObject("polygon", vertices,null, 5.4f, 2.8f, carAngle, 0.07f, 0f, 1f,
		true, false);
		getPhysicsWorld().createBody("car", car);
	}

	// Create Wheels
	/**
	 * Void
	 */
	private void createWheels() {
		// All four wheels are the same box, turned by carAngle, at the positions computed in
		// initPhysicalObjects; their names are used by the joints, the completion check and draw.
		PhysicsObject leftwheel = new PhysicsObject("box", null,
				leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0f, 1f,
				true, false);
		getPhysicsWorld().createBody("left_wheel", leftwheel);
		PhysicsObject rightwheel = new PhysicsObject("box", null,
				rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0f, 1f,
				true, false);
		getPhysicsWorld().createBody("right_wheel", rightwheel);

		PhysicsObject leftRearwheel = new PhysicsObject("box", null,
				leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0f, 1f,
				true, false);
		getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

		PhysicsObject rightRearwheel = new PhysicsObject("box", null,
				rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0f, 1f,
				true, false);
		getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);

	}

	/**
	 * Load Textures Of Car. Void
	 */
	@Override
	public void initVisualObjects(GL10 gl, Context activityContext, float width,
			float height) {
		System.gc();
		isGameCompleted = false;
		// Sets pixels per world unit for a 96 by 60 unit view, for example 10 and 10 on a 960 by
		// 600 surface.
		screenRespectRatio(width, height);
		
		// Each visual object is given the texture stored under the same key in visualTextureMap.
		Iterator<String> visualObjNameItr = visualObjectsMap.keySet().iterator();
		while (visualObjNameItr.hasNext()) {
			String visualObjName = visualObjNameItr.next();
			visualObjectsMap.get(visualObjName).loadTexture(gl, activityContext,
					visualTextureMap.get(visualObjName));	
		}
		
		// Text and dialog maps are optional and skipped when null.
		if (visualTextMap != null) {
			Iterator<String> visualTextNameItr = visualTextMap.keySet().iterator();
			while (visualTextNameItr.hasNext()) {
				String visualTextName = visualTextNameItr.next();
					visualTextMap.get(visualTextName).loadText(gl,
					activityContext, null);
			}
		}
		if (visualDialogs != null) {
			Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
			while (visualDialogNameItr.hasNext()) {
				String visualDialogName = visualDialogNameItr.next();
					visualDialogs.get(visualDialogName).loadTexture(gl,
					activityContext, visualTextureMap.get(visualDialogName));
			}
		}

		// Levels with a first_message start on that instruction; the others start on the second.
		if (visualObjectsMap.get("first_message") != null) {
			instMessage1 = true;
		} else {
			instMessage2 = true;
		}

		// Levels 5 and 6 open with dialog_1 unless OK was already pressed; instructions and the
		// completion popup stay off while it is up.
		if (MenuScreen.currentLevel == 5) {
			if (visualDialogs.get("dilog_1") != null) {
				if (!okClicked) {
					visualDialogs.get("dilog_1").setVisibility(true);
				} else {
					visualDialogs.get("dilog_1").setVisibility(false);
				}
				instMessage1 = false;
				instMessage2 = false;
				showGameCompleteMessage = false;
			}

		}
		if (MenuScreen.currentLevel == 6) {
			if (visualDialogs.get("dilog_1") != null) {
				if (!okClicked) {
					visualDialogs.get("dilog_1").setVisibility(true);
				} else {
					visualDialogs.get("dilog_1").setVisibility(false);
				}
				instMessage1 = false;
				instMessage2 = false;
				showGameCompleteMessage = false;
			}

		}
		// Levels above 5 have a clock, so timer_colon must exist in their visual map.
		if (MenuScreen.currentLevel > 5) {
			visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		}
		
		System.gc();
	}

	/**
	 * Set Position And Angle To Car And wheels According to their Body Void
	 */
	@Override
	public void updateObjectTransformation() {
		// Every sprite update and check below is skipped while paused, which freezes the scene.
		if (!gamePlayPause) {

			// Camera clamp on x: inside (-16, 16) the background scrolls and the car stays
			// centred; beyond it the background stops and the car sprite takes the overflow. At x
			// 20 the background is at -16 and the car at 4; at x 5 they are -5 and 0.
			if (getPhysicsWorld().getBody("car").getWorldCenter().x < 16f
					&& getPhysicsWorld().getBody("car").getWorldCenter().x > -16f) {
				bgChangedPosition.x = -getPhysicsWorld().getBody("car")
						.getWorldCenter().x;
				carChangedPostion.x = 0;

			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16f) {
				bgChangedPosition.x = 16f;
				carChangedPostion.x = getPhysicsWorld().getBody("car")
						.getWorldCenter().x + 16f;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16f) {
				bgChangedPosition.x = -16f;
				carChangedPostion.x = getPhysicsWorld().getBody("car")
						.getWorldCenter().x - 16f;
			}
			// The same clamp on y with limits -32 and 1.5577449: at y -40 the background is at 32
			// and the car at -8.
			if (getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f
					&& getPhysicsWorld().getBody("car").getWorldCenter().y > -32f) {
				bgChangedPosition.y = -getPhysicsWorld().getBody("car")
						.getWorldCenter().y;
				carChangedPostion.y = 0;

			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32f) {
				bgChangedPosition.y = 32f;
				carChangedPostion.y = getPhysicsWorld().getBody("car")
						.getWorldCenter().y + 32f;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f) {
				bgChangedPosition.y = -1.5577449f;
				carChangedPostion.y = getPhysicsWorld().getBody("car")
						.getWorldCenter().y - 1.5577449f;
			}
			visualObjectsMap.get("world_background")
					.setPosition(bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0);

			visualObjectsMap.get("car").setPosition(carChangedPostion);
			// The body's angle is in radians, and the initial carAngle is added before converting
			// to degrees.
			visualObjectsMap.get("car").setAngle(
					(float) (Math.toDegrees(getPhysicsWorld()
							.getBody("car").getAngle()
							+ carAngle)));
			// Level 8 objects are placed by adding the background offset to their body positions;
			// JBox2D's add returns a new vector, so the bodies are not moved.
			if (MenuScreen.currentLevel == 8) {
				visualObjectsMap.get("yellow_car").setPosition(
						getPhysicsWorld().getBody("yellow_car").getPosition()
								.add(bgChangedPosition));
				visualObjectsMap.get("roof_1").setPosition(
						getPhysicsWorld().getBody("roof_1").getWorldCenter()
								.add(bgChangedPosition));
				visualObjectsMap.get("roof_2").setPosition(
						getPhysicsWorld().getBody("roof_2").getWorldCenter()
								.add(bgChangedPosition));
				visualObjectsMap.get("shadow_1").setPosition(
						getPhysicsWorld().getBody("shadow_1").getWorldCenter()
								.add(bgChangedPosition));
				visualObjectsMap.get("orange_character").setPosition(
						getPhysicsWorld().getBody("orange_character")
								.getPosition().add(bgChangedPosition));
				visualObjectsMap.get("blue_character").setPosition(
						getPhysicsWorld().getBody("blue_character")
								.getPosition().add(bgChangedPosition));
			}
			
			
			// Moves the parking sprite with the background while the destination body exists.
			if (getPhysicsWorld().getBody("final_destination") != null) {
				visualObjectsMap.get("parking_area").setPosition(
						getPhysicsWorld().getBody("final_destination")
								.getWorldCenter().add(
										bgChangedPosition));
			}
			// Scales the joint angle so full lock (MAX_STEER_ANGLE) gives PI radians, which turns
			// the sprite 180 degrees.
			visualObjectsMap.get("steering").setAngle(
					(float) Math.toDegrees(leftJoint.getJointAngle()
							* (Math.PI / MAX_STEER_ANGLE)));

			// Crash sprites follow the car's screen position so the fire plays on top of it.
			if (visualObjectsMap.get("crash_sprite") != null) {
				visualObjectsMap.get("crash_sprite").setPosition(
						carChangedPostion);
			}
			if (visualObjectsMap.get("crash_2_sprite") != null) {
				visualObjectsMap.get("crash_2_sprite").setPosition(
						carChangedPostion);
			}
			/**
			 * Damage Bar
			 */

			if (visualObjectsMap.get("damage_indicator") != null
					&& visualObjectsMap.get("damage_indicator_text") != null) {
				// Lives 3 to 0 choose one of four bar positions and label frames; any other value
				// leaves the bar where it was.
				if (MainMenu.playerLife == 3) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.PERFECT);
					visualObjectsMap.get("damage_indicator_text").setID(0);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.PERFECT_TEXT);
				}
				else if (MainMenu.playerLife == 2) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.DENTED);
					visualObjectsMap.get("damage_indicator_text").setID(1);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.DENTED_TEXT);
				}
				else if (MainMenu.playerLife == 1) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.DAMAGED);
					visualObjectsMap.get("damage_indicator_text").setID(2);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.DAMAGED_TEXT);
				}
				else if (MainMenu.playerLife == 0) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.WRECKED);
					visualObjectsMap.get("damage_indicator_text").setID(3);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.WRECKED_TEXT);
				}

			}
			
			// On level 5, losing the last life raises dialog_2 once.
			if (MenuScreen.currentLevel == 5 && MainMenu.playerLife == 0
					&& dialog_2) {
				visualDialogs.get("dilog_2").setVisibility(true);
				dialog_2 = false;
			}

			/**
			 * Level 5 Only
			 */

			if (MenuScreen.currentLevel == 5) {

				// On level 5 the physics freeze while either dialog shows. Once both are closed,
				// the second instruction shows until okClicked2 is set.
				if (okClicked) {
					visualDialogs.get("dilog_1").setVisibility(false);
				}
				if (visualDialogs.get("dilog_1").isVisible()
						|| visualDialogs.get("dilog_2").isVisible()) {
					instMessage1 = false;
					instMessage2 = false;
					getPhysicsWorld().setTimestep(0);
				} else {
					if (!visualDialogs.get("dilog_1").isVisible()
							&& !okClicked2) {
						instMessage2 = true;
					} else if (!visualDialogs.get("dilog_1").isVisible()
							|| visualDialogs.get("dilog_2").isVisible()) {
						instMessage2 = false;
					}

				}

			}
			
			// Level 6 freezes only for dialog_1; the OK handler in ACTION_UP restores the time
			// step.
			if (MenuScreen.currentLevel == 6) {

				if (okClicked) {
					visualDialogs.get("dilog_1").setVisibility(false);
				}
				if (visualDialogs.get("dilog_1").isVisible()) {
					instMessage1 = false;
					instMessage2 = false;
					getPhysicsWorld().setTimestep(0);
				} 

			}
			
			// Level within Timer
			if(MenuScreen.currentLevel >=6)
				{
				 // The clock runs once dialog_1 is absent or hidden. gameTime stores minutes times
				 // 100 plus seconds, so 59 seconds rolls over: 159 becomes 200, while 42 becomes
				 // 43.
				 if(visualDialogs == null || visualDialogs.get("dilog_1") == null || !visualDialogs.get("dilog_1").isVisible())
				 {
					  if (System.currentTimeMillis() - lastTime > 1000) {
							lastTime = System.currentTimeMillis();
							 if(gameTime % 100 == 59)
							    {
								    gameTime = ((gameTime / 100) + 1)* 100;
							    }
							    else
							    {
							    	gameTime = gameTime + 1;
							    }
						}
				 }
				}
			
			// Collision runs first, so a crash found this frame sets gameCrash before completion
			// is judged.
			checkCollision();
			checkForLevelComplete();
			// Car frame 3 is set on the crash that takes the last life (4 - 1); it halts the
			// physics.
			if (visualObjectsMap.get("car").getID() == 3) {
				getPhysicsWorld().setTimestep(0);
				
				
			}

			// When the crash animation reaches ID 19 it is reset. Levels 1 to 4 then report CRASH;
			// levels above 5 report GAME_OVER only if the car is on frame 3; level 5 sends
			// neither.
			if (visualObjectsMap.get("crash_2_sprite").getID() >= 19) {
				makeFire = false;
				visualObjectsMap.get("crash_2_sprite").setID(0);
				if (MenuScreen.currentLevel < 5) {
					gameStateHandler.sendEmptyMessage(Constants.CRASH);
				}else if(MenuScreen.currentLevel > 5 && visualObjectsMap.get("car").getID() == 3)
					{
					gameCrash = false;
					gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
					}
			}
			// Levels 1 and 5 have no direction indicator; the other levels point it toward the
			// target.
			if (MenuScreen.currentLevel != 5 && MenuScreen.currentLevel != 1) {
				visualObjectsMap.get("direction_indicator").setAngle(
						findDirection());
			}
		}
	}

	/**
	 * Kill the sideways velocity of a wheel body. Void
	 */
	private Vec2 killOrthoVelocity;
	private Vec2 killOrthoForwardAxis;
	private Vec2 killOrthoLocalPoint = new Vec2(0, 0);

	/**
	 * Keeps only the part of the wheel's velocity along its local x axis (rotation column 1). Axis
	 * (1, 0) and velocity (3, 2) give a dot product of 3 and a new velocity of (3, 0), so the
	 * wheel cannot slide sideways.
	 */
	private void killOrthogonalVelocity(Body targetBody) {
		killOrthoVelocity = targetBody
				.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);
		killOrthoForwardAxis = targetBody.getXForm().R.col1.clone();
		float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y
				* killOrthoForwardAxis.y;
		killOrthoForwardAxis.x = killOrthoForwardAxis.x * dotProduct;
		killOrthoForwardAxis.y = killOrthoForwardAxis.y * dotProduct;
		targetBody.setLinearVelocity(killOrthoForwardAxis);
	}

	/**
	 * Process Touch Events Void
	 */
	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {
		// Check for pause

		if (showGameCompleteMessage) {
			return;
		} else {

			// Masking strips the pointer index bits so multi-touch actions match these cases.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			// First finger down: driving controls respond only when unpaused and no dialog_1 is
			// visible.
			case MotionEvent.ACTION_DOWN: {
				
				if (!gamePlayPause) {
					if (visualDialogs == null
							|| visualDialogs.get("dilog_1") == null
							|| !visualDialogs.get("dilog_1").isVisible()) {
						// Handle forward movement
						if (isForwardTouched(event, 0)) {
							keyPressed = true;
							gameStarted = true;
							instMessage1 = false;
							instMessage2 = true;

							// Pointer IDs record which finger owns which control so ACTION_MOVE
							// and ACTION_POINTER_UP can track it; -1 means none.
							accelPointerId = event.getPointerId(0);
							backPointerId = -1;
							activePointerId = -1;
							// tapCount stops at 2, so the first forward press gives 250 and later
							// ones 350; in this class only a reverse press sets it back to 0.
							if (tapCount < 2) {
								tapCount++;
							}
							if (tapCount == 1) {
								engineSpeed = 250f;
							} else if (tapCount == 2) {
								engineSpeed = 350f;
							}

						}

						// Handle for Reverse front
						else if (isBackTouched(event, 0)) {
							gameStarted = true;
							keyPressed = true;

							engineSpeed = -250f;
							accelPointerId = -1;
							backPointerId = event.getPointerId(0);
							activePointerId = -1;
							instMessage1 = false;
							instMessage2 = true;
							tapCount = 0;

						}

						else if (isSteeringTouched(event, 0)) {

							activePointerId = event.getPointerId(0);
							backPointerId = -1;
							accelPointerId = -1;
							// Start point of the steering drag, in OpenGL coordinates.
							click = convertTouchToOpenGL(event.getX(),
									event.getY());
						}

					}
				}
				// For game pause
				if (isControlClicked(event, 0, "play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0f);
					if (visualObjectsMap.get("blue_character") != null) {
						visualObjectsMap.get("blue_character")
								.disableSpriteAnimation();
					}
					if (visualObjectsMap.get("orange_character") != null) {
						visualObjectsMap.get("orange_character")
								.disableSpriteAnimation();
					}

					gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				}

				if (gamePlayPause) {

					if (isPlayClicked(event, 0)) {
						// While a restart or level-selection question is open, the game and its
						// physics stay paused, although message 7 is still sent.
						if (!restartPressed && !levelSelectionPressed) {
							MainMenu.backPressedCount = 0;

							gamePlayPause = false;
							getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
						}
						gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
						if (visualObjectsMap.get("parking_area") != null) {
							visualObjectsMap.get("parking_area")
									.enableSpriteAnimation();
						}
						if (visualObjectsMap.get("blue_character") != null) {
							visualObjectsMap.get("blue_character")
									.enableSpriteAnimation();
						}
						if (visualObjectsMap.get("orange_character") != null) {

							visualObjectsMap.get("orange_character")
									.enableSpriteAnimation();
						}

					}
					// Restart and level select exclude each other: either can only be raised when
					// neither question is open.
					if (isRestartClicked(event, 0) && !restartPressed
							&& !levelSelectionPressed) {
						restartPressed = true;
					}
					if (isLevelSelectorClicked(event, 0) && !restartPressed
							&& !levelSelectionPressed) {
						levelSelectionPressed = true;

					}
					if (isVolumeClicked(event, 0) && !restartPressed
							&& !levelSelectionPressed) {

						// Toggles the shared sound flag and the player together; any player
						// exception is printed and ignored.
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
					if (isOpenFeintClicked(event, 0) && !restartPressed
							&& !levelSelectionPressed) {
						gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
					}
				}

				// For restart
				if (restartPressed) {
					if (isControlClicked(event, 0, "yes_button")) {
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
					} else if (isControlClicked(event, 0, "no_button")) {
						restartPressed = false;
					}
				}

				// Handle level selector
				else if (levelSelectionPressed) {
					if (isControlClicked(event, 0, "yes_button")) {
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
					} else if (isControlClicked(event, 0, "no_button")) {
						levelSelectionPressed = false;
					}
				}

				break;
			}

			// Last finger up puts every control to neutral, so the car coasts under damping.
			case MotionEvent.ACTION_UP: {
				// Just car is going neutral so that car become stationary

				engineSpeed = 0;
				steeringAngle = 0;
				calculatedAngle = 0;
				keyPressed = false;
				activePointerId = -1;
				accelPointerId = -1;
				backPointerId = -1;

				// Dialog OK buttons act on release and only when unpaused; closing any visible
				// dialog restarts the physics.
				if (visualDialogs != null && visualDialogs.size() > 0) {
					Iterator<String> visualDialogNameItr = visualDialogs
							.keySet().iterator();
					while (visualDialogNameItr.hasNext()) {
						String visualDialogName = visualDialogNameItr.next();
						if (visualDialogs.get(visualDialogName).isVisible()) {
							if (isControlClicked(event, 0, "ok_button")
									&& !gamePlayPause) {
								visualDialogs.get(visualDialogName)
										.setVisibility(false);
								gamePlayPause = false;
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
								// On level 5, closing dialog_2 reports the level as completed.
								if (visualDialogName.equals("dilog_2")
										&& MenuScreen.currentLevel == 5) {
									okClicked2 = true;
									gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);

								}
								// Recording the OK makes updateObjectTransformation keep dialog_1
								// hidden on later frames.
								if (visualDialogName.equals("dilog_1")
										&& (MenuScreen.currentLevel == 5 || MenuScreen.currentLevel == 6)) {
									okClicked = true;
								}
							}
						}

					}
				}

				break;
			}

			// findPointerIndex returns -1 for an ID it does not know; isSteeringTouched treats -1
			// as not touched, which resets steering. Exceptions from these calls are printed and
			// the event is dropped.
			case MotionEvent.ACTION_MOVE: {

				try {
					final int pointerIndexSteering = event
							.findPointerIndex(activePointerId);
					final int pointerIndexBack = event
							.findPointerIndex(backPointerId);
					final int pointerIndexAcc = event
							.findPointerIndex(accelPointerId);
					// Track touch move for steering
					if (activePointerId != -1 && click != null) {
						// Steering follows the finger only while it stays inside the steering
						// area.
						if (isSteeringTouched(event, pointerIndexSteering)) {
							moved = convertTouchToOpenGL(
									event.getX(pointerIndexSteering),
									event.getY(pointerIndexSteering));
							processDoubleMotionMoveForSteeringControl(moved.x,
									moved.y);
						}
					}

					// Dragging off a control cancels it: steering returns to straight and the
					// engine to 0.
					if (activePointerId != -1) {
						if (!isSteeringTouched(event, pointerIndexSteering)) {
							steeringAngle = 0;
							calculatedAngle = 0;
						}
					}
					if (accelPointerId != -1) {

						if (!isForwardTouched(event, pointerIndexAcc)) {
							engineSpeed = 0;
						}
					}
					if (backPointerId != -1) {
						if (!isBackTouched(event, pointerIndexBack)) {
							engineSpeed = 0;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			}

			// A second finger: its index comes from the action's pointer bits, and every branch
			// here also requires isMultiTouch(event).
			case MotionEvent.ACTION_POINTER_DOWN: {
				// Handle touched on buttons for forward and backward

				final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = event.getPointerId(pointerIndex);

				if (!gamePlayPause) {
					if(isMultiTouch(event)){
					// Forward and reverse are tested separately, not as if/else; if both match,
					// reverse wins because it runs last.
					if (isForwardTouched(event, pointerIndex)) {
						keyPressed = true;
						gameStarted = true;
						instMessage1 = false;
						instMessage2 = true;

						accelPointerId = pointerId;
						backPointerId = -1;
						if (tapCount < 2) {
							tapCount++;
						}
						if (tapCount == 1) {
							engineSpeed = 250f;
						} else if (tapCount == 2) {
							engineSpeed = 350f;
						}

					}

					if (isBackTouched(event, pointerIndex)) {
						backPointerId = pointerId;
						accelPointerId = -1;
						gameStarted = true;
						keyPressed = true;
						engineSpeed = -250f;
						instMessage1 = false;
						instMessage2 = true;
						tapCount = 0;
					}
				
					if (isSteeringTouched(event, pointerIndex)) {
						click = convertTouchToOpenGL(
								event.getX(pointerIndex), event.getY(pointerIndex));
						activePointerId = pointerId;
					}
					}
				}
				// For pause
				if(isMultiTouch(event)){
					if (isControlClicked(event, pointerIndex, "play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0f);
					if (visualObjectsMap.get("blue_character") != null) {
						visualObjectsMap.get("blue_character")
								.disableSpriteAnimation();
					}
					if (visualObjectsMap.get("orange_character") != null) {
						visualObjectsMap.get("orange_character")
								.disableSpriteAnimation();
					}

					gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				}
				}

				if (gamePlayPause) {

					if (isMultiTouch(event) && isPlayClicked(event, pointerIndex)) {
						if (!restartPressed && !levelSelectionPressed) {

							gamePlayPause = false;
							getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
						}
						gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);

						if (visualObjectsMap.get("blue_character") != null) {
							visualObjectsMap.get("blue_character")
									.enableSpriteAnimation();
						}
						if (visualObjectsMap.get("orange_character") != null) {
							visualObjectsMap.get("orange_character")
									.enableSpriteAnimation();
						}
					}
					if (isMultiTouch(event) && isRestartClicked(event, pointerIndex)
							&& !restartPressed && !levelSelectionPressed) {
						restartPressed = true;
					}
					if (isMultiTouch(event) && isLevelSelectorClicked(event, pointerIndex)
							&& !restartPressed && !levelSelectionPressed) {
						levelSelectionPressed = true;

					}
					if (isMultiTouch(event) && isVolumeClicked(event, pointerIndex)
							&& !restartPressed && !levelSelectionPressed) {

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
					if (isMultiTouch(event) && isOpenFeintClicked(event, pointerIndex)
							&& !restartPressed && !levelSelectionPressed) {
						gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
					}
				}

				// For restart
				if (restartPressed) {
					if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")) {
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
					} else if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")) {
						restartPressed = false;
					}
				}

				// Handle level selector
				else if (levelSelectionPressed) {
					if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")) {
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
					} else if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")) {
						levelSelectionPressed = false;
					}
				}

				break;
			}

			// The lifted finger gives up whichever control it owned; the engine or steering is
			// reset only if it was lifted over that control's area.
			case MotionEvent.ACTION_POINTER_UP: {
				// Just car is going neutral so that car become stationary
				final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = event.getPointerId(pointerIndex);
				if(pointerId == activePointerId){
					activePointerId = -1;
				}
				if(pointerId == backPointerId){
					backPointerId = -1;
				}
				if(pointerId == accelPointerId){
					accelPointerId = -1;
				}
				if(isMultiTouch(event) && isForwardTouched(event, pointerIndex)){
					keyPressed = false;
					engineSpeed = 0;
				}else if(isMultiTouch(event) && isBackTouched(event, pointerIndex)){
					keyPressed = false;
					engineSpeed = 0;
				}
				if(isMultiTouch(event) && isSteeringTouched(event, pointerIndex)){
					steeringAngle = 0;
					calculatedAngle = 0;
				}
				break;
			}

			}

		}
	}

	/**
	 * Hit box centred on the steering sprite reaching 1.25 times its width and height on each
	 * side, with strict bounds. A sprite at (-40, -20) with width 8 accepts x between -50 and -30.
	 * An index of -1 or at least the pointer count returns false.
	 */
	private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
		boolean result = false;
		if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex),
					event.getY(pointerIndex));
			float effectiveSliderXMin = (visualObjectsMap.get("steering")
					.getPosition().x - (visualObjectsMap.get("steering")
					.getWidth() / 0.8f));
			float effectiveSliderXMax = (visualObjectsMap.get("steering")
					.getPosition().x + (visualObjectsMap.get("steering")
					.getWidth() / 0.8f));
			float effectiveSliderYMin = (visualObjectsMap.get("steering")
					.getPosition().y - (visualObjectsMap.get("steering")
					.getHeight() / 0.8f));
			float effectiveSliderYMax = (visualObjectsMap.get("steering")
					.getPosition().y + (visualObjectsMap.get("steering")
					.getHeight() / 0.8f));

			boolean inSliderX = eventValue.x > effectiveSliderXMin
					&& eventValue.x < effectiveSliderXMax;
			boolean inSliderY = eventValue.y > effectiveSliderYMin
					&& eventValue.y < effectiveSliderYMax;
			if (inSliderX && inSliderY) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Plotting of Car And wheels Void
	 */
	@Override
	public void draw(GL10 gl) {
		// Layers are painted back to front; any exception ends the frame's drawing silently and
		// skips the remaining layers.
		try {
		
			visualObjectsMap.get("world_background").draw(gl);

			if (visualObjectsMap.get("parking_area") != null) {
				visualObjectsMap.get("parking_area").draw(gl);
			}
			// One car_wheel sprite is moved and drawn four times, placed at the same radius and
			// angle offsets as the wheel bodies but rotated by the car body's current angle plus
			// carAngle.
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2(
							(float) (carChangedPostion.x + wheelDistanceRadius
									* Math.cos(left_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(left_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle))));
			visualObjectsMap.get("car_wheel").setAngle(
					(float) Math.toDegrees(getPhysicsWorld()
							.getBody("left_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2(
							(float) (carChangedPostion.x + wheelDistanceRadius
									* Math.cos(right_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(right_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle))));
			visualObjectsMap.get("car_wheel").setAngle(
					(float) Math.toDegrees(getPhysicsWorld()
							.getBody("right_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2(
							(float) (carChangedPostion.x + wheelDistanceRadius
									* Math.cos(left_rear_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(left_rear_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle))));
			visualObjectsMap.get("car_wheel").setAngle(
					(float) Math.toDegrees(getPhysicsWorld()
							.getBody("left_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2(
							(float) (carChangedPostion.x + wheelDistanceRadius
									* Math.cos(right_rear_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(right_rear_angle
											+ getPhysicsWorld()
													.getBody("car").getAngle()
											+ carAngle))));
			visualObjectsMap.get("car_wheel").setAngle(
					(float) Math.toDegrees(getPhysicsWorld()
							.getBody("right_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car").draw(gl,
					visualObjectsMap.get("car").getWidth(),
					visualObjectsMap.get("car").getHeight());
			if (MenuScreen.currentLevel == 8) {
				visualObjectsMap.get("yellow_car").draw(gl);
				visualObjectsMap.get("orange_character").draw(gl);
				visualObjectsMap.get("blue_character").draw(gl);
			}

			// Until the first drive press, the "you" marker bobs: it moves up while below a
			// per-level height (10, 7, 18 or -5) and down otherwise.
			if (visualObjectsMap.get("you") != null && !gameStarted) {
				visualObjectsMap.get("you").draw(gl);
				if (MenuScreen.currentLevel <= 5) {
					if (visualObjectsMap.get("you").getPosition().y < 10) {
						visualObjectsMap.get("you").getVelocity()
								.setDirection(90);
					}else{
						visualObjectsMap.get("you").getVelocity()
						.setDirection(-90);
					}

				}
				else if(MenuScreen.currentLevel == 6){
					if (visualObjectsMap.get("you").getPosition().y < 7) {
						visualObjectsMap.get("you").getVelocity()
								.setDirection(90);
					}else{
						visualObjectsMap.get("you").getVelocity()
						.setDirection(-90);
					}
				}else if(MenuScreen.currentLevel == 7){
					if (visualObjectsMap.get("you").getPosition().y < 18) {
						visualObjectsMap.get("you").getVelocity()
								.setDirection(90);
					}else{
						visualObjectsMap.get("you").getVelocity()
						.setDirection(-90);
					}
				}else if(MenuScreen.currentLevel == 8){
					if (visualObjectsMap.get("you").getPosition().y < -5) {
						visualObjectsMap.get("you").getVelocity()
								.setDirection(90);
					}else{
						visualObjectsMap.get("you").getVelocity()
						.setDirection(-90);
					}
				}
			}

			if (makeFire) {
				visualObjectsMap.get("crash_sprite").draw(gl);
				visualObjectsMap.get("crash_2_sprite").draw(gl);
			}

			/**
			 * Game Instraction Draw
			 */
			if (MenuScreen.currentLevel <= 5) {
				if (instMessage1) {
					if (MenuScreen.currentLevel == 5) {
						if (!visualDialogs.get("dilog_1").isVisible()
								&& !visualDialogs.get("dilog_2").isVisible()) {
							visualObjectsMap.get("first_message").draw(gl);
						}
					} else {
						visualObjectsMap.get("first_message").draw(gl);
					}
				}
				if (instMessage2 && !showGameCompleteMessage
						&& visualObjectsMap.get("second_message") != null) {
					if (MenuScreen.currentLevel == 5) {
						if (!visualDialogs.get("dilog_1").isVisible()
								&& !visualDialogs.get("dilog_2").isVisible()) {
							visualObjectsMap.get("second_message").draw(gl);
						}
					} else {
						visualObjectsMap.get("second_message").draw(gl);
					}
				}

				if (showGameCompleteMessage) {
					visualObjectsMap.get("gamecompletepopup").draw(gl);
				}
			}
			// Roofs and shadow are drawn after the car so it appears to pass underneath them.
			if (MenuScreen.currentLevel == 8) {
				visualObjectsMap.get("roof_1").draw(gl);
				visualObjectsMap.get("roof_2").draw(gl);
				visualObjectsMap.get("shadow_1").draw(gl);
			}

			/**
			 * Game Part
			 */
			visualObjectsMap.get("steering").draw(gl);
			visualObjectsMap.get("acc_back").draw(gl);
			if (MenuScreen.currentLevel >= 6) {
				visualObjectsMap.get("timer_image").draw(gl);
			}

			if (visualObjectsMap.get("damagebar") != null
					&& visualObjectsMap.get("damage_indicator") != null
					&& visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}
			
			if (MenuScreen.currentLevel >= 6) {
				drawTimeCounter(gl);
			}
			// While dialog_1 is up, it is drawn with its OK button and an optional arrow that bobs
			// around y -20.
			if (visualDialogs != null && visualDialogs.get("dilog_1") != null
					&& visualDialogs.get("dilog_1").isVisible()) {
				visualDialogs.get("dilog_1").draw(gl);
				if (visualObjectsMap.get("damage_arrow") != null) {
					visualObjectsMap.get("damage_arrow").draw(gl);
					if (visualObjectsMap.get("damage_arrow").getPosition().y < -20) {
						visualObjectsMap.get("damage_arrow").getVelocity()
							.setDirection(90);
					}else{
						visualObjectsMap.get("damage_arrow").getVelocity()
							.setDirection(-90);
					}
				}
				
				visualObjectsMap.get("ok_button").draw(gl);
			}
			if (MenuScreen.currentLevel == 5
					&& visualDialogs.get("dilog_2").isVisible()) {
				visualDialogs.get("dilog_2").draw(gl);
				visualObjectsMap.get("ok_button").draw(gl);
			}
			// The pause panel slides in from x 52 to 36 at 0.5 per frame, taking 32 frames; it
			// jumps back to 52 once unpaused.
			if (gamePlayPause) {
				visualObjectsMap.get("transparent_bg").draw(gl);

				/**
				 * Side Panel
				 */
				if(slidePosion.x > 36){
					slidePosion.x = slidePosion.x - 0.5f;
				}
				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);
				if(visualObjectsMap.get("sound_button") != null){
					// Sound button frame 0 means muted and frame 1 means sound on.
					if(!GameIntroScreen.isSound){
						visualObjectsMap.get("sound_button").setID(0);
					}else{
						visualObjectsMap.get("sound_button").setID(1);
					}
					
					visualObjectsMap.get("sound_button").setPosition(slidePosion);
					visualObjectsMap.get("sound_button").draw(gl);
				}
				// Back presses made while already paused are discarded.
				MainMenu.backPressed = false;

			} else {
				visualObjectsMap.get("play_pause_button").draw(gl);
				slidePosion.x = 52.0f;
			}

			// A back press while running pauses the game as the button does, but leaves the
			// character animations running.
			if (MainMenu.backPressed) {
				gamePlayPause = true;
				gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				getPhysicsWorld().setTimestep(
						0f);
				MainMenu.backPressed = false;
			}
			// On levels above 5 the direction arrow appears only while the car is more than 35
			// units from the target's shapes; this requires a final_destination body.
			if (MenuScreen.currentLevel > 5) {
				if (distanceCarParkingArea.distance(distanceVal1, distanceVal2,
						getPhysicsWorld().getBody("car").getShapeList(),
						getPhysicsWorld().getBody("car").getXForm(),
						getPhysicsWorld().getBody("final_destination")
								.getShapeList(),
						getPhysicsWorld().getBody("final_destination")
								.getXForm()) > 35) {
					visualObjectsMap.get("direction_indicator").draw(gl);
				}
			}

			// Game restart dialog
			if (restartPressed) {
				visualObjectsMap.get("restart_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			}
			// Level selection dailog box
			else if (levelSelectionPressed) {
				visualObjectsMap.get("level_selection_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Check Collision with obstacles Void
	 */
	private void checkCollision() {
		// Only levels 5 and up take damage; the loop stops at the first obstacle touching the car.
		if (MenuScreen.currentLevel > 4) {
			for(String obstacleName: obstaclesName) {
				if (getPhysicsWorld().getBody("car").isTouching(
						getPhysicsWorld().getBody(obstacleName))) {
						// Characters that are hit are removed from the world and hidden, so they
						// cannot be hit again.
						if (obstacleName.equalsIgnoreCase("blue_character")) {
							getPhysicsWorld().world
									.destroyBody(getPhysicsWorld()
											.getBody("blue_character"));
							visualObjectsMap.get("blue_character")
									.setVisiblity(false);
						}
						if (obstacleName.equalsIgnoreCase("orange_character")) {
							getPhysicsWorld().world
									.destroyBody(getPhysicsWorld()
											.getBody("orange_character"));
							visualObjectsMap.get("orange_character")
									.setVisiblity(false);
						}
	
						obstaclesCount++;
						break;
				}
			}

			// Contact refreshes lastCollisionTime on every frame. A crash counts only when none is
			// active and the car has moved more than 0.001 since the last one. Lives map to car
			// frames: 3 gives frame 1, 2 gives frame 2, 1 gives frame 3.
			if (obstaclesCount > 0) {
				lastCollisionTime = System.currentTimeMillis();
				if (!isCollision
						&& getPhysicsWorld()
								.getBody("car")
								.getWorldCenter()
								.sub(pointOfCollision).length() > 0.001) {

					isCollision = true;
					gameCrash = true;
					pointOfCollision = getPhysicsWorld().getBody("car")
							.getWorldCenter().clone();
					makeFire = true;
					if (MenuScreen.currentLevel > 4 && MainMenu.playerLife > 0) {
						MainMenu.currentCarId = 4 - MainMenu.playerLife;
						visualObjectsMap.get("car").setID(
								MainMenu.currentCarId);
					}
					MainMenu.playerLife--;

				}
			}else{
				// The collision state clears after 1000 ms without contact, after which the next
				// hit can cost another life.
				if(System.currentTimeMillis() - lastCollisionTime > 1000){
					isCollision = false;
					gameCrash = false;
				}
				
			}
			obstaclesCount = 0;
		} else {
			isCollision = false;
			gameCrash = false;
			makeFire = false;
		}
	}

	/**
	 * Fixed design space of 96 by 60 world units.
	 */
	private void screenRespectRatio(float width, float height) {
		widthRatio = width / 96f;
		heightRatio = height / 60f;

	}

	/**
	 * Returns null after initPhysicalObjects has consumed the map.
	 */
	public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
		return obstacles;
	}

	public void setGreenLandObjectMap(
			HashMap<String, PhysicsObject> greenLandObjectMap) {
		this.obstacles = greenLandObjectMap;
	}

	public void setFinalDestination(PhysicsObject finalDestination) {
		this.finalDestination = finalDestination;
	}

	public PhysicsObject getFinalDestination() {
		return finalDestination;
	}

	public void setGameStateHandler(Handler gameStateHandler) {
		this.gameStateHandler = gameStateHandler;
	}

	/**
	 * Every level branch tests the same thing: the target exists, all four wheels touch it, no
	 * control is held, and each velocity component is at most 0.5 in size. A velocity of (0.3,
	 * -0.6) fails.
	 */
	private boolean checkLevelConditions() {
		boolean result = true;
		if (MenuScreen.currentLevel == 2 || MenuScreen.currentLevel == 7) {
			if (getPhysicsWorld().getBody("final_destination") != null
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("left_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("right_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld()
											.getBody("left_rear_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody(
											"right_rear_wheel")) && !keyPressed
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().x) <= 0.5f
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().y) <= 0.5f) {
				result = true;
			} else {
				result = false;
			}
		} else if (MenuScreen.currentLevel == 8) {

			if (getPhysicsWorld().getBody("final_destination") != null
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("left_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("right_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld()
											.getBody("left_rear_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody(
											"right_rear_wheel")) && !keyPressed
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().x) <= 0.5f
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().y) <= 0.5f) {

				result = true;
			} else {
				result = false;
			}
		} else if (MenuScreen.currentLevel == 3) {
			if (getPhysicsWorld().getBody("final_destination") != null
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("left_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("right_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld()
											.getBody("left_rear_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody(
											"right_rear_wheel")) && !keyPressed
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().x) <= 0.5f
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().y) <= 0.5f) {

				result = true;
			} else {
				result = false;
			}
		} else if (MenuScreen.currentLevel == 4) {
			if (getPhysicsWorld().getBody("final_destination") != null
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("left_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("right_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld()
											.getBody("left_rear_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody(
											"right_rear_wheel")) && !keyPressed
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().x) <= 0.5f
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().y) <= 0.5f) {

				result = true;
			} else {
				result = false;
			}
		} else {
			if (getPhysicsWorld().getBody("final_destination") != null
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("left_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody("right_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld()
											.getBody("left_rear_wheel"))
					&& getPhysicsWorld().getBody("final_destination")
							.isTouching(
									getPhysicsWorld().getBody(
											"right_rear_wheel")) && !keyPressed
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().x) <= 0.5f
					&& Math.abs(getPhysicsWorld().getBody("car")
							.getLinearVelocity().y) <= 0.5f) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	private void checkForLevelComplete() {
		// The popup needs both parking and no active crash, and it disappears as soon as the
		// conditions fail.
		if (checkLevelConditions()) {
				if (!gameCrash) {
					showGameCompleteMessage = true;
				}
				
			// On levels below 6, a close task is scheduled on the level's one timer on every frame
			// that the conditions hold. callcomplete and the flags checked inside run() make sure
			// message 0 is sent at most once, 2000 ms after parking.
			if (MenuScreen.currentLevel < 6) {
				// Timer for game close after some time
				TimerTask closeTask = new TimerTask() {

					@Override
					public void run() {
						if (callcomplete) {
							if (showGameCompleteMessage && !gameCrash) {
								callcomplete = false;
								gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
							}
						}
					}

				};
				// Created on first use and reused for every close task.
				if (closeTimer == null) {
					closeTimer = new Timer("Close Timer");
				}
				closeTimer.schedule(closeTask, 2000L);
			}else{
				// Scoring runs once: gameTime is converted to seconds and subtracted, a positive
				// remainder is multiplied by 10, and anything else becomes 0. With a score of 500
				// and time 205 (2:05, 125 s), 375 becomes 3750.
				if (!gameCrash && !isGameCompleted) {
					int calculatedTime;
					if(gameTime >= 100){
						calculatedTime = ((gameTime/100)*60) + (gameTime - ((gameTime/100)*100));
						
					}else{
						calculatedTime = gameTime;
					}
					MainMenu.currentScore -= calculatedTime;
					if(MainMenu.currentScore > 0){
					
					MainMenu.currentScore *= 10;
					}else{
						MainMenu.currentScore = 0;	
					}
					isGameCompleted = true;
					// A wrecked car (frame 3) is scored but sends no completion message.
					if (visualObjectsMap.get("car").getID() < 3) {
						gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
					}
				}
			}
		} else {
			showGameCompleteMessage = false;
		}
	}
	
	
	
	/**
	 * Created in initPhysicalObjects and used only in gameLogic.
	 */
	private Distance bodyDistance;
	private Timer closeTimer;
	/**
	 * Receive the closest points from Distance.distance; only the returned length is used here.
	 */
	private Vec2 forDis1 = new Vec2();
	private Vec2 forDis2 = new Vec2();
	// Position of the sliding pause side panel
	private Vec2 slidePosion = new Vec2(52, 0);
	
	
	/**
	 * Every wheel sits at this same distance from the car centre. The front pair is placed at plus
	 * and minus atan(38/46) and the rear pair is turned a further PI, so that all four form a
	 * rectangle around the centre.
	 */
	final float wheelDistanceRadius = (float) Math.sqrt(8.18f);
	/**
	 * Initial rotation in radians, added to every wheel, vertex and sprite angle.
	 */
	private float carAngle;
	/**
	 * left_angle is about 0.6904 rad (39.6 degrees), which puts the front-left wheel about (2.205,
	 * 1.822) from the centre when carAngle is 0.
	 */
	private final float left_angle = (float) Math.atan(38.0 / 46);
	private final float right_angle = (float) Math.atan(-38.0 / 46);
	private final float left_rear_angle = (float)(Math.atan(-38.0 / 46) + Math.PI);
	private final float right_rear_angle = (float) (Math.atan(38.0 / 46) + Math.PI);

	
	/**
	 * Five vertices, counter-clockwise: rear corners at (-4.8, plus or minus 2.18), front corners
	 * at (4, plus or minus 2.18) and a nose at (4.8, 0), each turned by carAngle. The radii are
	 * their lengths: 4.8² + 2.18² = 27.7924, 4² + 2.18² = 20.7524 and 4.8² = 23.04.
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		
		float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
		float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
		float frontRightAngle = (float) Math.atan2(-2.18f, 4) + carAngle;
		float noseAngle = (float) Math.atan2(0, 4.8f) + carAngle;
		float frontLeftAngle = (float) Math.atan2(2.18f, 4) + carAngle;
		ArrayList<Vec2> vertices = new ArrayList<Vec2>();
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924)
				* Math.cos(rearLeftAngle)), (float) (car_starting_position.y + Math
				.sqrt(27.7924) * Math.sin(rearLeftAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924)
				* Math.cos(rearRightAngle)), (float) (car_starting_position.y + Math
				.sqrt(27.7924) * Math.sin(rearRightAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524)
				* Math.cos(frontRightAngle)), (float) (car_starting_position.y + Math
				.sqrt(20.7524) * Math.sin(frontRightAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(23.04)
				* Math.cos(noseAngle)), (float) (car_starting_position.y + Math
				.sqrt(23.04) * Math.sin(noseAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524)
				* Math.cos(frontLeftAngle)), (float) (car_starting_position.y + Math
				.sqrt(20.7524) * Math.sin(frontLeftAngle))));
		return vertices;
	}

/**
 * True while no more than interval ms have passed since initTime: 1500 ms with a 2000 ms interval
 * returns true, 2001 ms returns false.
 */
private boolean waitBeforeStart(boolean stop,long initTime, int interval){
	if(System.currentTimeMillis() - initTime <= interval){
		return true;
	} else{
		return false;
	}
	
}
@Override
protected void gameLogic() {
	if (!gamePlayPause) {
		// Slip is removed from all four wheels before force is applied, so the drive acts along
		// the wheel headings.
		killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
		killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
		killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
		killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));

		// Front-wheel drive: each front wheel is pushed along its own forward axis times
		// engineSpeed. An axis of (0.6, 0.8) at 250 gives a force of (150, 200).
		Vec2 ldirection = getPhysicsWorld().getBody("left_wheel")
				.getXForm().R.col1.clone();
		ldirection.x *= engineSpeed;
		ldirection.y *= engineSpeed;
		Vec2 rdirection = getPhysicsWorld().getBody("right_wheel")
				.getXForm().R.col1.clone();
		rdirection.x *= engineSpeed;
		rdirection.y *= engineSpeed;

		getPhysicsWorld().getBody("left_wheel").applyForce(
				ldirection,
				getPhysicsWorld().getBody("left_wheel").getPosition());
		getPhysicsWorld().getBody("right_wheel").applyForce(
				rdirection,
				getPhysicsWorld().getBody("right_wheel").getPosition());

		//Update Moving Objects
		if (MenuScreen.currentLevel == 8) {

			// The yellow car moves unless the player's car is within 5 units of it and on
			// car_path.
			if (!stopDummyCar) {
				if (!(bodyDistance.distance(forDis1,
						forDis2, getPhysicsWorld()
								.getBody("yellow_car")
								.getShapeList(),
						getPhysicsWorld().getBody("yellow_car")
								.getXForm(),
						getPhysicsWorld().getBody("car")
								.getShapeList(), getPhysicsWorld()
								.getBody("car").getXForm()) < 5 && getPhysicsWorld()
						.getBody("car").isTouching(
								getPhysicsWorld().getBody("car_path")))) {

					// After the last point, the yellow car jumps back to the first point and
					// starts again.
					if (yellowCarPathIndex == yellowCarPathSize) {
						getPhysicsWorld().getBody("yellow_car")
								.setXForm(
										yellowCarPathPoints.get(0),
										0);

						yellowCarPosition = getPhysicsWorld()
								.getBody("yellow_car").getPosition();
						yellowCarPathIndex = 0;
					}

					try {
						initAngleDegree = 180;
						initAngleRadian = (float) Math.toRadians(initAngleDegree);
						visualObjectsMap.get("yellow_car").setAngle(
								initAngleDegree - 180);
						getPhysicsWorld().getBody("yellow_car").setXForm(
								yellowCarPosition, initAngleRadian);
						// The position advances by 15 × cos(180°) / 30 = -0.5 in x per step, and
						// by almost 0 in y.
						yellowCarPosition.x += (float) (yellowCarSpeed
								* Math.cos(Math
										.toRadians(initAngleDegree))
								* 1.0f / 30.0f);

						yellowCarPosition.y += (float) (yellowCarSpeed
								* Math.sin(Math
										.toRadians(initAngleDegree))
								* 1.0f / 30.0f);

					} catch (Exception e) {

					} finally {
						// The index moves on when the car is within 0.5 units of its current
						// target point.
						if (getPhysicsWorld()
								.getBody("yellow_car").getPosition()
								.sub(yellowCarPathPoints.get(yellowCarPathIndex))
								.length() < 0.5f) {
							yellowCarPathIndex++;
						}
					}
				}
				// Entering either stop band holds the yellow car, and the branch below releases it
				// 2000 ms later.
				if (getPhysicsWorld()
						.getBody("yellow_car").getPosition().x < carStopPos1
						&& getPhysicsWorld().getBody("yellow_car")
								.getPosition().x > carStopPos1_2) {
					stopDummyCar = true;
					initTime = System.currentTimeMillis();
				} else if (getPhysicsWorld()
						.getBody("yellow_car").getPosition().x < carStopPos2
						&& getPhysicsWorld().getBody("yellow_car")
								.getPosition().x > carStopPos2_2) {
					stopDummyCar = true;
					initTime = System.currentTimeMillis();
				}
			} else {
				stopDummyCar = waitBeforeStart(stopDummyCar, initTime, 2000);
			}

			// && binds first: the orange character stops if hidden, or if the car is within 4
			// units of it and on blue_path. Stopping sets damping to 1000; otherwise it walks its
			// marquee at speed 3.5 with damping 0.2.
			if (!visualObjectsMap.get("orange_character").isVisiblity() || bodyDistance.distance(forDis1, forDis2,
					getPhysicsWorld().getBody("orange_character")
							.getShapeList(), getPhysicsWorld()
							.getBody("orange_character").getXForm(),
					getPhysicsWorld().getBody("car").getShapeList(),
					getPhysicsWorld().getBody("car").getXForm()) < 4
					&& getPhysicsWorld().getBody("car")
							.isTouching(
									getPhysicsWorld().getBody(
											"blue_path"))) {
				visualObjectsMap.get("orange_character")
						.disableSpriteAnimation();
				getPhysicsWorld().getBody("orange_character").m_linearDamping = 1000;
			} else {
				getPhysicsWorld().getBody("orange_character").m_linearDamping = 0.2f;
				visualObjectsMap.get("orange_character")
						.enableSpriteAnimation();
				ExtraFunctions.setBodyAsOneSidedMarquee(
						getPhysicsWorld().getBody(
								"orange_character"),
						orangeCharStartPoint, orangeCharEndPoint,
						3.5f);
			}
			// Same rule for the blue character, but it stops when the car is on orange_path.
			if (!visualObjectsMap.get("blue_character").isVisiblity() || bodyDistance.distance(forDis1, forDis2, getPhysicsWorld()
					.getBody("blue_character").getShapeList(),
					getPhysicsWorld().getBody("blue_character").getXForm(),
					getPhysicsWorld().getBody("car").getShapeList(),
					getPhysicsWorld().getBody("car").getXForm()) < 4
					&& getPhysicsWorld().getBody("car").isTouching(
							getPhysicsWorld().getBody("orange_path"))) {
				visualObjectsMap.get("blue_character")
						.disableSpriteAnimation();
				getPhysicsWorld().getBody("blue_character").m_linearDamping = 1000;
			} else {
				getPhysicsWorld().getBody("blue_character").m_linearDamping = 0.2f;
				visualObjectsMap.get("blue_character")
						.enableSpriteAnimation();
				ExtraFunctions.setBodyAsOneSidedMarquee(
						getPhysicsWorld()
								.getBody("blue_character"),
						blueCharStartPoint, blueCharEndPoint, 3.5f);
			}
		}

		// Proportional steering: motor speed is the angle error times STEER_SPEED. A target of 0.5
		// with a joint at 0.2 gives 0.3 × STEER_SPEED, which shrinks as the joint turns toward the
		// target.
		mspeed = steeringAngle - leftJoint.getJointAngle();
		leftJoint.setMotorSpeed(mspeed * STEER_SPEED);
		mspeed = steeringAngle - rightJoint.getJointAngle();
		rightJoint.setMotorSpeed(mspeed * STEER_SPEED);

	}

}	
}
