/*
 * Callback implementation in which only the no-argument a() does anything, calling a(activity) on
 * the stored j instance, while every other callback is empty.
 */
package com.jalberen.drivingquiz;

import com.baidu.mobads.j;
import com.baidu.mobads.k;

class ExamAdCallbackListener implements k {
	private final j adRequest;

	ExamAdCallbackListener(ExamActivity examActivity, j adRequest) {
		this.activity = examActivity;
		this.adRequest = adRequest;
	}

	public void a() {
		adRequest.a(activity);
	}

	public void b() {}

	public void c() {}

	public void a(j request) {}

	public void a(String s) {
	}

	final ExamActivity activity;
}
