package com.jalberen.drivingquiz;

public final class R$color {
    public static final int black = 0x7f050005;//黑
    public static final int dark_grey = 0x7f050000;  //暗灰色
    public static final int red = 0x7f050001; //大红
    public static final int white = 0x7f050002; //白
    public static final int transparent =0x7f050003; //透明的
    public static final int green=0x7f050004; //绿色
    public static final int pink=0x7f050007; //粉色
    public static final int gray=0x7f050006; //灰色

    public static final int btn_c_2 = 0x7f05000F;
    public static final int blue1 = 0x7f050008;
    public static final int gray2 = 0x7f050009;    
    public static final int fontcolor1 = 0x7f05000A;
    public static final int navbg = 0x7f05000B;
    public static final int itemselectbg = 0x7f05000C;//选择背景　项目
    public static final int exambg = 0x7f05000D; //考试背景　exambg
    public static final int questionbg = 0x7f05000E; // 问题背景　questionbg
    public static final int color1=0x7f050010;
    public static final int color2=0x7f050011;
    public static final int color3=0x7f050012;
}
