package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 播放语音监听
 */
class ExamToggleClickListener implements View.OnClickListener {
    final ExamActivity activity;

    ExamToggleClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playVoice(0);
    }

}
