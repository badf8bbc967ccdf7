/*
 * Routes a tap on a main-menu item by its code, with slide animations. "001" and "004" open
 * NoticeItemActivity, "002" and "003" set the subject index and open ExamSelectActivity, and "006"
 * opens DSchoolTipActivity.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.AdapterView;

import com.jalberen.app.AppContext;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.MiscUtil;

/**
 * 主界面项目点击
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final JalbeRenActivity activity;

    SubjectItemClickListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            // The item's TTitleInfo is the tag of its textView. A missing tag throws into the
            // empty catch, so the tap does nothing.
            TTitleInfo info = (TTitleInfo) view.findViewById(R.id.textView).getTag();
            if (info.mCode.equals("001") || info.mCode.equals("004")) {
                // The code and name go along as extras keyed "code" and "name", and the return
                // stops any further checks.
                MiscUtil.startActivityWithExtras(activity, NoticeItemActivity.class,
                        R.anim.slide_in_left, R.anim.slide_out_right,  new String[] {"code", "name"},
                        new String[] {info.mCode, info.mName}
                );
                return;
            }
            // mKeMu is set before the activity starts: "002" gives 0 and "003" gives 1. Codes
            // matched nowhere in this method, such as "005", start nothing.
            if (info.mCode.equals("002") || info.mCode.equals("003")) {
                if (info.mCode.equals("002")) {
                    AppContext.instance.configInfo.mKeMu = 0;
                } else {
                    AppContext.instance.configInfo.mKeMu = 1;
                }
                MiscUtil.startActivityWithExtras(activity, ExamSelectActivity.class,
                        R.anim.slide_in_left, R.anim.slide_out_right,  new String[] {"code", "name"},
                        new String[] {info.mCode, info.mName}
                );
            }
            if (info.mCode.equals("006")) {
                MiscUtil.startActivityWithTransition(activity, DSchoolTipActivity.class, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        } catch (Exception ex) {
        }

    }
}
