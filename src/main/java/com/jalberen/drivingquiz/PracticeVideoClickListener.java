package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

class PracticeVideoClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticeVideoClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Without a current question the click does nothing; otherwise its mID goes to
		// playVideoAsync.
		if (activity.currentQuestion != null) {
			activity.playVideoAsync(activity.currentQuestion.mID);
		}
	}
}
