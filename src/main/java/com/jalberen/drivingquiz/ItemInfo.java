/*
 * Plain data holder for a dialog's message, URL, version name, version code and mustUpdate value.
 * It has no logic.
 */
package com.jalberen.drivingquiz;

/**
 * 对话框用到的条目信息
 */
class ItemInfo {
    final JalbeRenActivity activity;
    public String message;
    public String url;
    public String versionName;
    public int versionCode;
    public int mustUpdate;

    ItemInfo(JalbeRenActivity activity) {
        this.activity = activity;
    }
}
