/*
 * Voice button on the exam screen; each click calls playVoice with 0 and leaves playback to the
 * activity.
 */
package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 播放语音监听
 */
class ExamVoiceClickListener implements View.OnClickListener {
    final ExamActivity activity;

    ExamVoiceClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playVoice(0);
    }

}
