/*
 * Callback implementation of e_2 that keeps a reference to the exam activity but leaves every
 * callback method empty, so no event it receives changes anything.
 */
package com.jalberen.drivingquiz;

import com.baidu.mobads.d_2;
import com.baidu.mobads.e_2;

import org.json.JSONObject;

class ExamBaiduListener implements e_2 {
	ExamBaiduListener(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void a() {
	}

	public void c(JSONObject obj) {
	}

	public void b(JSONObject obj) {
	}

	public void a(JSONObject obj) {
	}

	public void a(String s) {
	}

	public void a(d_2 ad) {
	}

	final ExamActivity activity;
}
