/*
 * Runs one parking level on a JBox2D world. The player drives a five-sided car with four wheel
 * bodies toward a target zone using touch controls, while a silver car and two characters move
 * along fixed waypoint paths. The setters for the obstacle map, target and handler must be called
 * first; initPhysicalObjects then builds the bodies and joints, and initVisualObjects loads the
 * textures. gameLogic applies wheel forces, steering motors and path movement,
 * updateObjectTransformation scrolls the view and tracks time, damage and completion, and draw
 * renders the layers. Touch handling and collision checks change shared flags such as engineSpeed,
 * gamePlayPause and isCollision, and every game state change is posted to the handler as a
 * Constants message code.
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
 * <p>
 * Navigate car to the final destination.
 */

public class CustomGameLevel_13 extends GameLevel {
	
	/**
	 * Touch-down point on the steering control in OpenGL coordinates; ACTION_MOVE steers only
	 * while this is non-null.
	 */
	private Vec2 click;
	/**
	 * Distance query object reused by every proximity check in gameLogic.
	 */
	private Distance dis;
	/**
	 * Captured when the object is constructed; waitBeforeStart compares against it, so the silver
	 * car's 3000 ms start delay counts from construction, not from the first touch.
	 */
	private long initTime = System.currentTimeMillis();
	/**
	 * Front-wheel joints returned by the revolute joint helpers. gameLogic drives their motors
	 * toward steeringAngle, and updateObjectTransformation reads the left one to turn the steering
	 * sprite.
	 */
	private RevoluteJoint rightJoint, leftJoint;
	private Vec2 moved;
	/**
	 * mspeed holds the steering error between the joint angle and the target. initAngleRadian is
	 * shared scratch for each mover's heading. carAngle is the start rotation in radians, added to
	 * every car and wheel placement.
	 */
	private float mspeed, initAngleRadian, carAngle;
	private double initAngleDegree;
	private PhysicsObject finalDestination;
	/**
	 * Waypoint counts for the three movers, cached once their path lists are filled so gameLogic
	 * can tell when an index has run past the last point.
	 */
	private int dummyCarPathSize, yellowCharacterPathSize, blueCharacterPathSize;
	/**
	 * Index of the waypoint each mover is heading for; when it equals the matching size, the mover
	 * is teleported back to point 0.
	 */
	private int dummyCarPathIndex = 0, yellowCharacterPathIndex = 0, blueCharacterPathIndex = 0;
	/**
	 * Positions the movers are placed at on each step; gameLogic passes them to setXForm and then
	 * advances them by speed / 30.
	 */
	private Vec2 silverCarPosition, yellowCharacterPosition, blueCharacterPosition;
	private ArrayList<Vec2> dummyCarPathPoints, yellowCharacterPathPoints, blueCharacterPathPoints;
	/**
	 * Speeds in world units, applied as speed / 30 per step: the silver car moves about 0.733
	 * units (22 / 30) per step and each character 0.1 (3 / 30).
	 */
	private float dummyCarSpeed = 22, yellowCharacterSpeed = 3, blueCharacterSpeed = 3;
	/** flag to hold the silver car until the start delay has passed */
	private boolean stopDummyCar = true;
	/** handler to communicate with main activity */
	private Handler gameStateHandler;
	/**
	 * Lets the score calculation and the LEVEL_COMPLETED message run once per attempt;
	 * initVisualObjects sets it back to false.
	 */
	private boolean isGameCompleted;
	boolean callcomplete = true;

