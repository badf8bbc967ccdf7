/*
 * Steps the exam back one question by decrementing the activity's shared currentIndex; goToIndex
 * then deals with whatever index results.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class ExamPreviousClickListener implements View.OnClickListener {
	final ExamActivity activity;

	ExamPreviousClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.currentIndex--;
		activity.goToIndex();
	}
}
