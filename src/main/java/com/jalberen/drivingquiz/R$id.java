package com.jalberen.drivingquiz;

public final class R$id {
    public static final int titlebar=0x7f090000; //标题栏
    public static final int appname=0x7f090002; //应用程序名称
    public static final int titlebar_left_button=0x7f090004; //titlebar_leftbutton
    public static final int titlebar_right_button=0x7f090001; //titlebar_rightbutton
    public static final int titlebar_Right_button=0x7f090005; //titlebar_Rightbutton
    public static final int listview_notice=0x7f090009; //listview_通知
    public static final int btnFilePath=0x7f090006; //btnfilepath
    public static final int btnDownload=0x7f090007; //btndownload
    public static final int tvFilePath=0x7f090008; //tvfilepath
    
    public static final int lay_body=0x7f09000f ; //lay_body
    public static final int wb2=0x7f090003 ; //wb2
    public static final int suview=0x7f090011 ; //suview
    public static final int lay_question=0x7f090014 ; //lay_question
    public static final int sv_area=0x7f090013 ; //sv_area
    public static final int tv_question=0x7f090015 ; //tv_question
    public static final int img_question=0x7f090012 ; //img_question
    public static final int fflay=0x7f090010 ; //fflay
    public static final int lay_c1=0x7f090016 ; //lay_c1
    public static final int tv_c1=0x7f090018 ; //tv_c1

    public static final int lay_c2=0x7f090019 ; //lay_c2
    public static final int tv_c2=0x7f09001b ; //tv_c2
 
    public static final int lay_c3=0x7f09001c ; //lay_c3
    public static final int tv_c3=0x7f09001e ; //tv_c3
    
    public static final int lay_c4=0x7f09001f ; //lay_c4
    public static final int tv_c4=0x7f090021 ; //tv_c4

    public static final int btnSubmit=0x7f090023 ; //btnsubmit
    public static final int img_c1=0x7f090017 ; //img_c1
    public static final int img_c2=0x7f09001a ; //img_c2
    public static final int img_c3=0x7f09001d ; //img_c3
    public static final int img_c4=0x7f090020 ; //img_c4
    public static final int footbar=0x7f090024 ; //footbar
    public static final int lay_footleft=0x7f090025 ; //lay_footleft
    public static final int img_footleft=0x7f090026 ; //img_footleft
    public static final int tv_footleft=0x7f090027 ; //tv_footleft
    public static final int lay_cartype=0x7f090064 ; //lay_cartype
    public static final int tv_cartype=0x7f090065 ; //tv_cartype
    public static final int listview=0x7f09006c ; //listview
    public static final int listviewitem=0x7f09005e ; //listviewitem
    public static final int lay_ad=0x7f090034 ; //lay_ad
    public static final int lay_footrightmiddle=0x7f090028 ; //lay_footrightmiddle
    public static final int img_lay_footrightmiddle=0x7f090029 ; //img_lay_footrightmiddle
    public static final int tv_lay_footrightmiddle=0x7f09002a ; //tv_lay_footrightmiddle
    public static final int lay_footmiddle=0x7f09002b ; //lay_footmiddle
    public static final int tv_footmiddle=0x7f09002d ; //tv_footmiddle
    public static final int img_footmiddle=0x7f09002c ; //img_footmiddle
    public static final int lay_footleftmiddle=0x7f09002e ; //lay_footleftmiddle
    public static final int img_footleftmiddle=0x7f09002f ; //img_footleftmiddle
    public static final int tv_footleftmiddle=0x7f090030 ; //tv_footleftmiddle
    public static final int lay_footright=0x7f090031 ; //lay_footright
    public static final int img_footright=0x7f090032 ; //img_footright
    public static final int tv_footright=0x7f090033 ; //tv_footright
    public static final int relativeLayout1=0x7f09005f ;
    public static final int img_arrow=0x7f09003d ;
    public static final int img_nav=0x7f090060 ;
    public static final int tv_navname=0x7f090061 ;
    public static final int linearLayout3=0x7f09003b ;
    
