/*
 * Shows ResultActivity's answer-grid popup from the clicked view, calling initAnswerGrid first on
 * every click.
 */
package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;

import com.jalberen.app.AppContext;

class ResultAnswerGridListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultAnswerGridListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.initAnswerGrid();
		// The popup is anchored top-left at x 5; the y offset is 150 when configInfo.mKeMu is 1
		// and 100 for any other value.
		if (AppContext.instance.configInfo.mKeMu == 1) {
			activity.answerGridPopup.showAtLocation(v, Gravity.TOP
					+ Gravity.LEFT, 5, 150);
		} else {
			activity.answerGridPopup.showAtLocation(v, Gravity.TOP
					+ Gravity.LEFT, 5, 100);
		}
	}
}
