/*
 * Runs one parking level. onResume picks the music by level parity, then an AsyncTask builds the
 * static level for MenuScreen.currentLevel in the background, attaches it to the shared renderer
 * and shows the GameSurface. The level reports outcomes through gameStateHandler, which stops the
 * surface, records the state, saves progress and hands off to MenuScreen or a fresh MainMenu
 * before finishing. A win or a loss passes through the handler twice: the first pass starts a
 * volume fade thread, which resends the same message once the fade ends. The level, score, life
 * and back counters are static, so every handler or dialog path that finishes the activity nulls
 * level to force a rebuild.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.level.GameLevel;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomeGameLevel;
import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;
import com.dalmeria.parkingexpert.utils.Constants;
import com.dalmeria.parkingexpert.utils.PreferencesService;
import com.dalmeria.parkingexpert.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The game Activity. An instance of GameSurface is created, the level is loaded in the background, then the
 * GameSurface gets its renderer and is placed in our content view. Pausing the activity also pauses the
 * GameSurface.
 */
public class MainMenu extends Activity {

	/** Fade-in fade-out value for game's sound..**/
	private float volume = 1f;
	/**
	 * Subtracted from volume on each 50 ms fade tick. Starting at 1, the fade loop stops once
	 * volume is at or below 0.2, roughly 16 ticks or about 0.8 s, and then waits another second.
	 */
	private float volumeStep = 0.05f;
	/**
	 * Set by the fade thread after the fade. The win and loss branches read it to choose between
	 * starting the fade and leaving the level. Nothing in this class resets it.
	 */
	private boolean isFadeOut = false;
	/**
	 * Reused for every menu launch, so each branch clears it before putting the menu type.
	 */
	HashMap<String, Integer> extrasMap = new HashMap<String, Integer>();
	public static final String LEADERBOARD_ID = "838456";
	private ProgressDialog progessDialog;
	private GameSurface gameSurface;
	/**
	 * Counts back presses during play, capped at 2; reaching 2 opens the exit dialog. It is
	 * static, so it carries into the next MainMenu instance, and every outcome branch resets it to
	 * 0.
	 */
	public static short backPressedCount = 0;
	/**
	 * Last message code seen by gameStateHandler; the fade thread reads it to decide which message
	 * to resend.
	 */
	private int gameState;
	/**
	 * True between onPause and the next onResume. It blocks level construction in getGameLevel and
	 * music start in onWindowFocusChanged.
	 */
	private boolean pause;
	/**
	 * Released in onPause and replaced in onResume, so each player lasts for one resume cycle.
	 */
	private MediaPlayer mp = new MediaPlayer();
	// Whether user pressed back key.
	public static boolean backPressed = false;
	/**
	 * Reset to 3 whenever getGameLevel builds a new level. It is read at level end to store the
	 * best life and to compute the star bonus.
	 */
	public static int playerLife = 3;
	public static int currentCarId = 0;
	/**
	 * Starts at 600 for each new level. It is zeroed on a loss, or on a win below level 6.
	 */
	public static int currentScore = 600;
	public static boolean isGameRunning = true;
	/**
	 * Static, so a level under way survives the activity being paused and resumed; null means the
	 * next load builds a fresh level.
	 */
	public static GameLevel level;
	/**
	 * True when onResume finds level already built, that is, when the activity returns to a level
	 * in progress.
	 */
	public boolean isGameOnResume = false;

