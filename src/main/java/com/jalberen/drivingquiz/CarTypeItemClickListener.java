/*
 * Handles a tap in the car-type popup list. It reads the chosen entry from the row, marks it
 * selected and closes the popup. It then shows the entry's name and stores its code in the shared
 * config and in preferences under "carcode".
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
 * 车型列表点击
 */
class CarTypeItemClickListener implements AdapterView.OnItemClickListener {
    final JalbeRenActivity activity;
    private final OptionListAdapter adapter;

    CarTypeItemClickListener(JalbeRenActivity activity, OptionListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // 设置车辆类型到SP里面
        try {
            // 首先读取，选中的车型信息
            TTitleInfo info = (TTitleInfo) view.findViewById(R.id.imgEnable).getTag();
            // 根据选中项目设置选中状态
            adapter.setSelectedCode(info.mCode);
            adapter.notifyDataSetChanged();
            // 隐藏车辆类型
            activity.carPopup.dismiss();
            // 显示车辆类型
            FontUtil.applyFont(activity, activity.carTypeText, info.mName, info.mNameZang,
                    AppContext.instance.configInfo.mIsZang, (float) 22.0);
            // 保存到全局的信息中。
            AppContext.instance.configInfo.mCarType = info.mCode;
            // 并保存到系统里面
            ContextPrefs.putStringPref(
                    activity, "carcode", AppContext.instance.configInfo.mCarType);
        } catch (Exception ex) {
        }
    }
}
