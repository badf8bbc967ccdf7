/*
 * Thread that fetches the server's isShowZang response. It posts the text, or an empty string on
 * failure, to the handler under the given what code.
 */
package com.jalberen.net;

import android.os.Handler;

class IsShowZangTask extends Thread {
	private final Handler handler;
	private final int what;
	
	IsShowZangTask(Handler h, int w) {
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=isShowZang");
        handler.obtainMessage(what, result).sendToTarget();
	}
}
