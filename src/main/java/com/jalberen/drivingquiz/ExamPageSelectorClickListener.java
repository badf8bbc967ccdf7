/*
 * Click handler that builds the activity's page selector and then shows its popup near the lower
 * left of the screen.
 */
package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;

class ExamPageSelectorClickListener implements View.OnClickListener {

	ExamPageSelectorClickListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(View view) {
		// Build the page selector before the popup is shown.
		activity.initPageSelector();
		// The popup's y offset is the display height minus 300, so on a 1280-pixel display it sits
		// at y=980, with x fixed at 5.
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		activity.pageSelectorPopup.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 5, height - 300);
	}

	final ExamActivity activity;
}
