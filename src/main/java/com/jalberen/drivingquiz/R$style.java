package com.jalberen.drivingquiz;

public final class R$style {
	public static final int popupwindow_style=0x7F070001;
	public static final int MyDialogStyle=0x7F070000;
	
    public static final int Theme_dialog=0x7f070002;
    public static final int Transparent=0x7f070003;
}
