/*
 * Thread that uploads one finished exam to the server's postExam method. Device id, phone model,
 * phone, score, start and end times, kemu and car type all go as query parameters. The response
 * text, or an empty string on failure, is posted to the handler under the given what code.
 */
package com.jalberen.net;

import android.os.Handler;

class PostExamTask extends Thread {
	private final String imei;
	private final String phoneModel;
	private final String phone;
	private final String score;
	private final String beginTime;
	private final String endTime;
	private final String kemu;
	private final String carType;
	private final Handler handler;
	private final int what;
	
	PostExamTask(String imei, String phoneModel, String phone, String score,
			String beginTime, String endTime, String kemu, String carType, Handler h, int w) {
		this.imei = imei;
		this.phoneModel = phoneModel;
		this.phone = phone;
		this.score = score;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.kemu = kemu;
		this.carType = carType;
		this.handler = h;
		this.what = w;
	}
	
	/**
	 * Each value passes through encode, so a null argument arrives as the text null, and spaces or
	 * non-ASCII characters are sent percent-encoded as UTF-8. The src parameter is fixed to
	 * android.
	 */
	public void run() {
		super.run();
		
		// 提交试卷成绩
		String r = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=postExam&mac=" + ApiClient.encode(imei) + "&phone_model=" +ApiClient.encode(phoneModel)
				+ "&src=android"
				+ "&phone=" + ApiClient.encode(phone)
				+ "&score=" + ApiClient.encode(score)
				+ "&start_time=" + ApiClient.encode(beginTime)
				+ "&end_time=" + ApiClient.encode(endTime)
				+ "&kemu=" + ApiClient.encode(kemu)
				+ "&car_type=" + ApiClient.encode(carType));
		
        handler.obtainMessage(what, r).sendToTarget();
	}
}
