/*
 * Returns WrongTitleActivity to the first question by setting currentIndex to 0 and calling
 * refreshCurrentQuestion.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class WrongTitleResetListener implements View.OnClickListener {

	final WrongTitleActivity activity;

	WrongTitleResetListener(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex = 0;
		activity.refreshCurrentQuestion();
	}
}
