/*
 * On submit in the wrong-question review, normalizes the user's answer and compares it with the
 * correct one. It colors each of the four option images by whether that option was chosen and
 * whether it is right. It moves on automatically only after a correct answer.
 */
package com.jalberen.drivingquiz;

import android.view.View;

import java.util.Arrays;

/**
 * 提交答案时
 */
class SubmitClickListener implements View.OnClickListener {
    final WrongTitleActivity activity;

    SubmitClickListener(WrongTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        char[] letters = activity.currentRecord.mMyAnswer.toCharArray();
        // Sorting lets the exact string compare ignore pick order: "CA" becomes "AC" before it is
        // checked against mAnswerName.
        Arrays.sort(letters);
        // 按照A B C D重排答案
        activity.currentRecord.mMyAnswer = new String(letters);
        // The correct answer is copied onto the record, so both strings used by the coloring below
        // come from the same object.
        activity.currentRecord.mRightAnswer = activity.currentQuestion.mAnswerName;
        // 更新答案正确标志
        if (activity.currentRecord.mMyAnswer.equals(activity.currentRecord.mRightAnswer)) {
            activity.currentRecord.mIsRight = 1;
        } else {
            activity.currentRecord.mIsRight = 0;
        }
        // 显示正确答案
        // 如果我的答案有A或者Y且正确答案包含A或者Y，A选中，配色正确绿色
        // 如果我的答案有A或者Y,但是正确答案不包含A或者Y的话，A选中，标红，其他正确答案未选中，但是需要配绿色，使用浅绿。
        // 如果正确答案包含A或者Y，但是我的答案不包含A或者Y的话，A未选中，配绿色。
        // 其他情况下，A未选中，配背景白。
        if ((activity.currentRecord.mMyAnswer.contains("A")||activity.currentRecord.mMyAnswer.contains("Y"))&&
                (activity.currentRecord.mRightAnswer.contains("A")||activity.currentRecord.mRightAnswer.contains("Y"))) {
            activity.optionAImage.setBackgroundResource(R.drawable.option_right);
        } else {
            if ((activity.currentRecord.mMyAnswer.contains("A")||activity.currentRecord.mMyAnswer.contains("Y"))&&
                    !(activity.currentRecord.mRightAnswer.contains("A")||activity.currentRecord.mRightAnswer.contains("Y"))) {
                activity.optionAImage.setBackgroundResource(R.drawable.option_wrong);
            } else {
                if (!(activity.currentRecord.mMyAnswer.contains("A")||activity.currentRecord.mMyAnswer.contains("Y"))&&
                        (activity.currentRecord.mRightAnswer.contains("A")||activity.currentRecord.mRightAnswer.contains("Y"))) {
                    activity.optionAImage.setBackgroundResource(R.drawable.option_rightbg);
                } else {
                    activity.optionAImage.setBackgroundResource(R.drawable.option_bg);
                }
            }
        }
        // B（或N）与上面A的情况类似处理。
        if ((activity.currentRecord.mMyAnswer.contains("B")||activity.currentRecord.mMyAnswer.contains("N"))&&
                (activity.currentRecord.mRightAnswer.contains("B")||activity.currentRecord.mRightAnswer.contains("N"))) {
            activity.optionBImage.setBackgroundResource(R.drawable.option_right);
        } else {
            if ((activity.currentRecord.mMyAnswer.contains("B")||activity.currentRecord.mMyAnswer.contains("N"))&&
                    !(activity.currentRecord.mRightAnswer.contains("B")||activity.currentRecord.mRightAnswer.contains("N"))) {
                activity.optionBImage.setBackgroundResource(R.drawable.option_wrong);
            } else {
                if (!(activity.currentRecord.mMyAnswer.contains("B")||activity.currentRecord.mMyAnswer.contains("N"))&&
                        (activity.currentRecord.mRightAnswer.contains("B")||activity.currentRecord.mRightAnswer.contains("N"))) {
                    activity.optionBImage.setBackgroundResource(R.drawable.option_rightbg);
                } else {
                    activity.optionBImage.setBackgroundResource(R.drawable.option_bg);
                }
            }
        }
        // C与上面A的情况类似处理。
        if (activity.currentRecord.mMyAnswer.contains("C")&&
                activity.currentRecord.mRightAnswer.contains("C")) {
            activity.optionCImage.setBackgroundResource(R.drawable.option_right);
        } else {
            if (activity.currentRecord.mMyAnswer.contains("C")&&
                    !activity.currentRecord.mRightAnswer.contains("C")) {
                activity.optionCImage.setBackgroundResource(R.drawable.option_wrong);
            } else {
                if (!activity.currentRecord.mMyAnswer.contains("C")&&
                        activity.currentRecord.mRightAnswer.contains("C")) {
                    activity.optionCImage.setBackgroundResource(R.drawable.option_rightbg);
                } else {
                    activity.optionCImage.setBackgroundResource(R.drawable.option_bg);
                }
            }
        }
        // D与上面C的情况类似处理。
        if (activity.currentRecord.mMyAnswer.contains("D")&&
                activity.currentRecord.mRightAnswer.contains("D")) {
            activity.optionDImage.setBackgroundResource(R.drawable.option_right);
        } else {
            if (activity.currentRecord.mMyAnswer.contains("D")&&
                    !activity.currentRecord.mRightAnswer.contains("D")) {
                activity.optionDImage.setBackgroundResource(R.drawable.option_wrong);
            } else {
                if (!activity.currentRecord.mMyAnswer.contains("D")&&
                        activity.currentRecord.mRightAnswer.contains("D")) {
                    activity.optionDImage.setBackgroundResource(R.drawable.option_rightbg);
                } else {
                    activity.optionDImage.setBackgroundResource(R.drawable.option_bg);
                }
            }
        }
        // 如果回答正确，移动到下一页。
        if (activity.currentRecord.mIsRight==1) {
            activity.startDelayedNext();
        }
    }
}
