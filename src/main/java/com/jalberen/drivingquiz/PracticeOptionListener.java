package com.jalberen.drivingquiz;

import android.view.View;

/**
 * Routes clicks on each option button and on its larger answer container to the same option, so
 * tapping anywhere in an answer row selects it.
 */
class PracticeOptionListener implements View.OnClickListener {

	final PracticeActivity activity;

	PracticeOptionListener(PracticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.p_option_button_1:
			activity.onOptionClicked(R.id.p_option_button_1);
			break;
		// Container ids are mapped to the matching button id, so onOptionClicked only ever
		// receives one of the four button ids.
		case R.id.p_answer_big_container_first:
			activity.onOptionClicked(R.id.p_option_button_1);
			break;
		case R.id.p_option_button_2:
			activity.onOptionClicked(R.id.p_option_button_2);
			break;
		case R.id.p_answer_big_container_second:
			activity.onOptionClicked(R.id.p_option_button_2);
			break;
		case R.id.p_option_button_3:
			activity.onOptionClicked(R.id.p_option_button_3);
			break;
		case R.id.p_answer_big_container_third_text:
			activity.onOptionClicked(R.id.p_option_button_3);
			break;
		case R.id.p_option_button_4:
			activity.onOptionClicked(R.id.p_option_button_4);
			break;
		case R.id.p_answer_big_container_fourth_text:
			activity.onOptionClicked(R.id.p_option_button_4);
			break;
		}
	}
}
