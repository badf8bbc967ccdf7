package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 更新收藏
 */
class FavoriteClickListener implements View.OnClickListener {
    final ExamActivity activity;

    FavoriteClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentQuestion!=null && activity.isAnswered(activity.currentQuestion.mID)){
            activity.startPreload(activity.currentQuestion.mID);
        }
    }
}
