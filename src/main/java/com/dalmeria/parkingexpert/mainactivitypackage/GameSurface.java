/*
 * A GL surface that sends every touch to the intro screen's static renderer, together with an
 * optional media player, and reports each event as handled.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GameSurface extends GLSurfaceView{

	private MediaPlayer mplayer;
	public GameSurface( Context context ) {
		super( context );
	}
	
	public MediaPlayer getMplayer(){
		return mplayer;
	}
	
	public void setMplayer( MediaPlayer mplayer ){
		
		this.mplayer = mplayer;
	}
	
	@Override
	public boolean onTouchEvent( MotionEvent event ){
		
		// GameIntroScreen.onCreate must have run first, since renderer is null until then;
		// returning true keeps the rest of the gesture coming here.
		GameIntroScreen.renderer.touchMode( event, mplayer );	
		
		return true;
		
	}
}
