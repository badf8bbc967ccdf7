/*
 * Sends clicks on any of the four option images or their texts to the activity's onOptionClick,
 * always passing an image id.
 */
package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 选项点击监听器
 */
class OptionClickListener implements View.OnClickListener {
    final WrongTitleActivity activity;

    OptionClickListener(WrongTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each text id is passed on as the image id of the same letter; for example, option_b_text
        // gives option_b_image. So onOptionClick only ever sees four ids, and tapping a label
        // works like tapping its icon. Any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.option_a_image:
                activity.onOptionClick(R.id.option_a_image);
                break;
            case R.id.option_a_text:
                activity.onOptionClick(R.id.option_a_image);
                break;
            case R.id.option_b_image:
                activity.onOptionClick(R.id.option_b_image);
                break;
            case R.id.option_b_text:
                activity.onOptionClick(R.id.option_b_image);
                break;
            case R.id.option_c_image:
                activity.onOptionClick(R.id.option_c_image);
                break;
            case R.id.option_c_text:
                activity.onOptionClick(R.id.option_c_image);
                break;
            case R.id.option_d_image:
                activity.onOptionClick(R.id.option_d_image);
                break;
            case R.id.option_d_text:
                activity.onOptionClick(R.id.option_d_image);
                break;
        }
    }
}
