/*
 * Prepares the preference store when the app process starts and, on first launch only, writes
 * default per-level entries. onCreate initialises PreferencesService with the application context
 * before any read or write, then checks the "park_build" key. Only when that key reads as
 * VALUE_NOT_SET does it store the marker plus forty-eight string entries, three for each level
 * from 1 to 16.
 */
package com.dalmeria.parkingexpert;

import android.app.Application;

import com.dalmeria.parkingexpert.utils.PreferencesService;

public class ParkingFrenzy extends Application {
	 
    private static final String CLIENT_APPLICATION_ID = "YOUR_CLIENT_APPLICATION_ID";
    private static final String PRODUCT_KEY = "YOUR_PRODUCT_KEY";
    private static final String PRODUCT_SECRET = "YOUR_PRODUCT_SECRET";
 
    @Override
    public void onCreate() {
    	
    	super.onCreate();
        
        // Runs before every getPreference and setPreference call below, so the service is set up
        // before the first-launch check reads from it.
        PreferencesService.init(getApplicationContext());
        // First launch: seed default lives, locks and high scores for every level
		if (PreferencesService.getPreference("park_build") == PreferencesService.VALUE_NOT_SET){
			

			// The marker is written first; on every later launch this key is set, so the check
			// above fails and existing lives, locks and scores are left untouched.
			PreferencesService.setPreference("park_build", "parking 1");
			
			// Life keys follow the pattern level_N_life for N from 1 to 16, each starting at the
			// string "0". Values are stored as text, so code reading them has to parse them.
			PreferencesService.setPreference("level_1_life", "0");
			PreferencesService.setPreference("level_2_life", "0");
			PreferencesService.setPreference("level_3_life", "0");
			PreferencesService.setPreference("level_4_life", "0");
			PreferencesService.setPreference("level_5_life", "0");
			PreferencesService.setPreference("level_6_life", "0");
			
			PreferencesService.setPreference("level_7_life", "0");
			PreferencesService.setPreference("level_8_life", "0");
			PreferencesService.setPreference("level_9_life", "0");
			PreferencesService.setPreference("level_10_life", "0");
			PreferencesService.setPreference("level_11_life", "0");
			PreferencesService.setPreference("level_12_life", "0");
			
			PreferencesService.setPreference("level_13_life", "0");
			PreferencesService.setPreference("level_14_life", "0");
			PreferencesService.setPreference("level_15_life", "0");
			PreferencesService.setPreference("level_16_life", "0");

			// Lock keys use an upper-case _LOCK suffix. Keys are matched as exact strings, so this
			// spelling must be kept wherever they are read.
			PreferencesService.setPreference("level_1_LOCK", "0");
			PreferencesService.setPreference("level_2_LOCK", "0");
			PreferencesService.setPreference("level_3_LOCK", "0");
			PreferencesService.setPreference("level_4_LOCK", "0");
			PreferencesService.setPreference("level_5_LOCK", "0");
			PreferencesService.setPreference("level_6_LOCK", "0");
			
			PreferencesService.setPreference("level_7_LOCK", "0");
			PreferencesService.setPreference("level_8_LOCK", "0");
			PreferencesService.setPreference("level_9_LOCK", "0");
			PreferencesService.setPreference("level_10_LOCK", "0");
			PreferencesService.setPreference("level_11_LOCK", "0");
			PreferencesService.setPreference("level_12_LOCK", "0");
			
			PreferencesService.setPreference("level_13_LOCK", "0");
			PreferencesService.setPreference("level_14_LOCK", "0");
			PreferencesService.setPreference("level_15_LOCK", "0");
			PreferencesService.setPreference("level_16_LOCK", "0");

			// High-score keys carry a pref_ prefix that the other two groups lack, and all sixteen
			// start at "0".
			PreferencesService.setPreference("pref_level_1_hs", "0");
			PreferencesService.setPreference("pref_level_2_hs", "0");
			PreferencesService.setPreference("pref_level_3_hs", "0");
			PreferencesService.setPreference("pref_level_4_hs", "0");
			PreferencesService.setPreference("pref_level_5_hs", "0");
			PreferencesService.setPreference("pref_level_6_hs", "0");
			
			PreferencesService.setPreference("pref_level_7_hs", "0");
			PreferencesService.setPreference("pref_level_8_hs", "0");
			PreferencesService.setPreference("pref_level_9_hs", "0");
			PreferencesService.setPreference("pref_level_10_hs", "0");
			PreferencesService.setPreference("pref_level_11_hs", "0");
			PreferencesService.setPreference("pref_level_12_hs", "0");
			
			PreferencesService.setPreference("pref_level_13_hs", "0");
			PreferencesService.setPreference("pref_level_14_hs", "0");
			PreferencesService.setPreference("pref_level_15_hs", "0");
			PreferencesService.setPreference("pref_level_16_hs", "0");
				
			}
		
	
		
		}
   
}
