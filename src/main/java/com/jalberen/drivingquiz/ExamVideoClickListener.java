/*
 * Replays the current question's video on a tap, only when a question is loaded and the activity
 * allows media for its id.
 */
package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 点击视频时重新播放
 */
class ExamVideoClickListener implements View.OnClickListener {
    final ExamActivity activity;

    ExamVideoClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a current question there is no mID to check or pass, so the click does nothing.
        if (activity.currentBank!=null && activity.isMediaAllowed(activity.currentBank.mID)){
            activity.startVideoThread(activity.currentBank.mID);
        }
    }
}
