package com.jalberen.drivingquiz;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;

/**
 * Owner of TagAliasHandler: the requests it numbers are kept in cache by sequence number, and
 * each is handed to the push service with context as its context, the way TApplication sets its
 * tags. Nothing creates one yet.
 */
class TagAliasManager {
	static int sequence = 0;

	SparseArray<TagAliasBean> cache = new SparseArray<TagAliasBean>();

	/**
	 * The context requests are made with; null holds them in cache only.
	 */
	Context context = null;

	/**
	 * An alias request sets only the alias, any other only the tags.
	 */
	void dispatch(Context context, int sequence, TagAliasBean bean) {
		if (bean.isAliasAction) {
			JPushInterface.setAliasAndTags(context, bean.alias, null,
					new TagAliasResultCallback(TApplication.getInstance()));
		} else {
			JPushInterface.setAliasAndTags(context, null, bean.tags,
					new TagAliasResultCallback(TApplication.getInstance()));
		}
	}
}
