package com.jalberen.drivingquiz;

import com.baidu.mobads.j;
import com.baidu.mobads.k;

/**
 * Practice-screen ad listener that keeps the ad object it was built with. Only the no-argument a()
 * acts, passing the activity to that object's a method.
 */
class PracticeAdLoadListener implements k {
	final PracticeActivity activity;
	private final j ad;

	PracticeAdLoadListener(PracticeActivity activity, final j ad) {
		this.activity = activity;
		this.ad = ad;
	}

	public void a(String message) {
	}

	public void a() {
		ad.a(activity);
	}

	public void b() {
	}

	public void c() {
	}

	public void a(j clickedAd) {
	}
}
