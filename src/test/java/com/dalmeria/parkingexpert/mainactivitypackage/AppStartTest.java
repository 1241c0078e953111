/*
 * Checks the app's start-up path under Robolectric. ParkingFrenzy's launch seeds default
 * preferences for all sixteen levels and does not overwrite values already stored. SplashScreen
 * hands over to GameIntroScreen after a wait measured in real time. The title screen gives its
 * renderer the intro level, toggles music and its picture, opens the store and level selection,
 * and asks before quitting. The tests share static state such as GameIntroScreen.isSound and
 * GameIntroScreen.renderer, so setUp resets what they rely on.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import com.dalmeria.parkingexpert.ParkingFrenzy;
import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.TestHost;
import com.dalmeria.parkingexpert.level.customgamelevels.IntroScreen;
import com.dalmeria.parkingexpert.utils.PreferencesService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/** The start: ParkingFrenzy's defaults, SplashScreen, and the title screen GameIntroScreen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void setUp() {
		// Lets MediaPlayer.create in the screens get a player for each raw sound. isSound is
		// static and one test flips it, so each test starts with the music on.
		TestHost.decodeMedia();
		GameIntroScreen.isSound = true;
	}

	@Test
	public void firstLaunchSeedsEveryDefaultAndLaterLaunchesKeepStoredValues() {
		// The body never calls onCreate before these checks. Robolectric has already created the
		// application, so these values come from that first launch.
		assertEquals("parking 1", PreferencesService.getPreference("park_build"));
		for (int level = 1; level <= 16; level++) {
			assertEquals("0", PreferencesService.getPreference("level_" + level + "_life"));
			assertEquals("0", PreferencesService.getPreference("level_" + level + "_LOCK"));
			assertEquals("0", PreferencesService.getPreference("pref_level_" + level + "_hs"));
		}
		// Compares with == on purpose: a missing key must return the very VALUE_NOT_SET object,
		// which getPreference returns when contains fails.
		assertTrue(PreferencesService.getPreference("no_such_key") == PreferencesService.VALUE_NOT_SET);

		// Stores values that differ from the defaults, then runs onCreate again as a later launch
		// would. Both values survive, so seeding only fills keys that are absent.
		PreferencesService.setPreference("level_3_life", "2");
		PreferencesService.setPreference("level_4_LOCK", "1");
		((ParkingFrenzy) RuntimeEnvironment.getApplication()).onCreate();
		assertEquals("2", PreferencesService.getPreference("level_3_life"));
		assertEquals("1", PreferencesService.getPreference("level_4_LOCK"));
	}

	@Test
	public void splashScreenOpensTheTitleScreenAfterItsDelayAndFinishes() throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Sleeps in real time instead of idling the main looper. The test relies on the splash's
		// delay ending within 1500 ms and on the splash finishing itself afterwards.
		Thread.sleep(1500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameIntroScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void titleScreenHandsTheIntroLevelToTheRendererAndDrawsIt() throws Exception {
		Robolectric.buildActivity(GameIntroScreen.class).setup();
		// The renderer's level field is private, so reflection reads it to confirm that setup
		// handed over an IntroScreen.
		java.lang.reflect.Field level = GameRenderer.class.getDeclaredField("level");
		level.setAccessible(true);
		assertTrue(level.get(GameIntroScreen.renderer) instanceof IntroScreen);

		// Plays the GL thread's part with a GL10 that does nothing: create, size the surface to
		// 960x600, then draw one frame. The test passes if none of these calls throws.
		GameIntroScreen.renderer.onSurfaceCreated(TestHost.noOpGl(), null);
		GameIntroScreen.renderer.onSurfaceChanged(TestHost.noOpGl(), 960, 600);
		GameIntroScreen.renderer.onDrawFrame(TestHost.noOpGl());
	}

	@Test
	public void soundButtonTogglesTheMusicAndItsPictureAlsoAfterAPause() throws Exception {
		ActivityController<GameIntroScreen> controller = Robolectric.buildActivity(GameIntroScreen.class).setup();
		GameIntroScreen intro = controller.get();
		// Focus, then two seconds of looper time, lets anything the screen schedules on focus run
		// before the button's picture is read.
		intro.onWindowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ImageView sound = intro.findViewById(R.id.playSound);
		assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());

		sound.performClick();
		assertFalse(GameIntroScreen.isSound);
		assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());

		sound.performClick();
		assertTrue(GameIntroScreen.isSound);
		assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());

		// This third click turns the sound off again (on, off, on, off) before the pause.
		// Reflection reaches the private player. After resume, one click must turn the music back
		// on and leave a playing player in mp, although the player from before the pause now
		// refuses every call.
		sound.performClick();
		controller.pause();
		java.lang.reflect.Field player = GameIntroScreen.class.getDeclaredField("mp");
		player.setAccessible(true);
		// As on a device, the released player refuses every call.
		shadowOf((MediaPlayer) player.get(intro)).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		controller.resume();
		sound.performClick();
		assertTrue(GameIntroScreen.isSound);
		assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
		assertTrue(((MediaPlayer) player.get(intro)).isPlaying());
	}

	@Test
	public void playOpensLevelSelectionAndMoreGamesOpensTheStore() {
		// Each getNextStartedActivity call takes the next started intent off the queue, so the
		// store intent and the MenuScreen intent are read in the order of the clicks.
		GameIntroScreen intro = Robolectric.buildActivity(GameIntroScreen.class).setup().get();
		TestHost.clickText(intro, "More games");
		Intent store = shadowOf(intro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Example+Publisher", store.getDataString());

		TestHost.clickText(intro, "Play");
		Intent menu = shadowOf(intro).getNextStartedActivity();
		assertEquals(MenuScreen.class.getName(), menu.getComponent().getClassName());
		// 2 is the level-selection mode of MenuScreen.
		assertEquals(2, menu.getIntExtra("menu_type", -1));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void backAsksToQuitOkFinishesAndCancelStays() {
		TestHost.assertBackAsksToQuit(Robolectric.buildActivity(GameIntroScreen.class).setup().get());
	}
}
