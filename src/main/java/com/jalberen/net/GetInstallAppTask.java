/*
 * Thread that fetches the server's getInstallApp response. It posts the text, or an empty string
 * on failure, to the handler under the given what code.
 */
package com.jalberen.net;

import android.os.Handler;

class GetInstallAppTask extends Thread {
	private final Handler handler;
	private final int what;
	
	GetInstallAppTask(Handler h, int w) {
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=getInstallApp");
        handler.obtainMessage(what, result).sendToTarget();
	}
}
