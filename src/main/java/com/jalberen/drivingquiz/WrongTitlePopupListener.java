/*
 * Opens WrongTitleActivity's answer-sheet popup: showAnswerSheet runs first, then the popup is
 * placed top-left at x 5 with its top 300 pixels above the display's bottom, for example y 980 on
 * a 1280-pixel-high screen.
 */
package com.jalberen.drivingquiz;

import android.view.Display;
import android.view.Gravity;
import android.view.View;

class WrongTitlePopupListener implements View.OnClickListener {

	final WrongTitleActivity activity;

	WrongTitlePopupListener(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAnswerSheet();
		int popupTop;
		Display display = activity.getWindowManager().getDefaultDisplay();
		popupTop = display.getHeight() - 300;
		activity.answerPopup.showAtLocation(v, Gravity.TOP + Gravity.LEFT, 5,
				popupTop);
	}
}
