/*
 * On a click, rebuilds the exam's answer grid and shows its popup anchored to the clicked view at
 * the top-left.
 */
package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalberen.app.AppContext;

class ExamAnswerGridClickListener implements OnClickListener {
	final ExamActivity activity;

	ExamAnswerGridClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.initAnswerGrid();
		// When mKeMu is 1 the popup goes to y 150; any other value uses y 100. Both place it 5
		// pixels from the left.
		if (AppContext.instance.configInfo.mKeMu == 1)
			activity.answerGridPopup.showAtLocation(v, Gravity.TOP | Gravity.LEFT,
					5, 150);
		else
			activity.answerGridPopup.showAtLocation(v, Gravity.TOP | Gravity.LEFT,
					5, 100);
	}
}
