/*
 * Common base for the app's activities. It registers each instance with TApplication from onCreate
 * and removes it in onDestroy. It offers overridable hooks (handleMessage, onRefreshData,
 * onCancelRequested, onExitRequested) that do nothing here, and a network check. It also attaches
 * a swipe gesture detector to a chosen view and looks up question codes in fixed exclusion lists.
 * Subclasses must call setupGestureDetector before onTouch does anything.
 */
package com.jalberen.drivingquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalberen.event.NetworkChecker;
import com.jalberen.util.MiscUtil;

public class BaseActivity extends Activity implements View.OnTouchListener {

	/**
	 * Created with this activity so subclasses can post messages that end up in their
	 * handleMessage override.
	 */
	protected Handler handler = new BaseActivityHandler(this);

	private GestureDetector gestureDetector = null;
	int swipeDistance = 80;
	int swipeSpeed = 10;
	private boolean enabled = true;

	public int dpToPx(float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 1.5
		// gives 15.5, which becomes 15.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	protected void onRefreshData() {

	}

	protected void setupGestureDetector(Context context, View eventView) {
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(
				this));
		// The view's touches are routed through onTouch, which feeds them to the detector built
		// above.
		eventView.setOnTouchListener(this);
		eventView.setLongClickable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MiscUtil.requestNoTitle(this);
		// Paired with popActivity in onDestroy, so the application's list tracks the live
		// activities.
		TApplication.getInstance().pushActivity(this);
	}

	protected void onCancelRequested() {

	}

	protected void handleMessage(Message msg) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TApplication.getInstance().popActivity(this);
	}

	protected void onExitRequested() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (isNetworkAvailable()) {
				// Runs only when a network is detected, and any exception is ignored so pausing
				// never fails here.
				com.a.a.b.a(this);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (isNetworkAvailable()) {
				com.a.a.b.b(this);
			}
		} catch (Exception e) {

		}
	}

	public boolean isNetworkAvailable() {
		return new NetworkChecker(this).check();
	}

	private void showNoNetworkDialog() {
		try {
			new AlertDialog.Builder(this)
					.setTitle("无网络")
					.setMessage(
							"未检测到网络,部分题库需要通过网络请求,请先连接网络")
					.setPositiveButton("取消",
							new ExitDialogListener(this))
					.setNegativeButton("确定",
							new ExitAppDialogListener(this)).show();
		} catch (Exception ex) {
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (gestureDetector != null) {
				gestureDetector.onTouchEvent(event);
			}
		} catch (Exception ex) {
		}
		// Returning false leaves the event unconsumed, so the view still handles its own scrolling
		// and clicks.
		return false;
	}

	public boolean isMediaAllowed(int code) {
		// Linear scan of a fixed list, e.g. code 460 returns false and 461 returns true.
		final int[] noMediaIds = { 460, 861, 1751, 1752, 1761, 1775, 1809,
				1816, 1825, 1833, 1836, 1839, 1855, 1863, 2077, 2085, 2147,
				2211, 2240, 2241 };

		for (int id : noMediaIds) {
			if (id == code) {
				return false;
			}
		}

		return true;
	}

	public boolean isVoiceAllowed(int code) {
		// Same lookup as isMediaAllowed over a separate list, e.g. 1716 returns false.
		final int[] noVoiceIds = { 253, 1716, 1743, 2022, 2041 };

		for (int id : noVoiceIds) {
			if (id == code) {
				return false;
			}
		}

		return true;
	}
}
