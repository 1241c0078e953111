/*
 * Drives one GameLevel on the GL thread. onSurfaceCreated sets blending and a 2D orthographic
 * projection, onSurfaceChanged sets the viewport and has the level load its visuals for that size,
 * and each frame updates the level, clears to transparent black and draws it. createGameWorld must
 * supply the level before frames or touches arrive, and touchMode forwards touch events to it
 * along with a media player.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.view.MotionEvent;

import com.dalmeria.parkingexpert.level.GameLevel;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer{

	private static final float UPDATE_INTERVAL = 0.0166666667f;
	private static final float MAX_CYCLES_PER_FRAME = 4.0f;
	private static final int MAX_FRAME_RATE = 60;
	private static final int MIN_FRAME_RATE = 15;

	static float lastFrameTime = 0.0f;
	static float cyclesLeftOver = 0.0f;

	private Context mContext;
	private GameLevel level;
	
	public GameRenderer( Context context ){
		mContext = context;
	}

	public void createGameWorld( GameLevel level ){

		this.level = level;
	}

	@Override
	public void onDrawFrame( GL10 gl ) {

		// Update runs before clear and draw, so each frame shows the state just computed.
		level.update();

		clearFrame( gl );
		level.draw( gl );
	}

	private void clearFrame( GL10 gl ){

		// Alpha 0 keeps cleared areas transparent on the translucent surface; the modelview matrix
		// is left selected for the level's drawing.
		gl.glClearColor( 0.0f, 0.0f, 0.0f, 0.0f );		
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
		gl.glMatrixMode( GL10.GL_MODELVIEW );
	}

	@Override
	public void onSurfaceChanged( GL10 gl, int width, int height ) {
			
		gl.glViewport( 0, 0, width, height );
		if( level != null ){
			// Visuals are loaded again on every size change, using the new width and height.
			level.initVisualObjects( gl, mContext, width, height);
		}
	}

	@Override
	public void onSurfaceCreated( GL10 gl, EGLConfig config ) {

		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
		// This second call replaces the first, so blending uses ONE and ONE_MINUS_SRC_ALPHA, the
		// mode for colors already multiplied by alpha.
		gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState( GL10.GL_VERTEX_ARRAY );
		gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
		gl.glActiveTexture( GL10.GL_TEXTURE0 );
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,	    GL10.GL_NICEST);
	
		gl.glLoadIdentity();
		gl.glMatrixMode( GL10.GL_PROJECTION );
		// The projection spans minus to plus SCREEN_WIDTH horizontally and minus to plus
		// SCREEN_HEIGHT vertically, so the origin sits at the screen's center.
		GLU.gluOrtho2D( gl, -GameLevel.SCREEN_WIDTH, GameLevel.SCREEN_WIDTH, -GameLevel.SCREEN_HEIGHT, GameLevel.SCREEN_HEIGHT);

		gl.glClearColor( 0.0f, 0.0f, 0.0f, 0.0f );
	}
	
	public void touchMode( MotionEvent event, MediaPlayer mplayer){
		
		// Runs on the caller's thread and uses the level set by createGameWorld.
		level.processGameTouchControls( event, mplayer );		
	}	
}
