/*
 * Push-library tag and alias callback held for TApplication; gotResult returns at once for every
 * code, alias and tag set it receives.
 */
package com.jalberen.drivingquiz;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {

	final TApplication application;

	TagAliasResultCallback(TApplication application) {
		this.application = application;
	}

	// No result code is handled.
	@Override
	public void gotResult(int code, String alias, Set tags) {

		switch (code) {
		default:
			return;
		}
	}
}
