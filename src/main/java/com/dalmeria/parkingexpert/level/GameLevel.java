package com.dalmeria.parkingexpert.level;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.collision.Distance;
import org.jbox2d.common.Vec2;

public class GameLevel extends BaseGameLevel {

	protected float previousTouchAngle;
	protected float currentTouchAngle;
	/** Half extents of the visible OpenGL area. */
	public static final float SCREEN_WIDTH = 48.0f;
    public static final float SCREEN_HEIGHT = 30.0f;
    /**When set to true the back button is pressed*/
    protected boolean levelSelectionPressed = false;
    /**When set to true the reset button is pressed*/
    protected boolean restartPressed = false;
       
    /**
     * Ones digit. Each following position moves 2 units further left, with the colon between the
     * tens and hundreds digits.
     */
    private Vec2 onesDigitPosition = new Vec2(-35, 27);
    private Vec2 tensDigitPosition = new Vec2(-37, 27);
    protected Vec2 colonPosition = new Vec2(-38.5f, 27);
    private Vec2 hundredsDigitPosition = new Vec2(-40, 27);
    private Vec2 thousandsDigitPosition = new Vec2(-42, 27);
    
	/**accelPointerId, backPointerId, activePointerId = MotionEvent pointer ids,
	 * tapCount = Stop the double tap event.*/
	protected int accelPointerId, backPointerId, tapCount, activePointerId;
	protected boolean gamePlayPause;
	/**Ratioof Height and Width of the Screen */
	protected float heightRatio, widthRatio;
	/**World and image size of the physical world.*/
	protected static final float WORLD_WIDTH = 128;
	protected static final float WORLD_HEIGHT = 128;
	protected static final float IMAGE_WORLD_RATIO = 1.0f;
	/**Steering angle.*/
	protected float steeringAngle, calculatedAngle;
	/**Steering control.*/
	protected static final float STEER_SPEED = 2.5f;
	/**Max steering angle*/
	protected static final float MAX_STEER_ANGLE = (float) Math.toRadians(45);
	/**For use of rendring angle point.*/
	protected float slope, tmpAngle;
	protected static final int HORSEPOWERS = 350;
	/**Distance between two objects in physical world.*/ 
	protected Vec2 distanceVal1 = new Vec2();
	protected Vec2 distanceVal2 = new Vec2();
	/**Tempory vector*/
	private Vec2 tmp = null;
	protected double carDestinationSlop;
	protected float carDestAngle, xValue, yValue;
	/**Check the game State*/
	protected boolean onGameResume;
	/**Distance between cars position and destination One.*/
	protected Distance distanceCarParkingArea = new Distance();

	protected int gameTime = 0;

	@Override
	public void draw(GL10 gl) {

	}

