/*
 * Listens for callbacks from the imported ad SDK and acts on only one of them. The a(JSONObject)
 * callback shows a short toast over the hosting activity, and every other callback is left empty.
 */
package com.jalberen.drivingquiz;

import android.widget.Toast;

import com.baidu.mobads.d_2;
import com.baidu.mobads.e_2;

import org.json.JSONObject;

/**
 * 广告
 */
class AdCallbackListener implements e_2 {
    final JalbeRenActivity activity;

    AdCallbackListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject jsonObject) {
        Toast.makeText(activity,
                "点击广告，支持开发者提供更好的服务", 3000)
                .show();
    }

    @Override
    public void a() {

    }

    @Override
    public void b(JSONObject jsonObject) {

    }

    @Override
    public void c(JSONObject jsonObject) {

    }

    @Override
    public void a(String s) {

    }

    @Override
    public void a(d_2 d_2) {

    }
}
