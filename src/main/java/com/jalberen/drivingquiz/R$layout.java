package com.jalberen.drivingquiz;

public final class R$layout {
    public static final int main=0x7f030011;
    public static final int practice=0x7f030016;
    public static final int download=0x7f030001;
    public static final int examselect=0x7f030007;
    public static final int go=0x7f030008;
    public static final int noticecontent=0x7f030013;    
    public static final int noticeitem=0x7f030014; //noticeitem
    public static final int examhisitem=0x7f030006;
    public static final int examhis=0x7f030005;
    public static final int result=0x7f030018;
    public static final int statics=0x7f03001b;
    public static final int selectitem=0x7f030019;
    public static final int dschoolmessage=0x7f030002;
    public static final int listview_navitem=0x7f03000f;
    public static final int nodata=0x7f030012;
    public static final int reg=0x7f030017;
    public static final int wrongtitle=0x7f03001e;
    public static final int listview_noticeitem=0x7f030010;
    public static final int start=0x7f03001a;    
    public static final int undo=0x7f03001c;    
    public static final int contactus=0x7f030000; 
    public static final int layout_pay=0x7f03000d; 
    public static final int layout_weixin=0x7f03000e;
    public static final int popupselect=0x7f030015;
    
   public static final int dschoolmessage_item=0x7f030003;

   public static final int jpush_webview_layout=0x7f03000a;
   
   
   public static final int layout_dialog=0x7f03000c;
   
   public static final int waitcheck=0x7f03001d;
   
   public static final int layout_checkpay=0x7f03000b;
   
   public static final int jpush_popwin_layout=0x7f030009;
   public static final int exam = 0x7f030004;
}
