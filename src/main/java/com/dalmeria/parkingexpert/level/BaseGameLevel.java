/*
 * Base for a game level. It keeps the level's drawables, texts and dialogs in keyed maps and owns
 * a physics world that is created when the level is constructed. Subclasses build the visual and
 * physical objects, handle touch input, run the level's rules and draw. update drives one tick by
 * stepping physics, then running the subclass's game logic, then its transformation pass.
 */
package com.dalmeria.parkingexpert.level;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;
import com.dalmeria.parkingexpert.renderer.DrawableObject;
import com.dalmeria.parkingexpert.renderer.DrawableWriteText;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public abstract class BaseGameLevel {

	public HashMap<String, DrawableObject> visualObjectsMap;
	public HashMap<String, DrawableWriteText> visualTextMap;
	public HashMap<String, DialogDrawableObject> visualDialogs;
	public ArrayList<String> obstaclesName;
	
	/**
	 * Stays null until setVisualObjects is called.
	 */
	protected HashMap<String,ArrayList<Integer>> visualTextureMap=null;

	private PhysicsWorld physicsWorld;

	/**
	 * Builds the world with createWorld before any subclass constructor body runs, so
	 * getPhysicsWorld already returns a ready world there.
	 */
	public BaseGameLevel() {
		visualObjectsMap = new HashMap<String, DrawableObject>(15);
		visualTextMap = new HashMap<String,  DrawableWriteText>(8);
		visualDialogs = new HashMap<String,DialogDrawableObject>(5);
		physicsWorld = new PhysicsWorld();
		physicsWorld.createWorld();
	}

	/**
	 * Replaces all four maps with the caller's instances by reference, not by copy, so later
	 * changes the caller makes to them are seen here.
	 */
	public void setVisualObjects(
			HashMap<String, DrawableObject> visualGameObjects,
			HashMap<String,ArrayList<Integer>> visualObjectTexture, 
			HashMap<String, DrawableWriteText> visuaTextMap,
			HashMap<String,DialogDrawableObject> visualDialogs) {

		visualObjectsMap = visualGameObjects;
		visualTextureMap=visualObjectTexture;
		visualTextMap=visuaTextMap;
		this.visualDialogs=visualDialogs;
	}

	public HashMap<String, DrawableObject> getVisualObjects() {
		return visualObjectsMap;
	}

	public DrawableObject getGameObject(String id) {
		return visualObjectsMap.get(id);
	}

	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	public void setPhysicsWorld(PhysicsWorld physicsWorld) {
		this.physicsWorld = physicsWorld;
	}

	
	/**
	 * Order matters: game logic reads the world after this tick's step, and transformations run
	 * last so they use state both earlier steps updated.
	 */
	public void update(){
		physicsWorld.update();
		gameLogic();
		updateObjectTransformation();
	}

	// ////////// DELEGATED METHODS
	public abstract void draw(GL10 gl);

	public abstract void processGameTouchControls(MotionEvent event, MediaPlayer mPlayer);

	protected abstract void gameLogic();

	public abstract void initVisualObjects(GL10 gl, Context mContext,
			float screenWidth, float screenHeight);

	public abstract void initPhysicalObjects(ArrayList<String> obstacles, float carPositionX, float carPositionY, float carAngle);

	public abstract void updateObjectTransformation();

}