	// Handler receiving the game state messages sent by the running level.
	private Handler gameStateHandler = new Handler() {
		// Runs on the thread that created the handler. Both the level and the fade thread post
		// here, so menu launches and finish() happen on that thread and not on a background
		// thread.
		public void handleMessage(Message message) {

			// Any outcome other than pause or resume stops the game loop first, so the surface is
			// already paused before the fade begins or a menu is launched.
			if (message.what != Constants.GAME_PAUSE && message.what != Constants.GAME_RESUME) {
				isGameRunning = false;
				gameSurface.onPause();
			}
			gameState = message.what;

			switch (message.what) {
			// Level Complete
			case Constants.LEVEL_COMPLETED:
				registerEvent("LevelWin" + MenuScreen.currentLevel);
				backPressedCount = 0;
				// fade out the sound first, the fade thread sends this message again
				if (!isFadeOut) {
					// First pass: the fade thread resends LEVEL_COMPLETED once the music is quiet,
					// and that second message reaches the branch below.
					startFadeEffect();
				} else if (isFadeOut) {
					level = null;
					// Early levels keep no score. From level 6 on the score is kept and raised by
					// the star bonus in setStarForLevels.
					if (MenuScreen.currentLevel < 6) {
						MainMenu.currentScore = 0;
					}
					setStarForLevels();
					extrasMap.clear();
					extrasMap.put(Constants.MENU_TYPE, Constants.LEVEL_COMPLETE_MENU);
					Utils.launchActivity(MenuScreen.class, MainMenu.this,
							extrasMap);
					finish();
				}
				break;
			// Level select
			case Constants.GAME_LEVEL_SELECT:
				backPressedCount = 0;
				level = null;
				extrasMap.clear();
				extrasMap.put(Constants.MENU_TYPE, Constants.LEVEL_MENU);
				registerEvent("LevelSelect");
				Utils.launchActivity(MenuScreen.class, MainMenu.this, extrasMap);
				finish();
				break;
			// Try Again
			case Constants.GAME_REPLAY:
				registerEvent("LevelRetryIngame" + MenuScreen.currentLevel);
				backPressedCount = 0;
				// Nulling the static level makes the relaunched MainMenu build a fresh level
				// instead of reusing this one.
				level = null;
				Utils.launchActivity(MainMenu.class, MainMenu.this, null);
				finish();
				break;
			// Level Lose
			case Constants.GAME_OVER:
				registerEvent("LevelLost" + MenuScreen.currentLevel);
				currentScore = 0;
				backPressedCount = 0;
				if (!isFadeOut) {
					startFadeEffect();
				} else if (isFadeOut) {
					level = null;
					extrasMap.clear();
					extrasMap.put(Constants.MENU_TYPE, Constants.FAIL_MENU);
					Utils.launchActivity(MenuScreen.class, MainMenu.this,
							extrasMap);
					finish();
				}
				break;
			// Level Lose without fading out the sound
			case Constants.CRASH:
				// Same outcome as GAME_OVER but without the fade, so the fail menu opens at once.
				registerEvent("LevelLost" + MenuScreen.currentLevel);
				currentScore = 0;
				backPressedCount = 0;
				level = null;
				extrasMap.clear();
				extrasMap.put(Constants.MENU_TYPE, Constants.FAIL_MENU);
				Utils.launchActivity(MenuScreen.class, MainMenu.this,
						extrasMap);
				finish();
				break;
			// Our Games
			case Constants.OUR_GAMES:
				// OUR_GAMES is neither pause nor resume, so the check above paused the game. These
				// lines undo that after opening the store page, and they also restore the physics
				// time step.
				ourGamesClicked();
				level.setOnGameResume(true);
				isGameRunning = true;
				gameSurface.onResume();
				level.getPhysicsWorld().setTimestep(PhysicsWorld.TIME_STEP);
				break;

			case Constants.START_CHALLENGE:
				backPressedCount = 0;
				level = null;
				registerEvent("StartChallenge" + MenuScreen.currentLevel);
				Utils.launchActivity(MainMenu.class, MainMenu.this, null);
				finish();
				break;
			default:
				break;
			}
		}

		// Saves progress for the level just won, after first adding the life bonus to currentScore
		// for levels above 5. The stored life is parsed as an int, and only when playerLife is
		// strictly higher is it replaced and a lock key set to "1". A preference that does not
		// parse throws NumberFormatException out of handleMessage.
		private void setStarForLevels() {
			if (MenuScreen.currentLevel > 5) {
				setScoreAccordingToStar();
			}
			// store the best remaining life and unlock the next level
			switch (MenuScreen.currentLevel) {
			case 1:
				// Example: stored "2" with playerLife 3 stores "3" and unlocks level 2. Stored "3"
				// with playerLife 3 writes nothing.
				int level1 = Integer.valueOf(PreferencesService
						.getPreference("level_1_life")).intValue();
				if (level1 < playerLife) {
					PreferencesService.setPreference("level_1_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_2_LOCK", "1");
				}
				break;
			case 2:
				int level2 = Integer.valueOf(PreferencesService
						.getPreference("level_2_life")).intValue();
				if (level2 < playerLife) {
					PreferencesService.setPreference("level_2_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_3_LOCK", "1");
				}
				break;
			case 3:
				int level3 = Integer.valueOf(PreferencesService
						.getPreference("level_3_life")).intValue();
				if (level3 < playerLife) {
					PreferencesService.setPreference("level_3_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_4_LOCK", "1");
				}
				break;

			case 4:
				int level4 = Integer.valueOf(PreferencesService
						.getPreference("level_4_life")).intValue();
				if (level4 < playerLife) {
					PreferencesService.setPreference("level_4_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_5_LOCK", "1");
				}
				break;

			// Level 5 writes its life and its unlock key without comparing against the stored
			// value.
			case 5:
				PreferencesService.setPreference("level_5_life",
						String.valueOf(3));
				PreferencesService.setPreference("level_6_LOCK", "1");
				break;

			case 6:
				int level6 = Integer.valueOf(PreferencesService
						.getPreference("level_6_life")).intValue();
				if (level6 < playerLife) {
					PreferencesService.setPreference("level_6_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_6_LOCK", "1");
					PreferencesService.setPreference("level_7_LOCK", "1");
				}
				break;

			case 7:
				int level7 = Integer.valueOf(PreferencesService
						.getPreference("level_7_life")).intValue();
				if (level7 < playerLife) {
					PreferencesService.setPreference("level_7_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_7_LOCK", "1");
					PreferencesService.setPreference("level_8_LOCK", "1");
				}
				break;
			case 8:
				int level8 = Integer.valueOf(PreferencesService
						.getPreference("level_8_life")).intValue();
				if (level8 < playerLife) {
					PreferencesService.setPreference("level_8_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_8_LOCK", "1");
					PreferencesService.setPreference("level_9_LOCK", "1");
				}
				break;
			case 9:
				int level9 = Integer.valueOf(PreferencesService
						.getPreference("level_9_life")).intValue();
				if (level9 < playerLife) {
					PreferencesService.setPreference("level_9_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_9_LOCK", "1");
					PreferencesService.setPreference("level_10_LOCK", "1");
				}
				break;

			case 10:
				int level10 = Integer.valueOf(PreferencesService
						.getPreference("level_10_life")).intValue();
				if (level10 < playerLife) {
					PreferencesService.setPreference("level_10_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_10_LOCK", "1");
					PreferencesService.setPreference("level_11_LOCK", "1");
				}
				break;

			case 11:
				int level11 = Integer.valueOf(PreferencesService
						.getPreference("level_11_life")).intValue();
				if (level11 < playerLife) {
					PreferencesService.setPreference("level_11_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_11_LOCK", "1");
					PreferencesService.setPreference("level_12_LOCK", "1");
				}
				break;
			case 12:
				int level12 = Integer.valueOf(PreferencesService
						.getPreference("level_12_life")).intValue();
				if (level12 < playerLife) {
					PreferencesService.setPreference("level_12_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_12_LOCK", "1");
					PreferencesService.setPreference("level_13_LOCK", "1");
				}
				break;
			case 13:
				int level13 = Integer.valueOf(PreferencesService
						.getPreference("level_13_life")).intValue();
				if (level13 < playerLife) {
					PreferencesService.setPreference("level_13_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_13_LOCK", "1");
					PreferencesService.setPreference("level_14_LOCK", "1");
				}
				break;
			case 14:
				int level14 = Integer.valueOf(PreferencesService
						.getPreference("level_14_life")).intValue();
				if (level14 < playerLife) {
					PreferencesService.setPreference("level_14_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_15_LOCK", "1");
				}
				break;
			case 15:
				int level15 = Integer.valueOf(PreferencesService
						.getPreference("level_15_life")).intValue();
				if (level15 < playerLife) {
					PreferencesService.setPreference("level_15_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_15_LOCK", "1");
					PreferencesService.setPreference("level_16_LOCK", "1");
				}
				break;
			case 16:
				int level16 = Integer.valueOf(PreferencesService
						.getPreference("level_16_life")).intValue();
				if (level16 < playerLife) {
					PreferencesService.setPreference("level_16_life",
							String.valueOf(playerLife));
					PreferencesService.setPreference("level_16_LOCK", "1");
				}
				break;
			default:
				break;
			}
		}

		// Adds a bonus by remaining lives: 1 adds 1000, 2 adds 2200 and 3 adds 6000; any other
		// value adds nothing. Example: currentScore 600 with 2 lives becomes 2800.
		private void setScoreAccordingToStar() {
			switch (playerLife) {
			case 1:
				currentScore = currentScore + 1000;
				break;
			case 2:
				currentScore = currentScore + 2200;
				break;
			case 3:
				currentScore = currentScore + 6000;
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Activity life-cycle method: registers the crash reporter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// register bug sense
		BugSenseHandler.setup(this, "BUGSENSE_API_KEY");
	}

	/**
	 * Creates the GameSurface and the level music, then loads the level in the
	 * background.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Level 0 means no level was chosen, so the splash flow is restarted instead of loading.
		if (MenuScreen.currentLevel == 0) {
			Utils.launchActivity(SplashScreen.class, MainMenu.this, null);
			return;
		}

		// Shows the loading layout until onPostExecute swaps in the game layout.
		setContentView(R.layout.load);
		gameSurface = new GameSurface(this);
		backPressed = false;
		isGameRunning = true;
		try {
			// Even levels loop one track and odd levels another.
			if (MenuScreen.currentLevel % 2 == 0) {
				mp = MediaPlayer.create(getApplicationContext(),
						R.raw.level_even);
			} else if (MenuScreen.currentLevel % 2 != 0) {
				mp = MediaPlayer.create(getApplicationContext(),
						R.raw.level_odd);
			}
			mp.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		gameSurface.setMplayer(mp);
		// A non-null static level here means the activity is resuming a level in progress rather
		// than starting one.
		if (level != null) {
			isGameOnResume = true;
		}
		// Must be cleared before the load task runs, since getGameLevel builds a level only while
		// pause is false.
		pause = false;
		new LoadGameLevel().execute();
	}

	/**
	 * AsyncTask: Loads all the necessary elements for the game
	 */
	private class LoadGameLevel extends AsyncTask<Void, Void, Void> {

		/**
		 * Captured when the task is constructed, so the progress dialog is attached to this
		 * activity.
		 */
		final Context currentCtx = MainMenu.this;

		/**
		 * Initializes the ProgressDialog
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progessDialog = new ProgressDialog(currentCtx);
				progessDialog.setMessage("Loading Level..");
				progessDialog.setCancelable(false);
				progessDialog.setIndeterminate(true);
				progessDialog.show();

				// Request the GC to clear the garbage for memory recovery.
				System.gc();
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// Runs on a background thread. Any exception is printed and swallowed, so
				// onPostExecute still runs with whatever level holds.
				getGameLevel();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				if (progessDialog != null && progessDialog.isShowing())
					progessDialog.dismiss();

				// Builds the world for the static level on the renderer held by GameIntroScreen,
				// then hands that renderer to the new surface.
				GameIntroScreen.renderer.createGameWorld(level);

				gameSurface.setRenderer(GameIntroScreen.renderer);

				try {
					gameSurface.onResume();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Swaps the loading layout for the game layout and fills its container with the
				// surface. Any exception in this block is silently dropped.
				setContentView(R.layout.main);
				LinearLayout surfaceContainer = (LinearLayout) findViewById(R.id.gameContainer);
				surfaceContainer.addView(gameSurface, ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);

				if (isGameOnResume && level.getGamePause()) {
					isGameOnResume = false;

				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds the level for MenuScreen.currentLevel (1 to 16) only when none exists and the
	 * activity is not paused, first logging the start and resetting life, car, score and back
	 * count. An existing level is kept as it is, which is how a paused level continues. Either way
	 * the level is marked as resumed.
	 */
	private void getGameLevel() {
		if (level == null && !pause) {
			Log.i("ParkingFrenzy", "CurrentLevel is"
					+ MenuScreen.currentLevel);
			// FlurryAgent triggers for levels

			FlurryAgent.logEvent("LevelStart" + MenuScreen.currentLevel);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("level", "level_" + MenuScreen.currentLevel);
			FlurryAgent.logEvent("LevelStart", params);

			backPressedCount = 0;
			playerLife = 3;
			currentCarId = 0;
			currentScore = 600;
			// Each level number maps to its own LevelConstructor method. The handler is passed in
			// so the level can report its outcome.
			if (MenuScreen.currentLevel == 1) {
				level = LevelConstructor.getInstance()
						.getLevel1(gameStateHandler);
				Log.i("ParkingFrenzy", "CurrentLevel is"
						+ MenuScreen.currentLevel);
			} else if (MenuScreen.currentLevel == 2) {
				level = LevelConstructor.getInstance()
						.getLevel2(gameStateHandler);
			} else if (MenuScreen.currentLevel == 3) {
				level = LevelConstructor.getInstance()
						.getLevel3(gameStateHandler);
			} else if (MenuScreen.currentLevel == 4) {
				level = LevelConstructor.getInstance()
						.getLevel4(gameStateHandler);
			} else if (MenuScreen.currentLevel == 5) {
				level = LevelConstructor.getInstance()
						.getLevel5(gameStateHandler);
			} else if (MenuScreen.currentLevel == 6) {
				level = LevelConstructor.getInstance()
						.getLevel6(gameStateHandler);
			} else if (MenuScreen.currentLevel == 7) {
				level = LevelConstructor.getInstance()
						.getLevel7(gameStateHandler);
			} else if (MenuScreen.currentLevel == 8) {
				level = LevelConstructor.getInstance()
						.getLevel8(gameStateHandler);
			} else if (MenuScreen.currentLevel == 9) {
				level = LevelConstructor.getInstance()
						.getLevel9(gameStateHandler);
			} else if (MenuScreen.currentLevel == 10) {
				level = LevelConstructor.getInstance().getLevel10(
						gameStateHandler);
			} else if (MenuScreen.currentLevel == 11) {
				level = LevelConstructor.getInstance().getLevel11(
						gameStateHandler);
			} else if (MenuScreen.currentLevel == 12) {
				level = LevelConstructor.getInstance().getLevel12(
						gameStateHandler);
			} else if (MenuScreen.currentLevel == 13) {
				level = LevelConstructor.getInstance().getLevel13(
						gameStateHandler);
			} else if (MenuScreen.currentLevel == 14) {
				level = LevelConstructor.getInstance().getLevel14(
						gameStateHandler);
			} else if (MenuScreen.currentLevel == 15) {
				level = LevelConstructor.getInstance().getLevel15(
						gameStateHandler);
			} else if (MenuScreen.currentLevel == 16) {
				level = LevelConstructor.getInstance().getLevel16(
						gameStateHandler);
			}
		}
		level.setOnGameResume(true);
	}

	/**
	 * Call back Method
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Music starts whenever the window gains focus, provided sound is on and the activity is
		// not paused.
		if (hasFocus) {
			if (GameIntroScreen.isSound && !pause) {
				try {
					mp.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Call back Method to handle back and menu key
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		// Back during play counts up to 2 and opens the exit dialog on the second press. Example:
		// on a fresh level the count goes 0, 1, 2 and the dialog opens; Cancel drops it to 1, so
		// the next press opens it again. After onPause the count is 1, so a single press opens it.
		case KeyEvent.KEYCODE_BACK:
			if (isGameRunning) {
				backPressed = true;
				if (backPressedCount < 2) {
					backPressedCount++;
				}

				if (backPressedCount == 2) {
					showExtiDialog();
				}
			} else {
				// With the game stopped, back only clears the level.
				level = null;
			}
		}

		// Returning true consumes every key, so back never finishes the activity by itself.
		return true;
	};

	/**
	 * Dialog to show exit alert.
	 */
	private void showExtiDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to quit the game.")
				.setTitle("Alert").setIcon(android.R.drawable.ic_dialog_alert)
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Confirming clears the count and the static level, so the next visit
						// builds a fresh level.
						backPressedCount = 0;
						level = null;
						finish();
					}
				});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						backPressedCount--;
						dialog.cancel();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	// Flurry agent triggers..With this session starts.
	@Override
	public void onStart() {
		super.onStart();
		// Each onStart opens an analytics session, which onStop closes.
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}

