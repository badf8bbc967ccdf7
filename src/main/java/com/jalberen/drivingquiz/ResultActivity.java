/*
 * Steps through the questions stored for one exam code and shows each one's text, options, image
 * or video, with a badge on every option that compares the recorded answer against the right one.
 * onCreate reads the intent extras, binds the widgets in initViews, then loadExam fetches the
 * question-id list and shows the first entry. Buttons, handler messages 502 and 503, and the
 * onExitRequested and onCancelRequested overrides all change currentIndex and then call
 * showCurrent, which clamps the index and hands the question id to showQuestion. examList,
 * currentIndex, currentQuestion and examRecord are shared by these methods, and showQuestion
 * writes to the view fields, so initViews must run before any question is shown. Message 101 can
 * later replace the title and option text, but only if it still matches the question on screen.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.a_2;
import com.baidu.mobads.d_2;
import com.baidu.mobads.j;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.jalberen.app.AppContext;
import com.jalberen.app.UrlConfig;
import com.jalberen.dao.ExamDao;
import com.jalberen.dao.ExamWaterDao;
import com.jalberen.dao.TestBankDao;
import com.jalberen.event.AudioPlayer;
import com.jalberen.event.FontHelper;
import com.jalberen.event.VideoPlayer;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TExam;
import com.jalberen.obj.TExamWater;
import com.jalberen.obj.TQuestionDict;
import com.jalberen.obj.TTestBank;
import com.jalberen.util.BitmapUtil;
import com.jalberen.util.MiscUtil;
import com.jalberen.widget.AnswerGridView;
import com.jalberen.widget.PageSelectorView;

import java.util.List;
import java.util.Random;

public class ResultActivity extends BaseActivity {

	//UI sections
	TextView questionTitle;
	/**
	 * Option badges whose background drawable is set in showQuestion; the A and B badges also get
	 * a tag ("Y"/"N" or "A"/"B") depending on question type.
	 */
	ImageView choiceABadge;
	ImageView choiceBBadge;
	ImageView choiceCBadge;
	ImageView choiceDBadge;
	TextView choiceAText;
	TextView choiceBText;
	TextView choiceCText;
	TextView choiceDText;
	TextView progressText;
	ImageView questionImage;
	/**
	 * Created in initSurface and stopped in onDestroy, which checks it for null because it is
	 * assigned only once the views are bound.
	 */
	VideoPlayer videoPlayer;
	/**
	 * Created with the activity, so onBackPressed and onDestroy can call stopPlayback even if no
	 * voice was ever played.
	 */
	AudioPlayer voicePlayer = new AudioPlayer();
	private SurfaceView surfaceView;
	/**
	 * Built by initPageSelector and closed by message 504 through dismissPageSelector.
	 */
	PopupWindow pageSelectorPopup;
	/**
	 * Built by initAnswerGrid; jumpToIndex dismisses it before moving to the chosen question.
	 */
	PopupWindow answerGridPopup;

	/**
	 * Filled by loadExam; showCurrent and loadExam cast each entry to MyInteger and use its mID as
	 * the question id.
	 */
	List examList = null;
	/**
	 * Zero-based position in examList; the progress text and question title add 1 to it for
	 * display.
	 */
	int currentIndex = 0;
	/**
	 * Reassigned twice in each showQuestion call, first from findBank and then from
	 * findBankDecoded, so code after the second lookup sees the decoded copy.
	 */
	TTestBank currentQuestion = null;
	TExam exam = null;
	/**
	 * Answer record for the current question; its mIsRight value of 1, 0 or -1 picks the badge
	 * scheme in showQuestion.
	 */
	TExamWater examRecord = null;

	//business logic

	private void jumpToIndex(Object number) {
		// The whole jump is inside one try, so a number that does not parse leaves currentIndex
		// unchanged and shows nothing new.
		try {
			// The grid popup is closed first so the chosen question is not hidden behind it; any
			// error from dismiss is ignored so the jump still happens.
			if(this.answerGridPopup != null) {
				try{
					this.answerGridPopup.dismiss();
				}catch(Exception ex){
					//忽略
				}
			}

			// The incoming number is 1-based: "7" becomes index 6. showCurrent then clamps values
			// outside the list.
			this.currentIndex = Integer.parseInt(number.toString()) - 1;
			this.showCurrent();

		} catch(Exception ex) {
		}
	}

	private void loadExam(String code) {
		try {
			// Question ids for the exam come in the order they will be paged through; the exam row
			// supplies mCode, which showQuestion and initAnswerGrid need.
			examList = ExamWaterDao.listQuestionIds(code);
			exam = ExamDao.findExamByCode(code);

			// An empty or null list shows nothing, and the view keeps its layout defaults.
			if(examList!=null && examList.size()>0) {
				MyInteger item = (MyInteger)examList.get(0);
				// The first question is shown directly by id; currentIndex is still 0 from its
				// field initialiser, so the title and progress text read as "1.".
				showQuestion(item.mID);
			}

		} catch(Exception ex) {
		}
	}
	final void playQuestionVoice(int id) {
		// Voice plays only when configInfo.mIsZang is set, a question is loaded and isVoiceAllowed
		// accepts its mID; the id argument is not consulted.
		if(!AppContext.instance.configInfo.mIsZang)
			return;
		if(currentQuestion==null)
			return;

		//检查是否支持题号
		if(!isVoiceAllowed(currentQuestion.mID)) {
			return;
		}

		try {
			// Playback errors are swallowed, so a bad mVoice URL leaves the question shown without
			// sound.
			voicePlayer.playUrl(currentQuestion.mVoice);
		} catch(Exception ex) {

		}
	}
	final void loadQuestionVideo(int questionId) {
		try{
			// A new ResultLoadThread is started each time a video question is shown, with this
			// activity and the question id.
			new ResultLoadThread(this, questionId).start();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	private void onQuestionLoaded(Object loaded) {
		try {
			// msg.obj is expected to be a two-element array: the question id and a serialized
			// TQuestionDict string.
			Object[] idAndDict = (Object[])loaded;
			// Ids are compared as strings so a result for a question the user has already left is
			// dropped rather than overwriting the current one.
			if(idAndDict[0].toString().equals(Integer.toString(this.currentQuestion.mID))){
				TQuestionDict questionDict = (TQuestionDict)MiscUtil.deserialize(idAndDict[1].toString());
				// The title is rebuilt with the same "index." prefix that showQuestion uses, so
				// the numbering stays consistent when the text is replaced.
				questionTitle.setText((this.currentIndex + 1) + "." + questionDict.mQuestion);
				// Types 0 and 3 show fixed two-option text from showQuestion, so only other types
				// take the option text from the dictionary.
				if(currentQuestion.mType != 0 && currentQuestion.mType != 3) {

					//显示文本
					choiceAText.setText(questionDict.mC1);
					choiceBText.setText(questionDict.mC2);
					choiceCText.setText(questionDict.mC3);
					choiceDText.setText(questionDict.mC4);
				}
			}

		} catch(Exception ex) {
		}
	}

	private void dismissPageSelector() {
		// Reached through message 504; it assumes initPageSelector has already created the popup.
		this.pageSelectorPopup.dismiss();
	}

	@Override
	protected void onExitRequested() {
		super.onExitRequested();
		// Steps one question forward; showCurrent handles running past the last one.
		this.currentIndex++;
		this.showCurrent();
	}
	@Override
	protected void onCancelRequested() {
		super.onCancelRequested();
		// Steps one question back; showCurrent turns -1 back into 0 and shows a toast.
		this.currentIndex--;
		this.showCurrent();
	}


	final void initPageSelector() {
		// The selector gets the handler plus the current position and total count, so its choice
		// comes back as message 503 with a 1-based number.
		PageSelectorView pageSelector = new PageSelectorView(this, this.handler , currentIndex, examList.size());

		this.pageSelectorPopup = new PopupWindow(this);
		// Full display width less 10 pixels, with a fixed height of 160 dp converted to pixels by
		// dpToPx.
		this.pageSelectorPopup.setWidth(getWindowManager().getDefaultDisplay().getWidth() - 10);
		this.pageSelectorPopup.setHeight(dpToPx(160.0F));
		// Outside-touchable and focusable together let a tap outside the popup close it.
		this.pageSelectorPopup.setOutsideTouchable(true);
		this.pageSelectorPopup.setFocusable(true);
		this.pageSelectorPopup.setAnimationStyle(R.style.PopupAnimation);
		this.pageSelectorPopup.setContentView(pageSelector);
	}
	final void initAnswerGrid() {

		ScrollView scrollView = new ScrollView(this);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The grid is keyed by exam.mCode, so loadExam must have set exam before this is called.
		AnswerGridView grid = new AnswerGridView(this, this.handler, this.exam.mCode);

        this.answerGridPopup = new PopupWindow(this);
        this.answerGridPopup.setWidth(getWindowManager().getDefaultDisplay().getWidth() - 10);
        // When configInfo.mKeMu is 1 the popup leaves 250 pixels of the display height free;
        // otherwise it leaves 100.
        if(AppContext.instance.configInfo.mKeMu==1)
        	this.answerGridPopup.setHeight(getWindowManager().getDefaultDisplay().getHeight() - 250);
        else
        	this.answerGridPopup.setHeight(getWindowManager().getDefaultDisplay().getHeight() - 100);
        this.answerGridPopup.setOutsideTouchable(true);
        this.answerGridPopup.setFocusable(true);
        this.answerGridPopup.setAnimationStyle(R.style.PopupAnimation);
        // The grid sits inside a ScrollView so a long list of answers can scroll within the fixed
        // popup height.
        scrollView.addView(grid);
        this.answerGridPopup.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.panel_bg));
        this.answerGridPopup.setContentView(scrollView);
	}
	private void nextQuestion() {
		this.currentIndex++;
		this.showCurrent();
	}
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		// 101 carries loaded question text, 502 moves to the next question, 503 jumps to a 1-based
		// number, and 504 closes the page selector; any other code is left to the base class only.
		case 101://题目文本加载完成
			onQuestionLoaded(msg.obj);
			break;
		case 502://下一题
			this.nextQuestion();
			break;
		case 503://直接跳题
			this.jumpToIndex(msg.obj);
			break;
		case 504://关闭弹出窗口
			this.dismissPageSelector();
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// leaveExamOnResume is set before finish so whichever screen resumes next can read it from
		// the shared AppContext.
		AppContext.instance.leaveExamOnResume = 1;
		// Voice is stopped here as well as in onDestroy so audio does not continue after the user
		// leaves.
		voicePlayer.stopPlayback();
		finish();
	}

	private void loadAds() {
		// useGdtAd selects one of two ad SDK paths; each path may load a full-screen ad by random
		// draw and then adds a banner to adLayout.
		if(AppContext.instance.useGdtAd) {
			{
				Random r = new Random();
				// adCount must parse to a positive int here. With adCount "5", nextInt(5) gives
				// 0–4, plus 1 gives 1–5, so the ad loads on about one visit in five.
				int draw = r.nextInt(Integer.parseInt(AppContext.instance.adCount)) + 1;
				if(draw == 1) {
					// The full-screen ad shows only after loadAD has finished;
					// ResultInterstitialAdListener receives the ad object so it can act on it once
					// loading completes.
					InterstitialAD iad = new InterstitialAD(this, "", "");
					iad.setADListener(new ResultInterstitialAdListener(this, iad));
					iad.loadAD();
				}
			}
			{

				RelativeLayout bottomAdLayout = (RelativeLayout)findViewById(R.id.adLayout);
				// The banner refreshes every 30 seconds and is added to adLayout before loadAD is
				// called.
				BannerView bv = new BannerView(this, ADSize.BANNER, "", "");
				bv.setRefresh(30);
				bv.setADListener(new ResultBannerAdListener(this));
				bottomAdLayout.addView(bv);
				bv.loadAD();
			}
		} else {
			{
				Random r = new Random();
                // The bound here is adCount + 1. With adCount "5", nextInt(6) plus 1 gives 1–6, so
                // draw equals 1 about one time in six.
                int draw = r.nextInt(Integer.parseInt(AppContext.instance.adCount) + 1) + 1;
                if(draw == 1) {
					j interstitial = new j(this, "");
					//设置监听器
					interstitial.a(new ResultAdListener(this, interstitial));
					//请求广告
					interstitial.a();
				}
			}
			{
				RelativeLayout bottomAdLayout = (RelativeLayout)findViewById(R.id.adLayout);
				// This is called with an empty array before the banner object is built.
				a_2.a(new String[]{});
				d_2 bv = new d_2(this, "");
				bv.a(new ResultAdCallback(this));
				bottomAdLayout.addView(bv);
			}
		}
	}

	private void initSurface() {
		this.surfaceView = (SurfaceView)this.findViewById(R.id.surfaceView1);
		this.videoPlayer = new VideoPlayer(surfaceView);
		this.surfaceView.setOnClickListener(new ResultVideoClickListener(this));
	}

	private void initViews(String title) {
		// The back button gets BackClickListener; its text and padding are changed further down.
		findViewById(R.id.buttonBack).setOnClickListener(new BackClickListener(this));

		((TextView)this.findViewById(R.id.textViewTitle)).setText(title);

		//Question title
		this.questionImage = (ImageView)this.findViewById(R.id.questionImage);
		this.questionTitle = (TextView)this.findViewById(R.id.questionTitle);

		//Choice A
		this.choiceABadge = (ImageView)this.findViewById(R.id.ImageView_select_a);
		this.choiceAText = (TextView)this.findViewById(R.id.answerTxt_a);

		//Choice B
		this.choiceBBadge = (ImageView)this.findViewById(R.id.ImageView_select_b);
		this.choiceBText = (TextView)this.findViewById(R.id.answerTxt_b);

		//Choice C
		this.choiceCBadge = (ImageView)this.findViewById(R.id.ImageView_select_c);
		this.choiceCText = (TextView)this.findViewById(R.id.answerTxt_c);

		//Choice D
		this.choiceDBadge = (ImageView)this.findViewById(R.id.ImageView_select_d);
		this.choiceDText = (TextView)this.findViewById(R.id.answerTxt_d);

		//显示进度
		this.progressText = (TextView)this.findViewById(R.id.textViewProgress);

		// The surface and video player are set up here so showQuestion can show or hide
		// surfaceView for the first question.
		this.initSurface();

		((TextView)this.findViewById(R.id.buttonBack)).setPadding(30, 3, 0, 0);

		//如果是西藏版本,需要使用西藏字体
        if(AppContext.instance.configInfo.mIsZang) {
        	((TextView)this.findViewById(R.id.buttonBack)).setPadding(30, 12, 0, 0);
        	// When mIsZang is set, each header and toolbar label gets FontHelper's font at size 18
        	// and new text, and the back button's top padding goes from 3 to 12.
        	FontHelper.applyFont(((TextView)this.findViewById(R.id.textViewTitle)), this, 18);
        	if(AppContext.instance.configInfo.mKeMu==0)
        		 ((TextView)this.findViewById(R.id.textViewTitle)).setText("");
        	else
        		((TextView)this.findViewById(R.id.textViewTitle)).setText("");
        	FontHelper.applyFont(((TextView)this.findViewById(R.id.buttonBack)), this, 18);
        	((TextView)this.findViewById(R.id.buttonBack)).setText("");
        	FontHelper.applyFont(((TextView)this.findViewById(R.id.textViewManager)), this, 18);
        	((TextView)this.findViewById(R.id.textViewManager)).setText("");
        	FontHelper.applyFont(((TextView)this.findViewById(R.id.textViewStep102)), this, 18);
        	((TextView)this.findViewById(R.id.textViewStep102)).setText("");
        	FontHelper.applyFont(((TextView)this.findViewById(R.id.textViewNext)), this, 18);
        	((TextView)this.findViewById(R.id.textViewNext)).setText("\u0f46\u0f0b\u0f5a\u0f44\u0f0b\u0f0d ");
		}

		//set actions
		this.findViewById(R.id.step101).setOnClickListener(new ResultPageSelectorListener(this));
		// Ids and listener classes do not pair by name: step101 opens the page selector, manager
		// goes back, next opens the answer grid and step102 moves forward.
		this.findViewById(R.id.manager).setOnClickListener(new ResultPrevListener(this));
		this.findViewById(R.id.next).setOnClickListener(new ResultAnswerGridListener(this));
		this.findViewById(R.id.step102).setOnClickListener(new ResultNextListener(this));
		this.findViewById(R.id.reset).setOnClickListener(new ResultResetListener(this));

		//设置滑动手势
		this.setupGestureDetector(this, this.findViewById(R.id.layoutQuestion));

		//设置Font
		if(AppContext.instance.configInfo.mIsZang) {
			// When mIsZang is set, question and option text use the font sizes from UrlConfig so
			// they differ from the header labels.
			FontHelper.applyFont(this.questionTitle, this, UrlConfig.questionFontSize);
			FontHelper.applyFont(this.choiceAText, this, UrlConfig.optionFontSize);
			FontHelper.applyFont(this.choiceBText, this, UrlConfig.optionFontSize);
			FontHelper.applyFont(this.choiceCText, this, UrlConfig.optionFontSize);
			FontHelper.applyFont(this.choiceDText, this, UrlConfig.optionFontSize);
		}
	}

	final void showCurrent() {
		// Out-of-range indexes are clamped and a toast is shown without calling showQuestion, so
		// the question already on screen stays. For example, pressing next on the last of 10
		// questions turns 10 into 9.
		if(currentIndex < 0) {
			this.currentIndex = 0;
			Toast.makeText(this, "这已经是第一题了", Toast.LENGTH_LONG).show();
		} else if(this.currentIndex >= this.examList.size()) {
			this.currentIndex = this.examList.size() - 1;
			Toast.makeText(this, "这已经是最后一题了", 3000).show();

		} else {
			// Each list entry is a MyInteger, and its mID is the id passed to showQuestion.
			MyInteger item = (MyInteger)this.examList.get(currentIndex);
			this.showQuestion(item.mID);
		}
	}
	private void showQuestion(int questionId) {
		//显示序号
		this.progressText.setText((currentIndex + 1) + "/" + examList.size());

		//获取答题记录
		examRecord = ExamWaterDao.findWater(exam.mCode, questionId);

		//获取题目
		this.currentQuestion = TestBankDao.findBank(questionId);

		//播放语音
		this.playQuestionVoice(1);

		// mIsRight 1 and 0 use the answer stored in examRecord, and -1 uses the question's own
		// mAnswerName after the decoded lookup; any other value leaves the badges as the previous
		// question set them.
		if(examRecord.mIsRight==1) {
			// Single-answer types compare with equals. A also matches "Y" and B also matches "N"
			// because true/false questions are tagged Y and N.
			if(currentQuestion.mType != 2) {
				if(!examRecord.mRightAnswer.equals("A") && !examRecord.mRightAnswer.equals("Y"))
					choiceABadge.setBackgroundResource(R.drawable.x33);
				else
					choiceABadge.setBackgroundResource(R.drawable.x37);
				if(!examRecord.mRightAnswer.equals("B") && !examRecord.mRightAnswer.equals("N"))
					choiceBBadge.setBackgroundResource(R.drawable.x33);
				else
					choiceBBadge.setBackgroundResource(R.drawable.x37);
				if(examRecord.mRightAnswer.equals("C"))
					choiceCBadge.setBackgroundResource(R.drawable.x37);
				else
					choiceCBadge.setBackgroundResource(R.drawable.x33);
				if(examRecord.mRightAnswer.equals("D"))
					choiceDBadge.setBackgroundResource(R.drawable.x37);
				else
					choiceDBadge.setBackgroundResource(R.drawable.x33);
			} else if(currentQuestion.mType == 2) {
				// Type 2 uses contains on mMyAnswer because the answer can hold several letters:
				// with "AC", badges A and C get x37 and B and D get x33.
				if(!examRecord.mMyAnswer.contains("A") && !examRecord.mMyAnswer.contains("Y"))
					choiceABadge.setBackgroundResource(R.drawable.x33);
				else
					choiceABadge.setBackgroundResource(R.drawable.x37);

				if(!examRecord.mMyAnswer.contains("B") && !examRecord.mMyAnswer.contains("N"))
					choiceBBadge.setBackgroundResource(R.drawable.x33);
				else
					choiceBBadge.setBackgroundResource(R.drawable.x37);

				if(examRecord.mMyAnswer.contains("C"))
					choiceCBadge.setBackgroundResource(R.drawable.x37);
				else
					choiceCBadge.setBackgroundResource(R.drawable.x33);

				if(examRecord.mMyAnswer.contains("D"))
					choiceDBadge.setBackgroundResource(R.drawable.x37);
				else
					choiceDBadge.setBackgroundResource(R.drawable.x33);
			}
		} else if(examRecord.mIsRight==0) {
			if(currentQuestion.mType != 2){
				// Checked in order: the right answer gets x37, otherwise the chosen answer gets
				// x25, otherwise x33. With right "B" and mine "D", B gets x37, D gets x25, and A
				// and C get x33.
				if(examRecord.mRightAnswer.equals("A") || examRecord.mRightAnswer.equals("Y")) {
					choiceABadge.setBackgroundResource(R.drawable.x37);
				} else if(examRecord.mMyAnswer.equals("A") || examRecord.mMyAnswer.equals("Y")) {
					choiceABadge.setBackgroundResource(R.drawable.x25);
				} else {
					choiceABadge.setBackgroundResource(R.drawable.x33);
				}

				if(examRecord.mRightAnswer.equals("B") || examRecord.mRightAnswer.equals("N")) {
					choiceBBadge.setBackgroundResource(R.drawable.x37);
				} else if(examRecord.mMyAnswer.equals("B") || examRecord.mMyAnswer.equals("N")) {
					choiceBBadge.setBackgroundResource(R.drawable.x25);
				} else {
					choiceBBadge.setBackgroundResource(R.drawable.x33);
				}

				if(examRecord.mRightAnswer.equals("C")) {
					choiceCBadge.setBackgroundResource(R.drawable.x37);
				} else if(examRecord.mMyAnswer.equals("C")) {
					choiceCBadge.setBackgroundResource(R.drawable.x25);
				} else {
					choiceCBadge.setBackgroundResource(R.drawable.x33);
				}
				if(examRecord.mRightAnswer.equals("D")) {
					choiceDBadge.setBackgroundResource(R.drawable.x37);
				} else if(examRecord.mMyAnswer.equals("D")) {
					choiceDBadge.setBackgroundResource(R.drawable.x25);
				} else {
					choiceDBadge.setBackgroundResource(R.drawable.x33);
				}
			} else if(currentQuestion.mType == 2) {
				// Each letter has four cases: in both answers gives x37, only mine gives x25, only
				// the right one gives x29, neither gives x33. With right "ABD" and mine "AC", A
				// gets x37, B and D get x29, and C gets x25.
				if((examRecord.mMyAnswer.contains("A") || examRecord.mMyAnswer.contains("Y")) &&
						(examRecord.mRightAnswer.contains("A") || examRecord.mRightAnswer.contains("Y")))
					choiceABadge.setBackgroundResource(R.drawable.x37);
				else if((examRecord.mMyAnswer.contains("A") || examRecord.mMyAnswer.contains("Y")) &&
						!(examRecord.mRightAnswer.contains("A") || examRecord.mRightAnswer.contains("Y")))
					choiceABadge.setBackgroundResource(R.drawable.x25);
				else if(!(examRecord.mMyAnswer.contains("A") || examRecord.mMyAnswer.contains("Y")) &&
						(examRecord.mRightAnswer.contains("A") || examRecord.mRightAnswer.contains("Y")))
					choiceABadge.setBackgroundResource(R.drawable.x29);
				else
					choiceABadge.setBackgroundResource(R.drawable.x33);

				if((examRecord.mMyAnswer.contains("B") || examRecord.mMyAnswer.contains("N")) &&
						(examRecord.mRightAnswer.contains("B") || examRecord.mRightAnswer.contains("N")))
					choiceBBadge.setBackgroundResource(R.drawable.x37);
				else if((examRecord.mMyAnswer.contains("B") || examRecord.mMyAnswer.contains("N")) &&
						!(examRecord.mRightAnswer.contains("B") || examRecord.mRightAnswer.contains("N")))
					choiceBBadge.setBackgroundResource(R.drawable.x25);
				else if(!(examRecord.mMyAnswer.contains("B") || examRecord.mMyAnswer.contains("N")) &&
						(examRecord.mRightAnswer.contains("B") || examRecord.mRightAnswer.contains("N")))
					choiceBBadge.setBackgroundResource(R.drawable.x29);
				else
					choiceBBadge.setBackgroundResource(R.drawable.x33);

				if(examRecord.mMyAnswer.contains("C") && examRecord.mRightAnswer.contains("C"))
					choiceCBadge.setBackgroundResource(R.drawable.x37);
				else if(examRecord.mMyAnswer.contains("C") && !examRecord.mRightAnswer.contains("C"))
					choiceCBadge.setBackgroundResource(R.drawable.x25);
				else if(!examRecord.mMyAnswer.contains("C") && examRecord.mRightAnswer.contains("C"))
					choiceCBadge.setBackgroundResource(R.drawable.x29);
				else
					choiceCBadge.setBackgroundResource(R.drawable.x33);

				if(examRecord.mMyAnswer.contains("D") && examRecord.mRightAnswer.contains("D"))
					choiceDBadge.setBackgroundResource(R.drawable.x37);
				else if(examRecord.mMyAnswer.contains("D") && !examRecord.mRightAnswer.contains("D"))
					choiceDBadge.setBackgroundResource(R.drawable.x25);
				else if(!examRecord.mMyAnswer.contains("D") && examRecord.mRightAnswer.contains("D"))
					choiceDBadge.setBackgroundResource(R.drawable.x29);
				else
					choiceDBadge.setBackgroundResource(R.drawable.x33);
			}
		}

		// Language 1 is passed when mIsZang is set and 0 otherwise; the handler is passed too, and
		// message 101 is where loaded text arrives.
		int language = 0;

        if(AppContext.instance.configInfo.mIsZang)
        	language = 1;

        //获取最新数据
		currentQuestion = TestBankDao.findBankDecoded(questionId, handler, language);

		// Every badge is first set with equals, then type 2 repeats the check with contains. With
		// mAnswerName "AB", the equals pass sets all four to x33 and the contains pass then sets A
		// and B to x29.
		if(examRecord.mIsRight==-1) {
			if(currentQuestion.mAnswerName.equals("A") ||
					currentQuestion.mAnswerName.equals("Y"))
				choiceABadge.setBackgroundResource(R.drawable.x29);
			else
				choiceABadge.setBackgroundResource(R.drawable.x33);
			if(currentQuestion.mAnswerName.equals("B") ||
					currentQuestion.mAnswerName.equals("N"))
				choiceBBadge.setBackgroundResource(R.drawable.x29);
			else
				choiceBBadge.setBackgroundResource(R.drawable.x33);
			if(currentQuestion.mAnswerName.equals("C"))
				choiceCBadge.setBackgroundResource(R.drawable.x29);
			else
				choiceCBadge.setBackgroundResource(R.drawable.x33);
			if(currentQuestion.mAnswerName.equals("D"))
				choiceDBadge.setBackgroundResource(R.drawable.x29);
			else
				choiceDBadge.setBackgroundResource(R.drawable.x33);
			if(currentQuestion.mType == 2) {
				if(currentQuestion.mAnswerName.contains("A") ||
						currentQuestion.mAnswerName.contains("Y"))
					choiceABadge.setBackgroundResource(R.drawable.x29);
				else
					choiceABadge.setBackgroundResource(R.drawable.x33);
				if(currentQuestion.mAnswerName.contains("B") ||
						currentQuestion.mAnswerName.contains("N"))
					choiceBBadge.setBackgroundResource(R.drawable.x29);
				else
					choiceBBadge.setBackgroundResource(R.drawable.x33);
				if(currentQuestion.mAnswerName.contains("C"))
					choiceCBadge.setBackgroundResource(R.drawable.x29);
				else
					choiceCBadge.setBackgroundResource(R.drawable.x33);
				if(currentQuestion.mAnswerName.contains("D"))
					choiceDBadge.setBackgroundResource(R.drawable.x29);
				else
					choiceDBadge.setBackgroundResource(R.drawable.x33);
			}
		}
		//显示图片或视频
		if(currentQuestion.mImage == null || currentQuestion.mImage.length()<=0 || !isMediaAllowed(currentQuestion.mID)) {
			//不显题目图片
			this.questionImage.setVisibility(View.GONE);
			// No image path, an empty one, or isMediaAllowed rejecting the question hides both the
			// image and the video surface.
			surfaceView.setVisibility(View.GONE);
		} else if(currentQuestion.mImage.contains("mp4")) {
			//播放视频
			if(isMediaAllowed(currentQuestion.mID)) {
				// Any path containing "mp4" is treated as video: the image is hidden, the surface
				// is shown, and the load is passed to a background thread.
				this.questionImage.setVisibility(View.GONE);
				this.surfaceView.setVisibility(View.VISIBLE);

				//异步线程加载视频
				this.loadQuestionVideo(currentQuestion.mID);
			}
		} else {
			if(isMediaAllowed(currentQuestion.mID)) {
				this.questionImage.setVisibility(View.VISIBLE);
				surfaceView.setVisibility(View.GONE);

				//显示图片
				try {
					// The image is scaled using the display width and 130 as arguments; if loading
					// or decoding throws, the view stays visible with whatever drawable it had
					// before.
					questionImage.setImageDrawable(BitmapUtil.decodeScaledDrawable(TestBankDao.loadImage(questionId), this.getWindowManager().getDefaultDisplay().getWidth(), 130));
				} catch(Exception ex) {

				}
			}
		}
		// Title and option text come from the plain fields, or from the ...Zang fields when
		// mIsZang is set; a null title is first replaced by "" so the text never shows "null".
		if(!AppContext.instance.configInfo.mIsZang) {
			//更新标题控件
			if(currentQuestion.mQName==null)
				currentQuestion.mQName="";
			this.questionTitle.setText((this.currentIndex + 1) + "." + currentQuestion.mQName);

			// Types 0 and 3 are shown as two options, a check mark and X, with C and D hidden and
			// the A/B badges tagged Y and N to match the answer letters above.
			if(currentQuestion.mType == 0 || currentQuestion.mType == 3) {

				//不显示选项
				choiceCBadge.setVisibility(View.GONE);
				choiceCText.setVisibility(View.GONE);
				choiceDBadge.setVisibility(View.GONE);
				choiceDText.setVisibility(View.GONE);
				// Other types show all four options again, since a previous two-option question
				// may have hidden C and D.
				choiceAText.setText("\u2713");
				choiceBText.setText("X");
				choiceABadge.setTag("Y");
				choiceBBadge.setTag("N");
			} else {

				//显示选项
				choiceCBadge.setVisibility(View.VISIBLE);
				choiceCText.setVisibility(View.VISIBLE);
				choiceDBadge.setVisibility(View.VISIBLE);
				choiceDText.setVisibility(View.VISIBLE);

				//显示文本
				choiceAText.setText(currentQuestion.mC1Name);
				choiceBText.setText(currentQuestion.mC2Name);
				choiceCText.setText(currentQuestion.mC3Name);
				choiceDText.setText(currentQuestion.mC4Name);
				choiceABadge.setTag("A");
				choiceBBadge.setTag("B");
			}
		} else {
			//更新标题控件
			if(currentQuestion.mQNameZang==null)
				currentQuestion.mQNameZang="";
			this.questionTitle.setText((this.currentIndex + 1) + "." + currentQuestion.mQNameZang);

			// The same two-option versus four-option layout rule as the plain branch, using the
			// ...Zang text fields.
			if(currentQuestion.mType == 0 || currentQuestion.mType == 3) {

				//不显示选项
				choiceCBadge.setVisibility(View.GONE);
				choiceCText.setVisibility(View.GONE);
				choiceDBadge.setVisibility(View.GONE);
				choiceDText.setVisibility(View.GONE);
				choiceAText.setText("\u2713");
				choiceBText.setText("X");
				choiceABadge.setTag("Y");
				choiceBBadge.setTag("N");
			} else {

				//显示选项
				choiceCBadge.setVisibility(View.VISIBLE);
				choiceCText.setVisibility(View.VISIBLE);
				choiceDBadge.setVisibility(View.VISIBLE);
				choiceDText.setVisibility(View.VISIBLE);

				//显示文本
				choiceAText.setText(currentQuestion.mC1NameZang);
				choiceBText.setText(currentQuestion.mC2NameZang);
				choiceCText.setText(currentQuestion.mC3NameZang);
				choiceDText.setText(currentQuestion.mC4NameZang);
				choiceABadge.setTag("A");
				choiceBBadge.setTag("B");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onRefreshData from the base class runs on every resume, including the first one after
		// onCreate.
		this.onRefreshData();
	}

	@Override
	protected void onDestroy() {
		// Voice and video are both stopped before the base teardown; videoPlayer may be null if
		// the views were never bound.
		voicePlayer.stopPlayback();
		if (videoPlayer != null)
			videoPlayer.stop();
		super.onDestroy();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById call there depends
		// on it.
		setContentView(R.layout.activity_result);//附一个布局文件

		Intent intent = getIntent();
		String title = intent.getStringExtra("name");
		// "examcode" selects the question list and answer records; "name" is shown as the header
		// title.
		String code = intent.getStringExtra("examcode");

		//显示视图
		initViews(title);

		// initViews runs first because loadExam shows the first question and writes to the bound
		// views.
		this.loadExam(code);
		// isShowAd is compared to "1" as a string, so ads load only on that exact value.
		if(AppContext.instance.isShowAd.equals("1"))
			loadAds();
	}
}
