/*
 * Plays the animated title screen: the car sprite is always drawn, the title joins once the car
 * sprite's getID() equals 38, and the play button joins once the title's getID() equals 7.
 * initVisualObjects runs when the surface size is known; it sets the scale ratios and loads every
 * texture, text and dialog. updateObjectTransformation advances two one-way flags, and draw reads
 * them to decide what to show.
 */
package com.dalmeria.parkingexpert.level.customgamelevels;

import android.content.Context;
import android.os.Handler;

import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public class IntroScreen extends GameLevel {

	private Handler gameStateHandler;
	boolean callcomplete = true;
	private boolean drawTitle, drawPlay;

	public IntroScreen() {
		// The level starts unpaused with title and play hidden; each flag is only ever set to true
		// afterwards.
		gamePlayPause = false;	
		drawTitle = false;
		drawPlay = false;
	}

	@Override
	public void initPhysicalObjects(ArrayList<String> obstacles,
			float carPositionX, float carPositionY, float carAngle) {
		// No obstacles or car are built here: the arguments are ignored and only the physics
		// timestep is set.
		getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
	}

	@Override
	public void initVisualObjects(GL10 gl, Context context, float w, float h) {
		// The ratios are set before any loading, from the surface size passed in by the renderer.
		screenRespectRatio(w, h);

		// Each sprite loads the texture stored under its own name in visualTextureMap, so the two
		// maps are matched by key.
		Iterator<String> visualObjNameItr = visualObjectsMap.keySet()
				.iterator();
		while (visualObjNameItr.hasNext()) {

			String visualObjName = visualObjNameItr.next();
			visualObjectsMap.get(visualObjName).loadTexture(gl, context,
					visualTextureMap.get(visualObjName));
		}

		// The text and dialog maps may be null and are then skipped; dialogs also take their
		// textures from visualTextureMap by name.
		if (visualTextMap != null) {
			Iterator<String> visualTextNameItr = visualTextMap.keySet()
					.iterator();
			while (visualTextNameItr.hasNext()) {
				String visualTextName = visualTextNameItr.next();
				visualTextMap.get(visualTextName).loadText(gl, context, null);
			}
		}

		if (visualDialogs != null) {
			Iterator<String> visualDialogNameItr = visualDialogs.keySet()
					.iterator();
			while (visualDialogNameItr.hasNext()) {
				String visualDialogName = visualDialogNameItr.next();
				visualDialogs.get(visualDialogName).loadTexture(gl, context,
						visualTextureMap.get(visualDialogName));
			}
		}
	}

	@Override
	public void draw(GL10 gl) {
		
		// Draw order sets the layering: title and play are drawn after the car, so they appear
		// over it.
		visualObjectsMap.get("car_sprite").draw(gl);
		
		if(drawTitle){
			visualObjectsMap.get("parking_title").draw(gl);
		}
		
		if(drawPlay){
			visualObjectsMap.get("play").draw(gl);
		}
	}

	@Override
	public void updateObjectTransformation() {
	   
		// The !drawTitle test makes this run once: the first time the car's getID() equals 38, its
		// animation is stopped and the title is revealed.
		if(visualObjectsMap.get("car_sprite").getID() == 38 && !drawTitle){
			visualObjectsMap.get("car_sprite").disableSpriteAnimation();
			drawTitle = true;
		}
		
		if(visualObjectsMap.get("parking_title").getID() == 7 && !drawPlay){
			visualObjectsMap.get("parking_title").disableSpriteAnimation();
			drawPlay = true;
		}

        // Unlike the two checks above, this one has no flag, so it runs again on each call while
        // the play sprite's getID() is 6.
        if(visualObjectsMap.get("play").getID() == 6){
            visualObjectsMap.get("play").disableSpriteAnimation();
        }
	}

	/**
	 * Maps the surface onto a 96 by 60 unit grid; for example, a 960 by 600 pixel surface gives
	 * widthRatio 10 and heightRatio 10.
	 */
	private void screenRespectRatio(final float w, final float h) {
		widthRatio = w / 96.0f;
		heightRatio = h / 60.0f;
	}

	@Override
	protected void gameLogic() {}
	
	public void setGameStateHandler(Handler gameStateHandler){
		this.gameStateHandler = gameStateHandler;
	}
}
