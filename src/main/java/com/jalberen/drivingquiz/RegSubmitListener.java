/*
 * Fills the shared AppContext user from the registration form once all four text fields are
 * non-empty, adding zeroed counters and flags and the device id from MiscUtil.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.Toast;

import com.jalberen.app.AppContext;
import com.jalberen.util.MiscUtil;

class RegSubmitListener implements View.OnClickListener {

	final RegActivity activity;

	RegSubmitListener(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only emptiness is tested; a single empty field shows the toast and returns before the
		// user object is changed.
		if (activity.nameInput.getText().toString().length() == 0
				|| activity.phoneInput.getText().toString().length() == 0
				|| activity.passwordInput.getText().toString().length() == 0
				|| activity.confirmInput.getText().toString().length() == 0) {
			Toast.makeText(activity, "手机号码、称呼、身份证、联系方式不能为空", 3000)
					.show();
			return;
		}
		AppContext.instance.getCurrentUser().mName = activity.nameInput
				.getText().toString();
		AppContext.instance.getCurrentUser().mPhoneNum = activity.phoneInput
				.getText().toString();
		// DatabaseInitThread sets mIsCheck to 1 on this same AppContext user when it saves it.
		AppContext.instance.getCurrentUser().mDownloadCount = 0;
		AppContext.instance.getCurrentUser().mID = 0;
		AppContext.instance.getCurrentUser().mIsCheck = 0;
		AppContext.instance.getCurrentUser().mIsFinishDownload = 0;
		AppContext.instance.getCurrentUser().mMac = MiscUtil
				.getDeviceId(activity);
		AppContext.instance.getCurrentUser().mStatus = 0;
	}
}
