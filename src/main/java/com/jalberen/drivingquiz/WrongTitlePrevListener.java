/*
 * Moves WrongTitleActivity to the previous question by decrementing currentIndex and calling
 * refreshCurrentQuestion, with no range check here.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class WrongTitlePrevListener implements View.OnClickListener {

	
	final WrongTitleActivity activity;

	WrongTitlePrevListener(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex--;
		activity.refreshCurrentQuestion();
	}
	
}
