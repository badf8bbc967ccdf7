/*
 * Dialog button handler that, when clicked, hands control to the exam activity's own onBackPressed
 * handling.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

class BackPressListener implements DialogInterface.OnClickListener {
	BackPressListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.onBackPressed();
	}

	final ExamActivity activity;
}
