/*
 * On the dialog click, shows the activity's progress dialog and then starts ExamSelectLoadThread,
 * which reports back through the handler.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

class ExamSelectStartListener implements DialogInterface.OnClickListener {
	final ExamSelectActivity activity;

	ExamSelectStartListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.progressDialog.show();
		new ExamSelectLoadThread(this).start();
	}
}
