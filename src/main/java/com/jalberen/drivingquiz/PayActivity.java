/*
 * Shows the purchase screen and refreshes the stored purchase flag from the server. onCreate
 * attaches the back, check and buy buttons to their listener classes. On resume, if the static
 * flag pendingPayCheck is 1, it is reset and ApiClient.checkIsCharge is sent the device id and
 * stored phone, with 13004 as the reply code. handleMessage sends the reply with that code to
 * parsePayResult, which stores isBuy as 1 or 0 in localConfig.
 */
package com.jalberen.drivingquiz;

import android.os.Bundle;
import android.os.Message;

import com.jalberen.app.AppContext;
import com.jalberen.net.ApiClient;
import com.jalberen.net.JsonUtils;
import com.jalberen.util.DeviceInfo;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {
	// set to 1 when the purchase state should be re-checked on the next resume
	public static int pendingPayCheck = 0;

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only code 13004 is handled here; every other message is left to the base class.
		switch(msg.what) {
			case 13004:
				parsePayResult(msg.obj.toString());
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pay);

		findViewById(R.id.titlebar_left_button).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.tvCheck).setOnClickListener(new PayCheckClickListener(this));
		findViewById(R.id.btnBuy).setOnClickListener(new PayPhoneClickListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.out_to_right, R.anim.in_from_left);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (PayActivity.pendingPayCheck == 1) {
			// The flag is cleared before the request, so later resumes send no new check until
			// something sets it to 1 again.
			PayActivity.pendingPayCheck = 0;
			ApiClient.checkIsCharge(DeviceInfo.getDeviceId(this), AppContext.instance.localConfig.mPhone, 13004, handler);
		}
	}

	private void parsePayResult(String ss) {
		try {
			JSONObject obj = new JSONObject(ss);
			int status = JsonUtils.optIntOrDefault(obj, "status", -1);
			String message = JsonUtils.optStringOrNull(obj, "value");
			// The "value" field holds JSON as a string, so it is parsed a second time to reach
			// resCode.
			obj = new JSONObject(message);
			
			String res = JsonUtils.optStringOrNull(obj, "resCode");
			// Only a resCode of exactly "1" marks the app as bought; any other code clears the
			// flag.
			if (res.equals("1")) {
				AppContext.instance.localConfig.setIsBuy(1);
			} else {
				AppContext.instance.localConfig.setIsBuy(0);
			}
		} catch(Exception ex) {
			// malformed response: purchase state stays unchanged
		}
	}

	
}
