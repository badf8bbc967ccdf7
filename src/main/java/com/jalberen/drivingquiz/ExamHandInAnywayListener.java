package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * Calls finishExam with an empty string; the dialog itself closes on click.
 */
class ExamHandInAnywayListener implements DialogInterface.OnClickListener {
	ExamHandInAnywayListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finishExam("");
	}

	final ExamActivity activity;
}
