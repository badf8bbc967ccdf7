package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.jalberen.app.AppContext;
import com.jalberen.util.MiscUtil;

class PayPhoneClickListener implements OnClickListener {
	final PayActivity activity;

	PayPhoneClickListener(PayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		final EditText phoneText = (EditText) activity
				.findViewById(R.id.pay_phone_value);
		final String tmpPhone = phoneText.getText().toString();
		// Only the length is checked, so any 11 characters pass. The value is stored in localConfig
		// before the payment screen opens.
		if (tmpPhone == null || tmpPhone.length() != 11) {
			Toast.makeText(activity, "手机号码格式不正确", 3000).show();
			return;
		}
		AppContext.instance.localConfig.mPhone = tmpPhone;
		MiscUtil.startActivityWithTransition(activity, ZhiFuBaoActivity.class,
				R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
	}
}
