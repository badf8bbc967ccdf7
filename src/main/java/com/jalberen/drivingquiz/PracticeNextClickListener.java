package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Moves practice forward one question by incrementing questionIndex, then redraws through
 * showCurrentQuestion.
 */
class PracticeNextClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticeNextClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.questionIndex++;
		activity.showCurrentQuestion();
	}
}
