package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

class ExamOptionClickListener implements OnClickListener {
	final ExamActivity activity;

	ExamOptionClickListener(ExamActivity activity) {
		this.activity = activity;
	}

	/**
	 * The image and text of each option report the same image id, so onOptionClicked only ever
	 * sees the four image ids. Clicks on any other view are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exam_option_a_image:
			activity.onOptionClicked(R.id.exam_option_a_image);
			break;
		case R.id.exam_option_a_text:
			activity.onOptionClicked(R.id.exam_option_a_image);
			break;
		case R.id.exam_option_b_image:
			activity.onOptionClicked(R.id.exam_option_b_image);
			break;
		case R.id.exam_option_b_text:
			activity.onOptionClicked(R.id.exam_option_b_image);
			break;
		case R.id.exam_option_c_image:
			activity.onOptionClicked(R.id.exam_option_c_image);
			break;
		case R.id.exam_option_c_text:
			activity.onOptionClicked(R.id.exam_option_c_image);
			break;
		case R.id.exam_option_d_image:
			activity.onOptionClicked(R.id.exam_option_d_image);
			break;
		case R.id.exam_option_d_text:
			activity.onOptionClicked(R.id.exam_option_d_image);
			break;

		default:
			break;
		}
	}
}
