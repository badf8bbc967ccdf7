package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

class ExamOptionClickListener implements OnClickListener {
	final ExamActivity activity;

	ExamOptionClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	/**
	 * The image and text of each option report the same image id, so onAnswerClicked only ever
	 * sees the four image ids. Clicks on any other view are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_exam_option_a:
			activity.onAnswerClicked(R.id.im_exam_option_a);
			break;
		case R.id.tv_exam_option_a:
			activity.onAnswerClicked(R.id.im_exam_option_a);
			break;
		case R.id.im_exam_option_b:
			activity.onAnswerClicked(R.id.im_exam_option_b);
			break;
		case R.id.tv_exam_option_b:
			activity.onAnswerClicked(R.id.im_exam_option_b);
			break;
		case R.id.im_exam_option_c:
			activity.onAnswerClicked(R.id.im_exam_option_c);
			break;
		case R.id.tv_exam_option_c:
			activity.onAnswerClicked(R.id.im_exam_option_c);
			break;
		case R.id.im_exam_option_d:
			activity.onAnswerClicked(R.id.im_exam_option_d);
			break;
		case R.id.tv_exam_option_d:
			activity.onAnswerClicked(R.id.im_exam_option_d);
			break;

		default:
			break;
		}
	}
}
