/*
 * Runs one practice session over a list of quiz questions. loadExam picks the question ids by the
 * code passed in the intent, builds one answer record per question and shows the first one.
 * showQuestion renders the question at questionIndex: it colours the four options from that
 * question's record and fills in text, media and option tags. Taps go through onOptionClicked into
 * selectOption, which records and grades single answers at once but only toggles letters for
 * multi-choice questions. questionIndex is shared by navigation, swipes and handler messages, and
 * every path passes through showCurrentQuestion, which keeps it in range.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import java.util.Random;

public class PracticeActivity extends BaseActivity {
	/**
	 * Bank entry of the question on screen. showQuestion sets it twice, first from findBank and
	 * then from findBankDecoded, and selectOption and onOptionClicked read its type and answer
	 * from it.
	 */
	TTestBank currentQuestion = null;
	/**
	 * Session header created in loadExam only after a non-empty question list is found, so
	 * onBackPressed posts a result only for a session that actually showed questions.
	 */
	TExam currentExam = null;

	/**
	 * Starts at 0. When it is 1, showQuestion previews the correct options of unanswered questions
	 * with the selected background. When it is 0, those options are reset to normal.
	 */
	int answerMode = 0;

	/**
	 * MyInteger items whose mID is a question id. Positions match questionIndex and the order of
	 * answerRecords.
	 */
	List questions = null;
	/**
	 * One TExamWater per question, in the same order as questions. mIsRight is -1 while
	 * unanswered, 0 when wrong and 1 when right, and the painting code in showQuestion branches on
	 * these three values.
	 */
	List answerRecords = new ArrayList();
	/**
	 * Zero-based position in questions; the UI adds 1. Navigation may push it out of range for a
	 * moment, and showCurrentQuestion then pulls it back.
	 */
	int questionIndex = 0;

	/**
	 * Points at an element of answerRecords rather than a copy, so answers written through it are
	 * still there when the user navigates back to the question.
	 */
	TExamWater currentRecord = null;
	AudioPlayer player = new AudioPlayer();
	PopupWindow popupWindow;
	private SurfaceView surfaceView;
	VideoPlayer videoPlayer;

	ImageView imageView;
	TextView questionText;
	ImageView optionAImage;
	TextView optionAText;
	ImageView optionBImage;
	TextView optionBText;
	ImageView optionCImage;
	TextView optionCText;
	ImageView optionDImage;
	TextView optionDText;
	TextView headerText;
	TextView progressText;
	Button submitButton;

	/**
	 * For every type except 2, one tap stores the option's tag as the answer, copies the correct
	 * answer and grades it, so the selected background set first is always replaced by right or
	 * error. For type 2 (multi-choice) a tap only adds or removes the tag letter in mMyAnswer, and
	 * grading is left to the submit button. Example: mMyAnswer "AC", tap C gives "A"; tap D then
	 * gives "AD".
	 */
	private void selectOption(ImageView img) {
		if (currentQuestion.mType != 2) {
			img.setBackgroundResource(R.drawable.img_opt_sel);
			currentRecord.mMyAnswer = img.getTag().toString();
			currentRecord.mRightAnswer = currentQuestion.mAnswerName;

			if (currentRecord.mMyAnswer.equals(currentRecord.mRightAnswer)) {
				currentRecord.mIsRight = 1;
				img.setBackgroundResource(R.drawable.img_option_right);
			} else {
				currentRecord.mIsRight = 0;
				img.setBackgroundResource(R.drawable.img_option_error);
			}
		} else {
			// Letters are appended in tap order, so a multi-choice answer can read "CA" rather
			// than "AC"; later checks use contains, so the order does not matter to them.
			if (currentRecord.mMyAnswer.contains(img.getTag().toString())) {
				// multiple choice: a second tap deselects the option
				currentRecord.mMyAnswer = currentRecord.mMyAnswer.replace(img
						.getTag().toString(), "");
				img.setBackgroundResource(R.drawable.img_opt_nor);
			} else {
				currentRecord.mMyAnswer = currentRecord.mMyAnswer
						+ img.getTag().toString();
				img.setBackgroundResource(R.drawable.img_opt_sel);
			}

		}
	}

	/**
	 * Handles message 503, where obj is a one-based page number, for example "5" gives index 4. A
	 * non-numeric value is silently ignored. Out-of-range numbers are clamped by
	 * showCurrentQuestion.
	 */
	private void jumpToQuestion(Object obj) {
		try {
			questionIndex = Integer.parseInt(obj.toString()) - 1;
			showCurrentQuestion();
		} catch (Exception ex) {
		}
	}

	/**
	 * Replaces the whole layout, so the views bound in initViews are no longer on screen. Only the
	 * exit button and the title are wired on the empty layout.
	 */
	private void showEmptyScreen(String name) {
		setContentView(R.layout.screen_empty);

		findViewById(R.id.btn_exit).setOnClickListener(
				new BackClickListener(this));

		TextView textView = (TextView) findViewById(R.id.text_title);
		textView.setText(name);
	}

	/**
	 * The code chooses which QuestionSelector query fills questions, and each query is given the
	 * configured mKeMu. An unknown code leaves questions null, which leads to the empty screen.
	 * Any exception, including a null code, is swallowed and leaves the practice layout without a
	 * question shown.
	 */
	private void loadExam(String code, String name) {
		try {
			if (code.equals("055")) {
				this.questions = QuestionSelector
						.buildContentQuestions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("040")) {
				this.questions = QuestionSelector
						.getUnusedQuestions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("046")) {
				this.questions = QuestionSelector
						.getNoImageQuestions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("041")) {
				this.questions = QuestionSelector
						.getImageQuestions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("042")) {
				this.questions = QuestionSelector
						.getSpecialTypeQuestions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("043")) {
				this.questions = QuestionSelector
						.getType1Questions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("044")) {
				this.questions = QuestionSelector
						.getType2Questions(AppContext.instance.configInfo.mKeMu);
			} else if (code.equals("045")) {
				this.questions = QuestionSelector
						.getType0Questions(AppContext.instance.configInfo.mKeMu);
			}

			// An empty result stops before currentExam is created, so no session is recorded for
			// it.
			if (this.questions == null || this.questions.size() == 0) {
				showEmptyScreen(name);
				return;
			}

			TextView titleText = (TextView) findViewById(R.id.text_title);
			titleText.setText(name);

			// With mIsZang set, the title font is changed and its text is replaced by a value
			// chosen by mKeMu, overwriting the name set just above.
			if (AppContext.instance.configInfo.mIsZang) {
				FontHelper.applyFont((TextView) findViewById(R.id.text_title),
						this, 18);
				if (AppContext.instance.configInfo.mKeMu == 0) {
					((TextView) findViewById(R.id.text_title))
							.setText("");
				} else {
					((TextView) findViewById(R.id.text_title))
							.setText("");
				}
			}

			// A random UUID becomes the exam code that every answer record below is tied to.
			currentExam = new TExam();
			currentExam.mCarCode = AppContext.instance.configInfo.mCarType;
			currentExam.mCode = MiscUtil.randomUuid();
			currentExam.mType = AppContext.instance.configInfo.mKeMu;

			// Each record starts ungraded with an empty answer. The empty string lets selectOption
			// call contains and append on it without a null check.
			for (int i = 0; i < questions.size(); i++) {
				MyInteger question = (MyInteger) questions.get(i);
				TExamWater answerRecord = new TExamWater();
				answerRecord.mExamCode = currentExam.mCode;
				answerRecord.mQuestionID = question.mID;
				answerRecord.mIsRight = -1;
				answerRecord.mMyAnswer = "";

				answerRecords.add(answerRecord);
			}

			if (this.questions != null && this.questions.size() > 0) {
				// Shows the first question directly while questionIndex is still 0, skipping the
				// range check in showCurrentQuestion.
				showQuestion(((MyInteger) this.questions.get(0)).mID);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Handles message 101, whose obj is an Object[] holding an id and a serialized TQuestionDict.
	 * The id is compared with the question now on screen, so a result that arrives after the user
	 * has moved on is dropped. Types 0 and 3 keep their ✓/X option labels.
	 */
	private void onQuestionLoaded(Object msg) {
		try {
			Object[] msgArray = (Object[]) msg;
			if (msgArray[0].toString().equals(
					Integer.toString(currentQuestion.mID))) {
				TQuestionDict questionDict = (TQuestionDict) MiscUtil
						.deserialize(msgArray[1].toString());
				questionText.setText((this.questionIndex + 1) + "."
						+ questionDict.mQuestion);

				if (currentQuestion.mType != 0 && currentQuestion.mType != 3) {
					optionAText.setText(questionDict.mC1);
					optionBText.setText(questionDict.mC2);
					optionCText.setText(questionDict.mC3);
					optionDText.setText(questionDict.mC4);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Starts a new PracticeVideoThread for each call. Earlier threads are not tracked here.
	 */
	final void playVideoAsync(final int questionId) {
		try {
			new PracticeVideoThread(this, questionId).start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Plays the question's voice only when mIsZang is set, a question is loaded and isVoiceAllowed
	 * passes for its id. Playback errors are ignored.
	 */
	final void playVoice(int voice) {
		if (AppContext.instance.configInfo.mIsZang
				&& currentQuestion != null
				&& this.isVoiceAllowed(currentQuestion.mID)) {
			try {
				this.player.playUrl(currentQuestion.mVoice);
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * Handles message 504. It needs createPopup to have run first, because popupWindow is only
	 * assigned there.
	 */
	private void dismissPopup() {
		this.popupWindow.dismiss();
	}

	/**
	 * Renders the question with the given id in stages: progress text, answer record lookup, a
	 * first bank lookup, voice, submit button, and option colours for graded records. A second
	 * lookup through findBankDecoded then supplies the text, media, the colours for ungraded
	 * records and the option tags. This second stage runs in one of two near-identical branches
	 * chosen by mIsZang.
	 */
	private void showQuestion(int id) {
		progressText.setText((this.questionIndex + 1) + "/" + questions.size());

		// Linear search by question id. If no record matches, currentRecord keeps the record of
		// the previous question.
		for (int i = 0; i < answerRecords.size(); i++) {
			TExamWater answerRecord = (TExamWater) answerRecords.get(i);
			if (answerRecord.mQuestionID == id) {
				currentRecord = answerRecord;
				break;
			}
		}

		// This lookup supplies the type and answer used for the painting below. currentQuestion is
		// replaced again further down.
		currentQuestion = TestBankDao.findBank(id);

		this.playVoice(1);

		// Only an ungraded multi-choice question needs the submit button. Other types are graded
		// on the first tap, and a graded question takes no more taps.
		if (currentQuestion.mType == 2 && currentRecord.mIsRight == -1) {
			submitButton.setVisibility(View.VISIBLE);
		} else {
			submitButton.setVisibility(View.GONE);
		}

		// For a correct answer to a single-answer question, only the correct option is marked
		// right. Y and N are the tags of the first two options of true/false questions, so they
		// map to options A and B.
		if (currentRecord.mIsRight == 1) {
			if (currentQuestion.mType != 2) {
				if (currentRecord.mRightAnswer.equals("A")
						|| currentRecord.mRightAnswer.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionAImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if (currentRecord.mRightAnswer.equals("B")
						|| currentRecord.mRightAnswer.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionBImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if (currentRecord.mRightAnswer.equals("C")) {
					optionCImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentRecord.mRightAnswer.equals("D")) {
					optionDImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
			} else if (currentQuestion.mType == 2) {
				// For a correct multi-choice answer, every letter the user picked is marked right.
				if (currentRecord.mMyAnswer.contains("A")
						|| currentRecord.mMyAnswer.contains("Y")) {
					optionAImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionAImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if (currentRecord.mMyAnswer.contains("B")
						|| currentRecord.mMyAnswer.contains("N")) {
					optionBImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionBImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if (currentRecord.mMyAnswer.contains("C")) {
					optionCImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentRecord.mMyAnswer.contains("D")) {
					optionDImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
			}

		} else if (currentRecord.mIsRight == 0) {
			// Wrong single answer: the correct option is marked right, the option the user chose
			// is marked as an error, and the rest are normal. Example: right "B", mine "A" gives A
			// error, B right, C and D normal.
			if (currentQuestion.mType != 2) {
				if (currentRecord.mRightAnswer.equals("A")
						|| currentRecord.mRightAnswer.equals("Y")) {
					optionAImage
							.setBackgroundResource(R.drawable.img_option_right);
				} else {
					if (currentRecord.mMyAnswer.equals("A")
							|| currentRecord.mMyAnswer.equals("Y")) {
						optionAImage.setBackgroundResource(R.drawable.img_option_error);
					} else {
						optionAImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
				}

				if (currentRecord.mRightAnswer.equals("B")
						|| currentRecord.mRightAnswer.equals("N")) {
					optionBImage
							.setBackgroundResource(R.drawable.img_option_right);
				} else {
					if (currentRecord.mMyAnswer.equals("B")
							|| currentRecord.mMyAnswer.equals("N")) {
						optionBImage.setBackgroundResource(R.drawable.img_option_error);
					} else {
						optionBImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
				}

				if (currentRecord.mRightAnswer.equals("C")) {
					optionCImage.setBackgroundResource(R.drawable.img_option_right);

				} else {
					if (currentRecord.mMyAnswer.equals("C")) {
						optionCImage
								.setBackgroundResource(R.drawable.img_option_error);
					} else {
						optionCImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
				}
				if (currentRecord.mRightAnswer.equals("D")) {
					optionDImage.setBackgroundResource(R.drawable.img_option_right);
				} else {
					if (currentRecord.mMyAnswer.equals("D")) {
						optionDImage
								.setBackgroundResource(R.drawable.img_option_error);
					} else {
						optionDImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
				}
			} else if (currentQuestion.mType == 2) {
				// Wrong multi-choice answer. Each option is compared on its own: picked and
				// correct shows right, picked and not correct shows error, correct but missed
				// shows selected, and neither shows normal. Example: right "ABD", mine "AC" gives
				// A right, B selected, C error, D selected.
				if ((currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer
						.contains("Y"))
						&& (currentRecord.mRightAnswer.contains("A") || currentRecord.mRightAnswer
								.contains("Y"))) {
					optionAImage.setBackgroundResource(R.drawable.img_option_right);
				} else if ((currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer
						.contains("Y"))
						&& (!currentRecord.mRightAnswer.contains("A") && !currentRecord.mRightAnswer
								.contains("Y"))) {
					optionAImage
							.setBackgroundResource(R.drawable.img_option_error);
				} else if (!(currentRecord.mMyAnswer.contains("A") || currentRecord.mMyAnswer
						.contains("Y"))
						&& (currentRecord.mRightAnswer.contains("A") || currentRecord.mRightAnswer
								.contains("Y"))) {
					optionAImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionAImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if ((currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer
						.contains("N"))
						&& (currentRecord.mRightAnswer.contains("B") || currentRecord.mRightAnswer
								.contains("N"))) {
					optionBImage.setBackgroundResource(R.drawable.img_option_right);
				} else if ((currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer
						.contains("N"))
						&& (!currentRecord.mRightAnswer.contains("B") && !currentRecord.mRightAnswer
								.contains("N"))) {
					optionBImage
							.setBackgroundResource(R.drawable.img_option_error);
				} else if (!(currentRecord.mMyAnswer.contains("B") || currentRecord.mMyAnswer
						.contains("N"))
						&& (currentRecord.mRightAnswer.contains("B") || currentRecord.mRightAnswer
								.contains("N"))) {
					optionBImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionBImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if ((currentRecord.mMyAnswer.contains("C") && currentRecord.mRightAnswer
						.contains("C"))) {
					optionCImage.setBackgroundResource(R.drawable.img_option_right);

				} else if (currentRecord.mMyAnswer.contains("C")
						&& !currentRecord.mRightAnswer.contains("C")) {
					optionCImage
							.setBackgroundResource(R.drawable.img_option_error);
				} else if (!currentRecord.mMyAnswer.contains("C")
						&& currentRecord.mRightAnswer.contains("C")) {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if ((currentRecord.mMyAnswer.contains("D") && currentRecord.mRightAnswer
						.contains("D"))) {
					optionDImage.setBackgroundResource(R.drawable.img_option_right);
				} else if (currentRecord.mMyAnswer.contains("D")
						&& !currentRecord.mRightAnswer.contains("D")) {
					optionDImage
							.setBackgroundResource(R.drawable.img_option_error);
				} else if (!currentRecord.mMyAnswer.contains("D")
						&& currentRecord.mRightAnswer.contains("D")) {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
			}
		}
		// The mIsZang branch reads the Zang text fields and passes flag 1 to findBankDecoded. The
		// else branch repeats the same steps with the plain fields and flag 0.
		if (AppContext.instance.configInfo.mIsZang) {
			currentQuestion = TestBankDao.findBankDecoded(id, handler, 1);

			// Preview for an ungraded question in answer mode 1. The equals checks only match a
			// one-letter answer. For type 2 the contains pass below repaints all four options.
			// Example: answer "AB" leaves all options normal after equals, then contains marks A
			// and B selected.
			if (currentRecord.mIsRight == -1 && answerMode == 1) {
				if (currentQuestion.mAnswerName.equals("A")
						|| currentQuestion.mAnswerName.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionAImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mAnswerName.equals("B")
						|| currentQuestion.mAnswerName.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionBImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mAnswerName.equals("C")) {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mAnswerName.equals("D")) {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mType == 2) {
					if (currentQuestion.mAnswerName.contains("A")
							|| currentQuestion.mAnswerName.contains("Y")) {
						optionAImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionAImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
					if (currentQuestion.mAnswerName.contains("B")
							|| currentQuestion.mAnswerName.contains("N")) {
						optionBImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionBImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
					if (currentQuestion.mAnswerName.contains("C")) {
						optionCImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionCImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
					if (currentQuestion.mAnswerName.contains("D")) {
						optionDImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionDImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
				}
			} else if (currentRecord.mIsRight == -1 && answerMode == 0) {
				optionAImage.setBackgroundResource(R.drawable.img_opt_nor);
				optionBImage.setBackgroundResource(R.drawable.img_opt_nor);
				optionCImage.setBackgroundResource(R.drawable.img_opt_nor);
				optionDImage.setBackgroundResource(R.drawable.img_opt_nor);
			}
			// Media appears only when mImage is set and isMediaAllowed passes. A name containing
			// "mp4" switches to the surface and starts video. Anything else is loaded as an image
			// scaled to the display width and 130. A failed decode is ignored and keeps whatever
			// drawable the view already had.
			if (currentQuestion.mImage != null
					&& currentQuestion.mImage.length() > 0 && this.isMediaAllowed(currentQuestion.mID)) {
				if (currentQuestion.mImage.contains("mp4")
						&& this.isMediaAllowed(currentQuestion.mID)) {
					this.imageView.setVisibility(View.GONE);
					surfaceView.setVisibility(View.VISIBLE);
					playVideoAsync(currentQuestion.mID);
				} else {
					if (this.isMediaAllowed(currentQuestion.mID)) {
						this.imageView.setVisibility(View.VISIBLE);
						surfaceView.setVisibility(View.GONE);
						try {
							Drawable drawable = BitmapUtil
									.decodeScaledDrawable(
											TestBankDao
													.loadImage(id),
											this.getWindowManager()
													.getDefaultDisplay()
													.getWidth(), 130);
							this.imageView.setImageDrawable(drawable);
						} catch (Exception ex) {
						}
					}

				}
			} else {
				this.imageView.setVisibility(View.GONE);
				surfaceView.setVisibility(View.GONE);
			}
			// A null name becomes empty so the number prefix is still shown.
			if (currentQuestion.mQNameZang == null) {
				currentQuestion.mQNameZang = "";
			}
			questionText.setText((this.questionIndex + 1) + "."
					+ currentQuestion.mQNameZang);

			// Types 0 and 3 are shown as two options, ✓ and X, tagged Y and N. The other types
			// show all four options, and A and B are tagged with letters. selectOption stores
			// these tags as the user's answer, so they must match the letters used in mAnswerName.
			if (currentQuestion.mType != 0 && currentQuestion.mType != 3) {
				optionCImage.setVisibility(View.VISIBLE);
				optionCText.setVisibility(View.VISIBLE);
				optionDImage.setVisibility(View.VISIBLE);
				optionDText.setVisibility(View.VISIBLE);
				optionAText.setText(currentQuestion.mC1NameZang);
				optionBText.setText(currentQuestion.mC2NameZang);
				optionCText.setText(currentQuestion.mC3NameZang);
				optionDText.setText(currentQuestion.mC4NameZang);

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
		} else {
			// Same steps as the mIsZang branch, but with flag 0 and the plain text fields.
			currentQuestion = TestBankDao.findBankDecoded(id, handler, 0);

			if (currentRecord.mIsRight == -1 && answerMode == 1) {
				if (currentQuestion.mAnswerName.equals("A")
						|| currentQuestion.mAnswerName.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionAImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mAnswerName.equals("B")
						|| currentQuestion.mAnswerName.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionBImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mAnswerName.equals("C")) {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionCImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}
				if (currentQuestion.mAnswerName.equals("D")) {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_sel);
				} else {
					optionDImage
							.setBackgroundResource(R.drawable.img_opt_nor);
				}

				if (currentQuestion.mType == 2) {
					if (currentQuestion.mAnswerName.contains("A")
							|| currentQuestion.mAnswerName.contains("Y")) {
						optionAImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionAImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
					if (currentQuestion.mAnswerName.contains("B")
							|| currentQuestion.mAnswerName.contains("N")) {
						optionBImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionBImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
					if (currentQuestion.mAnswerName.contains("C")) {
						optionCImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionCImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
					if (currentQuestion.mAnswerName.contains("D")) {
						optionDImage
								.setBackgroundResource(R.drawable.img_opt_sel);
					} else {
						optionDImage
								.setBackgroundResource(R.drawable.img_opt_nor);
					}
				}
			} else if (currentRecord.mIsRight == -1 && answerMode == 0) {
				optionAImage.setBackgroundResource(R.drawable.img_opt_nor);
				optionBImage.setBackgroundResource(R.drawable.img_opt_nor);
				optionCImage.setBackgroundResource(R.drawable.img_opt_nor);
				optionDImage.setBackgroundResource(R.drawable.img_opt_nor);
			}
			if (currentQuestion.mImage != null
					&& currentQuestion.mImage.length() > 0 && this.isMediaAllowed(currentQuestion.mID)) {
				if (currentQuestion.mImage.contains("mp4")
						&& this.isMediaAllowed(currentQuestion.mID)) {
					this.imageView.setVisibility(View.GONE);
					surfaceView.setVisibility(View.VISIBLE);
					playVideoAsync(currentQuestion.mID);
				} else {
					if (this.isMediaAllowed(currentQuestion.mID)) {
						this.imageView.setVisibility(View.VISIBLE);
						surfaceView.setVisibility(View.GONE);
						try {
							Drawable drawable = BitmapUtil
									.decodeScaledDrawable(
											TestBankDao.loadImage(id),
											this.getWindowManager()
													.getDefaultDisplay()
													.getWidth(), 130);
							this.imageView.setImageDrawable(drawable);
						} catch (Exception ex) {
						}
					}

				}
			} else {
				this.imageView.setVisibility(View.GONE);
				surfaceView.setVisibility(View.GONE);
			}
			if (currentQuestion.mQName == null) {
				currentQuestion.mQName = "";
			}
			questionText.setText((this.questionIndex + 1) + "."
					+ currentQuestion.mQName);

			if (currentQuestion.mType != 0 && currentQuestion.mType != 3) {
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
	 * Builds a fresh page selector for the current index and the question count, together with the
	 * handler that receives its 503 and 504 messages. The popup is 10 pixels narrower than the
	 * display and 160 dp high.
	 */
	final void createPopup() {
		PageSelectorView pageSelector = new PageSelectorView(this, this.handler, questionIndex,
				questions.size());

		this.popupWindow = new PopupWindow(this);
		this.popupWindow.setWidth(this.getWindowManager().getDefaultDisplay()
				.getWidth() - 10);
		this.popupWindow.setHeight(dpToPx(160));
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);
		this.popupWindow.setAnimationStyle(R.style.PopupAnimation);
		this.popupWindow.setContentView(pageSelector);
	}

	/**
	 * Only ungraded records react to a tap. A multi-choice record stays at -1 until it is
	 * submitted, so repeated taps keep toggling options. A graded single-answer question ignores
	 * later taps.
	 */
	final void onOptionClicked(int id) {
		if (currentRecord.mIsRight == -1) {
			switch (id) {
			case R.id.img_opt_a:
				selectOption(optionAImage);
				break;
			case R.id.img_opt_b:
				selectOption(optionBImage);
				break;
			case R.id.img_opt_c:
				selectOption(optionCImage);
				break;
			case R.id.img_opt_d:
				selectOption(optionDImage);
				break;
			}

			// wrong single answer: mark the correct option
			if (currentRecord.mIsRight == 0
					&& !(currentQuestion.mType == 2)) {
				if (currentRecord.mRightAnswer.equals("A")
						|| currentRecord.mRightAnswer.equals("Y")) {
					optionAImage.setBackgroundResource(R.drawable.img_option_right);
				} else if (currentRecord.mRightAnswer.equals("B")
						|| currentRecord.mRightAnswer.equals("N")) {
					optionBImage.setBackgroundResource(R.drawable.img_option_right);
				} else if (currentRecord.mRightAnswer.equals("C")) {
					optionCImage.setBackgroundResource(R.drawable.img_option_right);
				} else if (currentRecord.mRightAnswer.equals("D")) {
					optionDImage.setBackgroundResource(R.drawable.img_option_right);
				}
			}

			// A correct single answer moves on by itself after the delay thread. A wrong answer
			// stays on screen so the marking can be read.
			if (currentRecord.mIsRight == 1
					&& !(currentQuestion.mType == 2)) {
				goNextQuestionDelayed();
			}
		}
	}

	/**
	 * Handles message 502. The increment may go past the end, and showCurrentQuestion clamps it.
	 */
	private void goNextQuestion() {
		questionIndex++;
		showCurrentQuestion();
	}

	/**
	 * adCount is parsed as an integer, and a random draw of 1 decides whether an interstitial is
	 * also loaded; a banner is always added to layout_ad. Example with adCount "3": the first
	 * branch draws from 1 to 3, and the second branch draws from 1 to 4.
	 */
	private void loadAds() {
		if (AppContext.instance.useGdtAd) {
			Random rand = new Random();
			int site = rand.nextInt(Integer
					.parseInt(AppContext.instance.adCount)) + 1;

			if (site == 1) {
				InterstitialAD interAd = new InterstitialAD(this,
						"", "");
				interAd.setADListener(new PracticeInterstitialAdListener(this,
						interAd));
				interAd.loadAD();
			}

			RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_ad);
			BannerView bannerView = new BannerView(this, ADSize.BANNER, "",
					"");
			bannerView.setRefresh(30);
			bannerView.setADListener(new PracticeBannerAdListener(this));
			adLayout.addView(bannerView);
			bannerView.loadAD();
		} else {
			Random rand = new Random();
			int site = rand.nextInt(Integer
					.parseInt(AppContext.instance.adCount) + 1) + 1;

			if (site == 1) {
				j interAd = new j(this, "");
				interAd.a(new PracticeAdLoadListener(this, interAd));
				interAd.a();
			}

			RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_ad);
			a_2.a(new String[] {});
			d_2 adView = new d_2(
					this, "");
			adView.a(new PracticeBaiduListener(this));
			adLayout.addView(adView);
		}
	}

	/**
	 * Must run after setContentView(screen_practice) and before loadExam, because showQuestion
	 * uses every field bound here.
	 */
	private void initViews() {
		findViewById(R.id.btn_exit).setOnClickListener(
				new BackClickListener(this));

		imageView = (ImageView) findViewById(R.id.img_question);
		questionText = (TextView) findViewById(R.id.text_question);
		optionAImage = (ImageView) findViewById(R.id.img_opt_a);
		optionAText = (TextView) findViewById(R.id.text_opt_a);
		optionBImage = (ImageView) findViewById(R.id.img_opt_b);
		optionBText = (TextView) findViewById(R.id.text_opt_b);
		optionCImage = (ImageView) findViewById(R.id.img_opt_c);
		optionCText = (TextView) findViewById(R.id.text_opt_c);
		optionDImage = (ImageView) findViewById(R.id.img_opt_d);
		optionDText = (TextView) findViewById(R.id.text_opt_d);
		headerText = (TextView) findViewById(R.id.text_header);
		progressText = (TextView) findViewById(R.id.text_progress);
		submitButton = (Button) findViewById(R.id.btn_ok);

		if (AppContext.instance.configInfo.mIsZang) {
			FontHelper.applyFont(submitButton, this, 25);
			submitButton.setText("");
		}

		// The text and the image of each option share the same kind of listener, so a tap on
		// either one counts as choosing that option.
		optionAText.setOnClickListener(new PracticeOptionListener(this));
		optionBText.setOnClickListener(new PracticeOptionListener(this));
		optionCText.setOnClickListener(new PracticeOptionListener(this));
		optionDText.setOnClickListener(new PracticeOptionListener(this));

		optionAImage.setOnClickListener(new PracticeOptionListener(this));
		optionBImage.setOnClickListener(new PracticeOptionListener(this));
		optionCImage.setOnClickListener(new PracticeOptionListener(this));
		optionDImage.setOnClickListener(new PracticeOptionListener(this));
		// The C and D tags are fixed once here. The A and B tags change per question in
		// showQuestion.
		optionCImage.setTag("C");
		optionDImage.setTag("D");

		// Binds surfaceView before any question is shown, because showQuestion switches its
		// visibility and may start video.
		this.initSurface();

		((TextView) findViewById(R.id.btn_exit)).setPadding(30, 3, 0, 0);
		if (AppContext.instance.configInfo.mIsZang) {
			((TextView) findViewById(R.id.btn_exit)).setPadding(30, 12, 0, 0);
			FontHelper.applyFont((TextView) findViewById(R.id.btn_exit), this,
					18);
			((TextView) findViewById(R.id.btn_exit)).setText("");

			FontHelper.applyFont((TextView) findViewById(R.id.text_ok), this,
					18);
			((TextView) findViewById(R.id.text_ok)).setText("");
			FontHelper.applyFont((TextView) findViewById(R.id.text_next),
					this, 18);
			((TextView) findViewById(R.id.text_next)).setText("");
			FontHelper.applyFont((TextView) findViewById(R.id.text_header), this,
					18);
			((TextView) findViewById(R.id.text_header))
					.setText("\u0f51\u0fb2\u0f72\u0f66\u0f0b\u0f63\u0f53\u0f0b\u0f63\u0f9f\u0f0b\u0f5e\u0f72\u0f56\u0f0d ");
		}

		// Wires the progress area, the previous, show, next and jump buttons, and the submit
		// button to their listeners.
		findViewById(R.id.layout_progress).setOnClickListener(
				new PracticePopupClickListener(this));
		findViewById(R.id.btn_prev).setOnClickListener(
				new PracticePrevClickListener(this));
		findViewById(R.id.btn_show).setOnClickListener(
				new PracticeShowAnswerClickListener(this));
		findViewById(R.id.btn_next).setOnClickListener(
				new PracticeNextClickListener(this));
		findViewById(R.id.btn_jump).setOnClickListener(
				new PracticeVoiceClickListener(this));

		// The base class's gesture detector is set up on layout_image.
		this.setupGestureDetector(this, findViewById(R.id.layout_image));

		if (AppContext.instance.configInfo.mIsZang) {
			FontHelper.applyFont(questionText, this, UrlConfig.questionFontSize);
			FontHelper.applyFont(optionAText, this, UrlConfig.optionFontSize);
			FontHelper.applyFont(optionBText, this, UrlConfig.optionFontSize);
			FontHelper.applyFont(optionCText, this, UrlConfig.optionFontSize);
			FontHelper.applyFont(optionDText, this, UrlConfig.optionFontSize);
		}

		submitButton.setOnClickListener(new PracticeCheckClickListener(this));
	}

	/**
	 * The video player is bound to this surface, and taps on the surface go to
	 * PracticeVideoClickListener.
	 */
	private void initSurface() {
		surfaceView = (SurfaceView) this.findViewById(R.id.surface_video);
		videoPlayer = new VideoPlayer(surfaceView);

		surfaceView.setOnClickListener(new PracticeVideoClickListener(this));
	}

	/**
	 * Only an index inside [0, size-1] is rendered. An index outside that range is put back into
	 * the range and a toast is shown, but the question is not redrawn. Example: with 10 questions,
	 * index 10 becomes 9, the "last question" toast appears and question 9 stays on screen.
	 */
	final void showCurrentQuestion() {
		if (this.questionIndex < 0) {
			this.questionIndex = 0;
			Toast.makeText(PracticeActivity.this, "这已经是第一题了", Toast.LENGTH_LONG).show();
		} else if (this.questionIndex >= this.questions.size()) {
			this.questionIndex = this.questions.size() - 1;
			Toast.makeText(PracticeActivity.this, "这已经是最后一题了", 3000).show();
		} else {
			this.showQuestion(((MyInteger) this.questions.get(this.questionIndex)).mID);
		}
	}

	/**
	 * Starts a PracticeDelayThread for the delayed move after a correct answer.
	 */
	final void goNextQuestionDelayed() {
		new PracticeDelayThread(this).start();
	}

	/**
	 * Calls the base class first, then handles the message codes this screen uses.
	 */
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 503:// jump to
			this.jumpToQuestion(msg.obj);
			break;
		case 504:// close the page selector popup
			this.dismissPopup();
			break;
		case 101:// question loaded
			this.onQuestionLoaded(msg.obj);
			break;
		case 502:// next question
			this.goNextQuestion();
			break;
		}
	}

	/**
	 * In this screen an exit request moves to the next question.
	 */
	@Override
	protected void onExitRequested() {
		super.onExitRequested();

		this.questionIndex++;
		this.showCurrentQuestion();
	}

	/**
	 * A cancel request moves to the previous question. Going below 0 is clamped, with the "first
	 * question" toast.
	 */
	@Override
	protected void onCancelRequested() {
		super.onCancelRequested();

		this.questionIndex--;
		this.showCurrentQuestion();
	}

	/**
	 * Stops audio and, when a session exists, posts its summary with the device id, model, phone,
	 * mKeMu and car type through ApiClient. Any failure is swallowed, so leaving the screen never
	 * stops on a network error. The slide animation is set last.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		try {
			this.player.stopPlayback();

			if (currentExam != null) {
				ApiClient.postExam(DeviceInfo.getDeviceId(this),
						DeviceInfo.getDeviceModel(),
						AppContext.instance.localConfig.mPhone, "", "", "",
						AppContext.instance.configInfo.mKeMu + "",
						AppContext.instance.configInfo.mCarType, 0, handler);
			}
		} catch (Exception ex) {
		}

		overridePendingTransition(R.anim.exit_slide_left_in,
				R.anim.activity_slide_right_out);
	}

	/**
	 * Order matters: layout, then views, then the exam (which needs the views), then ads. The name
	 * and code extras come from the intent that started this screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.screen_practice);

		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		String code = intent.getStringExtra("code");

		initViews();

		loadExam(code, name);
		if (AppContext.instance.isShowAd.equals("1")) {
			loadAds();
		}
	}

	/**
	 * Calls the base class's refresh each time the screen comes back to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		this.onRefreshData();
	}

	/**
	 * Stops audio and video before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		this.player.stopPlayback();
		if (videoPlayer != null)
			videoPlayer.stop();
		super.onDestroy();
	}

}
