package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalberen.util.MiscUtil;

/**
 * Opens ExamHisActivity with examCode as kemucode and the fixed code "059". The name is the first
 * three characters of examName plus a fixed suffix.
 */
class ExamSelectHistoryClickListener implements OnClickListener {
	final ExamSelectActivity activity;

	ExamSelectHistoryClickListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// substring(0, 3) throws if examName is shorter than three characters.
		MiscUtil.startActivityWithExtras(activity, ExamHisActivity.class,
				R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left,
				new String[] { "kemucode", "code", "name" }, new String[] {
						activity.examCode, "059",
						activity.examName.substring(0, 3) + "考试记录" });
	}
}
