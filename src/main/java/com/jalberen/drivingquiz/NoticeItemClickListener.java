package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.MiscUtil;

/**
 * Opens NoticeContentActivity for a tapped notice row, passing the row tag's mCode and mName as
 * the code and name extras.
 */
class NoticeItemClickListener implements OnItemClickListener {
	final NoticeItemActivity activity;

	NoticeItemClickListener(NoticeItemActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The TTitleInfo is read from the tag on the row's question_title_name view. If that
			// view or tag is missing, the exception is caught and the tap does nothing.
			final TTitleInfo item = (TTitleInfo) view
					.findViewById(R.id.question_title_name).getTag();
			MiscUtil.startActivityWithExtras(activity,
					NoticeContentActivity.class,
					R.anim.slide_in_right_to_left,
					R.anim.slide_out_right_to_left,
					new String[] { "code", "name" }, new String[] {
							item.mCode, item.mName });
		} catch (Exception ex) {
		}
	}
}
