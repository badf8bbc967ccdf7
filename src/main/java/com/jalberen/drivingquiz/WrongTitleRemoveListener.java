/*
 * Deletes the current question from WrongTitleActivity, both its WrongTitleDao row by
 * currentQuestion.mID and the questionList entry at currentIndex, then refreshes; it expects both
 * to be the same question.
 */
package com.jalberen.drivingquiz;

import android.view.View;

import com.jalberen.dao.WrongTitleDao;

class WrongTitleRemoveListener implements View.OnClickListener {

	final WrongTitleActivity activity;

	WrongTitleRemoveListener(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WrongTitleDao.deleteByQuestion(activity.currentQuestion.mID);
		activity.questionList.remove(activity.questionList.get(activity.currentIndex));
		// With three items and index 2, removal leaves two and the index is clamped to 1; emptying
		// the list sets it to -1.
		if (activity.currentIndex >= activity.questionList.size())
			activity.currentIndex = activity.questionList.size() - 1;
		activity.refreshCurrentQuestion();
	}
}
