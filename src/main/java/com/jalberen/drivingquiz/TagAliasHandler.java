/*
 * Handles tag and alias requests for TagAliasManager; only a what-1 message whose obj is a
 * TagAliasBean is acted on, and all others are ignored.
 */
package com.jalberen.drivingquiz;

import android.os.Handler;
import android.os.Message;

class TagAliasHandler extends Handler {
	final TagAliasManager owner;

	TagAliasHandler(TagAliasManager owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			if (msg.obj == null || !(msg.obj instanceof TagAliasBean)) {
				return;
			}
			// With sequence at 4, the bean is cached under 5 even when context is null, and it is
			// dispatched only if context is set.
			TagAliasManager.sequence++;
			TagAliasBean bean = (TagAliasBean) msg.obj;
			owner.cache.put(TagAliasManager.sequence, bean);
			if (owner.context != null) {
				owner.dispatch(owner.context, TagAliasManager.sequence, bean);
			}
			break;
		default:
			break;
		}
	}
}
