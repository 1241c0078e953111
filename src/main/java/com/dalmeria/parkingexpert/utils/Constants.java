/*
 * Gathers the game's fixed values in one place. String keys name sprites, bodies, wheels, paths,
 * dialogs and buttons. Integer codes mark game modes and menu types. Per-level preference keys are
 * paired with string defaults, and jbox2d vectors place a damage scale. Everything is static and
 * read straight from the class: there are no methods, and the only objects built are the Vec2 and
 * DecimalFormat instances created once when the class is loaded.
 */
package com.dalmeria.parkingexpert.utils;

import java.text.DecimalFormat;

import org.jbox2d.common.Vec2;

/**
 * Holds only static members, so callers read values as Constants.NAME rather than creating an
 * instance.
 */
public class Constants {
	
	// predefined sprites
	public static final String CAR_SPRITE = "car_sprite";
	/**
	 * The values are matched as exact, case-sensitive strings, so editing one changes which asset
	 * or object it refers to, while renaming only the Java field leaves the lookup intact.
	 */
	public static final String CRASH_SPRITE = "crash_sprite";
	public static final String CRASH_2_SPRITE = "crash_2_sprite";
	public static final String WHITE_CAR = "white_car";
	public static final String RED_TRUCK ="red_truck";	
	public static final String BLUE_CAR ="blue_car";	
	public static final String WHITE_CAR_HEAD ="white_car_head";
	public static final String YELLOW_CAR_HEAD="yellow_car_head";
	public static final String BLUE_CAR_HEAD ="blue_car_head";
	public static final String YELLOW_CAR="yellow_car";
    public static final String SILVER_CAR="silver_car";
	
	/**
	 * Interface and scene element keys are listed here; GAME_TIMER's field name differs from its
	 * value "car_life", so search by value when tracing where it is used.
	 */
	public static final String PARKING_TITLE="parking_title";
	public static final String SIDE_PANEL ="side_panel";
	public static final String TIMER_IMAGE ="timer_image";
	public static final String GAME_TIMER ="car_life";
	public static final String STEERING ="steering";
	public static final String ORANGE_CHARACTER ="orange_character";
	public static final String BLUE_CHARACTER ="blue_character";
	public static final String YELLOW_CHARACTER ="yellow_character";
	public static final String FIRST_MESSAGE ="first_message";
	public static final String SECOND_MESSAGE ="second_message";
	public static final String DAMAGE_ARROW="damage_arrow";
	public static final String WORLD_BACKGROUND ="world_background";
	public static final String DAMAGEEBAR ="damagebar";
	public static final String STATIC_CAR_1= "static_car_1";
	public static final String STATIC_CAR_2= "static_car_2";
	public static final String STATIC_CAR_3= "static_car_3";
	public static final String STATIC_CAR_4= "static_car_4";
	public static final String STATIC_CAR_5= "static_car_5";
	public static final String STATIC_CAR_6= "static_car_6";
	public static final String STATIC_CAR_7= "static_car_7";
	public static final String SHADOW_1= "shadow_1";
    public static final String ROOF_1="roof_1";
    public static final String ROOF_2="roof_2";
    public static final String ROOF_3="roof_3";
    public static final String PLAY_PAUSE_BUTTON="play_pause_button";
    public static final String UP_BUTTON_1="up_button_1";
    public static final String UP_BUTTON_2="up_button_2";
    public static final String UP_BUTTON_3="up_button_3";
    public static final String DOWN_BUTTON_1="down_button_1";

    /**
     * The four numbered boundary keys are separate from the plain BOUNDARY key further down; each
     * is its own string.
     */
    public static final String BOUNDARY_1="boundary_1";
    public static final String BOUNDARY_2="boundary_2";
    public static final String BOUNDARY_3="boundary_3";
    public static final String BOUNDARY_4="boundary_4";
    public static final String TIMER_COUNTER="timer_counter";
    public static final String TIMER_COLON="timer_colon";




    /**
     * These three names sit apart from the sprite keys, and BIKE and CAR pair by name with
     * BIKE_PATH and CAR_PATH below.
     */
    public static final String BIKE="bike";
    public static final String CAR="car";
    public static final String SPACE_CAR="space_car";

