// A small working replacement of the Appirater rating prompt: it counts launches and significant
// events in preferences and, past its thresholds, asks the user to rate the app on the store.
package com.ijsbrandslob.appirater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Appirater {

	static final int USES_UNTIL_PROMPT = 15;
	static final int SIGNIFICANT_EVENTS_UNTIL_PROMPT = 5;
	static final String USES = "uses", EVENTS = "significant_events", DECLINED = "declined",
			RATED = "rated";

	private final Context context;
	private final SharedPreferences preferences;

	public Appirater(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("appirater", Context.MODE_PRIVATE);
	}

	/** Counts a launch, or a significant event when the argument is true, and prompts if due. */
	public void appLaunched(boolean significantEvent) {
		if (preferences.getBoolean(DECLINED, false) || preferences.getBoolean(RATED, false)) {
			return;
		}
		String counter = significantEvent ? EVENTS : USES;
		preferences.edit().putInt(counter, preferences.getInt(counter, 0) + 1).commit();
		if (preferences.getInt(USES, 0) >= USES_UNTIL_PROMPT
				|| preferences.getInt(EVENTS, 0) >= SIGNIFICANT_EVENTS_UNTIL_PROMPT) {
			showRatingDialog();
		}
	}

	private void showRatingDialog() {
		CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
		new AlertDialog.Builder(context).setTitle("Rate " + name)
				.setMessage("If you enjoy playing " + name
						+ ", would you mind taking a moment to rate it? Thanks for your support!")
				.setPositiveButton("Rate " + name, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putBoolean(RATED, true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + context.getPackageName())));
					}
				}).setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putInt(USES, 0).putInt(EVENTS, 0).commit();
					}
				}).setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putBoolean(DECLINED, true).commit();
					}
				}).show();
	}
}
