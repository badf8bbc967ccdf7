/*
 * On submit in the exam, normalizes the chosen letters and compares them with the question's
 * answer. It then stores the result flag through ExamWaterDao and calls onAnswered.
 */
package com.jalberen.drivingquiz;

import android.view.View;

import com.jalberen.dao.ExamWaterDao;

import java.util.Arrays;

/**
 * 提交答案
 */
class SubmitAnswerListener implements View.OnClickListener {
    final ExamActivity activity;

    SubmitAnswerListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        char[] letters = activity.currentWater.mMyAnswer.toCharArray();
        // Sorting makes the order of picking irrelevant: choosing D then B gives "BD". The match
        // is exact string equality, so mAnswerName must use the same sorted form to count as
        // right.
        Arrays.sort(letters);
        // 按照A B C D重排答案
        activity.currentWater.mMyAnswer = new String(letters);
        activity.currentWater.mRightAnswer = activity.currentBank.mAnswerName;
        if (activity.currentWater.mMyAnswer.equals(activity.currentWater.mRightAnswer)) {
            activity.currentWater.mIsRight = 1;
        } else {
            activity.currentWater.mIsRight = 0;
        }
        // 更新答案正确标志
        ExamWaterDao.updateWater(
                activity.currentWater
        );
        // 下一题
        activity.onAnswered();
    }
}
