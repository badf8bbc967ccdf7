/*
 * Lets a user restore a purchase by submitting through PhoneSubmitListener and then reading the
 * reply, which arrives as message 13004. The reply is parsed and the purchase flag in AppContext's
 * local config is set to 1 or 0. A toast reports the result.
 */
package com.jalberen.drivingquiz;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.jalberen.app.AppContext;
import com.jalberen.net.JsonUtils;

import org.json.JSONObject;

public class CheckPayActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.check_pay_layout);
		findViewById(R.id.back_btn).setOnClickListener(
				new PayBackClickListener(this));

		findViewById(R.id.submit_btn).setOnClickListener(
				new PhoneSubmitListener(this));

	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 13004:
			// The message object holds the raw JSON reply text.
			parseCheckResult(msg.obj.toString());
			break;
		}
	}

	private void parseCheckResult(String result) {
		try {
			JSONObject rootJson = new JSONObject(result);
			JsonUtils
					.optIntOrDefault(rootJson, "status", -1);

			String valueInfo = JsonUtils.optStringOrNull(rootJson,
					"value");

			// The "value" field is itself a JSON string, so it is parsed a second time to reach
			// resCode.
			JSONObject jsonValue = new JSONObject(valueInfo);
			String resultCode = JsonUtils.optStringOrNull(jsonValue,
					"resCode");

			// For example, {"value":"{\"resCode\":\"1\"}"} marks the account as bought, and any
			// other code marks it as not bought.
			if (resultCode.equals("1")) {
				AppContext.instance.localConfig.setIsBuy(1);
				Toast.makeText(this, "恭喜您，找回账户,请返回使用", 3000).show();
			} else {
				AppContext.instance.localConfig.setIsBuy(0);
				Toast.makeText(this, "您尚未购买，请返回购买", 3000).show();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.hold, R.anim.slide_out_right_drive);
	}

}