    public static final int lay_c5=0x7f090022 ;
    public static final int lay_lau=0x7f090062 ;
    public static final int tv_lau2=0x7f090063 ;
    public static final int tv_time=0x7f09003c ;
    public static final int tv_score=0x7f09003a ;
    public static final int linearLayout2=0x7f090038 ;
    public static final int lay_statics=0x7f090041 ;
    public static final int lay_his=0x7f090044 ;
    public static final int lay_wrongtitle=0x7f090047 ;
    public static final int tv_statics=0x7f090043 ;
    public static final int tv_his=0x7f090046 ;
    public static final int btn_wrongtitle=0x7f090048 ;
    public static final int lay_tip=0x7f090040 ;
    public static final int tv_wrongtitle=0x7f090049 ;
    public static final int listview_nav=0x7f09003f ;
    public static final int examhisitem=0x7f090037 ;
    public static final int tv_order=0x7f090039 ;
    public static final int tvTime=0x7f09000e ;    
    public static final int imgView=0x7f090052 ;
    public static final int linearLayout1=0x7f09000a ;
    public static final int imgMsg=0x7f09000b ;
    public static final int imgListen=0x7f09000c ;
    public static final int root=0x7f090035 ;
    public static final int tvMsg=0x7f09000d ;
    public static final int lay_content=0x7f09003e ;
    public static final int listview_examhis=0x7f090036 ;
    public static final int edt_phone=0x7f090056 ;
    public static final int btn_skip=0x7f09007d ;
    public static final int skbar=0x7f09004a ;
    
    public static final int btn1=0x7f09005a; 
    public static final int btn2=0x7f09005b; 
    public static final int btn3=0x7f090087; 
    public static final int btn4=0x7f090088; 
    public static final int btn5=0x7f090089; 
    public static final int btn6=0x7f09008a; 
    public static final int btn7=0x7f09008b; 
    public static final int btn8=0x7f09008c; 
    public static final int btn9=0x7f09008d; 
    public static final int btn10=0x7f09008e; 
    public static final int btn11=0x7f09008f; 
    public static final int btn12=0x7f090090; 
    public static final int btn13=0x7f090091; 
    public static final int btn14=0x7f090092; 
    public static final int btn15=0x7f090093; 
    public static final int btn16=0x7f090094; 
    public static final int btn17=0x7f090095; 
    public static final int btn18=0x7f090096; 
     
    public static final int btn_His=0x7f090045 ;
    public static final int btn_Statics=0x7f090042 ;
    
    public static final int layout_report=0x7f090079 ;
    public static final int tv_content=0x7f090059 ;
    public static final int tv_report=0x7f09007a ;
    public static final int tv_mark=0x7f09007b ;
    public static final int tv_done=0x7f09007f ;
    public static final int tv_ssss=0x7f09007e ; 
    public static final int tv_max=0x7f090083 ;
    public static final int tv_min=0x7f090084 ;
    public static final int tv_avge=0x7f090085 ;
    public static final int tv_lastthreetimes=0x7f090086 ;
    public static final int tv_simcount=0x7f090082 ;
    public static final int tv_error=0x7f090081 ;
    public static final int tv_right=0x7f090080 ;
    
    public static final int btn19=0x7f090097; 
    public static final int btn20=0x7f090098;
    public static final int btn21=0x7f090099; 
    public static final int btn22=0x7f09009a; 
    public static final int btn23=0x7f09009b;
    public static final int btn24=0x7f09009c; 
    public static final int btn25=0x7f09009d; 
    public static final int btn26=0x7f09009e; 
    public static final int btn27=0x7f09009f; 
    public static final int btn28=0x7f0900a0; 
    public static final int btn29=0x7f0900a1; 
    public static final int btn30=0x7f0900a2; 
    public static final int btn31=0x7f0900a3; 
    public static final int btn32=0x7f0900a4; 
    public static final int btn33=0x7f0900a5; 
    public static final int btn34=0x7f0900a6; 
    public static final int btn35=0x7f0900a7; 
    public static final int btn36=0x7f0900a8;
    
    public static final int btn37=0x7f0900a9; 
    public static final int btn38=0x7f0900aa;
    public static final int btn39=0x7f0900ab; 
    public static final int btn40=0x7f0900ac; 
    public static final int btn41=0x7f0900ad; 
    public static final int btn42=0x7f0900ae; 
    public static final int btn43=0x7f0900af; 
    public static final int btn44=0x7f0900b0; 
    public static final int btn45=0x7f0900b1; 
    public static final int btn46=0x7f0900b2; 
    public static final int btn47=0x7f0900b3; 
    public static final int btn48=0x7f0900b4; 
    public static final int btn49=0x7f0900b5; 
    public static final int btn50=0x7f0900b6; 
    public static final int btn51=0x7f0900b7; 
    public static final int btn52=0x7f0900b8; 
    public static final int btn53=0x7f0900b9; 
    public static final int btn54=0x7f0900ba;
	
