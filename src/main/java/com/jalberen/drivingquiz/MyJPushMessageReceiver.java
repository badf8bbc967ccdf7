/*
 * Receives JPush results for tag, tag-check and alias operations, and passes each one to the
 * PushResultHandler singleton before letting the SDK superclass do its own handling.
 */
package com.jalberen.drivingquiz;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushResultHandler.getInstance().handleTagResult(context, jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}
	
	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushResultHandler.getInstance().handleCheckTagResult(context, jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}
	
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		PushResultHandler.getInstance().handleAliasResult(context, jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}
	
}
