package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalberen.app.AppContext;

/**
 * Toggles the practice screen's answerMode between 0 and 1 and updates the header text and the
 * button background to match. It then redraws the current question so the new mode takes effect.
 */
class PracticeShowAnswerClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticeShowAnswerClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Mode 0 becomes 1 with background test_top_mode_b; any other value resets to 0 with
		// test_top_mode_a. In each branch, mIsZang chooses which of two header strings is shown.
		if (activity.answerMode == 0) {
			activity.answerMode = 1;
			if (AppContext.instance.configInfo.mIsZang)
				activity.headerText.setText("\u0f63\u0f53\u0f0b\u0f60\u0f51\u0f7a\u0f56\u0f66\u0f0b\u0f62\u0fa3\u0f58\u0f0b\u0f54");
			else
				activity.headerText.setText("答题模式");
			v.setBackgroundResource(R.drawable.test_top_mode_b);
		} else {
			activity.answerMode = 0;
			if (AppContext.instance.configInfo.mIsZang)
				activity.headerText.setText("\u0f51\u0fb2\u0f72\u0f66\u0f0b\u0f63\u0f53\u0f0b\u0f63\u0f9f\u0f0b\u0f5e\u0f72\u0f56\u0f0d ");
			else
				activity.headerText.setText("显示答案");
			v.setBackgroundResource(R.drawable.test_top_mode_a);
		}
		activity.showCurrentQuestion();
	}
}
