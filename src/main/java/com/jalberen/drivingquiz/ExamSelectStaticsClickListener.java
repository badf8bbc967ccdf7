package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalberen.util.MiscUtil;

/**
 * Opens StaticsActivity with examCode as kemucode and the fixed code "058". The name is examName's
 * first three characters plus a fixed suffix, so examName needs at least three characters.
 */
class ExamSelectStaticsClickListener implements OnClickListener {
	final ExamSelectActivity activity;

	ExamSelectStaticsClickListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		MiscUtil.startActivityWithExtras(activity, StaticsActivity.class,
				R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left,
				new String[] { "kemucode", "code", "name" }, new String[] {
						activity.examCode, "058",
						activity.examName.substring(0, 3) + "考试统计" });
	}
}
