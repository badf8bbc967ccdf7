/*
 * Empty dialog click handler: the exam activity reference is stored, but onClick never uses it.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	NoOpDialogClickListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int which) {}

	final ExamActivity activity;
}
