package com.jalberen.drivingquiz;

public final class R$anim {
    public static final int alpha=0x7f040000;
    public static final int fade_in=0x7f040001;
    public static final int fade_out=0x7f040002;
    public static final int hyperspace_in=0x7f040003;
    public static final int hyperspace_out=0x7f040004;
    public static final int in_from_left=0x7f040005; //从左边输入
    public static final int in_from_right=0x7f040006; // 从右边输入
    public static final int my_alpha_action=0x7f040007; // ALPHA行动
    public static final int out_to_left=0x7f040008; //向左输出
    public static final int out_to_right=0x7f040009; //向右输出:右
    public static final int push_up_in=0x7f04000a;
    public static final int push_up_out=0x7f04000b; //推出
    public static final int scale=0x7f04000c;
    public static final int scale_rotate=0x7f04000d; //比例旋转
    public static final int scale_rotate2=0x7f04000e; //比例旋转2
    public static final int slide_top_to_bottom=0x7f04000f;
}
