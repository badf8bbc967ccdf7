/*
 * Plays the current question's video in ResultActivity when tapped by passing its mID to
 * loadQuestionVideo; with no current question, the tap does nothing.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class ResultVideoClickListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultVideoClickListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.currentQuestion != null) {
			activity.loadQuestionVideo(activity.currentQuestion.mID);
		}
	}
}
