/*
 * On click, sends a plain-text share intent holding a caption followed by a download link. A
 * chooser lets the user pick the target app.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.view.View;

/**
 * 分享
 */
class ShareAppListener implements View.OnClickListener {
    final JalbeRenActivity activity;

    ShareAppListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareText = "2018年藏文语音驾考下载链接";
        // Appended with no separator, so the link starts right after the caption's last character.
        shareText += "http://203.0.113.10:9999/download_ejiakao.php";
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
