/*
 * Thread that fetches the server's getMsg response. It posts the text, or an empty string on
 * failure, to the handler under the given what code.
 */
package com.jalberen.net;

import android.os.Handler;

class GetMsgTask extends Thread {
	private final Handler handler;
	private final int what;
	
	GetMsgTask(Handler h, int w) {
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
		
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=getMsg");
        
        handler.obtainMessage(what, result).sendToTarget();
	}
}
