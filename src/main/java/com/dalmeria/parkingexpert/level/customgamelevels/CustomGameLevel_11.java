/*
 * Runs one parking level in which the player's car, a polygon body with four box wheels, shares a
 * looping road and two bridge triggers with three dummy cars. initPhysicalObjects must run first
 * to build the bodies and joints, all looked up by name afterwards; initVisualObjects then loads
 * textures and fills the draw list. Each frame, gameLogic applies driving forces and moves the
 * dummy cars along one shared list of waypoints. updateObjectTransformation scrolls the view,
 * swaps collision filters at the triggers and checks crashes and parking, and draw paints the
 * frame. Touch handling only writes shared fields such as engineSpeed, steeringAngle and the pause
 * flags, while lives and score live in static MainMenu fields.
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
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.utils.Constants;
import com.dalmeria.parkingexpert.utils.ExtraFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.RevoluteJoint;

/**
 * Custom game level with a bridge and three dummy cars driving along a path.
 */
public class CustomGameLevel_11 extends GameLevel {

    
    /**
     * World-space centre of the player's car at level start, converted from image coordinates in
     * initPhysicalObjects; the body outline and all four wheel positions are measured from it.
     */
    private Vec2 car_starting_position=null;
    
    /**
     * Start positions of the four wheels, each wheelDistanceRadius from the car centre at a fixed
     * corner angle turned by carAngle.
     */
    private Vec2 leftRearWheelPosition=null;
    private Vec2 rightRearWheelPosition=null;
    private Vec2 leftFrontWheelPosition=null;
    private Vec2 rightFrontWheelPosition=null;
    
    /**
     * Distance from car centre to each wheel centre, about 2.86 units. With the corner angle
     * atan(19/23) of about 0.69 rad, a front-left wheel sits near local (2.2, 1.82), since
     * 2.86·cos 0.69 ≈ 2.2 and 2.86·sin 0.69 ≈ 1.82.
     */
    final float wheelDistanceRadius=(float) Math.sqrt(8.18f);
    
    /**
     * How far ahead of a dummy car's position its head body is placed each frame; headAngle is
     * zero, so the head lies straight along the car's heading.
     */
    final float headDistance=7.5f;
    private final float headAngle=(float)Math.atan(0);
    
    /**
     * Wheel corner angles in the car's own frame: front left about +0.69 rad and front right -0.69
     * rad. Adding π mirrors them to the rear, giving about (-2.2, 1.82) for rear left and (-2.2,
     * -1.82) for rear right.
     */
    private final float LEFT_ANGLE=(float)Math.atan(19/23.0);
    private final float RIGHT_ANGLE=(float)(Math.atan(-19/23.0));
    private final float LEFT_REAR_ANGLE=(float)(Math.atan(-19/23.0)+Math.PI);
    private final float RIGHT_REAR_ANGLE=(float)(Math.atan(19/23.0)+Math.PI);
    
    /**
     * Starting heading in radians; it is added to the body angle whenever the car sprite or the
     * wheel sprites are placed and turned.
     */
    private float carAngle;
    
    /**
     * Forward force factor for both front wheels in gameLogic: 250 after one forward press, 350
     * after a second, -250 for reverse and 0 once the control is released.
     */
    public float engineSpeed=0;
    /**
     * Front-wheel joints kept so gameLogic can drive their motors toward steeringAngle and the
     * steering sprite can show their angle.
     */
    private RevoluteJoint leftJoint, rightJoint;

    /**
     * Set by the first drive or reverse touch; until then draw shows the 'you' marker.
     */
    private boolean gameStarted = false;
    /**
     * Per-call flag for checkCollision: it becomes 1 when the car touches any named obstacle and
     * is reset to 0 at the end of every check.
     */
    private short obstaclesCount=0;

    /**
     * Scratch value for the steering motor speed of each front wheel.
     */
    private float mspeed;

    // holds all obstacles
    private HashMap<String, PhysicsObject> obstacles = null;

    /**
     * Parking-spot definition set before initPhysicalObjects; it is cleared once its body exists.
     */
    private PhysicsObject finalDestination;
    
    /**
     * True while the car stands parked without a recent crash; processGameTouchControls ignores
     * every touch while it is set.
     */
    private boolean showGameCompleteMessage;
    boolean callcomplete = true;
    /**
     * Set by a counted crash and cleared a second after contact ends or when a wrecked car ends
     * the game; while set, parking cannot complete the level.
     */
    private boolean gameCrash=false;
    
    /**
     * Collision mask bits for the car over and under the bridge.
     */
    private final static int CAR_OVER_BRIDGE = 3;
    /**
     * Over-bridge shapes use category 1 with mask 3 (bits 1 and 2), under-bridge shapes category 8
     * with mask 13 (bits 1, 4 and 8). Under the Box2D rule that each shape's mask must include the
     * other's category, an over car and an under car never collide: 13 & 1 is nonzero but 3 & 8 is
     * zero.
     */
    private final static int CAR_UNDER_BRIDGE = 13;
    /**
     * Screen offsets recomputed each frame: carChangedPostion is where the player car is drawn,
     * and bgChangedPosition is how far the background and everything fixed to it is shifted.
     */
    private Vec2 carChangedPostion = new Vec2();
    private Vec2 bgChangedPosition = new Vec2();
    
    private boolean  isCollision=false;
    /**
     * Car centre at the last counted crash. Starting far off at (1000, 1000) makes the first hit
     * always count. lastCollisionTime is refreshed on every frame of contact, so isCollision
     * clears only after a full second apart.
     */
    private Vec2 pointOfCollision =new Vec2(1000f, 1000f);
    private long lastCollisionTime;

	/**
	 * drawCarAndBridge gets capacity elements, which its field initialiser has already set to 6
	 * before this body runs; the list is filled in initVisualObjects. lastTime starts the
	 * one-second clock of the level timer.
	 */
	public CustomGameLevel_11()
    {
    	engineSpeed=0;
    	obstacles =null;
    	this.carChangedPostion = new Vec2();
    	this.bgChangedPosition = new Vec2();
    	this.isCollision=false;
    	this.pointOfCollision =new Vec2(1000f, 1000f);
    	drawCarAndBridge = new ArrayList<DrawableObject>(elements);
    	this.lastTime = System.currentTimeMillis();
    }
    

    
    