	// Flurry session ends when the activity stops
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		// Drops the dialog reference, so a later load creates its own dialog.
		progessDialog = null;
	}

	/**
	 * Pauses the game, releases the music and pauses the GameSurface.
	 */
	@Override
	protected void onPause() {
		/* stop movement.. */
		if (MenuScreen.currentLevel < 9 && level != null) {
			((CustomeGameLevel) level).engineSpeed = 0.0f;
		}

		if (progessDialog != null && progessDialog.isShowing()) {
			progessDialog.dismiss();
		}

		// Sets the back count to 1 so that, after returning, one back press opens the exit dialog.
		if (isGameRunning) {
			backPressed = true;
			backPressedCount = 1;
		}
		pause = true;
		// Releases the player; onResume creates a new one. A fade still running after this reaches
		// fadeOut, which catches the IllegalStateException.
		mp.release();
		try {
			// gameSurface is null if onResume returned early for level 0; the catch absorbs that
			// case.
			gameSurface.onPause();
		} catch (Exception e) {
		}
		super.onPause();

	}

	/**
	 * Sound fade effect at the finish of level..
	 */
	public void startFadeEffect() {
		// Lowers the volume on a separate thread so the handler is not blocked. Each tick sets the
		// current volume and then subtracts volumeStep. At 0.2 or below the thread waits one
		// second, sets isFadeOut, and resends the recorded win or loss message so the handler
		// takes its second branch.
		Thread fadeEffect = new Thread() {
			public void run() {
				try {
					while (volume > 0.2f) {

						sleep(50);
						fadeOut();
						volume -= volumeStep;
					}

					if (volume <= 0.2f) {
						sleep(1000);
						isFadeOut = true;
						// Only a recorded win or loss is resent; any other state ends the thread
						// without a message.
						if (gameState == Constants.LEVEL_COMPLETED) {
							gameStateHandler.sendEmptyMessage(Constants.LEVEL_COMPLETED);
						} else if (gameState == Constants.GAME_OVER) {
							gameStateHandler.sendEmptyMessage(Constants.GAME_OVER);
						}
					}
				} catch (InterruptedException e) {
				}
			}
		};
		fadeEffect.start();
	}

	public void fadeOut() {
		try {
			// Applies the current volume to both channels. An IllegalStateException from a
			// released player is caught.
			mp.setVolume(volume, volume);
		} catch (IllegalStateException ex) {
			ex.getMessage();
		}
	}

	/**
	 * Opens a store search through ACTION_VIEW, and any failure, such as no app handling the URI,
	 * is ignored.
	 */
	public void ourGamesClicked() {
		try {
			registerEvent("our game button");
			Intent OGIntent = new Intent(Intent.ACTION_VIEW);
			OGIntent.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
			startActivity(OGIntent);

		} catch (Exception e) {
		}
	}

	/**
	 * Logs a named analytics event; the overload below also attaches parameters.
	 */
	protected void registerEvent(String event) {
		FlurryAgent.logEvent(event);
	}

	protected void registerEvent(String event, Map<String, String> params) {
		FlurryAgent.logEvent(event, params);
	}

}
