/*
 * Thread that asks the server's getExamCount method about one device. It posts the response text,
 * or an empty string, to the handler under the given what code.
 */
package com.jalberen.net;

import android.os.Handler;

class GetExamCountTask extends Thread {
	private final String imei;
	private final Handler handler;
	private final int what;
	
	GetExamCountTask(String imei, Handler h, int w) {
		this.imei = imei;
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=getExamCount&mac=" + imei);
        handler.obtainMessage(what, result).sendToTarget();
	}
}
