/*
 * Voice button on the practice screen; each click is forwarded to the activity's playVoice, and
 * the listener keeps no state beyond the activity.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

class PracticeVoiceClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticeVoiceClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Calls playVoice with 0; questionIndex is left unchanged.
	 */
	public void onClick(View v) {
		activity.playVoice(0);
	}
}
