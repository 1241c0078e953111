/*
 * Runs one driving-and-parking level on a jbox2d world. A five-sided car body with four box wheels
 * is steered by revolute-joint motors on the front wheels and pushed by forces along those wheels'
 * forward axes, and sideways wheel velocity is removed on every step. initPhysicalObjects must
 * come after setGreenLandObjectMap and setFinalDestination, because it turns both into bodies and
 * then drops them; initVisualObjects then loads textures. On each frame gameLogic drives the
 * physics, updateObjectTransformation scrolls the clamped camera and runs the collision and
 * completion checks, and draw layers the sprites. Touch handling sets engineSpeed and the pause
 * and dialog flags that the other methods read, and level outcomes are sent as messages on
 * gameStateHandler.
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

public class CustomGameLevel_10 extends GameLevel {

	/**
	 * Start of the white car's current stop. It is set when the white car enters a stop window,
	 * and waitBeforeStart measures the 2000 ms pause from it.
	 */
	private long initTime = System.currentTimeMillis();;
	private Vec2 car_starting_position = null;
	private Vec2 leftRearWheelPosition = null;
	private Vec2 rightRearWheelPosition = null;
	private Vec2 leftFrontWheelPosition = null;
	private Vec2 rightFrontWheelPosition = null;
	final float wheelDistanceRadius = (float) Math.sqrt(8.18f);
	/**
	 * The front wheels sit at ±atan(38/46) ≈ ±0.69 rad (about 39.6°) from the car's +x axis,
	 * and the rear wheels at π∓0.69. All four are at radius sqrt(8.18) ≈ 2.86 from the car center.
	 * draw reuses these angles for the wheel sprites.
	 */
	private final float LEFT_ANGLE = (float) Math.atan(38.0 / 46);

	private final float RIGHT_ANGLE = (float) Math.atan(-38.0 / 46);

	private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46) + Math.PI);

	private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46) + Math.PI);
	private RevoluteJoint leftJoint;
	private RevoluteJoint rightJoint;
	public float engineSpeed = 0;

	/**
	 * Number of white-car path points, which is 2. gameLogic treats an index equal to it as the
	 * end of the loop.
	 */
	private int whiteCarPathSize;
	boolean callcomplete = true;
	/**
	 * Supplied through setFinalDestination and turned into the "final_destination" body by
	 * createFinalDestination, which then sets it to null, so getFinalDestination returns null once
	 * the level is built.
	 */
	private PhysicsObject finalDestination;
	/**
	 * True while the car rests in the parking spot without a crash; while it is set,
	 * processGameTouchControls ignores every touch.
	 */
	private boolean showGameCompleteMessage;
	/**
	 * Keeps the score from being computed, and LEVEL_COMPLETED from being sent, more than once.
	 * initVisualObjects resets it.
	 */
	private boolean isGameCompleted;

	private float initAngleRadian;
	/**
	 * Set by a new collision, and cleared after 1000 ms without contact or when GAME_OVER is sent.
	 * While it is set, checkForLevelComplete will not finish the level.
	 */
	protected boolean gameCrash = false;

	private float mspeed;

	/**
	 * Initial rotation in radians. Body angles are read relative to it, so sprites use the body
	 * angle plus carAngle, converted to degrees.
	 */
	private float carAngle;
	/**
	 * Map from body name to body description, set through setGreenLandObjectMap. It is separate
	 * from the obstacle-name list given to initPhysicalObjects, whose parameter hides this field
	 * inside that method.
	 */
	private HashMap<String, PhysicsObject> obstacles = null;
	private Handler gameStateHandler;

	/**
	 * Car's screen position after the camera clamp in updateObjectTransformation; draw places the
	 * wheel sprites around it.
	 */
	private Vec2 carChangedPostion = new Vec2();
	/**
	 * Offset added to each world body's position to get its screen position; it is minus the
	 * camera centre.
	 */
	private Vec2 bgChangedPosition = new Vec2();

	/**
	 * Distance helper used for the white car and the two characters. forDis1 and forDis2 are
	 * scratch vectors that its calls write into.
	 */
	private Distance dis;

	private ArrayList<Vec2> whiteCarPathPoints;
	private Vec2 whiteCarPosition;

	/**
	 * Keeps the two crash sprites showing after a new collision, until crash_2_sprite's ID reaches
	 * 19.
	 */
	private boolean makeFire;
	/**
	 * True from a counted collision until 1000 ms pass without contact, so one long contact costs
	 * only one life.
	 */
	private boolean isCollision = false;
	/**
	 * Car centre at the last counted collision. The far starting value lets the first contact pass
	 * the "moved more than 0.001" test.
	 */
	private Vec2 pointOfCollision = new Vec2(1000f, 1000f);

	private Vec2 forDis1 = new Vec2();
	private Vec2 forDis2 = new Vec2();

	/**
	 * Side panel position. draw slides x from 52 down to 36 by 0.5 per paused frame, which takes
	 * 32 frames, and sets it back to 52 when not paused.
	 */
	private Vec2 slidePosion = new Vec2(52f, 0f);

	private int initAngleDegree;

	/**
	 * Divided by 30 in gameLogic, so the white car moves 15 / 30 = 0.5 units per frame.
	 */
	private float whiteCarSpeed = 15;
	/**
	 * True while the white car waits in a stop window; waitBeforeStart clears it after 2000 ms.
	 */
	private boolean stopDummyCar;
	/**
	 * Index of the path point the white car is heading for.
	 */
	private int whiteCarPathIndex = 0;
	/**
	 * Time of the latest frame with car-obstacle contact. checkCollision compares against it with
	 * 1000 ms to allow a new collision to count.
	 */
	private long lastCollisionTime;

	// for stopping dummy car

	private float carStopPos1 = convertImageToWorld(100f, 212).x;
	private float carStopPos1_2 = convertImageToWorld(105f, 212).x;

	private float carStopPos2 = convertImageToWorld(385f, 212).x;
	private float carStopPos2_2 = convertImageToWorld(390f, 212).x;

	// for killing orthogonal velocity

	private Vec2 killOrthoLocalPoint = new Vec2(0f, 0f);
	private Vec2 killOrthoVelocity;
	private Vec2 killOrthoForwardAxis;
	/**
	 * Touch-down point on the steering control; ACTION_MOVE only steers once it is non-null.
	 */
	private Vec2 click;
	private Vec2 moved;
	/**
	 * True while a forward or back pedal is held; checkForLevelComplete requires it to be false.
	 */
	private boolean keyPressed = false;

	/**
	 * Time of the last game-timer tick in updateObjectTransformation.
	 */
	private long lastTime = System.currentTimeMillis();
	/**
	 * Set by the first pedal press; until then draw shows the "you" sprite.
	 */
	private boolean gameStarted = false;

	/**
	 * Obstacles touched in the current checkCollision pass. The loop breaks after the first one,
	 * so it is 0 or 1, and it is reset at the end of each pass.
	 */
	private short obstaclesCount = 0;

	/**
	 * Builds the level's bodies, and the order matters. carAngle and car_starting_position must be
	 * set before the wheel positions and hull vertices use them. The bodies must exist before the
	 * joints that link them. The "white_car" body must exist before whiteCarPosition is read at
	 * the end.
	 */
	@Override
	public void initPhysicalObjects(final ArrayList<String> obstacles, final float carPositionX, final float carPositionY, final float carAngle) {

		dis = new Distance();
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);

		try {
			// A null or empty list throws and is caught right here, which leaves obstaclesName
			// unchanged; checkCollision later loops over whatever obstaclesName holds.
			if (obstacles == null || obstacles.size() == 0) {
				throw new GameException("Please pass obstacles as ArrayList");
			} else {
				this.obstaclesName = obstacles;
			}

		} catch (GameException e) {
			e.getMessage();
		}

		// Image coordinates are converted to world units here; carAngle is used in radians
		// throughout.
		car_starting_position = convertImageToWorld(carPositionX, carPositionY);

		this.carAngle = carAngle;

		// Each wheel sits at radius 2.86, at its fixed angle plus carAngle. For carAngle 0, the
		// left rear wheel is at about (x - 2.2, y + 1.82) and the left front wheel at about (x +
		// 2.2, y + 1.82).
		leftRearWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE + carAngle)));

		rightRearWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE + carAngle)));

		leftFrontWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE + carAngle)));

		rightFrontWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE + carAngle)), (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE + carAngle)));

		createCarBody();

		createWheels();

		// Damping slows the car once engineSpeed drops to zero; no damping is set on the wheels
		// here.
		getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
		getPhysicsWorld().getBody("car").setAngularDamping(1.2f);

		// The front joints are kept because gameLogic drives their motors toward steeringAngle,
		// and updateObjectTransformation reads their angle for the steering sprite. The rear
		// wheels get prismatic joints instead and are never steered.
		leftJoint = makeRevoluteJointCarLeftwheel();
		rightJoint = makeRevoluteJointCarRightwheel();
		makeJointCarRearWheel();

		createGreenLand();

		createFinalDestination();

		createGameMoveableOjects();

		// Starting point for the white car's movement in gameLogic.
		whiteCarPosition = getPhysicsWorld().getBody("white_car").getPosition();
	}

	/**
	 * Two points on image row 212, from x -25 to x 540. gameLogic moves the white car from the
	 * first point to the second and then jumps it back.
	 */
	private void createGameMoveableOjects() {

		whiteCarPathPoints = new ArrayList<Vec2>();
		whiteCarPathPoints.add(convertImageToWorld(-25f, 212f));
		whiteCarPathPoints.add(convertImageToWorld(540f, 212f));

		whiteCarPathSize = whiteCarPathPoints.size();
	}

	/**
	 * Creates the target body and then releases the description. A null description throws and is
	 * caught here, and then no final_destination body exists.
	 */
	private void createFinalDestination() {
		try {
			if (finalDestination != null)
				getPhysicsWorld().createBody("final_destination", finalDestination);
			else
				throw new GameException("FinalDestination is null..set final destination on LevelConstructor class");

			finalDestination = null;
		} catch (GameException e) {

		}
	}

	/**
	 * Creates one body per map entry under its key and then drops the map. It must run once, after
	 * setGreenLandObjectMap, and afterwards getGreenLandObjectMap returns null.
	 */
	private void createGreenLand() {
		String greenLandObjName;
		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		while (greenLandObjNameItr.hasNext()) {
			greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName, obstacles.get(greenLandObjName));
		}
		obstacles = null;
	}

	/**
	 * The rear wheels are fixed to the car rather than steered; only the front wheels get motors.
	 */
	private void makeJointCarRearWheel() {
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_rear_wheel"), true, 0.0f, 0.0f);

		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_rear_wheel"), true, 0.0f, 0.0f);

	}

	/**
	 * Right front wheel pivot, built with the same arguments as the left one so both wheels steer
	 * alike.
	 */
	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_wheel"), true, 100.0f, 0.0f);
	}

	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_wheel"), true, 100.0f, 0.0f);
	}

	/**
	 * The vertices already include the start position and rotation, so the hull appears in place
	 * without any further transform here.
	 */
	private void createCarBody() {
		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
		PhysicsObject car = new PhysicsObject("polygon", vertices, null, 5.4f, 2.8f, carAngle, 0.07f, 0.0f, 1f, true, false);

		getPhysicsWorld().createBody("car", car);

	}

	/**
	 * All four wheels share one set of parameters and start at carAngle, aligned with the hull.
	 */
	private void createWheels() {
		PhysicsObject leftwheel = new PhysicsObject("box", null, leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1f, true, false);
		getPhysicsWorld().createBody("left_wheel", leftwheel);

		PhysicsObject rightwheel = new PhysicsObject("box", null, rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1f, true, false);
		getPhysicsWorld().createBody("right_wheel", rightwheel);

		PhysicsObject leftRearwheel = new PhysicsObject("box", null, leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1f, true, false);
		getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

		PhysicsObject rightRearwheel = new PhysicsObject("box", null, rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0.0f, 0.0f, 1f, true, false);
		getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);

	}

	/**
	 * Sets the touch-to-world ratios first. It then loads a texture for every visual object and
	 * dialog, taken from the texture-map entry with the same name, and loads each text. Clearing
	 * isGameCompleted here lets a replayed level complete again.
	 */
	@Override
	public void initVisualObjects(GL10 gl, Context mContext, float width, float height) {
		System.gc();
		isGameCompleted = false;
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
		visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		System.gc();

	}

	@Override
	public void updateObjectTransformation() {
		// Nothing moves, ticks or is checked while paused, so the game timer and the collision
		// checks stop as well.
		if (!gamePlayPause) {

			// The camera follows the car while its centre x is inside (-16, 16). Beyond that the
			// background is pinned at ±16 and the car moves on screen instead. For x = 20, the
			// background offset is -16 and the car is drawn at screen x 4.
			if (getPhysicsWorld().getBody("car").getWorldCenter().x < 16f && getPhysicsWorld().getBody("car").getWorldCenter().x > -16f) {
				bgChangedPosition.x = -(getPhysicsWorld().getBody("car").getWorldCenter().x);
				carChangedPostion.x = 0f;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16f) {
				bgChangedPosition.x = 16f;
				carChangedPostion.x = (getPhysicsWorld().getBody("car").getWorldCenter().x + 16f);
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16f) {
				bgChangedPosition.x = -16f;
				carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x - 16f;
			}

			// Same clamp for y, with bounds -32 and 1.5577449. For y = -40, the background offset
			// is 32 and the car is drawn at screen y -8.
			if (getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f && getPhysicsWorld().getBody("car").getWorldCenter().y > -32f) {
				bgChangedPosition.y = -(getPhysicsWorld().getBody("car").getWorldCenter().y);
				carChangedPostion.y = 0f;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32f) {
				bgChangedPosition.y = 32f;
				carChangedPostion.y = (getPhysicsWorld().getBody("car").getWorldCenter().y + 32f);
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f) {
				bgChangedPosition.y = -1.5577449f;
				carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y - 1.5577449f;
			}

			visualObjectsMap.get("world_background").setPosition(bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0);
			visualObjectsMap.get("car").setPosition(carChangedPostion);
			// Sprite angle in degrees: the body angle plus the initial carAngle.
			visualObjectsMap.get("car").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("car").getAngle() + carAngle));
			if (MenuScreen.currentLevel == 10) {
				// World bodies are shown at their position plus the background offset. add returns
				// a new vector, so the body's own position is not changed.
				visualObjectsMap.get("white_car").setPosition(getPhysicsWorld().getBody("white_car").getPosition().add(bgChangedPosition));
				visualObjectsMap.get("roof_1").setPosition(bgChangedPosition);
				visualObjectsMap.get("orange_character").setPosition(getPhysicsWorld().getBody("orange_character").getPosition().add(bgChangedPosition));
				visualObjectsMap.get("blue_character").setPosition(getPhysicsWorld().getBody("blue_character").getPosition().add(bgChangedPosition));
			}

			if (getPhysicsWorld().getBody("final_destination") != null)
				visualObjectsMap.get("parking_area").setPosition(getPhysicsWorld().getBody("final_destination").getWorldCenter().add(bgChangedPosition));
			// The joint angle is scaled by π / MAX_STEER_ANGLE, so a joint angle of
			// MAX_STEER_ANGLE turns the steering sprite by 180 degrees.
			visualObjectsMap.get("steering").setAngle((float) Math.toDegrees(leftJoint.getJointAngle() * (Math.PI / MAX_STEER_ANGLE)));

			if (visualObjectsMap.get("crash_sprite") != null) {
				visualObjectsMap.get("crash_sprite").setPosition(carChangedPostion);

			}
			if (visualObjectsMap.get("crash_2_sprite") != null) {
				visualObjectsMap.get("crash_2_sprite").setPosition(carChangedPostion);
			}

			if (visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				// Lives 3, 2, 1 and 0 pick the sprite positions and text IDs 0 to 3; any other
				// value leaves the last setting in place.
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
				// gameTime holds minutes times 100 plus seconds. A tick takes 159 (1:59) to 200
				// (2:00), and 42 to 43. There is at most one tick per 1000 ms, and since lastTime
				// does not advance while paused, the first frame after a resume ticks at once.
				if (System.currentTimeMillis() - lastTime > 1000) {
					lastTime = System.currentTimeMillis();
					if (gameTime % 100 == 59) {
						gameTime = ((gameTime / 100) + 1) * 100;
					} else
						gameTime++;
				}
			}

			// Completion is checked before collision, so it sees gameCrash as the previous frame
			// left it.
			checkForLevelComplete();
			checkCollision();

			// Car sprite ID 3 is the wrecked state set by checkCollision. A zero timestep freezes
			// the car while the fire plays out.
			if (visualObjectsMap.get("car").getID() == 3)
				getPhysicsWorld().setTimestep(0);

			// The crash animation has reached frame 19: the fire is hidden and reset, and if the
			// car is wrecked, GAME_OVER is sent only now, after the animation.
			if (visualObjectsMap.get("crash_2_sprite").getID() >= 19) {
				makeFire = false;
				visualObjectsMap.get("crash_2_sprite").setID(0);
				if(visualObjectsMap.get("car").getID()==3)
				{
					gameCrash=false;
					gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
				}	
					
			}
			visualObjectsMap.get("direction_indicator").setAngle(findDirection());

		}

	}

	/**
	 * Keeps only the part of the body's velocity that lies along its own x axis, which is column 1
	 * of its rotation. With axis (1, 0) and velocity (3, 2), the dot product is 3 and the new
	 * velocity is (3, 0), so the wheel rolls forward without sliding sideways.
	 */
	private void killOrthogonalVelocity(Body targetBody) {
		killOrthoVelocity = targetBody.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);
		killOrthoForwardAxis = targetBody.getXForm().R.col1.clone();

		float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y * killOrthoForwardAxis.y;

		killOrthoForwardAxis.x = killOrthoForwardAxis.x * dotProduct;
		killOrthoForwardAxis.y = killOrthoForwardAxis.y * dotProduct;

		targetBody.setLinearVelocity(killOrthoForwardAxis);
	}

	/**
	 * Touch state machine. accelPointerId, backPointerId and activePointerId record which finger
	 * holds the forward pedal, the back pedal and the steering control, with -1 for none.
	 * ACTION_MOVE and ACTION_POINTER_UP use these IDs to cut the engine or centre the steering
	 * when that finger slides off or lifts.
	 */
	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {

		if (!showGameCompleteMessage) {
			// The mask strips the pointer-index bits, so secondary fingers arrive as
			// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				// Pedals and steering respond only while the game is running and no dilog_1 dialog
				// is on screen.
				if (!gamePlayPause && (visualDialogs == null || visualDialogs.get("dilog_1") == null || !visualDialogs.get("dilog_1").isVisible())) {

					if (isForwardTouched(event, 0)) {
						gameStarted = true;
						keyPressed = true;
						accelPointerId = event.getPointerId(0);
						backPointerId = -1;
						activePointerId = -1;
						// tapCount stops at 2. The first forward press gives 250 and every later
						// one 350, until a back press resets the count to 0; releasing a pedal
						// does not reset it.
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
				// Pausing stops the physics step, freezes the character animations and tells the
				// handler.
				if (isControlClicked(event, 0, "play_pause_button")) {
					gamePlayPause = true;
					getPhysicsWorld().setTimestep(0);
					if (visualObjectsMap.get("blue_character") != null)
						visualObjectsMap.get("blue_character").disableSpriteAnimation();
					if (visualObjectsMap.get("orange_character") != null)
						visualObjectsMap.get("orange_character").disableSpriteAnimation();
					gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				}
				// Panel buttons. Restart, level select, volume and the OUR_GAMES button are all
				// ignored while a confirmation dialog is open.
				if (gamePlayPause) {

					if (isPlayClicked(event, 0)) {

						// Resume leaves gamePlayPause set and the physics stopped while a restart or
						// level-selection confirmation is open. Message 7 still goes out.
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
					// Setting restartPressed makes draw show restart_dialog with its yes and no
					// buttons, and the block below then acts on those buttons.
					if (isRestartClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
						restartPressed = true;
					}
					if (isLevelSelectorClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
						levelSelectionPressed = true;
					}
					if (isVolumeClicked(event, 0) && !restartPressed && !levelSelectionPressed) {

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
					if (isOpenFeintClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
						gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);

					}
				}
				// "yes" sends GAME_REPLAY or GAME_LEVEL_SELECT and leaves the flag set. "no"
				// clears the flag, which hides the dialog.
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

			case MotionEvent.ACTION_POINTER_DOWN: {
				// Index of the finger that went down, taken from the action's index bits.
				final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = event.getPointerId(pointerIndex);

				// Same pedal and steering handling as ACTION_DOWN, but only when isMultiTouch
				// accepts the event. Here the forward pedal leaves the steering finger's ID in
				// place.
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
						tapCount = 0;
					}
					if (isSteeringTouched(event, pointerIndex)) {
						click = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));
						activePointerId = pointerId;

					}
				}
				// Pause and panel buttons for a second finger, with the same effects as in
				// ACTION_DOWN, except that resuming here does not reset MainMenu.backPressedCount.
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
					if (isMultiTouch(event) && isPlayClicked(event, pointerIndex)) {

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
					if (isMultiTouch(event) && isRestartClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
						restartPressed = true;
					}
					if (isMultiTouch(event) && isLevelSelectorClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
						levelSelectionPressed = true;
					}
					if (isMultiTouch(event) && isVolumeClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {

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
					if (isMultiTouch(event) && isOpenFeintClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
						gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);

					}
				}
				if (restartPressed) {
					if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")) {
						
						gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
					} else if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")) {
						restartPressed = false;
					}
				} else if (levelSelectionPressed) {
					if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")) {
						
						gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
					} else if (isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")) {
						levelSelectionPressed = false;
					}
				}

			}
				break;

			case MotionEvent.ACTION_MOVE:
				try {
					// findPointerIndex returns -1 for an ID that is not down, including -1 itself,
					// and isSteeringTouched returns false for an index of -1.
					final int pointerIndexSteering = event.findPointerIndex(activePointerId);

					final int pointerIndexBack = event.findPointerIndex(backPointerId);

					final int pointerIndexAcc = event.findPointerIndex(accelPointerId);

					if (activePointerId != -1) {
						if (click != null) {
							if ((isSteeringTouched(event, pointerIndexSteering))) {

								moved = convertTouchToOpenGL(event.getX(pointerIndexSteering), event.getY(pointerIndexSteering));
								processDoubleMotionMoveForSteeringControl(moved.x, moved.y);

							}
						}

					}

					// Sliding the steering finger off the control centres the steering.
					if (activePointerId != -1 && !isSteeringTouched(event, pointerIndexSteering)) {
						steeringAngle = 0f;
						calculatedAngle = 0f;

					}

					// Sliding a pedal finger off its pedal cuts the engine. The pointer ID is
					// kept, so sliding back onto the pedal does not restart the engine.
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

			// The last finger has lifted: engine, steering and all pointer IDs are cleared,
			// whatever the finger was on.
			case MotionEvent.ACTION_UP:

				engineSpeed = 0;
				steeringAngle = 0f;
				calculatedAngle = 0;
				keyPressed = false;
				activePointerId = -1;
				accelPointerId = -1;
				backPointerId = -1;

				// While not paused, the OK button closes any visible dialog and restarts the
				// physics step. Closing dilog_2 on level 5 also sends LEVEL_COMPLETED.
				if (visualDialogs != null && visualDialogs.size() > 0) {

					String visualDialogName;
					Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
					while (visualDialogNameItr.hasNext()) {
						visualDialogName = visualDialogNameItr.next();

						if (visualDialogs.get(visualDialogName).isVisible()) {
							if (isControlClicked(event, 0, "ok_button") && !gamePlayPause) {
								visualDialogs.get(visualDialogName).setVisibility(false);
								gamePlayPause = false;
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
								if (visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5) {
									gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
								}

								if (visualDialogName.equals("dilog_1") && MenuScreen.currentLevel != 5) {

									switch (MenuScreen.currentLevel) {

									case 6:
										break;
									case 7:
										break;
									case 8:
										break;
									case 9:
										break;
									case 10:
										break;
									default:
										break;
									}

								}
							}
						}
					}
				}

				break;
			// Only the lifted finger's control is released. The engine is cut if that finger was
			// over either pedal, and the steering is centred if it was over the steering control.
			case MotionEvent.ACTION_POINTER_UP: {
				final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					activePointerId = -1;

				}
				if (pointerId == backPointerId) {
					backPointerId = -1;

				}
				if (pointerId == accelPointerId) {
					accelPointerId = -1;
				}

				if (isMultiTouch(event) && isForwardTouched(event, pointerIndex)) {
					keyPressed = false;
					engineSpeed = 0;
				}

				else if (isMultiTouch(event) && isBackTouched(event, pointerIndex)) {
					keyPressed = false;
					engineSpeed = 0;
				}
				if (isMultiTouch(event) && isSteeringTouched(event, pointerIndex)) {
					steeringAngle = 0f;
					calculatedAngle = 0f;

				}

			}
				break;
			}
		}

	}

	/**
	 * The hit box extends width/0.8 (1.25 widths) on each side of the center, and the same for
	 * height. For example, center x 10 and width 4 gives 5 to 15. An index of -1, or one at or beyond
	 * the pointer count, gives false.
	 */
	private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
		boolean value = false;
		if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			boolean sliderConditionX, sliderConditionY;
			Vec2 eventValue;

			eventValue = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));
			float effectiveSliderXMin = visualObjectsMap.get("steering").getPosition().x - visualObjectsMap.get("steering").getWidth() / 0.8f;
			float effectiveSliderXMax = visualObjectsMap.get("steering").getPosition().x + visualObjectsMap.get("steering").getWidth() / 0.8f;
			float effectiveSliderYMin = visualObjectsMap.get("steering").getPosition().y - visualObjectsMap.get("steering").getHeight() / 0.8f;
			float effectiveSliderYMax = visualObjectsMap.get("steering").getPosition().y + visualObjectsMap.get("steering").getHeight() / 0.8f;

			// The bounds are strict, so a touch exactly on an edge counts as outside.
			sliderConditionX = (eventValue.x > effectiveSliderXMin && eventValue.x < effectiveSliderXMax) ? true : false;

			sliderConditionY = (eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax) ? true : false;

			value = (sliderConditionX && sliderConditionY) ? true : false;
		}

		return value;
	}

	/**
	 * Draws back to front: background, parking spot, wheels, car, level-10 actors and roof, then
	 * the HUD, pause panel and dialogs on top. An exception in any call ends drawing for that
	 * frame.
	 */
	@Override
	public void draw(GL10 gl) {

		try {
			visualObjectsMap.get("world_background").draw(gl);

			if (visualObjectsMap.get("parking_area") != null)
				visualObjectsMap.get("parking_area").draw(gl);

			// One car_wheel sprite is moved and drawn four times. Each time it is placed at radius
			// 2.86 around the car's screen position, at the wheel's fixed angle plus the car's
			// angle, and turned to that wheel body's own angle so the steering shows.
			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("left_wheel").getAngle()));

			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("left_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (carChangedPostion.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)), (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle()));

			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car").draw(gl);
			if (MenuScreen.currentLevel == 10) {
				visualObjectsMap.get("white_car").draw(gl);
				visualObjectsMap.get("orange_character").draw(gl);
				visualObjectsMap.get("blue_character").draw(gl);
			}
			// The roof is drawn after the cars and characters so that it covers them.
			visualObjectsMap.get("roof_1").draw(gl);

			// "you" is shown until the first pedal press; its direction value switches between 0
			// and 180 at x -30.
			if (visualObjectsMap.get("you") != null && !gameStarted) {
				visualObjectsMap.get("you").draw(gl);

				if (visualObjectsMap.get("you").getPosition().x < -30f)
					visualObjectsMap.get("you").getVelocity().setDirection(0);
				else
					visualObjectsMap.get("you").getVelocity().setDirection(180f);
			}

			if (makeFire) {
				visualObjectsMap.get("crash_sprite").draw(gl);
				visualObjectsMap.get("crash_2_sprite").draw(gl);
			}

			visualObjectsMap.get("steering").draw(gl);
			visualObjectsMap.get("acc_back").draw(gl);

			visualObjectsMap.get("timer_image").draw(gl);

			if (MenuScreen.currentLevel >= 6)
				drawTimeCounter(gl);

			if (visualObjectsMap.get("damagebar") != null && visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}

			// The back key is turned into a pause here, and the flag is consumed so it acts only
			// once.
			if (MainMenu.backPressed) {
				gamePlayPause = true;
				gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
				getPhysicsWorld().setTimestep(0);
				MainMenu.backPressed = false;

			}

			// Paused view: a dim layer, the side panel sliding in, and a sound button whose ID
			// shows the current sound state.
			if (gamePlayPause) {
				visualObjectsMap.get("transparent_bg").draw(gl);
				if (slidePosion.x > 36f)
					slidePosion.x -= 0.5f;

				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);
				if (visualObjectsMap.get("sound_button") != null) {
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
				slidePosion.x = 52f;
			}

			// The direction indicator appears only while the car is more than 35 units from the
			// parking spot.
			if (distanceCarParkingArea.distance(distanceVal1, distanceVal2, getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm(), getPhysicsWorld().getBody("final_destination").getShapeList(), getPhysicsWorld().getBody("final_destination").getXForm()) > 35f) {
				visualObjectsMap.get("direction_indicator").draw(gl);
			}

			// Both confirmation dialogs share the yes and no sprites; restart takes priority if
			// both flags are set.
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
	 * Counts contact with the first touched obstacle in obstaclesName. Touching a character also
	 * destroys its body and hides its sprite.
	 */
	private void checkCollision() {


		for(String obstacleName : obstaclesName)
		if (getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody(obstacleName))) {
			if(obstacleName.equalsIgnoreCase("blue_character"))
			{
				getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("blue_character"));
			visualObjectsMap.get("blue_character").setVisiblity(false);	
			}
				if(obstacleName.equalsIgnoreCase("orange_character"))
				{
					getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("orange_character"));
					visualObjectsMap.get("orange_character").setVisiblity(false);
				}	
			obstaclesCount++;
			break;

		}
		
		// Any contact refreshes lastCollisionTime. A collision counts only if none is active and
		// the car has moved from the last counted point; it lights the fire, sets gameCrash and
		// takes a life. On levels above 4, lives 3, 2 and 1 set car IDs 1, 2 and 3, and at ID 3
		// updateObjectTransformation freezes the physics and later sends GAME_OVER.
		if (obstaclesCount > 0) {
			lastCollisionTime = System.currentTimeMillis();

			if (!isCollision && getPhysicsWorld().getBody("car").getWorldCenter().sub(pointOfCollision).length() > 0.001) {

				isCollision = true;
				pointOfCollision = getPhysicsWorld().getBody("car").getWorldCenter().clone();

				makeFire = true;
				gameCrash=true;

				if (MenuScreen.currentLevel > 4) {

					if (MainMenu.playerLife > 0) {
						MainMenu.currentCarId = (4 - MainMenu.playerLife);
						visualObjectsMap.get("car").setID(MainMenu.currentCarId);
					}

				}
				MainMenu.playerLife--;

			}
		} else {
			// Contact must be absent for over 1000 ms before another collision can count, so
			// steady contact with a wall costs only one life.
			if (System.currentTimeMillis() - lastCollisionTime > 1000) {
				isCollision = false;
				gameCrash=false;
			}
		}
		obstaclesCount = 0;

	}

	/**
	 * The world view is 96 by 60 units; an 800 by 480 screen gives about 8.33 and 8.0 pixels per
	 * unit.
	 */
	private void screenRespectRatio(float width, float height) {
		widthRatio = width / 96.0f;
		heightRatio = height / 60.0f;

	}

	/**
	 * Returns null after initPhysicalObjects, which consumes the map.
	 */
	public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
		return obstacles;
	}

	public void setGreenLandObjectMap(HashMap<String, PhysicsObject> greenLandObjectMap) {
		this.obstacles = greenLandObjectMap;
	}

	public void setFinalDestination(PhysicsObject finalDestination) {
		this.finalDestination = finalDestination;

	}

	public PhysicsObject getFinalDestination() {
		return finalDestination;
	}

	/**
	 * Must be set before play starts, because pause, resume, game over and completion are all sent
	 * through it.
	 */
	public void setGameStateHandler(Handler gameStateHandler) {
		this.gameStateHandler = gameStateHandler;
	}

	/**
	 * Parked means all four wheels touch the target, no pedal is held, and each velocity component
	 * is at most 0.5.
	 */
	private void checkForLevelComplete() {

		if (getPhysicsWorld().getBody("final_destination") != null && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_rear_wheel")) && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_rear_wheel")) && !keyPressed && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().x) <= 0.5f && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().y) <= 0.5f) {

			if (!gameCrash)
				showGameCompleteMessage = true;

			if (!gameCrash && !isGameCompleted) {
				// gameTime 203 means 2:03, so calculatedTime is 2 × 60 + 3 = 123 seconds. With
				// currentScore 500 that leaves 377, which is stored as 3770; a result of 0 or
				// below becomes 0.
				int calculatedTime;
				if (gameTime >= 100)
					calculatedTime = (gameTime / 100) * 60 + (gameTime - ((gameTime / 100) * 100));
				else
					calculatedTime = gameTime;

				MainMenu.currentScore -= calculatedTime;
				
				if(MainMenu.currentScore>0)
					MainMenu.currentScore=MainMenu.currentScore*10;
				else
					MainMenu.currentScore=0;

				isGameCompleted = true;

				// A wrecked car (ID 3) still marks the level as completed, but no message is sent.
				if (visualObjectsMap.get("car").getID() < 3)
					gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);

			}

		} else {
			// Leaving the spot or moving again hides the message and lets touches through.
			showGameCompleteMessage = false;
		}
	}

	/**
	 * Five hull vertices in car-local form: rear corners at (-4.8, ±2.18), front corners at (4,
	 * ±2.18) and a nose at (4.8, 0). Each is given as a radius and angle, rotated by carAngle and
	 * moved to car_starting_position. The radii squared are 4.8² + 2.18² = 27.7924, 4² + 2.18² =
	 * 20.7524 and 4.8² = 23.04, and the vertices are listed counter-clockwise.
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
		float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
		float frontRightAngle = (float) Math.atan2(-2.18f, 4) + carAngle;
		float noseAngle = (float) Math.atan2(0, 4.8f) + carAngle;
		float frontLeftAngle = (float) Math.atan2(2.18f, 4) + carAngle;

		ArrayList<Vec2> vertices = new ArrayList<Vec2>();
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924) * Math.cos(rearLeftAngle)), (float) (car_starting_position.y + Math.sqrt(27.7924) * Math.sin(rearLeftAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924) * Math.cos(rearRightAngle)), (float) (car_starting_position.y + Math.sqrt(27.7924) * Math.sin(rearRightAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524) * Math.cos(frontRightAngle)), (float) (car_starting_position.y + Math.sqrt(20.7524) * Math.sin(frontRightAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(23.04) * Math.cos(noseAngle)), (float) (car_starting_position.y + Math.sqrt(23.04) * Math.sin(noseAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524) * Math.cos(frontLeftAngle)), (float) (car_starting_position.y + Math.sqrt(20.7524) * Math.sin(frontLeftAngle))));

		return vertices;

	}

	/**
	 * Order of each step: sideways wheel velocity is removed first, then the front wheels are
	 * pushed, then the level-10 actors move, and finally the steering motors are set.
	 */
	@Override
	protected void gameLogic() {

		if (!gamePlayPause) {
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));

			// The push is the wheel's forward axis times engineSpeed; a wheel facing +x at 250
			// gets (250, 0). Only the front wheels are pushed.
			Vec2 ldirection = getPhysicsWorld().getBody("left_wheel").getXForm().R.col1.clone();
			ldirection.x *= engineSpeed;
			ldirection.y *= engineSpeed;

			Vec2 rdirection = getPhysicsWorld().getBody("right_wheel").getXForm().R.col1.clone();
			rdirection.x *= engineSpeed;
			rdirection.y *= engineSpeed;

			getPhysicsWorld().getBody("left_wheel").applyForce(ldirection, getPhysicsWorld().getBody("left_wheel").getPosition());
			getPhysicsWorld().getBody("right_wheel").applyForce(rdirection, getPhysicsWorld().getBody("right_wheel").getPosition());

			if (MenuScreen.currentLevel == 10) {

				if (!stopDummyCar) {

					// The white car moves unless the player's car is both within 2 units of it and
					// touching car_path.
					if (!(dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("white_car").getShapeList(), getPhysicsWorld().getBody("white_car").getXForm(), getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 2f) || !getPhysicsWorld().getBody("car").isTouching( getPhysicsWorld().getBody("car_path"))) {
					// Past the last point (whiteCarPathIndex == whiteCarPathSize, 2 here) the car jumps
					// back to the first point and the loop starts again. The position is read again from
					// the body after the jump.
					if (whiteCarPathIndex == whiteCarPathSize) {
						getPhysicsWorld().getBody("white_car").setXForm(whiteCarPathPoints.get(0), 0);
						whiteCarPosition = getPhysicsWorld().getBody("white_car").getPosition();
						whiteCarPathIndex = 0;
					}
					try {
						initAngleDegree = 180;
						initAngleRadian = (float) Math.toRadians(initAngleDegree);
						visualObjectsMap.get("white_car").setAngle(initAngleDegree);
						getPhysicsWorld().getBody("white_car").setXForm(whiteCarPosition, initAngleRadian);
						// At 180 degrees cos is -1, so x grows by 15 / 30 = 0.5 per frame; the sin
						// term is at rounding level and leaves y practically unchanged.
						whiteCarPosition.x -= (float) (whiteCarSpeed * Math.cos(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
						whiteCarPosition.y -= (float) (whiteCarSpeed * Math.sin(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
					} catch (Exception e) {

					} finally {
						// A path point counts as reached within 0.5 units, the same as one frame's
						// travel. If whiteCarSpeed is raised, a step can jump past the tolerance
						// and whiteCarPathIndex may not advance.
						if (getPhysicsWorld().getBody("white_car").getPosition().sub(whiteCarPathPoints.get(whiteCarPathIndex)).length() < 0.5f) {
							whiteCarPathIndex++;
						}
					}
				}

					// dummy car stop timer


					if (getPhysicsWorld().getBody("white_car").getPosition().x > carStopPos1 && getPhysicsWorld().getBody("white_car").getPosition().x < carStopPos1_2) {
						stopDummyCar = true;
						initTime = System.currentTimeMillis();
					} else if (getPhysicsWorld().getBody("white_car").getPosition().x > carStopPos2 && getPhysicsWorld().getBody("white_car").getPosition().x < carStopPos2_2) {
						stopDummyCar = true;
						initTime = System.currentTimeMillis();
					}



			} else {
					// The car stays stopped while no more than 2000 ms have passed since initTime.
					stopDummyCar = waitBeforeStart(stopDummyCar, initTime, 2000);
				}

				// Orange Character

				if (!visualObjectsMap.get("orange_character").isVisiblity() || dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("orange_character").getShapeList(), getPhysicsWorld().getBody("orange_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 3.4f && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("blue_path"))) {
					visualObjectsMap.get("orange_character").disableSpriteAnimation();
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 1000f;
				} else {

					getPhysicsWorld().getBody("orange_character").m_linearDamping = 0.2f;
					visualObjectsMap.get("orange_character").enableSpriteAnimation();
					ExtraFunctions.setBodyAsOneSidedMarquee(getPhysicsWorld().getBody("orange_character"), convertImageToWorld(348f, 333f), convertImageToWorld(220f, 306), 3.5f);
				}

				// Blue character

				if (!visualObjectsMap.get("blue_character").isVisiblity() || dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("blue_character").getShapeList(), getPhysicsWorld().getBody("blue_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 3.4f && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("orange_path"))) {
					visualObjectsMap.get("blue_character").disableSpriteAnimation();
					getPhysicsWorld().getBody("blue_character").m_linearDamping = 1000f;
				} else {
					getPhysicsWorld().getBody("blue_character").m_linearDamping = 0.2f;
					visualObjectsMap.get("blue_character").enableSpriteAnimation();
					ExtraFunctions.setBodyAsOneSidedMarquee(getPhysicsWorld().getBody("blue_character"), convertImageToWorld(222f, 292f), convertImageToWorld(345f, 292f), 3.5f);
				}

			}

			// Proportional control: the motor speed is the angle still to turn times STEER_SPEED.
			// With target 0.5 and joint angle 0.2 the speed is 0.3 × STEER_SPEED, falling to zero
			// at the target.
			mspeed = steeringAngle - leftJoint.getJointAngle();
			leftJoint.setMotorSpeed(mspeed * STEER_SPEED);

			mspeed = steeringAngle - rightJoint.getJointAngle();
			rightJoint.setMotorSpeed(mspeed * STEER_SPEED);

		}

	}

	/**
	 * Returns true while the elapsed time is at most interval. For interval 2000, 1500 ms gives
	 * true and 2001 ms gives false.
	 */
	private boolean waitBeforeStart(boolean stop, long initTime, int interval) {

		return !(System.currentTimeMillis() - initTime > interval);

	}

}
