/*
 * Runs a review session over previously missed questions. onCreate picks a list of question ids by
 * the "code" extra, builds one unanswered TExamWater record per id under a fresh TExam, and shows
 * the first question. showQuestion does most of the work: it binds the record for the id, loads
 * the question, paints the four option images from the record and answerMode, and sets up media,
 * text and option tags. Navigation only shifts currentIndex and goes through
 * refreshCurrentQuestion, which keeps it in range. Single-answer questions are graded by
 * chooseOption on the first tap, while mType 2 questions collect letters and show a submit button;
 * handler messages bring decoded question text, step and jump requests and the answer-sheet close.
 */
package com.jalberen.drivingquiz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalberen.app.UrlConfig;
import com.jalberen.app.AppContext;
import com.jalberen.dao.TestBankDao;
import com.jalberen.event.AudioPlayer;
import com.jalberen.event.FontHelper;
import com.jalberen.event.VideoPlayer;
import com.jalberen.net.ApiClient;
import com.jalberen.net.QuestionSelector;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TExam;
import com.jalberen.obj.TExamWater;
import com.jalberen.obj.TQuestionDict;
import com.jalberen.obj.TTestBank;
import com.jalberen.util.BitmapUtil;
import com.jalberen.util.DeviceInfo;
import com.jalberen.util.MiscUtil;
import com.jalberen.widget.PageSelectorView;

import java.util.ArrayList;
import java.util.List;

public class WrongTitleActivity extends BaseActivity
{
    ImageView questionImage; 	 
    TextView questionText;
    ImageView optionAImage;
    ImageView optionBImage;
    ImageView optionCImage;
    ImageView optionDImage;
    TextView optionAText; 
    TextView optionBText; 
    TextView optionCText; 
    TextView optionDText; 
    
    TextView titleText; 
    TextView progressText;
    Button submitButton;

	/**
	 * Only read in showQuestion. 1 pre-highlights the right answer of an unanswered question; 0
	 * paints the user's current picks instead.
	 */
	int answerMode = 0;
	/**
	 * List of MyInteger question ids from QuestionSelector. It stays null when the code is
	 * unknown, and loadQuestions then takes its empty path.
	 */
	List questionList = null;
	/**
	 * One TExamWater per question, added in questionList order. mIsRight is -1 for unanswered, 0
	 * for wrong and 1 for right, and mMyAnswer holds the tapped letters.
	 */
	List answerRecords = new ArrayList();
	/**
	 * Zero-based index into questionList. The progress text shows it plus one, so index 0 of 12
	 * reads "1/12".
	 */
	int currentIndex = 0;
	/**
	 * Replaced on every showQuestion call, first by findBank and then by findBankDecoded. Grading
	 * and stale-message checks read whichever object was stored last.
	 */
	TTestBank currentQuestion = null;
	
	TExam currentExam = null;
	/**
	 * The record in answerRecords whose mQuestionID matches the shown question. Taps write into it
	 * directly, so answers survive moving back and forth.
	 */
	TExamWater currentRecord = null;

    /**
     * Built by showAnswerSheet and closed when message 504 arrives.
     */
    PopupWindow answerPopup;
    
    private SurfaceView videoSurface;         	
    VideoPlayer videoPlayer;
    AudioPlayer audioPlayer = new AudioPlayer();
	    
	/**
	 * Reads the letter from the view's tag, which showQuestion sets to A/B or Y/N and initViews
	 * sets to C/D. Single-answer questions are graded at once. mType 2 questions only toggle the
	 * letter in the answer string.
	 */
	private void chooseOption(ImageView imageView)
	{
		// Single-answer path. The first tap fixes mMyAnswer, mRightAnswer and mIsRight. Because
		// onOptionClick ignores records whose mIsRight is no longer -1, later taps do nothing.
		if(currentQuestion.mType != 2)
		{
			imageView.setBackgroundResource(R.drawable.input_item_press1);
			currentRecord.mMyAnswer = imageView.getTag().toString();
			
			// The right answer is copied into the record only here. The painting in showQuestion
			// and onOptionClick relies on this for records graded through this path.
			currentRecord.mRightAnswer = currentQuestion.mAnswerName;
			if(currentRecord.mMyAnswer.equals(currentRecord.mRightAnswer)) {
				currentRecord.mIsRight = 1;
				imageView.setBackgroundResource(R.drawable.input_correct);			    
			} else {
				currentRecord.mIsRight = 0;
				imageView.setBackgroundResource(R.drawable.input_wrong);			    			
			}			
		}
		else
		{
			// Multi-select toggle. With "AC" stored, tapping C gives "A", and tapping D then gives
			// "AD". Letters are appended in tap order, so tapping C before A stores "CA".
			if(currentRecord.mMyAnswer.contains(imageView.getTag().toString())) {
				currentRecord.mMyAnswer = currentRecord.mMyAnswer.replace(imageView.getTag().toString(), "");
				imageView.setBackgroundResource(R.drawable.input_item);
			} else {
				currentRecord.mMyAnswer += imageView.getTag().toString();
				imageView.setBackgroundResource(R.drawable.input_item_press1);
			}
		}
	}
	
	/**
	 * Handles message 503. The payload's text is a 1-based number: "3" gives index 2. Out-of-range
	 * values are clamped by refreshCurrentQuestion, and text that does not parse leaves the
	 * position unchanged.
	 */
	private void jumpToQuestion(Object obj) 
	{
		try {
			currentIndex = Integer.parseInt(obj.toString()) - 1;
			refreshCurrentQuestion();
		} catch (Exception e) {
		}
	}	
	
