// Plain stand-in for the BugSense crash-reporting SDK: no crash reports are sent from here.
package com.bugsense.trace;

import android.content.Context;

public class BugSenseHandler {

	public static void setup(Context context, String apiKey) {
	}
}