    /**
     * Bridge boundaries are numbered as two pairs, 1_1 and 1_2, then 2_1 and 2_2, alongside two
     * bridge trigger keys.
     */
    public static final String BRIDGE_BOUNDARY_1_1="bridge_boundary_1_1";
    public static final String BRIDGE_BOUNDARY_1_2="bridge_boundary_1_2";
    public static final String BRIDGE_BOUNDARY_2_1="bridge_boundary_2_1";
    public static final String BRIDGE_BOUNDARY_2_2="bridge_boundary_2_2";
    public static final String BRIDGE_TRIGGER="bridge_trigger";
    public static final String BRIDGE_TRIGGER_2="bridge_trigger_2";

    public static final String BIKE_PATH="bike_path";
    public static final String CAR_PATH="car_path";

	public static final String BOUNDARY="boundary";

    public static final String YOU="you";
    /**
     * The field is named SLIDER but its value is "acc_back"; code must use the value when matching
     * by string.
     */
    public static final String SLIDER="acc_back";

    /**
     * Five wheel keys: one general CAR_WHEEL, plus four positional names for the left and right
     * rear and the left and right wheels.
     */
    public static final String CAR_WHEEL = "car_wheel";
    public static final String LEFT_REAR_WHEEL = "left_rear_wheel";
    public static final String RIGHT_REAR_WHEEL = "right_rear_wheel";
    public static final String LEFT_WHEEL = "left_wheel";
    public static final String RIGHT_WHEEL = "right_wheel";

	
	// extras
	public static final String DIRECTION_INDICATOR = "direction_indicator";
	/**
	 * Each Vec2 here is final only as a reference; jbox2d's Vec2 exposes mutable x and y fields,
	 * so changing one shared instance changes it for every reader. All four share y = -24, and x
	 * steps from -33 to -25, -18 and -11, gaps of 8, 7 and 7.
	 */
	public static final Vec2 PERFECT = new Vec2(-33f, -24f);
	public static final Vec2 DENTED = new Vec2(-25f, -24f);
	public static final Vec2 DAMAGED = new Vec2(-18f, -24f);
	public static final Vec2 WRECKED = new Vec2(-11f, -24f);
	/**
	 * The _TEXT vectors reuse the same four x values as the vectors above, with y = -20.5, so each
	 * label sits 3.5 units along y from its matching point.
	 */
	public static final Vec2 PERFECT_TEXT = new Vec2(-33f, -20.5f);
	public static final Vec2 DENTED_TEXT = new Vec2(-25f, -20.5f);
	public static final Vec2 DAMAGED_TEXT = new Vec2(-18f, -20.5f);
	public static final Vec2 WRECKED_TEXT = new Vec2(-11f, -20.5f);
	
	/**
	 * A plain identifying string that contains a space, unlike the underscore-style keys around
	 * it.
	 */
	public static final String BUILD_NO = "parking 1";
	public static final String FINAL_DESTINATION = "final_destination";
    public static final String ADID = "AD_UNIT_ID_PLACEHOLDER";
    public static final String ADID_LEVEL_WIN = "AD_UNIT_ID_LEVEL_WIN_PLACEHOLDER";
	
	/**
	 * Set to 8, one past the largest mode code below (GAME_RESUME = 7), so it does not collide
	 * with any of them.
	 */
	public static final int START_CHALLENGE = 8;
	// related to modes
	public static final int GAME_LEVEL_SELECT = 1;
	/**
	 * The mode codes run 1 through 7 without gaps or repeats, so each can be told apart in an int
	 * comparison or switch.
	 */
	public static final int GAME_REPLAY = 2;
	public static final int GAME_OVER = 3;
	public static final int CRASH = 4;
	public static final int OUR_GAMES = 5;
	public static final int GAME_PAUSE =6;
	public static final int GAME_RESUME=7;
	