    /**
     * This method initializes all physical objects like body and joints which
     * are afterwards created in PhysicsWorld in GameLevel class's instance.
     * Set collision filters, game related logics and so on.
     */
    @Override
    public void initPhysicalObjects(ArrayList<String> obstacles,
            float startingPositionX, float startingPositionY, float carAngle) {
    	
    	// Restores the normal step in case a pause or the wrecked state had frozen the world at 0.
    	getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
    	
    	/**
         * Code for handling exception
         */
    	try {
    		// A null or empty list is only reported through the caught exception, which leaves
    		// obstaclesName as it was; checkCollision walks obstaclesName every frame.
    		if (obstacles == null || obstacles.size() == 0)
    			throw new GameException("Please pass obstacles as ArrayList");
    		obstaclesName = obstacles;
    	} catch (GameException e) {
    		e.getMessage();
    	}
    	
    	car_starting_position=convertImageToWorld(startingPositionX, startingPositionY);
    	this.carAngle=carAngle;
    	
    	// Each wheel lands at car centre plus radius times (cos, sin) of its corner angle plus
    	// carAngle. With carAngle 0, the rear-left wheel sits near centre + (-2.2, 1.82).
    	this.leftRearWheelPosition=new Vec2(
    			(float)(car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE+carAngle)),
    			(float)(car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE+carAngle)));
    	
    	this.rightRearWheelPosition= new Vec2(
    			(float)(car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE+carAngle)),
    			(float)(car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE+carAngle)));
    	
    	this.leftFrontWheelPosition=  new Vec2(
    			(float)(car_starting_position.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE+carAngle)),
    			(float)(car_starting_position.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE+carAngle)));
    	
    	this.rightFrontWheelPosition= new Vec2(
    			(float)(car_starting_position.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE+carAngle)),
    			(float)(car_starting_position.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE+carAngle)));
    	
    	// Bodies are created before the joints because the joint helpers look up the car and wheel
    	// bodies by name.
    	createCarBody();
        createWheels();
        
        
        // Damping slows the car and stops its spin once engineSpeed returns to 0.
        getPhysicsWorld().getBody("car").setLinearDamping(1.5f);
        getPhysicsWorld().getBody("car").setAngularDamping(1.2f);
        
       // Front wheels get revolute joints so they can be steered; the rear wheels are fixed with
       // prismatic joints in makeJointCarRearWheel.
       leftJoint=makeRevoluteJointCarLeftwheel();
       rightJoint=makeRevoluteJointCarRightwheel();
       makeJointCarRearWheel();
       
       // These add the obstacle bodies and the parking spot. The dummy-car and trigger bodies used
       // below must exist in the world by the time they are fetched by name.
       createGreenLand();
       createFinalDestination();
       createGameMoveableOjects();
      
       createPathOfDummyCars();
        
        //Category bit for car as well as the wheels; the mask lets them collide with categories 1 and 2.
        setCarCategoryBit(1);
        // Mask 3 lets the player car meet category 1 and 2 shapes; updateObjectTransformation
        // swaps these bits as the car crosses the bridge trigger.
        setCarMaskBit(CAR_OVER_BRIDGE);
        
        // Every dummy car starts on the over-bridge level with the same bits as the player car.
        getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits = 1;
        getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.maskBits = CAR_OVER_BRIDGE;
        getPhysicsWorld().getBody("yellow_car").m_mass = 0.0f;
        // This position vector is what gameLogic passes to setXForm and then advances on each
        // step.
        yellowCarPosition=getPhysicsWorld().getBody("yellow_car").getPosition();
        
        getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits = 1; 
        getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.maskBits = CAR_OVER_BRIDGE;
        getPhysicsWorld().getBody("blue_car").m_mass = 0.0f;
        blueCarPosition=getPhysicsWorld().getBody("blue_car").getPosition();
        
        getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits = 1; 
        getPhysicsWorld().getBody("white_car").getShapeList().m_filter.maskBits = CAR_OVER_BRIDGE;
        getPhysicsWorld().getBody("white_car").m_mass = 0.0f;
        whiteCarPosition=getPhysicsWorld().getBody("white_car").getPosition();
        
        // Start waypoints in the shared 29-point path: yellow heads for point 0, and blue and
        // white for points 26 and 27, so the three cars begin toward different places on the loop.
        yellowCarPathIndex=0;
        blueCarPathIndex=26;
        whiteCarPathIndex=27;
    }
    
    /**
     * Heading toward the current waypoint, recomputed for each dummy car in gameLogic.
     */
    private float initAngleRadian=0;
    private Vec2 yellowCarPosition=new Vec2(),blueCarPosition=new Vec2(),whiteCarPosition=new Vec2();
    /**
     * Waypoints in world coordinates, shared by all three dummy cars; each car keeps only its own
     * index into the list.
     */
    private ArrayList<Vec2> yellowCarPathPoints=new ArrayList<Vec2>();
    
    /**
     * Converts 29 image-space road points into world points. The list is only appended to, so it
     * must be built once per level instance.
     */
    private void createPathOfDummyCars()
	{
		yellowCarPathPoints.add(convertImageToWorld(525, 455));
		yellowCarPathPoints.add(convertImageToWorld(512, 454));
		yellowCarPathPoints.add(convertImageToWorld(475, 427));
		yellowCarPathPoints.add(convertImageToWorld(358, 343));
		yellowCarPathPoints.add(convertImageToWorld(295, 296));
		yellowCarPathPoints.add(convertImageToWorld(255, 265));
		yellowCarPathPoints.add(convertImageToWorld(232, 251));
		yellowCarPathPoints.add(convertImageToWorld(207, 236));
		yellowCarPathPoints.add(convertImageToWorld(175, 227));
		yellowCarPathPoints.add(convertImageToWorld(135, 224));
		yellowCarPathPoints.add(convertImageToWorld(95, 230));
		yellowCarPathPoints.add(convertImageToWorld(57, 247));
		yellowCarPathPoints.add(convertImageToWorld(22, 276));
		yellowCarPathPoints.add(convertImageToWorld(4, 300));
		yellowCarPathPoints.add(convertImageToWorld(0, 330));
		yellowCarPathPoints.add(convertImageToWorld(0, 370));
		yellowCarPathPoints.add(convertImageToWorld(20, 405));
		yellowCarPathPoints.add(convertImageToWorld(55, 446));
		yellowCarPathPoints.add(convertImageToWorld(108, 466));
		yellowCarPathPoints.add(convertImageToWorld(143, 463));
		yellowCarPathPoints.add(convertImageToWorld(204, 430));
		yellowCarPathPoints.add(convertImageToWorld(300, 360));
		yellowCarPathPoints.add(convertImageToWorld(444, 244));
		yellowCarPathPoints.add(convertImageToWorld(470, 228));
		yellowCarPathPoints.add(convertImageToWorld(500, 223));
		yellowCarPathPoints.add(convertImageToWorld(512, 223));
		yellowCarPathPoints.add(convertImageToWorld(550, 223));
		yellowCarPathPoints.add(convertImageToWorld(630, 223));
		yellowCarPathPoints.add(convertImageToWorld(660, 223));
		
		
		
		// All three sizes are equal because the cars share one path; gameLogic wraps an index back
		// to 0 when it reaches this size.
		yellowCarPathSize=yellowCarPathPoints.size();
		blueCarPathSize=yellowCarPathPoints.size();
		whiteCarPathSize=yellowCarPathPoints.size();
	}
    /**
     * Create moveable game objects. This level has none.
     */
    private void createGameMoveableOjects() {
    }

    /**
     * Create game final destination. 
     */
    private void createFinalDestination() {
        
    	/**
         * Code for handling exception
         */
        try {
            // A missing destination skips creation through the caught exception, leaving no
            // final_destination body; checkForLevelComplete and the parking-area update both test
            // for that.
            if (finalDestination == null)
                throw new GameException("FinalDestination is null" +
                		"..set final destination on LevelConstructor class");

            getPhysicsWorld().createBody("final_destination", finalDestination);
            // The definition is dropped once the body exists, so getFinalDestination returns null
            // after initialisation.
            finalDestination = null;
        } catch (GameException e) {

        }
    }
    /**
     * Creates the bodies of all obstacles of the level.
     */
    private void createGreenLand() {
        // Creates one body per map entry, named by its key. The map must have been set through
        // setGreenLandObjectMap first, since it is read without a null check.
        Iterator<String> greenLandObjNameItr = obstacles.keySet().iterator();
        String greenLandObjName;
        while (greenLandObjNameItr.hasNext()) {
            greenLandObjName = greenLandObjNameItr.next();
            getPhysicsWorld().createBody(greenLandObjName,
                    obstacles.get(greenLandObjName));
        }

        // Released after use; getGreenLandObjectMap returns null from here on.
        obstacles = null;
    }
    /**
     * Path lengths used to wrap each dummy car's waypoint index.
     */
    private int yellowCarPathSize,blueCarPathSize,whiteCarPathSize;


    /**
     * Joins both rear wheels to the car body.
     */
    private void makeJointCarRearWheel() {
    	
    		// Both rear wheels are joined with the same fixed arguments, so they follow the body
    		// and are never steered.
    		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), 
    				getPhysicsWorld().getBody("left_rear_wheel"), 
    				true, 
    				0.0f, 
    				0.0f);
    	
    		getPhysicsWorld().makePrismaticJoint(getPhysicsWorld().getBody("car"), 
    				getPhysicsWorld().getBody("right_rear_wheel"), 
    				true, 
    				0.0f, 
    				0.0f);
    	
    }

    /**
     * Joins the right front wheel to the car body.
     */
    private RevoluteJoint makeRevoluteJointCarRightwheel() {
        // Returns the joint so gameLogic can set its motor speed; this helper and the left-wheel
        // one differ only in the wheel body.
        return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), 
    			getPhysicsWorld().getBody("right_wheel"), 
    			true , 
    			100.0f, 
    			0.0f);
    
    }

    /**
     * Joins the left front wheel to the car body.
     */
    private RevoluteJoint makeRevoluteJointCarLeftwheel() {
    	return getPhysicsWorld().makeRevoluteJoints(getPhysicsWorld().getBody("car"), 
    			getPhysicsWorld().getBody("left_wheel"), 
    			true , 
    			100.0f, 
    			0.0f);
    }

    
    /**
     * Create chassis or car body.
     */
    private void createCarBody() {
        
        // The outline comes back already placed in world space around the start position and
        // turned by carAngle.
        ArrayList<Vec2> vertices=createCarFromPositionAndAngle();
        
        PhysicsObject car = new PhysicsObject("polygon" , vertices , null, 5.0f , 2.5f , carAngle, 0.07f , 0.0f , 1.0f , true, false);
        getPhysicsWorld().createBody("car", car);
        // Category 1 here is the same over-bridge bit that setCarCategoryBit writes again for the
        // body and all wheels.
        getPhysicsWorld().getBody("car").getShapeList().m_filter.categoryBits = 1;
    }

    /**
     * Create 4 wheel.
     */
    private void createWheels() {
    	// All four wheels use the same box size and carAngle, each at its precomputed corner
    	// position and in category 1.
    	PhysicsObject leftwheel = new PhysicsObject("box" , null, leftFrontWheelPosition , 1.2f , 0.6f , carAngle, 0.0f , 0.0f , 1.0f , true, false);
    	getPhysicsWorld().createBody("left_wheel", leftwheel);
    	//setting the category
        getPhysicsWorld().getBody("left_wheel").getShapeList().m_filter.categoryBits = 1;
        
        PhysicsObject rightwheel = new PhysicsObject("box" , null, rightFrontWheelPosition , 1.2f , 0.6f , carAngle, 0.0f , 0.0f , 1.0f , true, false);
        getPhysicsWorld().createBody("right_wheel", rightwheel);
        //setting the category
        getPhysicsWorld().getBody("right_wheel").getShapeList().m_filter.categoryBits = 1;
        
        PhysicsObject leftRearwheel = new PhysicsObject("box" , null, leftRearWheelPosition , 1.2f , 0.6f , carAngle, 0.0f , 0.0f , 1.0f , true, false);
        getPhysicsWorld().createBody("left_rear_wheel", leftRearwheel);
        //setting the category
        getPhysicsWorld().getBody("left_rear_wheel").getShapeList().m_filter.categoryBits = 1;
      
        PhysicsObject rightRearwheel = new PhysicsObject("box" , null, rightRearWheelPosition , 1.2f , 0.6f , carAngle, 0.0f , 0.0f , 1.0f , true, false);
        getPhysicsWorld().createBody("right_rear_wheel", rightRearwheel);
        //setting the category
        getPhysicsWorld().getBody("right_rear_wheel").getShapeList().m_filter.categoryBits = 1;
        
    }

    /**
     * Loads the textures of all visual objects, texts and dialogs.
     */
    @Override
    public void initVisualObjects(GL10 gl, Context mContext,
            float graphicWidth, float graphicHeight) {
        System.gc();
        // Clearing the flag lets checkForLevelComplete score this level once.
        isGameCompleted = false;
        screenRespectRatio(graphicWidth, graphicHeight);
        // Textures are found under the same key as each visual object; dialogs below use the same
        // lookup.
        Iterator<String> visualObjNameItr = visualObjectsMap.keySet().iterator();
         
        String visualObjName;
        while (visualObjNameItr.hasNext()) {
            visualObjName = visualObjNameItr.next();
            visualObjectsMap.get(visualObjName).loadTexture(gl, mContext,
                    visualTextureMap.get(visualObjName));
        }

        if (visualTextMap != null) {
            String visualTextName;
            Iterator<String> visualTextNameItr = visualTextMap.keySet()
                    .iterator();
            while (visualTextNameItr.hasNext()) {
                visualTextName = visualTextNameItr.next();
                visualTextMap.get(visualTextName)
                        .loadText(gl, mContext, null);
            }
        }

        if (visualDialogs != null) {
            String visualDialogName;
            Iterator<String> visualDialogNameItr = visualDialogs.keySet()
                    .iterator();
            while (visualDialogNameItr.hasNext()) {
                visualDialogName = visualDialogNameItr.next();
                visualDialogs.get(visualDialogName).loadTexture(gl, mContext,
                        visualTextureMap.get(visualDialogName));
            }
        }
        // Only these five objects are layer-sorted. roof_2 is drawn on its own after the list, so
        // it always covers them.
        drawCarAndBridge.clear();
        drawCarAndBridge.add(visualObjectsMap.get("roof_1"));
        drawCarAndBridge.add(visualObjectsMap.get("car"));
        drawCarAndBridge.add(visualObjectsMap.get("yellow_car"));
        drawCarAndBridge.add(visualObjectsMap.get("blue_car"));
        drawCarAndBridge.add(visualObjectsMap.get("white_car"));
        // On resume the layers are left as they were, so a car that was under the bridge stays
        // drawn under it.
        if(!onGameResume){
        	visualObjectsMap.get("roof_1").drawLayer = 0;
            visualObjectsMap.get("car").drawLayer = 1;
            visualObjectsMap.get("yellow_car").drawLayer = 1;
            visualObjectsMap.get("blue_car").drawLayer = 1;
            visualObjectsMap.get("white_car").drawLayer = 1;
        }


        visualObjectsMap.get("timer_colon").setPosition(colonPosition);
        
        System.gc();
    }

    /**
     * Writes one category to the body and all four wheels so the car changes level as a whole;
     * only the first shape from each body's getShapeList is changed.
     */
    private void setCarCategoryBit(int categoryBit)
    {
    	getPhysicsWorld().getBody("car").getShapeList().m_filter.categoryBits = categoryBit;
    	getPhysicsWorld().getBody("left_rear_wheel").getShapeList().m_filter.categoryBits = categoryBit;
    	getPhysicsWorld().getBody("left_wheel").getShapeList().m_filter.categoryBits = categoryBit;
    	getPhysicsWorld().getBody("right_rear_wheel").getShapeList().m_filter.categoryBits = categoryBit;
    	getPhysicsWorld().getBody("right_wheel").getShapeList().m_filter.categoryBits = categoryBit;
    }
    
    /**
     * Writes one mask to the body and all four wheels, paired with setCarCategoryBit.
     */
    private void setCarMaskBit(int maskBit)
    {
    	getPhysicsWorld().getBody("car").getShapeList().m_filter.maskBits = maskBit;
    	getPhysicsWorld().getBody("left_rear_wheel").getShapeList().m_filter.maskBits = maskBit;
    	getPhysicsWorld().getBody("left_wheel").getShapeList().m_filter.maskBits = maskBit;
    	getPhysicsWorld().getBody("right_rear_wheel").getShapeList().m_filter.maskBits = maskBit;
    	getPhysicsWorld().getBody("right_wheel").getShapeList().m_filter.maskBits = maskBit;
    }
    
    /**
     * Updates any required object's transformation to float array so that
     * positioning of the object can be done may it be rotation, orthographic
     * positioning, scaling etc.
     */
    @Override
    public void updateObjectTransformation() {

    	// Nothing is updated while paused, so the view, crash checks and parking check all freeze
    	// with the world.
    	if (!gamePlayPause){
    	
    	 // Camera clamp on x: inside (-16, 16) the background scrolls under a car drawn at screen
    	 // x 0; beyond that the background stops at ±16 and the car moves on screen. For a car at
    	 // x 20, bgChangedPosition.x is -16 and the car is drawn at 4.
    	 if (getPhysicsWorld().getBody("car").getWorldCenter().x < 16 &&
    	  getPhysicsWorld().getBody("car").getWorldCenter().x > -16) {
         	bgChangedPosition.x = -getPhysicsWorld().getBody("car").getWorldCenter().x;
         	carChangedPostion.x = 0;
         }
         else if (getPhysicsWorld().getBody("car").getWorldCenter().x <= -16) {
         	bgChangedPosition.x = 16;
         	carChangedPostion.x = 16 + getPhysicsWorld().getBody("car").getWorldCenter().x;
         }
         else if (getPhysicsWorld().getBody("car").getWorldCenter().x >= 16){
         	bgChangedPosition.x = -16;
         	carChangedPostion.x = -16 + getPhysicsWorld().getBody("car").getWorldCenter().x;
         }
         // The same clamp on y with limits -32 and 1.5577449: a car at y -40 gives background y 32
         // and car screen y -8.
         if (getPhysicsWorld().getBody("car").getWorldCenter().y < 1.5577449f && 
         	getPhysicsWorld().getBody("car").getWorldCenter().y > -32) {
         	bgChangedPosition.y = -getPhysicsWorld().getBody("car").getWorldCenter().y;
         	carChangedPostion.y = 0;
         }
         else if (getPhysicsWorld().getBody("car").getWorldCenter().y <= -32) {
         	bgChangedPosition.y = 32;
         	carChangedPostion.y = 32 + getPhysicsWorld().getBody("car").getWorldCenter().y;
         }
         else if (getPhysicsWorld().getBody("car").getWorldCenter().y >= 1.5577449f){
         	bgChangedPosition.y = -1.5577449f;
         	carChangedPostion.y = -1.5577449f + getPhysicsWorld().getBody("car").getWorldCenter().y; 
         }

         // The roofs take the background offset so the bridge stays fixed to the road.
         visualObjectsMap.get("world_background").setPosition(bgChangedPosition);
         visualObjectsMap.get("world_background").setAngle(0);
         visualObjectsMap.get("roof_1").setPosition(bgChangedPosition);
         visualObjectsMap.get("roof_2").setPosition(bgChangedPosition);
         
         visualObjectsMap.get("car").setPosition(carChangedPostion);
         // Sprite angle in degrees is the body angle plus the start heading carAngle.
         visualObjectsMap.get("car").setAngle((float)Math.toDegrees(getPhysicsWorld().getBody("car").getAngle()+carAngle));

   
         //Changes for CAR_OVER_BRIDGE and  CAR_UNDER_BRIDGE 
         if(getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) &&
        		 getPhysicsWorld().getBody("car").getWorldCenter().x > getPhysicsWorld().getBody("bridge_trigger").getWorldCenter().x){
        	 // Which side of the trigger's centre the car's centre lies on decides the level: to
        	 // the right, the car is over the bridge with category 1, mask 3 and layer 1.
        	 setCarCategoryBit(1);
        	 setCarMaskBit(CAR_OVER_BRIDGE);
        	 visualObjectsMap.get("car").drawLayer = 1;
        	 
         }else if(getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) &&
        		 getPhysicsWorld().getBody("car").getWorldCenter().x < getPhysicsWorld().getBody("bridge_trigger").getWorldCenter().x){
        	 // To the left, the car goes under with category 8, mask 13 and layer -1, so it stops
        	 // colliding with over-bridge cars, whose mask 3 lacks bit 8.
        	 setCarCategoryBit(8);
        	 setCarMaskBit(CAR_UNDER_BRIDGE);
            visualObjectsMap.get("car").drawLayer = -1;
         }
    	 
         //update for dummy car one
        if((getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("bridge_trigger"))||
          getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("bridge_trigger_2"))) && !isYellowCarOnBridgerTrigger){
        	 //Changes for CAR_OVER_BRIDGE and  CAR_UNDER_BRIDGE
        	 isYellowCarOnBridgerTrigger=true;
        	 // Dummy cars use no side test; each new contact with either trigger flips their
        	 // level. The first contact sends the car under with category 8, the next brings it
        	 // back over, and the latch above stops the flip repeating on every frame of one
        	 // contact.
        	 yellowCarCrossStatus=!yellowCarCrossStatus;
        	 if(yellowCarCrossStatus){
        	 getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits = 8;
        	 getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.maskBits = CAR_UNDER_BRIDGE;
        	 visualObjectsMap.get("yellow_car").drawLayer = -1;
        	 }else{
        		 getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits = 1;
                 getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.maskBits = CAR_OVER_BRIDGE;
                 visualObjectsMap.get("yellow_car").drawLayer = 1;
        	 }
         }
        // The latch reopens only once the car touches neither trigger.
        if((!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")))&&
        (!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("bridge_trigger_2")))){
        	isYellowCarOnBridgerTrigger=false;
        }
        
        
        //update for dummy car two
         if((getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("bridge_trigger"))||
          getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("bridge_trigger_2"))) && !isBlueCarOnBridgerTrigger){
        	 //Changes for CAR_OVER_BRIDGE and  CAR_UNDER_BRIDGE
        	 isBlueCarOnBridgerTrigger=true;
        	 // Same flip as the yellow car, with its own latch and level flag.
        	 blueCarCrossStatus=!blueCarCrossStatus;
        	 if(blueCarCrossStatus){
        	 getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits = 8;
        	 getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.maskBits = CAR_UNDER_BRIDGE;
        	 visualObjectsMap.get("blue_car").drawLayer = -1;
        	 }else{
        		 getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits = 1;
                 getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.maskBits = CAR_OVER_BRIDGE;
                 visualObjectsMap.get("blue_car").drawLayer = 1;
        	 }
         }
        if((!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")))&&
        (!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("bridge_trigger_2")))){
        	// Reopens the blue car's latch once it is clear of both triggers.
        	isBlueCarOnBridgerTrigger=false;
        }
        
         
         //update for dummy car three
        if((getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("bridge_trigger"))||
          getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("bridge_trigger_2"))) && !isWhiteCarOnBridgerTrigger){
        	 //Changes for CAR_OVER_BRIDGE and  CAR_UNDER_BRIDGE
        	 isWhiteCarOnBridgerTrigger=true;
        	 // Same flip for the white car, with its own latch and level flag.
        	 whiteCarCrossStatus=!whiteCarCrossStatus;
        	 if(whiteCarCrossStatus){
        	 getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits = 8;
        	 getPhysicsWorld().getBody("white_car").getShapeList().m_filter.maskBits = CAR_UNDER_BRIDGE;
        	 visualObjectsMap.get("white_car").drawLayer = -1;
        	 }else{
        		 getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits = 1;
                 getPhysicsWorld().getBody("white_car").getShapeList().m_filter.maskBits = CAR_OVER_BRIDGE;
                 visualObjectsMap.get("white_car").drawLayer = 1;
        	 }
         }
        if((!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")))&&
        (!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("bridge_trigger_2")))){
        	// Reopens the white car's latch once it is clear of both triggers.
        	isWhiteCarOnBridgerTrigger=false;
        }
         
     
       // keep the parking area aligned with the scrolled background
       if(getPhysicsWorld().getBody("final_destination") != null)
            visualObjectsMap.get("parking_area").setPosition(getPhysicsWorld().getBody("final_destination").getWorldCenter()
                    .add(bgChangedPosition));
       
       
       //handling the graphical images of the game level.
       visualObjectsMap.get("steering").setAngle(
                (float) Math.toDegrees((leftJoint.getJointAngle())*(Math.PI/ MAX_STEER_ANGLE)));
       // Both crash sprites follow the car's screen position so the fire shows where the car is
       // drawn.
       if(visualObjectsMap.get("crash_sprite") != null)
    	   visualObjectsMap.get("crash_sprite").setPosition(carChangedPostion);
       if(visualObjectsMap.get("crash_2_sprite") != null)
    	   visualObjectsMap.get("crash_2_sprite").setPosition(carChangedPostion);
       if(visualObjectsMap.get("damage_indicator") != null && 
    		   visualObjectsMap.get("damage_indicator_text") != null){
       // The damage indicator tracks MainMenu.playerLife: 3 perfect, 2 dented, 1 damaged, 0
       // wrecked, with text frames 0 to 3. Any other value leaves both where they are.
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
       
       // From level 6 on, gameTime counts up once a second as minutes times 100 plus seconds. At
       // 159 the seconds wrap: 159/100 = 1, plus 1 is 2, times 100 gives 200 for 2:00.
       if(MenuScreen.currentLevel >=6){
    	   if(System.currentTimeMillis() - lastTime > 1000){
	    	   lastTime = System.currentTimeMillis();
	    	   if(gameTime % 100 == 59){
	    		   gameTime = gameTime/100;
	    		   gameTime ++;
	    		   gameTime = gameTime*100;
	    	   }
	    	   else
	    		   gameTime++;
    	   }
       }
       
       // Dummy-car sprites are shifted by the background offset so they stay fixed to the road as
       // the view scrolls.
       visualObjectsMap.get("yellow_car").setPosition(getPhysicsWorld().getBody("yellow_car").getPosition().add(bgChangedPosition));
       visualObjectsMap.get("blue_car").setPosition(getPhysicsWorld().getBody("blue_car").getPosition().add(bgChangedPosition));
       visualObjectsMap.get("white_car").setPosition(getPhysicsWorld().getBody("white_car").getPosition().add(bgChangedPosition));
       // Re-sorted every frame because the draw layers change as cars pass the triggers.
       Collections.sort(drawCarAndBridge);
       
       
       // Each head body is moved headDistance (7.5) ahead of its car along its heading: with
       // heading 0, a car at (10, 5) gets its head at (17.5, 5). gameLogic stops a car when
       // another car touches its head.
       yellowCarHeadPosition.x = (float) (getPhysicsWorld().getBody("yellow_car").getPosition().x + Math.cos(headAngle+getPhysicsWorld().getBody("yellow_car").getAngle())*headDistance);
       yellowCarHeadPosition.y = (float) (getPhysicsWorld().getBody("yellow_car").getPosition().y + Math.sin(headAngle+getPhysicsWorld().getBody("yellow_car").getAngle())*headDistance);
       getPhysicsWorld().getBody("yellow_car_head").setXForm(yellowCarHeadPosition,getPhysicsWorld().getBody("yellow_car").getAngle());
       
       blueCarHeadPosition.x = (float) (getPhysicsWorld().getBody("blue_car").getPosition().x + Math.cos(headAngle+getPhysicsWorld().getBody("blue_car").getAngle())*headDistance);
       blueCarHeadPosition.y = (float) (getPhysicsWorld().getBody("blue_car").getPosition().y + Math.sin(headAngle+getPhysicsWorld().getBody("blue_car").getAngle())*headDistance);
       getPhysicsWorld().getBody("blue_car_head").setXForm(blueCarHeadPosition,getPhysicsWorld().getBody("blue_car").getAngle());
       
       whiteCarHeadPosition.x = (float) (getPhysicsWorld().getBody("white_car").getPosition().x + Math.cos(headAngle+getPhysicsWorld().getBody("white_car").getAngle())*headDistance);
       whiteCarHeadPosition.y = (float) (getPhysicsWorld().getBody("white_car").getPosition().y + Math.sin(headAngle+getPhysicsWorld().getBody("white_car").getAngle())*headDistance);
       getPhysicsWorld().getBody("white_car_head").setXForm(whiteCarHeadPosition,getPhysicsWorld().getBody("white_car").getAngle());
      
       // Parking is checked before crashes in the same frame, so checkForLevelComplete sees the
       // gameCrash left by earlier frames.
       checkForLevelComplete();
       checkCollision();
       
       // Car sprite frame 3 is the wrecked look that checkCollision sets on the last life; from
       // then on the world stays frozen.
       if(visualObjectsMap.get("car").getID() == 3)
    	   getPhysicsWorld().setTimestep(0f);
       
       // Frame 19 of the second crash sprite ends a fire: the fire is hidden and reset, and a
       // wrecked car then ends the game.
       if(visualObjectsMap.get("crash_2_sprite").getID() >= 19){
	   	 makeFire = false;
	   	 visualObjectsMap.get("crash_2_sprite").setID(0);
	   	 if(visualObjectsMap.get("car").getID() == 3){
	   		gameCrash = false;
	   		gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
	   	 }
       }
       visualObjectsMap.get("direction_indicator").setAngle(findDirection());
       
    	}
    }
    
    /**
     * Removes the sideways component of the body's velocity.
     */
    private void killOrthogonalVelocity (Body targetBody)
    {
        // Velocity is sampled at the body's local origin, and R.col1 is the body's forward (local
        // x) axis in world space. Projecting onto that axis and writing the result back drops
        // sideways slip: axis (1, 0) and velocity (3, 2) give dot 3 and a new velocity of (3, 0).
        killOrthoVelocity=targetBody.getLinearVelocityFromLocalPoint (killOrthoLocalPoint);
        killOrthoForwardAxis=targetBody.getXForm().R.col1.clone();
        float dotProduct= killOrthoVelocity.x * killOrthoForwardAxis.x + killOrthoVelocity.y * killOrthoForwardAxis.y;
       
        killOrthoForwardAxis.x=killOrthoForwardAxis.x * dotProduct;
        killOrthoForwardAxis.y=killOrthoForwardAxis.y * dotProduct;
        targetBody.setLinearVelocity(killOrthoForwardAxis);
    }
    
    /**
     * Handles touch events for the driving controls, the pause menu and the
     * dialogs of the level.
     */
    @Override
    public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {
    	 
    	// A parked car ignores all input, so the completion flow cannot be interrupted.
    	if(!showGameCompleteMessage){
    	// ACTION_MASK strips the pointer-index bits, so the pointer cases match whichever finger
    	// raised them.
    	switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // The driving controls work only when not paused and while dilog_1 is missing or
            // hidden.
            if (!gamePlayPause && (visualDialogs == null || visualDialogs.get("dilog_1") == null || 
            		!visualDialogs.get("dilog_1").isVisible())) {
            	
                 // Here by touching this area particular action
                // is happening..provide visual feedback to user
                if (isForwardTouched(event, 0)) {
                	gameStarted = true;
                	keyPressed = true;
                	// Each control remembers the pointer id that pressed it, so ACTION_MOVE and
                	// ACTION_POINTER_UP can tell which finger left which control.
                	accelPointerId = event.getPointerId(0);
                	backPointerId = -1;
                	activePointerId = -1;
                	
                	// tapCount stops at 2: one forward press gives 250, a second or later one 350.
                	// Reverse resets it, so the next forward press starts at 250 again.
                	if (tapCount < 2)
           		       tapCount++;

                    if (tapCount == 1)
                		engineSpeed = 250f;
                	else if (tapCount == 2)
                		engineSpeed = 350f;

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
                    // click is the steering start point in OpenGL coordinates; ACTION_MOVE
                    // measures the drag against it.
                    click = convertTouchToOpenGL(event.getX(), event.getY());

                }
            }
            // Pausing freezes the world by setting its step to 0 and stops the character sprites;
            // the pause button is checked even while a dialog is open.
            if (isControlClicked(event, 0, "play_pause_button")) {
   	            gamePlayPause = true;
   	            getPhysicsWorld().setTimestep(0f);
   	            if(visualObjectsMap.get("blue_character") != null)
   	            	visualObjectsMap.get("blue_character").disableSpriteAnimation();
   	            if(visualObjectsMap.get("orange_character") != null)
   	            	visualObjectsMap.get("orange_character").disableSpriteAnimation();
   	            gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
             }
            if(gamePlayPause){
            	if (isPlayClicked(event, 0)) {
            		// Play restarts physics only when no restart or level-select prompt is open,
            		// but GAME_RESUME is sent either way.
            		if(!restartPressed && !levelSelectionPressed){
            			MainMenu.backPressedCount = 0;
            			gamePlayPause = false;
            			getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
            		}
            		gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
                    // Play game again
            		if(visualObjectsMap.get("parking_area") != null)
            			visualObjectsMap.get("parking_area").enableSpriteAnimation();
        	       	if(visualObjectsMap.get("blue_character") != null)
        	       		visualObjectsMap.get("blue_character").enableSpriteAnimation();
        	       	if(visualObjectsMap.get("orange_character") != null)
        	       		visualObjectsMap.get("orange_character").enableSpriteAnimation();
                 }
                 
                 // Restart and level select each open a yes/no prompt. Each requires the other to
                 // be closed, so at most one is open at a time.
                 if(isRestartClicked(event, 0)&& !restartPressed && !levelSelectionPressed){
                	 restartPressed = true;
                 }
                 
                 if(isLevelSelectorClicked(event, 0) && !restartPressed && !levelSelectionPressed){
                	 levelSelectionPressed = true;
                 }
                 if(isVolumeClicked(event, 0)&& !restartPressed && !levelSelectionPressed){
         			try {
         				// Sound flips the shared isSound flag and pauses or starts the given
         				// player; a player error is printed and the flag stays flipped.
         				if(GameIntroScreen.isSound){
         					GameIntroScreen.isSound = false;
         					mplayer.pause();
         				}
         				else
         				{
         					GameIntroScreen.isSound = true; 
         					mplayer.start();
         				}
         				
         			} catch (Exception e) {
         				e.printStackTrace();
         			}
                 }
                 
                 if(isOpenFeintClicked(event, 0)&& !restartPressed && !levelSelectionPressed){
                	 gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
                 }
            }
            
            // While a prompt is open, yes sends its state message and no only closes the prompt.
            if(restartPressed){
            	if(isControlClicked(event, 0, "yes_button")){
            		gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
            	}else if(isControlClicked(event, 0, "no_button")){
            		restartPressed = false;
            	}
            }else if(levelSelectionPressed){
            	if(isControlClicked(event, 0, "yes_button")){
            		gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
            	}else if(isControlClicked(event, 0, "no_button")){
            		levelSelectionPressed = false;
            	}
            }
            
            break;
            
        case MotionEvent.ACTION_POINTER_DOWN: {
            // A second finger's index comes from the action bits, and its id is what gets stored
            // for later moves.
            int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int pointerId = event.getPointerId(pointerIndex);
            // Forward, back and steering are tested in separate ifs here, so one finger could set
            // more than one control.
            if (!gamePlayPause && isMultiTouch(event)) {
            	if (isForwardTouched(event, pointerIndex)) {
                	gameStarted = true;
                	keyPressed = true;
                	accelPointerId = pointerId;
                	backPointerId = -1;
                	if (tapCount < 2)
           		       tapCount++;

                    if (tapCount == 1){
                		engineSpeed = 250f;
                    }
                	else if (tapCount == 2){
                		engineSpeed = 350f;
                	}

                }
                if(isBackTouched(event, pointerIndex)){
                	backPointerId = pointerId;
                	accelPointerId = -1;
                	gameStarted = true;
                	keyPressed = true;
                	engineSpeed = -250f;
                	tapCount = 0;
                }
                if(isSteeringTouched(event, pointerIndex)){
                	click = convertTouchToOpenGL(event.getX(pointerIndex),
                			event.getY(pointerIndex));
                	activePointerId = pointerId;
                    
                }
            }
            // The pause, play, prompt and sound handling repeat the ACTION_DOWN rules for this
            // finger, each also gated by isMultiTouch.
            if(isMultiTouch(event)){
            	if (isControlClicked(event, pointerIndex, "play_pause_button")) {
       	            gamePlayPause = true;
       	            getPhysicsWorld().setTimestep(0f);
       	            if(visualObjectsMap.get("blue_character") != null)
       	            	visualObjectsMap.get("blue_character").disableSpriteAnimation();
       	            if(visualObjectsMap.get("orange_character") != null)
       	            	visualObjectsMap.get("orange_character").disableSpriteAnimation();
       	            gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
                 }
            }
            
            if(gamePlayPause){
            	if(isMultiTouch(event) && isPlayClicked(event, pointerIndex)) {
            		if(!restartPressed && !levelSelectionPressed) {
            			gamePlayPause = false;
            			getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
            		}
            		gameStateHandler.sendEmptyMessage(Constants.GAME_RESUME);
                    // Play game again
        	       	if(visualObjectsMap.get("blue_character") != null)
        	       		visualObjectsMap.get("blue_character").enableSpriteAnimation();
        	       	if(visualObjectsMap.get("orange_character") != null)
        	       		visualObjectsMap.get("orange_character").enableSpriteAnimation();
                 }
            	if(isMultiTouch(event) && isRestartClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed){
                	restartPressed = true;
                }
            	if(isMultiTouch(event) && isLevelSelectorClicked(event, pointerIndex) && !restartPressed && !levelSelectionPressed){
                	levelSelectionPressed = true;
                }
            	if(isMultiTouch(event) && isVolumeClicked(event, pointerIndex)&& !restartPressed && !levelSelectionPressed){
             			try {
             				if(GameIntroScreen.isSound){
             					GameIntroScreen.isSound = false;
             					mplayer.pause();
             				}
             				else
             				{
             					GameIntroScreen.isSound = true; 
             					mplayer.start();
             				}
             				
             			} catch (Exception e) {
             				e.printStackTrace();
             			}
                    }
            	if(isMultiTouch(event) && isOpenFeintClicked(event, pointerIndex)&& !restartPressed && !levelSelectionPressed){
               	 gameStateHandler.sendEmptyMessage(Constants.OUR_GAMES);
                }
            	
            }
            if(restartPressed){
            	if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")){
            		gameStateHandler.sendEmptyMessage(Constants.GAME_REPLAY);
            	}else if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")){
            		restartPressed = false;
            	}
            }else if(levelSelectionPressed){
            	if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "yes_button")){
            		gameStateHandler.sendEmptyMessage(Constants.GAME_LEVEL_SELECT);
            	}else if(isMultiTouch(event) && isControlClicked(event, pointerIndex, "no_button")){
            		levelSelectionPressed = false;
            	}
            }
        }
        break;

        case MotionEvent.ACTION_MOVE:
                
        try {   
            // findPointerIndex gives -1 for an id no longer in the event. isSteeringTouched treats
            // -1 as not touched, and the surrounding try catches errors from the other lookups.
            int pointerIndexSteering = event.findPointerIndex(activePointerId);
            int pointerIndexBack = event.findPointerIndex(backPointerId);
            int pointerIndexAcc = event.findPointerIndex(accelPointerId);
            
            // Steering follows the tracked finger only while it stays inside the wheel's hit box.
            if (activePointerId != -1 && click != null && isSteeringTouched(event, pointerIndexSteering)) {
            	moved = convertTouchToOpenGL(event.getX(pointerIndexSteering),
						event.getY(pointerIndexSteering));
            	processDoubleMotionMoveForSteeringControl(moved.x, moved.y);
            }
            
            // Sliding off the steering wheel centres the steering; sliding off a pedal cuts
            // engineSpeed to 0 but keeps tapCount.
            if(activePointerId != -1 
            		&& !isSteeringTouched(event, pointerIndexSteering)){
            	 steeringAngle = 0;
            	 calculatedAngle = 0;
            }
            
            if(accelPointerId != -1 && !isForwardTouched(event, pointerIndexAcc)){
            	engineSpeed = 0;
            }
            
            if(backPointerId != -1 &&
            		!isBackTouched(event, pointerIndexBack)){
            	engineSpeed = 0;
            }
        }catch (Exception e) {
			e.printStackTrace();
		}
  
            break;

        case MotionEvent.ACTION_UP: 
        	 // The last finger lifting clears every control, so the car coasts with centred
        	 // steering.
        	 engineSpeed = 0;
             steeringAngle = 0;
             calculatedAngle = 0;
             keyPressed = false;
             activePointerId = -1;
             accelPointerId = -1;
         	 backPointerId = -1;
          // Check if Ok button is pressed on visible dialog.
            if (visualDialogs != null && visualDialogs.size() > 0) {
                String visualDialogName;
                Iterator<String> visualDialogNameItr = visualDialogs.keySet()
                        .iterator();
                while (visualDialogNameItr.hasNext()) {
                    visualDialogName = visualDialogNameItr.next();
                    if (visualDialogs.get(visualDialogName).isVisible()) {
                        if (isControlClicked(event, 0, "ok_button")&& !gamePlayPause) {
                            visualDialogs.get(visualDialogName).setVisibility(false);
                            gamePlayPause = false;
                            getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
                            	if(visualDialogName.equals("dilog_2") && MenuScreen.currentLevel == 5)
                                gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
                            if(visualDialogName.equals("dilog_1") && (MenuScreen.currentLevel != 5)){
                            	int currentLevel = MenuScreen.currentLevel;
                            }
                        }

                    }
                }
            }
            break;
        case MotionEvent.ACTION_POINTER_UP: {
        	final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex);
            // Only the lifted finger's control is released; other fingers keep theirs.
            if (pointerId == activePointerId) {
                activePointerId = -1;
            }
            if (pointerId == backPointerId) {
                backPointerId = -1;
            }
            if (pointerId == accelPointerId) {
                accelPointerId = -1;
            }
            
            // A finger lifted over a pedal stops the engine, and one lifted over the wheel centres
            // the steering.
            if(isMultiTouch(event)){
            	if(isForwardTouched(event, pointerIndex)){
            		keyPressed = false;
            		engineSpeed = 0;
            	}else if(isBackTouched(event, pointerIndex)){
            		keyPressed = false;
            		engineSpeed = 0;
            	}
            	    	
            	if(isSteeringTouched(event, pointerIndex)){
            		steeringAngle = 0;
            		calculatedAngle = 0;	
            	}
            }
        }
		break;

        default:
            break;
     }							
   }		
  }

    /**
     * The hit box is the steering sprite's position plus or minus its size divided by 0.8, which
     * is 1.25 sizes each way. At x 10 with width 4, the box runs from 5 to 15 with both ends
     * excluded. An index of -1, or one not below the pointer count, counts as not touched.
     */
    private boolean isSteeringTouched(MotionEvent event, int pointerIndex) {
    	int touched = 0;
    	if(pointerIndex < event.getPointerCount() && pointerIndex != -1){
    	Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex),
    			event.getY(pointerIndex));
    	float effectiveSliderXMin = visualObjectsMap.get("steering").getPosition().x - (visualObjectsMap.get("steering").getWidth() / 0.8f);
		float effectiveSliderXMax = visualObjectsMap.get("steering").getPosition().x + (visualObjectsMap.get("steering").getWidth() / 0.8f);
		float effectiveSliderYMin = visualObjectsMap.get("steering").getPosition().y - (visualObjectsMap.get("steering").getHeight() / 0.8f);
		float effectiveSliderYMax = visualObjectsMap.get("steering").getPosition().y + (visualObjectsMap.get("steering").getHeight() / 0.8f);
		boolean sliderConditionX =  false, sliderConditionY = false;
		if((eventValue.x > effectiveSliderXMin) && (eventValue.x < effectiveSliderXMax))sliderConditionX = true;
		if((eventValue.y > effectiveSliderYMin) && (eventValue.y < effectiveSliderYMax))sliderConditionY = true;
		if(sliderConditionX && sliderConditionY)touched = 1;
		else touched = 0;
    	}
		if(touched == 1)return true;
		else return false;
    	
	}

    /**
     * Draws all the objects of the level on each frame refresh.
     * 
     * @param gl
     *            GL10 object.
     */
    @Override
    public void draw(GL10 gl) {
    	// Paint order is background, parking area, the sorted roof and cars, roof_2, markers,
    	// controls, then the pause panel and prompts, each over the earlier ones. An exception
    	// anywhere ends that frame's drawing without a report.
    	try{
    	visualObjectsMap.get("world_background").draw(gl);
    	if(visualObjectsMap.get("parking_area") != null)
   		visualObjectsMap.get("parking_area").draw(gl);
    	
    	// The player car goes through drawPlayerCar, so its wheels are painted at the car's sorted
    	// place in the list.
    	for(DrawableObject tempObject : drawCarAndBridge){
    		if(tempObject == visualObjectsMap.get("car")){
    			drawPlayerCar(gl);
    		}
    		else
    			tempObject.draw(gl);
    	}

    	visualObjectsMap.get("roof_2").draw(gl);
      // Before the first drive touch the 'you' marker is drawn, and its velocity direction is set
      // to 90 while its y is below -10 and to -90 otherwise.
      if(visualObjectsMap.get("you") != null && !gameStarted){
   	   visualObjectsMap.get("you").draw(gl);
   	   if(visualObjectsMap.get("you").getPosition().y <-10)
   	   visualObjectsMap.get("you").getVelocity().setDirection(90);
   	   else
   		visualObjectsMap.get("you").getVelocity().setDirection(-90);
      }
      
      
      if(makeFire){
   	  visualObjectsMap.get("crash_sprite").draw(gl);
       visualObjectsMap.get("crash_2_sprite").draw(gl);
      }


      visualObjectsMap.get("steering").draw(gl);
      visualObjectsMap.get("acc_back").draw(gl);
      visualObjectsMap.get("timer_image").draw(gl);
      
      if(MenuScreen.currentLevel >= 6){
          drawTimeCounter(gl);   
      }
      
      if(visualObjectsMap.get("damagebar") != null 
    		  && visualObjectsMap.get("damage_indicator")!= null
    		  && visualObjectsMap.get("damage_indicator_text")!=null){
    	  
    	  visualObjectsMap.get("damagebar").draw(gl);
    	  visualObjectsMap.get("damage_indicator").draw(gl);
    	  visualObjectsMap.get("damage_indicator_text").draw(gl);
      }
     	
	      // A hardware back press pauses just like the pause button, then its flag is cleared.
	      if(MainMenu.backPressed){
      	   gamePlayPause = true;
      	   getPhysicsWorld().setTimestep(0f); 
      	   MainMenu.backPressed = false;
      	   gameStateHandler.sendEmptyMessage(Constants.GAME_PAUSE);
         }
	      if(gamePlayPause){
	    	 visualObjectsMap.get("transparent_bg").draw(gl);
			 // The pause panel slides left 0.5 per frame from 52 until it is no longer above 36,
			 // taking 32 frames; unpausing puts it back at 52.
			 if(slidePosion.x > 36)
			  {
			   slidePosion.x = slidePosion.x-0.5f;
			  }
			  
		   visualObjectsMap.get("side_panel").setPosition(slidePosion);
		   visualObjectsMap.get("side_panel").draw(gl);
		   if(visualObjectsMap.get("sound_button") != null){
			   if(!GameIntroScreen.isSound)visualObjectsMap.get("sound_button").setID(0);
			   else visualObjectsMap.get("sound_button").setID(1);
			   visualObjectsMap.get("sound_button").setPosition(slidePosion);
			   visualObjectsMap.get("sound_button").draw(gl);
		   }
		   MainMenu.backPressed = false;
	      }else{
	      visualObjectsMap.get("play_pause_button").draw(gl);
	      slidePosion.x = 52;
	      }
      
      // The direction arrow shows only while the car shapes are more than 35 units from the
      // parking-spot shapes.
      if(distanceCarParkingArea.distance(distanceVal1, distanceVal2,
				getPhysicsWorld().getBody("car").getShapeList(),
			getPhysicsWorld().getBody("car").getXForm(),
			getPhysicsWorld().getBody("final_destination").getShapeList(),
			getPhysicsWorld().getBody("final_destination").getXForm()) > 35f)
       {
      	visualObjectsMap.get("direction_indicator").draw(gl);
       }
      
      if (restartPressed) {
          visualObjectsMap.get("restart_dialog").draw(gl);
          visualObjectsMap.get("yes_button").draw(gl);
          visualObjectsMap.get("no_button").draw(gl);
      } else if(levelSelectionPressed){
    	  visualObjectsMap.get("level_selection_dialog").draw(gl);
          visualObjectsMap.get("yes_button").draw(gl);
          visualObjectsMap.get("no_button").draw(gl);
      }
    	}catch (Exception e) {
		}
   
    }

    /**
     * One car_wheel sprite is moved, turned and drawn four times, once per wheel, before the car
     * body, so the body is painted over the wheels. Positions use the same corner angles as the
     * physics wheels, added to the car's screen position; rotation comes from each wheel body's
     * own angle, so steering shows on the front pair.
     */
    private void drawPlayerCar(GL10 gl)
    {
    	
    	visualObjectsMap.get("car_wheel").setPosition(new Vec2( (float)(carChangedPostion.x + wheelDistanceRadius * Math.cos(LEFT_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle)),
                (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(LEFT_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle))));
    	visualObjectsMap.get("car_wheel").setAngle((float)Math.toDegrees(getPhysicsWorld().getBody("left_wheel").getAngle()));
    	visualObjectsMap.get("car_wheel").draw(gl);
    	
    	visualObjectsMap.get("car_wheel").setPosition(new Vec2( (float)(carChangedPostion.x + wheelDistanceRadius * Math.cos(RIGHT_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle)),
                (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(RIGHT_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle))));
    	visualObjectsMap.get("car_wheel").setAngle((float)Math.toDegrees(getPhysicsWorld().getBody("right_wheel").getAngle()));
    	visualObjectsMap.get("car_wheel").draw(gl);
    	
    	visualObjectsMap.get("car_wheel").setPosition(new Vec2( (float)(carChangedPostion.x + wheelDistanceRadius * Math.cos(LEFT_REAR_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle)),
                (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(LEFT_REAR_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle))));
    	visualObjectsMap.get("car_wheel").setAngle((float)Math.toDegrees(getPhysicsWorld().getBody("left_rear_wheel").getAngle()));
    	visualObjectsMap.get("car_wheel").draw(gl);
    	
    	visualObjectsMap.get("car_wheel").setPosition(new Vec2( (float)(carChangedPostion.x + wheelDistanceRadius * Math.cos(RIGHT_REAR_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle)),
                (float) (carChangedPostion.y + wheelDistanceRadius * Math.sin(RIGHT_REAR_ANGLE+getPhysicsWorld().getBody("car").getAngle()+carAngle))));
    	visualObjectsMap.get("car_wheel").setAngle((float)Math.toDegrees(getPhysicsWorld().getBody("right_rear_wheel").getAngle()));
    	visualObjectsMap.get("car_wheel").draw(gl);
    	
    	visualObjectsMap.get("car").draw(gl);
    }
    
    private void checkCollision() {
        // The loop stops at the first touched obstacle, so obstaclesCount is at most 1 per call.
        for (String obstacleName : obstaclesName) {
            if (getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody(obstacleName))) {
                obstaclesCount++;
                break;
            }
        }
        
        // A crash counts once per contact, because isCollision stays set while touching and for a
        // second after the last touch. A counted crash starts the fire and costs one life. From
        // level 5 on, while lives remain, the car sprite first becomes frame 4 minus lives: 3
        // lives gives frame 1, and 1 life gives frame 3, the wrecked frame.
        if(obstaclesCount > 0){
			lastCollisionTime = System.currentTimeMillis();
			// count a new crash only when the car has moved away from the last collision point
			if(!isCollision && getPhysicsWorld().getBody("car").getWorldCenter().sub(pointOfCollision).length() > 0.001){
				isCollision=true;
				pointOfCollision =getPhysicsWorld().getBody("car").getWorldCenter().clone();
				makeFire = true;
				gameCrash=true;
						
				if(MenuScreen.currentLevel > 4){
					if(MainMenu.playerLife > 0){
						MainMenu.currentCarId = 4 - MainMenu.playerLife;
						visualObjectsMap.get("car").setID(MainMenu.currentCarId);
					}
				}
				MainMenu.playerLife--;
			}
		}
		else if(System.currentTimeMillis() - lastCollisionTime > 1000){
			isCollision=false;
			gameCrash = false;
		}

		// Reset so the next call starts from no contact.
		obstaclesCount = 0;

    }
    
    /**
     * This provides the graphics width/height ratio for positioning filled
     * colored objects on the environment.
     */
    private void screenRespectRatio(float graphicWidth, float graphicHeight) {
        // Maps 96 by 60 world units onto the screen; a 960-pixel width gives widthRatio 10.
        widthRatio = graphicWidth / 96f;
        heightRatio = graphicHeight / 60f;
    }

  

    /**
     * Helper methods to get objects.
     */
    public HashMap<String, PhysicsObject> getGreenLandObjectMap() {
        return obstacles;
    }

    /**
     * Helper methods to set objects.
     */
    public void setGreenLandObjectMap(
            HashMap<String, PhysicsObject> greenLandObjectMap) {
        // Must be set before initPhysicalObjects; createGreenLand reads this map without a null
        // check and then clears it.
        this.obstacles = greenLandObjectMap;
    }

    
    /**
     * Must be called before initPhysicalObjects, which creates the body and then clears this
     * field.
     */
    public void setFinalDestination(PhysicsObject finalDestination) {
        this.finalDestination = finalDestination;
    }

    public PhysicsObject getFinalDestination() {
        return finalDestination;
    }
    
    /**
  	 * This method must be called to communicate between runnable inner class and main GAme activity.
  	 * @param gameStateHandler
  	 */
    public void setGameStateHandler(Handler gameStateHandler)
    {
    	this.gameStateHandler = gameStateHandler;
    }


	private void checkForLevelComplete() {
		// Parked means all four wheels touch the spot, no pedal is held, and each velocity
		// component is at most 0.5 in size.
		if(getPhysicsWorld().getBody("final_destination") != null
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_wheel"))
				&& getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_wheel"))
				&&  getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("left_rear_wheel"))
				&&  getPhysicsWorld().getBody("final_destination").isTouching(getPhysicsWorld().getBody("right_rear_wheel"))
				&& !keyPressed && Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().x) <= 0.5f && 
				Math.abs(getPhysicsWorld().getBody("car").getLinearVelocity().y) <= 0.5f){
					
					// A crash within the last second blocks both the message and the scoring.
					if(!gameCrash)
						showGameCompleteMessage = true;
					
					if(!gameCrash && !isGameCompleted){
	        			int calculatedTime;
	        			// gameTime holds minutes times 100 plus seconds, so 215 becomes 2·60 + 15
	        			// = 135 seconds, which is subtracted from the score. A positive remainder
	        			// is multiplied by 10; anything else becomes 0.
	        			if(gameTime >= 100){
	        				calculatedTime = gameTime/100*60 + (gameTime - gameTime/100*100);
	        			}
	        			else
	        				calculatedTime = gameTime;
	        			MainMenu.currentScore -= calculatedTime;
	    				
	    			if(MainMenu.currentScore > 0)
	    					MainMenu.currentScore *= 10;
	    			else
	    				MainMenu.currentScore = 0;
					
					// isGameCompleted makes scoring run once per level; a wrecked car on sprite
					// frame 3 does not send LEVEL_COMPLETED.
					isGameCompleted = true;
		    			if(visualObjectsMap.get("car").getID() < 3){
			                gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
			            }
					}
				}
				else
					showGameCompleteMessage = false;
	}
	/**
	 * Five-point body outline in the car's frame: rear corners at (-4.8, ±2.18), front corners at
	 * (4, ±2.18) and the nose at (4.8, 0). Each point is rebuilt as a radius and an angle turned
	 * by carAngle. The radii are square roots of the squared lengths, for example 4.8² + 2.18² =
	 * 27.7924.
	 */
	private ArrayList<Vec2> createCarFromPositionAndAngle() {
		float rearLeftAngle=(float) (Math.atan2(2.18f,-4.8f)+carAngle);
		float rearRightAngle=(float) (Math.atan2(-2.18f,-4.8f)+carAngle);
		float frontRightAngle=(float) Math.atan2(-2.18f,4)+carAngle;
		float noseAngle=(float) Math.atan2(0,4.8f)+carAngle;
		float frontLeftAngle=(float) Math.atan2(2.18f,4)+carAngle;
		// The vertices run rear left, rear right, front right, nose, front left, which is
		// counter-clockwise.
		ArrayList<Vec2> vertices=new ArrayList<Vec2>();
		vertices.add(new Vec2((float)(car_starting_position.x+Math.sqrt(27.7924)*Math.cos(rearLeftAngle)),(float)(car_starting_position.y+Math.sqrt(27.7924)*Math.sin(rearLeftAngle))));
		vertices.add(new Vec2((float)(car_starting_position.x+Math.sqrt(27.7924)*Math.cos(rearRightAngle)),(float)(car_starting_position.y+Math.sqrt(27.7924)*Math.sin(rearRightAngle))));
		vertices.add(new Vec2((float)(car_starting_position.x+Math.sqrt(20.7524)*Math.cos(frontRightAngle)),(float)(car_starting_position.y+Math.sqrt(20.7524)*Math.sin(frontRightAngle))));
		vertices.add(new Vec2((float)(car_starting_position.x+Math.sqrt(23.04)*Math.cos(noseAngle)),(float)(car_starting_position.y+Math.sqrt(23.04)*Math.sin(noseAngle))));
		vertices.add(new Vec2((float)(car_starting_position.x+Math.sqrt(20.7524)*Math.cos(frontLeftAngle)),(float)(car_starting_position.y+Math.sqrt(20.7524)*Math.sin(frontLeftAngle))));
		
		return vertices;
	}
	
	 //code for handling keyPress,touches and other controls which
    //directly applies to physics world of the game are written down
    //here.
    @Override
    protected void gameLogic() 
    {

    	if(!gamePlayPause){
    	// Sideways slip is removed from every wheel on each step, before the drive force is
    	// applied.
    	killOrthogonalVelocity(getPhysicsWorld().getBody("left_wheel"));
        killOrthogonalVelocity(getPhysicsWorld().getBody("right_wheel"));
        killOrthogonalVelocity(getPhysicsWorld().getBody("left_rear_wheel"));
        killOrthogonalVelocity(getPhysicsWorld().getBody("right_rear_wheel"));
        
        // Each front wheel gets its forward axis times engineSpeed as a force at its centre, so
        // the car is front-wheel driven and backs up when engineSpeed is negative.
        Vec2 ldirection=getPhysicsWorld().getBody("left_wheel").getXForm().R.col1.clone();
        ldirection.x=ldirection.x*engineSpeed;
        ldirection.y=ldirection.y*engineSpeed;
	
        Vec2 rdirection=getPhysicsWorld().getBody("right_wheel").getXForm().R.col1.clone();
        rdirection.x=rdirection.x*engineSpeed;
        rdirection.y=rdirection.y*engineSpeed;
        
        getPhysicsWorld().getBody("left_wheel").applyForce(ldirection, getPhysicsWorld().getBody("left_wheel").getPosition());
        getPhysicsWorld().getBody("right_wheel").applyForce(rdirection, getPhysicsWorld().getBody("right_wheel").getPosition());
     
        // Each steering motor turns at STEER_SPEED times the gap between the wanted and current
        // joint angle, so it slows as the wheel nears steeringAngle.
        mspeed = steeringAngle-leftJoint.getJointAngle();
        leftJoint.setMotorSpeed(mspeed*STEER_SPEED);
       
        mspeed = steeringAngle-rightJoint.getJointAngle();
        rightJoint.setMotorSpeed(mspeed*STEER_SPEED);
        
        // move the yellow car along the path unless something blocks its head
    	if((!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("yellow_car_head")) ||
    			getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits != 
    			getPhysicsWorld().getBody("car").getShapeList().m_filter.categoryBits)
    			&&
    			(!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("yellow_car_head")) ||
        	    	getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits != 
        	    	getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits)
        	    	&&
        	    	(!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("yellow_car_head")) ||
        	    	getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits != 
        	    	getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits)
    			&& (!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        		!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("yellow_car_head")))
        		&&
        		(!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        		!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("yellow_car_head")))
        		&&
        		(!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        				!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("yellow_car_head")))

        		){
		// Reached only when nothing blocks the yellow car's head: no car on the same level, by
		// equal category bits, is touching it, and no car touches both the head and
		// bridge_trigger. The index wraps to 0 at the end of the shared path.
		if(yellowCarPathIndex==yellowCarPathSize)
			yellowCarPathIndex=0;
		try {
			// The car is turned to face its waypoint and snapped to its stored position. That
			// position then moves 45/70 ≈ 0.64 units along the heading, ready for the next step.
			// The sprite angle is the heading minus 180 degrees.
			initAngleDegree=ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("yellow_car").getPosition(), yellowCarPathPoints.get(yellowCarPathIndex));
			initAngleRadian=(float) Math.toRadians(initAngleDegree);
			visualObjectsMap.get("yellow_car").setAngle((float)initAngleDegree-180);
			getPhysicsWorld().getBody("yellow_car").setXForm(yellowCarPosition,initAngleRadian);
			yellowCarPosition.x+=(float)(yellowCarSpeed*Math.cos(Math.toRadians(initAngleDegree))*1/70f);
			yellowCarPosition.y+=(float)(yellowCarSpeed*Math.sin(Math.toRadians(initAngleDegree))*1/70f);
		}catch (Exception e) {
		}finally{
			// The finally block moves on to the next waypoint once the body is within 1 unit. Each
			// step is about 0.64, so a car heading straight at a point lands inside that radius.
			if((getPhysicsWorld().getBody("yellow_car").getPosition().sub(yellowCarPathPoints.get(yellowCarPathIndex)).length())<1)
				yellowCarPathIndex++;
		}
    	}
    	
    	if((!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("blue_car_head")) ||
    			getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits != 
    			getPhysicsWorld().getBody("car").getShapeList().m_filter.categoryBits)
    			&&
    			(!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("blue_car_head")) ||
        	    	getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits != 
        	    	getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits)
        	    	&&
        	    	(!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("blue_car_head")) ||
        	    	getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits != 
        	    	getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits)
    			&& (!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        		!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("blue_car_head")))
        		&&
        		(!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        		!getPhysicsWorld().getBody("white_car").isTouching(getPhysicsWorld().getBody("blue_car_head")))
        		&&
        		(!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        				!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("blue_car_head")))

        		){
		// The blue car follows the same rules, with its own index and head body, on the same
		// waypoint list.
		if(blueCarPathIndex==blueCarPathSize)
			blueCarPathIndex=0;
		try {
			// Calculates MovementAngle
			initAngleDegree=ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("blue_car").getPosition(), yellowCarPathPoints.get(blueCarPathIndex));
			initAngleRadian=(float) Math.toRadians(initAngleDegree);
			visualObjectsMap.get("blue_car").setAngle((float)initAngleDegree-180);
			getPhysicsWorld().getBody("blue_car").setXForm(blueCarPosition,initAngleRadian);
			blueCarPosition.x+=(float)(blueCarSpeed*Math.cos(Math.toRadians(initAngleDegree))*1/70f);
			blueCarPosition.y+=(float)(blueCarSpeed*Math.sin(Math.toRadians(initAngleDegree))*1/70f);
		}catch (Exception e) {
		}finally{
			if(getPhysicsWorld().getBody("blue_car").getPosition().sub(yellowCarPathPoints.get(blueCarPathIndex)).length()<1)
				blueCarPathIndex++;
		}
    	}
    	if((!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("white_car_head")) ||
    			getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits != 
    			getPhysicsWorld().getBody("car").getShapeList().m_filter.categoryBits)
    			&&
    			(!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("white_car_head")) ||
        	    	getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits != 
        	    	getPhysicsWorld().getBody("blue_car").getShapeList().m_filter.categoryBits)
        	    	&&
        	    	(!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("white_car_head")) ||
        	    	getPhysicsWorld().getBody("white_car").getShapeList().m_filter.categoryBits != 
        	    	getPhysicsWorld().getBody("yellow_car").getShapeList().m_filter.categoryBits)
    			&& (!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        		!getPhysicsWorld().getBody("car").isTouching(getPhysicsWorld().getBody("white_car_head")))
        		&&
        		(!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        		!getPhysicsWorld().getBody("blue_car").isTouching(getPhysicsWorld().getBody("white_car_head")))
        		&&
        		(!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("bridge_trigger")) ||
        				!getPhysicsWorld().getBody("yellow_car").isTouching(getPhysicsWorld().getBody("white_car_head")))
        		){
				// The white car works likewise; an exception here ends gameLogic, after the
				// finally block has checked the waypoint.
				if(whiteCarPathIndex==whiteCarPathSize)
			whiteCarPathIndex=0;
        	try {
        		// Calculates MovementAngle
        		initAngleDegree=ExtraFunctions.getMovementAngle(getPhysicsWorld().getBody("white_car").getPosition(), yellowCarPathPoints.get(whiteCarPathIndex));
        		initAngleRadian=(float) Math.toRadians(initAngleDegree);
        		visualObjectsMap.get("white_car").setAngle((float)initAngleDegree-180);
        		getPhysicsWorld().getBody("white_car").setXForm(whiteCarPosition,initAngleRadian);
        		whiteCarPosition.x+=(float)(whiteCarSpeed*Math.cos(Math.toRadians(initAngleDegree))*1/70f);
        		whiteCarPosition.y+=(float)(whiteCarSpeed*Math.sin(Math.toRadians(initAngleDegree))*1/70f);
        	}catch (Exception e) {
        		return;
        	}finally{
    		if(getPhysicsWorld().getBody("white_car").getPosition().sub(yellowCarPathPoints.get(whiteCarPathIndex)).length()<1)
    			whiteCarPathIndex++;
    	}
        }
      
    }

}
    /**
     * Heading in degrees toward the current waypoint, reused by all three dummy cars in turn.
     */
    private double initAngleDegree;
    private boolean isCarOnBridgeTrigger=false;
    /**
     * Latch set while the car touches a bridge trigger, so its level flips once per contact.
     */
    private boolean isYellowCarOnBridgerTrigger=false;
    /**
     * Per-step path speed; gameLogic divides it by 70, so 45 moves a car about 0.64 units a step.
     */
    private float  yellowCarSpeed=45f;
    /**
     * Index of the waypoint the yellow car is heading toward.
     */
    private int yellowCarPathIndex;
    
    private boolean isBlueCarOnBridgerTrigger=false;
    private float  blueCarSpeed=45f;
    private int blueCarPathIndex;
    
    private boolean isWhiteCarOnBridgerTrigger=false;
    private float  whiteCarSpeed=45f;
    private int whiteCarPathIndex;
    
    
    
    /**
     * roof_1 and the four cars in draw order, re-sorted every frame.
     */
    private ArrayList<DrawableObject> drawCarAndBridge;
    private short elements=6;
   
    private boolean playCarCrossStatus = false;
    
       
    /**
     * True while that dummy car is on the under-bridge level.
     */
    private boolean yellowCarCrossStatus = false;   
    private boolean blueCarCrossStatus = false;
    private boolean whiteCarCrossStatus = false;
    
    /**
     * Screen position of the sliding pause panel and the sound button.
     */
    private Vec2 slidePosion = new Vec2(0, 0);
    /**
     * Work vectors for placing each dummy car's head body.
     */
    private Vec2 yellowCarHeadPosition=new Vec2(0, 0);
    private Vec2 blueCarHeadPosition=new Vec2(0, 0);
    private Vec2 whiteCarHeadPosition=new Vec2(0, 0);
    
    /**
     * Local point at the body origin where killOrthogonalVelocity samples velocity; the next two
     * fields hold its intermediate results.
     */
    private Vec2 killOrthoLocalPoint=new Vec2(0, 0);
    private Vec2 killOrthoVelocity;
    private Vec2 killOrthoForwardAxis;

    /**
     * Steering touch start and latest point, in OpenGL coordinates.
     */
    private Vec2 click;
    private Vec2 moved;
    /**
     * Receives the pause, resume, game-over, completion and other state messages; it is used
     * without a null check, so it must be set before play.
     */
    private Handler gameStateHandler;
    private boolean isGameCompleted;
    /**
     * Set by a counted crash and cleared when the second crash sprite reaches frame 19; draw shows
     * both crash sprites while it is set.
     */
    private boolean makeFire;
    /**
     * True while a pedal is held; parking completes only once it is false.
     */
    private boolean keyPressed = false;
    /**
     * Time of the last timer tick, in milliseconds.
     */
    private long lastTime;

}
