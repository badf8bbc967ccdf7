package com.jalberen.drivingquiz;

import com.baidu.mobads.d_2;
import com.baidu.mobads.e_2;

import org.json.JSONObject;

/**
 * Ad callback listener for the practice screen. All six callback methods have empty bodies, so no
 * ad event changes the screen.
 */
class PracticeBaiduListener implements e_2 {
	final PracticeActivity activity;

	PracticeBaiduListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void a() {
	}

	public void a(String message) {
	}

	public void a(d_2 event) {
	}

	public void a(JSONObject data) {
	}

	public void b(JSONObject data) {
	}

	public void c(JSONObject data) {
	}
}
