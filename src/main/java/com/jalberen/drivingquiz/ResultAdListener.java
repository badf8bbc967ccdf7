/*
 * Ad listener for ResultActivity: when a() is called with no arguments, it calls a(activity) on
 * the ad given to the constructor; all other callbacks are empty.
 */
package com.jalberen.drivingquiz;

import com.baidu.mobads.j;
import com.baidu.mobads.k;

class ResultAdListener implements k {

	final ResultActivity activity;
	private final j ad;

	ResultAdListener(ResultActivity activity, j ad) {
		this.activity = activity;
		this.ad = ad;
	}

	@Override
	public void a() {
		ad.a(activity);
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void a(j ad) {
	}

	@Override
	public void a(String reason) {
	}

}
