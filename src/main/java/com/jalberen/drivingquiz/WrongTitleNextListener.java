/*
 * Moves WrongTitleActivity to the next question by incrementing currentIndex and calling
 * refreshCurrentQuestion, with no range check here.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class WrongTitleNextListener implements View.OnClickListener {

	final WrongTitleActivity activity;

	WrongTitleNextListener(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex++;
		activity.refreshCurrentQuestion();
	}
}
