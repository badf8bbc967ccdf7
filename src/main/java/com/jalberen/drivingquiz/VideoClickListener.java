/*
 * On click, starts preloading for the current question's mID, and does nothing while no question
 * is loaded.
 */
package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 视频按钮点击时
 */
class VideoClickListener implements View.OnClickListener {
    final WrongTitleActivity activity;

    VideoClickListener(WrongTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentQuestion!=null) {
            activity.startPreload(activity.currentQuestion.mID);
        }
    }
}
