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
        switch (v.getId()) {
            case R.id.at:
                activity.onOptionClick(R.id.at);
                break;
            case R.id.ai:
                activity.onOptionClick(R.id.at);
                break;
            case R.id.bt:
                activity.onOptionClick(R.id.bt);
                break;
            case R.id.bi:
                activity.onOptionClick(R.id.bt);
                break;
            case R.id.ct:
                activity.onOptionClick(R.id.ct);
                break;
            case R.id.ci:
                activity.onOptionClick(R.id.ct);
                break;
            case R.id.dt:
                activity.onOptionClick(R.id.dt);
                break;
            case R.id.di:
                activity.onOptionClick(R.id.dt);
                break;
        }
    }
}
