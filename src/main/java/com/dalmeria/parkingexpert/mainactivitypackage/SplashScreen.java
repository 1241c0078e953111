/*
 * Shows the intro layout without a title bar for _splashTime milliseconds on a background thread,
 * then starts GameIntroScreen and finishes itself.
 */
package com.dalmeria.parkingexpert.mainactivitypackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.dalmeria.parkingexpert.R;

public class SplashScreen extends Activity {

	public static boolean isSound = true;
	private Thread splashTread;

	protected int _splashTime = 1000; // time to display the splash screen in
										// ms

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.intro_layout);

		/** Thread to handle splash screen events */
		splashTread = new Thread() {
			@Override
			public void run() {
				try {
					// Wait given period of time
					sleep(_splashTime);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				} finally {
					// Placed in finally, so the next screen starts even if the sleep is
					// interrupted.
					Intent intent = new Intent(SplashScreen.this, GameIntroScreen.class);
					startActivity(intent);

					SplashScreen.this.finish();
				}

			}
		};

		splashTread.start();

	}
}
