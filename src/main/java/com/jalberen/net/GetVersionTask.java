/*
 * Thread that asks the server for version information through a fixed method name. It posts the
 * response text, or an empty string, to the handler under the given code.
 */
package com.jalberen.net;

import android.os.Handler;

class GetVersionTask extends Thread {
	private final Handler handler;
	private final int what;
	
	GetVersionTask(Handler h, int w) {
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
		// 获取最新版本信息
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=getVersion_Android2018");
        handler.obtainMessage(what, result).sendToTarget();
	}
}
