/*
 * Opens a question category picked in QuestionTypeActivity's list, taking its code and name from
 * the TTitleInfo tagged on the item's name view.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.AdapterView;

import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.MiscUtil;

class TypeItemClickListener implements AdapterView.OnItemClickListener {

	final QuestionTypeActivity activity;

	private final String typeCode;

	TypeItemClickListener(QuestionTypeActivity activity, String code) {
		this.activity = activity;
		this.typeCode = code;

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The "name" extra is the first three characters of examName plus mName, so "ABCDEF" and
		// "X" give "ABCX"; a null tag or an examName shorter than three characters throws, and the
		// catch leaves the screen unchanged.
		try {
			View nameView = view.findViewById(R.id.type_item_name);
			TTitleInfo titleInfo = (TTitleInfo) nameView.getTag();

			// The type code "053" opens WrongTitleActivity and any other code opens
			// PracticeActivity, both with push-left animations and the same extras.
			if (typeCode.equals("053")) {
				MiscUtil.startActivityWithExtras(activity,
						WrongTitleActivity.class, R.anim.push_left_in,
						R.anim.push_left_out, new String[] { "code", "name" },
						new String[] { titleInfo.mCode,
								activity.examName.substring(0, 3)
										+ titleInfo.mName });
			} else {
				MiscUtil.startActivityWithExtras(activity,
						PracticeActivity.class, R.anim.push_left_in,
						R.anim.push_left_out, new String[] { "code", "name" },
						new String[] { titleInfo.mCode,
								activity.examName.substring(0, 3)
										+ titleInfo.mName });
			}

		} catch (Exception e) {
		}
	}

}
