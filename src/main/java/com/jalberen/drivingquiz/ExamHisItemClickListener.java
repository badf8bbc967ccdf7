/*
 * Opens ResultActivity for a tapped exam-history row, passing the exam's mCode as examcode and the
 * row's displayed text as name.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.jalberen.obj.TExam;
import com.jalberen.util.MiscUtil;

class ExamHisItemClickListener implements OnItemClickListener {
	final ExamHisActivity activity;

	ExamHisItemClickListener(ExamHisActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The row's name TextView carries the TExam as its tag. If the view or the tag is
			// missing, the exception is caught and nothing opens.
			final TextView textView = (TextView) view
					.findViewById(R.id.exam_history_item_name);
			final TExam examInfo = (TExam) textView.getTag();
			MiscUtil.startActivityWithExtras(activity, ResultActivity.class,
					R.anim.slide_in_right_to_left,
					R.anim.slide_out_right_to_left, new String[] { "examcode",
							"name" },
					new String[] { examInfo.mCode, textView.getText()
							.toString() });
		} catch (Exception ex) {
		}
	}
}
