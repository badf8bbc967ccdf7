package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Moves practice back one question by decrementing questionIndex, then redraws through
 * showCurrentQuestion.
 */
class PracticePrevClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticePrevClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.questionIndex--;
		activity.showCurrentQuestion();
	}
}
