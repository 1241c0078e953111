package com.dalmeria.parkingexpert.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stores the game's settings (lives, locks, high scores) as strings in the app's
 * SharedPreferences. init must run before any other call.
 */
public class PreferencesService {

	/** Returned, as this very object, for a key that has never been stored. */
	public static final String VALUE_NOT_SET = "VALUE_NOT_SET";
	private static final String PREFERENCES_NAME = "parking_preferences";
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static String getPreference(String key) {
		if (!preferences.contains(key)) {
			return VALUE_NOT_SET;
		}
		return preferences.getString(key, VALUE_NOT_SET);
	}

	public static void setPreference(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public static Map<String, ?> getAllPreferences() {
		return preferences.getAll();
	}
}