	// related to screen flow
	public static final String MENU_TYPE= "menu_type";
	/**
	 * The menu codes are 0, 1 and 2; LEVEL_COMPLETED below also equals 0, so an int comparison
	 * cannot tell it from LEVEL_COMPLETE_MENU.
	 */
	public static final int LEVEL_COMPLETE_MENU= 0;
	public static final int FAIL_MENU =1; 
    public static final int LEVEL_MENU =2;
	public static final int LEVEL_COMPLETED =0;
	// default values
	public static final String DEFAULT_HS = "0";
	/**
	 * Every level from 1 to 16 has three keys built on one pattern: "pref_level_N_hs",
	 * "level_N_life" and "level_N_LOCK". Only the high-score key has the "pref_" prefix, and only
	 * the lock key is uppercase, so new levels must copy each form exactly to match stored
	 * entries.
	 */
	public static final String PREF_LEVEL_1_HS = "pref_level_1_hs";
	public static final String PREF_LEVEL_1_LIFE = "level_1_life";
	public static final String PREF_LEVEL_1_LOCK = "level_1_LOCK";
	public static final String PREF_LEVEL_2_HS = "pref_level_2_hs";
	public static final String PREF_LEVEL_2_LIFE = "level_2_life";
	public static final String PREF_LEVEL_2_LOCK = "level_2_LOCK";
	public static final String PREF_LEVEL_3_HS = "pref_level_3_hs";
	public static final String PREF_LEVEL_3_LIFE = "level_3_life";
	public static final String PREF_LEVEL_3_LOCK = "level_3_LOCK";
	public static final String PREF_LEVEL_4_HS = "pref_level_4_hs";
	public static final String PREF_LEVEL_4_LIFE = "level_4_life";
	public static final String PREF_LEVEL_4_LOCK = "level_4_LOCK";
	public static final String PREF_LEVEL_5_HS = "pref_level_5_hs";
	public static final String PREF_LEVEL_5_LIFE = "level_5_life";
	public static final String PREF_LEVEL_5_LOCK = "level_5_LOCK";
	public static final String PREF_LEVEL_6_HS = "pref_level_6_hs";
	public static final String PREF_LEVEL_6_LIFE = "level_6_life";
	public static final String PREF_LEVEL_6_LOCK = "level_6_LOCK";
	public static final String PREF_LEVEL_7_HS = "pref_level_7_hs";
	public static final String PREF_LEVEL_7_LIFE = "level_7_life";
	public static final String PREF_LEVEL_7_LOCK = "level_7_LOCK";
	public static final String PREF_LEVEL_8_HS = "pref_level_8_hs";
	public static final String PREF_LEVEL_8_LIFE = "level_8_life";
	public static final String PREF_LEVEL_8_LOCK = "level_8_LOCK";
	public static final String PREF_LEVEL_9_HS = "pref_level_9_hs";
	public static final String PREF_LEVEL_9_LIFE = "level_9_life";
	public static final String PREF_LEVEL_9_LOCK = "level_9_LOCK";
	public static final String PREF_LEVEL_10_HS = "pref_level_10_hs";
	public static final String PREF_LEVEL_10_LIFE = "level_10_life";
	public static final String PREF_LEVEL_10_LOCK = "level_10_LOCK";
	public static final String PREF_LEVEL_11_HS = "pref_level_11_hs";
	public static final String PREF_LEVEL_11_LIFE = "level_11_life";
	public static final String PREF_LEVEL_11_LOCK = "level_11_LOCK";
	public static final String PREF_LEVEL_12_HS = "pref_level_12_hs";
	public static final String PREF_LEVEL_12_LIFE = "level_12_life";
	public static final String PREF_LEVEL_12_LOCK = "level_12_LOCK";
	public static final String PREF_LEVEL_13_HS = "pref_level_13_hs";
	public static final String PREF_LEVEL_13_LIFE = "level_13_life";
	public static final String PREF_LEVEL_13_LOCK = "level_13_LOCK";
	public static final String PREF_LEVEL_14_HS = "pref_level_14_hs";
	public static final String PREF_LEVEL_14_LIFE = "level_14_life";
	public static final String PREF_LEVEL_14_LOCK = "level_14_LOCK";
	public static final String PREF_LEVEL_15_HS = "pref_level_15_hs";
	public static final String PREF_LEVEL_15_LIFE = "level_15_life";
	public static final String PREF_LEVEL_15_LOCK = "level_15_LOCK";
	public static final String PREF_LEVEL_16_HS = "pref_level_16_hs";
	public static final String PREF_LEVEL_16_LIFE = "level_16_life";
	/**
	 * Level 16 is the last level that has preference keys, so adding a level means adding all
	 * three of its keys.
	 */
	public static final String PREF_LEVEL_16_LOCK = "level_16_LOCK";

