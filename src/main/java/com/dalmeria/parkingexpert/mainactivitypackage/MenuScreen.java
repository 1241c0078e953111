/*
 * Runs one Activity that shows one of three screens, picked by an intent extra read in onCreate:
 * the level picker, the level-complete screen or the level-failed screen. onResume sets up the
 * music player and a banner, then calls setSelectorViewContent, which loads the layout for that
 * screen and fills it in. The picker builds its star ratings and lock icons from per-level
 * preference strings, and a tap on a level stores the level in the static currentLevel before
 * MainMenu is launched. The result screens read MainMenu's static playerLife and currentScore,
 * save a per-level high score, and offer buttons to go to the next level, retry, or return to the
 * picker. The static currentLevel is the state shared with the other screens, so it must be set
 * before MainMenu starts.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.dalmeria.parkingexpert.R;
import com.dalmeria.parkingexpert.utils.Constants;
import com.dalmeria.parkingexpert.utils.PreferencesService;
import com.dalmeria.parkingexpert.utils.Utils;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ijsbrandslob.appirater.Appirater;

import java.util.HashMap;
import java.util.Map;

/**
 * The Activity is also its own AdListener, so every banner it creates reports back to the
 * callbacks at the end of the class, and onDismissScreen reloads whichever banner the field holds
 * at that moment.
 */
public class MenuScreen extends Activity implements AdListener {

    public static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
    /**
     * Set once in onCreate and never changed after. It picks the layout built in
     * setSelectorViewContent, and it decides whether onResume and onWindowFocusChanged play the
     * looping music (only on the picker).
     */
    private int menuType;
    ImageView leftSelectionArrow;
    ImageView rightSelectionArrow;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

    /**
     * Static, so it outlives this instance and is shared with MainMenu and later MenuScreen
     * instances. A fresh process starts it at 0, which means no level has been chosen. Values 1 to
     * 16 select the level_N and pref_level_N_hs preference keys used below.
     */
    public static int currentLevel = 0;

    /**
     * Chooses the picker page: true shows levels 1 to 8, false shows 9 to 16. onResume only ever
     * sets it to false (when currentLevel is above 8), and the arrow handlers flip it either way.
     */
    private boolean firstEight = true;
    /**
     * Starts false in onCreate and is set to true by updateScore at most once per instance, on
     * levels above 5.
     */
    private boolean isScoreSubmitted;
    /**
     * On the picker, onResume replaces this player with one that loops the menu track. On the
     * result screens no new player is created, so mp stays whatever it held before.
     */
    private MediaPlayer mp = new MediaPlayer();
    private AdView bannerView;
    /**
     * Shared request object. It is created on the first onResume and reused only by the picker's
     * banner; the result screens build their own local requests.
     */
    private AdRequest adRequest = null;
    /**
     * Static flag that onBackPressed inverts on every back press, whichever dialog button is
     * chosen later.
     */
    public static boolean isBackClicked = false;
    private Appirater appirater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with this Activity. It is only prompted from the level-complete screen, after a
        // three-life win above level 5.
        appirater = new Appirater(this);
        BugSenseHandler.setup(this, "YOUR_BUGSENSE_API_KEY");

