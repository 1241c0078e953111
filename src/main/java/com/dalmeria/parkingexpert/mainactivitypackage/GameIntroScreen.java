/*
 * Hosts the splash screen: a translucent GL surface drawing the intro level over the layout,
 * looping background music, and buttons for play, more games, leaderboard and sound. onCreate
 * builds the renderer and level, and onResume recreates the music player that onPause released.
 * Gaining window focus starts the music after a delay when sound is on. The static isSound flag
 * carries the sound choice between screens and is written by the play and sound buttons. Analytics
 * events go through registerEvent while a session is open between onStart and onStop.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.utils.Constants;
import com.dalmeria.parkingexpert.utils.Utils;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.ijsbrandslob.appirater.Appirater;

import java.util.HashMap;
import java.util.Map;

public class GameIntroScreen extends Activity implements AdListener {

	/**
	 * Static so GameSurface can forward touches to it. It stays null until onCreate runs, and
	 * holds the application context, so it keeps no finished activity.
	 */
	public static GameRenderer renderer;
	private GLSurfaceView mGLSurfaceView;
	private AnimationSet animationSet;

	private MediaPlayer mp;
	/**
	 * Wait in milliseconds between gaining window focus and starting the music.
	 */
	protected int _delayTime;

	protected boolean _active = true;
	protected int _splashTime = 2000;

	private ImageView soundButton;
	public static  boolean isSound = true;

	public GameIntroScreen() {
		// A player exists from construction so the first onResume has one to release.
		mp = new MediaPlayer();
	
		_delayTime = 1000;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BugSenseHandler.setup(this, "BUGSENSE_API_KEY");
		setContentView(R.layout.splashscreen);

		Appirater appirater = new Appirater(this);
		appirater.appLaunched(false);

		renderer = new GameRenderer(getApplicationContext());
		mGLSurfaceView = (GLSurfaceView) findViewById(R.id.surface_view_intro);
		// Z-order on top, an 8-bit alpha config and a translucent format let pixels cleared to
		// alpha 0 show the layout beneath.
		mGLSurfaceView.setZOrderOnTop(true);
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			
			
		// The level is handed to the renderer before setRenderer starts the GL thread, so
		// onSurfaceChanged finds it non-null.
		GameLevel level = LevelConstructor.getInstance().getIntroScreen(null);
		renderer.createGameWorld(level);

		mGLSurfaceView.setRenderer(renderer);
		mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}
	

	/** Stores the chosen level and opens the main menu. */
	public void startLevel(int lvl) {		
					
		// currentLevel is a static field on MenuScreen, so the value outlives this activity once
		// it finishes.
		MenuScreen.currentLevel = lvl;
		Utils.launchActivity(MainMenu.class, this, null);
		this.finish();			
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// If resuming the GL surface fails, the error is printed and skipped so the music setup
		// below still runs.
		try {
			mGLSurfaceView.onResume();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		soundButton = (ImageView) findViewById(R.id.playSound);
		// onPause released the previous player. A new one is made whether or not sound is on, so
		// the sound button can start it later.
		mp.release();
		mp = MediaPlayer.create(this, R.raw.computer_magic);
		mp.setLooping(true);
		// When sound is off, the button shows the off icon and no playback is scheduled, because
		// onWindowFocusChanged only starts music while isSound is true.
		if (!isSound) {
			isSound = false;
			soundButton.setBackgroundResource(R.drawable.sound_off);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Each focus gain while sound is on posts a start after _delayTime ms (1000 by default);
		// the finally block marks sound on and shows the on icon even if start threw
		// IllegalStateException.
		if (hasFocus && isSound) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					try {
						mp.start();
					} catch (IllegalStateException ex) {
						ex.getMessage();
					}
					finally{
						isSound = true;
						soundButton.setBackgroundResource(R.drawable.sound_on);
					}
				}
		}, _delayTime);
			
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this,
				"FLURRY_API_KEY");// app id
		FlurryAgent.onPageView();
	}

	/**
	 * Event handler for play button
	 */
	public void playClicked(View v) {

		HashMap<String, Integer> extrasMap = new HashMap<String, Integer>();
		extrasMap.put(Constants.MENU_TYPE, Constants.LEVEL_MENU);
		try{
			// Whether the music was playing becomes the remembered sound choice for later screens;
			// if reading or releasing fails, sound defaults to on.
			isSound = mp.isPlaying();
			mp.release();			
		}catch(Exception ex){
			isSound = true;		
			ex.printStackTrace();
		}
		
		Utils.launchActivity(MenuScreen.class, this, extrasMap);
		finish();

		// finish() only asks the activity to close, so the analytics session is still open when
		// this event is logged.
		registerEvent("PlayButton");
	}

	/**
	 * This function click functionality for more games
	 */
	public void ourGamesClicked(View v) {
		registerEvent("our game button");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
		startActivity(intent);
	}


	public void leaderBoardIconClicked(View v) {
		// Only logs the event; any exception is ignored.
		try{
			registerEvent("ShowLeaders");
		}
		catch(Exception ex){						
		}		
	}
	/**
	 * Asks for confirmation before quitting the game.
	 */
	@Override
	public void onBackPressed() {

	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        // setCancelable(false) means the dialog closes only through its buttons: Ok finishes
	        // the activity and Cancel just dismisses the dialog.
	        builder.setMessage("Are you sure you want to quit the game.")
	                .setTitle("Alert")
	                .setIcon(android.R.drawable.ic_dialog_alert)
	                .setCancelable(false)
	                .setPositiveButton("Ok",
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                            	GameIntroScreen.this.finish();
	                            }
	                        });
	        builder.setNegativeButton("Cancel",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                    }
	                });

	        AlertDialog alert = builder.create();
	        alert.show();
	}
	
	/**
	 *  This method enables or disables sound in the game.
	 *  
	 * @param v
	 */
	public void playSoundClicked( View v ) {		
		
		try{
			// Toggles on the player's actual state rather than on isSound: a playing player is
			// paused with flag and icon set off, and a stopped one is started with both set on. If
			// the player is in an invalid state, the exception is printed and nothing changes.
			if(mp != null && mp.isPlaying()){
				mp.pause();
				isSound = false;
				soundButton.setBackgroundResource(R.drawable.sound_off);
			}
			else if(mp != null && !mp.isPlaying()){
				mp.start();
				isSound = true;
				soundButton.setBackgroundResource(R.drawable.sound_on);
			}
		}					
		catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (NullPointerException nl) {
			nl.printStackTrace();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}		
	
	}
	
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}
	/**
	 * Register event for my applications.
	 */
	protected void registerEvent(String event) {
		FlurryAgent.logEvent(event);
	}

	/**
	 * Register event for my applications.
	 * @param parameters
	 */
	protected void registerEvent(String event,
			Map<String, String> parameters) {
		FlurryAgent.onEvent(event, parameters);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Failures ending the analytics session are ignored.
		try {
		
			FlurryAgent.onEndSession(this);	
		}
		catch(Exception ex){}
	}
	
	@Override
	protected void onDestroy() {
		// Release failures are printed, so super.onDestroy always runs.
		try{
			mp.release();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		try {
			// GL rendering pauses and the player is released; onResume builds a new player, since
			// a released one cannot be restarted.
			mGLSurfaceView.onPause();
			mp.release();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onPause();
	}

}
