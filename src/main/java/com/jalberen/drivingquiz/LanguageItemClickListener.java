/*
 * Handles a tap in the language popup. It marks the chosen entry, closes the popup and sets the
 * global language flag from the entry's code. It then redraws the label, saves the code under the
 * "lau" preference and asks the activity to refresh.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.AdapterView;

import com.jalberen.adapter.OptionListAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.ContextPrefs;
import com.jalberen.util.FontUtil;

/**
 * 语言列表点击
 */
class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final JalbeRenActivity activity;
    private final OptionListAdapter adapter;

    LanguageItemClickListener(JalbeRenActivity activity, OptionListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // 设置语言到SP里面
        try {
            // 首先读取，选中的语言信息
            TTitleInfo info = (TTitleInfo) view.findViewById(R.id.imgEnable).getTag();
            // 根据选中项目设置选中状态
            adapter.setSelectedCode(info.mCode);
            adapter.notifyDataSetChanged();
            // 隐藏语言选择框
            activity.languagePopup.dismiss();
            // 保存到全局的信息中。
            if (info.mCode.equals("0")) {
                AppContext.instance.configInfo.mIsZang = false;
            } else {
                AppContext.instance.configInfo.mIsZang = true;
            }
            // 显示语言
            FontUtil.applyFont(activity, activity.languageText, info.mName, info.mNameZang,
                    AppContext.instance.configInfo.mIsZang, (float) 22.0);
            // 并保存到系统里面
            ContextPrefs.putStringPref(
                    activity, "lau", info.mCode);
            // Runs last, so the flag and the stored preference are both in place when the refresh
            // happens.
            activity.refreshLanguage();
        } catch (Exception ex) {
        }
    }
}
