/*
 * Lets any view act as a back button by sending its clicks to the activity's own onBackPressed, so
 * both paths behave alike.
 */
package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 通用返回的退出操作
 */
public class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    protected BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
