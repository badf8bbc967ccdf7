package com.jalberen.drivingquiz;

/**
 * 对话框用到的条目信息
 */
class ItemInfo {
    final JalbeRenActivity activity;
    public String label;
    public String text;
    public String tag;
    public int kind;
    public int index;

    ItemInfo(JalbeRenActivity activity) {
        this.activity = activity;
    }
}
