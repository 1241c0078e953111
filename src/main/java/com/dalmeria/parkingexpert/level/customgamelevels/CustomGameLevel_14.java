/*
 * Runs one parking level on jbox2d. The level has a five-sided car body with four box wheels,
 * obstacle bodies, a parking target, and two scripted movers (a bike and a yellow character) that
 * follow fixed waypoint lists. The host must call setGreenLandObjectMap and setFinalDestination
 * before initPhysicalObjects, which reads and then nulls both, and must call setGameStateHandler
 * before the first frame or touch, since state messages go through it. On each step, gameLogic
 * drives and steers the front wheels and moves the scripted bodies. updateObjectTransformation
 * then turns physics positions into screen positions, ticks the timer and checks for parking and
 * crashes, and draw renders the layers. Touch events feed engineSpeed, steeringAngle and the pause
 * and confirmation flags that these methods share.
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

public class CustomGameLevel_14 extends GameLevel {
	/**
	 * Starting heading in radians. The car polygon and the wheel positions are built already
	 * turned by it, and each frame the car and wheel sprite angles add it to the body angle.
	 */
	private float carAngle;
	/**
	 * Set when the yellow character reaches its stop band near the left edge. While it is true the
	 * character stands still, until waitBeforeStart reports that 3000 ms have passed since
	 * initTime.
	 */
	private boolean stopYellowCharacter;
	private long initTime = System.currentTimeMillis();

	/**
	 * Force magnitude applied along each front wheel's forward axis every step. It is 250 on the
	 * first forward tap, 350 from the second on, -250 for reverse, and 0 when the pedal is
	 * released or the finger slides off it.
	 */
	public float engineSpeed = 0.0f;

	/**
	 * Handed in through setFinalDestination and nulled once its body is created, so
	 * getFinalDestination returns null after initPhysicalObjects.
	 */
	private PhysicsObject finalDestination;
	/**
	 * True while the car sits parked without a crash. processGameTouchControls ignores every touch
	 * while it holds.
	 */
	private boolean showGameCompleteMessage;
	private boolean isGameCompleted;
	private Handler gameStateHandler;
	/**
	 * isCollision marks a crash in progress, so one long contact costs only one life. makeFire
	 * keeps the two crash sprites drawn until the second one reaches frame 19.
	 */
	private boolean isCollision, makeFire;
	/**
	 * Starts far away at (1000, 1000), so the first collision always passes the
	 * moved-since-last-crash test in checkCollision.
	 */
	private Vec2 pointOfCollision = new Vec2(1000, 1000);
	/**
	 * Scratch vectors passed to Distance.distance in gameLogic for both scripted bodies.
	 */
	private Vec2 forDis1 = new Vec2(), forDis2 = new Vec2();
	/**
	 * Side panel position while paused. Its x slides from 52 down to 36 in steps of 0.5 per drawn
	 * frame (32 frames) and is reset to 52 when play resumes.
	 */
	private Vec2 slidePosion = new Vec2(52, 0);
	/**
	 * Speeds in world units per second. gameLogic adds one thirtieth of each per step, about 0.73
	 * for the bike and 0.17 for the yellow character.
	 */
	private float bikeSpeed = 22f, yellowCharacterSpeed = 5f;
	/**
	 * Positions at which the scripted bodies are placed with setXForm, then advanced after
	 * placement each step.
	 */
	private Vec2 bikePosition, yellowCharacterPosition;
	private ArrayList<Vec2> bikePathPoints, yellowCharacterPathPoints;
	/**
	 * An index equal to its path size means the path is finished; gameLogic then puts the body
	 * back on the first waypoint.
	 */
	private int bikePathIndex, yellowCharacterPathIndex, bikePathSize, yellowCharacterPathSize;
	/**
	 * Heading toward the current waypoint. Both scripted bodies share it, and it is recomputed for
	 * each one before use.
	 */
	private double initAngleDegree;
	private float initAngleRadian;

	/**
	 * Reused by killOrthogonalVelocity. The local point (0, 0) samples the velocity at the body
	 * origin.
	 */
	private Vec2 killOrthoVelocity;
	private Vec2 killOrthoLocalPoint = new Vec2(0, 0);
	private Vec2 killOrthoForwardAxis;

	/**
	 * Front wheel joints whose motors turn the wheels toward steeringAngle in gameLogic. Their
	 * angle also drives the steering sprite.
	 */
	private RevoluteJoint leftJoint, rightJoint;
	/**
	 * True while a forward or reverse pedal is held. Parking only counts when it is false.
	 */
	private boolean keyPressed;
	/**
	 * Time of the last timer tick; the next tick needs more than 1000 ms since it.
	 */
	private long lastTime = System.currentTimeMillis();

	/**
	 * Becomes true on the first pedal press and from then on hides the 'you' marker in draw.
	 */
	private boolean gameStarted;

	private Distance dis;

	/**
	 * Contacts found in the current checkCollision pass. The search stops at the first hit, so the
	 * value is 0 or 1, and it is reset at the end of every pass.
	 */
	private short obstaclesCount;
	/**
	 * Refreshed every frame the car touches an obstacle. The crash state clears only after more
	 * than 1000 ms without contact.
	 */
	private long lastCollisionTime;
	/**
	 * True during a crash, and it blocks level completion. It is cleared by the 1000 ms quiet
	 * period or just before GAME_OVER is sent.
	 */
	private boolean gameCrash = false;
	boolean callcomplete = true;

	private Vec2 car_starting_position = null;
	private Vec2 leftRearWheelPosition = null, rightRearWheelPosition = null;
	private Vec2 leftFrontWheelPosition = null, rightFrontWheelPosition = null;
	/**
	 * Distance from the car center to each wheel, about 2.86. atan(38/46) is about 0.69 rad, so a
	 * wheel sits about 2.86 * cos 0.69 = 2.2 along the car and 2.86 * sin 0.69 = 1.82 across it.
	 */
	final float wheelDistanceRadius = (float) Math.sqrt(8.18f);
	private final float LEFT_ANGLE = (float) Math.atan(38.0 / 46);
	private final float RIGHT_ANGLE = (float) Math.atan(-38.0 / 46);
	/**
	 * Adding PI mirrors the front corner angles to the rear. atan(-38/46) + PI points to the
	 * rear-left corner and atan(38/46) + PI to the rear-right, giving local offsets of about
	 * (-2.2, ±1.82).
	 */
	private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46) + Math.PI);
	private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46) + Math.PI);
	private float mspeed;
	/**
	 * Obstacle bodies by name, set through setGreenLandObjectMap and nulled once createGreenLand
	 * has built them.
	 */
	private HashMap<String, PhysicsObject> obstacles = null;
	/**
	 * Last steering drag point and the touch-down point on the steering control, both in OpenGL
	 * coordinates. Drags are only processed once click has been set.
	 */
	private Vec2 moved, click;
	/**
	 * Offsets computed in updateObjectTransformation and reused by draw. carChangedPostion is
	 * where the car appears on screen; bgChangedPosition is how far the world is shifted.
	 */
	private Vec2 carChangedPostion = new Vec2();
	private Vec2 bgChangedPosition = new Vec2();

	/**
	 * Builds the whole physics scene once per level. The car must exist before the wheels, and
	 * both before the joints. carPositionX and carPositionY are image coordinates and are
	 * converted to world space.
	 */
	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles, float carPositionX, float carPositionY, float carAngle) {
		dis = new Distance();
		// Physics runs at PhysicsWorld.TIME_STEP; pausing sets the time step to 0 and resuming
		// restores this value.
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
		try {
			if (obstacles == null || obstacles.size() == 0) {
				throw new GameException("Please pass obstacles as ArrayList");
			} else
				obstaclesName = obstacles;
		} catch (GameException e) {
			e.getMessage();
		}
		// Each wheel sits on a circle of radius wheelDistanceRadius around the start point, at its
		// corner angle plus carAngle. With carAngle 0, the left front wheel lands about (2.2,
		// 1.82) from the center.
		car_starting_position = convertImageToWorld(carPositionX, carPositionY);
		this.carAngle = carAngle;
		leftRearWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE + carAngle)));
		rightRearWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE + carAngle)));
		leftFrontWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE + carAngle)));
		rightFrontWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE + carAngle)));

		createCarBody();

		createWheels();

		// damping and joints
		getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
		getPhysicsWorld().getBody("car").setAngularDamping(1.2f);
		// Only the front wheels get revolute joints, and these are kept so gameLogic can drive
		// their motors. The rear wheels are held by prismatic joints and never steer.
		leftJoint = makeRevoluteJointCarLeftwheel();
		rightJoint = makeRevoluteJointCarRightwheel();
		makeJointCarRearWheel();

		createGreenLand();
		createFinalDestination();
		createGameMoveableOjects();
		// Both scripted bodies get mass 0, and from here on they are moved only by setXForm in
		// gameLogic, never by forces. Their current positions become the starting points for path
		// following.
		getPhysicsWorld().getBody("bike").m_mass = 0;
		bikePosition = getPhysicsWorld().getBody("bike").getPosition();
		getPhysicsWorld().getBody("yellow_character").m_mass = 0;
		yellowCharacterPosition = getPhysicsWorld().getBody("yellow_character").getPosition();
	}

	/**
	 * Waypoints are image coordinates converted to world space. The bike follows ten points, from
	 * the left edge along y 138 and then down to (512, 365). The yellow character walks two, from
	 * (167, 328) to (1, 280).
	 */
	private void createGameMoveableOjects() {
		bikePathPoints = new ArrayList<Vec2>();
		bikePathPoints.add(convertImageToWorld(1, 138));
		bikePathPoints.add(convertImageToWorld(300, 138));
		bikePathPoints.add(convertImageToWorld(308, 141));
		bikePathPoints.add(convertImageToWorld(316, 144));
		bikePathPoints.add(convertImageToWorld(501, 288));
		bikePathPoints.add(convertImageToWorld(504, 297));
		bikePathPoints.add(convertImageToWorld(501, 328));
		bikePathPoints.add(convertImageToWorld(501, 356));
		bikePathPoints.add(convertImageToWorld(505, 363));
		bikePathPoints.add(convertImageToWorld(512, 365));
		bikePathSize = bikePathPoints.size();
		yellowCharacterPathPoints = new ArrayList<Vec2>();
		yellowCharacterPathPoints.add(convertImageToWorld(167, 328));
		yellowCharacterPathPoints.add(convertImageToWorld(1, 280));
		yellowCharacterPathSize = yellowCharacterPathPoints.size();
	}

	/**
	 * Builds the parking target under the name final_destination, which checkForLevelComplete,
	 * updateObjectTransformation and draw look up. It then nulls the field, so the object is
	 * handed over only once.
	 */
	private void createFinalDestination() {
		try {
			if (finalDestination == null)
				throw new GameException("FinalDestination is null..set final destination on LevelConstructor class");
			else {
				getPhysicsWorld().createBody("final_destination", finalDestination);
				finalDestination = null;
			}
		} catch (GameException e) {
		}
	}

	/**
	 * Creates one body per map entry under its key; checkCollision looks bodies up by the names in
	 * obstaclesName. Nulling the map afterwards makes getGreenLandObjectMap return null.
	 */
	private void createGreenLand() {
		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		while (greenLandObjNameItr.hasNext()) {
			String greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName, obstacles.get(greenLandObjName));
		}
		obstacles = null;
	}

	/**
	 * Fixes the rear wheels to the car with prismatic joints, so they follow it and get no
	 * steering motor.
	 */
	private void makeJointCarRearWheel() {
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_rear_wheel"), true, 0, 0);
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_rear_wheel"), true, 0, 0);
	}

	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_wheel"), true, 100.0f, 0.0f);
	}

	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_wheel"), true, 100.0f, 0.0f);
	}

	/**
	 * Builds the car as a polygon from five vertices that are already turned by carAngle and
	 * placed at the start point.
	 */
	private void createCarBody() {
		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
		PhysicsObject car = new PhysicsObject("polygon", vertices, null, 5.4f, 2.8f, carAngle, 0.07f, 0.00f, 1.0f, true, false);
		getPhysicsWorld().createBody("car", car);
	}

	/**
	 * All four wheels are identical boxes turned by carAngle, so they line up with the car body.
	 */
	private void createWheels() {
		PhysicsObject leftwheel = new PhysicsObject("box", null, leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.00f, 1.0f, true, false);
		getPhysicsWorld().createBody("left_wheel", leftwheel);

		PhysicsObject rightwheel = new PhysicsObject("box", null, rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.00f, 1.0f, true, false);
		getPhysicsWorld().createBody("right_wheel", rightwheel);

		PhysicsObject leftRearwheel = new PhysicsObject("box", null, leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.00f, 1.0f, true, false);
		getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

		PhysicsObject rightRearwheel = new PhysicsObject("box", null, rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.00f, 1.0f, true, false);
		getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);

	}

	/**
	 * Loads every sprite, text and dialog texture for the GL context. Each object is paired with
	 * the texture stored under the same name in visualTextureMap. isGameCompleted is cleared here,
	 * so the score is settled at most once per load.
	 */
	@Override
	public void initVisualObjects(GL10 gl, Context mContext,float width, float height) {
		System.gc();
		isGameCompleted = false;
		screenRespectRatio(width,height);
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
		// The timer colon is placed from colonPosition before the first frame is drawn.
		visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		System.gc();
	}


	/**
	 * Runs every frame while not paused. It places sprites from the physics state, ticks the
	 * timer, checks parking and crashes, and ends the game after a wreck.
	 */
	@Override
	public void updateObjectTransformation() {
		if (!gamePlayPause) {
			// background position change
			if (getPhysicsWorld().getBody("car").getWorldCenter().x < 16 && getPhysicsWorld().getBody("car").getWorldCenter().x > -16) {
				// Camera clamp on x. Inside (-16, 16) the world shifts by -x and the car stays at
				// screen x 0. Beyond that range the world is pinned at ±16 and the car moves
				// instead; for car x 20, the background is at -16 and the car is drawn at 4.
				bgChangedPosition.x = -getPhysicsWorld().getBody("car").getWorldCenter().x;
				carChangedPostion.x = 0;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16) {
				bgChangedPosition.x = 16;
				carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x + 16;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16) {
				bgChangedPosition.x = -16;
				carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x - 16;
			}

			// Same clamp on y, with bounds -32 and 1.5577449. For car y -40, the background is at
			// 32 and the car is drawn at -8.
			if (getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f && getPhysicsWorld().getBody("car").getWorldCenter().y > -32) {
				bgChangedPosition.y = -getPhysicsWorld().getBody("car").getWorldCenter().y;
				carChangedPostion.y = 0;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32) {
				bgChangedPosition.y = 32;
				carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y + 32;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f) {
				bgChangedPosition.y = -1.5577449f;
				carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y - 1.5577449f;
			}

			visualObjectsMap.get("world_background").setPosition(bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0);
			visualObjectsMap.get("car").setPosition(carChangedPostion);
			// The sprite angle is the body angle plus the starting heading, converted to degrees.
			visualObjectsMap.get("car").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("car").getAngle() + carAngle));
			visualObjectsMap.get("roof_1").setPosition(bgChangedPosition);

			// The parking area is drawn at its world center plus the background shift, so it
			// scrolls with the world.
			if (getPhysicsWorld().getBody("final_destination") != null)
				visualObjectsMap.get("parking_area").setPosition(getPhysicsWorld().getBody("final_destination").getWorldCenter().add(bgChangedPosition));

			// A front joint angle equal to MAX_STEER_ANGLE turns the steering sprite by PI
			// radians, which is 180 degrees.
			visualObjectsMap.get("steering").setAngle((float) Math.toDegrees(leftJoint.getJointAngle() * (Math.PI / MAX_STEER_ANGLE)));

			// The crash sprites follow the car's screen position.
			if (visualObjectsMap.get("crash_sprite") != null)
				visualObjectsMap.get("crash_sprite").setPosition(carChangedPostion);
			if (visualObjectsMap.get("crash_2_sprite") != null)
				visualObjectsMap.get("crash_2_sprite").setPosition(carChangedPostion);

			if (visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				
				// Lives 3 down to 0 map to indicator frames 0 to 3 and their matching positions.
				// Any other value leaves the indicator unchanged.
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
			// The timer runs only from level 6 on, with one tick per more than 1000 ms. gameTime
			// holds minutes * 100 + seconds, so at 59 seconds it rolls over to the next minute:
			// 159 becomes 200.
			if (MenuScreen.currentLevel >= 6 && System.currentTimeMillis() - lastTime > 1000) {
				lastTime = System.currentTimeMillis();
				if (gameTime % 100 == 59) {
					gameTime = (gameTime / 100 + 1) * 100;
				} else
					gameTime++;
			}
			// The scripted bodies scroll with the world in the same way as the parking area.
			visualObjectsMap.get("bike").setPosition(getPhysicsWorld().getBody("bike").getPosition().add(bgChangedPosition));
			visualObjectsMap.get("yellow_character").setPosition(getPhysicsWorld().getBody("yellow_character").getPosition().add(bgChangedPosition));

			// Completion is checked before collisions, so the gameCrash value it reads was set by
			// the previous frame's collision check.
			checkForLevelComplete();
			checkCollision();

			// Car frame 3, the wrecked sprite, freezes the physics by setting a zero time step.
			if (visualObjectsMap.get("car").getID() == 3)
				getPhysicsWorld().setTimestep(0);

			// Frame 19 or later of the second crash sprite ends the fire. If the car is wrecked,
			// GAME_OVER is sent at this point, so the crash animation plays out first.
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
	 * Removes sideways slide. The velocity at the body origin is projected onto the body's forward
	 * axis (R.col1 of its transform) and set back as the new velocity. For axis (1, 0) and
	 * velocity (3, 2), the dot product is 3 and the new velocity is (3, 0). gameLogic calls it for
	 * every wheel each step, so the car follows its wheels instead of drifting.
	 */
	private void killOrthogonalVelocity(Body targetBody) {
		killOrthoVelocity = targetBody.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);
		// The axis is cloned so that scaling it below leaves the body's own rotation matrix
		// untouched.
		killOrthoForwardAxis = targetBody.getXForm().R.col1.clone();
		float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y * killOrthoForwardAxis.y;
		killOrthoForwardAxis.x *= dotProduct;
		killOrthoForwardAxis.y *= dotProduct;
		targetBody.setLinearVelocity(killOrthoForwardAxis);
	}

	/**
	 * Turns touches into driving input and menu actions. Each on-screen control remembers the
	 * pointer id holding it (accelPointerId, backPointerId, and activePointerId for steering),
	 * with -1 meaning none. This lets several fingers drive, reverse and steer at once.
	 */
	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {
		if (!showGameCompleteMessage) {
			int pointerIndex, pointerId;
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// primary pointer down
				if (!gamePlayPause) {
					// Driving controls are ignored while dilog_1 is on screen.
					if (!(visualDialogs != null && visualDialogs.get("dilog_1") != null && visualDialogs.get("dilog_1").isVisible())) {
						if (isForwardTouched(event, 0)) {
							gameStarted = true;
							keyPressed = true;
							accelPointerId = event.getPointerId(0);
							backPointerId = -1;
							activePointerId = -1;
							// tapCount stops at 2 and is not cleared when the finger lifts. The
							// first forward press gives 250 and every later one 350, until a
							// reverse press sets tapCount back to 0.
							if (tapCount < 2)
								tapCount++;
							if (tapCount == 1)
								engineSpeed = 250;
							else if (tapCount == 2)
								engineSpeed = 350;
						} else if (isBackTouched(event, 0)) {
							gameStarted = true;
							keyPressed = true;
							engineSpeed = -250;
							accelPointerId = -1;
							backPointerId = event.getPointerId(0);
							activePointerId = -1;
							tapCount = 0;
						} else if (isSteeringTouched(event, 0)) {
							activePointerId = event.getPointerId(0);
							backPointerId = -1;
							accelPointerId = -1;
							// The touch-down point is stored as the reference for later steering
							// drags in ACTION_MOVE.
							click = convertTouchToOpenGL(event.getX(), event.getY());
						}
					}
				}
				// Pausing stops the physics with a zero time step and freezes the character
				// animations. gamePlayPause is tested again just below, so the same touch is then
				// checked against the pause panel buttons.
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
						// Play unpauses and restores the 1/30 timestep only when no restart or level
						// selection confirmation is pending, but message 7 is sent either way.
						if (!restartPressed && !levelSelectionPressed) {
							MainMenu.backPressedCount = 0;
							gamePlayPause = false;
							getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
						}
						gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
						if (visualObjectsMap.get("parking_area") != null)
							visualObjectsMap.get("parking_area").enableSpriteAnimation();
						if (visualObjectsMap.get("blue_character") != null)
							visualObjectsMap.get("blue_character").enableSpriteAnimation();
						if (visualObjectsMap.get("orange_character") != null)
							visualObjectsMap.get("orange_character").enableSpriteAnimation();
					}
					// Restart and level selection each require the other to be unset, so at most
					// one confirmation is pending at a time. Volume and OUR_GAMES are blocked
					// while one is pending.
					if (isRestartClicked(event, 0) && !restartPressed && !levelSelectionPressed)
						restartPressed = true;
					if (isLevelSelectorClicked(event, 0) && !restartPressed && !levelSelectionPressed)
						levelSelectionPressed = true;
					if (isVolumeClicked(event, 0) && !restartPressed && !levelSelectionPressed)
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
					if (isOpenFeintClicked(event, 0) && !restartPressed && !levelSelectionPressed)
						gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
				}
				// Yes sends the confirmed request to the handler; No only clears the flag, which
				// closes the dialog.
				if (restartPressed) {
					if (isControlClicked(event, 0, "yes_button"))
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
					else if (isControlClicked(event, 0, "no_button"))
						restartPressed = false;
				} else if (levelSelectionPressed) {
					if (isControlClicked(event, 0, "yes_button"))
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
					else if (isControlClicked(event, 0, "no_button"))
						levelSelectionPressed = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				try {

					// Each tracked pointer id is turned into its index in this event.
					// findPointerIndex gives -1 for an id that is gone, and isSteeringTouched
					// treats -1 as not touched.
					int pointerIndexSteering = event.findPointerIndex(activePointerId);
					int pointerIndexBack = event.findPointerIndex(backPointerId);
					int pointerIndexAcc = event.findPointerIndex(accelPointerId);
					// Drags steer only while the steering finger stays inside the steering area
					// and a touch-down point exists.
					if (activePointerId != -1 && click != null) {
						if (isSteeringTouched(event, pointerIndexSteering)) {
							moved = convertTouchToOpenGL(event.getX(pointerIndexSteering), event.getY(pointerIndexSteering));
							processDoubleMotionMoveForSteeringControl(moved.x, moved.y);
						}
					}
					// A steering finger that slides off the control centers the wheels.
					if (activePointerId != -1 && !isSteeringTouched(event, pointerIndexSteering)) {
						steeringAngle = 0;
						calculatedAngle = 0;
					}

					// A pedal finger that slides off its pedal cuts the engine but keeps its
					// pointer id.
					if (accelPointerId != -1 && !isForwardTouched(event, pointerIndexAcc)) {
						engineSpeed = 0;
					}

					if (backPointerId != -1 && !isBackTouched(event, pointerIndexBack)) {
						engineSpeed = 0;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MotionEvent.ACTION_UP:
				// primary pointer up
				steeringAngle = 0;
				// With the last finger up, every driving input is reset and all pointer ids are
				// dropped.
				engineSpeed = 0;
				calculatedAngle = 0;
				keyPressed = false;
				activePointerId = -1;
				accelPointerId = -1;
				backPointerId = -1;
				// An OK press on a visible dialog hides it and restarts the physics, but only
				// while not paused. Closing dilog_2 on level 5 also reports the level as
				// completed.
				if (visualDialogs != null && visualDialogs.size() > 0) {
					Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
					while (visualDialogNameItr.hasNext()) {
						String visualDialogName = visualDialogNameItr.next();
						if (visualDialogs.get(visualDialogName).isVisible()) {
							if (isControlClicked(event, 0, "ok_button")) {
								if (!gamePlayPause) {
									visualDialogs.get(visualDialogName).setVisibility(false);
									gamePlayPause = false;
									getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
									if (visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5) {
										gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
									}
									if (visualDialogName.equals("dilog_1") && MenuScreen.currentLevel != 5)
										;
								}
							}
						}
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// The index of the pointer that changed is packed into the action bits; masking
				// and shifting gives, for example, index 1 for the second finger.
				pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				pointerId = event.getPointerId(pointerIndex);
				// secondary pointer down
				if (!gamePlayPause) {
					// Applies the same driving controls as the primary pointer, but only when
					// isMultiTouch accepts the event.
					if (isMultiTouch(event)) {
						if (isForwardTouched(event, pointerIndex)) {
							gameStarted = true;
							keyPressed = true;
							accelPointerId = pointerId;
							backPointerId = -1;
							if (tapCount < 2)
								tapCount++;
							if (tapCount == 1)
								engineSpeed = 250;
							else if (tapCount == 2)
								engineSpeed = 350;
						}
						if (isBackTouched(event, pointerIndex)) {
							backPointerId = pointerId;
							accelPointerId = -1;
							gameStarted = true;
							keyPressed = true;
							engineSpeed = -250;
							tapCount = 0;
						}
						if (isSteeringTouched(event, pointerIndex)) {
							click = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));
							activePointerId = pointerId;
						}
					}
				}
				if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0);
					if (visualObjectsMap.get("blue_character") != null)
						visualObjectsMap.get("blue_character").disableSpriteAnimation();
					if (visualObjectsMap.get("orange_character") != null)
						visualObjectsMap.get("orange_character").disableSpriteAnimation();
					gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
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
					if (isMultiTouch(event) && isRestartClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed)
						restartPressed = true;
					if (isMultiTouch(event) && isLevelSelectorClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed)
						levelSelectionPressed = true;

					if (isMultiTouch(event) && isVolumeClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed)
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
					if (isMultiTouch(event) && isOpenFeintClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed)
						gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
				}
				if (restartPressed) {
					if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button"))
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
					else if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button"))
						restartPressed = false;
				} else if (levelSelectionPressed) {
					if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button"))
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
					else if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button"))
						levelSelectionPressed = false;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP: {
				// Clears whichever control the lifted finger owned. It then resets the engine or
				// the steering if the finger was lifted over that control.
				pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				pointerId = event.getPointerId(pointerIndex);
				if (pointerId == activePointerId)
					activePointerId = -1;
				if (pointerId == backPointerId)
					backPointerId = -1;
				if (pointerId == accelPointerId)
					accelPointerId = -1;

				if (isMultiTouch(event) && isForwardTouched(event, pointerIndex)) {
					keyPressed = false;
					engineSpeed = 0;
				}

				else if (isMultiTouch(event) && isBackTouched(event, pointerIndex)) {
					keyPressed = false;
					engineSpeed = 0;
				}
				if (isMultiTouch(event) && isSteeringTouched(event, pointerIndex)) {
					steeringAngle = 0;
					calculatedAngle = 0;
				}
				break;
			}
			}
		}
	}

	/**
	 * Hit test for the steering control in OpenGL coordinates. The box reaches width / 0.8 and
	 * height / 0.8 from the sprite position on each side, 1.25 times each dimension, so a sprite 8
	 * wide accepts x within 10 of its position. An index of -1, or one not below the pointer
	 * count, returns false instead of being read.
	 */
	private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
		boolean result = false;
		if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));

			float effectiveSliderXMin = (visualObjectsMap.get("steering").getPosition().x - visualObjectsMap.get("steering").getWidth() / 0.8f);
			float effectiveSliderXMax = (visualObjectsMap.get("steering").getPosition().x + visualObjectsMap.get("steering").getWidth() / 0.8f);
			float effectiveSliderYMin = (visualObjectsMap.get("steering").getPosition().y - visualObjectsMap.get("steering").getHeight() / 0.8f);
			float effectiveSliderYMax = (visualObjectsMap.get("steering").getPosition().y + visualObjectsMap.get("steering").getHeight() / 0.8f);

			boolean sliderConditionX = eventValue.x > effectiveSliderXMin && eventValue.x < effectiveSliderXMax;
			boolean sliderConditionY = eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax;

			if (sliderConditionX && sliderConditionY)
				result = true;
		}
		return result;
	}

	/**
	 * Draws one frame from back to front: world, parking area, wheels under the car body, scripted
	 * bodies, the roof over them, effects, then controls and HUD. The pause panel, direction arrow
	 * and confirmation dialogs go on top. Positions come from the offsets last computed by
	 * updateObjectTransformation.
	 */
	@Override
	public void draw(GL10 gl) {
		try {
			visualObjectsMap.get("world_background").draw(gl);
			if (visualObjectsMap.get("parking_area") != null)
				visualObjectsMap.get("parking_area").draw(gl);
			// VEHICLE

			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos((LEFT_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius
							* Math.sin((LEFT_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			// One car_wheel sprite is moved and drawn four times, once per corner. Each copy uses
			// the same corner offsets as initPhysicalObjects, turned by the current body angle
			// plus carAngle around the car's screen position, and takes the angle of its own wheel
			// body.
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("left_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos((RIGHT_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius
							* Math.sin((RIGHT_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos((LEFT_REAR_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius
							* Math.sin((LEFT_REAR_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("left_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos((RIGHT_REAR_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius
							* Math.sin((RIGHT_REAR_ANGLE) + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car").draw(gl);

			visualObjectsMap.get("bike").draw(gl);
			visualObjectsMap.get("yellow_character").draw(gl);

			visualObjectsMap.get("roof_1").draw(gl);

			// The 'you' marker shows only until the first pedal press. Its velocity direction
			// flips at x -37: it is 0 left of that point and 180 otherwise.
			if (visualObjectsMap.get("you") != null && !gameStarted) {
				visualObjectsMap.get("you").draw(gl);
				if (visualObjectsMap.get("you").getPosition().x < -37)
					visualObjectsMap.get("you").getVelocity().setDirection(0);
				else
					visualObjectsMap.get("you").getVelocity().setDirection(180);
			}
			// Both crash sprites are drawn only while makeFire is set, from a new crash until the
			// second sprite reaches frame 19.
			if (makeFire) {
				visualObjectsMap.get("crash_sprite").draw(gl);
				visualObjectsMap.get("crash_2_sprite").draw(gl);
			}
			visualObjectsMap.get("steering").draw(gl);
			visualObjectsMap.get("acc_back").draw(gl);
			visualObjectsMap.get("timer_image").draw(gl);
			drawTimeCounter(gl);
			if (visualObjectsMap.get("damagebar") != null && visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}
			// A system back press pauses the game the same way the pause button does, and the flag
			// is consumed here.
			if (MainMenu.backPressed) {
				gamePlayPause = true;
				getPhysicsWorld().setTimestep(0);
				MainMenu.backPressed = false;
				gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
			}

			// While paused, the side panel slides in from x 52 to 36, and the sound button frame
			// shows the sound state: 1 for on, 0 for off.
			if (gamePlayPause) {
				visualObjectsMap.get("transparent_bg").draw(gl);
				if (slidePosion.x > 36)
					slidePosion.x -= 0.5f;
				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);
				if (visualObjectsMap.get("sound_button") != null) {
					if (!GameIntroScreen.isSound)
						visualObjectsMap.get("sound_button").setID(0);
					else
						visualObjectsMap.get("sound_button").setID(1);
					visualObjectsMap.get("sound_button").setPosition(slidePosion);
					visualObjectsMap.get("sound_button").draw(gl);
				}
				MainMenu.backPressed = false;
			} else {
				visualObjectsMap.get("play_pause_button").draw(gl);
				slidePosion.x = 52f;
			}

			// The direction arrow shows only while the car's shapes are more than 35 units from
			// the parking target's shapes.
			if (distanceCarParkingArea.distance(distanceVal1, distanceVal2, getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm(), getPhysicsWorld().getBody("final_destination").getShapeList(), getPhysicsWorld().getBody("final_destination").getXForm()) > 35)
				visualObjectsMap.get("direction_indicator").draw(gl);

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
	 * Counts at most one obstacle the car touches this frame. A new crash requires that no crash
	 * is in progress and that the car's center is more than 0.001 from the previous crash point.
	 * It starts the fire, sets gameCrash and costs one life. Touching the yellow character also
	 * destroys its body and hides its sprite.
	 */
	private void checkCollision() {
		for (String obstacleName : obstaclesName) {
			if (getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody(obstacleName))) {
				if (obstacleName.equalsIgnoreCase("yellow_character")) {
					getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("yellow_character"));
					visualObjectsMap.get("yellow_character").setVisiblity(false);
				}
				obstaclesCount++;
				break;
			}
		}
		if (obstaclesCount > 0) {
			lastCollisionTime = System.currentTimeMillis();
			if (!isCollision && getPhysicsWorld().getBody("car").getWorldCenter().sub(pointOfCollision).length() > 0.001) {
				isCollision = true;
				pointOfCollision = getPhysicsWorld().getBody("car").getWorldCenter().clone();
				makeFire = true;
				gameCrash = true;
				// From level 5 on, the car sprite shows the damage: lives 3, 2 and 1 give frames
				// 1, 2 and 3. Frame 3 makes updateObjectTransformation freeze the physics and end
				// the game.
				if (MenuScreen.currentLevel > 4 && MainMenu.playerLife > 0) {
					MainMenu.currentCarId = 4 - MainMenu.playerLife;
					visualObjectsMap.get("car").setID(MainMenu.currentCarId);
				}
				MainMenu.playerLife--;
			}
		} else if (System.currentTimeMillis() - lastCollisionTime > 1000) {
			isCollision = false;
			gameCrash = false;
		}
		obstaclesCount = 0;
	}

	/**
	 * Ratios from screen pixels to a 96 by 60 unit layout; a 960 by 600 screen gives 10 for both.
	 */
	private void screenRespectRatio(float width, float height) {
		widthRatio = width / 96f;
		heightRatio = height / 60f;
	}

	/**
	 * Returns null once initPhysicalObjects has built the obstacles.
	 */
	public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
		return obstacles;
	}

	/**
	 * Must be called before initPhysicalObjects, which reads this map and then nulls it.
	 */
	public void setGreenLandObjectMap(HashMap<String, PhysicsObject> greenLandObjectMap) {
		this.obstacles = greenLandObjectMap;
	}

	/**
	 * Must be set before initPhysicalObjects; the object is consumed when its body is built.
	 */
	public void setFinalDestination(PhysicsObject finalDestination) {
		this.finalDestination = finalDestination;
	}

	public PhysicsObject getFinalDestination() {
		return this.finalDestination;
	}

	/**
	 * Receives the pause, resume, replay, level select, completion and game over messages, so it
	 * must be set before the first frame or touch.
	 */
	public void setGameStateHandler(Handler gameStateHandler) {
		this.gameStateHandler = gameStateHandler;
	}

	/**
	 * Parking succeeds when all four wheels touch the target, no pedal is held, and both velocity
	 * components are at most 0.5. Without a crash this shows the complete state, and the score is
	 * settled only once per load.
	 */
	private void checkForLevelComplete() {
		if (getPhysicsWorld().getBody("final_destination") != null && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_rear_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_rear_wheel")) && (!keyPressed) && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().x) <= 0.5f && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().y) <= 0.5f) {
			if (!gameCrash)
				showGameCompleteMessage = true;
			if (!gameCrash && !isGameCompleted) {
				int calculatedTime;
				// gameTime holds minutes * 100 + seconds, so 125 becomes 1 * 60 + 25 = 85 seconds.
				if (gameTime >= 100)
					calculatedTime = gameTime / 100 * (60) + (gameTime - ((gameTime / 100) * 100));
				else
					calculatedTime = gameTime;
				// The elapsed seconds are subtracted from the score, and a positive remainder is
				// multiplied by 10. A score of 200 after 85 seconds gives 1150; anything at or
				// below zero gives 0.
				MainMenu.currentScore = MainMenu.currentScore - calculatedTime;
				if (MainMenu.currentScore > 0)
					MainMenu.currentScore = MainMenu.currentScore * 10;
				else
					MainMenu.currentScore = 0;

				isGameCompleted = true;
				// A wrecked car (frame 3) gets no LEVEL_COMPLETED message; its end comes through
				// GAME_OVER instead.
				if (visualObjectsMap.get("car").getID() < 3)
					gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
			}
		} else
			showGameCompleteMessage = false;
	}

	/**
	 * Builds the car outline from local corners (-4.8, 2.18), (-4.8, -2.18), (4, -2.18), the nose
	 * (4.8, 0) and (4, 2.18). Each corner is written as a radius and an angle, turned by carAngle
	 * and moved to the start point. The radii match the corners: 4.8² + 2.18² = 27.7924 and 4² +
	 * 2.18² = 20.7524. The order runs counterclockwise, as jbox2d polygons expect.
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
		float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
		float frontRightAngle = (float) Math.atan2(-2.18f, 4) + carAngle;
		float noseAngle = (float) Math.atan2(0, 4.8f) + carAngle;
		float frontLeftAngle = (float) Math.atan2(2.18f, 4) + carAngle;

		ArrayList<Vec2> vertices = new ArrayList<Vec2>();
		vertices.add(new Vec2((float) (car_starting_position.x + (Math.sqrt(27.7924) * Math.cos(rearLeftAngle))), (float) (car_starting_position.y + (Math.sqrt(27.7924) * (Math.sin(rearLeftAngle))))));
		vertices.add(new Vec2((float) (car_starting_position.x + (Math.sqrt(27.7924) * Math.cos(rearRightAngle))), (float) (car_starting_position.y + (Math.sqrt(27.7924) * (Math.sin(rearRightAngle))))));
		vertices.add(new Vec2((float) (car_starting_position.x + (Math.sqrt(20.7524) * Math.cos(frontRightAngle))), (float) (car_starting_position.y + (Math.sqrt(20.7524) * (Math.sin(frontRightAngle))))));
		vertices.add(new Vec2((float) (car_starting_position.x + (Math.sqrt(23.04) * Math.cos(noseAngle))), (float) (car_starting_position.y + (Math.sqrt(23.04) * (Math.sin(noseAngle))))));
		vertices.add(new Vec2((float) (car_starting_position.x + (Math.sqrt(20.7524) * Math.cos(frontLeftAngle))), (float) (car_starting_position.y + (Math.sqrt(20.7524) * (Math.sin(frontLeftAngle))))));
		return vertices;
	}

	/**
	 * Per-step driving logic, skipped while paused. Only the front wheels are pushed, so the car
	 * is front-wheel drive and steered by the front joint motors. The two scripted bodies move by
	 * direct placement along their waypoints.
	 */
	@Override
	protected void gameLogic() {
		if (!gamePlayPause) {

			killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));

			// Forward force is the wheel's forward axis times engineSpeed; a negative speed pushes
			// the wheel backward.
			Vec2 ldirection = getPhysicsWorld().getBody("left_wheel").getXForm().R.col1.clone();
			ldirection.x *= engineSpeed;
			ldirection.y *= engineSpeed;

			Vec2 rdirection = getPhysicsWorld().getBody("right_wheel").getXForm().R.col1.clone();
			rdirection.x *= engineSpeed;
			rdirection.y *= engineSpeed;

			getPhysicsWorld().getBody("left_wheel").applyForce(ldirection, getPhysicsWorld().getBody("left_wheel").getPosition());
			getPhysicsWorld().getBody("right_wheel").applyForce(rdirection, getPhysicsWorld().getBody("right_wheel").getPosition());

			if (!stopYellowCharacter) {
				// The yellow character stands still with its animation frozen when it has been
				// hidden, or when the car is within 3 units of it while touching yellow_path.
				if (!visualObjectsMap.get("yellow_character").isVisiblity() || dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("yellow_character").getShapeList(), getPhysicsWorld().getBody("yellow_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 3 && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("yellow_path"))) {
					visualObjectsMap.get("yellow_character").disableSpriteAnimation();
				} else {
					// After the last waypoint, the body jumps back to the first one and the walk
					// starts over.
					if (yellowCharacterPathIndex == yellowCharacterPathSize) {
						getPhysicsWorld().getBody("yellow_character").setXForm(yellowCharacterPathPoints.get(0), 0);
						yellowCharacterPosition = getPhysicsWorld().getBody("yellow_character").getPosition();
						yellowCharacterPathIndex = 0;
					}
					try {
						initAngleDegree = ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("yellow_character").getPosition(), yellowCharacterPathPoints.get(yellowCharacterPathIndex));
						initAngleRadian = (float) Math.toRadians(initAngleDegree);
						// The sprite faces the heading plus 90 degrees. The body is placed at the
						// tracked position, which then moves one thirtieth of a second along the
						// heading.
						visualObjectsMap.get("yellow_character").setAngle((float) initAngleDegree + 90f);
						getPhysicsWorld().getBody("yellow_character").setXForm(yellowCharacterPosition, initAngleRadian);
						yellowCharacterPosition.x += (float) (yellowCharacterSpeed * Math.cos(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
						yellowCharacterPosition.y += (float) (yellowCharacterSpeed * Math.sin(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
					} catch (Exception e) {
					} finally {
						// Within 0.5 units of the waypoint, the next waypoint becomes the target.
						// A step is about 0.17 units, so the body cannot pass over this radius.
						if (getPhysicsWorld().getBody("yellow_character").getPosition().sub(yellowCharacterPathPoints.get(yellowCharacterPathIndex)).length() < 0.5f)
							yellowCharacterPathIndex++;
					}
				}
				// Reaching the narrow band between image x 8 and 10 starts a 3000 ms stop, after
				// which waitBeforeStart lets the character move again.
				if (getPhysicsWorld().getBody("yellow_character").getPosition().x < convertImageToWorld(10, 400).x && getPhysicsWorld().getBody("yellow_character").getPosition().x > convertImageToWorld(8, 400).x) {
					stopYellowCharacter = true;
					initTime = System.currentTimeMillis();
				}
			} else
				stopYellowCharacter = waitBeforeStart(stopYellowCharacter, initTime, 3000);

			// The bike keeps moving unless the car is within 3 units of it and touching bike_path,
			// so it waits for a car that blocks its route.
			if (!(dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("bike").getShapeList(), getPhysicsWorld().getBody("bike").getXForm(), getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 3) || !getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("bike_path"))) {
				if (bikePathIndex == bikePathSize) {
					getPhysicsWorld().getBody("bike").setXForm(bikePathPoints.get(0), 0);
					bikePosition = getPhysicsWorld().getBody("bike").getPosition();
					bikePathIndex = 0;
				}
				try {
					initAngleDegree = ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("bike").getPosition(), bikePathPoints.get(bikePathIndex));
					initAngleRadian = (float) Math.toRadians(initAngleDegree);
					// The bike sprite faces the heading minus 180 degrees. Its waypoint radius is
					// 1 unit, against a step of about 0.73.
					visualObjectsMap.get("bike").setAngle((float) initAngleDegree - 180f);
					getPhysicsWorld().getBody("bike").setXForm(bikePosition, initAngleRadian);
					bikePosition.x += (float) (bikeSpeed * Math.cos(initAngleRadian) * 1.0 / 30.0);
					bikePosition.y += (float) (bikeSpeed * Math.sin(initAngleRadian) * 1.0 / 30.0);

				} catch (Exception e) {
				} finally {
					if (getPhysicsWorld().getBody("bike").getPosition().sub(bikePathPoints.get(bikePathIndex)).length() < 1f)
						bikePathIndex++;
				}
			}
			// Each steering motor turns at STEER_SPEED times the gap between the target angle and
			// the joint's current angle, so it slows as the wheel nears the target. A target of
			// 0.5 with the joint at 0.2 gives 0.3 * STEER_SPEED.
			mspeed = steeringAngle - leftJoint.getJointAngle();
			leftJoint.setMotorSpeed(mspeed * STEER_SPEED);

			mspeed = steeringAngle - rightJoint.getJointAngle();
			rightJoint.setMotorSpeed(mspeed * STEER_SPEED);
		}
	}

	/**
	 * Returns true until more than interval ms have passed since initTime. With an interval of
	 * 3000 and 2500 ms elapsed, it still returns true.
	 */
	private boolean waitBeforeStart(boolean stop, long initTime, int interval) {
		return System.currentTimeMillis() - initTime > interval ? false : true;
	}

}
