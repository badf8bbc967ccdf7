/*
 * Moves ResultActivity to the previous question by decrementing currentIndex and calling
 * showCurrent, with no range check here.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class ResultPrevListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultPrevListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex--;
		activity.showCurrent();
	}
}
