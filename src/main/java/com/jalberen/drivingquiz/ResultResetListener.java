/*
 * Returns ResultActivity to the first question by setting currentIndex to 0 and calling
 * showCurrent.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class ResultResetListener implements View.OnClickListener {
	final ResultActivity activity;

	ResultResetListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex = 0;
		activity.showCurrent();
	}
}
