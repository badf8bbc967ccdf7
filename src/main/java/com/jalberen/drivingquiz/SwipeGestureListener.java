/*
 * Turns horizontal flings into activity actions, using the activity's swipeDistance and swipeSpeed
 * thresholds. A long, fast enough leftward fling calls onExitRequested, and a rightward one calls
 * onCancelRequested.
 */
package com.jalberen.drivingquiz;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 左右滑动
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BaseActivity activity;

    SwipeGestureListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try{
            // The slope is dy over dx, and only a slope with magnitude below 0.5 counts as
            // horizontal. Example: dx -200 and dy 60 give -0.3 and trigger the action; dy 150
            // gives -0.75 and is ignored.
            float slope = (e2.getY() - e1.getY())/(e2.getX()-e1.getX());
            if (e1.getX()-e2.getX()>activity.swipeDistance&&Math.abs(velocityX)> activity.swipeSpeed) {
                // 左滑
                if (Math.abs(slope)<0.5) {
                    activity.onExitRequested();
                }
                return false;
            } else if (e2.getX()-e1.getX()>activity.swipeDistance&&Math.abs(velocityX)>activity.swipeSpeed) {
                // 右滑
                if (Math.abs(slope)<0.5) {
                    activity.onCancelRequested();
                }
                return false;
            }
        }catch(Exception ex){}
        // Every path returns false, and any exception, such as a null start event, is swallowed.
        return false;
    }
}
