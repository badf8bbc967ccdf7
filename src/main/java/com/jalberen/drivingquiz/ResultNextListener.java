/*
 * Moves ResultActivity to the next question by incrementing currentIndex and calling showCurrent,
 * with no range check here.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class ResultNextListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultNextListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex++;
		activity.showCurrent();
	}
}