	/**
	 * Lock state is a string flag: UNLOCK is "1" and DEFAULT_LOCK further down is "0". Comparing a
	 * stored value with UNLOCK through equals tells whether the level is open.
	 */
	public static final String UNLOCK = "1";

	 // using doubles or floats
    public static DecimalFormat df = new DecimalFormat("##.#");

	public static final String TRANSPARENT_BG = "transparent_bg";

    /**
     * An unset lock preference falls back to "0", which differs from UNLOCK's "1", so a level
     * counts as locked until "1" is written.
     */
    public static final String DEFAULT_LOCK = "0";

	/**
	 * The life default is also the string "0", the same form as DEFAULT_HS and DEFAULT_LOCK.
	 */
	public static final String DEFAULT_LIFE = "0";
	public static final String SOUND_BUTTON = "sound_button";
	public static final String BLUE_CHAR_PATH = "orange_path";
	public static final String ORANGE_CHAR_PATH = "blue_path";
	public static final String YELLOW_CHAR_PATH = "yellow_path";
	public static final String RESTART_DIALOG = "restart_dialog";
	public static final String LEVEL_SELECTION_DIALOG = "level_selection_dialog";
	public static final String MORE_BUTTON = "more_button";
	public static final String NO_BUTTON = "no_button";
	public static final String OK_BUTTON = "ok_button";
	public static final String YES_BUTTON = "yes_button";
	/**
	 * GREENLAND_1 to GREENLAND_19 are numbered keys. DIALOG_1 and DIALOG_2 are placed among them,
	 * and their values are spelled "dilog", so code must match that spelling.
	 */
	public static final String GREENLAND_1 = "greenland_1";
	public static final String DIALOG_1 = "dilog_1";
	public static final String DIALOG_2 = "dilog_2";
	public static final String GREENLAND_2 = "greenland_2";
	public static final String GREENLAND_3 = "greenland_3";
	public static final String GREENLAND_4 = "greenland_4";
	public static final String GREENLAND_5 = "greenland_5";
	public static final String GREENLAND_6 = "greenland_6";
	public static final String GREENLAND_7 = "greenland_7";
	public static final String GREENLAND_8 = "greenland_8";
	public static final String GREENLAND_9 = "greenland_9";
	public static final String GREENLAND_10 = "greenland_10 ";
	public static final String GREENLAND_11 = "greenland_11";
	public static final String GREENLAND_12 = "greenland_12";
	public static final String GREENLAND_13 = "greenland_13";
	public static final String GREENLAND_14 = "greenland_14";
	public static final String GREENLAND_15 = "greenland_15";
	public static final String GREENLAND_16 = "greenland_16";
	public static final String GREENLAND_17 = "greenland_17";
	public static final String GREENLAND_18 = "greenland_18";
	public static final String GREENLAND_19 = "greenland_19";
	/**
	 * These scene and indicator keys follow the lowercase underscore style used by the other keys.
	 */
	public static final String PLAY = "play";
	public static final String PARKING_BUILD = "park_build";
	public static final String PARKING_AREA = "parking_area";
	public static final String DAMAGE_INDICATOR_TEXT = "damage_indicator_text";
	public static final String DAMAGE_INDICATOR_TRIANGLE = "damage_indicator";
	public static final String FLURRY_KEY = "FLURRY_API_KEY_PLACEHOLDER";
	/**
	 * This value has no underscore and a space before the semicolon; the space sits outside the
	 * quotes and is not part of the string.
	 */
	public static final String GAME_COMPLETE_POPUP = "gamecompletepopup" ;
	/**
	 * Unlike most keys, these event names are plain phrases with spaces, such as "play button", so
	 * they are passed exactly as written.
	 */
	public static final String FLURRY_PLAY_BUTTON ="play button";
	public static final String FLURRY_OUR_GAME ="our game button";
	public static final String FLURRY_RATE_THIS_APP ="rate this app button";
	public static final String FLURRY_NEXT_LEVEL_BUTTON ="next level button";
	public static final String FLURRY_LEADERBOARD ="leaderboard button";
	public static final String FLURRY_RESTART_LEVEL ="restart level button";
	/**
	 * This is the last constant; new event names are added after it in the same phrase style.
	 */
	public static final String FLURRY_LEVEL_SELECTION_MENU ="level selection button";
	
}
