package com.dalmeria.parkingexpert.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class Utils {

	/**
	 * Starts the given activity from the current one, passing each extra as an int extra. extras
	 * may be null.
	 */
	public static void launchActivity(Class<?> activityClass, Activity currentActivity,
			HashMap<String, Integer> extras) {
		Intent intent = new Intent(currentActivity, activityClass);
		if (extras != null) {
			for (Map.Entry<String, Integer> extra : extras.entrySet()) {
				intent.putExtra(extra.getKey(), extra.getValue().intValue());
			}
		}
		currentActivity.startActivity(intent);
	}
}
