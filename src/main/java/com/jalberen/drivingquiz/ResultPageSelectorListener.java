/*
 * Opens ResultActivity's page-selector popup anchored top-left at x 5, with its top 300 pixels
 * above the bottom of the default display.
 */
package com.jalberen.drivingquiz;

import android.view.Display;
import android.view.Gravity;
import android.view.View;

class ResultPageSelectorListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultPageSelectorListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The page selector is built before it is shown.
		activity.initPageSelector();
		Display display = activity.getWindowManager().getDefaultDisplay();
		// On a 1280-pixel-high display the popup's top is at y 980.
		int popupTop = display.getHeight() - 300;
		activity.pageSelectorPopup.showAtLocation(v, Gravity.TOP + Gravity.LEFT,
				5, popupTop);
	}
}
