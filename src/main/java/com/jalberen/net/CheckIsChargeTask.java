/*
 * Thread that calls the server's checkIsCharge method for a device and an area code. It posts the
 * response text, or an empty string on failure, to the handler as a message whose what is the
 * given code. The area code travels as the phone parameter, and both values are appended without
 * encode.
 */
package com.jalberen.net;

import android.os.Handler;

class CheckIsChargeTask extends Thread {
	private final String imei;
	private final String areaCode;
	private final Handler handler;
	private final int what;

	CheckIsChargeTask(String imei, String areaCode, Handler h, int w) {
		this.imei = imei;
		this.areaCode = areaCode;
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=checkIsCharge&mac=" + imei + "&phone=" + areaCode);
        handler.obtainMessage(what, result).sendToTarget();
	}
}
