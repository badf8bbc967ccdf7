package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalberen.util.MiscUtil;

/**
 * On click, opens CheckPayActivity with the right-to-left slide animations and passes no extras.
 */
class PayCheckClickListener implements OnClickListener {
	final PayActivity activity;

	PayCheckClickListener(PayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		MiscUtil.startActivityWithTransition(activity, CheckPayActivity.class,
				R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
	}
}
