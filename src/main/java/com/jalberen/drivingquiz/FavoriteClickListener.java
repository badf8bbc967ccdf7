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
        if (activity.currentBank!=null && activity.isAllowedCode(activity.currentBank.mID)){
            activity.startVideoThread(activity.currentBank.mID);
        }
    }
}
