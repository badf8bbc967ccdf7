package com.jalberen.drivingquiz;

public final class R$dimen {
	public static final int font_titlebar = 0x7f060000;
	public static final int font_titlebartip = 0x7f060001;
	public static final int font_nav = 0x7f060002;
	
	public static final int font_question = 0x7f060003;
	public static final int font_foot = 0x7f060004;
	public static final int font_title = 0x7f060005;
	public static final int font_body = 0x7f060006;
	public static final int font_staticstitle = 0x7f060008;
	public static final int font_statics = 0x7f060007;
	public static final int font_msg = 0x7f060009;
}
