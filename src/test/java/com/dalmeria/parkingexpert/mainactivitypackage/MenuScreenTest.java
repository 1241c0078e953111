/*
 * Tests MenuScreen's three modes, chosen by the menu_type extra. The selection mode shows two
 * pages of level tiles with locks, star ratings and page arrows. The won mode shows stars,
 * "AWESOME" or a score, a high-score mark, and play-again, level-select and next-level buttons.
 * The failed mode shows the next-level panel only when that level is open. Level 16 gets its own
 * panels in both the won and failed modes. MenuScreen reads the statics MenuScreen.currentLevel,
 * MainMenu.playerLife and MainMenu.currentScore together with the stored preferences, so setUp
 * resets the statics and won() sets them before opening the screen.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.TestHost;
import com.dalmeria.parkingexpert.utils.PreferencesService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MenuScreen's three screens: level selection (2), level won (0) and level failed (1). */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	private static final int WON = 0, FAILED = 1, SELECTION = 2;

	@Before
	public void setUp() {
		TestHost.decodeMedia();
		// MenuScreen uses the shared static renderer. tearDown clears it so that no later test
		// finds this one.
		GameIntroScreen.renderer = new GameRenderer(RuntimeEnvironment.getApplication());
		GameIntroScreen.isSound = true;
		MenuScreen.currentLevel = 0;
		MainMenu.playerLife = 3;
		MainMenu.currentScore = 0;
	}

	@After
	public void tearDown() {
		GameIntroScreen.renderer = null;
	}

	private static MenuScreen open(int menuType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuScreen.class);
		return Robolectric.buildActivity(MenuScreen.class, intent.putExtra("menu_type", menuType)).setup().get();
	}

	/**
	 * Sets the three statics MenuScreen reads on a win, then opens the won mode.
	 */
	private static MenuScreen won(int level, int lives, int score) {
		MenuScreen.currentLevel = level;
		MainMenu.playerLife = lives;
		MainMenu.currentScore = score;
		return open(WON);
	}

	private static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	private static int picture(Activity a, int id) {
		// getCreatedFromResId names the drawable resource a background was built from, so pictures
		// are compared by resource id.
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	/**
	 * Takes the next started intent off the queue and checks its target. Each call uses up one
	 * start, so calls must follow the order of the clicks.
	 */
	private static Intent started(Activity a, Class<?> screen) {
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static final int[] LOCKS = { R.id.lock1, R.id.lock2, R.id.lock3, R.id.lock4, R.id.lock5,
			R.id.lock6, R.id.lock7, R.id.lock8, R.id.lock9, R.id.lock10, R.id.lock11, R.id.lock12,
			R.id.lock13, R.id.lock14, R.id.lock15, R.id.lock16 };

	private static final int[] TILES = { R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5,
			R.id.level6, R.id.level7, R.id.level8, R.id.level9, R.id.level10, R.id.level11, R.id.level12,
			R.id.level13, R.id.level14, R.id.level15, R.id.level16 };

	/** After a layout pass, each tile has room and the arrows stand left and right of its table. */
	private static void assertLaidOut(Activity a, int table, int... levels) {
		// Idling the looper lets the layout pass run, so widths and positions are real. Each arrow
		// must have width and lie wholly outside the shown table: left.right ≤ table.left and
		// right.left ≥ table.right.
		shadowOf(Looper.getMainLooper()).idle();
		View shown = a.findViewById(table), left = a.findViewById(R.id.leftSelectionArrow),
				right = a.findViewById(R.id.rightSelectionArrow);
		for (int level : levels) {
			View tile = a.findViewById(TILES[level - 1]);
			assertTrue("level" + level, tile.getWidth() > 0 && tile.getHeight() > 0);
		}
		assertTrue(left.getWidth() > 0 && left.getRight() <= shown.getLeft());
		assertTrue(right.getWidth() > 0 && right.getLeft() >= shown.getRight());
	}

	private static void assertLocked(Activity a, boolean locked, int... levels) {
		for (int level : levels) {
			// An open level's lock is INVISIBLE, not GONE, so it keeps its place in the tile.
			assertEquals("lock" + level, locked ? View.VISIBLE : View.INVISIBLE, shown(a, LOCKS[level - 1]));
		}
	}

	/**
	 * The qualifiers give a 960x600 dp landscape screen at mdpi, which lets the layout checks
	 * measure real sizes. On a new install only level 1 is open. The arrows swap the two tables
	 * and hide the arrow that points off the pages.
	 */
	@Test
	@Config(qualifiers = "w960dp-h600dp-land-mdpi")
	public void newInstallShowsLevelsOneToEightWithOnlyLevelOneOpenAndTheArrowsTurnThePage() {
		MenuScreen menu = open(SELECTION);
		assertLaidOut(menu, R.id.levelSelectionTable1to8, 1, 2, 3, 4, 5, 6, 7, 8);
		assertEquals(View.VISIBLE, shown(menu, R.id.levelSelectionTable1to8));
		assertEquals(View.GONE, shown(menu, R.id.levelSelectionTable9to16));
		assertEquals(View.INVISIBLE, shown(menu, R.id.leftSelectionArrow));
		assertLocked(menu, false, 1);
		assertLocked(menu, true, 2, 3, 4, 5, 6, 7, 8);

		menu.findViewById(R.id.rightSelectionArrow).performClick();
		assertEquals(View.GONE, shown(menu, R.id.levelSelectionTable1to8));
		assertEquals(View.VISIBLE, shown(menu, R.id.levelSelectionTable9to16));
		assertEquals(View.VISIBLE, shown(menu, R.id.leftSelectionArrow));
		assertEquals(View.INVISIBLE, shown(menu, R.id.rightSelectionArrow));
		assertLocked(menu, true, 9, 10, 11, 12, 13, 14, 15, 16);
		assertLaidOut(menu, R.id.levelSelectionTable9to16, 9, 10, 11, 12, 13, 14, 15, 16);

		menu.findViewById(R.id.leftSelectionArrow).performClick();
		assertEquals(View.VISIBLE, shown(menu, R.id.levelSelectionTable1to8));
		assertEquals(View.GONE, shown(menu, R.id.levelSelectionTable9to16));
		assertEquals(View.VISIBLE, shown(menu, R.id.rightSelectionArrow));
		assertEquals(View.INVISIBLE, shown(menu, R.id.leftSelectionArrow));
	}

	@Test
	public void aStoredWinShowsItsStarsAndOpensTheNextLevel() {
		// A stored life of "2" gives level 1 two stars. Level 2 is open but has no life stored,
		// and that shows as star_4. Level 3 stays locked.
		PreferencesService.setPreference("level_1_life", "2");
		PreferencesService.setPreference("level_2_LOCK", "1");
		MenuScreen menu = open(SELECTION);
		assertEquals(R.drawable.level_selc_star_2, picture(menu, R.id.level_1_rating));
		assertEquals(R.drawable.level_selc_star_4, picture(menu, R.id.level_2_rating));
		assertLocked(menu, false, 1, 2);
		assertLocked(menu, true, 3);
	}

	@Test
	public void tappingAnOpenLevelStartsItAndALockedOneStays() {
		MenuScreen menu = open(SELECTION);
		// Clicking a locked tile starts nothing and leaves the menu open.
		menu.findViewById(R.id.level2).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.level1).performClick();
		started(menu, MainMenu.class);
		assertEquals(1, MenuScreen.currentLevel);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void soundButtonTogglesTheMusicAndItsPicture() {
		MenuScreen menu = open(SELECTION);
		// Focus makes the screen set the sound button's picture from isSound, which setUp left
		// true.
		menu.onWindowFocusChanged(true);
		assertEquals(R.drawable.sound_on, picture(menu, R.id.playSound));

		menu.findViewById(R.id.playSound).performClick();
		assertFalse(GameIntroScreen.isSound);
		assertEquals(R.drawable.sound_off, picture(menu, R.id.playSound));

		menu.findViewById(R.id.playSound).performClick();
		assertTrue(GameIntroScreen.isSound);
		assertEquals(R.drawable.sound_on, picture(menu, R.id.playSound));
	}

	@Test
	public void rateOpensTheAppsOwnStorePage() {
		MenuScreen menu = open(SELECTION);
		TestHost.clickText(menu, "Rate");
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link points at the app's own package.
		assertEquals("market://details?id=com.dalmeria.parkingexpert", store.getDataString());
	}

	@Test
	public void backAsksToQuitOkFinishesAndCancelStays() {
		TestHost.assertBackAsksToQuit(open(SELECTION));
	}

	@Test
	public void wonScreenShowsStarsAwesomeOrTheScoreAndMarksANewHighScore() {
		// Below level 6 a win shows "AWESOME" and hides the score, for example level 4 with 2
		// lives. Level 7's 900 beats the seeded "0", so it is marked and stored as the high score.
		MenuScreen early = won(4, 2, 0);
		assertEquals(R.drawable.star_2, picture(early, R.id.currentrating));
		assertEquals("AWESOME", text(early, R.id.scoreTextView));
		assertEquals(View.GONE, shown(early, R.id.scoreText));

		MenuScreen later = won(7, 2, 900);
		assertEquals("SCORE", text(later, R.id.scoreTextView));
		assertEquals("900", text(later, R.id.scoreText));
		assertEquals(View.VISIBLE, shown(later, R.id.newHighScoreView));
		assertEquals("900", PreferencesService.getPreference("pref_level_7_hs"));
	}

	@Test
	public void wonScreenButtonsOpenPlayAgainLevelSelectAndTheNextLevel() {
		MenuScreen menu = won(7, 2, 300);
		// The three buttons are clicked on one activity in turn. "Next level" raises currentLevel
		// from 7 to 8 and finishes the menu.
		TestHost.clickText(menu, "Play again");
		started(menu, MainMenu.class);
		assertEquals(7, MenuScreen.currentLevel);

		TestHost.clickText(menu, "Level select");
		assertEquals(SELECTION, started(menu, MenuScreen.class).getIntExtra("menu_type", -1));

		TestHost.clickText(menu, "Next level");
		started(menu, MainMenu.class);
		assertEquals(8, MenuScreen.currentLevel);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void failedScreenOffersPlayAgainLevelSelectAndNextLevelOnlyWhenItIsOpen() {
		// Level 4 is still locked, so the failed screen hides the next-level panel. Opening level
		// 4's lock shows the panel, and its button starts level 4.
		MenuScreen.currentLevel = 3;
		MenuScreen locked = open(FAILED);
		assertEquals(View.GONE, shown(locked, R.id.nextLevelPanel));
		TestHost.clickText(locked, "Play again");
		started(locked, MainMenu.class);
		TestHost.clickText(locked, "Level select");
		assertEquals(SELECTION, started(locked, MenuScreen.class).getIntExtra("menu_type", -1));

		PreferencesService.setPreference("level_4_LOCK", "1");
		MenuScreen open = open(FAILED);
		assertEquals(View.VISIBLE, shown(open, R.id.nextLevelPanel));
		open.findViewById(R.id.nextLevelButton).performClick();
		started(open, MainMenu.class);
		assertEquals(4, MenuScreen.currentLevel);
	}

	@Test
	public void levelSixteenShowsItsOwnPanelWonOrFailedAndNoNextLevel() {
		// Level 16 swaps the lower panel for its own status panel and hides the leaderboard panel,
		// yet still shows the score.
		MenuScreen win = won(16, 2, 700);
		assertEquals(View.GONE, shown(win, R.id.belowLevel15));
		assertEquals(View.VISIBLE, shown(win, R.id.statusLevel16));
		assertEquals(View.GONE, shown(win, R.id.leaderboardPanel));
		assertEquals("700", text(win, R.id.scoreText));

		// Every level is unlocked, so the hidden next-level panel on the failed screen shows that
		// level 16 has no next level at all, whatever the locks say.
		for (int level = 1; level <= 16; level++) {
			PreferencesService.setPreference("level_" + level + "_LOCK", "1");
		}
		MenuScreen.currentLevel = 16;
		MenuScreen fail = open(FAILED);
		assertEquals(View.GONE, shown(fail, R.id.belowfailLevel15));
		assertEquals(View.VISIBLE, shown(fail, R.id.statusfailLevel16));
		assertEquals(View.GONE, shown(fail, R.id.nextLevelPanel));
	}

	@Test
	public void levelsTwoToFiveOpenFromThePreviousLifeAndLaterLevelsFromTheirOwnLockFlag() {
		// Levels 2 to 5 open from the previous level's stored life. level_2_life "1" opens level
		// 3, while level 2 stays locked because level 1's life is still "0". Levels 7 and 12 open
		// from their own lock flags, and level 8 stays locked even though level 7 is open.
		PreferencesService.setPreference("level_2_life", "1");
		PreferencesService.setPreference("level_7_LOCK", "1");
		PreferencesService.setPreference("level_12_LOCK", "1");
		MenuScreen menu = open(SELECTION);
		assertLocked(menu, false, 1, 3, 7);
		assertLocked(menu, true, 2, 4, 5, 6, 8);

		menu.findViewById(R.id.rightSelectionArrow).performClick();
		assertLocked(menu, false, 12);
		assertLocked(menu, true, 9, 10, 11, 13, 14, 15, 16);

		menu.findViewById(R.id.leftSelectionArrow).performClick();
		menu.findViewById(R.id.level8).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Only after the locked level 8 starts nothing does the open level 7 start, which sets
		// currentLevel to 7.
		menu.findViewById(R.id.level7).performClick();
		started(menu, MainMenu.class);
		assertEquals(7, MenuScreen.currentLevel);
	}

	@Test
	public void starsFollowTheLivesLeftAndLevelFiveAlwaysGetsThree() {
		PreferencesService.setPreference("level_1_life", "3");
		PreferencesService.setPreference("level_2_life", "2");
		PreferencesService.setPreference("level_3_life", "1");
		MenuScreen menu = open(SELECTION);
		// Stored lives of 3, 2 and 1 pick one to three stars. Level 4, with no life stored, shows
		// star_4.
		assertEquals(R.drawable.level_selc_star_3, picture(menu, R.id.level_1_rating));
		assertEquals(R.drawable.level_selc_star_2, picture(menu, R.id.level_2_rating));
		assertEquals(R.drawable.level_selc_star_1, picture(menu, R.id.level_3_rating));
		assertEquals(R.drawable.level_selc_star_4, picture(menu, R.id.level_4_rating));

		assertEquals(R.drawable.star_3, picture(won(7, 3, 0), R.id.currentrating));
		assertEquals(R.drawable.star_1, picture(won(7, 1, 0), R.id.currentrating));
		// A win with 0 lives shows star_4, except on level 5, which always shows three stars.
		assertEquals(R.drawable.star_4, picture(won(7, 0, 0), R.id.currentrating));
		assertEquals(R.drawable.star_3, picture(won(5, 0, 0), R.id.currentrating));
	}

	@Test
	public void onlyAScoreAboveTheStoredOneIsMarkedAndStoredAndANegativeOneShowsZero() {
		PreferencesService.setPreference("pref_level_8_hs", "900");
		// A score equal to the stored 900 is neither marked nor stored, and 901 is both. Level 14
		// beats its seeded "0" with 500.
		assertEquals(View.GONE, shown(won(8, 2, 900), R.id.newHighScoreView));
		assertEquals("900", PreferencesService.getPreference("pref_level_8_hs"));
		assertEquals(View.VISIBLE, shown(won(8, 2, 901), R.id.newHighScoreView));
		assertEquals("901", PreferencesService.getPreference("pref_level_8_hs"));
		assertEquals(View.VISIBLE, shown(won(14, 2, 500), R.id.newHighScoreView));
		assertEquals("500", PreferencesService.getPreference("pref_level_14_hs"));

		// A negative score shows as "0", is not marked, and leaves the stored "0" in place.
		MenuScreen negative = won(9, 2, -40);
		assertEquals(View.GONE, shown(negative, R.id.newHighScoreView));
		assertEquals("0", text(negative, R.id.scoreText));
		assertEquals("0", PreferencesService.getPreference("pref_level_9_hs"));
	}
}
