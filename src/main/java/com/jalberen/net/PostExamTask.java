package com.jalberen.net;

import android.os.Handler;

class PostExamTask extends Thread {
	private final String imei;
	private final String phoneModel;
	private final String areaCode;
	private final String result;
	private final String beginTime;
	private final String endTime;
	private final String carTitle;
	private final String carTitle2;
	private final Handler handler;
	private final int what;
	
	PostExamTask(String imei, String phoneModel, String areaCode, String result,
			String beginTime, String endTime, String carTitle, String carTitle2, Handler h, int w) {
		this.imei = imei;
		this.phoneModel = phoneModel;
		this.areaCode = areaCode;
		this.result = result;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.carTitle = carTitle;
		this.carTitle2 = carTitle2;
		this.handler = h;
		this.what = w;
	}
	
	public void run() {
		super.run();
		
		// 提交试卷成绩
		String r = ApiClient.fetchUrl(ApiClient.apiUrl + "?method=postExam&mac=" + ApiClient.encode(imei) + "&phone_model=" +ApiClient.encode(phoneModel)
				+ "&src=android"
				+ "&phone=" + ApiClient.encode(areaCode)
				+ "&score=" + ApiClient.encode(result)
				+ "&start_time=" + ApiClient.encode(beginTime)
				+ "&end_time=" + ApiClient.encode(endTime)
				+ "&kemu=" + ApiClient.encode(carTitle)
				+ "&car_type=" + ApiClient.encode(carTitle2));
		
        handler.obtainMessage(what, r).sendToTarget();
	}
}
