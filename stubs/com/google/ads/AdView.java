// Plain stand-in for the legacy AdMob SDK: an AdView is an empty View that takes no room and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isRefreshing() {
		return false;
	}

	public void stopLoading() {
	}

	public void destroy() {
	}
}
