/*
 * TextView that applies the font asset fonts/b5.ttf in every constructor, so it shows that
 * typeface whether built in code or inflated from layout XML.
 */
package com.dalmeria.parkingexpert.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ParkingFrenzyTextView extends TextView {

	public ParkingFrenzyTextView(Context context) {
		super(context);
		setCustomTypeFace(context);
	}

	public ParkingFrenzyTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setCustomTypeFace(context);
	}

	public ParkingFrenzyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomTypeFace(context);
	}

	/**
	 * Creates a new Typeface from assets for each instance.
	 */
	private void setCustomTypeFace(Context context) {
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				"fonts/b5.ttf");
		this.setTypeface(tf);
	}

}
