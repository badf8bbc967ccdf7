/*
 * Dialog button handler that does nothing, so a click only lets the dialog close on its own.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	NoOpClickListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int which) {}

	final ExamActivity activity;
}
