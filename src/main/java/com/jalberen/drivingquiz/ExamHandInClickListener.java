/*
 * Hand-in button listener: each click calls submitExam on the exam screen, which decides what
 * follows.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class ExamHandInClickListener implements View.OnClickListener {
	final ExamActivity activity;

	ExamHandInClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submitExam();
	}
}
