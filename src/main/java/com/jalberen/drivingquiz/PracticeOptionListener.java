/*
 * Routes taps on the four answer options to PracticeActivity.onOptionClicked, mapping each
 * option's text view to its image view id so the activity only receives img_opt_a to img_opt_d.
 */
package com.jalberen.drivingquiz;

import android.view.View;

class PracticeOptionListener implements View.OnClickListener {

	final PracticeActivity activity;

	PracticeOptionListener(PracticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// For example, a tap on text_opt_c calls onOptionClicked(R.id.img_opt_c); ids outside the
		// eight cases fall through and do nothing.
		switch (v.getId()) {
		case R.id.img_opt_a:
			activity.onOptionClicked(R.id.img_opt_a);
			break;
		case R.id.text_opt_a:
			activity.onOptionClicked(R.id.img_opt_a);
			break;
		case R.id.img_opt_b:
			activity.onOptionClicked(R.id.img_opt_b);
			break;
		case R.id.text_opt_b:
			activity.onOptionClicked(R.id.img_opt_b);
			break;
		case R.id.img_opt_c:
			activity.onOptionClicked(R.id.img_opt_c);
			break;
		case R.id.text_opt_c:
			activity.onOptionClicked(R.id.img_opt_c);
			break;
		case R.id.img_opt_d:
			activity.onOptionClicked(R.id.img_opt_d);
			break;
		case R.id.text_opt_d:
			activity.onOptionClicked(R.id.img_opt_d);
			break;
		}
	}
}
