package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * Dialog click listener for the exam selection screen whose click does nothing beyond the dialog's
 * own dismissal.
 */
class ExamSelectCancelListener implements DialogInterface.OnClickListener {
	final ExamSelectActivity activity;

	ExamSelectCancelListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
