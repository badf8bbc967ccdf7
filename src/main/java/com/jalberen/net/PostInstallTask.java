/*
 * Thread that reports an installation to the server's postInstall method with the encoded device
 * id and phone model. It posts the response text, or an empty string on failure, to the handler
 * under the given code.
 */
package com.jalberen.net;

import android.os.Handler;

class PostInstallTask extends Thread {
	private final String imei;
	private final String phoneModel;
	private final Handler handler;
	private final int what;

	PostInstallTask(String imei, String phoneModel, Handler h, int w) {
		this.imei = imei;
		this.phoneModel = phoneModel;
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
        String result = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=postInstall&mac=" + ApiClient.encode(imei)
        		+ "&phone_model=" + ApiClient.encode(phoneModel)
        		+ "&src=android");
        handler.obtainMessage(what, result).sendToTarget();
	}
}
