/*
 * Routes a tap on the exam selection list by the tapped item's code: "057" shows an exam-rules
 * dialog, "055" opens PracticeActivity and "056" opens QuestionTypeActivity. The item's TTitleInfo
 * is stored in activity.titleInfo before any branch runs, so it stays set even when the code
 * matches none of them.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalberen.app.AppContext;
import com.jalberen.app.ExamRules;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.MiscUtil;

class ExamSelectItemClickListener implements OnItemClickListener {
	final ExamSelectActivity activity;

	ExamSelectItemClickListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A missing view, tag or mCode, or an examName shorter than three characters, throws into
		// the catch, and the tap does nothing further.
		try {
			activity.titleInfo = (TTitleInfo) view
					.findViewById(R.id.question_title_name).getTag();
			// mKeMu 0 selects the full rules text and any other value the short one; both mIsZang
			// branches show the same text.
			if (activity.titleInfo.mCode.equals("057")) {
				if (AppContext.instance.configInfo.mKeMu == 0)
					if (AppContext.instance.configInfo.mIsZang)
						activity.showMessageDialog(ExamRules.fullExamRulesChinese);
					else
						activity.showMessageDialog(ExamRules.fullExamRulesChinese);
				else if (AppContext.instance.configInfo.mIsZang)
					activity.showMessageDialog(ExamRules.shortExamRulesChinese);
				else
					activity.showMessageDialog(ExamRules.shortExamRulesChinese);
			} else if (activity.titleInfo.mCode// 模拟练习跳转
					.equals("055")) {
				// The name extra joins the first three characters of examName with the item's
				// mName.
				MiscUtil.startActivityWithExtras(activity,
						PracticeActivity.class,
						R.anim.slide_in_right_to_left,
						R.anim.slide_out_right_to_left, new String[] { "code",
								"name" }, new String[] {
								activity.titleInfo.mCode,
								activity.examName.substring(0, 3)
										+ activity.titleInfo.mName });
			}
			// This is a separate if rather than an else branch, but the codes differ, so at most
			// one action runs per tap. Unlike the practice launch, this one also passes examCode
			// as kemucode.
			if (activity.titleInfo.mCode//跳转题目查询
					.equals("056")) {
				MiscUtil.startActivityWithExtras(
						activity,
						QuestionTypeActivity.class,
						R.anim.slide_in_right_to_left,
						R.anim.slide_out_right_to_left, new String[] {
								"kemucode", "code", "name" }, new String[] {
								activity.examCode,
								activity.titleInfo.mCode,
								activity.examName.substring(0, 3)
										+ activity.titleInfo.mName });
			}
		} catch (Exception ex) {
		}
	}
}
