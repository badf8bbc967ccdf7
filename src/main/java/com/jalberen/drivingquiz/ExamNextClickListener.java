package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

class ExamNextClickListener implements OnClickListener {
	final ExamActivity activity;

	ExamNextClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	/**
	 * Moves to the next question; range handling is left to goToIndex.
	 */
	public void onClick(View v) {
		activity.currentIndex++;
		activity.goToIndex();
	}
}
