/*
 * Lazily created singleton that writes each tag, tag-check and alias result to the debug log; the
 * context argument is not read.
 */
package com.jalberen.drivingquiz;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of tag and alias operations from MyJPushMessageReceiver and logs them.
 */
class PushResultHandler {
	private static final String TAG = "PushResultHandler";
	private static PushResultHandler instance = null;

	/**
	 * Synchronized, so two threads asking at once cannot create two instances.
	 */
	static synchronized PushResultHandler getInstance() {
		if (instance == null) {
			instance = new PushResultHandler();
		}
		return instance;
	}

	void handleTagResult(Context context, JPushMessage message) {
		Log.d(TAG, "tag result: " + message);
	}

	void handleCheckTagResult(Context context, JPushMessage message) {
		Log.d(TAG, "check tag result: " + message);
	}

	void handleAliasResult(Context context, JPushMessage message) {
		Log.d(TAG, "alias result: " + message);
	}
}
