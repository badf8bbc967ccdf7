package com.jalberen.drivingquiz;

import android.view.View;

class ExamNextClickListener implements View.OnClickListener {
	final ExamActivity activity;

	ExamNextClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submitExam();
	}
}
