/*
 * Dialog click listener with an empty click body; the click changes no data, and the dialog closes
 * on its own.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

class ClearRecordCancelListener implements DialogInterface.OnClickListener {
	final ExamHisClearClickListener owner;

	ClearRecordCancelListener(ExamHisClearClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
