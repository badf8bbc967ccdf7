/*
 * Grades the current practice answer and marks each option image. The chosen letters are sorted,
 * so the order of selection does not matter, then compared with the question's mAnswerName to set
 * mIsRight. Each of the four option images then gets one of four backgrounds: yes when chosen and
 * correct, no when chosen but wrong, default when correct but not chosen, and empty when neither.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Arrays;

class PracticeCheckClickListener implements OnClickListener {
	final PracticeActivity activity;

	PracticeCheckClickListener(PracticeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		final char[] tmpChars = activity.currentRecord.mMyAnswer.toCharArray();
		// Sorting turns "BA" into "AB", so a multi-choice answer matches only if mAnswerName is
		// also stored in ascending letter order.
		Arrays.sort(tmpChars);
		activity.currentRecord.mMyAnswer = new String(tmpChars);
		activity.currentRecord.mRightAnswer = activity.currentQuestion.mAnswerName;
		// The comparison is exact, so a partial answer such as "AB" against "ABD" sets mIsRight to
		// 0.
		if (activity.currentRecord.mMyAnswer
				.equals(activity.currentRecord.mRightAnswer))
			activity.currentRecord.mIsRight = 1;
		else
			activity.currentRecord.mIsRight = 0;
		// Options A and B also accept Y and N, so answers written with those letters mark the
		// first and second images just as A and B do. Example: my answer "AC" with right answer
		// "CD" gives A no, B empty, C yes and D default.
		if (activity.currentRecord.mMyAnswer.contains("A")
				|| activity.currentRecord.mMyAnswer.contains("Y"))
			if (activity.currentRecord.mRightAnswer.contains("A")
					|| activity.currentRecord.mRightAnswer.contains("Y"))
				activity.optionAImage
						.setBackgroundResource(R.drawable.test_option_yes);
			else
				activity.optionAImage
						.setBackgroundResource(R.drawable.test_option_no);
		else if (!activity.currentRecord.mMyAnswer.contains("A") && !activity.currentRecord.mMyAnswer.contains("Y"))
			if (activity.currentRecord.mRightAnswer.contains("A")
					|| activity.currentRecord.mRightAnswer.contains("Y"))
				activity.optionAImage
						.setBackgroundResource(R.drawable.test_option_default);
			else
				activity.optionAImage
						.setBackgroundResource(R.drawable.test_option_empty);
		if (activity.currentRecord.mMyAnswer.contains("B")
				|| activity.currentRecord.mMyAnswer.contains("N"))
			if (activity.currentRecord.mRightAnswer.contains("B")
					|| activity.currentRecord.mRightAnswer.contains("N"))
				activity.optionBImage
						.setBackgroundResource(R.drawable.test_option_yes);
			else
				activity.optionBImage
						.setBackgroundResource(R.drawable.test_option_no);
		else if (!activity.currentRecord.mMyAnswer.contains("B") && !activity.currentRecord.mMyAnswer.contains("N"))
			if (activity.currentRecord.mRightAnswer.contains("B")
					|| activity.currentRecord.mRightAnswer.contains("N"))
				activity.optionBImage
						.setBackgroundResource(R.drawable.test_option_default);
			else
				activity.optionBImage
						.setBackgroundResource(R.drawable.test_option_empty);
		// C and D have no alternate letters; their four-way chains set the same four states with
		// explicit conditions.
		if (activity.currentRecord.mMyAnswer.contains("C")
				&& activity.currentRecord.mRightAnswer.contains("C"))
			activity.optionCImage
					.setBackgroundResource(R.drawable.test_option_yes);
		else if (activity.currentRecord.mMyAnswer.contains("C")
				&& !activity.currentRecord.mRightAnswer.contains("C"))
			activity.optionCImage
					.setBackgroundResource(R.drawable.test_option_no);
		else if (!activity.currentRecord.mMyAnswer.contains("C")
				&& activity.currentRecord.mRightAnswer.contains("C"))
			activity.optionCImage
					.setBackgroundResource(R.drawable.test_option_default);
		else
			activity.optionCImage
					.setBackgroundResource(R.drawable.test_option_empty);
		if (activity.currentRecord.mMyAnswer.contains("D")
				&& activity.currentRecord.mRightAnswer.contains("D"))
			activity.optionDImage
					.setBackgroundResource(R.drawable.test_option_yes);
		else if (activity.currentRecord.mMyAnswer.contains("D")
				&& !activity.currentRecord.mRightAnswer.contains("D"))
			activity.optionDImage
					.setBackgroundResource(R.drawable.test_option_no);
		else if (!activity.currentRecord.mMyAnswer.contains("D")
				&& activity.currentRecord.mRightAnswer.contains("D"))
			activity.optionDImage
					.setBackgroundResource(R.drawable.test_option_default);
		else
			activity.optionDImage
					.setBackgroundResource(R.drawable.test_option_empty);
		// Only a correct answer moves on to the next question, a second later (goNextQuestionDelayed).
		// A wrong one stays so that its marks can be read; practice keeps its answers in memory only.
		if (activity.currentRecord.mIsRight == 1)
			activity.goNextQuestionDelayed();
	}
}
