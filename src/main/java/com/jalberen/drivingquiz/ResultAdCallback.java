/*
 * Gives ResultActivity an implementation of the ad SDK's callback interface in which all six
 * methods are empty, so every event it reports is dropped; the stored activity is never read.
 */
package com.jalberen.drivingquiz;

import com.baidu.mobads.d_2;
import com.baidu.mobads.e_2;

import org.json.JSONObject;

class ResultAdCallback implements e_2 {

	final ResultActivity activity;

	ResultAdCallback(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(d_2 adView) {
	}

	@Override
	public void a(String reason) {
	}

	@Override
	public void a(JSONObject info) {
	}

	@Override
	public void b(JSONObject info) {
	}

	@Override
	public void c(JSONObject info) {
	}
}
