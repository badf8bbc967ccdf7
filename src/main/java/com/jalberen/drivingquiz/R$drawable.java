package com.jalberen.drivingquiz;

public final class R$drawable {
    public static final int arrow=0x7f020000;
    public static final int clear=0x7f020007;
    public static final int delete=0x7f020008;
    public static final int error=0x7f02000c;
    public static final int ok=0x7f020032;
    public static final int select=0x7f020034;    
    public static final int remove=0x7f020033;
    public static final int exam_answer=0x7f02000d;
    public static final int exam_nexquestion=0x7f02000f;
    public static final int exam_prequestion=0x7f020010;
    
    public static final int exam_submit=0x7f020011;
    public static final int exam_undo=0x7f020012;
    
    public static final int exam_go=0x7f02000e;
    public static final int iv_back=0x7f020017;
    public static final int logo=0x7f020021;
    
    public static final int nav1=0x7f020023;
    public static final int nav2=0x7f020027;
    public static final int nav3=0x7f020028;
    public static final int nav4=0x7f020029;
    
    
    public static final int bg=0x7f020005;
    public static final int startbg=0x7f020035;
    public static final int temp=0x7f020039;
    public static final int tipbg=0x7f02003a;
    public static final int tipbg2=0x7f02003b;
    public static final int div_bg=0x7f02000b;
    
    public static final int normal=0x7f02002a;
    public static final int wrongtitle_bg=0x7f020042;
    public static final int wrongtitle_press=0x7f020043;
    public static final int statics_bg=0x7f020037;
    public static final int statics_press=0x7f020038;
    public static final int his_bg=0x7f020015;
    public static final int his_press=0x7f020016;
    
    public static final int statics=0x7f020036;
    public static final int his=0x7f020014;
    public static final int deleteapp=0x7f020009;
    public static final int notice1=0x7f02002b;
    public static final int notice2=0x7f02002c;
    public static final int notice3=0x7f02002d;
    public static final int notice4=0x7f02002e;
    public static final int notice5=0x7f02002f;
    public static final int notice6=0x7f020030;
    public static final int notice7=0x7f020031;
    public static final int back2=0x7f020002;
    public static final int listviewitem_bg=0x7f02001f;
    public static final int listviewnoticeitem_bg=0x7f020020;
    public static final int bg_btn_back=0x7f020006;
    public static final int dialogbg=0x7f02000a;
    public static final int nav12=0x7f020025;
    public static final int nav13=0x7f020026;
    public static final int nav11=0x7f020024;
    public static final int logo2=0x7f020022;
    
    public static final int back=0x7f020001;
    public static final int back3=0x7f020003;
    public static final int voicebg=0x7f020040;
    public static final int listen=0x7f02001e;    
    
    public static final int jpush_ic_richpush_actionbar_back=0x7f02001a;
    public static final int jpush_ic_richpush_actionbar_divider=0x7f02001b;
    public static final int jpush_richpush_btn_selector=0x7f02001c;
    public static final int jpush_richpush_progressbar=0x7f02001d;
    
    public static final int wrongtitle=0x7f020041;
    public static final int examhis=0x7f020013;
    
    
    public static final int umeng_socialize_wechat_gray=0x7f02003d;
    public static final int umeng_socialize_wechat=0x7f02003c;
    public static final int umeng_socialize_wxcircle_gray=0x7f02003f;
    public static final int umeng_socialize_wxcircle=0x7f02003e;
    
    public static final int iv_qr = 0x7f020019; 
    public static final int iv_dianxin = 0x7f020018;
    
    public static final int banner = 0x7f020004;
}
