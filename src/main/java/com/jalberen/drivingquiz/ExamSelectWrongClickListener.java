package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalberen.util.MiscUtil;

/**
 * Opens QuestionTypeActivity with examCode as kemucode and the fixed code "053". The name is
 * examName's first three characters plus a fixed suffix, and this is the same screen the "056"
 * list item opens.
 */
class ExamSelectWrongClickListener implements OnClickListener {
	final ExamSelectActivity activity;

	ExamSelectWrongClickListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		MiscUtil.startActivityWithExtras(activity, QuestionTypeActivity.class,
				R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left,
				new String[] { "kemucode", "code", "name" }, new String[] {
						activity.examCode, "053",
						activity.examName.substring(0, 3) + "错题集" });
	}
}
