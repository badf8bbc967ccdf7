package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * Calls showMessage with an empty string; the dialog itself closes on click.
 */
class DismissMessageClickListener implements DialogInterface.OnClickListener {
	DismissMessageClickListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int arg1) {
		ExamActivity.showMessage(activity, "");
	}

	final ExamActivity activity;
}
