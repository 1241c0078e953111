/*
 * Runs one parking level. The player car is a polygon body with four box wheels in a JBox2D world,
 * a blue car and an orange character loop along fixed waypoints, and a goal area must hold all
 * four wheels while the car is at rest. The setters supply the obstacle map, goal and handler, and
 * they must be called before initPhysicalObjects, which builds the bodies and joints;
 * initVisualObjects then loads the textures. Each tick, gameLogic pushes the wheels, turns the
 * steering motors and moves the two movers. updateObjectTransformation maps physics positions onto
 * sprites, advances the timer and checks for crashes and completion, and draw renders the frame.
 * processGameTouchControls turns touches into engineSpeed, steeringAngle and pause flags that the
 * other methods read on their next pass, and player life, score and sound live in static fields
 * shared with the menu screens.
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

public class CustomGameLevel_16 extends GameLevel {

	/**
	 * Car centre in world coordinates, converted from the image position given to
	 * initPhysicalObjects; the car's vertices and wheel positions are laid out around this point.
	 */
	private Vec2 CAR_STARTING_POS = null;

	// wheel constants of the car
	private Vec2 leftRearWheelPosition = null;

	private Vec2 rightRearWheelPosition = null;

	private Vec2 leftFrontWheelPosition = null;

	private Vec2 rightFrontWheelPosition = null;

	// rightfrontwheel to midlle and middle to leftfront wheel distance
	final float wheelDistanceRadius = (float) Math.sqrt(8.18f);

	// angles for left and right tires with respect to mid point of car ...
	private final float LEFT_ANGLE = (float) (Math.atan(38.0 / 46));

	/**
	 * Front wheels sit at plus or minus atan(38/46), about 0.690 rad, from the car's forward axis,
	 * and rear wheels at pi minus or plus that angle, all at radius sqrt(8.18), about 2.86. With
	 * carAngle 0 the left front wheel lands near (2.20, 1.82) from the centre and the left rear
	 * near (-2.20, 1.82), so the left wheels take positive y.
	 */
	private final float RIGHT_ANGLE = (float) (Math.atan(-38.0 / 46));

	private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46) + Math.PI);

	private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46) + Math.PI);

	/**
	 * Starting angle in radians; the car vertices and wheel positions are pre-rotated by it, and
	 * sprite angles add it to the body's own angle.
	 */
	private float carAngle;

	// get left and right revolute joints
	private RevoluteJoint leftJoint;
	/**
	 * Front-wheel revolute joints; gameLogic drives their motors toward steeringAngle. The
	 * steering sprite shows the left joint angle times pi/MAX_STEER_ANGLE in degrees, so a joint
	 * at MAX_STEER_ANGLE draws the wheel at 180 degrees.
	 */
	private RevoluteJoint rightJoint;

	/**
	 * Scratch value for the motor speed, reused for each joint in gameLogic.
	 */
	private float mspeed;

	// specifies the engine speed at runtime
	public float engineSpeed = 0.0f;

	/**
	 * Lets the score be applied only once per completion; initVisualObjects resets it to false.
	 */
	private boolean isGameCompleted;

	// holds the obstacle objects for the current game level
	private HashMap<String, PhysicsObject> obstacles = null;

	/**
	 * Goal object, read and then cleared by createFinalDestination, so it must be set before
	 * initPhysicalObjects.
	 */
	private PhysicsObject finalDestination;

	/**
	 * Screen offset of the car sprite. It stays 0 on an axis while the background scrolls on that
	 * axis, and takes the overshoot once the background reaches its limit.
	 */
	private Vec2 carChangedPostion = new Vec2();

	/**
	 * Offset added to world positions to place the background and every world sprite on screen.
	 */
	private Vec2 bgChangedPosition = new Vec2();

	/**
	 * True while a counted crash is in progress; checkCollision clears it after one second without
	 * contact.
	 */
	private boolean isCollision = false;

	/**
	 * Car centre at the last counted crash. A new crash counts only if the centre has moved more
	 * than 0.001 from here, so the first crash passes unless the car sits exactly on this starting
	 * value.
	 */
	private Vec2 pointOfCollision = new Vec2(1000.0f, 1000.0f);

	/**
	 * Must be called before initPhysicalObjects; afterwards getFinalDestination returns null
	 * because createFinalDestination clears the field.
	 */
	public void setFinalDestination(PhysicsObject finalDestination) {
		this.finalDestination = finalDestination;
	}

	public PhysicsObject getFinalDestination() {
		return finalDestination;
	}

	/**
	 * Distance helper reused for shape-to-shape distance queries between the player car and the
	 * movers; forDis1 and forDis2 receive the closest points.
	 */
	private Distance dis;

	private Vec2 forDis1 = new Vec2();

	private Vec2 forDis2 = new Vec2();

	/**
	 * Waypoints in world coordinates, filled in createGameMoveableOjects.
	 */
	private ArrayList<Vec2> blueCarPathPoints = new ArrayList<Vec2>();

	private ArrayList<Vec2> orangeCharacterPathPoints = new ArrayList<Vec2>();

	/**
	 * Speeds in world units per second. Each tick moves speed/30, so 20 gives about 0.67 units per
	 * tick for the blue car and 3 gives 0.1 for the orange character.
	 */
	private float blueCarSpeed = 20.0f;

	private float orangeCharacterSpeed = 3.0f;

	/**
	 * Index of the waypoint being approached. It can equal the path size right after the last
	 * point is reached, which makes the next tick jump the mover back to the first point.
	 */
	private int blueCarPathIndex = 0;

	private int orangeCharacterPathIndex = 0;

	/**
	 * Cached sizes of the waypoint lists, compared with the indexes to detect the end of a route.
	 */
	private int blueCarPathSize;

	private int orangeCharacterPathSize;

	/**
	 * Scratch heading shared by both movers, in degrees and radians.
	 */
	private double initAngleDegree;

	private float initAngleRadian;

	/**
	 * Position the blue car body is placed at on the next tick; gameLogic advances it after each
	 * placement.
	 */
	private Vec2 blueCarPosition = new Vec2();

	private Vec2 orangeCharacterPosition = new Vec2();

	/**
	 * OpenGL coordinates of the current steering drag point and of the touch that started
	 * steering.
	 */
	private Vec2 moved;

	private Vec2 click;

	// handler coming from level level for called to level handler
	private Handler gameStateHandler;

	// position of the slide panel
	private Vec2 slidePosion = new Vec2(52.0f, 0.0f);

	/**
	 * Body origin in local coordinates, the point where killOrthogonalVelocity samples velocity.
	 */
	private Vec2 killOrthoLocalPoint = new Vec2(0.0f, 0.0f);

	/**
	 * Scratch vectors for killOrthogonalVelocity.
	 */
	private Vec2 killOrthoVelocity;

	private Vec2 killOrthoForwardAxis;

	/**
	 * True while forward or back is held; the level can only complete while this is false.
	 */
	private boolean keyPressed = false;

	/**
	 * While true, processGameTouchControls ignores every touch.
	 */
	private boolean showGameCompleteMessage;

	/**
	 * Time of the last timer tick, compared against one second in updateObjectTransformation.
	 */
	private long lastTime = System.currentTimeMillis();

	/**
	 * Set by the first forward or back touch; until then draw shows the "you" hint.
	 */
	private boolean gameStarted = false;

	/**
	 * Order matters here: the car body and wheels must exist before the joints, which look both
	 * bodies up by name, and the obstacles and goal come from objects set through the setters
	 * beforehand.
	 */
	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles,
			float carPositionX, float carPositionY, float carAngle) {

		// initialize the distance class objects
		dis = new Distance();
		// world step 30frames
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
		// initialize the obstacles
		try {
			// A null or empty list raises a GameException that is caught just below, so
			// obstaclesName is set only from a non-empty list and initialization carries on either
			// way.
			if (obstacles == null || obstacles.size() == 0) {
				// throw a custom exception
				throw new GameException("Please pass obstacles as ArrayList");
			}
			obstaclesName = obstacles;
		} catch (GameException e) {
			e.getMessage();
		}
		// convert the car starting position from image to world coordinates
		CAR_STARTING_POS = convertImageToWorld(carPositionX, carPositionY);

		// get the car angle
		this.carAngle = carAngle;

		// set the wheel positions
		// left rear
		leftRearWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(LEFT_REAR_ANGLE + carAngle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(LEFT_REAR_ANGLE + carAngle)));
		// right rear
		rightRearWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(RIGHT_REAR_ANGLE + carAngle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(RIGHT_REAR_ANGLE + carAngle)));
		// left front
		leftFrontWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(LEFT_ANGLE + carAngle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(LEFT_ANGLE + carAngle)));
		// right front
		rightFrontWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(RIGHT_ANGLE + carAngle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(RIGHT_ANGLE + carAngle)));

		// Car body first, then the wheels; the joint helpers below fetch both by name from the
		// world.
		createCarBody();

		createWheels();

		// Damping makes the car slow down and stop turning when no force acts: 1.5 for linear and
		// 1.2 for angular motion.
		getPhysicsWorld().getBody("car").setLinearDamping(1.5f);

		getPhysicsWorld().getBody("car").setAngularDamping(1.2f);

		// create revolute joint between carbody and front fwheels
		leftJoint = makeRevoluteJointCarLeftwheel();
		// create revolute joints between car body and front right wheel
		rightJoint = makeRevoluteJointCarRightwheel();

		// create prismatic joints with rear wheels and car body
		makeJointCarRearWheel();

		// create greenland
		createGreenLand();

		// create final destination
		createFinalDestination();

		// create the moveable game objects (blue car, orange character)
		createGameMoveableOjects();
		
		// The movers get their mass field set to zero directly; gameLogic positions them each tick
		// with setXForm instead of forces.
		getPhysicsWorld().getBody("blue_car").m_mass = 0;

		// The stored mover positions start at the bodies' initial positions.
		blueCarPosition = getPhysicsWorld().getBody("blue_car").getPosition();

		getPhysicsWorld().getBody("orange_character").m_mass = 0;

		orangeCharacterPosition = getPhysicsWorld().getBody(
				"orange_character").getPosition();

	}

	// here we use blue car and orange character ....we will track their
	// different path way points
	private void createGameMoveableOjects() {

		// get points for blue car

		// starting point
		blueCarPathPoints = new ArrayList<Vec2>();

		// Blue car route in image coordinates: from x 512 at y 218 in to x 459, down that column
		// from y 239 to 402, then out to x 512 at y 435. It passes through rounded corners and
		// then loops back to the start.
		blueCarPathPoints.add(convertImageToWorld(512.0f, 218.0f));

		blueCarPathPoints.add(convertImageToWorld(475.0f, 218.0f));

		blueCarPathPoints.add(convertImageToWorld(470.0f, 219.0f));

		blueCarPathPoints.add(convertImageToWorld(466.0f, 220.0f));

		blueCarPathPoints.add(convertImageToWorld(460.0f, 229.0f));

		blueCarPathPoints.add(convertImageToWorld(459.0f, 239.0f));

		blueCarPathPoints.add(convertImageToWorld(459.0f, 402.0f));

		blueCarPathPoints.add(convertImageToWorld(467.0f, 421.0f));

		blueCarPathPoints.add(convertImageToWorld(477.0f, 430.0f));

		blueCarPathPoints.add(convertImageToWorld(488.0f, 435.0f));

		blueCarPathPoints.add(convertImageToWorld(512.0f, 435.0f));

		// ending point

		blueCarPathSize = blueCarPathPoints.size();

		// get points for orange character

		orangeCharacterPathPoints = new ArrayList<Vec2>();

		// starting point
		orangeCharacterPathPoints.add(convertImageToWorld(325.0f, 280.0f));

		// ending point
		orangeCharacterPathPoints.add(convertImageToWorld(225.0f, 280.0f));

		// The orange route has two points, so the character walks from image x 325 to x 225 along
		// y 280 and then jumps back to the start.
		orangeCharacterPathSize = orangeCharacterPathPoints.size();

	}

	/**
	 * Needs setFinalDestination first. A null goal raises a GameException that is caught here, and
	 * then no goal body is created. The field is cleared once the world holds the body.
	 */
	private void createFinalDestination() {
		// now create final destination
		try {
			// throw a custom exception
			if (finalDestination == null) {
				throw new GameException(
						"FinalDestination is null..set final destination on LevelConstructor class");
			}
			getPhysicsWorld().createBody("final_destination", finalDestination);
			finalDestination = null;
		} catch (GameException e) {

		}

	}

	/**
	 * Turns every entry of the obstacle map into a world body under its key, then drops the map,
	 * so getGreenLandObjectMap returns null after init. setGreenLandObjectMap must run first.
	 */
	private void createGreenLand() {
		// now create green land

		// add objects to physics World..(here we are adding objects
		// respectively)
		// now loop through the greenlandObjectsMap to get slips, gravel, etc
		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		while (greenLandObjNameItr.hasNext()) {
			String greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName,
					obstacles.get(greenLandObjName));
		}
		obstacles = null;

	}

	/**
	 * Rear wheels are attached with prismatic joints and are never steered or driven; they only
	 * get their sideways velocity removed in gameLogic.
	 */
	private void makeJointCarRearWheel() {

		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("left_rear_wheel"), true, 0.0f, 0.0f);

		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("right_rear_wheel"), true, 0.0f,
				0.0f);
	}

	/**
	 * Returned so that gameLogic can set the motor speed; the arguments true, 100 and 0 are passed
	 * straight to the world helper.
	 */
	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		return getPhysicsWorld().makeRevoluteJoints(
				getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("right_wheel"), true, 100.0f, 0.0f);

	}

	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return getPhysicsWorld().makeRevoluteJoints(
				getPhysicsWorld().getBody("car"),
				getPhysicsWorld().getBody("left_wheel"), true, 100.0f, 0.0f);
	}

	/**
	 * Builds the car hull from the five rotated vertices; the body is registered as "car", the
	 * name every other method uses.
	 */
	private void createCarBody() {
		// create car body first
		// car body properties

		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();

		PhysicsObject car = new PhysicsObject("polygon", vertices, null, 5.0f,
				2.5f, carAngle, 0.07f, 0.00f, 1.0f, true, false);

		getPhysicsWorld().createBody("car", car);

	}

	/**
	 * Four 1.2 by 0.6 boxes rotated by carAngle at the positions computed in initPhysicalObjects.
	 * Their names are used by the joints, the level-complete check and drawPlayerCar.
	 */
	private void createWheels() {
		PhysicsObject leftwheel = new PhysicsObject("box", null,
				leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.00f, 0.0f,
				1.0f, true, false);

		getPhysicsWorld().createBody("left_wheel", leftwheel);

		PhysicsObject rightwheel = new PhysicsObject("box", null,
				rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f,
				1.0f, true, false);

		getPhysicsWorld().createBody("right_wheel", rightwheel);

		PhysicsObject leftRearwheel = new PhysicsObject("box", null,
				leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1.0f,
				true, false);

		getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

		PhysicsObject rightRearwheel = new PhysicsObject("box", null,
				rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0.00f, 0.0f,
				1.0f, true, false);

		getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);

	}

	/**
	 * Loads a texture for every sprite and dialog, using the entry of visualTextureMap under the
	 * same name, then loads the optional sprite texts.
	 */
	@Override
	public void initVisualObjects(GL10 gl, Context mContext, float w, float h) {
		// call garbage collector
		System.gc();

		isGameCompleted = false;

		// take ratio of screen according to the activity width and height
		screenRespectRatio(w, h);

		// Load texture level object
		Iterator<String> visualObjNameItr = visualObjectsMap.keySet()
				.iterator();

		while (visualObjNameItr.hasNext()) {
			String visualObjName = visualObjNameItr.next();
			visualObjectsMap.get(visualObjName).loadTexture(gl, mContext,
					visualTextureMap.get(visualObjName));
		}
		// Load Text on the sprite if any
		if (visualTextMap != null) {
			Iterator<String> visualTextNameItr = visualTextMap.keySet()
					.iterator();

			while (visualTextNameItr.hasNext()) {
				String visualTextName = visualTextNameItr.next();
				visualTextMap.get(visualTextName).loadText(gl, mContext, null);
			}
		}
		// Load dialogs if initialized
		if (visualDialogs != null) {
			Iterator<String> visualDialogNameItr = visualDialogs.keySet()
					.iterator();

			while (visualDialogNameItr.hasNext()) {
				String visualDialogName = visualDialogNameItr.next();
				visualDialogs.get(visualDialogName).loadTexture(gl, mContext,
						visualTextureMap.get(visualDialogName));
			}
		}

		// Needs a "timer_colon" sprite in visualObjectsMap.
		visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		// call garbage collector
		System.gc();
	}

	/**
	 * The whole update is skipped while paused, so sprites, the timer, crash checks and completion
	 * checks all freeze.
	 */
	@Override
	public void updateObjectTransformation() {

		if (!gamePlayPause) {
			// move screen if car going out of bounds
			// otherwise fix background on screen
			if ((getPhysicsWorld().getBody("car").getWorldCenter()).x < 16.0f
					&& (getPhysicsWorld().getBody("car").getWorldCenter()).x > -16.0f) {

				// Horizontal camera: while the car centre x is inside (-16, 16), the background
				// shifts by -x and the car stays at screen x 0. Past a limit the background stops
				// at plus or minus 16 and the car sprite takes the overshoot; for example x = 20
				// gives background -16 and car sprite x 4.
				bgChangedPosition
						.set(-getPhysicsWorld().getBody("car")
								.getWorldCenter().x, bgChangedPosition.y);
				carChangedPostion.set(0.0f, carChangedPostion.y);

			} else if ((getPhysicsWorld().getBody("car").getWorldCenter()).x <= -16.0f) {
				bgChangedPosition.set(16.0f, bgChangedPosition.y);
				carChangedPostion.set(getPhysicsWorld().getBody("car")
						.getWorldCenter().x + 16.0f, carChangedPostion.y);

			} else if ((getPhysicsWorld().getBody("car").getWorldCenter()).x >= 16.0f) {
				bgChangedPosition.set(-16.0f, bgChangedPosition.y);
				carChangedPostion.set(getPhysicsWorld().getBody("car")
						.getWorldCenter().x - 16.0f, carChangedPostion.y);
			}

			if ((getPhysicsWorld().getBody("car").getWorldCenter()).y < 1.5577449f
					&& (getPhysicsWorld().getBody("car").getWorldCenter()).y > -32.0f) {
				// Vertical camera works the same way with limits -32 and 1.5577449. For example y
				// = -40 gives background 32 and car sprite y -8.
				bgChangedPosition
						.set(bgChangedPosition.x, -getPhysicsWorld()
								.getBody("car").getWorldCenter().y);
				carChangedPostion.set(carChangedPostion.x, 0.0f);

			} else if ((getPhysicsWorld().getBody("car").getWorldCenter()).y <= -32.0f) {
				bgChangedPosition.set(bgChangedPosition.x, 32.0f);
				carChangedPostion.set(carChangedPostion.x,
						getPhysicsWorld().getBody("car").getWorldCenter().y
								+ 32.0f);

			} else if ((getPhysicsWorld().getBody("car").getWorldCenter()).y >= 1.5577449f) {
				bgChangedPosition.set(bgChangedPosition.x, -1.5577449f);
				carChangedPostion.set(carChangedPostion.x,
						getPhysicsWorld().getBody("car").getWorldCenter().y
								- 1.5577449f);

			}

			// move background
			visualObjectsMap.get("world_background").setPosition(
					bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0.0f);
			// move car
			visualObjectsMap.get("car").setPosition(carChangedPostion);
			// Sprite angle in degrees is the body angle plus the starting carAngle.
			visualObjectsMap.get("car").setAngle(
					(float) Math.toDegrees((getPhysicsWorld().getBody("car")
							.getAngle() + carAngle)));

			// move final destination
			if (getPhysicsWorld().getBody("final_destination") != null) {
				// The goal sprite is placed at the goal body centre plus the background offset;
				// this is skipped when no goal body exists.
				visualObjectsMap.get("parking_area").setPosition(
						getPhysicsWorld().getBody("final_destination")
								.getWorldCenter().add(bgChangedPosition));
			}

			// move the steering
			visualObjectsMap.get("steering").setAngle(
					(float) Math.toDegrees(leftJoint.getJointAngle()
							* (Math.PI / MAX_STEER_ANGLE)));

			// set crash sprite position to car
			if (visualObjectsMap.get("crash_sprite") != null) {
				// The crash sprites follow the car's screen position, so the fire is drawn on the
				// car.
				visualObjectsMap.get("crash_sprite").setPosition(
						carChangedPostion);
			}

			// set crash sprite position to car
			if (visualObjectsMap.get("crash_2_sprite") != null) {
				visualObjectsMap.get("crash_2_sprite").setPosition(
						carChangedPostion);
			}

			if (visualObjectsMap.get("damage_indicator") != null
					&& visualObjectsMap.get("damage_indicator_text") != null) {
				// Picks the damage indicator position and text ID from the shared life count, 3
				// down to 0 mapping to IDs 0 to 3. Any other value leaves the indicator as it was.
				if (MainMenu.playerLife == 3) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.PERFECT);
					visualObjectsMap.get("damage_indicator_text").setID(0);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.PERFECT_TEXT);

				} else if (MainMenu.playerLife == 2) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.DENTED);
					visualObjectsMap.get("damage_indicator_text").setID(1);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.DENTED_TEXT);
				} else if (MainMenu.playerLife == 1) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.DAMAGED);
					visualObjectsMap.get("damage_indicator_text").setID(2);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.DAMAGED_TEXT);
				} else if (MainMenu.playerLife == 0) {
					visualObjectsMap.get("damage_indicator").setPosition(
							Constants.WRECKED);
					visualObjectsMap.get("damage_indicator_text").setID(3);
					visualObjectsMap.get("damage_indicator_text").setPosition(
							Constants.WRECKED_TEXT);
				}
			}

			// update the time count
			if (MenuScreen.currentLevel >= 6) {
				// The timer only runs from level 6 on. gameTime holds minutes times 100 plus
				// seconds, so at 59 seconds it rolls to the next minute: 159 becomes 200, not 160.
				if (System.currentTimeMillis() - lastTime > 1000) {
					lastTime = System.currentTimeMillis();
					if (gameTime % 100 == 59) {
						gameTime = (gameTime / 100 + 1) * 100;
					} else {
						gameTime++;
					}
				}
			}

			// move the blue car
			visualObjectsMap.get("blue_car").setPosition(
					getPhysicsWorld().getBody("blue_car").getPosition()
							.add(bgChangedPosition));
			// move orange character

			visualObjectsMap.get("orange_character").setPosition(
					getPhysicsWorld().getBody("orange_character").getPosition()
							.add(bgChangedPosition));

			// and after updating everything else check for whether level
			// completed or not
			checkForLevelComplete();

			// check for collision
			checkCollision();

			// stop the physics world when the car is wrecked
			if (visualObjectsMap.get("car").getID() == 3) {
				// Car sprite ID 3 is set by checkCollision on a crash with one life left; a zero
				// timestep freezes the physics world.
				getPhysicsWorld().setTimestep(0.0f);
			}

			// adjust the position for next fire animation
			if (visualObjectsMap.get("crash_2_sprite").getID() >= 19) {
				// Once crash_2_sprite reaches ID 19, the fire stops and the sprite rewinds to 0.
				// For a wrecked car this is also when GAME_OVER is sent, so game over waits for
				// the fire animation to end.
				makeFire = false;
				visualObjectsMap.get("crash_2_sprite").setID(0);
				if (visualObjectsMap.get("car").getID() == 3) {
					gameCrash = false;
					gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
				}
			}

			// Points the direction indicator using findDirection each frame.
			visualObjectsMap.get("direction_indicator").setAngle(
					findDirection());
		}

	}

	/**
	 * Keeps only the velocity along the body's local x axis, removing sideways slide. For example,
	 * velocity (3, 4) with axis (1, 0) gives dot product 3 and new velocity (3, 0).
	 */
	private void killOrthogonalVelocity(Body targetBody) {
		killOrthoVelocity = targetBody
				.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);

		killOrthoForwardAxis = targetBody.getXForm().R.col1.clone();

		float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x
				+ killOrthoVelocity.y * killOrthoForwardAxis.y;

		killOrthoForwardAxis.x = killOrthoForwardAxis.x * dotProduct;
		killOrthoForwardAxis.y = killOrthoForwardAxis.y * dotProduct;

		targetBody.setLinearVelocity(killOrthoForwardAxis);
	}

	/**
	 * One switch on the masked action. Each finger that lands on a control has its pointer id
	 * stored (steering, forward or back), so that later move and pointer-up events can be matched
	 * to it. Pause, resume, restart and level-select buttons send messages through
	 * gameStateHandler.
	 */
	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {

		// ignore touches while the level complete message is shown
		if (!showGameCompleteMessage) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				if (!gamePlayPause) {
					// Drive controls are ignored while dilog_1 is visible.
					if (visualDialogs == null
							|| visualDialogs.get("dilog_1") == null
							|| !visualDialogs.get("dilog_1").isVisible()) {
						// Forward counts taps up to 2: the first press sets 250 and the second and
						// later presses set 350. Back sets -250 and zeroes tapCount, so the next
						// forward starts at 250 again.
						if (isForwardTouched(event, 0)) {
							gameStarted = true;
							keyPressed = true;
							accelPointerId = event.getPointerId(0);
							backPointerId = -1;
							activePointerId = -1;
							if (tapCount < 2)
								tapCount++;
							if (tapCount == 1) {
								engineSpeed = 250.0f;

							} else if (tapCount == 2) {
								engineSpeed = 350.0f;
							}

						} else if (isBackTouched(event, 0)) {
							gameStarted = true;
							keyPressed = true;
							engineSpeed = -250.0f;
							accelPointerId = -1;
							backPointerId = event.getPointerId(0);
							activePointerId = -1;
							tapCount = 0;

						} else if (isSteeringTouched(event, 0)) {
							activePointerId = event.getPointerId(0);
							backPointerId = -1;
							accelPointerId = -1;
							click = convertTouchToOpenGL(event.getX(),
									event.getY());
						}

					}
				}
				// Pausing sets the timestep to 0 to freeze the world and stops the character
				// animations before GAME_PAUSE is sent.
				if (isControlClicked(event, 0, "play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0.0f);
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
					// Resuming unfreezes physics only when no restart or level-select confirmation
					// is pending; GAME_RESUME and the animations are enabled in both cases.
					if (isPlayClicked(event, 0)) {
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

					// Restart and level selection exclude each other: each can be set only while
					// neither is.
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

						try {
							// Sound toggles the shared flag and pauses or restarts the player;
							// exceptions from the player are printed and ignored.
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

				// Confirmation dialog: yes sends the matching message, no just clears the flag.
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
				break;
			}

			case MotionEvent.ACTION_POINTER_DOWN: {
				// Get the pointer index
				int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				// The pointer index is decoded from the action bits. The pointer id stays the same
				// for as long as that finger is down, which is why the id is what gets stored.
				int pointerId = event.getPointerId(index);

					// Same controls as ACTION_DOWN for a second finger, checked only when
					// isMultiTouch is true. Unlike ACTION_DOWN, forward here leaves
					// activePointerId alone, so steering and accelerating can go on together.
					if (!gamePlayPause) {
						if (isMultiTouch(event)) {
							if (isForwardTouched(event, index)) {
								gameStarted = true;
								keyPressed = true;
								accelPointerId = pointerId;
								backPointerId = -1;
								if (tapCount < 2)
									tapCount++;
								if (tapCount == 1) {
									engineSpeed = 250.0f;

								} else if (tapCount == 2) {
									engineSpeed = 350.0f;
								}

							}

							if (isBackTouched(event, index)) {
								backPointerId = pointerId;
								accelPointerId = -1;
								gameStarted = true;
								keyPressed = true;
								engineSpeed = -250.0f;
								tapCount = 0;

							}

							if (isSteeringTouched(event, index)) {
								click = convertTouchToOpenGL(
										event.getX(index),
										event.getY(index));
								activePointerId = pointerId;
							}
						}
					}

					// The pause button also works for the second finger, with the same freeze and
					// messages as ACTION_DOWN.
					if (isMultiTouch(event)) {
						if (isControlClicked(event, index,
								"play_pause_button")) {
							gamePlayPause = true;
							getPhysicsWorld().setTimestep(0.0f);
							if (visualObjectsMap.get("blue_character") != null) {
								visualObjectsMap
										.get("blue_character")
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

						if (isMultiTouch(event)) {
							if (isPlayClicked(event, index)) {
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
						}

						if (isMultiTouch(event)) {
							if (isRestartClicked(event, index)
									&& !restartPressed && !levelSelectionPressed) {
								restartPressed = true;
							}
						}

						if (isMultiTouch(event)) {
							if (isLevelSelectorClicked(event, index)
									&& !restartPressed && !levelSelectionPressed) {
								levelSelectionPressed = true;
							}
						}

						if (isMultiTouch(event)) {
							if (isVolumeClicked(event, index)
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
						}

						if (isMultiTouch(event)) {
							if (isOpenFeintClicked(event, index)
									&& !restartPressed && !levelSelectionPressed) {
								gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
							}
						}

					}

					// Second-finger yes and no on the confirmation dialog, as in ACTION_DOWN.
					if (restartPressed) {
						if (isMultiTouch(event)) {
							if (isControlClicked(event, index, "yes_button")) {

								gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);

							} else if (isControlClicked(event, index,
									"no_button")) {
								restartPressed = false;
							}
						}
					} else if (levelSelectionPressed) {
						if (isMultiTouch(event)) {
							if (isControlClicked(event, index, "yes_button")) {
								gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
							} else if (isControlClicked(event, index,
									"no_button")) {
								levelSelectionPressed = false;
							}
						}
					}				

				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				int pointerId = event.getPointerId(index);
				// Only ids that belong to the lifted finger are cleared. The engine stops only if
				// that finger was over the forward or back area, and steering recentres only if it
				// was over the wheel.
				if (pointerId == activePointerId)
					activePointerId = -1;
				if (pointerId == backPointerId)
					backPointerId = -1;
				if (pointerId == accelPointerId)
					accelPointerId = -1;

				if (isMultiTouch(event)) {
					if (isForwardTouched(event, index)) {
						keyPressed = false;
						engineSpeed = 0.0f;

					} else if (isBackTouched(event, index)) {
						keyPressed = false;
						engineSpeed = 0.0f;

					}
				}

				if (isMultiTouch(event)) {
					if (isSteeringTouched(event, index)) {
						steeringAngle = 0.0f;
						calculatedAngle = 0.0f;

					}
				}

				break;
			}
			case MotionEvent.ACTION_UP: {
				// The last finger is up, so all driving input and tracked pointers are reset.
				engineSpeed = 0.0f;
				steeringAngle = 0.0f;
				calculatedAngle = 0.0f;

				keyPressed = false;

				activePointerId = -1;
				accelPointerId = -1;
				backPointerId = -1;

				// An OK press hides each visible dialog and restarts physics when not paused.
				// Closing dilog_2 on level 5 sends LEVEL_COMPLETED.
				if (visualDialogs != null && visualDialogs.size() > 0) {
					Iterator<String> visualDialogNameItr = visualDialogs
							.keySet().iterator();

					while (visualDialogNameItr.hasNext()) {
						String visualDialogName = visualDialogNameItr.next();
						if (visualDialogs.get(visualDialogName).isVisible()) {
							if (isControlClicked(event, 0, "ok_button")) {
								if(!gamePlayPause){
								visualDialogs.get(visualDialogName)
										.setVisibility(false);
								gamePlayPause=false;
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
								if (visualDialogName.equals("dilog_2")
										&& MenuScreen.currentLevel==5) {
									gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
								}
								if (visualDialogName.equals("dilog_1")
										&& MenuScreen.currentLevel!=5) {
								}
							} }
						}
					}

				}

				break;
			}

			case MotionEvent.ACTION_MOVE:
				try {

					// findPointerIndex returns -1 for an id that is not in this event;
					// isSteeringTouched treats -1 as not touched.
					int pointerIndexSteering = event.findPointerIndex(activePointerId);
					int pointerIndexBack = event.findPointerIndex(backPointerId);
					int pointerIndexAcc = event.findPointerIndex(accelPointerId);

					// While the steering finger stays on the wheel, its current point goes to
					// processDoubleMotionMoveForSteeringControl to update steeringAngle.
					if (activePointerId != -1) {
						if (click != null) {
							if (isSteeringTouched(event, pointerIndexSteering)) {
								moved = convertTouchToOpenGL(
										event.getX(pointerIndexSteering),
										event.getY(pointerIndexSteering));
								processDoubleMotionMoveForSteeringControl(
										moved.x, moved.y);
							}
						}

					}
					if (activePointerId != -1) {
						// Sliding off the wheel recentres the steering, but the id is kept, so
						// sliding back on resumes steering.
						if (!isSteeringTouched(event, pointerIndexSteering)) {
							steeringAngle = 0.0f;
							calculatedAngle = 0.0f;
						}
					}

					// Sliding off forward or back cuts the engine to 0 while keeping the pointer
					// id.
					if (accelPointerId != -1) {
						if (!isForwardTouched(event, pointerIndexAcc))
							engineSpeed = 0.0f;
					}

					if (backPointerId != -1) {
						if (!isBackTouched(event, pointerIndexBack))
							engineSpeed = 0.0f;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			}

		}
	}

	/**
	 * The hit box extends width/0.8, that is 1.25 times the width, on each side, and likewise for
	 * the height. For example, a wheel at x 10 that is 4 wide accepts x strictly between 5 and 15.
	 * An index of -1 or beyond the pointer count returns false.
	 */
	private boolean isSteeringTouched(MotionEvent evt, int pointerIndex) {
		boolean sliderConditionX = false;
		boolean sliderConditionY = false;
		boolean returnValue = false;
		if (pointerIndex < evt.getPointerCount() && pointerIndex != -1) {
			Vec2 eventValue = convertTouchToOpenGL(evt.getX(pointerIndex),
					evt.getY(pointerIndex));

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

			if (eventValue.x > effectiveSliderXMin
					&& eventValue.x < effectiveSliderXMax) {
				sliderConditionX = true;
			}

			if (eventValue.y > effectiveSliderYMin
					&& eventValue.y < effectiveSliderYMax) {
				sliderConditionY = true;
			}
			if (sliderConditionX && sliderConditionY) {
				returnValue = true;
			}
		}
		return returnValue;
	}

	/**
	 * World objects are drawn first, then the car, movers, fire, controls, timer and damage bar,
	 * and pause and dialog layers last. Any exception ends drawing for that frame without a
	 * message.
	 */
	@Override
	public void draw(GL10 gl) {

		try {
			visualObjectsMap.get("world_background").draw(gl);

			if (visualObjectsMap.get("parking_area") != null) {
				visualObjectsMap.get("parking_area").draw(gl);
			}

			// draw the car
			drawPlayerCar(gl);
			// draw blue car
			visualObjectsMap.get("blue_car").draw(gl);

			visualObjectsMap.get("orange_character").draw(gl);

			// The "you" hint shows until the first drive touch, and its direction is 0 below x 19
			// and 180 otherwise.
			if (visualObjectsMap.get("you") != null && !gameStarted) {
				visualObjectsMap.get("you").draw(gl);
				if (visualObjectsMap.get("you").getPosition().x < 19.0f) {
					visualObjectsMap.get("you").getVelocity().setDirection(0);
				} else {
					visualObjectsMap.get("you").getVelocity()
							.setDirection(180);
				}
			}

			if (makeFire) {
				visualObjectsMap.get("crash_sprite").draw(gl);
				visualObjectsMap.get("crash_2_sprite").draw(gl);
			}

			visualObjectsMap.get("steering").draw(gl);

			visualObjectsMap.get("acc_back").draw(gl);

			visualObjectsMap.get("timer_image").draw(gl);

			drawTimeCounter(gl);

			if (visualObjectsMap.get("damagebar") != null
					&& visualObjectsMap.get("damage_indicator") != null
					&& visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}

			// A back press recorded by the menu pauses the level here, the same way the pause
			// button does, and the flag is consumed.
			if (MainMenu.backPressed != false) {
				gamePlayPause = true;
				getPhysicsWorld().setTimestep(0.0f);
				MainMenu.backPressed = false;
				gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
			}
			if (gamePlayPause) {
				// draw transparent background
				visualObjectsMap.get("transparent_bg").draw(gl);
				// The side panel slides in from x 52 to 36 in steps of 0.5, which takes 32 frames,
				// and goes back to 52 as soon as the game is unpaused.
				if (slidePosion.x > 36.0f)
					slidePosion.x = slidePosion.x - 0.5f;
				// Keep set the slider position
				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);

				if (visualObjectsMap.get("sound_button") != null) {
					if (!GameIntroScreen.isSound) {
						visualObjectsMap.get("sound_button").setID(0);
					} else {
						visualObjectsMap.get("sound_button").setID(1);
					}
					visualObjectsMap.get("sound_button").setPosition(
							slidePosion);
					visualObjectsMap.get("sound_button").draw(gl);

				}

				MainMenu.backPressed = false;

			} else {
				visualObjectsMap.get("play_pause_button").draw(gl);
				slidePosion.x = 52.0f;
			}
			// The direction indicator is drawn only while the car shape is more than 35 units from
			// the goal shape.
			if (distanceCarParkingArea.distance(distanceVal1, distanceVal2,
					getPhysicsWorld().getBody("car").getShapeList(),
					getPhysicsWorld().getBody("car").getXForm(),
					getPhysicsWorld().getBody("final_destination")
							.getShapeList(), getPhysicsWorld().getBody(
							"final_destination").getXForm()) > 35.0f) {
				visualObjectsMap.get("direction_indicator").draw(gl);
			}
			// draw restart dialog if restart button pressed
			if (restartPressed) {
				// The restart and level-selection dialogs share the yes and no buttons that
				// processGameTouchControls tests.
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
	 * One "car_wheel" sprite is drawn four times: before each draw its position is recomputed from
	 * the car's screen position with the radius and wheel angles from initPhysicalObjects plus the
	 * current body angle and carAngle, and its angle is taken from the matching wheel body. The
	 * car is drawn last, over the wheels.
	 */
	private void drawPlayerCar(GL10 gl) {
		visualObjectsMap.get("car_wheel").setPosition(
				new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
						* Math.cos(LEFT_ANGLE
								+ getPhysicsWorld().getBody("car").getAngle() + carAngle)),
						(float) (carChangedPostion.y + wheelDistanceRadius
								* Math.sin(LEFT_ANGLE
										+ getPhysicsWorld().getBody("car").getAngle() + carAngle))));
		visualObjectsMap.get("car_wheel").setAngle(
				(float) Math.toDegrees(getPhysicsWorld().getBody("left_wheel")
						.getAngle()));
		visualObjectsMap.get("car_wheel").draw(gl);

		visualObjectsMap.get("car_wheel").setPosition(
				new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
						* Math.cos(RIGHT_ANGLE
								+ getPhysicsWorld().getBody("car").getAngle() + carAngle)),
						(float) (carChangedPostion.y + wheelDistanceRadius
								* Math.sin(RIGHT_ANGLE
										+ getPhysicsWorld().getBody("car").getAngle() + carAngle))));
		visualObjectsMap.get("car_wheel").setAngle(
				(float) Math.toDegrees(getPhysicsWorld().getBody("right_wheel")
						.getAngle()));
		visualObjectsMap.get("car_wheel").draw(gl);

		visualObjectsMap.get("car_wheel").setPosition(
				new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
						* Math.cos(LEFT_REAR_ANGLE
								+ getPhysicsWorld().getBody("car").getAngle() + carAngle)),
						(float) (carChangedPostion.y + wheelDistanceRadius
								* Math.sin(LEFT_REAR_ANGLE
										+ getPhysicsWorld().getBody("car").getAngle() + carAngle))));

		visualObjectsMap.get("car_wheel").setAngle(
				(float) Math.toDegrees(getPhysicsWorld().getBody(
						"left_rear_wheel").getAngle()));
		visualObjectsMap.get("car_wheel").draw(gl);

		visualObjectsMap.get("car_wheel").setPosition(
				new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
						* Math.cos(RIGHT_REAR_ANGLE
								+ getPhysicsWorld().getBody("car").getAngle() + carAngle)),
						(float) (carChangedPostion.y + wheelDistanceRadius
								* Math.sin(RIGHT_REAR_ANGLE
										+ getPhysicsWorld().getBody("car").getAngle() + carAngle))));

		visualObjectsMap.get("car_wheel").setAngle(
				(float) Math.toDegrees(getPhysicsWorld().getBody(
						"right_rear_wheel").getAngle()));
		visualObjectsMap.get("car_wheel").draw(gl);

		visualObjectsMap.get("car").draw(gl);
	}

	// counter for checking obstacles
	private short obstaclesCount = 0;

	// boolean for game crash
	private boolean gameCrash = false;

	/**
	 * Time of the last frame with contact; checkCollision compares it with one second to end a
	 * crash.
	 */
	private long lastCollisionTime;

	/**
	 * Set on a counted crash; draw shows the fire sprites while it is true, and
	 * updateObjectTransformation clears it when the fire animation ends.
	 */
	private boolean makeFire;

	// method for checking collision
	private void checkCollision() {

		// Checks the names in obstaclesName in order and stops at the first body the car touches.
		// Touching the orange character also destroys its body and hides its sprite.
		for (String obstacleName : obstaclesName) {
			if (getPhysicsWorld().getBody("car").isTouching(
					getPhysicsWorld().getBody(obstacleName))) {

				if (obstacleName.equalsIgnoreCase("orange_character")) {
					getPhysicsWorld().world.destroyBody(getPhysicsWorld()
							.getBody("orange_character"));
					visualObjectsMap.get("orange_character").setVisiblity(false);
				}

				obstaclesCount++;
				break;
			}
		}
		// Debounce: during contact the crash timestamp keeps refreshing, and a crash is counted
		// only when none is active and the car has moved from the last crash point. Another one
		// can count after a full second without contact.
		if (obstaclesCount > 0) {
			lastCollisionTime = System.currentTimeMillis();
			if (!isCollision) {
				Vec2 currentContactPoint = getPhysicsWorld().getBody("car")
						.getWorldCenter();
				if (currentContactPoint.sub(pointOfCollision).length() > 0.001) {
					isCollision = true;
					pointOfCollision = currentContactPoint.clone();
					makeFire = true;
					gameCrash = true;
					if (MenuScreen.currentLevel > 4
							&& MainMenu.playerLife > 0) {
						// The sprite ID comes from life before the decrement: life 3 gives 1, life
						// 2 gives 2 and life 1 gives 3, the wrecked sprite. Levels up to 4 never
						// change the sprite.
						MainMenu.currentCarId = 4 - MainMenu.playerLife;
						visualObjectsMap.get("car").setID(
								MainMenu.currentCarId);
					}
					MainMenu.playerLife--;
				}
			}
		} else {
			if ((System.currentTimeMillis() - lastCollisionTime) > 1000) {
				isCollision = false;
				gameCrash = false;
			}
		}
		// Reset every call, so each frame's count starts from zero.
		obstaclesCount = 0;

	}

	// function for the respect measurement...(for ratio of opengl and android
	// world)
	private void screenRespectRatio(float w, float h) {
		// Maps the screen to a 96 by 60 unit view; a 960 by 600 surface gives ratios of 10 and 10.
		widthRatio = w / 96;
		heightRatio = h / 60;
	}

	// getter setter
	public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
		// Returns null after initPhysicalObjects, since createGreenLand drops the map.
		return obstacles;
	}

	public void setGreenLandObjectMap(
			HashMap<String, PhysicsObject> greenLandObjectMap) {
		// Must be called before initPhysicalObjects; the map is consumed by createGreenLand.
		obstacles = greenLandObjectMap;
	}

	// setter for game state handler
	public void setGameStateHandler(Handler levelHandler) {
		// Receives GAME_PAUSE, GAME_RESUME, GAME_OVER, LEVEL_COMPLETED and the other state
		// messages, so it must be set before play starts.
		gameStateHandler = levelHandler;
	}

	// check for level completion
	private void checkForLevelComplete() {

		// The level is done only when all four wheels touch the goal, no drive key is held and
		// both velocity components are at most 0.5.
		if (getPhysicsWorld().getBody("final_destination") != null
				&& getPhysicsWorld().getBody("final_destination").isTouching(
						getPhysicsWorld().getBody("left_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(
						getPhysicsWorld().getBody("right_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(
						getPhysicsWorld().getBody("left_rear_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(
						getPhysicsWorld().getBody("right_rear_wheel"))
				&& !keyPressed
				&& Math.abs(getPhysicsWorld().getBody("car")
						.getLinearVelocity().x) <= 0.5f
				&& Math.abs(getPhysicsWorld().getBody("car")
						.getLinearVelocity().y) <= 0.5f) {

			// The completion message, which blocks touches, is shown only when no crash is active.
			if (!gameCrash) {
				showGameCompleteMessage = true;
			}

			// and complete level if not gameCrashed
			// and message already not being shown
			if (!gameCrash && !isGameCompleted) {
				// handle game score here
				int calculatedTime;
				// Converts minutes times 100 plus seconds to plain seconds; for example 205 gives
				// 2*60 + 5 = 125.
				if (gameTime >= 100) {
					calculatedTime = ((gameTime / 100) * 60)
							+ (((gameTime) - ((gameTime / 100) * 100)));
				} else {
					calculatedTime = gameTime;
				}
				MainMenu.currentScore -= (calculatedTime);

				// The score loses one point per second and is then multiplied by 10: 500 minus 125
				// gives 375, then 3750. A result of 0 or less is stored as 0.
				if (MainMenu.currentScore > 0) {
					MainMenu.currentScore *= 10;
				} else {
					MainMenu.currentScore = 0;
				}

				isGameCompleted = true;
				// A wrecked car (sprite ID 3) gets scored but does not send LEVEL_COMPLETED.
				if (visualObjectsMap.get("car").getID() < 3) {
					gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
				}
			}

		} else {
			// Leaving the goal or moving again clears the message, so touches work once more.
			showGameCompleteMessage = false;
		}
	}

	// function of getting the car from position and angle
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		// Hull corners relative to the centre are (-4.8, plus or minus 2.18) at the rear, (4.0,
		// plus or minus 2.18) at the front and (4.8, 0) at the nose. Their radii are sqrt(23.04 +
		// 4.7524) = sqrt(27.7924), sqrt(16 + 4.7524) = sqrt(20.7524) and sqrt(23.04) = 4.8. Each
		// corner is rotated by carAngle, and they are listed counterclockwise.
		float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
		float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
		float frontRightAngle = (float) Math.atan2(-2.18f, 4.0f) + carAngle;
		float noseAngle = (float) Math.atan2(0.0f, 4.8f) + carAngle;
		float frontLeftAngle = (float) Math.atan2(2.18f, 4.0f) + carAngle;

		ArrayList<Vec2> vertices = new ArrayList<Vec2>();

		vertices.add(new Vec2((float) (CAR_STARTING_POS.x + (Math.sqrt(27.7924) * Math
				.cos(rearLeftAngle))), (float) (CAR_STARTING_POS.y + (Math
				.sqrt(27.7924) * Math.sin(rearLeftAngle)))));

		vertices.add(new Vec2((float) (CAR_STARTING_POS.x + (Math.sqrt(27.7924) * Math
				.cos(rearRightAngle))), (float) (CAR_STARTING_POS.y + (Math
				.sqrt(27.7924) * Math.sin(rearRightAngle)))));

		vertices.add(new Vec2((float) (CAR_STARTING_POS.x + (Math.sqrt(20.7524) * Math
				.cos(frontRightAngle))), (float) (CAR_STARTING_POS.y + (Math
				.sqrt(20.7524) * Math.sin(frontRightAngle)))));

		vertices.add(new Vec2((float) (CAR_STARTING_POS.x + (Math.sqrt(23.04) * Math
				.cos(noseAngle))), (float) (CAR_STARTING_POS.y + (Math
				.sqrt(23.04) * Math.sin(noseAngle)))));

		vertices.add(new Vec2((float) (CAR_STARTING_POS.x + (Math.sqrt(20.7524) * Math
				.cos(frontLeftAngle))), (float) (CAR_STARTING_POS.y + (Math
				.sqrt(20.7524) * Math.sin(frontLeftAngle)))));

		return vertices;
	}

	boolean callcomplete = true;

	/**
	 * Runs once per tick unless paused: it removes wheel slide, pushes the front wheels, moves the
	 * two movers and drives the steering motors.
	 */
	@Override
	protected void gameLogic() {
		if (!gamePlayPause) {
			// All four wheels lose their sideways velocity before the drive force is applied, so
			// the car rolls instead of sliding.
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
			killOrthogonalVelocity(getPhysicsWorld()
					.getBody("right_rear_wheel"));
			// The drive force lies along each front wheel's local x axis scaled by engineSpeed, so
			// it turns with the wheel and reverses for negative speed. The rear wheels get no
			// force.
			Vec2 ldirection = getPhysicsWorld().getBody("left_wheel")
					.getXForm().R.col1.clone();
			ldirection.x = (ldirection.x) * (engineSpeed);
			ldirection.y = (ldirection.y) * (engineSpeed);
			Vec2 rdirection = getPhysicsWorld().getBody("right_wheel")
					.getXForm().R.col1.clone();
			rdirection.x = (rdirection.x) * (engineSpeed);
			rdirection.y = (rdirection.y) * (engineSpeed);

			getPhysicsWorld()
					.getBody("left_wheel")
					.applyForce(ldirection,
							getPhysicsWorld().getBody("left_wheel").getPosition());
			getPhysicsWorld()
					.getBody("right_wheel")
					.applyForce(
							rdirection,
							getPhysicsWorld().getBody("right_wheel")
									.getPosition());

				// The blue car halts only when the player car is within 3 units of it and touching
				// the orange_path body; otherwise it keeps moving.
				if (!(dis.distance(forDis1, forDis2,
						getPhysicsWorld().getBody("blue_car").getShapeList(),
						getPhysicsWorld().getBody("blue_car").getXForm(),
						getPhysicsWorld().getBody("car").getShapeList(),
						getPhysicsWorld().getBody("car").getXForm()) < 3.0f)||!getPhysicsWorld().getBody("car")
						.isTouching(getPhysicsWorld().getBody("orange_path"))
								) {

					// The index wraps before any get() so that blueCarPathPoints.get(blueCarPathIndex) never
					// goes out of range. The car jumps back to the first point to loop the route.
					if (blueCarPathIndex == blueCarPathSize) {
						getPhysicsWorld()
								.getBody("blue_car")
								.setXForm(blueCarPathPoints.get(0), 0.0f);
						blueCarPosition = getPhysicsWorld().getBody("blue_car")
								.getPosition();
						blueCarPathIndex = 0;
					}

					try {

						// Heading in degrees from the body's current position to the target
						// waypoint; the sprite is turned by this heading minus 180.
						initAngleDegree = ExtraFunctions
								.getMovementAngle(
										getPhysicsWorld().getBody("blue_car")
												.getPosition(),
										blueCarPathPoints.get(blueCarPathIndex));

						initAngleRadian = (float) Math.toRadians(initAngleDegree);

						visualObjectsMap.get("blue_car").setAngle(
								(float) initAngleDegree - 180.0f);

						// The body is placed at the stored position and that position is then
						// advanced by speed/30 along the heading, so each move shows on the
						// following tick.
						getPhysicsWorld().getBody("blue_car").setXForm(
								blueCarPosition, initAngleRadian);
						blueCarPosition.x = blueCarPosition.x
								+ (float) (blueCarSpeed * Math.cos(initAngleRadian) * 1.0 / 30.0);
						blueCarPosition.y = blueCarPosition.y
								+ (float) (blueCarSpeed * Math.sin(initAngleRadian) * 1.0 / 30.0);

					} catch (Exception e) {
						
					} finally {
						// A waypoint counts as reached within 1 unit, which the 0.67-unit step
						// cannot jump past.
						if ((getPhysicsWorld().getBody("blue_car").getPosition()
								.sub(blueCarPathPoints.get(blueCarPathIndex))).length() < 1.0f)
							blueCarPathIndex++;
					}
				}

				// Because && binds tighter than ||, the character stops when it is hidden after
				// being hit, or when the car is within 3 units and touching blue_path.
				if (!visualObjectsMap.get("orange_character").isVisiblity() || dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("orange_character")
										.getShapeList(), getPhysicsWorld().getBody("orange_character")
										.getXForm(), getPhysicsWorld().getBody(
										"car").getShapeList(), getPhysicsWorld()
										.getBody("car").getXForm()) < 3.0f && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("blue_path")
											)) {
									visualObjectsMap.get("orange_character")
											.disableSpriteAnimation();
						} else {
							visualObjectsMap.get("orange_character")
									.enableSpriteAnimation();

							// After the last point the character jumps back to the first one and
							// its stored position restarts there.
							if (orangeCharacterPathIndex == orangeCharacterPathSize) {
								getPhysicsWorld()
										.getBody("orange_character")
										.setXForm(
												orangeCharacterPathPoints
														.get(0), 0.0f);
								orangeCharacterPosition = getPhysicsWorld()
										.getBody("orange_character")
										.getPosition();
								orangeCharacterPathIndex = 0;
							}

							try {

								initAngleDegree = ExtraFunctions
										.getMovementAngle(
												getPhysicsWorld()
														.getBody(
																"orange_character")
														.getPosition(),
												orangeCharacterPathPoints
														.get(orangeCharacterPathIndex));

								initAngleRadian = (float) Math.toRadians(initAngleDegree);

								// The sprite is turned by the heading plus 90 degrees; the body
								// takes the heading in radians.
								visualObjectsMap.get("orange_character")
										.setAngle(
												(float) initAngleDegree + 90.0f);

								getPhysicsWorld()
										.getBody("orange_character")
										.setXForm(orangeCharacterPosition,
												initAngleRadian);
								orangeCharacterPosition.x = orangeCharacterPosition.x
										+ (float) (orangeCharacterSpeed * Math
												.cos(initAngleRadian) * 1.0 / 30.0);
								orangeCharacterPosition.y = orangeCharacterPosition.y
										+ (float) (orangeCharacterSpeed * Math
												.sin(initAngleRadian) * 1.0 / 30.0);

							} catch (Exception e) {
								
							} finally {

								// The character advances to the next waypoint once within 1 unit;
								// with steps of 0.1 it always gets that close.
								if ((getPhysicsWorld()
										.getBody("orange_character")
										.getPosition()
										.sub(orangeCharacterPathPoints
												.get(orangeCharacterPathIndex))).length() < 1.0f) {
									orangeCharacterPathIndex++;
								}

							}
						}
			 
			// Proportional steering: the motor speed is the gap to steeringAngle times
			// STEER_SPEED. For example, a target of 0.5 with the joint at 0.2 gives 0.3 times
			// STEER_SPEED, and the motor stops once the joint reaches the target.
			mspeed = steeringAngle - leftJoint.getJointAngle();
			leftJoint.setMotorSpeed(mspeed * STEER_SPEED);
			mspeed = steeringAngle - rightJoint.getJointAngle();

			rightJoint.setMotorSpeed(mspeed * STEER_SPEED);
						
		}
	}

}
