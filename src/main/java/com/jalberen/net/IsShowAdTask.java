/*
 * Thread that calls the server's isShowAd method with src android and a fixed version of 1. It
 * posts the response text to the handler under the given code.
 */
package com.jalberen.net;

import android.os.Handler;

class IsShowAdTask extends Thread {
	private final Handler handler;
	private final int what;
	
	IsShowAdTask(Handler h, int w) {
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=isShowAd&src=android&version="+"1");
        handler.obtainMessage(what, result).sendToTarget();
	}
}
