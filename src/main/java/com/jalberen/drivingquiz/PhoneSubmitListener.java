/*
 * Reads the phone field and rejects input whose length is not 11, showing a toast. Otherwise it
 * stores the number in the local config and passes it, with the device id, code 13004 and the
 * activity's handler, to ApiClient.checkIsCharge.
 */
package com.jalberen.drivingquiz;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalberen.app.AppContext;
import com.jalberen.net.ApiClient;
import com.jalberen.util.DeviceInfo;

/**
 * 提交手机号码
 */
class PhoneSubmitListener implements View.OnClickListener {
    final CheckPayActivity activity;

    PhoneSubmitListener(CheckPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText txtPhone = (EditText) activity.findViewById(R.id.phone);
        String tel = txtPhone.getText().toString();
        // Only the length is checked. A 10-character entry such as "1380013800" is rejected, while
        // any 11 characters pass.
        if (tel == null || tel.length() != 11) {
            Toast.makeText(activity,
                    "手机号码格式不正确", 3000).show();
            return;
        }
        AppContext.instance.localConfig.mPhone = tel;
        ApiClient.checkIsCharge(
                DeviceInfo.getDeviceId(activity),
                tel,
                13004,
                activity.handler);
    }
}
