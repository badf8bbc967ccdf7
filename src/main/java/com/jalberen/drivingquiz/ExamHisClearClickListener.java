/*
 * Asks for confirmation before clearing exam history by showing an AlertDialog wired to the two
 * ClearRecord listeners.
 */
package com.jalberen.drivingquiz;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ExamHisClearClickListener implements OnClickListener {
	final ExamHisActivity activity;

	ExamHisClearClickListener(ExamHisActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			// The cancel listener sits on the positive button, and the confirm listener, which
			// deletes the records, sits on the negative one.
			new AlertDialog.Builder(activity)
					.setTitle("清除记录")
					.setMessage("您确定要清除考试记录?")
					.setPositiveButton("取消",
							new ClearRecordCancelListener(this))
					.setNegativeButton("确定",
							new ClearRecordConfirmListener(this)).create()
					.show();
		} catch (Exception e) {
		}
	}
}
