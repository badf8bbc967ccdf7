package com.jalberen.drivingquiz;

import android.view.View;

class ResultActionListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultActionListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing until a question is shown, then reloads that question's media by its id.
		if (activity.currentQuestion != null) {
			activity.loadQuestionImage(activity.currentQuestion.mID);
		}
	}
}
