/*
 * Toggles WrongTitleActivity between answerMode 0 and 1, updating the title text and the button's
 * eye icon, then refreshing the question.
 */
package com.jalberen.drivingquiz;

import android.view.View;

import com.jalberen.app.AppContext;

class WrongTitleToggleListener implements View.OnClickListener {

	final WrongTitleActivity activity;

	WrongTitleToggleListener(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any answerMode other than 0 is treated as on and switches to 0.
		if (activity.answerMode == 0) {
			activity.answerMode = 1;
			// When configInfo.mIsZang is set, the title uses the escaped string, otherwise a
			// Chinese one; mode 1 shows the open-eye icon and mode 0 the closed one.
			if (AppContext.instance.configInfo.mIsZang) {
				activity.titleText.setText("\u0f63\u0f53\u0f0b\u0f60\u0f51\u0f7a\u0f56\u0f66\u0f0b\u0f62\u0fa3\u0f58\u0f0b\u0f54");
			} else {
				activity.titleText.setText("答题模式");
			}
			v.setBackgroundResource(R.drawable.title_eyeopen);
		} else {
			activity.answerMode = 0;
			if (AppContext.instance.configInfo.mIsZang) {
				activity.titleText.setText("\u0f51\u0fb2\u0f72\u0f66\u0f0b\u0f63\u0f53\u0f0b\u0f63\u0f9f\u0f0b\u0f5e\u0f72\u0f56\u0f0d ");
			} else {
				activity.titleText.setText("显示答案");
			}
			v.setBackgroundResource(R.drawable.title_eyeclose);
		}
		activity.refreshCurrentQuestion();
	}
}
