/*
 * Dialog handler that stops audio playback, opens ResultActivity for the current exam with slide
 * animations, then finishes the exam activity.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

import com.jalberen.util.MiscUtil;

class ShowResultListener implements DialogInterface.OnClickListener {
	ShowResultListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.audioPlayer.stopPlayback();
		// The extras pair up by position: "examcode" gets the exam's code and "name" gets a fixed
		// title string.
		MiscUtil.startActivityWithExtras(activity, ResultActivity.class, R.anim.slide_out_from_left, R.anim.slide_in_from_left, new String[] {
				"examcode", "name"  }, new String[]{
			activity.currentExam.mCode, "查看答案"  });
		// Finishing removes the exam screen, so going back from the results does not return to it.
		activity.finish();
	}

	final ExamActivity activity;
}