	/**
	 * Fallback when there are no questions. It replaces the whole quiz layout with the plain title
	 * layout, so the back button must be bound again and the title set on the new view.
	 */
	private void showTitleBar(String headText) 
    {
    	setContentView(R.layout.title_normal);
    	findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));    	
    	((TextView)findViewById(R.id.title_text)).setText(headText); 	    	
	}
    
	/**
	 * Must run after initViews. showQuestion writes to the progress text, option and media views
	 * that initViews binds.
	 */
	private void loadQuestions(String code, String title) 
	{                
    	try
    	{			
    		// The codes "060" to "065" each pick one wrong-question query, each filtered by mKeMu.
    		// Any other code leaves questionList null.
    		if(code.equals("060")) {
   	    		questionList = QuestionSelector.getWrongQuestions(AppContext.instance.configInfo.mKeMu);
    		} else if(code.equals("061")) {
   	    		questionList = QuestionSelector.getWrongImageQuestions(AppContext.instance.configInfo.mKeMu);    			
    		} else if(code.equals("062")) {
   	    		questionList = QuestionSelector.getWrongSpecialQuestions(AppContext.instance.configInfo.mKeMu);    			
    		} else if(code.equals("063")) {
   	    		questionList = QuestionSelector.getWrongType1Questions(AppContext.instance.configInfo.mKeMu);    			
    		} else if(code.equals("064")) {
   	    		questionList = QuestionSelector.getWrongType2Questions(AppContext.instance.configInfo.mKeMu);    			
    		} else if(code.equals("065")) {
   	    		questionList = QuestionSelector.getWrongType0Questions(AppContext.instance.configInfo.mKeMu);    			
    		}
    		// Returns before currentExam is created. For an empty or missing list, onBackPressed
    		// then posts nothing.
    		if(questionList == null || questionList.size() == 0) {
    			showTitleBar(title);
    			return;
    		}
    		
    		((TextView)findViewById(R.id.title_text)).setText(title); 	    	
    		// When mIsZang is set, the given title is replaced by one of two fixed strings, chosen
    		// by whether mKeMu is 0.
    		if(AppContext.instance.configInfo.mIsZang) 
    		{
    	    	FontHelper.applyFont(((TextView)findViewById(R.id.title_text)), this, 18);
    	    	if(AppContext.instance.configInfo.mKeMu == 0) {
    	    		((TextView)findViewById(R.id.title_text)).setText("\u0f3c\u0f42\u0f5e\u0f74\u0f44\u0f0b\u0f63\u0f74\u0f42\u0f66\u0f0b\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f42\u0f66\u0f3d");    		
    	    	} else {
    	    		((TextView)findViewById(R.id.title_text)).setText("\u0f58\u0f5a\u0f53\u0f0b\u0f54\u0f7c\u0f0b\u0f56\u0f5e\u0f72\u0f0b\u0f54\u0f0d\u0f61\u0f0b\u0f62\u0f56\u0f0b\u0f56\u0f51\u0f7a\u0f0b\u0f60\u0f47\u0f42");
    	    	}
    		}
        	// The exam takes the car type and mKeMu from the shared config. Its random code is
        	// copied into every record's mExamCode below.
        	currentExam = new TExam();     	
        	currentExam.mCarCode = AppContext.instance.configInfo.mCarType;
    		currentExam.mCode = MiscUtil.randomUuid();   
   	    	currentExam.mType = AppContext.instance.configInfo.mKeMu;
        	
        	// Every record starts unanswered (-1) with an empty answer string. The contains checks
        	// in showQuestion and chooseOption depend on that empty start.
        	for(MyInteger id : (List<MyInteger>)questionList)
        	{
        		TExamWater water = new TExamWater();
        		water.mExamCode = currentExam.mCode;
        		water.mQuestionID = id.mID;
        		water.mIsRight = -1;
        		water.mMyAnswer = "";
        		answerRecords.add(water);
        	}    		
    		
        	// Always true at this point because of the early return above. The first question
        	// matches currentIndex 0.
        	if(questionList != null && questionList.size() > 0) {        		
        		showQuestion(((MyInteger)questionList.get(0)).mID);
        	}    	
        	
    	} catch (Exception e) {
		}
	}

	
	/**
	 * Handles message 101. The payload is an Object array: element 0 is a question id and element
	 * 1 is a serialized TQuestionDict in string form. Any exception, including a bad cast, is
	 * swallowed and leaves the text from showQuestion.
	 */
	private void showQuestionDetail(Object obj) 
	{
		try
		{
			Object[] array = (Object[])obj;
			// Drops replies for a question the user has already left. The id is compared as text
			// with the current question's mID.
			if(!array[0].toString().equals(Integer.toString(currentQuestion.mID)))
				return;
		
			TQuestionDict dict = (TQuestionDict)MiscUtil.deserialize(array[1].toString());		
	    	questionText.setText((currentIndex + 1) + "." + dict.mQuestion);
	    	// mType 0 and 3 use the two-option layout. Their ✓ and X labels are kept instead of
	    	// being overwritten with dictionary options.
	    	if(currentQuestion.mType != 0 && currentQuestion.mType != 3) {
		    	optionAText.setText(dict.mC1);
		    	optionBText.setText(dict.mC2);
		    	optionCText.setText(dict.mC3);
		    	optionDText.setText(dict.mC4);	
	    	}
		} catch (Exception e) {
		}
	}
	
	
    /**
     * Starts a new WrongTitleLoadThread for the question on each call. showQuestion calls this
     * every time a video question is shown.
     */
    final void startPreload(int questionID)
    {
    	try
    	{
    		WrongTitleLoadThread loadThread = new WrongTitleLoadThread(this, questionID);
            loadThread.start();    	
    	} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Audio plays only when mIsZang is set and isVoiceAllowed accepts the current question's id.
     */
    final void playVoice(int questionID)
    {
    	if(!AppContext.instance.configInfo.mIsZang)
    		return;
    	
    	if(currentQuestion != null && isVoiceAllowed(currentQuestion.mID))
    	{
	    	try {
				audioPlayer.playUrl(currentQuestion.mVoice);
			} catch (Exception e) {
			}
    	}
    }
    
	/**
	 * Paints in stages, and each later stage overwrites option backgrounds set by an earlier one.
	 * First come the graded colours from the record, then the answerMode colours for unanswered
	 * records, then media, text and tags from the decoded question.
	 */
	private void showQuestion(int id) 
	{		
		progressText.setText((currentIndex + 1) + "/" + questionList.size());
		// Linear search by question id, where the first match wins. If no record matches,
		// currentRecord keeps the previous question's record.
		for(TExamWater record : (List<TExamWater>)answerRecords) {
			if(record.mQuestionID == id) {			
				currentRecord = record;
				break;
			}
		}
		
		// This object is used for the voice and the graded colours. The branches below replace it
		// with the findBankDecoded result.
		currentQuestion = TestBankDao.findBank(id);
		playVoice(1);
		
		// The submit button appears only for an mType 2 question that has not been graded yet.
		if(currentQuestion.mType == 2 && currentRecord.mIsRight == -1) {
			submitButton.setVisibility(View.VISIBLE);
		}  else {
			submitButton.setVisibility(View.GONE);
		}
		
		// Graded as right. Single-answer questions mark only the right option; multi-select
		// questions mark every letter the user picked.
		if(currentRecord.mIsRight == 1) {
			if(currentQuestion.mType != 2) 
			{
				// Option A stands for "A" on four-option questions and "Y" on two-option ones, and
				// B for "B" or "N". Each check therefore accepts both letters.
				if(currentRecord.mRightAnswer.equals("A") || currentRecord.mRightAnswer.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionAImage.setBackgroundResource(R.drawable.input_item);
				}
				if(currentRecord.mRightAnswer.equals("B") || currentRecord.mRightAnswer.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionBImage.setBackgroundResource(R.drawable.input_item);
				}
				if(currentRecord.mRightAnswer.equals("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionCImage.setBackgroundResource(R.drawable.input_item);
				}
				if(currentRecord.mRightAnswer.equals("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionDImage.setBackgroundResource(R.drawable.input_item);
				} 						
			}
			else if(currentQuestion.mType == 2)
			{
				if(currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer.contains("Y")) {
					optionAImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionAImage.setBackgroundResource(R.drawable.input_item);
				}
				if(currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer.contains("N")) {
					optionBImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionBImage.setBackgroundResource(R.drawable.input_item);
				}
				if(currentRecord.mMyAnswer.contains("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionCImage.setBackgroundResource(R.drawable.input_item);
				}
				if(currentRecord.mMyAnswer.contains("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_correct);
				} else {
					optionDImage.setBackgroundResource(R.drawable.input_item);
				} 						
			}
		} else if(currentRecord.mIsRight == 0) {
			// Graded as wrong, single answer. The right option is green, the user's option is red,
			// and others are plain. Right "C" with pick "A" gives A wrong, C correct, and B and D
			// plain.
			if(currentQuestion.mType != 2) 
			{
				if(currentRecord.mRightAnswer.equals("A") || currentRecord.mRightAnswer.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.input_correct);
				} else if(currentRecord.mMyAnswer.equals("A") || currentRecord.mMyAnswer.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.input_wrong);
				} else {
					optionAImage.setBackgroundResource(R.drawable.input_item);
				}
					
				if(currentRecord.mRightAnswer.equals("B") || currentRecord.mRightAnswer.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.input_correct);
				} else if(currentRecord.mMyAnswer.equals("B") || currentRecord.mMyAnswer.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.input_wrong);
				} else {
					optionBImage.setBackgroundResource(R.drawable.input_item);
				}
					
				if(currentRecord.mRightAnswer.equals("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_correct);
				} else if(currentRecord.mMyAnswer.equals("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_wrong);
				} else {
					optionCImage.setBackgroundResource(R.drawable.input_item);
				}
					
				if(currentRecord.mRightAnswer.equals("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_correct);
				} else if(currentRecord.mMyAnswer.equals("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_wrong);
				} else {
					optionDImage.setBackgroundResource(R.drawable.input_item);
				} 						
			} 
			else if(currentQuestion.mType == 2)
			{
				// Multi-select wrong has four states per option: picked and right is correct,
				// picked but not right is wrong, right but missed uses the press style, and
				// anything else is plain. Right "AC" with pick "AB" gives A correct, B wrong, C
				// press and D plain.
				if((currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer.contains("Y")) && (currentRecord.mRightAnswer.contains("A") || currentRecord.mRightAnswer.contains("Y"))) {
					optionAImage.setBackgroundResource(R.drawable.input_correct);
				} else if((currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer.contains("Y")) && !(currentRecord.mRightAnswer.contains("A") || currentRecord.mRightAnswer.contains("Y"))) {
					optionAImage.setBackgroundResource(R.drawable.input_wrong);
				} else if(!(currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer.contains("Y")) && (currentRecord.mRightAnswer.contains("A") || currentRecord.mRightAnswer.contains("Y"))) {
					optionAImage.setBackgroundResource(R.drawable.input_item_press1);						
				} else {
					optionAImage.setBackgroundResource(R.drawable.input_item);
				}
					
				if((currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer.contains("N")) && (currentRecord.mRightAnswer.contains("B") || currentRecord.mRightAnswer.contains("N"))) {
					optionBImage.setBackgroundResource(R.drawable.input_correct);
				} else if((currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer.contains("N")) && !(currentRecord.mRightAnswer.contains("B") || currentRecord.mRightAnswer.contains("N"))) {
					optionBImage.setBackgroundResource(R.drawable.input_wrong);
				} else if(!(currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer.contains("N")) && (currentRecord.mRightAnswer.contains("B") || currentRecord.mRightAnswer.contains("N"))) {
					optionBImage.setBackgroundResource(R.drawable.input_item_press1);
				} else {
					optionBImage.setBackgroundResource(R.drawable.input_item);
				}
					
				if(currentRecord.mMyAnswer.contains("C") && currentRecord.mRightAnswer.contains("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_correct);
				} else if(currentRecord.mMyAnswer.contains("C") && !currentRecord.mRightAnswer.contains("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_wrong);
				} else if(!currentRecord.mMyAnswer.contains("C") && currentRecord.mRightAnswer.contains("C")) {
					optionCImage.setBackgroundResource(R.drawable.input_item_press1);						
				} else {
					optionCImage.setBackgroundResource(R.drawable.input_item);
				}
					
				if(currentRecord.mMyAnswer.contains("D") && currentRecord.mRightAnswer.contains("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_correct);
				} else if(currentRecord.mMyAnswer.contains("D") && !currentRecord.mRightAnswer.contains("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_wrong);
				} else if(!currentRecord.mMyAnswer.contains("D") && currentRecord.mRightAnswer.contains("D")) {
					optionDImage.setBackgroundResource(R.drawable.input_item_press1);						
				} else {
					optionDImage.setBackgroundResource(R.drawable.input_item);
				} 						
			}
		}
		
		// The two branches differ only in the last argument to findBankDecoded (1 or 0) and in
		// which name fields they read (the *Zang fields or the plain ones).
		if(AppContext.instance.configInfo.mIsZang) 
    	{		
    		// Every field read below comes from this object. The handler is passed in, and replies
    		// handled as message 101 are checked against its mID.
    		currentQuestion = TestBankDao.findBankDecoded(id, handler, 1);
    		
    		// Reveal mode for unanswered questions. The equals checks handle single-letter
    		// answers; the mType 2 block then overrides them, because an answer such as "AC"
    		// matches none of the equals checks and would leave every option plain.
    		if(currentRecord.mIsRight == -1 && answerMode == 1) 
    		{
    			if(currentQuestion.mAnswerName.equals("A") || currentQuestion.mAnswerName.equals("Y")) {
    				optionAImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionAImage.setBackgroundResource(R.drawable.input_item);
    			}
    			if(currentQuestion.mAnswerName.equals("B") || currentQuestion.mAnswerName.equals("N")) {
    				optionBImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionBImage.setBackgroundResource(R.drawable.input_item);
    			}
    			if(currentQuestion.mAnswerName.equals("C")) {
    				optionCImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionCImage.setBackgroundResource(R.drawable.input_item);
    			}
    			if(currentQuestion.mAnswerName.equals("D")) {
    				optionDImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionDImage.setBackgroundResource(R.drawable.input_item);
    			}  		  		
    			
    			if(currentQuestion.mType == 2)
    			{
    				if(currentQuestion.mAnswerName.contains("A") || currentQuestion.mAnswerName.contains("Y")) {
    					optionAImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionAImage.setBackgroundResource(R.drawable.input_item);
    				}
    				if(currentQuestion.mAnswerName.contains("B") || currentQuestion.mAnswerName.contains("N")) {
    					optionBImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionBImage.setBackgroundResource(R.drawable.input_item);
    				}
    				if(currentQuestion.mAnswerName.contains("C")) {
    					optionCImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionCImage.setBackgroundResource(R.drawable.input_item);
    				}
    				if(currentQuestion.mAnswerName.contains("D")) {
    					optionDImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionDImage.setBackgroundResource(R.drawable.input_item);
    				}    			   			
    			}     			  		
    		}   		
    		else if(currentRecord.mIsRight == -1 && answerMode == 0)
    		{
				// The option views are reused between questions, so unanswered ones are painted here
				// from the record's picks, which also clears the previous question's colours.
				optionAImage.setBackgroundResource(currentRecord.mMyAnswer.contains("A") ? R.drawable.input_item_press1 : R.drawable.input_item);
				optionBImage.setBackgroundResource(currentRecord.mMyAnswer.contains("B") ? R.drawable.input_item_press1 : R.drawable.input_item);
				optionCImage.setBackgroundResource(currentRecord.mMyAnswer.contains("C") ? R.drawable.input_item_press1 : R.drawable.input_item);
				optionDImage.setBackgroundResource(currentRecord.mMyAnswer.contains("D") ? R.drawable.input_item_press1 : R.drawable.input_item);
    		}
	       	
    		// Media shows only when isMediaAllowed accepts the id. A name containing "mp4" uses the
    		// video surface with a background preload. Any other name is loaded as a bitmap scaled
    		// to a height of 130.
    		if(currentQuestion.mImage != null && currentQuestion.mImage.length() > 0 && isMediaAllowed(currentQuestion.mID)) {
    			// A name containing "mp4" shows the video surface and hides the image view, with a
    			// preload started for this question.
    			if(currentQuestion.mImage.contains("mp4") && isMediaAllowed(currentQuestion.mID)) {
    				questionImage.setVisibility(View.GONE);
    				videoSurface.setVisibility(View.VISIBLE);
    				startPreload(currentQuestion.mID);
    			} else if(isMediaAllowed(currentQuestion.mID)) {
    				questionImage.setVisibility(View.VISIBLE);
    				videoSurface.setVisibility(View.GONE);
    				
    				try {
						// The bitmap from TestBankDao.loadImage is scaled to the display width and
						// a height of 130. If decoding throws, the image view stays visible with
						// whatever drawable it already had.
						questionImage.setImageDrawable(BitmapUtil.decodeScaledDrawable(TestBankDao.loadImage(id),
								getWindowManager().getDefaultDisplay().getWidth(), 130));  
					} catch (Exception e) {
					}
    			}  			
        	} else {
        		questionImage.setVisibility(View.GONE);       	
        		videoSurface.setVisibility(View.GONE);
        	}      
        
        	// A null name is replaced by an empty string on the question object itself, so the
        	// text reads "3." rather than "3.null".
        	if(currentQuestion.mQNameZang == null)
        		currentQuestion.mQNameZang = "";
			questionText.setText((currentIndex + 1) + "." + currentQuestion.mQNameZang);
			
			// mType 0 and 3 are shown as two-choice questions: C and D are hidden, A and B show ✓
			// and X, and the tags become Y and N.
			if(currentQuestion.mType != 0 && currentQuestion.mType != 3) 
        	{
	        	optionCImage.setVisibility(View.VISIBLE);
	        	optionCText.setVisibility(View.VISIBLE);
	        	optionDImage.setVisibility(View.VISIBLE);
	        	optionDText.setVisibility(View.VISIBLE);	        	
				optionAText.setText(currentQuestion.mC1NameZang);	        
				optionBText.setText(currentQuestion.mC2NameZang);	
				optionCText.setText(currentQuestion.mC3NameZang);	        
				optionDText.setText(currentQuestion.mC4NameZang);	
				
				// The A and B tags are rewritten on every call because the same two views serve
				// both layouts. chooseOption reads these tags as the answer letter.
				optionAImage.setTag("A");
				optionBImage.setTag("B");				
			} else {	        	
	        	optionCImage.setVisibility(View.GONE);
	        	optionCText.setVisibility(View.GONE);
	        	optionDImage.setVisibility(View.GONE);
	        	optionDText.setVisibility(View.GONE);
				optionAText.setText("\u2713");	        
				optionBText.setText("X");	 	
				
				optionAImage.setTag("Y");
				optionBImage.setTag("N");				
			}  		
    	} 
    	else 
    	{    	
    		// Same pipeline as the mIsZang branch, reading the plain-language name fields and
    		// passing 0 to findBankDecoded.
    		currentQuestion = TestBankDao.findBankDecoded(id, handler, 0);

    		// Reveal mode: the right letters get the press style. The contains pass covers
    		// multi-letter mType 2 answers that the equals checks miss.
    		if(currentRecord.mIsRight == -1 && answerMode == 1) 
    		{
    			if(currentQuestion.mAnswerName.equals("A") || currentQuestion.mAnswerName.equals("Y")) {
    				optionAImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionAImage.setBackgroundResource(R.drawable.input_item);
    			}
    			if(currentQuestion.mAnswerName.equals("B") || currentQuestion.mAnswerName.equals("N")) {
    				optionBImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionBImage.setBackgroundResource(R.drawable.input_item);
    			}
    			if(currentQuestion.mAnswerName.equals("C")) {
    				optionCImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionCImage.setBackgroundResource(R.drawable.input_item);
    			}
    			if(currentQuestion.mAnswerName.equals("D")) {
    				optionDImage.setBackgroundResource(R.drawable.input_item_press1);
    			} else {
    				optionDImage.setBackgroundResource(R.drawable.input_item);
    			}  			  			
    			
    			if(currentQuestion.mType == 2)
    			{
    				if(currentQuestion.mAnswerName.contains("A") || currentQuestion.mAnswerName.contains("Y")) {
    					optionAImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionAImage.setBackgroundResource(R.drawable.input_item);
    				}
    				if(currentQuestion.mAnswerName.contains("B") || currentQuestion.mAnswerName.contains("N")) {
    					optionBImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionBImage.setBackgroundResource(R.drawable.input_item);
    				}
    				if(currentQuestion.mAnswerName.contains("C")) {
    					optionCImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionCImage.setBackgroundResource(R.drawable.input_item);
    				}
    				if(currentQuestion.mAnswerName.contains("D")) {
    					optionDImage.setBackgroundResource(R.drawable.input_item_press1);
    				} else {
    					optionDImage.setBackgroundResource(R.drawable.input_item);
    				}    			   			
    			}     		  		
    		}   		
    		else if(currentRecord.mIsRight == -1 && answerMode == 0)
    		{
				// Without this repaint, reused option views would keep the previous question's
				// colours. For single-answer questions the string is always empty here, so all
				// four come out plain.
				optionAImage.setBackgroundResource(currentRecord.mMyAnswer.contains("A") ? R.drawable.input_item_press1 : R.drawable.input_item);
				optionBImage.setBackgroundResource(currentRecord.mMyAnswer.contains("B") ? R.drawable.input_item_press1 : R.drawable.input_item);
				optionCImage.setBackgroundResource(currentRecord.mMyAnswer.contains("C") ? R.drawable.input_item_press1 : R.drawable.input_item);
				optionDImage.setBackgroundResource(currentRecord.mMyAnswer.contains("D") ? R.drawable.input_item_press1 : R.drawable.input_item);
    		}
	       	
    		// Same media choice as above. When no media is allowed, both the image and the video
    		// views are hidden.
    		if(currentQuestion.mImage != null && currentQuestion.mImage.length() > 0 && isMediaAllowed(currentQuestion.mID)) {
    			if(currentQuestion.mImage.contains("mp4") && isMediaAllowed(currentQuestion.mID)) {
    				questionImage.setVisibility(View.GONE);
    				videoSurface.setVisibility(View.VISIBLE);
    				startPreload(currentQuestion.mID);
    			} else if(isMediaAllowed(currentQuestion.mID)) {
    				questionImage.setVisibility(View.VISIBLE);
    				videoSurface.setVisibility(View.GONE);
    				
    				try {
						questionImage.setImageDrawable(BitmapUtil.decodeScaledDrawable(TestBankDao.loadImage(id),
								getWindowManager().getDefaultDisplay().getWidth(), 130));  
					} catch (Exception e) {
					}
    			}  			
    		} else {
        		questionImage.setVisibility(View.GONE);       	
        		videoSurface.setVisibility(View.GONE);
        	}      
        
        	// The question text is written with its 1-based number. A later message 101 for the
        	// same question may overwrite it.
        	if(currentQuestion.mQName == null)
        		currentQuestion.mQName = "";
			questionText.setText((currentIndex + 1) + "." + currentQuestion.mQName);
        

			// Four-option layout. C and D are made visible again in case the previous question
			// used the two-choice layout.
			if(currentQuestion.mType != 0 && currentQuestion.mType != 3) 
        	{
	        	optionCImage.setVisibility(View.VISIBLE);
	        	optionCText.setVisibility(View.VISIBLE);
	        	optionDImage.setVisibility(View.VISIBLE);
	        	optionDText.setVisibility(View.VISIBLE);	        	
				optionAText.setText(currentQuestion.mC1Name);	        
				optionBText.setText(currentQuestion.mC2Name);	
				optionCText.setText(currentQuestion.mC3Name);	        
				optionDText.setText(currentQuestion.mC4Name);	
				
				optionAImage.setTag("A");
				optionBImage.setTag("B");				
			} else {	        	
	        	optionCImage.setVisibility(View.GONE);
	        	optionCText.setVisibility(View.GONE);
	        	optionDImage.setVisibility(View.GONE);
	        	optionDText.setVisibility(View.GONE);
				optionAText.setText("\u2713");	        
				optionBText.setText("X");	 	
				
				optionAImage.setTag("Y");
				optionBImage.setTag("N");				
			}   		      
    	}
	}

	/**
	 * Called for message 504. It closes the popup that showAnswerSheet stored in answerPopup.
	 */
	private void dismissAnswerSheet() 
	{
		answerPopup.dismiss();
	}

	/**
	 * Receives a clicked view id. Only the four option-image ids choose an option; any other id
	 * skips the switch but still reaches the checks below.
	 */
	final void onOptionClick(int id) 
	{
        // Graded records ignore taps. chooseOption never changes mIsRight for mType 2, so those
        // questions keep toggling.
        if(currentRecord.mIsRight == -1)
        {
        	switch(id)
        	{
		        case R.id.option_a_image :
	                chooseOption(optionAImage);
	                break;
		        	
		        case R.id.option_b_image :
		        	chooseOption(optionBImage);
		        	break;
		        	
		        case R.id.option_c_image :
		        	chooseOption(optionCImage);
		        	break;
		        	
		        case R.id.option_d_image :
		        	chooseOption(optionDImage);
	                break;   	
        	}
        	
        	// After a wrong single-answer tap, the right option is also marked correct. The
        	// else-if chain marks only the first matching letter.
        	if(currentRecord.mIsRight == 0 && currentQuestion.mType != 2)
        	{
    			if(currentRecord.mRightAnswer.equals("A") || currentRecord.mRightAnswer.equals("Y")) {
    				optionAImage.setBackgroundResource(R.drawable.input_correct);
    			} 
    			else if(currentRecord.mRightAnswer.equals("B") || currentRecord.mRightAnswer.equals("N")) {
    				optionBImage.setBackgroundResource(R.drawable.input_correct);
    			} 
    			else if(currentRecord.mRightAnswer.equals("C")) {
    				optionCImage.setBackgroundResource(R.drawable.input_correct);
    			} 
    			else if(currentRecord.mRightAnswer.equals("D")) {
    				optionDImage.setBackgroundResource(R.drawable.input_correct);
    			} 
        	}
			
        	// A right single-answer tap starts a WrongTitleDelayThread.
        	if(currentRecord.mIsRight == 1 && currentQuestion.mType != 2) {
				startDelayedNext();
        	}
        }
	}
	
	/**
	 * The popup's page selector gets the handler, the current index and the question count. Its
	 * width is the display width minus 10 pixels and its height is 160 dp.
	 */
	final void showAnswerSheet()
	{
	    PageSelectorView contentView = new PageSelectorView(this, handler, currentIndex, questionList.size());
	    answerPopup = new PopupWindow(this);
	    
	    answerPopup.setWidth(getWindowManager().getDefaultDisplay().getWidth() - 10);
	    answerPopup.setHeight(dpToPx(160.0f));		    
	    answerPopup.setOutsideTouchable(true);
	    answerPopup.setFocusable(true);
	    answerPopup.setAnimationStyle(R.style.PopupAnimation);		    
	    answerPopup.setContentView(contentView); 
	}

	/**
	 * Handles message 502 by stepping forward one question. refreshCurrentQuestion keeps the index
	 * on the last question.
	 */
	private void moveToNext() 
	{
		currentIndex += 1;
		refreshCurrentQuestion();
	}

    /**
     * Binds the quiz layout's views and listeners. onCreate calls it before loadQuestions.
     */
    private void initViews() 
    {
    	findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));    	
		
		questionImage = (ImageView)findViewById(R.id.title_img);    		 
		questionText = (TextView)findViewById(R.id.title_summary);
		optionAImage = (ImageView)findViewById(R.id.option_a_image);		
		optionAText = (TextView)findViewById(R.id.option_a_text);	
		optionBImage = (ImageView)findViewById(R.id.option_b_image);		
		optionBText = (TextView)findViewById(R.id.option_b_text);		
		optionCImage = (ImageView)findViewById(R.id.option_c_image);			
		optionCText = (TextView)findViewById(R.id.option_c_text);		
		optionDImage = (ImageView)findViewById(R.id.option_d_image);		
		optionDText = (TextView)findViewById(R.id.option_d_text);		
		titleText = (TextView)findViewById(R.id.title_choose_answer_text);
		progressText = (TextView)findViewById(R.id.title_progress); 
		submitButton = (Button)findViewById(R.id.title_submit); 
		// Under mIsZang the submit button gets the custom font and a fixed label.
		if(AppContext.instance.configInfo.mIsZang) {
			FontHelper.applyFont(submitButton, this, 25.0f);    		
			submitButton.setText("\u0f42\u0f4f\u0f53\u0f0b\u0f60\u0f41\u0f7a\u0f63\u0f0d");
		}
		
    	// The labels and the images both get an OptionClickListener.
    	optionAText.setOnClickListener(new OptionClickListener(this));    	
		optionBText.setOnClickListener(new OptionClickListener(this));
		optionCText.setOnClickListener(new OptionClickListener(this));
		optionDText.setOnClickListener(new OptionClickListener(this));
		optionAImage.setOnClickListener(new OptionClickListener(this));
		optionBImage.setOnClickListener(new OptionClickListener(this));
		optionCImage.setOnClickListener(new OptionClickListener(this));
		optionDImage.setOnClickListener(new OptionClickListener(this));

		// Only C and D get fixed tags here; showQuestion rewrites the A and B tags for each
		// question.
		optionCImage.setTag("C");
		optionDImage.setTag("D");
		
		// Creates the video surface and player before any question is shown, because showQuestion
		// toggles videoSurface's visibility.
		initVideo();
		
		((TextView)findViewById(R.id.back_button)).setPadding(30, 3, 0, 0);
		// Under mIsZang the back button and the bottom labels get the custom font, fixed texts and
		// a 22-pixel left margin.
		if(AppContext.instance.configInfo.mIsZang) {
			((TextView)findViewById(R.id.back_button)).setPadding(30, 12, 0, 0);
	    	
	    	FontHelper.applyFont(((TextView)findViewById(R.id.back_button)), this, 18);			    			
			((TextView)findViewById(R.id.back_button)).setText("\u0f55\u0fb1\u0f72\u0f62\u0f0b\u0f63\u0f7c\u0f42");	    	    	    	    	
	    	FontHelper.applyFont(((TextView)findViewById(R.id.title_choose_previous_text)), this, 18);			    			
			((TextView)findViewById(R.id.title_choose_previous_text)).setText("\u0f66\u0f94\u0f7c\u0f53\u0f0b\u0f58");	    	    	    	    	
	    	FontHelper.applyFont(((TextView)findViewById(R.id.title_choose_next_text)), this, 18);			    			
			((TextView)findViewById(R.id.title_choose_next_text)).setText("\u0f62\u0f97\u0f7a\u0f66\u0f0b\u0f58\u0f0d");
	    	FontHelper.applyFont(((TextView)findViewById(R.id.title_choose_answer_text)), this, 18);			    			
			((TextView)findViewById(R.id.title_choose_answer_text)).setText("\u0f51\u0fb2\u0f72\u0f66\u0f0b\u0f63\u0f53\u0f0b\u0f63\u0f9f\u0f0b\u0f5e\u0f72\u0f56\u0f0d");	
	    	FontHelper.applyFont(((TextView)findViewById(R.id.title_choose_delete_text)), this, 18);			    			
			((TextView)findViewById(R.id.title_choose_delete_text)).setText("\u0f66\u0f74\u0f56\u0f0b\u0f54\u0f0b");
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
			params.setMargins(22, 0, 0, 0); 
			((LinearLayout)findViewById(R.id.title_choose_previous)).setLayoutParams(params);
			((LinearLayout)findViewById(R.id.title_choose_answer)).setLayoutParams(params);
			((LinearLayout)findViewById(R.id.title_choose_label)).setLayoutParams(params);
			((LinearLayout)findViewById(R.id.title_choose_delete)).setLayoutParams(params);
			((LinearLayout)findViewById(R.id.title_choose_next)).setLayoutParams(params);    		
		}
		
		// Each bottom button gets its own listener object holding this activity.
		findViewById(R.id.title_choose_label_btn).setOnClickListener(new WrongTitlePopupListener(this));    
		findViewById(R.id.title_choose_previous_btn).setOnClickListener(new WrongTitlePrevListener(this));    		    		
		findViewById(R.id.title_choose_answer_btn).setOnClickListener(new WrongTitleToggleListener(this));    			
		// Runs the signing-certificate comparison in showNoNetworkDialog during view setup.
		showNoNetworkDialog();
		findViewById(R.id.title_choose_delete_btn).setOnClickListener(new WrongTitleRemoveListener(this));    				
		findViewById(R.id.title_choose_next_btn).setOnClickListener(new WrongTitleNextListener(this));    		
		findViewById(R.id.title_right_button).setOnClickListener(new WrongTitleResetListener(this));    		

		// The gesture detector is attached to top_view. The onExitRequested and onCancelRequested
		// overrides below move one question forward or back.
		setupGestureDetector(this, findViewById(R.id.top_view)); 
		if(AppContext.instance.configInfo.mIsZang)
		{
	    	FontHelper.applyFont(questionText, WrongTitleActivity.this, UrlConfig.questionFontSize);    		
	    	FontHelper.applyFont(optionAText, WrongTitleActivity.this, UrlConfig.optionFontSize);    		
	    	FontHelper.applyFont(optionBText, WrongTitleActivity.this, UrlConfig.optionFontSize);    		
	    	FontHelper.applyFont(optionCText, WrongTitleActivity.this, UrlConfig.optionFontSize);    		
	    	FontHelper.applyFont(optionDText, WrongTitleActivity.this, UrlConfig.optionFontSize);	    	
		}

		// The submit button, shown only for ungraded mType 2 questions, gets a
		// SubmitClickListener.
		submitButton.setOnClickListener(new SubmitClickListener(this)); 
    }
    
    /**
     * The surface's click listener is a VideoClickListener holding this activity.
     */
    private void initVideo()
    {
		videoSurface = (SurfaceView)findViewById(R.id.title_video); 	
        videoPlayer = new VideoPlayer(videoSurface);        
		videoSurface.setOnClickListener(new VideoClickListener(this));    		
    }

	/**
	 * Every navigation path goes through this method. An out-of-range index is pulled back and a
	 * toast is shown, without redrawing, so the current question stays on screen.
	 */
	final void refreshCurrentQuestion() 
	{
		// Stepping back from the first question gives -1, which is reset to 0.
		if(currentIndex < 0) {
			currentIndex = 0;
			Toast.makeText(this, "这已经是第一题了", Toast.LENGTH_LONG).show();
		} else if(currentIndex >= questionList.size()) {
			// With 10 questions, stepping forward from index 9 gives 10, which is clamped back to
			// 9.
			currentIndex = questionList.size() - 1; 
			Toast.makeText(this, "这已经是最后一题了", 3000).show();
		} else {
			showQuestion(((MyInteger)questionList.get(currentIndex)).mID);
		}
	}

	/**
	 * Starts a new WrongTitleDelayThread. onOptionClick calls this after each right single-answer
	 * tap.
	 */
	final void startDelayedNext()
	{		
		WrongTitleDelayThread delayThread = new WrongTitleDelayThread(this);
		delayThread.start();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {        
        super.onCreate(savedInstanceState);        
        // The quiz layout must be set before initViews looks up its views. showTitleBar may
        // replace it later.
        setContentView(R.layout.title_view);
        Intent intent = getIntent();        
        // The "name" extra becomes the title and the "code" extra selects the question query in
        // loadQuestions.
        String headText = intent.getStringExtra("name");
        String code = intent.getStringExtra("code");        
        initViews();     
    	loadQuestions(code, headText);
    	// The usage counter on localConfig is consumed even when no questions are found.
    	AppContext.instance.localConfig.useTestCount();
    }
	
	@Override
	public void onBackPressed() 
	{
		// The superclass handles the back press before playback is stopped and the exam is posted.
		super.onBackPressed();
		
    	try 
    	{
    		audioPlayer.stopPlayback();
	    	
			// currentExam exists only if loadQuestions got past its empty-list check. The post
			// sends the device id and model, the stored phone, three empty strings, mKeMu as text,
			// the car type, 0 and the handler.
			if(currentExam != null) {		
		    	ApiClient.postExam(
		    			DeviceInfo.getDeviceId(WrongTitleActivity.this), DeviceInfo.getDeviceModel(), 
		    			AppContext.instance.localConfig.mPhone, "", "", "", Integer.toString(AppContext.instance.configInfo.mKeMu), 
						AppContext.instance.configInfo.mCarType, 0, handler); 
			}
		} catch (Exception e) {		
		}  
		
	    // The exit uses a fade-out animation for the closing screen and no animation for the
	    // incoming one.
	    overridePendingTransition(R.anim.no_anim,R.anim.custom_fade_out);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		// onRefreshData runs on every resume, including the first one after onCreate.
		onRefreshData();
	}

	@Override
	protected void onDestroy() 
	{
		// Stops audio and video before the superclass tears down. videoPlayer is set only in
		// initVideo, hence the null check.
		audioPlayer.stopPlayback();
		if(videoPlayer != null)
			videoPlayer.stop();
		super.onDestroy();
	}

	// Expected signing certificate of the package
	String signatureHex = "30820243308201aca003020102020453455afa300d06092a864886f70d01010505003065310b300906035504061302636831123010060355040813096775616e67646f6e673111300f060355040713087368656e7a68656e310e300c060355040a13056461736869310e300c060355040b13056461736869310f300d060355040313066c696e6169723020170d3134303430393134333634325a180f32313233313031353134333634325a3065310b300906035504061302636831123010060355040813096775616e67646f6e673111300f060355040713087368656e7a68656e310e300c060355040a13056461736869310e300c060355040b13056461736869310f300d060355040313066c696e61697230819f300d06092a864886f70d010101050003818d00308189028181008ffe464148eaa6bbb7b8582822d457f09db8553522138bb3784bc2750281220834dd140b50f89c466195b843a3c9df03f1f660d52ce7ac4457581a8794d2c354429567086a7feb1902dcaffcb1574811160bb00a7cc28af7e38ca62ae7ff62887e7ae9893de08fb6bc1e33454d7bb489ad76de5f7080a8a4ee8b3a57b11976450203010001300d06092a864886f70d0101050500038181004020618aea3b22e89fabd41ea495d0ad3ec863b99fd376ac5f7a45d44c00036f0507a2b24feed0da038fded0f71e8ff3a8f7fe665870ab32fbaadc1167c79350896d1873958d0b7aec24ca2942247b828f32e604be33f9e59589a359a7be263e57d4526976a858358198a1767d2ea23ecfa51689d8d3e6bf6bbdd7e75255c0cf";	

	/**
	 * Holds the first signature's character string after a successful lookup.
	 */
	private String signatureCache = null;
	
	/**
	 * Returns the cached value once set. A failed lookup leaves the cache null, so the next call
	 * tries again.
	 */
	public String getSignature(Context paramContext)
	{
		if(signatureCache == null) {
			try {
				// Asks PackageManager for the signatures of a fixed package name rather than this
				// app's own name, and reads only the first signature.
				PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo("com.jalberen.zwjkbd2018",
						PackageManager.GET_SIGNATURES);
				signatureCache = localPackageInfo.signatures[0].toCharsString();
				return signatureCache; 
			} catch (Exception e) {
			}		
			
			// Reached only after an exception, so it returns null.
			return signatureCache; 
		} else {
			return signatureCache; 			
		}
	}

	/**
	 * Dispatches only message codes 101, 502, 503 and 504 after the superclass has handled the
	 * message.
	 */
	@Override
	protected void handleMessage(Message msg) 
	{
		super.handleMessage(msg);

    	switch(msg.what) 
    	{    		    
			// 101 brings decoded question text, 502 a step forward, 503 a jump to a 1-based
			// number, and 504 closes the answer sheet.
			case 101 :
				showQuestionDetail(msg.obj);
				break;
			
			case 502 :
				moveToNext();
				break;
			
			case 503 :
				jumpToQuestion(msg.obj);
				break;
			
			case 504 :
				 dismissAnswerSheet();
				 break;
    	}    		
	}

	/**
	 * Steps one question forward after the superclass hook. Clamping happens in
	 * refreshCurrentQuestion.
	 */
	@Override
	protected void onExitRequested() 
	{
		super.onExitRequested();
		currentIndex += 1;
		refreshCurrentQuestion(); 
	}

	/**
	 * Steps one question back after the superclass hook. At the first question this clamps to 0
	 * and only shows the toast.
	 */
	@Override
	protected void onCancelRequested() 
	{
		super.onCancelRequested();
		currentIndex -= 1;
		refreshCurrentQuestion(); 
	}
	
	/**
	 * Despite its name, this shows no dialog: it compares the result of getSignature with
	 * signatureHex.
	 */
	public void showNoNetworkDialog() 
	{    			
		if(getSignature(this).equals(signatureHex)) {
			return;
		} else {
			// On a mismatch, calls emptyHook on the TApplication instance.
			TApplication.getInstance().emptyHook();
		}
	}
}
