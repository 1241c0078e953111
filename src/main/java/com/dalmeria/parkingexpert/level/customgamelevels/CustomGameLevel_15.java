/*
 * Runs one parking level on a JBox2D world: a five-sided car body with four box wheels, obstacle
 * bodies, a destination body and two traffic cars that slide leftwards along one road line. The
 * setters for the obstacle map, the destination and the state Handler must be called before
 * initPhysicalObjects, which builds every body and joint, and initVisualObjects loads the textures
 * that draw renders. On each call gameLogic removes sideways wheel slip, pushes the front wheels
 * by engineSpeed, turns the steering joints toward steeringAngle and moves the traffic cars.
 * updateObjectTransformation then maps bodies to sprites through a clamped scrolling view and runs
 * the timer, parking and crash checks. processGameTouchControls writes the driving input, the
 * pause state and the confirmation flags that the other methods read, and level results leave as
 * Handler messages.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.collision.Distance;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.RevoluteJoint;

public class CustomGameLevel_15 extends GameLevel{

	/*------------- Private Values -----------*/
	/*
	 * I have defined values and objects and taken some value from base gamelevel.
	 * 1. void screenRespectRatio(float width, float height) ---- I have define , this method sets width ratio and height ratio as per device dimensions
	 * 2. ArrayList<Vec2> createCarFromPositionAndAngle() -- This is use for car body
	 */
	private long initTime = System.currentTimeMillis();
	// for car values
	private Vec2 car_starting_position = null; 
	private Vec2 leftRearWheelPosition	= null; 
	private Vec2 rightRearWheelPosition = null; 
	private Vec2 leftFrontWheelPosition	= null; 
	private Vec2 rightFrontWheelPosition = null;
	/**
	 * Distance from the car centre to each wheel centre: sqrt(8.18) is about 2.86, and 2.20
	 * squared plus 1.82 squared is about 8.18, so with the angles below the wheels sit near
	 * (±2.20, ±1.82) in the car's own frame.
	 */
	final float wheelDistanceRadius = (float)Math.sqrt(8.18f);
	/**
	 * Wheel offset angles measured from the car's forward axis: about 0.69 rad (39.6°) for front
	 * left and -0.69 rad for front right; adding π gives the rear pair, about 140.4° for rear left
	 * and 219.6° for rear right.
	 */
	private final float LEFT_ANGLE = (float) Math.atan(38.0 / 46);
	private final float RIGHT_ANGLE = (float) Math.atan(-38.0 / 46);
	private final float LEFT_REAR_ANGLE = (float) (Math.atan(-38.0 / 46)+Math.PI);
	private final float RIGHT_REAR_ANGLE = (float) (Math.atan(38.0 / 46)+Math.PI);
	public float engineSpeed = 0.0f;
	private float carAngle;
	private HashMap<String, PhysicsObject> obstacles = null;
	private Vec2 carChangedPostion = new Vec2();
	private Vec2 bgChangedPosition = new Vec2();
	private boolean isCollision = false;
	/**
	 * Centre of the car at the last counted crash. Starting at (1000, 1000) means the first hit
	 * counts unless the car centre lies within 0.001 of that point.
	 */
	private Vec2 pointOfCollision = new Vec2(1000f, 1000f);
	private boolean showGameCompleteMessage; 
	private PhysicsObject finalDestination;
	/**
	 * Output points filled by each dis.distance call in gameLogic; only the returned distance is
	 * used.
	 */
	private Vec2 forDis1 = new Vec2();
	private Vec2 forDis2 = new Vec2();
	private Distance dis ;
	/**
	 * Pause side panel position: x rests at 52 while playing and moves 0.5 per frame down to 36
	 * once paused, so the slide takes 32 frames.
	 */
	private Vec2 slidePosion = new Vec2(52f, 0f);
	/**
	 * gameLogic moves a traffic car speed/30 units per call, so 22 gives about 0.73 units and 15
	 * gives 0.5 units per call.
	 */
	private float silverCarSpeed = 22f;
	private float yellowCarSpeed = 15f;
	private ArrayList<Vec2> yellowCarPathPoints;
	private ArrayList<Vec2> silverCarPathPoints;
	private Vec2 yellowCarPosition;
	private Vec2 silverCarPosition;
	private Vec2 killOrthoVelocity;
	private Vec2 killOrthoForwardAxis;
	private Vec2 killOrthoLocalPoint = new Vec2(0,0);
	/**
	 * True while a forward or back pedal is held; checkForLevelComplete will not finish the level
	 * while it is set.
	 */
	private boolean keyPressed = false;
	private long lastTime = System.currentTimeMillis();
	private boolean gameStarted = false;
	private short obstaclesCount = 0;
	private long lastCollisionTime;
	private boolean isGameCompleted;
	private int initAngleDegree;
	private float initAngleRadian;
	boolean callcomplete = true;
	/**
	 * Front steering joints, kept for the motor control at the end of gameLogic and for the
	 * steering wheel sprite angle.
	 */
	private RevoluteJoint leftJoint, rightJoint;
	private Vec2 moved;
	private int silverCarPathSize;
	private Vec2 click;
	private Handler gameStateHandler;
	private int yellowCarPathIndex = 0;
	private int silverCarPathIndex = 0;
	private boolean stopYellowCar;
	private boolean stopSilverCar;
	private int yellowCarPathSize;
	private boolean gameCrash = false;
	private boolean makeFire;
	private float mspeed;
	
	/*----Method Definition -----*/
	
	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles, float carPositionX, float carPositionY, float carAngle) {
		
		dis = new Distance();
		// A zero timestep is how this class freezes physics (pause button, back key, wrecked car),
		// so init restores the normal step.
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);

		// When the list is null or empty the exception is caught here and obstaclesName keeps its
		// earlier value; checkCollision later iterates that list.
		try{
			// if apps creator passes null to obstacles then throw exception  
			if(obstacles == null || obstacles.size() == 0)
				throw new GameException("Please pass obstacles as ArrayList");
			else
				this.obstaclesName = obstacles;
		}catch(GameException e){
			e.getMessage();
		}
		// car body position and angle initialize
		car_starting_position = convertImageToWorld(carPositionX, carPositionY);
		// carAngle feeds every later placement. Each wheel position is the start point plus 2.86
		// times (cos, sin) of its offset angle plus carAngle; with carAngle 0 the front left wheel
		// lands about (2.20, 1.82) from the centre and the rear right one about (-2.20, -1.82).
		this.carAngle = carAngle;
		
		//set position of wheel
		leftRearWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE + carAngle)),
				(float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE + carAngle)));
		 
		 rightRearWheelPosition	= new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE + carAngle)),
				 (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE + carAngle)));
		 
		 leftFrontWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE + carAngle)),
				 (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE + carAngle)));
		 
		 rightFrontWheelPosition = new Vec2((float) (car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE + carAngle)),
				 (float) (car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE + carAngle)));
		 
		 // The car body must exist before the wheels, the damping calls and the joints, since all
		 // of them look bodies up by name.
		 createCarBody();
		 createWheels();
		
		
		 getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
		 getPhysicsWorld().getBody("car").setAngularDamping(1.2f);
		 // Front wheels get revolute joints so they can turn; the rear wheels are held by
		 // prismatic joints instead.
		 leftJoint = makeRevoluteJointCarLeftwheel();
		 rightJoint = makeRevoluteJointCarRightwheel();
		 makeJointCarRearWheel();
		// Creating  all green land obtacles
		 createGreenLand();
		 
		 // create final destination physics object
		 createFinalDestination();
		 
		 createGameMoveableOjects();
		 
		 // Both traffic car bodies must already be registered under these names by now; their mass
		 // field is zeroed and gameLogic moves them by setting their transform directly.
		 getPhysicsWorld().getBody("silver_car").m_mass = 0;
		 // Kept in fields so gameLogic can advance them each call and reset them when a path
		 // wraps.
		 silverCarPosition = getPhysicsWorld().getBody("silver_car").getPosition();
		 
		 getPhysicsWorld().getBody("yellow_car").m_mass = 0;
		 yellowCarPosition = getPhysicsWorld().getBody("yellow_car").getPosition();
		
	}
	/**
	 * Only builds the two path point lists; no bodies are created here.
	 */
	private void createGameMoveableOjects() {
		
		// Both traffic cars run along image y = 356 from the right side to just past the left edge
		// (x -1 and -5). yellowCarPathSize and silverCarPathSize are the index values that trigger a wrap.
		yellowCarPathPoints = new ArrayList<Vec2>();
		yellowCarPathPoints.add(convertImageToWorld(512f, 356f));
		yellowCarPathPoints.add(convertImageToWorld(-1f, 356f));
		yellowCarPathSize = yellowCarPathPoints.size();
		
		silverCarPathPoints = new ArrayList<Vec2>();
		silverCarPathPoints.add(convertImageToWorld(522f, 356f));
		silverCarPathPoints.add(convertImageToWorld(-5f, 356f));
		silverCarPathSize = silverCarPathPoints.size();
	}
	
	
	/**
	 * Turns the destination passed to setFinalDestination into the "final_destination" body once,
	 * then drops the reference, so a second call throws and is caught and creates nothing.
	 */
	private void createFinalDestination() {
		try {
			if(finalDestination == null) {
				throw new GameException("FinalDestination is null..set final destination on LevelConstructor class");
			}else {
				getPhysicsWorld().createBody("final_destination", finalDestination);
				finalDestination = null;
			}
		} catch (GameException e) {
		}
		
	}

	/**
	 * Every entry of the obstacle map becomes a body named by its key. The map is then dropped, so
	 * setGreenLandObjectMap must be called before initPhysicalObjects and getGreenLandObjectMap
	 * returns null afterwards.
	 */
	private void createGreenLand() {

		Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
		while(greenLandObjNameItr.hasNext()) {
			String greenLandObjName = greenLandObjNameItr.next();
			getPhysicsWorld().createBody(greenLandObjName, obstacles.get(greenLandObjName));
		}
		obstacles = null;
		
	}

	/**
	 * Both rear wheels are tied to the car body with prismatic joints.
	 */
	private void makeJointCarRearWheel() {
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_rear_wheel"),true, 0, 0);
		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_rear_wheel"),true, 0, 0);
	}

	/**
	 * Same as the left joint but for the front right wheel; the returned joint is what gameLogic
	 * drives with its motor.
	 */
	private RevoluteJoint makeRevoluteJointCarRightwheel() {
		return (getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("right_wheel"),true, 100, 0));
	}

	private RevoluteJoint makeRevoluteJointCarLeftwheel() {
		return (getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), getPhysicsWorld().getBody("left_wheel"),true, 100, 0));
	}

	/*
	 * This method create car Body
	 * I initialize my car position and angle from  car object which passes by apps creators , but you can  
	 * calculate and initialize car angle and position by own 
	 */

	private void createCarBody() {
		// The polygon vertices are already in world coordinates around car_starting_position and
		// rotated by carAngle.
		ArrayList<Vec2> vertices = createCarFromPositionAndAngle();
		PhysicsObject  car	= new PhysicsObject("polygon", vertices,null, 5.4f, 2.8f,carAngle, 0.07f, 0.0f, 1f, true, false);
		getPhysicsWorld().createBody("car", car);

	}
	
	/**
	 * Four 1.2 by 0.6 boxes at the positions worked out in initPhysicalObjects, so those must be
	 * set first.
	 */
	private void createWheels() {
        
		// top left wheel
		PhysicsObject leftwheel	= new PhysicsObject("box",null, leftFrontWheelPosition, 1.2f, 0.6f,  carAngle,  0.0f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("left_wheel",leftwheel);

		// top right wheel
		PhysicsObject rightwheel = 	new PhysicsObject("box", null, rightFrontWheelPosition, 1.2f, 0.6f , carAngle,  0.0f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("right_wheel",rightwheel);

		// bottom left wheel
		PhysicsObject leftRearwheel	= new PhysicsObject("box",null, leftRearWheelPosition, 1.2f, 0.6f,  carAngle,  0.0f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("left_rear_wheel",leftRearwheel);

		// bottom right wheel
		PhysicsObject rightRearwheel = 	new PhysicsObject("box", null, rightRearWheelPosition, 1.2f, 0.6f , carAngle,  0.0f, 0.0f, 1.0f, true, false);
		getPhysicsWorld().createBody("right_rear_wheel",rightRearwheel);
	}



	/*
	 * This is use to create visual objects from values which passes by applications creators
	 */
	@Override
	public  void initVisualObjects(GL10 gl, Context mContext, float width, float height) {
		System.gc();
		// Cleared on every load so the scoring in checkForLevelComplete can run once for this
		// attempt.
		isGameCompleted = false;
		// Example: a 800 by 480 surface gives widthRatio about 8.33 and heightRatio 8.
		this.screenRespectRatio(width, height);
		//initilize visuals objects
		Iterator<String> visualObjNameItr = visualObjectsMap.keySet().iterator();
		while(visualObjNameItr.hasNext()) {
			String visualObjName = visualObjNameItr.next();
			// Textures are looked up under the same key as the visual object, so both maps must
			// use matching names.
			visualObjectsMap.get(visualObjName).loadTexture(gl, mContext, visualTextureMap.get(visualObjName));
		}
		/*--- initlise all text to draw  */
		if(visualTextMap != null) {
			Iterator<String> visualTextNameItr = visualTextMap.keySet().iterator();
			while(visualTextNameItr.hasNext()) {
				String visualTextName = visualTextNameItr.next();
				visualTextMap.get(visualTextName).loadText(gl, mContext, null);
			}
		}
		/*--- initlise all dialogs  */
		if(visualDialogs != null) {
			Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
			while(visualDialogNameItr.hasNext()){
				String visualDialogName = visualDialogNameItr.next();
				// Dialogs take their textures from the same texture map as ordinary sprites.
				visualDialogs.get(visualDialogName).loadTexture(gl, mContext, visualTextureMap.get(visualDialogName));
			}
		}
		visualObjectsMap.get("timer_colon").setPosition(colonPosition);
		System.gc();
		
	}

	/*
	 * This method use to update all visual object position and angle
	 */
	@Override
	public  void updateObjectTransformation() {
		// While paused the whole update is skipped, so sprites, the timer, parking and crash
		// checks all stand still.
		if(!gamePlayPause)
		{

			// Horizontal view clamp: inside ±16 the background scrolls by -x and the car sprite
			// stays at 0; beyond it the background is pinned. Example: car x = 20 gives background
			// -16 and car sprite x 4.
			if(getPhysicsWorld().getBody("car").getWorldCenter().x < 16.0f && getPhysicsWorld().getBody("car").getWorldCenter().x > -16.0f) {
				bgChangedPosition.x = -getPhysicsWorld().getBody("car").getWorldCenter().x;
				carChangedPostion.x = 0f;
			}else if(getPhysicsWorld().getBody("car").getWorldCenter().x <= -16.0f) {
				this.bgChangedPosition.x = 16.0f;
				this.carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x + 16.0f;
			}else if(getPhysicsWorld().getBody("car").getWorldCenter().x >= 16.0f) {
				this.bgChangedPosition.x = -16.0f;
				this.carChangedPostion.x = getPhysicsWorld().getBody("car").getWorldCenter().x - 16.0f;
			}


			// Vertical clamp works the same with limits -32 and 1.5577449. Example: car y = 3
			// gives background y -1.5577449 and car sprite y about 1.442.
			if(getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f && getPhysicsWorld().getBody("car").getWorldCenter().y > -32.0f) {
				bgChangedPosition.y = -getPhysicsWorld().getBody("car").getWorldCenter().y;
				carChangedPostion.y = 0f;
			}else if(getPhysicsWorld().getBody("car").getWorldCenter().y <= -32.0f) {
				this.bgChangedPosition.y = 32.0f;
				this.carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y + 32.0f;	
			}else if(getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f) {
				this.bgChangedPosition.y = -1.5577449f;
				this.carChangedPostion.y = getPhysicsWorld().getBody("car").getWorldCenter().y - 1.5577449f;
			}

			visualObjectsMap.get("world_background").setPosition(bgChangedPosition);
			visualObjectsMap.get("world_background").setAngle(0.0f);

			visualObjectsMap.get("car").setPosition(carChangedPostion);
			// The sprite angle adds the starting carAngle to the body's angle and is converted to
			// degrees.
			visualObjectsMap.get("car").setAngle((float) (Math.toDegrees(getPhysicsWorld().getBody("car").getAngle() + carAngle)));

			int currentLevel = MenuScreen.currentLevel;

			// World positions are shifted by the background offset to get screen positions; the
			// same is done for the traffic cars below.
			if(getPhysicsWorld().getBody("final_destination") != null)
				visualObjectsMap.get("parking_area").setPosition(getPhysicsWorld().getBody("final_destination").getWorldCenter().add(bgChangedPosition));
			

			// The joint angle is scaled by π/MAX_STEER_ANGLE, so a joint at MAX_STEER_ANGLE turns
			// the steering sprite 180°.
			visualObjectsMap.get("steering").setAngle((float) Math.toDegrees(leftJoint.getJointAngle() * (Math.PI/MAX_STEER_ANGLE)));

			// Crash sprites follow the car sprite so the fire appears on the car.
			if(visualObjectsMap.get("crash_sprite") != null)
				visualObjectsMap.get("crash_sprite").setPosition(carChangedPostion);
			if(visualObjectsMap.get("crash_2_sprite") != null)
				visualObjectsMap.get("crash_2_sprite").setPosition(carChangedPostion);
			if(visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				// Lives 3, 2, 1 and 0 choose the PERFECT, DENTED, DAMAGED and WRECKED places and
				// text frames 0 to 3; other values leave the indicator as it was.
				if(MainMenu.playerLife == 3){
					visualObjectsMap.get("damage_indicator").setPosition(Constants.PERFECT);
					visualObjectsMap.get("damage_indicator_text").setID(0);
					visualObjectsMap.get("damage_indicator_text").setPosition(Constants.PERFECT_TEXT);
				}
				else if(MainMenu.playerLife == 2){
					visualObjectsMap.get("damage_indicator").setPosition(Constants.DENTED);
					visualObjectsMap.get("damage_indicator_text").setID(1);
					visualObjectsMap.get("damage_indicator_text").setPosition(Constants.DENTED_TEXT);
				}
				else if(MainMenu.playerLife == 1){
					visualObjectsMap.get("damage_indicator").setPosition(Constants.DAMAGED);
					visualObjectsMap.get("damage_indicator_text").setID(2);
					visualObjectsMap.get("damage_indicator_text").setPosition(Constants.DAMAGED_TEXT);
				}
				else if(MainMenu.playerLife == 0){
					visualObjectsMap.get("damage_indicator").setPosition(Constants.WRECKED);
					visualObjectsMap.get("damage_indicator_text").setID(3);
					visualObjectsMap.get("damage_indicator_text").setPosition(Constants.WRECKED_TEXT);
				}
			}
			/*------- Let first 5 level goes wo timer-----------*/
			if(MenuScreen.currentLevel >= 6) {
				// Adds one second once more than 1000 ms have passed since lastTime.
				if(System.currentTimeMillis() - lastTime > 1000){
					lastTime = System.currentTimeMillis();
					// gameTime holds minutes times 100 plus seconds, so 159 rolls over to 200
					// rather than 160.
					if(gameTime%100 == 59) 
						gameTime = ((gameTime/100) + 1) * 100;
					else
						gameTime++;
				}
			}

			

			visualObjectsMap.get("yellow_car").setPosition(getPhysicsWorld().getBody("yellow_car").getPosition().add(bgChangedPosition));
			visualObjectsMap.get("silver_car").setPosition(getPhysicsWorld().getBody("silver_car").getPosition().add(bgChangedPosition));

			
			
			// The parking check runs before the crash check, so it sees gameCrash as left by the
			// previous update.
			checkForLevelComplete();
			
			checkCollision();
			
			// Car sprite frame 3 is set on the last counted crash; a zero timestep freezes the
			// world from then on.
			if(visualObjectsMap.get("car").getID() == 3){
				getPhysicsWorld().setTimestep(0.0f);
			}
			
			// Frame 19 or later of the second crash sprite ends the fire; GAME_OVER is sent only
			// then, so the animation plays out first.
			if(visualObjectsMap.get("crash_2_sprite").getID() >= 19) {
				makeFire = false;
				visualObjectsMap.get("crash_2_sprite").setID(0);
				if(visualObjectsMap.get("car").getID() == 3) {
					gameCrash = false;
					gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
				}
			}
			
			visualObjectsMap.get("direction_indicator").setAngle(findDirection());

		}
	}

	/**
	 * Keeps only the forward part of the body's velocity: the velocity at the body origin is
	 * projected onto the body's local x axis and written back, removing sideways slide.
	 */
	private void killOrthogonalVelocity(Body targetBody) {

		killOrthoVelocity = targetBody.getLinearVelocityFromLocalPoint(killOrthoLocalPoint);
		killOrthoForwardAxis = targetBody.getXForm().R.col1;
		// The axis is cloned so scaling it below does not write into the body's rotation matrix.
		killOrthoForwardAxis = killOrthoForwardAxis.clone();

		// Example: axis (1, 0) and velocity (3, 2) give dot product 3, so the new velocity is (3,
		// 0).
		float dotProduct = killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y * killOrthoForwardAxis.y; 
		killOrthoForwardAxis.x = killOrthoForwardAxis.x * dotProduct;
		killOrthoForwardAxis.y = killOrthoForwardAxis.y * dotProduct;

		targetBody.setLinearVelocity(killOrthoForwardAxis);
	}



	/**
	 * Each control remembers the pointer id that pressed it (accelPointerId, backPointerId,
	 * activePointerId, -1 when free) so moves and lifts only touch their own control; the whole
	 * method is skipped while the parking complete flag is up.
	 */
	@Override
	public  void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {

		if(!showGameCompleteMessage) {

			int pointerIndex = 0;
			int pointerId = 0;

			final int action = event.getAction();
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
				{
					// Driving input is ignored while paused or while dilog_1 is showing.
					if(!gamePlayPause &&  (visualDialogs == null || visualDialogs.get("dilog_1") == null ||  !visualDialogs.get("dilog_1").isVisible())) {
						if(isForwardTouched(event, 0)){
							gameStarted = true;
							keyPressed = true;
							accelPointerId = event.getPointerId(0);
							backPointerId = -1;
							activePointerId = -1;
							// tapCount stops at 2: the first forward press gives 250, the second
							// and later give 350, until a back press or resets it to 0.
							if(tapCount < 2)
								tapCount++;
							if(tapCount == 1)
								engineSpeed = 250.0f;
							else if(tapCount == 2)
								engineSpeed = 350.0f;
						}
						else if(isBackTouched(event, 0)){
							gameStarted = true;
							keyPressed = true;
							// Reverse always uses -250 and clears tapCount, so the next forward
							// press starts again at 250.
							engineSpeed = -250.0f;
							accelPointerId = -1;
							backPointerId = event.getPointerId(0);
							activePointerId = -1;
							tapCount = 0;
						}
						else if(isSteeringTouched(event, 0)){

							activePointerId = event.getPointerId(0);
							backPointerId = -1;
							accelPointerId = -1;
							// Stored as the steering start point; ACTION_MOVE only steers once
							// click is set.
							click = convertTouchToOpenGL(event.getX(), event.getY());
						}
					}

					/*------ Check user tap on play_pause_button on right side extreme top--------*/
					if(isControlClicked(event, 0,"play_pause_button")) {
						// Pausing sets the timestep to 0 and stops the character sprite
						// animations.
						gamePlayPause = true;
						getPhysicsWorld().setTimestep(0);

						if(visualObjectsMap.get("blue_character") != null)
							visualObjectsMap.get("blue_character").disableSpriteAnimation();
						if(visualObjectsMap.get("orange_character") != null)
							visualObjectsMap.get("orange_character").disableSpriteAnimation();
					}

					/*---- If game is pause and user tap play_button means he wants to resume game */
					if(gamePlayPause) {
						if(isPlayClicked(event, 0)) {
							// Play resumes only when no restart or level selection confirmation is
							// pending; the animations are re-enabled either way.
							if(!restartPressed && !levelSelectionPressed) {
								MainMenu.backPressedCount = 0;
								gamePlayPause = false;
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
							}
							if(visualObjectsMap.get("parking_area") != null)
								visualObjectsMap.get("parking_area").enableSpriteAnimation();
							if(visualObjectsMap.get("blue_character") != null)
								visualObjectsMap.get("blue_character").enableSpriteAnimation();
							if(visualObjectsMap.get("orange_character") != null)
								visualObjectsMap.get("orange_character").enableSpriteAnimation();
						}
						// Restart and level selection each need no other confirmation pending, so
						// at most one of the two flags is set at a time.
						if(isRestartClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
							restartPressed = true;
						}
						if(isLevelSelectorClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
							levelSelectionPressed = true;
						}

						// Volume toggles GameIntroScreen.isSound and pauses or starts the shared
						// MediaPlayer to match.
						if(isVolumeClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
							try {
							if(GameIntroScreen.isSound) {
								GameIntroScreen.isSound = false;
								mplayer.pause();
							}
							else {
								GameIntroScreen.isSound = true;
								mplayer.start();
							}
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
						// OpenFeint button
						if(isOpenFeintClicked(event, 0) && !restartPressed && !levelSelectionPressed) {
							gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
						}
					}

					// While a confirmation is up, yes sends GAME_REPLAY or GAME_LEVEL_SELECT
					// through the Handler and no just clears the flag.
					if(restartPressed) {
						if(isControlClicked(event, 0, "yes_button")) {
							/*------- Restart present game action start from here ------*/
							gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
						} else if(isControlClicked(event, 0, "no_button")) {
							restartPressed = false;
						}
					} else if(levelSelectionPressed) {
						if(isControlClicked(event, 0, "yes_button")) {
							// goto level selection from here
							gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
						} else if(isControlClicked(event, 0, "no_button")) {
							levelSelectionPressed = false;
						}
					}
					break;
				}
				case MotionEvent.ACTION_UP:
				{
					// The last finger has lifted, so every pedal and steering input is released
					// together.
					engineSpeed = 0.0f;
					steeringAngle = calculatedAngle = 0.0f;
					keyPressed = false;

					activePointerId = accelPointerId = backPointerId = -1;
					if(visualDialogs != null && visualDialogs.size() > 0) {
						Iterator<String> visualDialogNameItr = visualDialogs.keySet().iterator();
						while(visualDialogNameItr.hasNext()) {
							String visualDialogName = visualDialogNameItr.next();
							if(visualDialogs.get(visualDialogName).isVisible()) {
								// ok hides the showing dialog and restarts physics; closing
								// dilog_2 on level 5 also reports the level as completed.
								if(isControlClicked(event, 0, "ok_button") && !gamePlayPause) {
									visualDialogs.get(visualDialogName).setVisibility(false);
									gamePlayPause = false;
									getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
									if(visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5)
										gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
									if(visualDialogName.equals("dilog_1") && MenuScreen.currentLevel != 5) {
										int currentLevel = MenuScreen.currentLevel;
									}
								}
							}
						}
					}
					break;
				}

				case MotionEvent.ACTION_MOVE:
				{					
					try{
						// findPointerIndex returns -1 for a free control, and isSteeringTouched
						// rejects index -1.
						int pointerIndexSteering = event.findPointerIndex(activePointerId);
						int pointerIndexBack = event.findPointerIndex(backPointerId);
						int pointerIndexAcc = event.findPointerIndex(accelPointerId);


						if(activePointerId != -1 )
						{
							if(click != null ){
								if(isSteeringTouched(event, pointerIndexSteering)){
									moved = convertTouchToOpenGL(event.getX(pointerIndexSteering),event.getY(pointerIndexSteering));
									processDoubleMotionMoveForSteeringControl(moved.x, moved.y);
								}
							}
						}
						// Sliding the steering finger out of the wheel area centres the steering.
						if(activePointerId != -1 && !isSteeringTouched(event, pointerIndexSteering)){
							steeringAngle = calculatedAngle = 0;
						}
						// Sliding a pedal finger off its pedal cuts the engine but keeps the
						// pointer id.
						if(accelPointerId != -1 && !isForwardTouched(event, pointerIndexAcc)){

							engineSpeed = 0.0f;
						}
						if(backPointerId != -1 && !isBackTouched(event, pointerIndexBack)){

							engineSpeed = 0.0f;
						} 
						break;
					}
					catch(Exception e){
						e.printStackTrace();
						break;
					}
				}

				/*-------------- Handle multitouch ---------------------*/
				case MotionEvent.ACTION_POINTER_DOWN:
				{
					// It secondary pointer so mask with ACTION_POINTER_ID 
					pointerIndex =(event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					// The index of the pointer that went down is packed into the action bits; its
					// id is what the control fields store.
					pointerId = event.getPointerId(pointerIndex);
					if(!gamePlayPause){
						if(isMultiTouch(event)) {
							if(isForwardTouched(event, pointerIndex)){

								gameStarted = true;
								keyPressed = true;
								accelPointerId = pointerId;
								backPointerId  = -1;
								if(tapCount < 2) 
									tapCount++;
									
								if(tapCount == 1) 
									engineSpeed = 250.0f;
								else if(tapCount == 2)
									engineSpeed = 350.0f;

								
							}
							// Unlike ACTION_DOWN, these checks leave activePointerId alone, so a
							// finger already steering keeps control while another presses a pedal.
							if(isBackTouched(event,pointerIndex)) {
								backPointerId = pointerId;
								accelPointerId = -1;
								gameStarted = true;
								keyPressed = true;
								engineSpeed = -250.0f;
								tapCount = 0;

							}
							if(isSteeringTouched(event,pointerIndex)) {

								click = convertTouchToOpenGL(event.getX(pointerIndex),event.getY(pointerIndex));
								activePointerId = pointerId;
							}
						}
					}

					if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "play_pause_button")) {
						gamePlayPause = true;
						getPhysicsWorld().setTimestep(0);

						if(visualObjectsMap.get("blue_character") != null)
							visualObjectsMap.get("blue_character").disableSpriteAnimation();
						if(visualObjectsMap.get("orange_character") != null)
							visualObjectsMap.get("orange_character").disableSpriteAnimation();
					}

					/*---- If game is pause and user tap play_button means he want to resume game */
					if(gamePlayPause) {
						if(isMultiTouch(event) && isPlayClicked(event, pointerIndex)) {

							if(!restartPressed && !levelSelectionPressed) {
								gamePlayPause = false;
								getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
							}
							if(visualObjectsMap.get("blue_character") != null)
								visualObjectsMap.get("blue_character").enableSpriteAnimation();
							if(visualObjectsMap.get("orange_character") != null)
								visualObjectsMap.get("orange_character").enableSpriteAnimation();

						}
						if(isMultiTouch(event) && isRestartClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
							restartPressed = true;
						}
						if(isMultiTouch(event) && isLevelSelectorClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
							levelSelectionPressed = true;
						}

						if(isMultiTouch(event) && isVolumeClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
							try {
								if(GameIntroScreen.isSound) {
									GameIntroScreen.isSound = false;
									mplayer.pause();
								}
								else {
									GameIntroScreen.isSound = true;
									mplayer.start();
								}
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						if(isMultiTouch(event) && isOpenFeintClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed) {
							gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
						}
					}

					if(restartPressed) {
						if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")) {
							gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
						} else if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")) {
							restartPressed = false;
						}
					} else if(levelSelectionPressed) {
						if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")) {
							// goto level selection from here
							gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
						} else if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")) {
							levelSelectionPressed = false;
						}
					}
					break;
				}

				case MotionEvent.ACTION_POINTER_UP:
				{
					// Frees whichever control belonged to the lifted pointer.
					pointerIndex =(event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					pointerId = event.getPointerId(pointerIndex);
					if (pointerId == activePointerId){

						activePointerId = -1;
					}						
					if (pointerId == backPointerId){

						backPointerId = -1;
					}
					if (pointerId == accelPointerId){

						accelPointerId = -1;
					}
					// The engine and steering are zeroed only if the lifted pointer was still
					// inside that control's area.
					if(isMultiTouch(event) && isForwardTouched(event, pointerIndex)){
						keyPressed = false;
						engineSpeed = 0.0f;
					}
					else if(isMultiTouch(event) && isBackTouched(event, pointerIndex)){
						keyPressed = false;
						engineSpeed = 0.0f;
					}
					if(isMultiTouch(event) && isSteeringTouched(event, pointerIndex)){
						steeringAngle = calculatedAngle = 0.0f;
					}
					break;

				}
				}
		}

	}

	private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
		// The hit box reaches width/0.8 (1.25 times the width) on each side of the steering
		// centre, and the same with height; a width of 8 gives ±10 units. Bounds are strict, so an
		// edge touch misses.
		if(pointerIndex < event.getPointerCount() && pointerIndex != -1){
			Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));
			float effectiveSliderXMin = visualObjectsMap.get("steering").getPosition().x - visualObjectsMap.get("steering").getWidth()/0.8f;
			float effectiveSliderXMax = visualObjectsMap.get("steering").getPosition().x + visualObjectsMap.get("steering").getWidth()/0.8f;
			float effectiveSliderYMin = visualObjectsMap.get("steering").getPosition().y - visualObjectsMap.get("steering").getHeight()/0.8f;
			float effectiveSliderYMax = visualObjectsMap.get("steering").getPosition().y + visualObjectsMap.get("steering").getHeight()/0.8f;

			boolean sliderConditionX = (eventValue.x > effectiveSliderXMin && eventValue.x < effectiveSliderXMax );
			boolean sliderConditionY = (eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax );

			if(sliderConditionX && sliderConditionY)
				return true;
		}
		return false;
	}

	/*
	 * This method use to draw the visual objects
	 */
	@Override
	public  void draw(GL10 gl) {
		try {
			// Draw calls run in painting order: background, parking area, wheels, car, traffic,
			// markers, controls, then the pause panel and dialogs.
			visualObjectsMap.get("world_background").draw(gl);
			if(visualObjectsMap.get("parking_area") != null)
				visualObjectsMap.get("parking_area").draw(gl);
			
			// One wheel sprite is placed, angled and drawn four times; each place is the car
			// sprite position plus the wheel offset turned by body angle plus carAngle.
			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (this.carChangedPostion.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
					(float) (this.carChangedPostion.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("left_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			
			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (this.carChangedPostion.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
					(float) (this.carChangedPostion.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			
			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (this.carChangedPostion.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
					(float) (this.carChangedPostion.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("left_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			
			visualObjectsMap.get("car_wheel").setPosition(new Vec2((float) (this.carChangedPostion.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle)),
					(float) (this.carChangedPostion.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE + getPhysicsWorld().getBody("car").getAngle() + carAngle))));
			visualObjectsMap.get("car_wheel").setAngle((float) Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle()));
			visualObjectsMap.get("car_wheel").draw(gl);
			
			visualObjectsMap.get("car").draw(gl);
			
			visualObjectsMap.get("yellow_car").draw(gl);
			visualObjectsMap.get("silver_car").draw(gl);
			/*---------------- Draw "you" marker until the game is touched ----------*/
			if(visualObjectsMap.get("you") != null && !gameStarted) {
				visualObjectsMap.get("you").draw(gl);
				// The marker's direction switches between 0 and 180 around x = -20, so it moves
				// back and forth until the first pedal press sets gameStarted.
				if(visualObjectsMap.get("you").getPosition().x < -20) {
					visualObjectsMap.get("you").getVelocity().setDirection(0.0f);
				}else {
					visualObjectsMap.get("you").getVelocity().setDirection(180.0f);
				}
			}
			
			/*---------- Check if collision happen , means draw crash sprite----------*/
			if(makeFire) {
				// Crash sprites are drawn only while makeFire is set by checkCollision.
				visualObjectsMap.get("crash_sprite").draw(gl);
				visualObjectsMap.get("crash_2_sprite").draw(gl);
			}
			
			visualObjectsMap.get("steering").draw(gl);
			visualObjectsMap.get("acc_back").draw(gl);
			visualObjectsMap.get("timer_image").draw(gl);
			drawTimeCounter(gl);
			if(visualObjectsMap.get("damagebar") != null && visualObjectsMap.get("damage_indicator") != null && visualObjectsMap.get("damage_indicator_text") != null) {
				visualObjectsMap.get("damagebar").draw(gl);
				visualObjectsMap.get("damage_indicator").draw(gl);
				visualObjectsMap.get("damage_indicator_text").draw(gl);
			}
			
			
			// if mobile/tab's physical back button pressed
			if(MainMenu.backPressed) {
				// The device back key pauses the game the same way as the pause button, and the
				// flag is cleared so it acts once.
				gamePlayPause = true;
				getPhysicsWorld().setTimestep(0);
				MainMenu.backPressed = false;
			}
			
			if(gamePlayPause) {
				// While paused the panel slides in from x 52 toward 36; the else branch below puts
				// it back at 52.
				visualObjectsMap.get("transparent_bg").draw(gl);
				// to give slide show effect to pause game panel 
				if(slidePosion.x > 36f)
					slidePosion.x -=0.5f;
				// Set side panel position and draw
				visualObjectsMap.get("side_panel").setPosition(slidePosion);
				visualObjectsMap.get("side_panel").draw(gl);
				

				// Frame 0 shows sound off and frame 1 shows sound on; the button moves with the
				// panel.
				if( visualObjectsMap.get("sound_button") != null){
					if(GameIntroScreen.isSound == false) {
					visualObjectsMap.get("sound_button").setID(0);
					}
					else {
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

			// draw  direction indicator
			if(distanceCarParkingArea.distance(distanceVal1, distanceVal2, getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm(),
					getPhysicsWorld().getBody("final_destination").getShapeList(), getPhysicsWorld().getBody("final_destination").getXForm())> 35f) {
				// The pointer toward the parking area is drawn only while the car shapes are more
				// than 35 units from the destination shapes.
				visualObjectsMap.get("direction_indicator").draw(gl);
			}

			// draw restart dilog box on restart button pressed
			if(restartPressed) {
				// The confirmation box is drawn on top of everything else, and only one kind at a
				// time.
				visualObjectsMap.get("restart_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			} else if(levelSelectionPressed) {
				visualObjectsMap.get("level_selection_dialog").draw(gl);
				visualObjectsMap.get("yes_button").draw(gl);
				visualObjectsMap.get("no_button").draw(gl);
			}
		}catch (Exception e) {
		}

	}

	/**
	 * Counts a crash once per contact: a new crash needs no current collision and a car position
	 * different from the last crash point, and the collision state clears only after 1000 ms with
	 * no contact.
	 */
	private void checkCollision() {

		// The loop stops at the first touching obstacle, so obstaclesCount is at most 1 per call.
		for(String obstacleName : obstaclesName) {
			if(getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody(obstacleName))) {
				obstaclesCount++;
				break;
			}
		}

		if(obstaclesCount > 0) {
			lastCollisionTime = System.currentTimeMillis();
			// This block runs once per contact period; isCollision stays true while contact lasts
			// or for up to 1000 ms after it ends.
			if(!isCollision && getPhysicsWorld().getBody("car").getWorldCenter().sub(pointOfCollision).length() > 0.001) {
				isCollision = true;
				pointOfCollision = getPhysicsWorld().getBody("car").getWorldCenter().clone();
				makeFire = true;
				gameCrash = true;
				if(MenuScreen.currentLevel > 4 && MainMenu.playerLife > 0) {
					// From level 5 upward the car sprite shows damage: 3 lives give frame 1, 2
					// give frame 2 and 1 gives frame 3, which freezes the world in
					// updateObjectTransformation.
					MainMenu.currentCarId = 4 - MainMenu.playerLife;
					visualObjectsMap.get("car").setID(MainMenu.currentCarId);
				}
				// Lives drop on every counted crash, even when the sprite frame is not changed.
				MainMenu.playerLife--;
			}
		} else {
			if(System.currentTimeMillis() - lastCollisionTime > 1000) {
				isCollision = false;
				gameCrash = false;
			}
		}
		// Reset so the next call counts contacts afresh.
		obstaclesCount = 0;

	}

	private void screenRespectRatio(float width, float height) {
		widthRatio = width/96.0f;
		heightRatio = height/60.0f;

	}
	// Getter Setter

	public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
		// Returns null once initPhysicalObjects has turned the map into bodies.
		return obstacles;
	}
	public void setGreenLandObjectMap(
			HashMap<String, PhysicsObject> greenLandObjectMap) {
		this.obstacles = greenLandObjectMap;
	}

	/**
	 * Must be set before initPhysicalObjects, which turns it into the final_destination body and
	 * then clears this field.
	 */
	public void setFinalDestination(PhysicsObject finalDestination) {
		this.finalDestination = finalDestination;
	}

	public PhysicsObject getFinalDestination() {
		return finalDestination;
	}

	/**
	 * Every level result, replay and menu request is sent through this Handler, so it must be set
	 * before play starts.
	 */
	public void setGameStateHandler(Handler gameStateHandler) {
		this.gameStateHandler = gameStateHandler;
	}

	private void checkForLevelComplete() {
		// Parking needs all four wheel bodies touching the destination, no pedal held, and the car
		// moving at most 0.5 on each axis.
		if(getPhysicsWorld().getBody("final_destination") != null && getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_wheel")) &&
				getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_rear_wheel")) &&
				getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_rear_wheel")) && !this.keyPressed
				&& Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().x) <= 0.5f && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().y) <= 0.5f) { 
			// showGameCompleteMessage blocks touch input while the car stays parked without a
			// crash.
			if(!gameCrash) {
				showGameCompleteMessage = true;
			}
			// if collision not happen then level complete send success else level failed
			if(!gameCrash && !isGameCompleted){
				
				int calculatedTime;
				
				if(gameTime >= 100){
					// Converts minutes-times-100-plus-seconds to seconds: 230 becomes 2*60 + 30 =
					// 150.
					calculatedTime = (gameTime/100) * 60 + (gameTime - (gameTime / 100) * 100);
				}
				else
					calculatedTime = gameTime;
				
				// Example: a score of 400 minus 150 seconds leaves 250, which becomes 2500; a
				// result of 0 or below becomes 0.
				MainMenu.currentScore -= calculatedTime; 
				if(MainMenu.currentScore > 0)
					MainMenu.currentScore *= 10;
				else 
					MainMenu.currentScore = 0;
				
				isGameCompleted = true;
				// No LEVEL_COMPLETED is sent when the car sprite shows frame 3 or later, the
				// wrecked state.
				if(visualObjectsMap.get("car").getID() < 3)
					gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
			}
		} else {
			showGameCompleteMessage = false;
		}

	}



	/**
	 * Five world-space vertices around the start point: in the car's frame they are (-4.8, 2.18),
	 * (-4.8, -2.18), (4.0, -2.18), the nose (4.8, 0) and (4.0, 2.18), counter-clockwise, each
	 * rotated by carAngle. The square roots are the lengths of those offsets, e.g. 4.8² + 2.18² =
	 * 27.7924.
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		float rearLeftAngle	= (float) (Math.atan2(2.18f,-4.8f) + carAngle);
		float rearRightAngle	= (float) (Math.atan2(-2.18f,-4.8f) + carAngle);
		float frontRightAngle	= (float) Math.atan2(-2.18f,4.0)+ carAngle;
		float noseAngle	= (float) Math.atan2(0.0,4.8f)+ carAngle;
		float frontLeftAngle	= (float) Math.atan2(2.18f,4.0)+ carAngle;

		ArrayList<Vec2> vertices = new ArrayList<Vec2>();


		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924)*Math.cos(rearLeftAngle)), (float) (car_starting_position.y + Math.sqrt(27.7924)*Math.sin(rearLeftAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(27.7924)*Math.cos(rearRightAngle)), (float) (car_starting_position.y + Math.sqrt(27.7924)*Math.sin(rearRightAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524)*Math.cos(frontRightAngle)), (float) (car_starting_position.y + Math.sqrt(20.7524)*Math.sin(frontRightAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(23.04)*Math.cos(noseAngle)), (float) (car_starting_position.y + Math.sqrt(23.04)*Math.sin(noseAngle))));
		vertices.add(new Vec2((float) (car_starting_position.x + Math.sqrt(20.7524)*Math.cos(frontLeftAngle)), (float) (car_starting_position.y + Math.sqrt(20.7524)*Math.sin(frontLeftAngle))));


		return vertices;
	}

	@Override
	protected void gameLogic() {
		// While paused nothing is driven, steered or moved here.
		if(!gamePlayPause) {

			/*---- Remove sideways velocity of the wheels ------ */

			killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
			killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));

			/*--- Drive the front wheels with the engine force --- */

			Vec2 ldirection	= getPhysicsWorld().getBody("left_wheel").getXForm().R.col1;
			ldirection = ldirection.clone();
			ldirection.x *= engineSpeed;
			ldirection.y *= engineSpeed;

			Vec2 rdirection = getPhysicsWorld().getBody("right_wheel").getXForm().R.col1;
			rdirection = rdirection.clone();
			rdirection.x *= engineSpeed;
			rdirection.y *= engineSpeed;

			getPhysicsWorld().getBody("left_wheel").applyForce(ldirection, getPhysicsWorld().getBody("left_wheel").getPosition());
			getPhysicsWorld().getBody("right_wheel").applyForce(rdirection, getPhysicsWorld().getBody("right_wheel").getPosition());

			/* Yellow car moveable code start from here */
			
			if(!stopYellowCar){
			// The yellow car waits while the player car is within 5 units and on car_path, or
			// while it is within 5 units of the silver car and to its right, that is behind it
			// since both move toward smaller x.
			if(!(dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("yellow_car").getShapeList(), getPhysicsWorld().getBody("yellow_car").getXForm(),getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 5
					&& getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("car_path")))
					&& (!(dis
							.distance(forDis1, forDis2, getPhysicsWorld()
									.getBody("yellow_car").getShapeList(),
									getPhysicsWorld().getBody("yellow_car")
											.getXForm(), getPhysicsWorld().getBody(
													"silver_car").getShapeList(),
													getPhysicsWorld()
													.getBody("silver_car").getXForm()) < 5)
					|| !(getPhysicsWorld().getBody("yellow_car")
							.getPosition().x > getPhysicsWorld().getBody(
									"silver_car").getPosition().x))) {

				// The wrap check runs before the index is read in the finally block, so an index
				// equal to the size is reset before get is called with it.
				if(yellowCarPathIndex==yellowCarPathSize){
					getPhysicsWorld().getBody("yellow_car").setXForm(yellowCarPathPoints.get(0),0f);
					yellowCarPosition = getPhysicsWorld().getBody("yellow_car")
							.getPosition();
					yellowCarPathIndex = 0;

				}

				try{
					initAngleDegree = 180;

					initAngleRadian = (float) Math.toRadians(initAngleDegree);
					visualObjectsMap.get("yellow_car").setAngle(initAngleDegree - 180.0f);
					getPhysicsWorld().getBody("yellow_car").setXForm(
							yellowCarPosition, initAngleRadian);
					// At 180° the step is (-15/30, about 0), so the yellow car moves 0.5 units
					// left per call; the body is set at the position before this step is added.
					yellowCarPosition.x += yellowCarSpeed
							* Math.cos(Math.toRadians(initAngleDegree)) * 1.0/30.0;
					yellowCarPosition.y += yellowCarSpeed
							* Math.sin(Math.toRadians(initAngleDegree)) * 1.0/30.0;
				}catch(Exception e){

				}finally{
					// The index moves on when the car comes within 0.5 of its current path point;
					// reaching the end point makes it 2, and the next call wraps the car to the
					// start.
					if(getPhysicsWorld().getBody("yellow_car").getPosition()
							.sub(yellowCarPathPoints.get(yellowCarPathIndex)).length() < 0.5f){
						yellowCarPathIndex++;
					}
				}

			}
			}else{
				// initTime is shared with the silver car, which resets it when it stops.
				stopYellowCar = waitBeforeStart(stopYellowCar,initTime,3000);
			}

			/* Yellow car moveable code end from here */

			/*------------ start silver car code from here ---------------*/
			
			if(!stopSilverCar){

			// Mirror of the yellow test: the silver car waits near the player car on car_path, or
			// within 5 units of the yellow car while the yellow car is ahead of it at smaller x.
			if(!(dis.distance(forDis1, forDis2, getPhysicsWorld().getBody("silver_car").getShapeList(), getPhysicsWorld().getBody("silver_car").getXForm(),getPhysicsWorld().getBody("car").getShapeList(), getPhysicsWorld().getBody("car").getXForm()) < 5
					&& getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("car_path")))
					&& (!(dis
							.distance(forDis1, forDis2, getPhysicsWorld()
									.getBody("yellow_car").getShapeList(),
									getPhysicsWorld().getBody("yellow_car")
											.getXForm(), getPhysicsWorld().getBody(
													"silver_car").getShapeList(),
													getPhysicsWorld()
													.getBody("silver_car").getXForm()) < 5)
													|| !(getPhysicsWorld().getBody("yellow_car")
															.getPosition().x < getPhysicsWorld().getBody(
																	"silver_car").getPosition().x))) {

				if(silverCarPathIndex == silverCarPathSize){
					getPhysicsWorld().getBody("silver_car").setXForm(silverCarPathPoints.get(0),0f);
					silverCarPosition = getPhysicsWorld().getBody("silver_car")
							.getPosition();
					silverCarPathIndex = 0;
				}
				try{
					initAngleDegree = 180;
					initAngleRadian = (float) Math.toRadians(initAngleDegree);
					visualObjectsMap.get("silver_car").setAngle(initAngleDegree - 180.0f);
					getPhysicsWorld().getBody("silver_car").setXForm(silverCarPosition, initAngleRadian);
					silverCarPosition.x += silverCarSpeed
							* Math.cos(Math.toRadians(initAngleDegree)) * 1.0/30.0;
					silverCarPosition.y += silverCarSpeed
							* Math.sin(Math.toRadians(initAngleDegree)) * 1.0/30.0;
				}catch(Exception e){

				}finally{
					if(getPhysicsWorld().getBody("silver_car").getPosition()
							.sub(silverCarPathPoints.get(silverCarPathIndex)).length() < 0.5f)
						silverCarPathIndex++;
				}
			}
			// Between image x 330 and 340 on the road line the silver car stops, and initTime
			// restarts so waitBeforeStart holds it for 3000 ms.
			if(getPhysicsWorld().getBody("silver_car").getPosition().x < convertImageToWorld(340.f, 356f).x && getPhysicsWorld().getBody("silver_car").getPosition().x >convertImageToWorld(330.f, 356f).x){
				stopSilverCar = true;
				initTime = System.currentTimeMillis();
			}
		}else{
			stopSilverCar = waitBeforeStart(stopSilverCar,initTime,3000);
		}
			
			/*------------ end silver car code from here ---------------*/
			mspeed = steeringAngle - leftJoint.getJointAngle();
			// The motor speed is the steering error times STEER_SPEED, so each front joint turns
			// faster the further it is from steeringAngle and halts on reaching it.
			leftJoint.setMotorSpeed(mspeed*STEER_SPEED);

			mspeed = steeringAngle - rightJoint.getJointAngle();
			rightJoint.setMotorSpeed(mspeed*STEER_SPEED);
		}
	}

	
	/**
	 * Returns true, meaning keep waiting, until more than interval ms have passed since initTime:
	 * with interval 3000, 2500 ms later gives true and 3001 ms later gives false.
	 */
	private boolean waitBeforeStart(boolean stop, long initTime, int interval) {
		if((System.currentTimeMillis() - initTime) > interval){
			return false;
		}else{
			return true;
		}
	}


}
