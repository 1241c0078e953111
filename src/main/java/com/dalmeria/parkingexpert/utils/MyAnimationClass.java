/*
 * Factories for Android view animations, each call returning a new configured Animation. The four
 * in and out methods all rotate from 0 to 270 degrees about the absolute pixel point (34, 34) with
 * an AnticipateInterpolator of tension 0.7, which first swings slightly backward; the in variants
 * last 1.5 seconds and the out variants 0.5 seconds.
 */
package com.dalmeria.parkingexpert.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class MyAnimationClass {
	public static Animation inFromRightAnimation() {
		Animation inFromRight = new RotateAnimation(0, 270, 34, 34);
		inFromRight.setDuration(1500);
		inFromRight.setInterpolator(new AnticipateInterpolator(.7f));
		return inFromRight;
	}

	public static Animation outToLeftAnimation() {
		Animation outtoLeft = new RotateAnimation(0, 270, 34, 34);
		outtoLeft.setDuration(500);
		outtoLeft.setInterpolator(new AnticipateInterpolator(.7f));
		return outtoLeft;
	}

	public static Animation inFromLeftAnimation() {
		Animation inFromLeft = new RotateAnimation(0, 270, 34, 34);
		inFromLeft.setDuration(1500);
		inFromLeft.setInterpolator(new AnticipateInterpolator(.7f));
		return inFromLeft;
	}

	public static Animation outToRightAnimation() {
		Animation outToRight = new RotateAnimation(0, 270, 34, 34);
		outToRight.setDuration(500);
		outToRight.setInterpolator(new AnticipateInterpolator(.7f));
		return outToRight;
	}

	public static Animation alphaAnimation() {
		// Fades from fully transparent to opaque over 3.5 seconds at a constant rate.
		Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(3500);
		alphaAnimation.setInterpolator(new LinearInterpolator());
		return alphaAnimation;
	}

	public static Animation scaleAnimation(float screenWidth, float screenHeight) {

		// Shrinks from five times size to normal about the view's top-left corner, since no pivot
		// is given.
		ScaleAnimation scaleAnimation = new ScaleAnimation(5.0f, 1.0f, 5.0f,
				1.0f);
		scaleAnimation.setDuration(1500);
		scaleAnimation.setInterpolator(new AnticipateInterpolator(.7f));
		return scaleAnimation;
	}
}