    public static final int btn55=0x7f0900bb; 
    public static final int btn56=0x7f0900bc; 
    public static final int btn57=0x7f0900bd; 
    public static final int btn58=0x7f0900be; 
    public static final int btn59=0x7f0900bf;
    public static final int btn60=0x7f0900c0;
    public static final int btn61=0x7f0900c1;
    public static final int btn62=0x7f0900c2; 
    public static final int btn63=0x7f0900c3; 
    public static final int btn64=0x7f0900c4; 
    public static final int btn65=0x7f0900c5; 
    public static final int btn66=0x7f0900c6;
    public static final int btn67=0x7f0900c7; 
    public static final int btn68=0x7f0900c8; 
    public static final int btn69=0x7f0900c9; 
    public static final int btn70=0x7f0900ca; 
    public static final int btn71=0x7f0900cb;
    public static final int btn72=0x7f0900cc; 
    
    public static final int btn73=0x7f0900cd; 
    public static final int btn74=0x7f0900ce; 
    public static final int btn75=0x7f0900cf; 
    public static final int btn76=0x7f0900d0; 
    public static final int btn77=0x7f0900d1; 
    public static final int btn78=0x7f0900d2; 
    public static final int btn79=0x7f0900d3;
    
    public static final int btn80=0x7f0900d4; 
    public static final int btn81=0x7f0900d5; 
    public static final int btn82=0x7f0900d6; 
    public static final int btn83=0x7f0900d7; 
    public static final int btn84=0x7f0900d8; 
    public static final int btn85=0x7f0900d9; 
    public static final int btn86=0x7f0900da;
    public static final int btn87=0x7f0900db; 
    public static final int btn88=0x7f0900dc; 
    public static final int btn89=0x7f0900dd; 
    public static final int btn90=0x7f0900de; 
    public static final int btn91=0x7f0900df;
    public static final int btn92=0x7f0900e0; 
    public static final int btn93=0x7f0900e1; 
    public static final int btn94=0x7f0900e2; 
    public static final int btn95=0x7f0900e3; 
    public static final int btn96=0x7f0900e4;
    public static final int btn97=0x7f0900e5;
    public static final int btn98=0x7f0900e6; 
    public static final int btn99=0x7f0900e7; 
    public static final int btn100=0x7f0900e8; 
    
    public static final int lay_remove=0x7f0900ea ;
    public static final int img_lay_remove=0x7f0900eb ;
    public static final int tv_lay_remove=0x7f0900ec ;
    public static final int tv_msg=0x7f0900e9 ;
    public static final int btnOK=0x7f09004b ;
    
	public static final int btnBuy=0x7f090057 ;
	public static final int tvCheck=0x7f09005c ;
	
	public static final int tv_title=0x7f090058;
	public static final int edit_phone=0x7f09006f;
	public static final int tv_name=0x7f090070;
	public static final int tv_names=0x7f090072;
	public static final int edit_name=0x7f090071;
	public static final int edit_idcardcode=0x7f090073;
	public static final int edit_address=0x7f090075;
	
	public static final int tv_address=0x7f090074;
	public static final int tv_pwd=0x7f090076;
	
	public static final int edit_agent_pass=0x7f090077;
	
	public static final int suview2=0x7f090078;

	public static final int tv_phone=0x7f09006e;
	
	public static final int tv_share_friend=0x7f090069;
	
	public static final int zang=0x7f09006b;
	
	public static final int tv_tip=0x7f090068;
	
	public static final int aa=0x7f090066;
	
	public static final int textView1=0x7f09006a;
	
	public static final int scrollView1=0x7f09006d;
	
	public static final int qq=0x7f090067;
	public static final int alpha=0x7f0900ed;

	public static final int btnShare=0x7f09005d;
	public static final int imgRichpushBtnBack = 0x7f090051;
	public static final int rlRichpushTitleBar = 0x7f090050;
	public static final int tvRichpushTitle = 0x7f090053;
	public static final int pushPrograssBar = 0x7f090054;
	public static final int fullWebView = 0x7f090055;
	public static final int wvPopwin = 0x7f09004e;
	public static final int actionbarLayoutId = 0x7f09004f;
	public static final int popLayoutId = 0x7f09004d;
	public static final int btnCancel = 0x7f09004c;
	
	public static final int splash_container = 0x7f09007c;
}