        // getExtras returns null when the intent carries no extras, and the NullPointerException
        // that follows is caught so the picker is shown. If there are extras but no MENU_TYPE key,
        // getInt returns 0 rather than taking this fallback.
        try {
            menuType = getIntent().getExtras().getInt(Constants.MENU_TYPE);
        } catch (Exception e) {
            menuType = Constants.LEVEL_MENU;
        }
        // Resets the once-per-instance flag that updateScore sets.
        isScoreSubmitted = false;
    }

    @Override
    protected void onResume() {

        // On a result screen, a currentLevel of 0 means no level was played in this process, so
        // the splash screen is launched instead. The method does not return here, so the rest of
        // onResume still runs and this screen is still built.
        if ((menuType == Constants.FAIL_MENU || menuType == Constants.LEVEL_COMPLETE_MENU) && currentLevel == 0) {
            Utils.launchActivity(SplashScreen.class, this, null);
        }
        // Also sends the user to the splash screen when GameIntroScreen has no renderer. As with
        // the check above, execution continues after the launch.
        if (GameIntroScreen.renderer == null) {
            Utils.launchActivity(SplashScreen.class, this, null);
        }

        // Logs a page view each time the screen resumes, in addition to the one logged in onStart.
        FlurryAgent.onPageView();

        // Music only belongs to the picker. The same menuType test appears again in
        // onWindowFocusChanged, so both must change together.
        if (!(menuType == Constants.FAIL_MENU || menuType == Constants.LEVEL_COMPLETE_MENU)) {
            mp = MediaPlayer.create(getApplicationContext(), R.raw.computer_magic);
            mp.setLooping(true);
        }
        // Every case of setSelectorViewContent builds its own banner and overwrites this one. The
        // adRequest created here is created once per instance and reused only by the selection
        // screen. The banner of the previous resume is destroyed before it is replaced.
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID_MENU");
        bannerView.setAdListener(this);
        if (null == adRequest) {
            adRequest = new AdRequest();
        }

        // Logs the level carried over from the last game, which decides which picker page opens.
        Log.i("ParkingFrenzy", "Current Level is " + Integer.toString(currentLevel));
        // Opens the picker on the page holding the last level played. For example, returning after
        // level 11 shows levels 9 to 16 with the right arrow hidden.
        if (currentLevel > 8) {
            firstEight = false;
        }

        // Must run after the banner above is created, because setSelectorViewContent begins by
        // destroying the current bannerView.
        setSelectorViewContent();

        // The base onResume is called last, after the layout and banner are in place.
        super.onResume();
    }

    /**
     * Created at construction on the UI thread, so its messages are handled on the main looper.
     * Only START_CHALLENGE is acted on; any other message code is ignored.
     */
    private Handler gameStartHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constants.START_CHALLENGE) {
                Utils.launchActivity(MainMenu.class, MenuScreen.this, null);
                MenuScreen.this.finish();
            }
        }
    };

    /**
     * Stores the level in the shared static before the delayed launch, so MainMenu can read it
     * when it starts.
     */
    public void startLevel(int lvl) {
        currentLevel = lvl;
        // After 500 ms the handler opens MainMenu and closes this screen. START_CHALLENGE must
        // match the check in handleMessage.
        gameStartHandler.sendEmptyMessageDelayed(Constants.START_CHALLENGE, 500);
    }

    /**
     * Music starts when the window gains focus, not in onResume, and only while the global sound
     * flag is on and the screen is the picker. Any exception from the player is swallowed, so a
     * focus change never brings the screen down.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            if (hasFocus && GameIntroScreen.isSound) {
                if (!(menuType == Constants.FAIL_MENU || menuType == Constants.LEVEL_COMPLETE_MENU)) {
                    mp.start();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Truncates MainMenu's score to a long for the log line. The only state it changes is the
     * once-only flag, and only for levels 6 and above. It is called by both result screens.
     */
    private void updateScore() {
        long scoreToUpdate = (long) MainMenu.currentScore;
        Log.i("ParkingFrenzy", "Score is " + scoreToUpdate);

        if (currentLevel > 5 && !isScoreSubmitted) {
            isScoreSubmitted = true;
        }
    }

    /**
     * Adds up every stored preference whose key ends in "hs", which matches the pref_level_N_hs
     * keys written by checkForHighScore. For example, stored values "120" and "80" give 200, and
     * no matching keys gives 0. A value that does not parse as a long throws
     * NumberFormatException.
     */
    private long getScoreFromPreference() {

        long score = 0;

        // get all of the values from preferences
        Map<String, ?> prefs = PreferencesService.getAllPreferences();
        for (Map.Entry<String, ?> currentPreference : prefs.entrySet()) {

            // Only keys ending in "hs" count. Each value is turned into text with toString before
            // it is parsed, so values of any stored type are read the same way.
            if (currentPreference.getKey().endsWith("hs")) {
                score = score + Long.parseLong(currentPreference.getValue()
                        .toString());
            }
        }
        return score;
    }

    /**
     * Starts the analytics session that onStop ends, so the two lifecycle methods must stay
     * paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onPageView();
    }

    /**
     * Thin wrapper so the button handlers log through one place. The two-argument form also
     * attaches key-value parameters.
     */
    protected void registerEvent(String eventName) {

        FlurryAgent.logEvent(eventName);
    }

    protected void registerEvent(String eventName, Map<String, String> parameters) {

        FlurryAgent.logEvent(eventName, parameters);
    }

    /**
     * Refreshes the lock icon and star rating of each level on the current picker page only, as
     * chosen by firstEight. All preference values read here must be numeric strings: Float.valueOf
     * and Integer.valueOf throw on anything else. When called from setSelectorViewContent, such an
     * exception lands in that method's catch and leaves the page partly drawn.
     */
    private void setAllRatings(View v) {
        if (firstEight) {

            String value = PreferencesService.getPreference("level_1_life");
            ImageView rating = (ImageView) findViewById(R.id.level_1_rating);
            ImageView lock = (ImageView) findViewById(R.id.lock1);
            ImageView unlock = (ImageView) findViewById(R.id.unlock1);

            // Level 1 is always shown unlocked. It has no lock condition, and its rating comes
            // straight from level_1_life.
            lock.setVisibility(View.INVISIBLE);
            unlock.setVisibility(View.VISIBLE);
            setRateing(value, rating);

            value = PreferencesService.getPreference("level_2_life");
            lock = (ImageView) findViewById(R.id.lock2);
            unlock = (ImageView) findViewById(R.id.unlock2);
            // For levels 2 to 5, a level counts as open when the previous level's stored life
            // value is non-zero. For example, level_1_life "0" keeps level 2's lock icon visible.
            // In both branches the unlock icon stays visible, so only the lock icon's visibility
            // differs between locked and open.
            if (Float.valueOf(PreferencesService.getPreference("level_1_life")) != 0) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_2_rating);
            setRateing(value, rating);
            value = PreferencesService.getPreference("level_3_life");
            lock = (ImageView) findViewById(R.id.lock3);
            unlock = (ImageView) findViewById(R.id.unlock3);
            if (Float.valueOf(PreferencesService.getPreference("level_2_life")) != 0) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_3_rating);
            setRateing(value, rating);
            value = PreferencesService.getPreference("level_4_life");
            lock = (ImageView) findViewById(R.id.lock4);
            unlock = (ImageView) findViewById(R.id.unlock4);
            if (Float.valueOf(PreferencesService.getPreference("level_3_life")) != 0) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_4_rating);
            setRateing(value, rating);
            value = PreferencesService.getPreference("level_5_life");
            lock = (ImageView) findViewById(R.id.lock5);
            unlock = (ImageView) findViewById(R.id.unlock5);
            if (Float.valueOf(PreferencesService.getPreference("level_4_life")) != 0) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_5_rating);
            setRateing(value, rating);

            //      lock to level 6 if this level is not passed    
            value = PreferencesService.getPreference("level_6_life");
            lock = (ImageView) findViewById(R.id.lock6);
            unlock = (ImageView) findViewById(R.id.unlock6);
            // From level 6 on, the unlock test changes to an explicit flag: only the exact string
            // "1" in level_N_LOCK opens the level. A missing value would fail here with a
            // NullPointerException, not count as locked.
            if (PreferencesService.getPreference("level_6_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_6_rating);
            setRateing(value, rating);

            // lock to level 7 if this level is not passed
            value = PreferencesService.getPreference("level_7_life");
            lock = (ImageView) findViewById(R.id.lock7);
            unlock = (ImageView) findViewById(R.id.unlock7);
            if (PreferencesService.getPreference("level_7_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_7_rating);
            setRateing(value, rating);

            // lock to level 8 if this level is not passed
            value = PreferencesService.getPreference("level_8_life");
            lock = (ImageView) findViewById(R.id.lock8);
            unlock = (ImageView) findViewById(R.id.unlock8);
            if (PreferencesService.getPreference("level_8_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            rating = (ImageView) findViewById(R.id.level_8_rating);
            setRateing(value, rating);

        } // end of levels 1 to 8
        else {
            // Second page, levels 9 to 16. Every row uses the level_N_LOCK flag, with the same
            // lock-icon-only difference as on the first page.
            String value = PreferencesService.getPreference("level_9_life");
            ImageView lock = (ImageView) findViewById(R.id.lock9);
            ImageView unlock = (ImageView) findViewById(R.id.unlock9);
            //----- lock to level 9 if this level is not passed ----------------   
            if (PreferencesService.getPreference("level_9_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ImageView ratingview = (ImageView) findViewById(R.id.level_9_rating);
            setRateing(value, ratingview);

            //------lock to level 10 if this level is not passed
            value = PreferencesService.getPreference("level_10_life");
            lock = (ImageView) findViewById(R.id.lock10);
            unlock = (ImageView) findViewById(R.id.unlock10);
            if (PreferencesService.getPreference("level_10_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_10_rating);
            setRateing(value, ratingview);

            //------lock to level 11 if this level is not passed
            value = PreferencesService.getPreference("level_11_life");
            lock = (ImageView) findViewById(R.id.lock11);
            unlock = (ImageView) findViewById(R.id.unlock11);
            if (PreferencesService.getPreference("level_11_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_11_rating);
            setRateing(value, ratingview);
            
            //------lock to level 12 if this level is not passed
            value = PreferencesService.getPreference("level_12_life");
            lock = (ImageView) findViewById(R.id.lock12);
            unlock = (ImageView) findViewById(R.id.unlock12);
            if (PreferencesService.getPreference("level_12_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_12_rating);
            setRateing(value, ratingview);

            //------lock to level 13 if this level is not passed
            value = PreferencesService.getPreference("level_13_life");
            lock = (ImageView) findViewById(R.id.lock13);
            unlock = (ImageView) findViewById(R.id.unlock13);
            if (PreferencesService.getPreference("level_13_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_13_rating);
            setRateing(value, ratingview);

            //------lock to level 14 if this level is not passed
            value = PreferencesService.getPreference("level_14_life");
            lock = (ImageView) findViewById(R.id.lock14);
            unlock = (ImageView) findViewById(R.id.unlock14);
            if (PreferencesService.getPreference("level_14_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_14_rating);
            setRateing(value, ratingview);

            //------lock to level 15 if this level is not passed
            value = PreferencesService.getPreference("level_15_life");
            lock = (ImageView) findViewById(R.id.lock15);
            unlock = (ImageView) findViewById(R.id.unlock15);
            if (PreferencesService.getPreference("level_15_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_15_rating);
            setRateing(value, ratingview);

            //------lock to level 16 if this level is not passed
            value = PreferencesService.getPreference("level_16_life");
            lock = (ImageView) findViewById(R.id.lock16);
            unlock = (ImageView) findViewById(R.id.unlock16);
            if (PreferencesService.getPreference("level_16_LOCK").equals("1")) {
                lock.setVisibility(View.INVISIBLE);
                unlock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.VISIBLE);
                unlock.setVisibility(View.VISIBLE);
            }
            ratingview = (ImageView) findViewById(R.id.level_16_rating);
            setRateing(value, ratingview);

        }
    }

    /**
     * Picks a star drawable from a stored life count: "3", "2" and "1" give the matching star
     * images, and "0" gives level_selc_star_4. Any other integer leaves the background unchanged.
     * A non-integer such as "2.5" throws NumberFormatException from the first Integer.valueOf.
     */
    private void setRateing(String value, View rating) {

        if (Integer.valueOf(value) == 3) {
            rating.setBackgroundResource(R.drawable.level_selc_star_3);
        } else if (Integer.valueOf(value) == 2) {
            rating.setBackgroundResource(R.drawable.level_selc_star_2);
        } else if (Integer.valueOf(value) == 1) {
            rating.setBackgroundResource(R.drawable.level_selc_star_1);
        } else if (Integer.valueOf(value) == 0) {
            rating.setBackgroundResource(R.drawable.level_selc_star_4);
        }
    }

    /**
     * Builds the whole screen for menuType. Each branch loads its layout first, so the
     * findViewById calls that follow only work after that step. Everything runs inside one try:
     * any exception is printed, and the screen is left with whatever was set before the failure. A
     * menuType matching none of the cases only destroys the banner made in onResume.
     */
    private void setSelectorViewContent() {

        try {
            // Each case below replaces the banner made in onResume, so that one is destroyed first.
            bannerView.destroy();
            switch (menuType) {

                // Level-complete screen. It reads MainMenu's static playerLife and currentScore,
                // which must already hold the values of the game just finished.
                case Constants.LEVEL_COMPLETE_MENU: {
                    setContentView(R.layout.level_win);
                    bannerView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID_STATUS");
                    bannerView.setAdListener(this);
                    ImageView rating = (ImageView) findViewById(R.id.currentrating);
                    LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.winScreenbannerLayout);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(bannerView);
                    // This local request hides the shared adRequest field, so each result banner
                    // loads with its own new request.
                    AdRequest adRequest = new AdRequest();
                    bannerView.loadAd(adRequest);

                    // Both branches end with normalLayout visible. The only difference is that
                    // level 16 replaces the belowLevel15 panel with statusLevel16 and hides that
                    // panel's leaderboard section. In the three-life branch the level-16 test is
                    // nested under currentLevel > 5, which level 16 always passes.
                    if ((MainMenu.playerLife) == 3) {

                        if (currentLevel > 5) {
                            ((LinearLayout) findViewById(R.id.normalLayout)).setVisibility(View.VISIBLE);
                            if (currentLevel == 16) {
                                (((LinearLayout) findViewById(R.id.belowLevel15))).setVisibility(View.GONE);
                                LinearLayout customLayout = (LinearLayout) findViewById(R.id.statusLevel16);
                                customLayout.setVisibility(View.VISIBLE);
                                ((LinearLayout) customLayout.findViewById(R.id.leaderboardPanel)).setVisibility(View.GONE);
                            }
                        } else {
                            ((LinearLayout) findViewById(R.id.normalLayout)).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (currentLevel == 16) {
                            (((LinearLayout) findViewById(R.id.belowLevel15))).setVisibility(View.GONE);
                            LinearLayout customLayout = (LinearLayout) findViewById(R.id.statusLevel16);
                            customLayout.setVisibility(View.VISIBLE);
                            ((LinearLayout) customLayout.findViewById(R.id.leaderboardPanel)).setVisibility(View.GONE);
                        }

                        ((LinearLayout) findViewById(R.id.normalLayout)).setVisibility(View.VISIBLE);
                    }
                    // Set the passed screen appropriate rating         
                    if ((MainMenu.playerLife) == 3) {
                        rating.setBackgroundResource(R.drawable.star_3);
                    } else if ((MainMenu.playerLife) == 2) {
                        rating.setBackgroundResource(R.drawable.star_2);
                    } else if ((MainMenu.playerLife) == 1) {
                        rating.setBackgroundResource(R.drawable.star_1);
                    } else if ((MainMenu.playerLife) == 0) {
                        if (currentLevel == 5) {
                            rating.setBackgroundResource(R.drawable.star_3);
                        } else {
                            rating.setBackgroundResource(R.drawable.star_4);

                        }
                    }

                    ImageView highScoreView = (ImageView) findViewById(R.id.newHighScoreView);
                    // Runs before the negative-score clamp below, so the saved high score is
                    // compared against the raw score. The badge view is only made visible here;
                    // its starting visibility comes from the layout.
                    checkForHighScore(highScoreView);

                    TextView scoreText = (TextView) findViewById(R.id.scoreText);
                    TextView scoreTextView = (TextView) findViewById(R.id.scoreTextView);
                    LinearLayout leaderBoardPanel = (LinearLayout) findViewById(R.id.leaderboardPanel);
                    leaderBoardPanel.setVisibility(View.GONE);

                    // a negative score is shown as 0
                    if (MainMenu.currentScore < 0) {
                        MainMenu.currentScore = 0;
                    }

                    // Levels 1 to 5 show the word AWESOME and hide the number. From level 6 on,
                    // the score itself is shown. For example, level 7 with 340 points shows "SCORE
                    // " and "340".
                    if (currentLevel < 6) {
                        scoreText.setVisibility(View.GONE);
                        scoreTextView.setText("AWESOME");
                    } else {
                        scoreTextView.setText("SCORE ");
                        scoreText.setText(String.valueOf(MainMenu.currentScore));
                    }
                    updateScore();
                    // The rating prompt is only fed a launch on a three-life win above level 5.
                    if (MainMenu.playerLife == 3 && currentLevel > 5) {
                        appirater.appLaunched(true);
                    }
                }
                break;

                // Level-failed screen. Unlike the win screen, updateScore runs before the layout
                // and banner are built.
                case Constants.FAIL_MENU: {
                    setContentView(R.layout.level_failed);
                    updateScore();
                    bannerView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID_STATUS");
                    bannerView.setAdListener(this);
                    LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.failScreenbannerLayout);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(bannerView);
                    AdRequest adRequest = new AdRequest();
                    bannerView.loadAd(adRequest);

                    LinearLayout leaderBoardPanel = (LinearLayout) findViewById(R.id.leaderboardPanel);
                    leaderBoardPanel.setVisibility(View.GONE);

                    if (currentLevel == 16) {
                        (((LinearLayout) findViewById(R.id.belowfailLevel15))).setVisibility(View.GONE);
                        LinearLayout customLayout = (LinearLayout) findViewById(R.id.statusfailLevel16);
                        customLayout.setVisibility(View.VISIBLE);
                        ((LinearLayout) customLayout.findViewById(R.id.leaderboardPanel)).setVisibility(View.GONE);
                    }

                    // checkForLevelLock reports whether the level after currentLevel is open. When
                    // it is not, the next-level button stops taking clicks and its panel is
                    // hidden. For example, failing level 3 with level_4_LOCK set to "1" keeps the
                    // next-level button.
                    if (!checkForLevelLock()) {
                        ((ImageView) findViewById(R.id.nextLevelButton)).setClickable(false);
                        ((LinearLayout) findViewById(R.id.nextLevelPanel)).setVisibility(View.GONE);
                    }
                }
                break;

                // Level picker. It is the only branch that assigns soundButton and the arrow
                // fields, which the sound toggle and the arrow handlers rely on.
                case Constants.LEVEL_MENU: {
                    setContentView(R.layout.level_selection_screen);

                    soundButton = (ImageView) findViewById(R.id.playSound);
                    // The button image follows the global sound flag, not whether the player is
                    // actually playing.
                    if (GameIntroScreen.isSound) {
                        soundButton.setBackgroundResource(R.drawable.sound_on);
                    } else {
                        soundButton.setBackgroundResource(R.drawable.sound_off);
                    }

                    leftSelectionArrow = (ImageView) findViewById(R.id.leftSelectionArrow);
                    rightSelectionArrow = (ImageView) findViewById(R.id.rightSelectionArrow);

                    bannerView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID_MENU");
                    bannerView.setAdListener(this);
                    LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.levelSelectionbannerLayout);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(bannerView);
                    // Reuses the request object created in onResume, unlike the result screens,
                    // which each build a new one.
                    bannerView.loadAd(adRequest);

                    // Ratings are drawn before the page tables are shown or hidden. Only the rows
                    // on the firstEight page are touched.
                    setAllRatings(null);

                    // Shows one table of eight levels and hides the arrow that would move past the
                    // edge. The arrow pointing to the other page keeps the visibility the layout
                    // gives it.
                    if (firstEight) {
                        ((LinearLayout) findViewById(R.id.levelSelectionTable1to8)).setVisibility(View.VISIBLE);
                        ((LinearLayout) findViewById(R.id.levelSelectionTable9to16)).setVisibility(View.GONE);
                        leftSelectionArrow.setVisibility(View.INVISIBLE);
                    } else {
                        ((LinearLayout) findViewById(R.id.levelSelectionTable1to8)).setVisibility(View.GONE);
                        ((LinearLayout) findViewById(R.id.levelSelectionTable9to16)).setVisibility(View.VISIBLE);
                        rightSelectionArrow.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true when the level after currentLevel has level_N_LOCK set to exactly "1". For
     * example, currentLevel 9 checks level_10_LOCK. Level 16, level 0 and any other value outside
     * 1 to 15 fall to the default case and return false.
     */
    private boolean checkForLevelLock() {

        boolean status = false;
        switch (currentLevel) {
            case 1:
                if (PreferencesService.getPreference("level_2_LOCK").equals("1")) {
                    status = true;
                }
                break;

            case 2:
                if (PreferencesService.getPreference("level_3_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 3:
                if (PreferencesService.getPreference("level_4_LOCK").equals("1")) {
                    status = true;
                }
                break;


            case 4:
                if (PreferencesService.getPreference("level_5_LOCK").equals("1")) {
                    status = true;
                }
                break;

            case 5:
                if (PreferencesService.getPreference("level_6_LOCK").equals("1")) {
                    status = true;
                }
                break;

            case 6:
                if (PreferencesService.getPreference("level_7_LOCK").equals("1")) {
                    status = true;
                }
                break;

            case 7:
                if (PreferencesService.getPreference("level_8_LOCK").equals("1")) {
                    status = true;
                }
                break;

            case 8:
                if (PreferencesService.getPreference("level_9_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 9:
                if (PreferencesService.getPreference("level_10_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 10:
                if (PreferencesService.getPreference("level_11_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 11:
                if (PreferencesService.getPreference("level_12_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 12:
                if (PreferencesService.getPreference("level_13_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 13:
                if (PreferencesService.getPreference("level_14_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 14:
                if (PreferencesService.getPreference("level_15_LOCK").equals("1")) {
                    status = true;
                }
                break;
            case 15:
                if (PreferencesService.getPreference("level_16_LOCK").equals("1")) {
                    status = true;
                }
                break;
            default:
                status = false;
                break;
        }

        return status;
    }

    /**
     * Compares the score with the stored high score for currentLevel under the key
     * pref_level_N_hs. Only a strictly higher score shows the badge and overwrites the stored
     * value: with "150" stored, a score of 200 stores "200", while a score of 150 changes nothing.
     * Levels outside 1 to 16 do nothing. A stored value that is not an integer string throws
     * NumberFormatException.
     */
    private void checkForHighScore(ImageView highScoreView) {

        if (currentLevel == 1) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_1_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_1_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 2) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_2_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_2_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 3) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_3_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_3_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 4) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_4_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_4_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 5) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_5_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_5_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 6) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_6_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_6_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 7) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_7_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_7_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 8) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_8_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_8_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 9) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_9_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_9_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 10) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_10_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_10_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 11) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_11_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_11_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 12) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_12_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_12_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 13) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_13_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_13_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 14) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_14_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_14_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 15) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_15_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_15_hs", String.valueOf(MainMenu.currentScore));
            }
        } else if (currentLevel == 16) {

            if (Integer.valueOf(PreferencesService.getPreference("pref_level_16_hs")) < MainMenu.currentScore) {
                highScoreView.setVisibility(View.VISIBLE);
                PreferencesService.setPreference("pref_level_16_hs", String.valueOf(MainMenu.currentScore));
            }
        }

    }

    /**
     * Switches the picker to levels 1 to 8, recomputing the lock and star icons for that page from
     * the current preferences. The right arrow is shown so the user can go back to 9 to 16. It
     * relies on the arrow fields set in the picker branch of setSelectorViewContent.
     */
    public void levelSelectionleftarrowclicked(View clickedVeiw) {

        firstEight = true;
        setAllRatings(null);

        if (firstEight) {
            LinearLayout firstEightLevels = ((LinearLayout) findViewById(R.id.levelSelectionTable1to8));
            firstEightLevels.setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.levelSelectionTable9to16)).setVisibility(View.GONE);
            rightSelectionArrow.setVisibility(View.VISIBLE);
            leftSelectionArrow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Mirror of the left-arrow handler: it shows levels 9 to 16, hides the right arrow and shows
     * the left one.
     */
    public void levelSelectionRightarrowclicked(View clickedView) {

        firstEight = false;
        setAllRatings(null);

        if (!firstEight) {
            ((LinearLayout) findViewById(R.id.levelSelectionTable1to8)).setVisibility(View.GONE);
            LinearLayout lastEightLevels = ((LinearLayout) findViewById(R.id.levelSelectionTable9to16));
            lastEightLevels.setVisibility(View.VISIBLE);
            leftSelectionArrow.setVisibility(View.VISIBLE);
            rightSelectionArrow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * currentLevel is set before the lock check. Tapping a locked level therefore still changes
     * the shared level and logs it, but launches nothing and leaves the picker open. Level 1 has
     * no lock check. A view matching none of the ids leaves currentLevel unchanged and logs its
     * old value.
     */
    public void levelSelected(View v) {

        if (v.getId() == R.id.level1) {
            currentLevel = 1;
            Utils.launchActivity(MainMenu.class, this, null);
            finish();
        } else if (v.getId() == R.id.level2) {
            currentLevel = 2;
            if (PreferencesService.getPreference("level_2_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level3) {
            currentLevel = 3;
            if (PreferencesService.getPreference("level_3_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level4) {
            currentLevel = 4;
            if (PreferencesService.getPreference("level_4_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level5) {
            currentLevel = 5;
            if (PreferencesService.getPreference("level_5_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level6) {
            currentLevel = 6;
            if (PreferencesService.getPreference("level_6_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level7) {
            currentLevel = 7;
            if (PreferencesService.getPreference("level_7_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level8) {
            currentLevel = 8;
            if (PreferencesService.getPreference("level_8_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level9) {
            currentLevel = 9;
            if (PreferencesService.getPreference("level_9_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level10) {
            currentLevel = 10;
            if (PreferencesService.getPreference("level_10_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level11) {
            currentLevel = 11;
            if (PreferencesService.getPreference("level_11_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level12) {
            currentLevel = 12;
            if (PreferencesService.getPreference("level_12_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level13) {
            currentLevel = 13;
            if (PreferencesService.getPreference("level_13_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level14) {
            currentLevel = 14;
            if (PreferencesService.getPreference("level_14_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level15) {
            currentLevel = 15;
            if (PreferencesService.getPreference("level_15_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        } else if (v.getId() == R.id.level16) {
            currentLevel = 16;
            if (PreferencesService.getPreference("level_16_LOCK").equals("1")) {
                Utils.launchActivity(MainMenu.class, this, null);
                this.finish();
            }
        }

        // Runs on every tap, launched or not, with the level number appended to the event name,
        // for example LevelSelect5.
        FlurryAgent.logEvent("LevelSelect" + Integer.toString(currentLevel));
    }

    /**
     * Handles the three result-screen buttons. Each one launches the next Activity, finishes this
     * one, and then logs its event. MainMenu picks up the level from the static currentLevel.
     */
    public void levelStatusButtonClicked(View v) {

        if (v.getId() == R.id.nextLevelButton) {
            // Capped at 16, so Next on the last level replays level 16. The event below is logged
            // with the number after the increment, for example NextLevel4 after finishing level 3.
            if (currentLevel < 16) {
                currentLevel++;
            }

            Utils.launchActivity(MainMenu.class, this, null);
            finish();

            registerEvent("NextLevel" + Integer.toString(currentLevel));
        } else if (v.getId() == R.id.levelSelectButton) {
            // Reopens this Activity as the picker. The map carries MENU_TYPE mapped to LEVEL_MENU,
            // the same key onCreate reads.
            HashMap<String, Integer> extrasMap = new HashMap<String, Integer>();
            extrasMap.put(Constants.MENU_TYPE, Constants.LEVEL_MENU);
            Utils.launchActivity(MenuScreen.class, this, extrasMap);
            finish();

            registerEvent("LevelSelect");
        } else if (v.getId() == R.id.playAgainButton) {
            Utils.launchActivity(MainMenu.class, this, null);
            finish();

            registerEvent("LevelRetry" + Integer.toString(currentLevel));
        }
    }

    /**
     * Assigned only in the picker branch of setSelectorViewContent. playSoundClicked changes its
     * image.
     */
    private ImageView soundButton;

    /**
     * Toggles the music based on whether the player is actually playing, then stores the choice in
     * the global GameIntroScreen.isSound flag. onWindowFocusChanged and the next picker build read
     * that flag. Any exception from the player or the button is swallowed.
     */
    public void playSoundClicked(View v) {

        try {
            if (mp.isPlaying()) {
                mp.pause();
                GameIntroScreen.isSound = false;
                soundButton.setBackgroundResource(R.drawable.sound_off);
            } else if (!mp.isPlaying()) {
                mp.start();
                GameIntroScreen.isSound = true;
                soundButton.setBackgroundResource(R.drawable.sound_on);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Only logs an analytics event; no other action follows the tap.
     */
    public void leaderBoardClicked(View v) {

        registerEvent("leaderboard button");
    }

    /**
     * Opens the app's store page through a market: URI, handled by whichever app on the device
     * accepts ACTION_VIEW for it.
     */
    public void rateThisAppClicked(View v) {

        registerEvent("rate this app button");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.dalmeria.parkingexpert"));
        startActivity(intent);
    }

    /**
     * Opens a store search for the publisher's other apps, with the same ACTION_VIEW pattern as
     * the rating button.
     */
    public void ourGamesClicked(View v) {
        registerEvent("our game button");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
        startActivity(intent);
    }

    /**
     * Replaces the default back behaviour: super is not called, so back never closes the screen
     * directly. The dialog cannot be dismissed by touching outside it; Ok finishes this Activity
     * and Cancel just closes the dialog. isBackClicked is inverted as soon as the dialog is shown,
     * before the user picks a button.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to quit the game.")
                .setTitle("Alert")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        MenuScreen.this.finish();
                    }
                });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        isBackClicked = !isBackClicked;
    }

    /**
     * The player is released on every pause. On resume, only the picker creates a new one; the
     * result screens keep the released instance.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mp.release();
    }

    /**
     * Ends the analytics session begun in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();

        Log.i("PF", "App Stopped");
        FlurryAgent.onEndSession(this);
    }

    /**
     * Stops any banner load still running before destroying it. Any exception here, including one
     * from a missing banner, is printed and does not stop the base class from being destroyed.
     */
    @Override
    protected void onDestroy() {
        try {
            if (bannerView.isRefreshing()) {
                bannerView.stopLoading();
            }
            bannerView.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.i("PF", "App Destroyed");
        super.onDestroy();
    }

    /**
     * new Handler binds to the looper of the thread running this callback. bannerView is read when
     * the runnable runs, so it loads into whichever banner the field holds then, which may be a
     * newer one than the banner that was dismissed.
     */
    @Override
    public void onDismissScreen(Ad ad) {
        // reload the banner shortly after the ad screen is closed
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                AdRequest adRequest = new AdRequest();
                bannerView.loadAd(adRequest);            
                } catch (IllegalStateException ex) {
                    // An IllegalStateException from loadAd is caught, and its message is read and
                    // discarded, so a failed reload is silent.
                    ex.getMessage();
                }
            }
        },500);
    }
    /**
     * Required by AdListener. A failed ad load is ignored, and no retry is scheduled.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }

    /**
     * Required by AdListener; nothing is done when an ad sends the user out of the app.
     */
    @Override
    public void onLeaveApplication(Ad ad) {
    }

    /**
     * Required by AdListener; nothing is done when the full-screen ad opens. Only its dismissal,
     * in onDismissScreen, triggers work.
     */
    @Override
    public void onPresentScreen(Ad ad) {
    }

    /**
     * Required by AdListener; a successful load needs no further handling here.
     */
    @Override
    public void onReceiveAd(Ad ad) {
    }
}