	/** Variables for car wheel position */
	private Vec2 car_starting_position = null;
	private Vec2 leftRearWheelPosition = null;
	private Vec2 rightRearWheelPosition = null;
	private Vec2 leftFrontWheelPosition = null;
	private Vec2 rightFrontWheelPosition = null;
	/**
	 * Distance from the car centre to each wheel centre, about 2.86 units. initPhysicalObjects and
	 * draw both use it, so wheel bodies and wheel sprites share one layout.
	 */
	final float wheelDistanceRadius = (float) Math.sqrt(8.18f);
	/**
	 * Wheel bearings from the car centre before rotation. atan(38/46) is about 0.690 radians (39.6
	 * degrees); the front wheels sit at plus and minus this, and the rear wheels at the same
	 * angles plus pi. With carAngle 0, the front-left wheel is at about (2.20, 1.82) from the
	 * centre.
	 */
	private final float LEFT_ANGLE = (float) Math.atan(38.0 / 46);
	private final float RIGHT_ANGLE = (float) Math.atan(-38.0 / 46);
	private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46) + Math.PI);
	private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46) + Math.PI);

	/** Engine speed */
	public float engineSpeed = 0;
	/**
	 * Hashmap for obstacle Object. set this variable through
	 * setGreenLandObjectMap
	 */
	private HashMap<String, PhysicsObject> obstacles = null;
	/** Point to Vector to translate objects */
	private Vec2 carChangedPostion = new Vec2();
	/**
	 * Offset applied to the background and to every world-fixed sprite. It is the negated car
	 * centre, clamped so the view stops scrolling at the map edges.
	 */
	private Vec2 bgChangedPosition = new Vec2();
	/**
	 * True while the car is in a collision episode; it blocks further damage until the car has
	 * been free of obstacles for more than 1000 ms.
	 */
	private boolean isCollision = false;
	/**
	 * Car centre at the last damaging hit. The far-off start value lets the first hit pass the
	 * 0.001 movement test in checkCollision.
	 */
	private Vec2 pointOfCollision = new Vec2(1000, 1000);
	/**
	 * Point arguments for the distance queries in gameLogic; only the returned distance is used by
	 * this class.
	 */
	private Vec2 forDis1 = new Vec2();
	private Vec2 forDis2 = new Vec2();
	private boolean gameStarted = false;

	/**
	 * Pause side-panel position. While paused, draw slides it left from x 52 toward 36 in steps of
	 * 0.5, and it snaps back to 52 when play resumes.
	 */
	private Vec2 slidePosion = new Vec2(52, 0);

	/**
	 * Builds the physics scene in dependency order: car and wheels first, then the joints that
	 * look those bodies up by name, then obstacles, target and movers. The list of obstacle names
	 * becomes obstaclesName for checkCollision. The obstacle body map and the final destination
	 * must already be set through their setters; both are consumed here and cleared, so they must
	 * be set again before any repeat call.
	 */
	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles, float carPositionX, float carPositionY, float carAngle) {
		dis = new Distance();
		/** Setting Physics world timestep */
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
		// A null or empty name list raises GameException, which is caught here, so setup carries
		// on with obstaclesName left as it was.
		try {
			if (obstacles != null && obstacles.size() != 0) {
				obstaclesName = obstacles;
			} else {
				throw new GameException("Please pass obstacles as ArrayList");
			}
		} catch (GameException e) {
			e.getMessage();
		}
		// Converts the image-space start point to world coordinates; the car polygon and all four
		// wheel positions below are laid out around it.
		car_starting_position = convertImageToWorld(carPositionX, carPositionY);
		this.carAngle = carAngle;
		// Each wheel sits at wheelDistanceRadius along its fixed bearing plus carAngle, so the
		// layout rotates with the start angle; createWheels reads these four positions.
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
		// The bodies must exist before the joint helpers run, because those helpers fetch the car
		// and wheel bodies by name.
		createCarBody();
		createWheels();
		// Damping slows the car when no engine force acts, letting it settle inside the target,
		// where checkForLevelComplete needs both velocity components to be at most 0.5.
		getPhysicsWorld().getBody("car").setLinearDamping(1.5F);
		getPhysicsWorld().getBody("car").setAngularDamping(1.2F);
		// Front wheels get revolute joints whose motors do the steering; makeJointCarRearWheel
		// attaches the rear wheels with prismatic joints.
		leftJoint = makeRevoluteJointCarLeftwheel();
		rightJoint = makeRevoluteJointCarRightwheel();
		makeJointCarRearWheel();
		createGreenLand();
		createFinalDestination();
		createGameMoveableOjects();
		// The movers' mass fields are set to zero and their start positions are captured;
		// gameLogic then moves them along their waypoint paths with setXForm rather than by
		// applying forces.
		getPhysicsWorld().getBody("silver_car").m_mass = 0;
		silverCarPosition = getPhysicsWorld().getBody("silver_car").getPosition();
		getPhysicsWorld().getBody("yellow_character").m_mass = 0;
		yellowCharacterPosition = getPhysicsWorld().getBody("yellow_character").getPosition();
		getPhysicsWorld().getBody("blue_character").m_mass = 0;
		blueCharacterPosition = getPhysicsWorld().getBody("blue_character").getPosition();
	}

	/**
	 * Fills the three waypoint lists from image coordinates and caches their sizes. The silver car
	 * follows 14 points through two rounded bends; each character moves between two points.
	 */
	private void createGameMoveableOjects() {
		dummyCarPathPoints = new ArrayList<Vec2>();
		dummyCarPathPoints.add(convertImageToWorld(1, 265));
		dummyCarPathPoints.add(convertImageToWorld(36, 265));
		dummyCarPathPoints.add(convertImageToWorld(43, 265));
		dummyCarPathPoints.add(convertImageToWorld(51, 267));
		dummyCarPathPoints.add(convertImageToWorld(57, 271));
		dummyCarPathPoints.add(convertImageToWorld(59, 279));
		dummyCarPathPoints.add(convertImageToWorld(60, 286));
		dummyCarPathPoints.add(convertImageToWorld(60, 294));
		dummyCarPathPoints.add(convertImageToWorld(60, 451));
		dummyCarPathPoints.add(convertImageToWorld(60, 463));
		dummyCarPathPoints.add(convertImageToWorld(61, 472));
		dummyCarPathPoints.add(convertImageToWorld(64, 479));
		dummyCarPathPoints.add(convertImageToWorld(76, 481));
		dummyCarPathPoints.add(convertImageToWorld(515, 481));
		dummyCarPathSize = dummyCarPathPoints.size();
		
		// The yellow character walks from image x 155 to x 0 along image y 347, then is teleported
		// back to the start once its index passes the end.
		yellowCharacterPathPoints = new ArrayList<Vec2>();
		yellowCharacterPathPoints.add(convertImageToWorld(155, 347));
		yellowCharacterPathPoints.add(convertImageToWorld(0, 347));
		yellowCharacterPathSize = yellowCharacterPathPoints.size();
				
		// The blue character crosses diagonally from image (0, 354) to (155, 404), then restarts
		// at the first point.
		blueCharacterPathPoints = new ArrayList<Vec2>();
		blueCharacterPathPoints.add(convertImageToWorld(0, 354));
		blueCharacterPathPoints.add(convertImageToWorld(155, 404));
		blueCharacterPathSize = blueCharacterPathPoints.size();
	}

	/**
	 * Creates the final destination body.
	 */
	private void createFinalDestination() {
		// Registers the target body under final_destination and drops the reference. If no target
		// was set, the GameException is caught and no target body is created.
		try {
			if (finalDestination != null) {
				getPhysicsWorld().createBody("final_destination", finalDestination);
				finalDestination = null;
			} else {
				throw new GameException("FinalDestination is null..set final destination on LevelConstructor class");
			}
		} catch (GameException e) {
		}
	}

	/**
	 * Creates one body per entry of the obstacle map, named by its key so later code can fetch it
	 * by name, then releases the map.
	 */
	private void createGreenLand() {
		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		while (greenLandObjNameItr.hasNext()) {
			String greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName, obstacles.get(greenLandObjName));
		}
		obstacles = null;
	}

	private void makeJointCarRearWheel() {
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_rear_wheel"), true, 0.0f, 0.0f);
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_rear_wheel"), true, 0.0f, 0.0f);
	}

	/**
	 * Builds the car-to-right-front-wheel revolute joint and returns it, so that its motor can be
	 * driven for steering.
	 */
	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_wheel"), true, 100.0F,
				0.0f);
	}

	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_wheel"), true, 100.0F,
				0.0f);
	}

	/**
	 * Creates the car as a polygon from createCarFromPositionAndAngle; the 5.4 by 2.8 size and the
	 * other numbers are passed straight to PhysicsObject.
	 */
	private void createCarBody() {
		/* 5.4, 2.8 for car */
		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
		PhysicsObject car = new PhysicsObject("polygon", vertices, null, 5.4f, 2.8f, carAngle, 0.07f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("car", car);

	}
	/**
	 * Each wheel is a 1.2 by 0.6 box at its precomputed position, rotated by carAngle so it lines
	 * up with the car body.
	 */
	private void createWheels() {
		PhysicsObject leftwheel = new PhysicsObject("box", null, leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("left_wheel", leftwheel);

		PhysicsObject rightwheel = new PhysicsObject("box", null, rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("right_wheel", rightwheel);

		PhysicsObject leftRearwheel = new PhysicsObject("box", null, leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1.0f, true,
				false);
		getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

		PhysicsObject rightRearwheel = new PhysicsObject("box", null, rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1.0f, true,
				false);
		getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);
	}

	/** Load textures of all the visual game objects. */
	@Override
	public void initVisualObjects(GL10 gl, Context mContext, float screenWidth, float screenHeight) {

		// Resets the completion guard and sets the screen scale ratios. It then loads the texture
		// for every visual object and dialog from visualTextureMap under the same name, and loads
		// text objects without a texture; a null text or dialog map is skipped.
		System.gc();
		isGameCompleted = false;
		// set the scale ratios for this screen size
		screenRespectRatio(screenWidth, screenHeight);
		Iterator<String> visualObjNameItr = visualObjectsMap.keySet().iterator();
		while (visualObjNameItr.hasNext()) {
			String visualObjName = visualObjNameItr.next();
			visualObjectsMap.get(visualObjName).loadTexture(gl, mContext, visualTextureMap.get(visualObjName));
		}
		if (visualTextMap != null) {
			Iterator<String> visualTextNameItr = visualTextMap.keySet().iterator();
			while (visualTextNameItr.hasNext()) {
				String visualTextName = visualTextNameItr.next();
				visualTextMap.get(visualTextName).loadText(gl, mContext, null);
			}
		}
		if (visualDialogs != null) {
			Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
			while (visualDialogNameItr.hasNext()) {
				String visualDialogName = visualDialogNameItr.next();
				visualDialogs.get(visualDialogName).loadTexture(gl, mContext, visualTextureMap.get(visualDialogName));
			}
		}
		/**Shifting colon to right*/
		visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		System.gc();
	}

	/**
	 * Does nothing while paused. Otherwise it positions sprites from the physics state, advances
	 * the timer, checks completion and collisions, and runs the crash and game-over sequence.
	 */
	@Override
	public void updateObjectTransformation() {
		if (!gamePlayPause) {
			/*
			 * Condition checks about the Background movement
			 */
			// Background movement with respect to car x position
			if (getPhysicsWorld().getBody("car").getWorldCenter().x < 16
					&& getPhysicsWorld().getBody("car").getWorldCenter().x > -16) {
				// Inside the horizontal band, the background follows the car and the car sprite
				// stays at screen centre; past plus or minus 16, the background stops and the car
				// sprite moves instead. For example, car x 20 gives background -16 and car sprite
				// x 4.
				bgChangedPosition.x = -getPhysicsWorld().getBody("car").getWorldCenter().x;
				carChangedPostion.x = 0;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16) {
				bgChangedPosition.x = 16;
				carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x + 16;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16) {
				bgChangedPosition.x = -16;
				carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x - 16;
			}
			// Background movement with respect to car y position
			if (getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449049f
					&& getPhysicsWorld().getBody("car").getWorldCenter().y > -32) {
				// Vertical scrolling uses the band from -32 to 1.5577449049. Car y -40 gives
				// background 32 and car sprite y -8; car y 0 gives background 0 and car sprite 0.
				bgChangedPosition.y = -getPhysicsWorld().getBody("car").getWorldCenter().y;
				carChangedPostion.y = 0;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32) {
				bgChangedPosition.y = 32;
				carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y + 32;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449049f) {
				bgChangedPosition.y = -1.5577449049f;
				carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y - 1.5577449049f;
			}
			visualObjectsMap.get("world_background").setPosition(bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0);

			// Visualizing the car object
			visualObjectsMap.get("car").setPosition(carChangedPostion);
			visualObjectsMap.get("car")
					.setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("car").getAngle() + carAngle)));
			visualObjectsMap.get("roof_1").setPosition(bgChangedPosition);

			if (getPhysicsWorld().getBody("final_destination") != null) {
				// The target sprite is placed at the target body's centre shifted by the scroll
				// offset, so it moves with the background.
				visualObjectsMap.get("parking_area").setPosition(getPhysicsWorld().getBody("final_destination").getWorldCenter().add(bgChangedPosition));
			}

			// The steering wheel sprite turns with the left front joint angle scaled by pi /
			// MAX_STEER_ANGLE, so a joint at MAX_STEER_ANGLE shows as 180 degrees.
			visualObjectsMap.get("steering").setAngle((float) Math.toDegrees(leftJoint.getJointAngle() * (Math.PI / MAX_STEER_ANGLE)));

			if (visualObjectsMap.get("crash_sprite") != null) {
				visualObjectsMap.get("crash_sprite").setPosition(carChangedPostion);
			}
			if (visualObjectsMap.get("crash_2_sprite") != null) {
				visualObjectsMap.get("crash_2_sprite").setPosition(carChangedPostion);
			}

			if (visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				// The damage bar frame and label follow the remaining lives: 3 perfect, 2 dented,
				// 1 damaged, 0 wrecked. Any other value leaves them unchanged.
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

			/**Counting time*/
			if (MenuScreen.currentLevel >= 6) {
				// The timer runs from level 6 upward and ticks once per elapsed second. gameTime
				// is stored as minutes * 100 + seconds, so 159 rolls over to 200 rather than 160.
				if (System.currentTimeMillis() - lastTime > 1000) {
					lastTime = System.currentTimeMillis();
					if(gameTime%100==59){
						gameTime= 100*((gameTime/100)+1);
					}else{
						gameTime= gameTime+1;
					}
				}
			}
	
			// Movers are drawn at their body positions plus the scroll offset.
			visualObjectsMap.get("silver_car").setPosition(getPhysicsWorld().getBody("silver_car").getPosition().add(bgChangedPosition));
			visualObjectsMap.get("yellow_character").setPosition(getPhysicsWorld().getBody("yellow_character").getPosition().add(bgChangedPosition));
			visualObjectsMap.get("blue_character").setPosition(getPhysicsWorld().getBody("blue_character").getPosition().add(bgChangedPosition));
			
			// for level complete
			checkForLevelComplete();
			
			// Completion is checked before collisions, so a hit found in this same call does not
			// block the win until the next call.
			checkCollision();

			// checkCollision sets car sprite ID 3 when a hit lands with one life left (4 - 1);
			// once that ID shows, a zero timestep freezes the physics.
			if (visualObjectsMap.get("car").getID() == 3) {
				getPhysicsWorld().setTimestep(0.0f);
			}

			// When the second crash animation reaches frame 19, the fire stops and the animation
			// rewinds. If the car shows ID 3, the crash flag is cleared and GAME_OVER is posted.
			if (visualObjectsMap.get("crash_2_sprite").getID() >= 19) {
				makeFire = false;
				visualObjectsMap.get("crash_2_sprite").setID(0);
				if (visualObjectsMap.get("car").getID() == 3) {
					gameCrash = false;
					gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
				}
			}
			// The direction arrow's angle comes from findDirection; draw shows the arrow only
			// while the car is more than 35 units from the target.
			visualObjectsMap.get("direction_indicator").setAngle(findDirection());
		}
	}

	/*****************************************
	 * 
	 * Removes the sideways velocity of a wheel so that it only rolls along
	 * its own direction.
	 * 
	 *****************************************/

	private Vec2 killOrthoVelocity;
	/**
	 * Scratch vectors for killOrthogonalVelocity; the local point (0, 0) is the body origin.
	 */
	private Vec2 killOrthoForwardAxis;
	private Vec2 killOrthoLocalPoint = new Vec2(0, 0);

	/**
	 * Projects a wheel's velocity onto its own forward axis, discarding sideways sliding. For
	 * example, velocity (3, 4) with forward axis (1, 0) gives a dot product of 3 and a new
	 * velocity of (3, 0).
	 */
	private void killOrthogonalVelocity(Body targetBody) {

		killOrthoVelocity = targetBody.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);
		// Column one of the rotation matrix is the body's local x axis in world space, a unit
		// vector, so the dot product below is the forward speed.
		killOrthoForwardAxis = targetBody.getXForm().R.col1.clone();

		float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y * killOrthoForwardAxis.y;

		killOrthoForwardAxis.x *= dotProduct;
		killOrthoForwardAxis.y *= dotProduct;
		targetBody.setLinearVelocity(killOrthoForwardAxis);
	}

	/*****************************************
	 * 
	 * Make a touch screen to control the car. this function detect the touch
	 * events. the event can be Down Up Move
	 * 
	 *****************************************/

	private boolean keyPressed = false;
	/**
	 * Time of the last one-second timer tick in updateObjectTransformation.
	 */
	private long lastTime = System.currentTimeMillis();
	/**
	 * Set by checkCollision on a damaging hit, and cleared after 1000 ms without contact or at
	 * game over; while it is set, checkForLevelComplete withholds the win.
	 */
	private boolean gameCrash = false;

	/**
	 * Handles multi-touch events while the completion message is not showing. Driving controls are
	 * tracked by pointer ID: accelPointerId for forward, backPointerId for reverse and
	 * activePointerId for steering, with -1 meaning none. Pause-menu buttons and the restart and
	 * level-select confirmations are handled in the same pass, and their results are posted to
	 * gameStateHandler.
	 */
	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {
		int index;
		int pid;
		if (!this.showGameCompleteMessage) {
			// ACTION_MASK strips the pointer index bits, so secondary-pointer events match the
			// POINTER cases below.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			// When the first finger goes down
			case MotionEvent.ACTION_DOWN:
				// Driving input is ignored while paused or while the first dialog is visible; a
				// null dialog map or a missing dialog counts as not visible.
				if (!gamePlayPause && (visualDialogs == null || visualDialogs.get("dilog_1") == null
						|| !visualDialogs.get("dilog_1").isVisible())) {
					if (isForwardTouched(event, 0)) {
						gameStarted = true;
						keyPressed = true;
						accelPointerId = event.getPointerId(0);
						backPointerId = -1;
						activePointerId = -1;
						// tapCount stops at 2, so the first forward press gives engine speed 250
						// and later presses give 350 until a reverse press sets it back to 0. This
						// method does not clear it when a finger is lifted.
						if (tapCount < 2) {
							tapCount++;
						}
						if (tapCount == 1) {
							engineSpeed = 250f;
						} else if (tapCount == 2) {
							engineSpeed = 350f;
						}
					} else if (isBackTouched(event, 0)) {
						gameStarted = true;
						keyPressed = true;
						engineSpeed = -250f;
						accelPointerId = -1;
						backPointerId = event.getPointerId(0);
						activePointerId = -1;
						tapCount = 0;
					} else if (isSteeringTouched(event, 0)) {
						activePointerId = event.getPointerId(0);
						backPointerId = -1;
						accelPointerId = -1;
						click = convertTouchToOpenGL(event.getX(), event.getY());
					}
				}
				// Pausing sets a zero timestep so physics stops, freezes the character animations
				// and notifies the handler.
				if (isControlClicked(event,0,"play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0.0f);
					if (visualObjectsMap.get("blue_character") != null) {
						visualObjectsMap.get("blue_character").disableSpriteAnimation();
					}
					if (visualObjectsMap.get("orange_character") != null) {
						visualObjectsMap.get("orange_character").disableSpriteAnimation();
					}
					gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				}
				if (gamePlayPause == true) {
					if (isPlayClicked(event, 0)) {
						// While a restart or level-select confirmation is open, the play button
						// only re-sends GAME_RESUME and does not unpause.
						if (!restartPressed && !levelSelectionPressed) {
							MainMenu.backPressedCount = 0;
							gamePlayPause = false;
							getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
						}
						gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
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
					// The volume button toggles the shared sound flag and pauses or starts the
					// player; an exception from the player is printed, and the flag change stays.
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

				// With a restart confirmation open, yes posts GAME_REPLAY and no closes it; this
				// break ends the case, so the level-select branch is skipped.
				if (restartPressed == true) {
					if (isControlClicked(event, 0, "yes_button")) {
						// Restart Level
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
						break;
					}
					if (isControlClicked(event, 0, "no_button")) {
						restartPressed = false;
					}
					break;
				} else if (levelSelectionPressed == true) {

					if (isControlClicked(event, 0, "yes_button")) {
						// Go To Level Selector
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
						break;
					}
					if (isControlClicked(event, 0, "no_button")) {
						levelSelectionPressed = false;
					}
				}

				break;

			// when finger is lifted up
			case MotionEvent.ACTION_UP:
				// Lifting the last finger clears engine speed, steering and all pointer IDs.
				engineSpeed = 0;
				steeringAngle = 0;
				calculatedAngle = 0;
				keyPressed = false;
				activePointerId = -1;
				accelPointerId = -1;
				backPointerId = -1;
				// An OK press on a visible dialog hides it and restores the timestep, unless the
				// game is paused; dilog_2 on level 5 also posts LEVEL_COMPLETED.
				if (visualDialogs != null && visualDialogs.size() > 0) {
					Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
					while (visualDialogNameItr.hasNext()) {
						String visualDialogName = visualDialogNameItr.next();
						if (visualDialogs.get(visualDialogName).isVisible()) {
							if (isControlClicked(event, 0,"ok_button")) {
								if (gamePlayPause) {
									continue;
								}
								visualDialogs.get(visualDialogName).setVisibility(false);
								gamePlayPause = false;
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
								
								if (visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5) {
									// Level Complete
									gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
								}
								if (visualDialogName.equals("dilog_1") && MenuScreen.currentLevel != 5) {
									if (MenuScreen.currentLevel == 2) {
										
									}
								}
							}

						}
					}
					break;
				}
				break;

			// When second pointer goes Down
			case MotionEvent.ACTION_POINTER_DOWN:
				// The pointer index comes from the second byte of the action: action 0x0105 gives
				// index 1 and, after ACTION_MASK, ACTION_POINTER_DOWN.
				index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				pid = event.getPointerId(index);
				// A second finger repeats the first-finger controls, but every test is gated by
				// isMultiTouch. Forward, reverse and steering are tested separately, so one press
				// can match more than one of them.
				if (!gamePlayPause && isMultiTouch(event)) {
					if (isForwardTouched(event, index)) {
						gameStarted = true;
						keyPressed = true;
						accelPointerId = pid;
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
					if (isBackTouched(event, index)) {
						backPointerId = pid;
						accelPointerId = -1;
						gameStarted = true;
						keyPressed = true;
						engineSpeed = -250f;
						tapCount = 0;
					}
					if (isSteeringTouched(event, index)) {
						click = convertTouchToOpenGL(event.getX(index), event.getY(index));
						activePointerId = pid;
					}
				}
				// The pause menu and confirmation handling repeat the ACTION_DOWN logic for the
				// new pointer; here, resume does not reset the back-press count or restart the
				// parking area animation.
				if (isMultiTouch(event) && isControlClicked(event,index,"play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0.0f);
					if (visualObjectsMap.get("blue_character") != null) {
						visualObjectsMap.get("blue_character").disableSpriteAnimation();
					}
					if (visualObjectsMap.get("orange_character") != null) {
						visualObjectsMap.get("orange_character").disableSpriteAnimation();
					}
					gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				}
				//If Game is Paused
				if (gamePlayPause == true) {
					//Resume game from Pause
					if (isMultiTouch(event) && isPlayClicked(event, index)) {
						if (!restartPressed && !levelSelectionPressed) {
							gamePlayPause = false;
							getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
						}
						gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
						if (visualObjectsMap.get("blue_character") != null) {
							visualObjectsMap.get("blue_character").enableSpriteAnimation();
						}
						if (visualObjectsMap.get("orange_character") != null) {
							visualObjectsMap.get("orange_character").enableSpriteAnimation();
						}
					}
					//Restart Level
					if (isMultiTouch(event) && isRestartClicked(event, index)) {
						if (!restartPressed && !levelSelectionPressed) {
							restartPressed = true;
						}
					}
					//Go to Level Selection Screen
					if (isMultiTouch(event) && isLevelSelectorClicked(event, index)) {
						if (!restartPressed && !levelSelectionPressed) {
							levelSelectionPressed = true;
						}
					}
					//Enable or Disable Sound
					if (isMultiTouch(event) && isVolumeClicked(event, index)) {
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
					if (isMultiTouch(event) && isOpenFeintClicked(event, index)) {
						if (!restartPressed && !levelSelectionPressed) {
							gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
						}
					}
				}
				if (restartPressed == true) {
					if (isMultiTouch(event) && isControlClicked(event, index, "yes_button")) {
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
						break;
					}
					if (isMultiTouch(event) && isControlClicked(event, index, "no_button")) {
						restartPressed = false;
					}
					break;
				} else if (levelSelectionPressed == true) {
					if (isMultiTouch(event) && isControlClicked(event, index, "yes_button")) {
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
						break;
					}
					if (isMultiTouch(event) && isControlClicked(event, index, "no_button")) {
						levelSelectionPressed = false;
					}
				} 
				break;

			case MotionEvent.ACTION_MOVE:

				try {
					// findPointerIndex returns -1 for an ID it does not track. isSteeringTouched
					// rejects -1, and the try block keeps exceptions from the other checks inside
					// this method.
					int steeringIndex = event.findPointerIndex(activePointerId);
					int backIndex = event.findPointerIndex(backPointerId);
					int accelIndex = event.findPointerIndex(accelPointerId);
					if (activePointerId != -1) {
						if (click != null && isSteeringTouched(event, steeringIndex)) {
							moved = convertTouchToOpenGL(event.getX(steeringIndex), event.getY(steeringIndex));
							processDoubleMotionMoveForSteeringControl(moved.x, moved.y);
						}
					}
					// A steering finger that slides off the wheel recentres the steering but keeps
					// its pointer ID, so sliding back on resumes steering.
					if (activePointerId != -1) {
						if (!isSteeringTouched(event, steeringIndex)) {
							steeringAngle = 0;
							calculatedAngle = 0;
						}
					}
					// A forward or reverse finger that slides off its button cuts engine speed but
					// keeps its pointer ID.
					if (accelPointerId != -1) {
						if (!isForwardTouched(event, accelIndex)) {
							engineSpeed = 0;
						}
					}
					if (backPointerId != -1) {
						if (!isBackTouched(event, backIndex)) {
							engineSpeed = 0;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			// When a pointer goes UP

			case MotionEvent.ACTION_POINTER_UP:

				// The lifted pointer releases whichever control it held, matched by pointer ID.
				index = ((event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
				pid = event.getPointerId(index);

				if (pid == activePointerId) {
					activePointerId = -1;
				}
				if (pid == backPointerId) {
					backPointerId = -1;
				}
				if (pid == accelPointerId) {
					accelPointerId = -1;
				}
				// Engine and steering resets here depend on where the lifted finger was, not on
				// which control it held.
				if (isMultiTouch(event) && isForwardTouched(event, index)) {
					keyPressed = false;
					engineSpeed = 0;
				} else if (isMultiTouch(event) && isBackTouched(event, index)) {
					keyPressed = false;
					engineSpeed = 0;
				}

				if (isMultiTouch(event) && isSteeringTouched(event, index)) {
					steeringAngle = 0;
					calculatedAngle = 0;
				}
				break;
			}
		}

	}
	/**
	 * Hit test for the steering wheel in OpenGL coordinates. The box reaches width / 0.8 (1.25
	 * widths) on each side of the sprite position, and likewise for height: a sprite at x 10 with
	 * width 4 accepts x strictly between 5 and 15. An index of -1, or one past the pointer count,
	 * returns false.
	 */
	private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
		boolean insideX, insideY;
		insideX = insideY = false;

		if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));

			final float effectiveSliderXMin = visualObjectsMap.get("steering").getPosition().x
					- visualObjectsMap.get("steering").getWidth() / 0.8f;
			final float effectiveSliderXMax = visualObjectsMap.get("steering").getPosition().x
					+ visualObjectsMap.get("steering").getWidth() / 0.8f;
			final float effectiveSliderYMin = visualObjectsMap.get("steering").getPosition().y
					- visualObjectsMap.get("steering").getHeight() / 0.8f;
			final float effectiveSliderYMax = visualObjectsMap.get("steering").getPosition().y
					+ visualObjectsMap.get("steering").getHeight() / 0.8f;

			insideX = eventValue.x > effectiveSliderXMin && eventValue.x < effectiveSliderXMax;
			insideY = eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax;
			if (insideX == true && insideY == true) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/*****************************************
	 * 
	 * Every Visual Element that has to appear on the screen and is sort of
	 * animation. add their function inside this draw
	 * 
	 *****************************************/
	private boolean makeFire;
	/**
	 * Set by checkForLevelComplete while the car rests in the target with no crash; while it is
	 * true, processGameTouchControls ignores every touch.
	 */
	private boolean showGameCompleteMessage;
	/**
	 * Draws back to front: background and target, the four wheels, the car, the movers and the
	 * roof, then the controls, timer, damage bar and overlays. An exception anywhere ends the rest
	 * of that frame's drawing.
	 */
	@Override
	public void draw(GL10 gl) {
		try {
			visualObjectsMap.get("world_background").draw(gl);
			if (visualObjectsMap.get("parking_area") != null) {
				visualObjectsMap.get("parking_area").draw(gl);
			}
			// One car_wheel sprite is moved and drawn four times, once per wheel. Each time it is
			// placed at wheelDistanceRadius from the car sprite, along that wheel's bearing plus
			// the car's current rotation, and turned by that wheel body's angle.
			visualObjectsMap.get("car_wheel").setPosition(new Vec2(
					(float) (carChangedPostion.x + wheelDistanceRadius
							* Math.cos((LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))),
					(float) (carChangedPostion.y + wheelDistanceRadius
							* Math.sin((LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)))));
			visualObjectsMap.get("car_wheel")
					.setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("left_wheel").getAngle())));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel")
					.setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
							* Math.cos((RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin((RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)))));
			visualObjectsMap.get("car_wheel")
					.setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("right_wheel").getAngle())));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel")
					.setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
							* Math.cos((LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin((LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)))));
			visualObjectsMap.get("car_wheel")
					.setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("left_rear_wheel").getAngle())));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel")
					.setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
							* Math.cos((RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin((RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)))));
			visualObjectsMap.get("car_wheel")
					.setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle())));
			visualObjectsMap.get("car_wheel").draw(gl);
			visualObjectsMap.get("car").draw(gl);
			visualObjectsMap.get("silver_car").draw(gl);
			visualObjectsMap.get("yellow_character").draw(gl);
			visualObjectsMap.get("blue_character").draw(gl);
			// The roof is drawn after the car and movers, so it covers them.
			visualObjectsMap.get("roof_1").draw(gl);
			// The marker is drawn until the first forward or reverse press; its direction flips at
			// x 7, so it moves back and forth around that point.
			if (visualObjectsMap.get("you") != null && gameStarted == false) {
				visualObjectsMap.get("you").draw(gl);
				if (visualObjectsMap.get("you").getPosition().x < 7.0f) {
					visualObjectsMap.get("you").getVelocity().setDirection(0.0f);
				} else {
					visualObjectsMap.get("you").getVelocity().setDirection(180.0f);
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
			if (visualObjectsMap.get("damagebar") != null && visualObjectsMap.get("damage_indicator") != null
					&& visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}
			// A back press is turned into a pause here, on the drawing path, and the flag is
			// consumed.
			if (MainMenu.backPressed) {
				gamePlayPause = true;
				getPhysicsWorld().setTimestep(0.0f);
				MainMenu.backPressed = false;
				gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
			}
			if (gamePlayPause) {
				visualObjectsMap.get("transparent_bg").draw(gl);
				// While paused, the side panel slides left by 0.5 per frame until x reaches 36,
				// which takes 32 frames from 52.
				if (this.slidePosion.x > 52 - 16f) {
					slidePosion.x -= .5f;
				}

				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);
				if (visualObjectsMap.get("sound_button") != null) {
					// The sound button shows frame 0 when sound is off and frame 1 when it is on.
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

			// The direction arrow shows only while the closest distance between the car and target
			// shapes exceeds 35 units.
			if (distanceCarParkingArea.distance(distanceVal1, distanceVal2, getPhysicsWorld().getBody("car").getShapeList(),
					getPhysicsWorld().getBody("car").getXForm(),
					getPhysicsWorld().getBody("final_destination").getShapeList(),
					getPhysicsWorld().getBody("final_destination").getXForm()) > 35.0f) {
				visualObjectsMap.get("direction_indicator").draw(gl);
			}

			if (restartPressed == true) {
				visualObjectsMap.get("restart_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			} else if (levelSelectionPressed == true) {
				visualObjectsMap.get("level_selection_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			} 
		} catch (Exception e) {

		}
	}

	/**
	 * Number of obstacles touched in the current check; it is reset to 0 at the end of every call.
	 */
	private short obstaclesCount = 0;
	private long lastCollisionTime;
	/**
	 * Tests car contact with the named obstacles and stops at the first one found. Touching a
	 * character destroys its body and hides its sprite. A hit starts a collision episode only when
	 * none is active and the car centre has moved more than 0.001 since the last hit point.
	 * isCollision stays set through a sustained touch, so one contact costs one life.
	 */
	private void checkCollision() {
		for (String obstacleName : obstaclesName) {
			if (getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody(obstacleName))) {
				if(obstacleName.equalsIgnoreCase("blue_character")){
					getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("blue_character"));
					visualObjectsMap.get("blue_character").setVisiblity(false);
				}
				if(obstacleName.equalsIgnoreCase("yellow_character")){
					getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("yellow_character"));
					visualObjectsMap.get("yellow_character").setVisiblity(false);
				}
				obstaclesCount++;
				break;
			}
		}

		if (obstaclesCount > 0) {
			lastCollisionTime = System.currentTimeMillis();
			if (!isCollision) {
				if (getPhysicsWorld().getBody("car").getWorldCenter().sub(pointOfCollision).length() > 0.001) {
					isCollision = true;
					pointOfCollision = getPhysicsWorld().getBody("car").getWorldCenter().clone();
					makeFire = true;
					gameCrash = true;
					// From level 5 the car sprite shows damage: with 3, 2 or 1 lives the ID
					// becomes 1, 2 or 3, set before the life is taken.
					if (MenuScreen.currentLevel > 4 && MainMenu.playerLife > 0) {
						MainMenu.currentCarId = 4 - MainMenu.playerLife;
						visualObjectsMap.get("car").setID(MainMenu.currentCarId);
					}
					MainMenu.playerLife--;
				}
			}

		} else if(System.currentTimeMillis() - lastCollisionTime > 1000) {
			// The episode ends only after more than 1000 ms without contact, because
			// lastCollisionTime is refreshed on every check that finds contact.
			isCollision = false;
			gameCrash = false;
		}
		obstaclesCount = 0;
	}

	/**
	 * Scales a 96 by 60 unit view to the screen; 1280 by 800 pixels gives about 13.33 for both
	 * ratios.
	 */
	private void screenRespectRatio(float screenWidth, float screenHeight) {
		widthRatio = screenWidth/96f;
		heightRatio = screenHeight/60f;
	}
	public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
		return obstacles;
	}
	/**
	 * Must be called before initPhysicalObjects; createGreenLand consumes this map and clears the
	 * field.
	 */
	public void setGreenLandObjectMap(HashMap<String, PhysicsObject> greenLandObjectMap) {
		this.obstacles = greenLandObjectMap;
	}
	/**
	 * Must be set before initPhysicalObjects, which registers it and clears the reference, so the
	 * getter returns null afterwards.
	 */
	public void setFinalDestination(PhysicsObject finalDestination) {
		this.finalDestination = finalDestination;
	}

	public PhysicsObject getFinalDestination() {
		return (finalDestination);
	}

	/**
	 * Handler for the Constants message codes. It is called without a null check, so it must be
	 * set before touches or updates arrive.
	 */
	public void setGameStateHandler(Handler gameStateHandler) {
		this.gameStateHandler = gameStateHandler;
	}
	/**
	 * Check game is complete
	 */
	private void checkForLevelComplete() {
		// A win needs all four wheels touching the target, no forward or reverse press held, and
		// both car velocity components at most 0.5. If any check fails, showGameCompleteMessage is
		// cleared.
		if ((getPhysicsWorld().getBody("final_destination") != null)
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_rear_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_rear_wheel"))
				&& !keyPressed && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().x) <= .5f
				&& Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().y) <= .5f) {
			
			// you win. Level complete goes here
			if (!gameCrash) {
				showGameCompleteMessage = true;
			}
			
			if (!gameCrash && !isGameCompleted) {
				int calculatedTime = 0;
				// gameTime holds minutes * 100 + seconds and is converted here to seconds: 205
				// becomes 2 * 60 + 5 = 125.
				if (gameTime >= 100) {
					calculatedTime = (((gameTime / 100) * 60) + (gameTime - ((gameTime / 100) * 100)));
				} else {
					calculatedTime = gameTime;
				}
				MainMenu.currentScore -= (calculatedTime);
				
				// The seconds are taken off the score, and a positive remainder is multiplied by
				// 10: 500 minus 125 seconds gives 3750, while a result of 0 or less becomes 0.
				if(MainMenu.currentScore > 0){
					MainMenu.currentScore = MainMenu.currentScore * 10;
				} else {
					MainMenu.currentScore = 0;
				}
				isGameCompleted = true;
				// No completion message is sent while the car shows ID 3 or higher;
				// updateObjectTransformation treats that state as game over.
				if (visualObjectsMap.get("car").getID() < 3) {
					gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
				}
			}
		}else{
			showGameCompleteMessage = false;
		}

	}
	/**
	 * Builds the car outline as five vertices around the start position, each a fixed offset from
	 * the centre rotated by carAngle. The offsets are the rear corners (-4.8, plus or minus 2.18),
	 * the front corners (4.0, plus or minus 2.18) and the nose (4.8, 0). Each radius is the square
	 * root of its offset's squared length; for example, 4.8 squared plus 2.18 squared is 27.7924.
	 * The vertices run counterclockwise.
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle(){
		float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
		float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
		float frontRightAngle = (float) Math.atan2(-2.18f, 4.0) + carAngle;
		float noseAngle = (float) Math.atan2(0, 4.8f) + carAngle;
		float frontLeftAngle = (float) Math.atan2(2.18f, 4.0) + carAngle;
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
	 * While not paused, steps the car controls and the three movers. Sideways wheel velocity is
	 * removed first, so the engine force, applied only to the front wheels along their own axes,
	 * drives the car forward; the steering motors then turn toward steeringAngle. The silver car
	 * waits 3000 ms before moving, and each mover pauses while a blocking body is within 3 units
	 * on its path.
	 */
	@Override
	protected void gameLogic() {
		if (!gamePlayPause) {
			/** to handle orthogonal velocity */
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));

			//Power is applied to the left and right wheel of the car 
			Vec2 ldirection = getPhysicsWorld().getBody("left_wheel").getXForm().R.col1.clone();

			// The force is the wheel's forward unit axis times engineSpeed: 250 forward, 350 after
			// a second tap and -250 in reverse.
			ldirection.x *= engineSpeed;
			ldirection.y *= engineSpeed;

			Vec2 rdirection = getPhysicsWorld().getBody("right_wheel").getXForm().R.col1.clone();
			rdirection.x *= engineSpeed;
			rdirection.y *= engineSpeed;
			getPhysicsWorld().getBody("left_wheel").applyForce(ldirection, getPhysicsWorld().getBody("left_wheel").getPosition());
			getPhysicsWorld().getBody("right_wheel").applyForce(rdirection, getPhysicsWorld().getBody("right_wheel").getPosition());

			//The joint motors turn the front wheels toward the steering angle
			mspeed = steeringAngle - leftJoint.getJointAngle();
			// Motor speed is proportional to the steering error: a target of 0.5 with the joint at
			// 0.2 gives 0.3 * STEER_SPEED, slowing as the wheel closes in.
			leftJoint.setMotorSpeed(mspeed * STEER_SPEED);
			mspeed = steeringAngle - rightJoint.getJointAngle();
			rightJoint.setMotorSpeed(mspeed * STEER_SPEED);
			
			//Make a dummy car move
			
			if(!stopDummyCar){
				/**
				 * The silver car only moves while neither the player's car nor a
				 * character is within 3 units of it and on the car path
				 * */
				if(!((dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("silver_car").getShapeList(),getPhysicsWorld().getBody("silver_car").getXForm(),
						getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())<3) && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("car_path"))) &&
						!((dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("silver_car").getShapeList(),getPhysicsWorld().getBody("silver_car").getXForm(),
								getPhysicsWorld().getBody("yellow_character").getShapeList(),getPhysicsWorld().getBody("yellow_character").getXForm())<3) && 
								getPhysicsWorld().getBody("yellow_character").isTouching(getPhysicsWorld().getBody("car_path")))   && 
								!((dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("silver_car").getShapeList(),getPhysicsWorld().getBody("silver_car").getXForm(),
										getPhysicsWorld().getBody("blue_character").getShapeList(),getPhysicsWorld().getBody("blue_character").getXForm())<3) && 
										getPhysicsWorld().getBody("blue_character").isTouching(getPhysicsWorld().getBody("car_path")))  ){
					//If array indexes reached end of array
					if(dummyCarPathIndex == dummyCarPathSize){
						//Reset position
						getPhysicsWorld().getBody("silver_car").setXForm(dummyCarPathPoints.get(0), 0);
						// After the last waypoint, the silver car is teleported to the first point
						// and its tracked position is refreshed from the body.
						silverCarPosition = getPhysicsWorld().getBody("silver_car").getPosition();
						dummyCarPathIndex=0;
					}
					try{
						/**getMovementAngle gives angle between two points. Here angle is 
						 * between silver car position and destination points
						 * */
						initAngleDegree = ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("silver_car").getPosition(), dummyCarPathPoints.get(dummyCarPathIndex));
						// Each step places the body at silverCarPosition facing its target, then
						// advances that position 22 / 30 units toward the target for the next
						// step; the sprite angle is the heading minus 180 degrees.
						initAngleRadian = (float) Math.toRadians(initAngleDegree);
						visualObjectsMap.get("silver_car").setAngle((float) initAngleDegree - 180);
						getPhysicsWorld().getBody("silver_car").setXForm(silverCarPosition, initAngleRadian);
						silverCarPosition.x += (float) (dummyCarSpeed * Math.cos(Math.toRadians(initAngleDegree)) *1 / 30.0);
						silverCarPosition.y += (float) (dummyCarSpeed * Math.sin(Math.toRadians(initAngleDegree)) *1 / 30.0);
					}catch(Exception e){
						
					}finally{
						/** If car reach near destination point then move towards next destination point
						 * 
						 */
	
						if (getPhysicsWorld().getBody("silver_car").getPosition().sub(dummyCarPathPoints.get(dummyCarPathIndex)).length() < 1) {
							// The target advances once the body is within 1 unit of the current
							// point. When dummyCarPathIndex reaches dummyCarPathSize, the path restarts from the first
							// point.
							dummyCarPathIndex++;
						}
					}
				}
					
			}else{
				// waitBeforeStart stays true until more than 3000 ms have passed since initTime;
				// the silver car starts moving on the step after it turns false.
				stopDummyCar = waitBeforeStart(stopDummyCar, initTime, 3000);
			}
			// The yellow character stops walking and animating while it is hidden, or while the
			// player's car or the silver car is within 3 units of it and touching yellow_path.
			if(!visualObjectsMap.get("yellow_character").isVisiblity() || dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("yellow_character").getShapeList(),
					getPhysicsWorld().getBody("yellow_character").getXForm(),
					getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())<3 
					&& getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("yellow_path"))	
					|| dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("yellow_character").getShapeList(),
							getPhysicsWorld().getBody("yellow_character").getXForm(),
							getPhysicsWorld().getBody("silver_car").getShapeList(),getPhysicsWorld().getBody("silver_car").getXForm())<3 
							&& getPhysicsWorld().getBody("silver_car").isTouching(getPhysicsWorld().getBody("yellow_path"))){
				visualObjectsMap.get("yellow_character").disableSpriteAnimation();
			}else{
				visualObjectsMap.get("yellow_character").enableSpriteAnimation();
				//If array indexes reached end of array
				if(yellowCharacterPathIndex == yellowCharacterPathSize){
					//Reset position
					getPhysicsWorld().getBody("yellow_character").setXForm(yellowCharacterPathPoints.get(0), 0);
					yellowCharacterPosition = getPhysicsWorld().getBody("yellow_character").getPosition();
					yellowCharacterPathIndex =0;
				}
				try{
					/**getMovementAngle gives angle between two points. Here angle is 
					 * between character position and destination points
					 * */
					initAngleDegree = ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("yellow_character").getPosition(), yellowCharacterPathPoints.get(yellowCharacterPathIndex));
					initAngleRadian = (float) Math.toRadians(initAngleDegree);
					visualObjectsMap.get("yellow_character").setAngle((float) initAngleDegree + 90);
					getPhysicsWorld().getBody("yellow_character").setXForm(yellowCharacterPosition, initAngleRadian);
					// Characters move 3 / 30 units per step toward their target, and their sprites
					// face the heading plus 90 degrees.
					yellowCharacterPosition.x += (float) (yellowCharacterSpeed  * Math.cos(initAngleRadian) *1 / 30.0);
					yellowCharacterPosition.y += (float) (yellowCharacterSpeed * Math.sin(initAngleRadian) * 1/ 30.0);
				}catch(Exception e){
					
				}finally{
					/** If character reaches near destination point then move towards next destination point
					 * 
					 */
	
					if (getPhysicsWorld().getBody("yellow_character").getPosition().sub(yellowCharacterPathPoints.get(yellowCharacterPathIndex)).length() < 1) {
						// The target advances once the character is within 1 unit of its waypoint;
						// on the next moving step, the end-of-path check above resets the index.
						yellowCharacterPathIndex++;
					}
				}
				
			}
			// The blue character follows the same rule as yellow, with orange_path as the path
			// body checked.
			if(!visualObjectsMap.get("blue_character").isVisiblity() || dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("blue_character").getShapeList(),
					getPhysicsWorld().getBody("blue_character").getXForm(),
					getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())<3 
					&& getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("orange_path"))	
					|| dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("blue_character").getShapeList(),
							getPhysicsWorld().getBody("blue_character").getXForm(),
							getPhysicsWorld().getBody("silver_car").getShapeList(),getPhysicsWorld().getBody("silver_car").getXForm())<3 
							&& getPhysicsWorld().getBody("silver_car").isTouching(getPhysicsWorld().getBody("orange_path"))){
				visualObjectsMap.get("blue_character").disableSpriteAnimation();
			}else{
				visualObjectsMap.get("blue_character").enableSpriteAnimation();
				//If array indexes reached end of array
				if(blueCharacterPathIndex == blueCharacterPathSize){
					//Reset position
					getPhysicsWorld().getBody("blue_character").setXForm(blueCharacterPathPoints.get(0), 0);
					blueCharacterPosition = getPhysicsWorld().getBody("blue_character").getPosition();
					blueCharacterPathIndex =0;
				}
				try{
					/**getMovementAngle gives angle between two points. Here angle is 
					 * between character position and destination points
					 * */
					initAngleDegree = ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("blue_character").getPosition(), blueCharacterPathPoints.get(blueCharacterPathIndex));
					initAngleRadian = (float) Math.toRadians(initAngleDegree);
					visualObjectsMap.get("blue_character").setAngle((float) initAngleDegree + 90);
					getPhysicsWorld().getBody("blue_character").setXForm(blueCharacterPosition, initAngleRadian);
					blueCharacterPosition.x += (float) (blueCharacterSpeed  * Math.cos(initAngleRadian) *1 / 30.0);
					blueCharacterPosition.y += (float) (blueCharacterSpeed * Math.sin(initAngleRadian) * 1/ 30.0);
				}catch(Exception e){
			
				}finally{
					/** If character reaches near destination point then move towards next destination point
					 * 
					 */
	
					if (getPhysicsWorld().getBody("blue_character").getPosition().sub(blueCharacterPathPoints.get(blueCharacterPathIndex)).length() < 1) {
						blueCharacterPathIndex++;
					}
				}
				
			}
		}
	}
	/**
	 * Returns true while no more than timeInMillis has passed since initTime; with 3000 it is
	 * still true at 3000 ms elapsed and false at 3001.
	 */
	private boolean waitBeforeStart(boolean stopCount, long initTime, int timeInMillis){
		return System.currentTimeMillis() - initTime <= timeInMillis;
	}
	
}
