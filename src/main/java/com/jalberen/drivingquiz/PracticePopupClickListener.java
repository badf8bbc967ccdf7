package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Builds the practice popup and shows it anchored top-left, 5 pixels from the left and 300 pixels
 * above the display's bottom edge.
 */
class PracticePopupClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticePopupClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.createPopup();
		// Example: a display height of 1920 gives y 1620.
		final int y = activity.getWindowManager().getDefaultDisplay()
				.getHeight() - 300;
		activity.popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, 5,
				y);
	}
}