	@Override
	protected void gameLogic() {

	}

	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles, float carPositionX,
            float carPositionY,
            float carAngle) {

	}

	@Override
	public void initVisualObjects(GL10 gl, Context ctx, float Screen_Width,
			float Screen_Height) {

	}

	@Override
	public void processGameTouchControls(MotionEvent event, MediaPlayer mplayer) {

	}

	@Override
	public void updateObjectTransformation() {

	}
	/**
	 * Converts image coordinates to coordinates of the Box2D physical world.
	 * */
	public Vec2 convertImageToWorld( float x, float y )
	{
		Vec2 tmp = new Vec2();
		// Maps image 0..512 onto world -64..64. For example, x=512 gives (256-128)/2 = 64, and y=0
		// gives 64, because y is flipped.
		tmp.x = (x/2 - this.WORLD_WIDTH)/2;
		tmp.y = -(y/2 - this.WORLD_HEIGHT)/2;

		return tmp;
	}

	/**
	 * Changing position on listeing from Devce touch values to the touch value w.r.t to world of openGL.
	 * */
	protected Vec2 convertTouchToOpenGL( float x, float y )
	{
		if( tmp == null )
			tmp = new Vec2();

		tmp.x = x / widthRatio - SCREEN_WIDTH;
		tmp.y = y / heightRatio - SCREEN_HEIGHT;
		tmp.y = -tmp.y;

		return tmp;

	}

	protected boolean isPlayClicked( MotionEvent event, int pointerIndex)
	{
		boolean result = false;
		Vec2 eventValue = convertTouchToOpenGL( event.getX( pointerIndex ), event.getY( pointerIndex ) );

		// "side_panel" must be registered before touches arrive. Play is the middle band, y plus
		// or minus height/5, and spans from x minus width to x.
		float effectiveSliderXMin = visualObjectsMap.get("side_panel").getPosition().x - visualObjectsMap.get("side_panel").getWidth();
		float effectiveSliderXMax = visualObjectsMap.get("side_panel").getPosition().x;
		float effectiveSliderYMin = visualObjectsMap.get("side_panel").getPosition().y - visualObjectsMap.get("side_panel").getHeight()/5;
		float effectiveSliderYMax = visualObjectsMap.get("side_panel").getPosition().y + visualObjectsMap.get("side_panel").getHeight()/5;
		if( eventValue.x > effectiveSliderXMin && eventValue.x  < effectiveSliderXMax
				&& eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax )
		{
			result = true;
		}

		return result;


	}
	/**
	 * Method to find the Rect area of the restart button so that on touch it returns true to processGameTouchControls, 
	 * it will be called again and again on touch event.
	 * @return {@link boolean} true if restart button touched.
	 * @param event {@link MotionEvent} touch event for execution.
	 * @param pointerIndex {@link Integer} index in the event of the pointer to test. 
	 * */
	protected boolean isRestartClicked( MotionEvent event, int pointerIndex)
	{
		boolean result = false;
		Vec2 eventValue = convertTouchToOpenGL( event.getX( pointerIndex ), event.getY( pointerIndex ) );
		float effectiveSliderXMin = visualObjectsMap.get("side_panel").getPosition().x - visualObjectsMap.get("side_panel").getWidth()/8;
		float effectiveSliderXMax = visualObjectsMap.get("side_panel").getPosition().x + visualObjectsMap.get("side_panel").getWidth();
		// The side panel bands, from top to bottom, are restart, level selector, play, volume, and
		// the button below volume.
		float effectiveSliderYMin = visualObjectsMap.get("side_panel").getPosition().y + visualObjectsMap.get("side_panel").getHeight()/2;
		float effectiveSliderYMax = visualObjectsMap.get("side_panel").getPosition().y + visualObjectsMap.get("side_panel").getHeight()/1.2f;
		if( eventValue.x > effectiveSliderXMin && eventValue.x  < effectiveSliderXMax
				&& eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax )
		{
			result = true;
		}

		return result;


	}
	/**
	 * Method to find the Rect area of the level selector button so that on touch it returns true to processGameTouchControls, 
	 * it will be called again and again on touch event.
	 * @return {@link boolean} true if level selector button touched.
	 * @param event {@link MotionEvent} touch event for execution.
	 * @param pointerIndex {@link Integer} index in the event of the pointer to test. 
	 * */

	protected boolean isLevelSelectorClicked( MotionEvent event, int pointerIndex)
	{
		boolean result = false;
		Vec2 eventValue = convertTouchToOpenGL( event.getX( pointerIndex ), event.getY( pointerIndex ) );
		float effectiveSliderXMin = visualObjectsMap.get("side_panel").getPosition().x - visualObjectsMap.get("side_panel").getWidth()/8;
		float effectiveSliderXMax = visualObjectsMap.get("side_panel").getPosition().x + visualObjectsMap.get("side_panel").getWidth();
		float effectiveSliderYMin = visualObjectsMap.get("side_panel").getPosition().y + 1;
		float effectiveSliderYMax = visualObjectsMap.get("side_panel").getPosition().y + visualObjectsMap.get("side_panel").getHeight()/2.2f;
		if( eventValue.x > effectiveSliderXMin && eventValue.x  < effectiveSliderXMax
				&& eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax )
		{
			result = true;
		}

		return result;


	}

	protected boolean isVolumeClicked( MotionEvent event, int pointerIndex)
	{
		boolean result = false;
		Vec2 eventValue = convertTouchToOpenGL( event.getX( pointerIndex ), event.getY( pointerIndex ) );
		float effectiveSliderXMin = visualObjectsMap.get("side_panel").getPosition().x - visualObjectsMap.get("side_panel").getWidth()/8;
		float effectiveSliderXMax = visualObjectsMap.get("side_panel").getPosition().x + visualObjectsMap.get("side_panel").getWidth();
		float effectiveSliderYMin = visualObjectsMap.get("side_panel").getPosition().y - visualObjectsMap.get("side_panel").getHeight()/2.2f;
		float effectiveSliderYMax = visualObjectsMap.get("side_panel").getPosition().y - 1;
		if( eventValue.x > effectiveSliderXMin && eventValue.x  < effectiveSliderXMax
				&& eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax )
		{
			result = true;
		}

		return result;


	}
	/**
	 * Method to find the rectangle area of the OpenFient button
	 * @return {@link boolean} true if openFeint button touched.
	 * @param event {@link MotionEvent} touch event for execution.
	 * @param pointerIndex {@link Integer} index in the event of the pointer to test. 
	 * */
	protected boolean isOpenFeintClicked( MotionEvent event, int pointerIndex)
	{
		boolean result = false;
		Vec2 eventValue = convertTouchToOpenGL( event.getX( pointerIndex ), event.getY( pointerIndex ) );
		float effectiveSliderXMin = visualObjectsMap.get("side_panel").getPosition().x - visualObjectsMap.get("side_panel").getWidth()/8;
		float effectiveSliderXMax = visualObjectsMap.get("side_panel").getPosition().x + visualObjectsMap.get("side_panel").getWidth();
		float effectiveSliderYMin = visualObjectsMap.get("side_panel").getPosition().y - visualObjectsMap.get("side_panel").getHeight()/1.2f;
		float effectiveSliderYMax = visualObjectsMap.get("side_panel").getPosition().y - visualObjectsMap.get("side_panel").getHeight()/2;
		if( eventValue.x > effectiveSliderXMin && eventValue.x  < effectiveSliderXMax
				&& eventValue.y > effectiveSliderYMin && eventValue.y < effectiveSliderYMax )
		{
			result = true;
		}

		return result;


	}

	/**
	 * Draws the timer
	 * @param gl {@link GL10} object which invokes to draw.
	 */
	protected void drawTimeCounter(GL10 gl) {
		// A single "timer_counter" object is moved and re-drawn once per digit, so setPosition,
		// setID and draw must stay in this order. For any gameTime of 0 or more, all four digits
		// are drawn with leading zeros. Example: 125 shows as 01:25, with the colon between the
		// second and third digit. Values over 9999 show only their last four digits.
		visualObjectsMap.get("timer_colon").draw(gl);
		if(gameTime >= 0){
			visualObjectsMap.get("timer_counter").setPosition(onesDigitPosition);
			visualObjectsMap.get("timer_counter").setID(gameTime % 10);
			visualObjectsMap.get("timer_counter").draw(gl);
		}

		if(gameTime/10 >= 0){
			visualObjectsMap.get("timer_counter").setPosition(tensDigitPosition);
			visualObjectsMap.get("timer_counter").setID(gameTime / 10 % 10);
			visualObjectsMap.get("timer_counter").draw(gl);
		}

		if(gameTime/100 >= 0){
			visualObjectsMap.get("timer_counter").setPosition(hundredsDigitPosition);
			visualObjectsMap.get("timer_counter").setID(gameTime / 100 % 10);
			visualObjectsMap.get("timer_counter").draw(gl);
		}
		if(gameTime/1000 >= 0){
			visualObjectsMap.get("timer_counter").setPosition(thousandsDigitPosition);
			visualObjectsMap.get("timer_counter").setID(gameTime / 1000 % 10);
			visualObjectsMap.get("timer_counter").draw(gl);
		}
	}
	
	protected boolean isForwardTouched(final MotionEvent event,
			final int pointerIndex) {
		boolean result = false;
		// getX takes an index below getPointerCount, and -1 marks a pointer that is not tracked.
		// Both are checked before reading.
		if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			Vec2 eventValue = convertTouchToOpenGL(
					event.getX(pointerIndex), event.getY(pointerIndex));
			// Fixed 10 x 10 square in OpenGL units. The bounds are strict, so a touch exactly on
			// an edge does not count.
			float effectiveSliderXMin = -43;
			float effectiveSliderXMax = -33;
			float effectiveSliderYMin = 10;
			float effectiveSliderYMax = 20;
			
			if (eventValue.x > effectiveSliderXMin
					&& eventValue.x < effectiveSliderXMax
					&& eventValue.y > effectiveSliderYMin
					&& eventValue.y < effectiveSliderYMax) {
				result = true;
			}
		}
		return result;

	}

	/**
	 * True when two or more pointers are down.
	 */
	protected boolean isMultiTouch(MotionEvent event){

		return event.getPointerCount() >= 2 ? true : false;

	}

	protected boolean isBackTouched(final MotionEvent event, final int pointerIndex) {
		boolean result = false;
		if (pointerIndex < event.getPointerCount() && pointerIndex != -1) {
			Vec2 eventValue = convertTouchToOpenGL(
					event.getX(pointerIndex), event.getY(pointerIndex));
			// Same column as the forward square, lower on the screen.
			float effectiveSliderXMin = -43;
			float effectiveSliderXMax = -33;
			float effectiveSliderYMin = -19;
			float effectiveSliderYMax = -9;
			
			if (eventValue.x > effectiveSliderXMin
					&& eventValue.x < effectiveSliderXMax
					&& eventValue.y > effectiveSliderYMin
					&& eventValue.y < effectiveSliderYMax) {
				result = true;
			}
		}
		return result;

	}
	/**
	 * Turns a drag around the wheel into steering. The touch angle about the wheel centre is
	 * compared with the angle from the previous move. A counterclockwise drag raises the angle,
	 * which raises calculatedAngle by 4 degrees per move, and a clockwise drag lowers it. Changes
	 * under 1 degree are ignored.
	 */
	protected void processDoubleMotionMoveForSteeringControl(float eventX, float eventY){

		float x1 = (eventX - visualObjectsMap.get("steering").getPosition().x);
		float y1 = (eventY - visualObjectsMap.get("steering").getPosition().y);
		tmpAngle = 0;
		this.slope = y1 / x1;
		this.tmpAngle = (float) Math.atan(this.slope);
		tmpAngle = (float) Math.toDegrees(tmpAngle);
		// atan only returns -90..90, so these quadrant corrections map the angle onto 0..360. For
		// example, x1=-1, y1=-1 gives 45+180=225, and x1=1, y1=-1 gives -45+360=315.
		if((x1 < 0 ) && (y1 < 0)){

			tmpAngle += 180;

		}
		//Different Triangle..
		if((x1 < 0) && (y1 > 0)){

			tmpAngle += 180;
		}
		if((x1 > 0) && (y1 < 0)) {
			tmpAngle += 360;
		}
		currentTouchAngle = tmpAngle;
		float angDiff = previousTouchAngle - currentTouchAngle;
		// A drag across the positive x axis jumps between near 360 and near 0, so the difference
		// is taken the short way round.
		if (angDiff > 180) {
			angDiff -= 360;
		} else if (angDiff < -180) {
			angDiff += 360;
		}
		// Starting from 0 in steps of 4, the checks stop the angle at 92 or -92, not exactly at
		// 90.
		if((angDiff < -1.0f )&&(this.calculatedAngle < 90 )){
			this.calculatedAngle += 4.0;

		}
		else  if((angDiff > 1.0f )&&(this.calculatedAngle > -90)){
			this.calculatedAngle -= 4.0;

		}
		this.steeringAngle = (float) Math.toRadians(this.calculatedAngle);
		//Scales the angle by MAX_STEER_ANGLE / PI.
		this.steeringAngle = (float) (this.steeringAngle/(Math.PI/MAX_STEER_ANGLE));
		// Must run last, so that the next move is compared with this touch.
		previousTouchAngle = currentTouchAngle;

	}

	/**
	 * Angle in degrees, 0..360, of the vector from "final_destination" to "car". It uses the same
	 * quadrant corrections as the steering code. Both bodies must exist in the physics world.
	 */
	protected float findDirection(){

		yValue = getPhysicsWorld().getBody("car").getWorldCenter().y - getPhysicsWorld().getBody("final_destination").getWorldCenter().y;
		xValue = getPhysicsWorld().getBody("car").getWorldCenter().x - getPhysicsWorld().getBody("final_destination").getWorldCenter().x;

		this.carDestAngle = 0;
		this.carDestinationSlop = yValue / xValue;
		this.carDestAngle = (float) Math.atan(this.carDestinationSlop);
		carDestAngle = (float) Math.toDegrees(carDestAngle);

		//Different Triangle..
		if((xValue < 0) && (yValue < 0)){

			carDestAngle += 180;
		}
		//Different Triangle..
		if((xValue < 0) && (yValue > 0)){

			carDestAngle += 180;
		}
		//Different Triangle..
		if((xValue > 0) && (yValue < 0)) {
			carDestAngle += 360;
		}
		return carDestAngle;
	}
	/**
	 * Returns true if pause is in On state.
	 * @return the gamePlayPause
	 */
	public boolean getGamePause() {
		return gamePlayPause;
	}
	/**
	 * Sets resume State.
	 * @param onGameResume onGameResume
	 */
	public void setOnGameResume(boolean onGameResume) {
		this.onGameResume = onGameResume;
	}

	/**
	 * Returns true when game in resume State
	 * @return {@link Boolean} return false if the game was not resume State
	 */
	public boolean isOnGameResume() {
		return onGameResume;
	}
	/**
	 * Method to check whether the buttons are clicked or not. 
	 * @param event {@link MotionEvent} TouchEvent passed to the method
	 * @param pointerIndex {@link Integer} Index in the event of the pointer to test, as for getX(int).
	 * @param controlicon {@link String} The parameter name of the discrete button.
	 * @return boolean {@link Boolean} It returns true if Icon is touched else false. 
	 * */

	protected boolean isControlClicked(MotionEvent event, int pointerIndex, String controlicon) {
		boolean result = false;
		Vec2 eventValue = convertTouchToOpenGL(event.getX(pointerIndex), event.getY(pointerIndex));

		if(visualObjectsMap.get(controlicon)!= null ){

			// Each box spans plus or minus width and height around the position, so getWidth and
			// getHeight act as half extents. Returns false when no object is registered under
			// controlicon.
			float effectiveSliderXMin = -visualObjectsMap.get(controlicon).getWidth()+ visualObjectsMap.get(controlicon).getPosition().x;
			float effectiveSliderXMax = visualObjectsMap.get(controlicon)
					.getWidth()+ visualObjectsMap.get(controlicon).getPosition().x;
			float effectiveSliderYMin = -visualObjectsMap.get(controlicon)
					.getHeight() + visualObjectsMap.get(controlicon).getPosition().y;
			float effectiveSliderYMax = visualObjectsMap.get(controlicon)
					.getHeight() + visualObjectsMap.get(controlicon).getPosition().y;
			
			if(controlicon.equalsIgnoreCase("play_pause_button")){

				// Play/pause gets a 5-unit margin on every side.
				effectiveSliderXMin = effectiveSliderXMin - 5;
				effectiveSliderXMax = effectiveSliderXMax + 5;
				effectiveSliderYMin = effectiveSliderYMin - 5;
				effectiveSliderYMax = effectiveSliderYMax + 5;

			}

			if (eventValue.x > effectiveSliderXMin
					&& eventValue.x < effectiveSliderXMax
					&& eventValue.y > effectiveSliderYMin
					&& eventValue.y < effectiveSliderYMax) {
				result = true;
			}

		}

		return result;
	}

}
