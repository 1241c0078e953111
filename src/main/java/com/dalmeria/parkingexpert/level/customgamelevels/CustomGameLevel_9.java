/*
 * Runs one parking level on a jbox2d world: it builds a player car from a five-point polygon with
 * four box wheels (the front pair on motorised revolute joints for steering, the rear pair on
 * prismatic joints), plus obstacle, destination, traffic and pedestrian bodies. gameLogic pushes
 * the physics (sideways grip, engine force, traffic and pedestrian motion, steering motor),
 * updateObjectTransformation maps bodies onto sprites around a scrolling background and runs the
 * collision, timer and completion checks, and draw paints the sprites in layers. Touch handling
 * only sets shared fields such as engineSpeed, steeringAngle, the pointer ids and the pause and
 * dialog flags, which those loops read. setGreenLandObjectMap and setFinalDestination must be
 * called before initPhysicalObjects, and setGameStateHandler before any state message is sent.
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

public class CustomGameLevel_9 extends GameLevel {

	
	/**
	 * Two waypoints in world coordinates for the space car, filled by createGameMoveableOjects;
	 * the car runs toward each in turn and jumps back to the first after the last.
	 */
	private ArrayList<Vec2> spaceCarPathPoints;
	
	/**
	 * World position of the player car's centre, converted from image coordinates in
	 * initPhysicalObjects; the body vertices and all four wheel positions are measured from it.
	 */
	private Vec2 CAR_STARTING_POS = null;

	private Vec2 leftRearWheelPosition = null;

	private Vec2 rightRearWheelPosition = null;

	private Vec2 leftFrontWheelPosition = null;

	private Vec2 rightFrontWheelPosition = null;

	/**
	 * Distance from the car centre to each wheel centre, sqrt(8.18) ≈ 2.860 world units, used both
	 * to place the wheel bodies and to place the wheel sprites in draw.
	 */
	final float wheelDistanceRadius = (float) Math.sqrt(8.18f);

	/**
	 * Polar angle of the left front wheel from the car's forward axis: atan(38/46) ≈ 0.690 rad
	 * (about 39.6°); with the radius above this puts the wheel at about (2.205, 1.821) from the
	 * centre when the car angle is 0.
	 */
	private final float LEFT_ANGLE = (float) Math.atan(38.0 / 46);

	/**
	 * Mirror of LEFT_ANGLE below the forward axis, about -0.690 rad, so the right front wheel sits
	 * at about (2.205, -1.821) for car angle 0.
	 */
	private final float RIGHT_ANGLE = (float) Math.atan(-38.0 / 46);

	/**
	 * Adding π flips the right-front direction to the rear, about 2.451 rad, giving about (-2.205,
	 * 1.821) for car angle 0; the four wheels thus form a rectangle centred on the body.
	 */
	private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46) + Math.PI);

	/**
	 * About 3.832 rad, which puts the right rear wheel at about (-2.205, -1.821) for car angle 0.
	 */
	private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46) + Math.PI);

	/**
	 * Revolute joints of the two front wheels; gameLogic drives their motors toward steeringAngle,
	 * and the left one's angle also turns the steering sprite.
	 */
	private RevoluteJoint leftJoint;

	private RevoluteJoint rightJoint;

	/**
	 * Force scale along each front wheel's forward axis: 250 on the first forward tap, 350 from
	 * the second, -250 in reverse and 0 once the pedal is released.
	 */
	public float engineSpeed = 0;

	/**
	 * Obstacle bodies keyed by name, supplied through setGreenLandObjectMap; createGreenLand turns
	 * each entry into a body and then sets this to null, so the map is used only once.
	 */
	private HashMap<String, PhysicsObject> obstacles = null;

	/**
	 * Starting angle of the car in radians; the body is built already rotated by it, so sprite and
	 * wheel angles add it to the body angle.
	 */
	private float carAngle;

	/**
	 * Screen offset of the car sprite, non-zero only when the background has hit a scroll limit;
	 * the crash sprites and wheel sprites are placed from it as well.
	 */
	private Vec2 carChangedPostion = new Vec2();

	/**
	 * Background offset, the negated car centre clamped to the scroll range; every other
	 * world-anchored sprite adds it to its body position.
	 */
	private Vec2 bgChangedPosition = new Vec2();

	/**
	 * True from the moment a crash is registered until the car has touched nothing for over a
	 * second, so that one long contact takes only one life.
	 */
	private boolean isCollision = false;

	/**
	 * Car centre where the last crash was registered; it starts far off at (1000, 1000) so the
	 * first contact always counts.
	 */
	private Vec2 pointOfCollision = new Vec2(1000, 1000);

	/**
	 * Shared jbox2d distance solver; forDis1 and forDis2 receive the closest points of each query
	 * and are reused for every query.
	 */
	private Distance dis ;
	
	private Vec2 forDis1 = new Vec2();
	private Vec2 forDis2= new Vec2();
	
	
	private Vec2 moved;

	private PhysicsObject finalDestination;

	
	private Handler gameStateHandler;

	/**
	 * Slide-in position of the pause side panel and sound button; x starts at 52 and draw moves it
	 * toward 36 while paused.
	 */
	private Vec2 slidePosion = new Vec2(52, 0);

	private float mspeed;

	private Vec2 redTruckPosition;

	private Vec2 spaceCarPosition;
	
	/**
	 * Index of the waypoint each vehicle is heading for; once it equals the path size the vehicle
	 * is moved back to waypoint 0.
	 */
	private int spaceCarPathIndex=0;
	private int redTruckPathIndex=0;
	
	private ArrayList<Vec2> redTruckPathPoints;
	
	/**
	 * Per-step distances come from these as speed/30: 22/30 ≈ 0.733 world units for the space car
	 * and 15/30 = 0.5 for the red truck.
	 */
	private float spaceCarSpeed=22;
	private float redTruckSpeed=15;

	
	/**
	 * Velocity is sampled at the body origin, since jbox2d's getLinearVelocityFromLocalPoint takes
	 * a point in body coordinates.
	 */
	private Vec2 killOrthoLocalPoint =new Vec2(0,0);
	private Vec2 killOrthoVelocity ;
	private Vec2 killOrthoForwardAxis;
	
	

	private int spaceCarPathSize;

	private int redTruckPathSize;

	/**
	 * While a flag is true the vehicle stays put and waitBeforeStart is polled each step to clear
	 * it.
	 */
	private boolean stopSpaceCar;

	private boolean stopRedTruck;

	private int initAngleDegree;

	private float initAngleRadian;

	private long initTime;

	/**
	 * Set while all four wheels rest on the destination and no crash is active;
	 * processGameTouchControls ignores every touch while it is true.
	 */
	private boolean showGameCompleteMessage;
	private boolean isGameCompleted;
	
	
	/**
	 * True while a forward or back control is held; checkForLevelComplete needs it false, so the
	 * car counts as parked only after the pedal is released.
	 */
	private boolean keyPressed=false;

	/**
	 * OpenGL point where the steering touch began; ACTION_MOVE only steers once it is set.
	 */
	private Vec2 click;

	
	/**
	 * Wall-clock time of the last timer tick; updateObjectTransformation adds one second to
	 * gameTime each time more than 1000 ms have passed.
	 */
	private long lastTime=System.currentTimeMillis();
	
	
	/**
	 * Set by the first forward or back touch; until then draw shows the "you" marker.
	 */
	private boolean gameStarted=false;
	
	
	/**
	 * True while a crash is active; it blocks level completion and is cleared after a second
	 * without contact or when the game-over message is sent.
	 */
	private boolean gameCrash=false;
	
	/**
	 * Number of obstacles found touching in the current checkCollision call; at most 1 because the
	 * loop breaks on the first hit, and reset to 0 at the end.
	 */
	private short obstaclesCount=0;
	private long lastCollisionTime;
	
	boolean callcomplete = true;
	
	/**
	 * Turns the two crash sprites on in draw; updateObjectTransformation clears it once
	 * crash_2_sprite reaches frame 19.
	 */
	private boolean makeFire;
	
	/**
	 * Walking direction of the orange character, flipped at the ends of its stretch in gameLogic.
	 */
	private boolean moveOrangeCharacterRight=false;

	
	/**
	 * Order matters here: the car body and wheels must exist before the joints look them up by
	 * name, and the obstacle bodies must exist before the space_car and red_truck positions are
	 * read at the end.
	 */
	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles, float x, float y, float angle) {
		
		dis=new Distance();
		
		// Restores the normal physics step, since pausing and game over set it to 0.
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);

		/**
		 * The obstacle names are required; they are used for the collision checks.
		 */
		try {
			// A null or empty list throws, and the catch below swallows it, leaving obstaclesName
			// unchanged; checkCollision then walks whatever list it already held.
			if (obstacles == null || obstacles.size() == 0) {
				throw new GameException(
						"Please pass obstacles as ArrayList");
			} else {

				this.obstaclesName = obstacles;
			}
		} catch (GameException e) {
			e.getMessage();
		}

		// The (x, y) arguments are image coordinates and angle is in radians; each wheel lies at
		// radius wheelDistanceRadius, at its fixed angle plus this car angle, from the converted
		// point.
		CAR_STARTING_POS = convertImageToWorld(x, y);
		this.carAngle = angle;

		/**
		 * Setting left rear wheel position
		 */
		this.leftRearWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(LEFT_REAR_ANGLE + angle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(LEFT_REAR_ANGLE + angle)));

		/**
		 * Setting right rear wheel position
		 */
		this.rightRearWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(RIGHT_REAR_ANGLE + angle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(RIGHT_REAR_ANGLE + angle)));

		/**
		 * Setting left front wheel position
		 */
		this.leftFrontWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(LEFT_ANGLE + angle)), (float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(LEFT_ANGLE + angle)));

		/**
		 * Setting right front wheel position
		 */
		this.rightFrontWheelPosition = new Vec2(
				(float) (CAR_STARTING_POS.x + wheelDistanceRadius
						* Math.cos(RIGHT_ANGLE + angle)),
				(float) (CAR_STARTING_POS.y + wheelDistanceRadius
						* Math.sin(RIGHT_ANGLE + angle)));

		// Making Car Body
		createCarBody();

		// Making Wheels
		createWheels();

		// Damping the hull both ways makes the car coast to a stop and keeps it from spinning
		// freely after a force or an impact.
		getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
		getPhysicsWorld().getBody("car").setAngularDamping(1.2f);

		// Car Axel

		leftJoint = makeRevoluteJointCarLeftwheel();
		// The returned joints are kept, since gameLogic sets their motor speeds every step to
		// steer.
		rightJoint = makeRevoluteJointCarRightwheel();
		
		// The rear wheels get prismatic joints rather than revolute ones, and no references are
		// kept, so they are never steered.
		makeJointCarRearWheel();
		
		
		createGreenLand();
		
		
		createFinalDestination();
		
		createGameMoveableOjects();
		
	
		// Keeps the vehicles' current positions; gameLogic advances these vectors and feeds them
		// back with setXForm.
		spaceCarPosition = getPhysicsWorld().getBody("space_car").getPosition();	
		redTruckPosition = getPhysicsWorld().getBody("red_truck").getPosition();
		
		
	}

	/**
	 * Both paths run along image row 233: the space car from x -50 to 520 and the red truck from
	 * -100 to 580, each turned into world coordinates.
	 */
	private void createGameMoveableOjects() {
		
		spaceCarPathPoints = new ArrayList<Vec2>();
		spaceCarPathPoints.add(convertImageToWorld(-50, 233));
		spaceCarPathPoints.add(convertImageToWorld(520, 233));
		spaceCarPathSize=spaceCarPathPoints.size();
		
		
		redTruckPathPoints = new ArrayList<Vec2>();
		redTruckPathPoints.add(convertImageToWorld(-100, 233));
		redTruckPathPoints.add(convertImageToWorld(580, 233));
		redTruckPathSize=redTruckPathPoints.size();
		
	}

	/**
	 * Moves the configured destination into the world as body "final_destination" and clears the
	 * field; if none was set the GameException is caught and the level has no destination body,
	 * which the null checks in updateObjectTransformation and checkForLevelComplete allow for.
	 */
	private void createFinalDestination() {
		try {
			
			if(finalDestination==null){
				throw new GameException(
				"FinalDestination is null..set final destination on LevelConstructor class");
			}else{
				getPhysicsWorld().createBody("final_destination", finalDestination);
				finalDestination = null;
			}
		} catch (GameException e) {
			
		}
		
		
	}

	/**
	 * Creates one body per map entry under its map key, so the names in the map are the names that
	 * checkCollision and gameLogic look up; the map must not be null here.
	 */
	private void createGreenLand() {
		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		
		while(greenLandObjNameItr.hasNext()){
			String greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName, obstacles.get(greenLandObjName));
		}
		
		//After adding all the green land objects the map is released
		obstacles=null;
	}

	private void makeJointCarRearWheel() {

		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), 
				getPhysicsWorld().getBody("left_rear_wheel"), 
				true, 0.0f, 0.0f);


		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), 
				getPhysicsWorld().getBody("right_rear_wheel"), 
				true, 0.0f, 0.0f);

		
	}

	

	/**
	 * Joins the right front wheel to the hull on a revolute joint; the boolean and the two floats
	 * go to PhysicsWorld.makeRevoluteJoints as shown and set up the joint gameLogic drives as a
	 * motor.
	 */
	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), 
				getPhysicsWorld().getBody("right_wheel"), 
				true, 100.0f, 0.0f);
	}

	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), 
				getPhysicsWorld().getBody("left_wheel"), 
				true, 100.0f, 0.0f);
	}

	/**
	 * Builds the hull as a polygon from createCarFromPositionAndAngle, already placed and rotated,
	 * and passes carAngle to PhysicsObject as well.
	 */
	private void createCarBody() {
		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
		PhysicsObject car = new PhysicsObject("polygon", vertices, null,
				5.4f, 2.8f, carAngle, 0.07f, 0.0f, 1, true, false);
		getPhysicsWorld().createBody("car", car);
	}
	
	/**
	 * All four wheels are the same 1.2 by 0.6 box, placed at the positions computed in
	 * initPhysicalObjects and turned to carAngle.
	 */
	private void createWheels() {
		
		// left front wheel
		PhysicsObject leftwheel = new PhysicsObject("box", null,
				leftFrontWheelPosition, 1.2f, 0.6f, carAngle, 0f, 0.0f, 1, true,
				false);
		getPhysicsWorld().createBody("left_wheel", leftwheel);

		// right front wheel
		PhysicsObject rightwheel = new PhysicsObject("box", null,
				rightFrontWheelPosition, 1.2f, 0.6f, carAngle, 0f, 0.0f, 1, true,
				false);
		getPhysicsWorld().createBody("right_wheel", rightwheel);

		// left rear wheel
		PhysicsObject leftRearwheel = new PhysicsObject("box", null,
				leftRearWheelPosition, 1.2f, 0.6f, carAngle, 0f, 0.0f, 1, true,
				false);
		getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);

		// right rear wheel
		PhysicsObject rightRearwheel = new PhysicsObject("box", null,
				rightRearWheelPosition, 1.2f, 0.6f, carAngle, 0f, 0.0f, 1, true,
				false);
		getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);

	}

	
	/**
	 * Loads GL textures for every sprite, text label and dialog; each sprite and dialog takes its
	 * texture from visualTextureMap under its own name, so both maps must share keys.
	 */
	@Override
	public void initVisualObjects(GL10 gl, Context mContext, float width,
			float height) {

		
		// Asks the VM to collect before and after loading textures, since each load allocates
		// bitmaps.
		System.gc();
		isGameCompleted=false;
		
		// Stores the scale from a 96 by 60 design space to the actual surface size.
		screenRespectRatio(width, height);

		
		/**
		 * Texturing of all visualObjects
		 */
		Iterator<String> visualObjNameItr=visualObjectsMap.keySet().iterator();
		
		while(visualObjNameItr.hasNext()){
			String visualObjName = visualObjNameItr.next();
			visualObjectsMap.get(visualObjName).loadTexture(gl, mContext,
					visualTextureMap.get(visualObjName));
		}
		
		
		
		/**
		 * Texturing of all Text Labels
		 */
		if(visualTextMap != null) {
			Iterator<String> visualTextNameItr = visualTextMap.keySet().iterator();
			while(visualTextNameItr.hasNext()) {
				String visualTextName = visualTextNameItr.next();
				
				visualTextMap.get(visualTextName).loadText(gl, mContext,
						null);
			}
		}
		
		/**
		 * Texturing of all Dialogs
		 */
		if(visualDialogs != null) {
			Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
			while(visualDialogNameItr.hasNext()) {
				String visualDialogName = visualDialogNameItr.next();
				visualDialogs.get(visualDialogName).loadTexture(gl, mContext, 
						visualTextureMap.get(visualDialogName));
			}
		}
		
		/**
		 * Set the timer colon position
		 */
		visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		
		
		System.gc();
		
	}

	
	
	

	/**
	 * Runs only while unpaused: it moves sprites to their bodies, ticks the timer, checks parking
	 * and collisions, and turns the crash animation into game over.
	 */
	@Override
	public void updateObjectTransformation() {
		// The camera is clamped to the world: while the car centre x lies inside (-16, 16) the
		// background shifts by -x and the car stays at screen centre; at x = 20 the background
		// stops at -16 and the car sprite moves to 4.
		if (!gamePlayPause) {
			// The background follows the car until it reaches the world
			// edges; beyond them the car moves on screen instead

			if (getPhysicsWorld().getBody("car").getWorldCenter().x < 16
					&& getPhysicsWorld().getBody("car").getWorldCenter().x > -16) {
				bgChangedPosition.x = -getPhysicsWorld().getBody("car")
						.getWorldCenter().x;
				carChangedPostion.x = 0;

			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16) {
				bgChangedPosition.x = 16;
				carChangedPostion.x = getPhysicsWorld().getBody("car")
						.getWorldCenter().x + 16;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16) {
				bgChangedPosition.x = -16;
				carChangedPostion.x = getPhysicsWorld().getBody("car")
						.getWorldCenter().x - 16;
			}

			// Vertically the scroll range is (-32, 1.5577449); at y = -40 the background holds at
			// 32 and the car sprite sits at -8.
			if (getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f
					&& getPhysicsWorld().getBody("car").getWorldCenter().y > -32) {
				bgChangedPosition.y = -getPhysicsWorld().getBody("car")
						.getWorldCenter().y;
				carChangedPostion.y = 0;

			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32) {
				bgChangedPosition.y = 32;
				carChangedPostion.y = getPhysicsWorld().getBody("car")
						.getWorldCenter().y + 32;
			} else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f) {
				bgChangedPosition.y = -1.5577449f;
				carChangedPostion.y = getPhysicsWorld().getBody("car")
						.getWorldCenter().y - 1.5577449f;
			}

			// changing position of visual objects according to the physical
			// body
			visualObjectsMap.get("world_background").setPosition(
					bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0);

			visualObjectsMap.get("car").setPosition(carChangedPostion);
			// The body was created already turned by carAngle yet its angle starts at 0, so
			// carAngle is added back before converting to degrees.
			visualObjectsMap.get("car").setAngle(
					(float) Math.toDegrees((getPhysicsWorld()
							.getBody("car").getAngle() + carAngle)));
			
			// Traffic, pedestrian and roof sprites add the background offset to their body
			// positions, so they scroll with the world.
			visualObjectsMap.get("space_car").setPosition(
					getPhysicsWorld().getBody("space_car").getPosition().add(bgChangedPosition));
			
			visualObjectsMap.get("red_truck").setPosition(
					getPhysicsWorld().getBody("red_truck").getPosition().add(bgChangedPosition));
			
			visualObjectsMap.get("orange_character").setPosition(
					getPhysicsWorld().getBody("orange_character").getPosition().add(bgChangedPosition));
			
			visualObjectsMap.get("blue_character").setPosition(
					getPhysicsWorld().getBody("blue_character").getPosition().add(bgChangedPosition));
			
			
			visualObjectsMap.get("roof_1").setPosition(
					getPhysicsWorld().getBody("roof_1").getWorldCenter().add(bgChangedPosition));
			
			visualObjectsMap.get("roof_2").setPosition(
					getPhysicsWorld().getBody("roof_2").getWorldCenter().add(bgChangedPosition));
			
			// roof_3 has no body of its own, so it sits at the world origin shifted by the
			// background offset.
			visualObjectsMap.get("roof_3").setPosition(bgChangedPosition);
			
			
			if(getPhysicsWorld().getBody("final_destination") != null) {
				visualObjectsMap.get("parking_area").setPosition(
						getPhysicsWorld().getBody("final_destination").getWorldCenter().add(bgChangedPosition));
			}
			
			// Maps the joint angle onto the wheel sprite's rotation: a joint angle of
			// MAX_STEER_ANGLE gives π radians, which is 180° after toDegrees.
			visualObjectsMap.get("steering")
			.setAngle(
					(float) Math.toDegrees(leftJoint.getJointAngle()
							* (Math.PI / MAX_STEER_ANGLE)));
			
			if(visualObjectsMap.get("crash_sprite") != null) {
				visualObjectsMap.get("crash_sprite").setPosition(
						carChangedPostion);
			}
			
			if(visualObjectsMap.get("crash_2_sprite") != null) {
				visualObjectsMap.get("crash_2_sprite").setPosition(
						carChangedPostion);
			}
			
			// Picks the damage-bar marker position and label frame from the remaining lives: 3
			// perfect, 2 dented, 1 damaged, 0 wrecked; any other value leaves them as they were.
			if(visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				if(MainMenu.playerLife == 3) {
					visualObjectsMap.get("damage_indicator").setPosition
					(Constants.PERFECT);
					visualObjectsMap.get("damage_indicator_text").setID(0);
					visualObjectsMap.get("damage_indicator_text").setPosition
					(Constants.PERFECT_TEXT);
				}
				else if(MainMenu.playerLife == 2) {
					visualObjectsMap.get("damage_indicator").setPosition
					(Constants.DENTED);
					visualObjectsMap.get("damage_indicator_text").setID(1);
					visualObjectsMap.get("damage_indicator_text").setPosition
					(Constants.DENTED_TEXT);
				}
				else if(MainMenu.playerLife == 1) {
					visualObjectsMap.get("damage_indicator").setPosition
					(Constants.DAMAGED);
					visualObjectsMap.get("damage_indicator_text").setID(2);
					visualObjectsMap.get("damage_indicator_text").setPosition
					(Constants.DAMAGED_TEXT);
				}
				else if(MainMenu.playerLife == 0) {
					visualObjectsMap.get("damage_indicator").setPosition
					(Constants.WRECKED);
					visualObjectsMap.get("damage_indicator_text").setID(3);
					visualObjectsMap.get("damage_indicator_text").setPosition
					(Constants.WRECKED_TEXT);
				}
			}
			// gameTime holds minutes × 100 + seconds, so after 59 seconds it carries to the next
			// hundred: 159 becomes 200, that is 1:59 to 2:00, while 145 simply becomes 146.
			if(MenuScreen.currentLevel>=6){
				if(System.currentTimeMillis()-lastTime>1000){
					lastTime=System.currentTimeMillis();
					
					if(gameTime%100==59){
						gameTime=(gameTime/100+1)*100;
					}else{
						gameTime++;
					}
				}
			}
			
			//Check whether the car has Successfully parked under the final destination
			checkForLevelComplete();
			
			
			checkCollision();
			
			// Car frame 3 is the last damage frame; a zero timestep freezes the physics while the
			// crash animation plays out.
			if (visualObjectsMap.get("car").getID() == 3) {
				getPhysicsWorld().setTimestep(0);
			}

			// Frame 19 of crash_2_sprite ends the crash animation: the fire is hidden and the
			// frame reset, and if the car is on its final damage frame the handler is told the
			// game is over.
			if(visualObjectsMap.get("crash_2_sprite")
					.getID()>=19) {
				
				makeFire=false;
				
				visualObjectsMap.get("crash_2_sprite").setID(0);
				
				if (visualObjectsMap.get("car").getID() == 3) {
					gameCrash = false;
					gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
				}
			}

			// Points the off-screen arrow at the parking area; draw shows it only when the car is
			// more than 35 units away.
			visualObjectsMap.get("direction_indicator").setAngle(findDirection());
				
		}
		
	}

	/**
	 * Keeps only the velocity along the wheel's forward axis, taken from the first column of its
	 * rotation matrix; velocity (3, 4) with axis (1, 0) gives dot 3 and a new velocity of (3, 0),
	 * which removes side slip so the wheels roll instead of skidding.
	 */
	private void killOrthogonalVelocity( Body targetBody) {
		killOrthoVelocity = targetBody.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);
		// The axis is cloned because it is then scaled in place, which would otherwise alter the
		// body's own transform.
		killOrthoForwardAxis=targetBody.getXForm().R.col1.clone();
		
		float dotProduct = killOrthoVelocity.x*killOrthoForwardAxis.x+killOrthoVelocity.y*killOrthoForwardAxis.y;
		
		killOrthoForwardAxis.x=killOrthoForwardAxis.x*dotProduct;
		killOrthoForwardAxis.y=killOrthoForwardAxis.y*dotProduct;
		
		
		 targetBody.setLinearVelocity(killOrthoForwardAxis);
		
		
	}

	
	/**
	 * Touch handling sets state flags only; the physics reads them in gameLogic. Pointer ids are
	 * tracked separately for the accelerator, reverse and steering, each -1 when unused, so
	 * several fingers can drive at once.
	 */
	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {
		if (!showGameCompleteMessage) {
			int action = event.getAction();
			// Masking drops the pointer index bits so multi-touch actions match their base codes.
			int actionCode = action & MotionEvent.ACTION_MASK;
			
			switch (actionCode) {
			
				case MotionEvent.ACTION_DOWN:
					
					/**
					 * Driving controls are processed when the game is not paused
					 */
					if (!gamePlayPause) {
						// A visible dilog_1 takes the touch for its own ok button, so driving
						// controls are ignored while it shows.
						if (visualDialogs == null || visualDialogs.get("dilog_1") == null || !visualDialogs.get("dilog_1").isVisible()) {
							if (isForwardTouched(event, 0)) {
								gameStarted=true;
								keyPressed=true;
								accelPointerId = event.getPointerId(0);
								backPointerId = -1;
								activePointerId=-1;
								// tapCount stops at 2: the first forward press gives 250, every
								// later one gives 350 until a reverse press sets it back to 0.
								if(tapCount<2){
									tapCount++;
								}
								
								if(tapCount==1){
									engineSpeed =250;
								}else if(tapCount==2){
									engineSpeed=350;
								}
								

							} else if (isBackTouched(event, 0)) {
								gameStarted=true;
								keyPressed=true;
								engineSpeed = -250;
								accelPointerId = -1;
								backPointerId = event.getPointerId(0);
								activePointerId=-1;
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

					/**
					 * If the play pause button is touched on Game Play Screen
					 */
					if (isControlClicked(event, 0, "play_pause_button")) {

						// Pausing zeroes the physics step and stops the pedestrian animations so
						// nothing moves behind the pause menu.
						gamePlayPause = true;
						getPhysicsWorld().setTimestep(0);
						
						//disable the spriteAnimation of objects
						if(visualObjectsMap.get("blue_character") != null) {
							visualObjectsMap.get("blue_character").disableSpriteAnimation();
						}
						if(visualObjectsMap.get("orange_character") != null) {
							visualObjectsMap.get("orange_character").disableSpriteAnimation();
						}
						gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
					}

					/**
					 * If the GAme is paused then restart..play..volume touch
					 * events are processed
					 */
					if (gamePlayPause) {

						/*
						 * If the play button is touched then game should
						 * be resumed
						 */
						if (isPlayClicked(event, 0)) {

							// The game unpauses only when neither the restart nor the level-select
							// confirmation is open.
							if (!restartPressed && !levelSelectionPressed) {
								MainMenu.backPressedCount = 0;
								gamePlayPause = false;
								
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
							}
							gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
							if(visualObjectsMap.get("parking_area") != null) {
								visualObjectsMap.get("parking_area").enableSpriteAnimation();
							}
							if(visualObjectsMap.get("blue_character") != null) {
								visualObjectsMap.get("blue_character").enableSpriteAnimation();
							}
							if(visualObjectsMap.get("orange_character") != null) {
								visualObjectsMap.get("orange_character").enableSpriteAnimation();
							}
						}

						
						if(isRestartClicked(event, 0)) {
							// Only one confirmation can be open at a time, since each flag is set
							// only while both are false.
							if(!restartPressed && !levelSelectionPressed) {
								restartPressed = true;
							}
						}
						
						if(isLevelSelectorClicked(event, 0)) {
							if(!restartPressed && !levelSelectionPressed) {
								levelSelectionPressed = true;
							}
						}
						
						
						/*
						 * if the mute button is touched sound should be off
						 */
						if (isVolumeClicked(event, 0)) {
							if(!restartPressed && !levelSelectionPressed) {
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
						
						/**
						 * While processing touch of OpenFeint button on pause menu 
						 */
						if(isOpenFeintClicked(event,0)) {
							if(!restartPressed && !levelSelectionPressed) {
								gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
							}
						}

					}
					
					
					/**
					 * Processing of touch events on the dialog box of restart.
					 */
					if(restartPressed) {
						// Yes sends the replay request; no closes the confirmation and returns to
						// the pause menu.
						if(isControlClicked(event, 0, "yes_button")) {
							gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
						}
						else if(isControlClicked(event, 0, "no_button")) {
							restartPressed = false;
						}
					}
					
					/**
					 * Processing of touch events on the dialog box of level selection
					 */
					else if(levelSelectionPressed) {
						if(isControlClicked(event, 0, "yes_button")) {
							gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
						}
						else if(isControlClicked(event, 0, "no_button")) {
							levelSelectionPressed = false;
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					
					try {
						// findPointerIndex returns -1 for an id not in this event, including the
						// -1 placeholder, and isSteeringTouched treats index -1 as not touched.
						int pointerIndexSteering = event.findPointerIndex(activePointerId);
						int pointerIndexBack = event.findPointerIndex(backPointerId);
						int pointerIndexAcc = event.findPointerIndex(accelPointerId);
						
						
						
						if(activePointerId != -1) {
							if(click != null) {
								// Multi Motion steering control processing
								if(isSteeringTouched(event, pointerIndexSteering)) {
									moved = convertTouchToOpenGL(event.getX(pointerIndexSteering),event.getY(pointerIndexSteering));
									processDoubleMotionMoveForSteeringControl(moved.x,moved.y);
								}
							}
							
							/**
							 * Reset the steering and turning angle when the steering
							 * pointer has moved off the steering
							 */
							if(!isSteeringTouched(event, pointerIndexSteering)) {
								steeringAngle = 0;
								calculatedAngle = 0;
							}
						}
						
						
						
						// Sliding a finger off a pedal cuts the engine, though the pointer id
						// stays recorded until the finger lifts.
						if(accelPointerId != -1 && !isForwardTouched(event, pointerIndexAcc)) {
							engineSpeed = 0;
						}
						
						if(backPointerId != -1 && !isBackTouched(event, pointerIndexBack)) {
							engineSpeed = 0;
						}

					} catch(Exception e) {
						e.printStackTrace();
					}
					break;
				// The last finger lifting clears every control at once, whichever pointer it was.
				case MotionEvent.ACTION_UP:
					engineSpeed = 0;
					steeringAngle = 0;
					calculatedAngle = 0;
					keyPressed = false;					
					activePointerId = -1;
					accelPointerId = -1;
					backPointerId = -1;
					
					//On tap of ok button if the dialogs are visible
					if(visualDialogs != null && visualDialogs.size() > 0) {
						Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
						while(visualDialogNameItr.hasNext()) {
							String visualDialogName = visualDialogNameItr.next();
							if(visualDialogs.get(visualDialogName).isVisible()) {
								if(isControlClicked(event, 0, "ok_button")) {
									if(!gamePlayPause) {
										visualDialogs.get(visualDialogName).setVisibility(false);									
										gamePlayPause = false;
										getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
										if(visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5){
											gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
										}
										if(visualDialogName.equals("dilog_1") && MenuScreen.currentLevel != 5) {
										}
									}
									
								}
							}
							
						}
					}					
					break;
					
				case MotionEvent.ACTION_POINTER_DOWN:
					//Get The index of pointer during multitouch
					int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					int pointerId = event.getPointerId(pointerIndex);
					if(!gamePlayPause) {
						if(isMultiTouch(event)) {
							if (isForwardTouched(event, pointerIndex)) {
								gameStarted=true;
								keyPressed=true;
								
								accelPointerId = pointerId;
								backPointerId = -1;
								
								if(tapCount<2){
									tapCount++;
								}
								
								if(tapCount==1){
									engineSpeed =250;
								}else if(tapCount==2){
									engineSpeed=350;
								}
								
							}
							// Not chained with else, so reverse is tested even when forward
							// matched; on overlap reverse wins, since it sets -250 last.
							if(isBackTouched(event, pointerIndex)){
								backPointerId = pointerId;
								accelPointerId = -1;
								gameStarted=true;
								keyPressed=true;
								
								engineSpeed = -250;
								
								tapCount = 0;
								
							}			
							if(isSteeringTouched(event, pointerIndex)) {
								click = convertTouchToOpenGL(event.getX(pointerIndex),
										event.getY(pointerIndex));

								activePointerId = pointerId;
							}
						}
						
					}
					
					if(isMultiTouch(event)) {
						/**
						 * If the play pause button is touched on Game Play Screen
						 */
						if (isControlClicked(event, pointerIndex, "play_pause_button")) {

							gamePlayPause = true;
							getPhysicsWorld().setTimestep(0);
							
							//disable the spriteAnimation of objects
							if(visualObjectsMap.get("blue_character") != null) {
								visualObjectsMap.get("blue_character").disableSpriteAnimation();
							}
							if(visualObjectsMap.get("orange_character") != null) {
								visualObjectsMap.get("orange_character").disableSpriteAnimation();
							}
							gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
						}
					}
					
					/**
					 * If the GAme is paused then restart..play..volume touch
					 * events are processed
					 */
					if (gamePlayPause) {

						/*
						 * If the play button is touched then game should
						 * be resumed
						 */
						if (isMultiTouch(event)) {
							if(isPlayClicked(event, pointerIndex)) {
								if (!restartPressed && !levelSelectionPressed) {

									gamePlayPause = false;

									getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
								}
								gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
								
								if(visualObjectsMap.get("blue_character") != null) {
									visualObjectsMap.get("blue_character").enableSpriteAnimation();
								}
								if(visualObjectsMap.get("orange_character") != null) {
									visualObjectsMap.get("orange_character").enableSpriteAnimation();
								}
								
							}
						}

						if(isMultiTouch(event)) {
							if(isRestartClicked(event, pointerIndex)) {
								if(!restartPressed && !levelSelectionPressed) {
									restartPressed = true;
								}
							}
						}
						
						if(isMultiTouch(event)) {
							if(isLevelSelectorClicked(event, pointerIndex)) {
								if(!restartPressed && !levelSelectionPressed) {
									levelSelectionPressed = true;
								}
							}
						}
						
						
						/*
						 * if the mute button is touched sound should be off
						 */
						if (isMultiTouch(event)) {
							if(isVolumeClicked(event, pointerIndex)) {
								if(!restartPressed && !levelSelectionPressed) {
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
						
						/**
						 * While processing touch of OpenFeint button on pause menu 
						 */
						if(isMultiTouch(event)) {
							if(isOpenFeintClicked(event,pointerIndex)) {
								if(!restartPressed && !levelSelectionPressed) {
									gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
								}
							}
							
						}

					}
					
					
					/**
					 * Processing of touch events on the dialog box of restart.
					 */
					if(restartPressed) {
						if(isMultiTouch(event)) {
							if(isControlClicked(event, pointerIndex, "yes_button")) {
								gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
							}
						}
						
						if(isMultiTouch(event)) {
							if(isControlClicked(event, pointerIndex, "no_button")) {
								restartPressed = false;
							}
						}
					}
					
					/**
					 * Processing of touch events on the dialog box of level 
					 * selection
					 */
					else if(levelSelectionPressed) {
						if(isMultiTouch(event)) {
							if(isControlClicked(event, pointerIndex, "yes_button")) {
								gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
							}
						}
						
						if(isMultiTouch(event)) {
							if(isControlClicked(event, pointerIndex, "no_button")) {
								levelSelectionPressed = false;
							}
						}
					}
					
					break;
				// Each lifted finger frees only the control it owned, leaving the others held.
				case MotionEvent.ACTION_POINTER_UP:/*Used when multiple touch events take place 
					is a user lifts their finger up while another finger is still touching the screen 
					(rather than by a lifting off the last finger on the screen this case will then be set to ACTION_UP.*/
					
					//Get The index of pointer during multitouch
					int upPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					int upPointerId = event.getPointerId(upPointerIndex);
					
					if(upPointerId == activePointerId) {
						activePointerId = -1;
					}
					
					if(upPointerId == backPointerId){
						backPointerId = -1;
					}
					
					if(upPointerId == accelPointerId) {
						accelPointerId = -1;
					}
					// Lifting a finger that rests on a pedal stops the engine even if another
					// finger owned the pedal.
					if(isMultiTouch(event)) {
						if (isForwardTouched(event, upPointerIndex)) {
							keyPressed=false; 
							engineSpeed = 0;
						}else if(isBackTouched(event, upPointerIndex)){
							keyPressed=false;
							engineSpeed = 0;
						}
					}
					
					
					/**
					 * Setting the steering and turning angle to 0 when the steering pointer is lifted
					 * */
					
					if(isMultiTouch(event)) {
						if(isSteeringTouched(event, upPointerIndex)) {
							steeringAngle = 0;
							calculatedAngle = 0;
						}
					}
					
					
					
					break;
				default:
				break;
			}

		}
		

		
	}

	/**
	 * The hit area is the steering sprite's centre plus or minus width/0.8 and height/0.8, 1.25
	 * times each dimension on every side; a 4-wide sprite at x = 10 accepts x strictly between 5
	 * and 15.
	 */
	private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
		boolean isTouch = false;
		// Rejects -1 and indices past the pointer count before getX and getY are read.
		if(pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			Vec2 touchVal = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));
			
			float effectiveSliderXMin = visualObjectsMap.get("steering").getPosition().x 
										- visualObjectsMap.get("steering").getWidth()/0.8f ;
			float effectiveSliderXMax = visualObjectsMap.get("steering").getPosition().x 
					+ visualObjectsMap.get("steering").getWidth()/0.8f;
			float effectiveSliderYMin = visualObjectsMap.get("steering").getPosition().y
					- visualObjectsMap.get("steering").getHeight()/0.8f;
			float effectiveSliderYMax = visualObjectsMap.get("steering").getPosition().y 
					+ visualObjectsMap.get("steering").getHeight()/0.8f;

			boolean sliderConditionX = touchVal.x > effectiveSliderXMin && touchVal.x < effectiveSliderXMax;
			boolean sliderConditionY = touchVal.y > effectiveSliderYMin && touchVal.y < effectiveSliderYMax;
			if(sliderConditionX && sliderConditionY) {
				isTouch = true;
			}
		}
		return isTouch;
		
	}
	
	
	
	/**
	 * Paint order sets the layers: background, parking area, wheels under the hull, traffic and
	 * pedestrians, roofs over them, then HUD, pause panel and confirmation dialogs on top.
	 */
	@Override
	public void draw(GL10 gl) {
		
		try{
			visualObjectsMap.get("world_background").draw(gl);
			
			if(visualObjectsMap.get("parking_area") != null) {
				visualObjectsMap.get("parking_area").draw(gl);
			}
			
			// One car_wheel sprite is moved, rotated and drawn four times per frame; each position
			// uses the same radius and angles as the bodies, measured from the car's screen
			// position.
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2(
							(float) (carChangedPostion.x + wheelDistanceRadius
									* Math.cos(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel")
					.setAngle(
							(float) Math.toDegrees(getPhysicsWorld().getBody(
									"left_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);

			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2(
							(float) (carChangedPostion.x + wheelDistanceRadius
									* Math.cos(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel")
					.setAngle(
							(float) Math.toDegrees(getPhysicsWorld().getBody(
									"right_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
							* Math.cos(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees
					(getPhysicsWorld().getBody("left_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			visualObjectsMap.get("car_wheel").setPosition(
					new Vec2((float) (carChangedPostion.x + wheelDistanceRadius
							* Math.cos(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
							(float) (carChangedPostion.y + wheelDistanceRadius
									* Math.sin(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
				
			
			
			visualObjectsMap.get("car").draw(gl);
			visualObjectsMap.get("space_car").draw(gl);
			visualObjectsMap.get("red_truck").draw(gl);
			visualObjectsMap.get("orange_character").draw(gl);
			visualObjectsMap.get("blue_character").draw(gl);
			visualObjectsMap.get("roof_1").draw(gl);
			visualObjectsMap.get("roof_2").draw(gl);
			visualObjectsMap.get("roof_3").draw(gl);
			
			// The "you" marker bounces sideways until the first pedal press: heading 0 while x <
			// 11, otherwise 180.
			if(visualObjectsMap.get("you") != null && !gameStarted) {
				visualObjectsMap.get("you").draw(gl);
				if(visualObjectsMap.get("you").getPosition().x < 11){
					visualObjectsMap.get("you").getVelocity().setDirection(0);
				}
				else {
					visualObjectsMap.get("you").getVelocity().setDirection(180);
				}
				
			}
			
			
			if(makeFire) {
				visualObjectsMap.get("crash_sprite").draw(gl);
				visualObjectsMap.get("crash_2_sprite").draw(gl);
			}
			
			
			visualObjectsMap.get("steering").draw(gl);
			
			visualObjectsMap.get("acc_back").draw(gl);
			
			
			visualObjectsMap.get("timer_image").draw(gl);
			drawTimeCounter(gl);
			
			if(visualObjectsMap.get("damagebar") != null && visualObjectsMap.get("damage_indicator") != null 
					&& visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}
			

			// A back press while playing is treated as a pause tap; the flag is cleared so it
			// triggers only once.
			if (MainMenu.backPressed) {
				gamePlayPause = true;
				getPhysicsWorld().setTimestep(0);
				MainMenu.backPressed = false;
				gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
			}
			
			if(gamePlayPause) {
				visualObjectsMap.get("transparent_bg").draw(gl);
				// The panel slides in 0.5 per frame from 52 to 36, which takes 32 frames, and
				// snaps back to 52 when unpaused.
				if (slidePosion.x > 36) {
					slidePosion.x -= 0.5f;
				}

				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);
				if(visualObjectsMap.get("sound_button") != null) {
					if(!GameIntroScreen.isSound) {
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
				
			
			//If the distance between car and the parking area is more than 35
			float distance=distanceCarParkingArea.distance(distanceVal1,distanceVal2, getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm(), getPhysicsWorld().getBody("final_destination").getShapeList(),getPhysicsWorld().getBody("final_destination").getXForm());

			if (distance>35){
				visualObjectsMap.get("direction_indicator").draw(gl);
			}
			
			
			if(restartPressed) {
				visualObjectsMap.get("restart_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			}
			
			else if(levelSelectionPressed) {
				visualObjectsMap.get("level_selection_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			}
		} catch(Exception e) {
		}
			
	}


	/**
	 * Tests the car against each named obstacle and stops at the first one it touches; a touched
	 * pedestrian has its body destroyed and its sprite hidden. A crash is recorded only when none
	 * is active and the car has moved since the last crash.
	 */
	private void checkCollision() {
		for (String myObstacle: obstaclesName) {
			if (getPhysicsWorld().getBody("car").isTouching(
					getPhysicsWorld().getBody(myObstacle))) {
				
				if(myObstacle.equalsIgnoreCase("blue_character")) {
					getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("blue_character"));
					visualObjectsMap.get("blue_character").setVisiblity(false);
				}
				
				if(myObstacle.equalsIgnoreCase("orange_character")) {
					getPhysicsWorld().world.destroyBody(getPhysicsWorld().getBody("orange_character"));
					visualObjectsMap.get("orange_character").setVisiblity(false);
				}
				obstaclesCount++;
				break;	//found that car is touching something so break
			}
		}
		// Any contact refreshes lastCollisionTime, so the one-second gap that clears isCollision
		// starts only after contact ends.
		if(obstaclesCount>0){
			
			lastCollisionTime=System.currentTimeMillis();
			
			if (!isCollision) {
				
				if (getPhysicsWorld().getBody("car").getWorldCenter()
						.sub(pointOfCollision).length() > 0.001) {
					isCollision = true;
					pointOfCollision = getPhysicsWorld().getBody("car")
							.getWorldCenter().clone();
					
					makeFire=true;
					
					
					gameCrash = true;
					
					// From level 5 on, the damage frame follows the lives before the decrement: 3
					// lives gives frame 1, 2 gives 2, 1 gives 3, the frame that starts game over.
					if(MenuScreen.currentLevel > 4 && MainMenu.playerLife > 0) {
						MainMenu.currentCarId = 4-MainMenu.playerLife;
						visualObjectsMap.get("car").setID(MainMenu.currentCarId);
					}
						
					MainMenu.playerLife--;

				}
			}
		}else{
			if(System.currentTimeMillis()-lastCollisionTime>1000){
				isCollision=false;
				
				gameCrash = false;
			}
		}
		
		
		
		obstaclesCount=0;
	}
	
	

	/**
	 * Design space is 96 by 60 units; a 1920 by 1200 surface gives ratios of 20 and 20.
	 */
	private void screenRespectRatio(float width, float height) {
		widthRatio = width / 96f;
		heightRatio = height / 60f;
	}

	/**
	 * Parking counts only with all four wheel bodies touching the destination and no pedal held;
	 * the score is taken once, guarded by isGameCompleted.
	 */
	private void checkForLevelComplete() {
		if (getPhysicsWorld().getBody("final_destination") != null
				&& getPhysicsWorld().getBody("final_destination").isTouching(
					getPhysicsWorld().getBody("left_wheel")) 
					&& getPhysicsWorld().getBody("final_destination").isTouching(
					getPhysicsWorld().getBody("right_wheel")) 
					&& getPhysicsWorld().getBody("final_destination").isTouching(
					getPhysicsWorld().getBody("left_rear_wheel")) 
					&& getPhysicsWorld().getBody("final_destination").isTouching(
					getPhysicsWorld().getBody("right_rear_wheel")) && !keyPressed) {
			if(!gameCrash) {
				showGameCompleteMessage = true;
			}

			if(!gameCrash && !isGameCompleted) {
				int calculatedTime = 0;
				
				// Turns minutes × 100 + seconds into seconds: 205 gives 2 × 60 + 5 = 125,
				// subtracted from the score, and a positive remainder is multiplied by 10 while
				// anything else becomes 0.
				if(gameTime >= 100) {
					calculatedTime = (gameTime / 100) * 60;
					calculatedTime += gameTime - ((gameTime / 100) * 100);
				} else {
					calculatedTime = gameTime;
				}
				
				MainMenu.currentScore -= calculatedTime;
				
				if(MainMenu.currentScore > 0) {
					MainMenu.currentScore *= 10;
				} else {
					MainMenu.currentScore = 0;
				}
				
				isGameCompleted = true;
				
				// Completion is announced only if the car is not on its final damage frame, which
				// leads to game over instead.
				if(visualObjectsMap.get("car").getID() < 3) {
					gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
				}				
			}
		} else {
			showGameCompleteMessage = false;
		}
	}
	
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
	 * Each hull corner is kept as a radius and angle, rotated by carAngle and added to the start
	 * point; the radii are the lengths of the local corners (-4.8, ±2.18), (4, ±2.18) and nose
	 * (4.8, 0), for example sqrt(27.7924) = sqrt(4.8² + 2.18²).
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		float rearLeftAngle = (float) (Math.atan2(2.18f, -4.8f) + carAngle);
		float rearRightAngle = (float) (Math.atan2(-2.18f, -4.8f) + carAngle);
		float frontRightAngle = (float) Math.atan2(-2.18f, 4); 
		frontRightAngle = frontRightAngle + carAngle;
		
		float noseAngle = (float) Math.atan2(0, 4.8f); 
		noseAngle = noseAngle + carAngle;
		
		float frontLeftAngle = (float) Math.atan2(2.18f, 4.0); 
		frontLeftAngle = frontLeftAngle + carAngle;
		
		
		
		// Vertices run rear-left, rear-right, front-right, nose, front-left, which is
		// counterclockwise in local coordinates, the winding jbox2d polygons use.
		ArrayList<Vec2> vertices = new ArrayList<Vec2>();
		vertices.add(new Vec2(
				(float) (CAR_STARTING_POS.x + Math.sqrt(27.7924) * Math.cos(rearLeftAngle)),
				(float) (CAR_STARTING_POS.y + Math.sqrt(27.7924) * Math.sin(rearLeftAngle))));
		vertices.add(new Vec2(
				(float) (CAR_STARTING_POS.x + Math.sqrt(27.7924) * Math.cos(rearRightAngle)),
				(float) (CAR_STARTING_POS.y + Math.sqrt(27.7924) * Math.sin(rearRightAngle))));
		vertices.add(new Vec2(
				(float) (CAR_STARTING_POS.x + Math.sqrt(20.7524) * Math.cos(frontRightAngle)),
				(float) (CAR_STARTING_POS.y + Math.sqrt(20.7524) * Math.sin(frontRightAngle))));
		vertices.add(new Vec2(
				(float) (CAR_STARTING_POS.x + Math.sqrt(23.04) * Math.cos(noseAngle)),
				(float) (CAR_STARTING_POS.y + Math.sqrt(23.04) * Math.sin(noseAngle))));
		vertices.add(new Vec2(
				(float) (CAR_STARTING_POS.x + Math.sqrt(20.7524) * Math.cos(frontLeftAngle)),
				(float) (CAR_STARTING_POS.y + Math.sqrt(20.7524) * Math.sin(frontLeftAngle))));
		
		return vertices;
	}

	
	/**
	 * One physics-side update while unpaused: remove wheel side slip, push the front wheels, move
	 * the traffic, walk the pedestrians and steer. Sideways velocity is removed before the engine
	 * force is added.
	 */
	@Override
	protected void gameLogic() {
		
		
		if (!gamePlayPause) {
			
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));
			

			// Force points along each front wheel's forward axis, so it turns with the steering;
			// only the front wheels are driven.
			Vec2 ldirection = (getPhysicsWorld().getBody("left_wheel")
					.getXForm().R.col1.clone());
			ldirection.x *= engineSpeed;
			ldirection.y *= engineSpeed;


			Vec2 rdirection = (getPhysicsWorld().getBody("right_wheel")
					.getXForm().R.col1.clone());
			rdirection.x *= engineSpeed;
			rdirection.y *= engineSpeed;

			getPhysicsWorld().getBody("left_wheel").applyForce(
					ldirection,
					getPhysicsWorld().getBody("left_wheel")
					.getPosition());
			getPhysicsWorld().getBody("right_wheel").applyForce(
					rdirection,
					getPhysicsWorld().getBody("right_wheel")
					.getPosition());

			
				/**
				 * Move the space car unless it is waiting to start; it stops
				 * when the car or the red truck is close in front of it
				 */
				if(!stopSpaceCar){
					
					// The space car halts when the player car is within 5 units and touching
					// car_path, or when the red truck is within 5 units and ahead of it in x, so
					// neither hits the other.
					if (dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("space_car").getShapeList(),getPhysicsWorld().getBody("space_car").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())< 5 &&  getPhysicsWorld().getBody("car").isTouching(
							getPhysicsWorld().getBody("car_path"))) { 
					}else {
						if (dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("space_car").getShapeList(),getPhysicsWorld().getBody("space_car").getXForm(), getPhysicsWorld().getBody("red_truck").getShapeList(),getPhysicsWorld().getBody("red_truck").getXForm()) < 5 && getPhysicsWorld().getBody("space_car").getPosition().x < getPhysicsWorld().getBody("red_truck").getPosition().x  ) {}
						
						else{
							
							// After the last waypoint the car is put back at waypoint 0, and its
							// stored position is refreshed from the body.
							if(spaceCarPathIndex==spaceCarPathSize){
							
								getPhysicsWorld().getBody("space_car").setXForm(spaceCarPathPoints.get(0),0);
								spaceCarPosition = getPhysicsWorld().getBody("space_car").getPosition();
							
								spaceCarPathIndex=0;
							}
							try {
									initAngleDegree=180;
									initAngleRadian = (float)Math.toRadians(initAngleDegree);
									
									visualObjectsMap.get("space_car").setAngle(initAngleDegree);
									getPhysicsWorld().getBody("space_car").setXForm(spaceCarPosition,initAngleRadian);
									// At 180° the subtraction moves the position in +x: cos(π) =
									// -1, so x grows by 22/30 ≈ 0.733 per call, while sin(π) is
									// close to zero so y barely changes.
									spaceCarPosition.x -= (float) (spaceCarSpeed*Math.cos(Math.toRadians(initAngleDegree)) * 1.0 / 30.0); 
									spaceCarPosition.y -= (float) (spaceCarSpeed*Math.sin(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
									
								}catch (Exception e) {
									
									
								}finally{
									// Arriving within 0.5 of the current waypoint moves on to the
									// next; a larger step could skip past that window.
									if(getPhysicsWorld().getBody("space_car").getPosition().sub(spaceCarPathPoints.get(spaceCarPathIndex)).length()<0.5f){
										
										spaceCarPathIndex++;
									}
								}
						}
								
							
						}	
					
				}else{
					stopSpaceCar= waitBeforeStart(stopSpaceCar,initTime,2000);
				}
				
				if(!stopRedTruck){
					
					
					if (dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("red_truck").getShapeList(),getPhysicsWorld().getBody("red_truck").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())< 5 && getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("car_path"))) {

					}else {
						// Mirror of the space car test: the truck halts when the space car is
						// close and ahead of it in x.
						if (dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("space_car").getShapeList(),getPhysicsWorld().getBody("space_car").getXForm(), getPhysicsWorld().getBody("red_truck").getShapeList(),getPhysicsWorld().getBody("red_truck").getXForm()) < 5 && getPhysicsWorld().getBody("space_car").getPosition().x > getPhysicsWorld().getBody("red_truck").getPosition().x  ) {}
						
						else{
							
							if(redTruckPathIndex==redTruckPathSize){
								
								getPhysicsWorld().getBody("red_truck").setXForm(redTruckPathPoints.get(0),0);
								redTruckPosition = getPhysicsWorld().getBody("red_truck").getPosition();
								
								redTruckPathIndex=0;
							}
							try {
									initAngleDegree=180;
									initAngleRadian = (float)Math.toRadians(initAngleDegree);
									
									visualObjectsMap.get("red_truck").setAngle(initAngleDegree);
									getPhysicsWorld().getBody("red_truck").setXForm(redTruckPosition,initAngleRadian);
									
									
									// Moves 15/30 = 0.5 world units per call in +x, as the 180°
									// heading is subtracted.
									redTruckPosition.x -= (float) (redTruckSpeed*Math.cos(Math.toRadians(initAngleDegree)) * 1.0 / 30.0); 
									redTruckPosition.y -= (float) (redTruckSpeed*Math.sin(Math.toRadians(initAngleDegree)) * 1.0 / 30.0);
									
								}catch (Exception e) {
									
									
								}finally{
									if(getPhysicsWorld().getBody("red_truck").getPosition().sub(redTruckPathPoints.get(redTruckPathIndex)).length()<0.5f){
										
										redTruckPathIndex++;
									}
								}
						}
								
							
						}	
					
				}else{
					stopRedTruck= waitBeforeStart(stopRedTruck, initTime, 2000);
				}
			
				//orange character animation
			
				if (moveOrangeCharacterRight) {
				
				// Java's precedence reads this as hidden, or (car within 4 and touching
				// blue_path); either case halts the character with very high damping and stops its
				// walk animation.
				if (!visualObjectsMap.get("orange_character").isVisiblity() || dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("orange_character").getShapeList(),getPhysicsWorld().getBody("orange_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())< 4 
						&& getPhysicsWorld().getBody("car").isTouching(
								getPhysicsWorld().getBody("blue_path"))) {
					
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 1000f;
					
					visualObjectsMap.get("orange_character").disableSpriteAnimation();
				
				}else{
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 0.2f;
					
					
					visualObjectsMap.get("orange_character").enableSpriteAnimation();
					
					visualObjectsMap.get("orange_character").setAngle(90);
					ExtraFunctions.setBodyAsOneSidedMarquee(getPhysicsWorld().getBody("orange_character"),
							convertImageToWorld(355, 300),
							convertImageToWorld(480, 300), 2);
				
				}
				
				
				// Turns back at image x 470, a little before the 480 end point, and is held with
				// damping until the next call sets it moving the other way.
				if (getPhysicsWorld().getBody("orange_character").getPosition().x >= convertImageToWorld(470, 300).x ){
					moveOrangeCharacterRight = false;
					
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 1000f;
					
				}
				
			}
			else {
				
							
				if (!visualObjectsMap.get("orange_character").isVisiblity() || dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("orange_character").getShapeList(),getPhysicsWorld().getBody("orange_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())< 4 && getPhysicsWorld().getBody("car").isTouching(
						getPhysicsWorld().getBody("blue_path"))) {
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 1000f;
					
					visualObjectsMap.get("orange_character").disableSpriteAnimation();
				
				}else{
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 0.2f;
					
					
					visualObjectsMap.get("orange_character").enableSpriteAnimation();

					visualObjectsMap.get("orange_character").setAngle(270);
					ExtraFunctions.setBodyAsOneSidedMarquee(getPhysicsWorld().getBody("orange_character"),
							
							convertImageToWorld(480, 300),
							convertImageToWorld(355, 300), 2);
				
				}
				// The walk back turns at image x 360, just past the 355 end point.
				if (getPhysicsWorld().getBody("orange_character").getPosition().x <= convertImageToWorld(360, 300).x ){
					moveOrangeCharacterRight = true;
					
					getPhysicsWorld().getBody("orange_character").m_linearDamping = 1000f;
					
					
				}
				
			}
			
			
			
			// The blue character halts, by the same rule, when the car is within 4 and touching
			// orange_path, and otherwise walks between image points (350, 350) and (400, 450).
			if (!visualObjectsMap.get("blue_character").isVisiblity() || dis.distance(forDis1,forDis2,getPhysicsWorld().getBody("blue_character").getShapeList(),getPhysicsWorld().getBody("blue_character").getXForm(), getPhysicsWorld().getBody("car").getShapeList(),getPhysicsWorld().getBody("car").getXForm())< 4 && getPhysicsWorld().getBody("car").isTouching(
					getPhysicsWorld().getBody("orange_path"))) {
				getPhysicsWorld().getBody("blue_character").m_linearDamping = 1000f;
				visualObjectsMap.get("blue_character").disableSpriteAnimation();
			
			}else{
				getPhysicsWorld().getBody("blue_character").m_linearDamping = 0.2f;
				visualObjectsMap.get("blue_character").enableSpriteAnimation();
				ExtraFunctions.setBodyAsOneSidedMarquee(getPhysicsWorld().getBody("blue_character"),
						convertImageToWorld(350, 350),
						convertImageToWorld(400, 450), 2);
			
			}
			
			
			// Proportional steering: motor speed is the gap between target and current joint angle
			// times STEER_SPEED, so each front wheel slows as it nears steeringAngle and returns
			// to 0 when the target is reset.
			mspeed = steeringAngle - leftJoint.getJointAngle();
			leftJoint.setMotorSpeed(mspeed * STEER_SPEED);
			mspeed = steeringAngle - rightJoint.getJointAngle();
			rightJoint.setMotorSpeed(mspeed * STEER_SPEED);
			
		}

	}

	/**
	 * Returns true, meaning keep waiting, until more than interval ms have passed since the field
	 * initTime.
	 */
	private boolean waitBeforeStart(boolean stop, long startTime,
			int interval) {
		// Only the field initTime and the interval are used, so the result depends on the elapsed
		// time alone.
		if((System.currentTimeMillis()-initTime)>interval){
			
			return false;
		}else{
			return true;
		}
	}

	
	

	public void setGameStateHandler(Handler gameStateHandler) {
		this.gameStateHandler = gameStateHandler;
	}
	
}
