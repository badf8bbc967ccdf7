package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * Empty handler: choosing this button only closes the dialog.
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	NoOpDialogClickListener(ExamActivity examactivity) {
		this.activity = examactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {}

	final ExamActivity activity;
}
