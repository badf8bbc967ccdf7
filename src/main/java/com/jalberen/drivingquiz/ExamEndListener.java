package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * Calls finishExam with an empty string; the dialog itself closes on click.
 */
class ExamEndListener implements DialogInterface.OnClickListener {
	ExamEndListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finishExam("");
	}

	final ExamActivity activity;
}
