/*
 * Tests the game itself. Every level is picked from MenuScreen and loaded into MainMenu, then
 * GamePlay stands in for the GL thread and the touch screen to drive single levels. The tests
 * cover driving and parking to a win, crashing to a loss, lives, lock and score preferences, the
 * pause panel, several fingers at once and the back key. State passes between screens through
 * statics such as MenuScreen.currentLevel, MainMenu.level, MainMenu.playerLife and
 * MainMenu.currentScore. That is why tests set them before building an activity, and why setUp
 * clears the back-press counters.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.TestHost;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_10;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_11;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_12;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_13;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_14;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_15;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_16;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomGameLevel_9;
import com.dalmeria.parkingexpert.level.customgamelevels.CustomeGameLevel;
import com.dalmeria.parkingexpert.physics.object.PhysicsObject;
import com.dalmeria.parkingexpert.physics.world.PhysicsWorld;
import com.dalmeria.parkingexpert.utils.PreferencesService;

import java.lang.reflect.Field;

import org.jbox2d.common.Vec2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The game: MainMenu loads each level, and each level class plays through renderer and touches. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	@Before
	public void setUp() {
		TestHost.decodeMedia();
		// The back-key test counts presses in these statics, and each test must start with none
		// counted.
		MainMenu.backPressed = false;
		MainMenu.backPressedCount = 0;
	}

	@Test
	public void pickingEachLevelOpensMainMenuWhichLoadsItAndShowsTheGameSurface() {
		// Tiles and classes are indexed by level - 1 and level - 9. Levels 1 to 8 share
		// CustomeGameLevel, while levels 9 to 16 each have their own class.
		int[] levelViews = { R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6,
				R.id.level7, R.id.level8, R.id.level9, R.id.level10, R.id.level11, R.id.level12, R.id.level13,
				R.id.level14, R.id.level15, R.id.level16 };
		Class<?>[] levelClasses = { CustomGameLevel_9.class, CustomGameLevel_10.class, CustomGameLevel_11.class,
				CustomGameLevel_12.class, CustomGameLevel_13.class, CustomGameLevel_14.class,
				CustomGameLevel_15.class, CustomGameLevel_16.class };
		GameIntroScreen.renderer = new GameRenderer(RuntimeEnvironment.getApplication());
		// AsyncTasks run inline on the caller, so the level's loading task finishes inside setup()
		// rather than on a background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		for (int level = 1; level <= 16; level++) {
			// Unlocks each level just before picking it, so the tile click starts the game instead
			// of being ignored.
			PreferencesService.setPreference("level_" + level + "_LOCK", "1");
			MenuScreen selection = Robolectric
					.buildActivity(MenuScreen.class, new Intent().putExtra("menu_type", 2)).setup().get();
			// Tiles 9 to 16 sit on the second page, which the right arrow shows.
			if (level > 8) {
				selection.findViewById(R.id.rightSelectionArrow).performClick();
			}
			selection.findViewById(levelViews[level - 1]).performClick();
			Intent game = shadowOf(selection).getNextStartedActivity();
			assertEquals(MainMenu.class.getName(), game.getComponent().getClassName());

			// Clears the static left by the previous pass, so the class check sees the level that
			// this launch loaded.
			MainMenu.level = null;
			MainMenu mainMenu = Robolectric.buildActivity(MainMenu.class, game).setup().get();
			GamePlay.idle();
			LinearLayout container = mainMenu.findViewById(R.id.gameContainer);
			assertTrue(container.getChildAt(0) instanceof GameSurface);
			// For example, level 3 expects CustomeGameLevel and level 12 expects levelClasses[3],
			// CustomGameLevel_12.
			assertEquals(level < 9 ? CustomeGameLevel.class : levelClasses[level - 9], MainMenu.level.getClass());
		}
	}

	/**
	 * Drives the car with the accelerator, then parks it on the destination and checks the won
	 * screen, the stored lives, the next level's lock and, from level 6, the score.
	 */
	private void driveParkAndWin(int level) throws InterruptedException {
		driveParkAndWin(level, 0);
	}

	/** As above, turning the car by turn degrees to fit the parking bay. */
	private void driveParkAndWin(int level, float turn) throws InterruptedException {
		// The first five frames settle the world. Holding the accelerator for 30 frames must move
		// the car more than 2 world units (20 px at 10 px per unit) without a crash, so all 3
		// lives remain.
		GamePlay game = new GamePlay(level);
		game.frames(5);
		Vec2 start = game.world().getBody("car").getWorldCenter();
		game.touch(MotionEvent.ACTION_DOWN, GamePlay.ACCELERATOR);
		game.frames(30);
		game.touch(MotionEvent.ACTION_UP, GamePlay.ACCELERATOR);
		assertTrue(game.world().getBody("car").getWorldCenter().sub(start).length() > 2);
		assertEquals(3, MainMenu.playerLife);

		// Moves the car and its wheels together onto the centre of final_destination. The optional
		// turn in degrees is converted to radians for turnCarTo.
		game.turnCarTo(game.world().getBody("final_destination").getWorldCenter(), (float) Math.toRadians(turn));
		for (int i = 0; i < 3; i++) {
			GameIntroScreen.renderer.onDrawFrame(game.gl);
		}
		int timeScore = MainMenu.currentScore;
		// Before the win the time score lies in 5910..6000 in steps of 10, for example 5970.
		assertTrue(timeScore > 5900 && timeScore <= 6000 && timeScore % 10 == 0);

		Intent won = game.awaitNextActivity();
		assertEquals(0, won.getIntExtra("menu_type", -1));
		// The win adds 6000 to the time score, so 5970 becomes 11970. No crash happened, so "3"
		// lives are stored. Level 16 has no next level whose lock could be opened.
		assertEquals(timeScore + 6000, MainMenu.currentScore);
		assertEquals("3", PreferencesService.getPreference("level_" + level + "_life"));
		if (level < 16) {
			assertEquals("1", PreferencesService.getPreference("level_" + (level + 1) + "_LOCK"));
		}
	}

	@Test
	public void sharedLevelClassDrivesParksAndWinsLevel7() throws InterruptedException {
		driveParkAndWin(7);
	}

	@Test
	public void level9DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(9);
	}

	@Test
	public void level10DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(10);
	}

	@Test
	public void level11DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(11);
	}

	@Test
	public void level12DrivesParksAndWins() throws InterruptedException {
		// Level 12's bay needs the car turned by 75 degrees to fit.
		driveParkAndWin(12, 75);
	}

	@Test
	public void level13DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(13);
	}

	@Test
	public void level14DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(14);
	}

	@Test
	public void level15DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(15);
	}

	@Test
	public void level16DrivesParksAndWins() throws InterruptedException {
		driveParkAndWin(16);
	}

	@Test
	public void tutorialLevelWinsTwoSecondsAfterParkingWithoutAScore() throws InterruptedException {
		GamePlay game = new GamePlay(1);
		// Places the car directly in the tutorial's bay. The game still runs after three frames
		// because the win comes about two seconds later. awaitNextActivity polls for up to 150 ×
		// 50 ms, which is 7.5 s.
		game.moveCarTo(new Vec2(54.1f, 3.75f));
		game.frames(3);
		assertTrue(MainMenu.isGameRunning);

		Intent won = game.awaitNextActivity();
		assertEquals(0, won.getIntExtra("menu_type", -1));
		// The tutorial grants no score, yet it still opens level 2.
		assertEquals(0, MainMenu.currentScore);
		assertEquals("1", PreferencesService.getPreference("level_2_LOCK"));
	}

	@Test
	public void level5HoldsTheWorldUntilOkAndEndsWhenTheLastLifeDialogIsClosed() throws InterruptedException {
		GamePlay game = new GamePlay(5);
		game.frames(2);
		game.touch(MotionEvent.ACTION_DOWN, GamePlay.ACCELERATOR);
		game.frames(10);
		game.touch(MotionEvent.ACTION_UP, GamePlay.ACCELERATOR);
		// A zero timestep means the world is held. It stays held until OK at (480, 400) is tapped,
		// and then runs at 1/30 per step.
		assertEquals(0f, game.world().getTimestep(), 0f);
		game.tap(GamePlay.OK);
		assertEquals(1 / 30f, game.world().getTimestep(), 0f);

		// With no lives left, one frame holds the world again. Closing that dialog with OK ends
		// level 5 as a win: menu_type 0, "3" lives stored and level 6 opened.
		MainMenu.playerLife = 0;
		game.frames(1);
		assertEquals(0f, game.world().getTimestep(), 0f);
		game.tap(GamePlay.OK);
		assertEquals(0, game.awaitNextActivity().getIntExtra("menu_type", -1));
		assertEquals("3", PreferencesService.getPreference("level_5_life"));
		assertEquals("1", PreferencesService.getPreference("level_6_LOCK"));
	}

	@Test
	public void threeCrashesWreckTheCarAndOpenTheFailedScreen() throws InterruptedException {
		GamePlay game = new GamePlay(7);
		Vec2 start = game.world().getBody("car").getWorldCenter();
		Vec2 wall = game.world().getBody("boundary_1").getWorldCenter();
		// Each pass puts the car on boundary_1's centre and returns it, with 1100 ms of real time
		// before the next crash. Lives go 2, 1, 0.
		for (int crash = 1; crash <= 3; crash++) {
			game.moveCarTo(wall);
			game.frames(2);
			assertEquals(3 - crash, MainMenu.playerLife);
			game.moveCarTo(start);
			game.frames(1);
			Thread.sleep(1100);
			game.frames(1);
		}
		// After the third crash the world is frozen, and the failed screen stores "0" lives and
		// leaves level 8 locked.
		assertEquals(0f, game.world().getTimestep(), 0f);

		Intent failed = game.awaitNextActivity();
		assertEquals(1, failed.getIntExtra("menu_type", -1));
		assertEquals("0", PreferencesService.getPreference("level_7_life"));
		assertEquals("0", PreferencesService.getPreference("level_8_LOCK"));
	}

	@Test
	public void laterFingersPressAndReleaseTheControlsTheyTouchWhateverTheirPointerIds() {
		GamePlay game = new GamePlay(12);
		game.frames(2);
		CustomGameLevel_12 level = (CustomGameLevel_12) MainMenu.level;
		float[] free = { 480, 300 };
		// The pointer index sits in the action's upper bits, so second and third address pointer
		// indexes 1 and 2 in the event.
		int down = MotionEvent.ACTION_POINTER_DOWN, up = MotionEvent.ACTION_POINTER_UP,
				second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, third = 2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		game.touch(MotionEvent.ACTION_DOWN, new int[] { 0 }, free);
		game.touch(down | second, new int[] { 0, 1 }, free, free);
		// Only the third finger, with id 2, presses a control: the accelerator sets engineSpeed to
		// 250.
		game.touch(down | third, new int[] { 0, 1, 2 }, free, free, GamePlay.ACCELERATOR);
		assertEquals(250f, level.engineSpeed, 0f);
		game.touch(up | second, new int[] { 0, 1, 2 }, free, free, GamePlay.ACCELERATOR);
		// The accelerator finger, id 2, is now the second in the event.
		game.touch(up | second, new int[] { 0, 2 }, free, GamePlay.ACCELERATOR);
		// Releasing pointer index 1 here lifts the accelerator finger, and the speed drops back to
		// 0.
		assertEquals(0f, level.engineSpeed, 0f);

		// A new second finger, given id 1 again, on the pause button pauses the level.
		game.touch(down | second, new int[] { 0, 1 }, free, GamePlay.PAUSE);
		assertTrue(level.getGamePause());
	}

	@Test
	public void landOutlinesCoverTheGroundTheyBound() {
		// Level 8's left land at image (98, 160) and level 9's right lane land at image (400, 140).
		assertTrue(probeTouches(8, new Vec2(-39.5f, 24f), "greenland_6"));
		assertTrue(probeTouches(9, new Vec2(36f, 29f), "greenland_4"));
	}

	/** Builds the level as MainMenu does and tells whether a small sensor at the point touches the land. */
	private static boolean probeTouches(int level, Vec2 at, String land) {
		// Set as MainMenu would have it before a level is built. The handler is a plain
		// main-looper handler, so nothing else receives the level's messages.
		MenuScreen.currentLevel = level;
		Handler handler = new Handler(Looper.getMainLooper());
		PhysicsWorld world = (level == 8 ? LevelConstructor.getInstance().getLevel8(handler)
				: LevelConstructor.getInstance().getLevel9(handler)).getPhysicsWorld();
		PhysicsObject probe = new PhysicsObject(PhysicsObject.BOX_SHAPE, null, at, 0.2f, 0.2f, 0, 0, 0, 1, true, true);
		world.createBody("probe", probe);
		// Sets a nonzero timestep so that one update runs contact detection. Only after that can
		// isTouching report the probe against the named land.
		world.setTimestep(PhysicsWorld.TIME_STEP);
		world.update();
		return probe.getBody().isTouching(world.getBody(land));
	}

	@Test
	public void aLevelLostWithoutTheFadeOpensTheFailedScreenEvenWithNoLivesLeft() throws Exception {
		GamePlay game = new GamePlay(3);
		// Sends message 4 straight to MainMenu's private handler, skipping the fade, with
		// playerLife already 0. The failed screen (menu_type 1) must still open.
		MainMenu.playerLife = 0;
		Field handler = MainMenu.class.getDeclaredField("gameStateHandler");
		handler.setAccessible(true);
		((Handler) handler.get(game.activity)).sendEmptyMessage(4);
		assertEquals(1, game.awaitNextActivity().getIntExtra("menu_type", -1));
	}

	@Test
	public void pausePanelRestartsTheLevelOrOpensLevelSelection() throws InterruptedException {
		GamePlay game = new GamePlay(9);
		game.frames(2);
		// The tap at (910, 40) pauses the level and holds the world. The 32 frames drawn next come
		// before the panel's buttons are tapped.
		game.tap(GamePlay.PAUSE);
		assertTrue(MainMenu.level.getGamePause());
		assertEquals(0f, game.world().getTimestep(), 0f);
		game.frames(32);
		game.tap(GamePlay.RESTART);
		// Confirming restart starts a fresh MainMenu, clears the static level so that it is
		// rebuilt, and finishes this activity.
		game.tap(GamePlay.YES);
		GamePlay.idle();
		Intent restart = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), restart.getComponent().getClassName());
		assertNull(MainMenu.level);
		assertTrue(game.activity.isFinishing());

		game = new GamePlay(9);
		game.frames(2);
		game.tap(GamePlay.PAUSE);
		game.frames(32);
		// Confirming level select opens MenuScreen in selection mode (2).
		game.tap(GamePlay.LEVEL_SELECT);
		game.tap(GamePlay.YES);
		GamePlay.idle();
		Intent selection = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(MenuScreen.class.getName(), selection.getComponent().getClassName());
		assertEquals(2, selection.getIntExtra("menu_type", -1));
	}

	@Test
	public void backPausesARunningGameAndASecondPressAsksToQuit() {
		GamePlay game = new GamePlay(10);
		game.frames(2);
		// The first back key-up while the game runs only pauses it and shows no dialog. The
		// level's pause state is read after one frame.
		game.activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		game.frames(1);
		assertTrue(MainMenu.level.getGamePause());
		assertEquals(0f, game.world().getTimestep(), 0f);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// A second back press, made while paused, shows the quit dialog.
		game.activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(quit.isShowing());
		assertEquals("Are you sure you want to quit the game.", shadowOf(quit).getMessage().toString());
	}
}
