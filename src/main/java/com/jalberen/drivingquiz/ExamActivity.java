/*
 * Runs a timed quiz session over a list of question ids passed in the launching intent, storing
 * one exam record and one answer record per question through the DAO classes. onCreate builds the
 * views, then loadExamData creates the records, starts the countdown thread and shows the first
 * question. Navigation (grid, next, previous, gestures) only moves currentIndex and calls
 * goToIndex, which clamps the index and reloads through loadQuestion. Answers are written into
 * currentWater by selectOption. Background work reports back through handleMessage codes, and
 * finishExam scores the session, stops the countdown and sets the end time that onBackPressed
 * checks.
 */
package com.jalberen.drivingquiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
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
import com.jalberen.net.ApiClient;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TExam;
import com.jalberen.obj.TExamWater;
import com.jalberen.obj.TQuestionDict;
import com.jalberen.obj.TTestBank;
import com.jalberen.util.BitmapUtil;
import com.jalberen.util.DeviceInfo;
import com.jalberen.util.MiscUtil;
import com.jalberen.widget.AnswerGridView;
import com.jalberen.widget.PageSelectorView;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ExamActivity extends BaseActivity {

    /**
     * Deserialized from the "data" extra; each element is a MyInteger whose mID is a question id,
     * in display order.
     */
    List questionIds = null;
    /**
     * Zero-based position in questionIds; goToIndex keeps it within 0..size-1 and the question
     * text shows it plus one.
     */
    int currentIndex = 0;

    ImageView pictureView = null;

    TextView questionText = null;
    ImageView optionA = null;
    TextView optionAText = null;
    ImageView optionB = null;
    TextView optionBText = null;
    ImageView optionC = null;
    TextView optionCText = null;
    ImageView optionD = null;
    TextView optionDText = null;
    TextView timeText = null;
    Button actionButton = null;

    PopupWindow pageSelectorPopup = null;
    PopupWindow answerGridPopup = null;

    /**
     * Question row for the question on screen; it is replaced on every loadQuestion call and read
     * by playVoice, selectOption and showQuestion.
     */
    TTestBank currentBank = null;
    TExam currentExam = null;
    /**
     * Answer row for the question on screen: mIsRight is -1 while unanswered, then 0 or 1;
     * mMyAnswer holds option tag letters.
     */
    TExamWater currentWater = null;
    /**
     * Exam length in seconds, set in loadExamData before the countdown thread starts.
     */
    int countdownSeconds = 0;
    /**
     * Created with this activity; finishExam clears its running flag to stop the countdown.
     */
    final ExamCountdownThread countdownThread = new ExamCountdownThread(this);
    private SurfaceView videoSurface;
    VideoPlayer videoPlayer;
    AudioPlayer audioPlayer = new AudioPlayer();

    /**
     * Handles code 503 from the answer grid: the payload is a one-based question number, so "5"
     * selects currentIndex 4. A payload that fails to parse is swallowed and the position stays
     * unchanged.
     */
    private void onAnswerGridSelected(Object object) {
        try {
            if (answerGridPopup != null) {
                try {
                    answerGridPopup.dismiss();
                } catch (Exception ignored) {
                }
            }
            currentIndex = (Integer.parseInt(object.toString()) - 1);
            goToIndex();
        } catch (Exception ignored) {
        }
    }

    /**
     * Records a tap on one option image; the image's tag letter is the answer value. For
     * single-answer types the choice is stored and graded at once. Because onAnswerClicked only
     * calls this while mIsRight is -1, and this branch sets it to 0 or 1, a single-answer question
     * locks after the first tap.
     */
    private void selectOption(ImageView optionView) {
        if (currentBank.mType != 2) {
            optionView.setBackgroundResource(R.drawable.option_selected);
            currentWater.mMyAnswer = optionView.getTag().toString();

            // The correct answer is copied into the row so that stored rows can be compared later
            // without the question bank.
            currentWater.mRightAnswer = currentBank.mAnswerName;

            if (currentWater.mMyAnswer.equals(currentWater.mRightAnswer)) {
                currentWater.mIsRight = 1;
            } else {
                currentWater.mIsRight = 0;
            }

            // Only the single-answer branch persists here; the multiple-choice branch changes
            // mMyAnswer in memory only and leaves mIsRight at -1.
            ExamWaterDao.updateWater(currentWater);
        } else {
            // multiple choice: toggle this option in the answer
            if (currentWater.mMyAnswer.contains(optionView.getTag()
                    .toString())) {
                // Toggling by letter: with "" tap B gives "B", tap D gives "BD", tap B again gives
                // "D". Letters keep tap order, so "DB" is possible too.
                currentWater.mMyAnswer = currentWater.mMyAnswer.replace(
                        optionView.getTag().toString(), "");
                optionView.setBackgroundResource(R.drawable.option_normal);
            } else {
                currentWater.mMyAnswer = (currentWater.mMyAnswer + optionView
                        .getTag().toString());
                optionView.setBackgroundResource(R.drawable.option_selected);
            }
        }

    }

    /**
     * Binds every view, click listener and font once per activity. It must run before
     * loadExamData, because loadQuestion writes into these views and initVideo creates
     * videoSurface here.
     */
    private void initViews(String title) {
        findViewById(R.id.im_actionbar_exam_back).setOnClickListener(
                new BackClickListener(this));
        ((TextView) findViewById(R.id.tv_actionbar_exam_title)).setText(title);

        pictureView = ((ImageView) findViewById(R.id.im_exam_picture));

        questionText = ((TextView) findViewById(R.id.tv_exam_question));

        optionA = ((ImageView) findViewById(R.id.im_exam_option_a));
        optionAText = ((TextView) findViewById(R.id.tv_exam_option_a));

        optionB = ((ImageView) findViewById(R.id.im_exam_option_b));
        optionBText = ((TextView) findViewById(R.id.tv_exam_option_b));

        optionC = ((ImageView) findViewById(R.id.im_exam_option_c));
        optionCText = ((TextView) findViewById(R.id.tv_exam_option_c));

        optionD = ((ImageView) findViewById(R.id.im_exam_option_d));
        optionDText = ((TextView) findViewById(R.id.tv_exam_option_d));

        timeText = ((TextView) findViewById(R.id.tv_exam_score));

        actionButton = ((Button) findViewById(R.id.bt_exam_action));

        // When mIsZang is set, the button and the labels below get FontHelper fonts and their text
        // is replaced.
        if (AppContext.instance.configInfo.mIsZang) {
            FontHelper.applyFont(actionButton, this, 25);
            actionButton.setText("");

        }

        // Text labels and images share the same listener type, so tapping either the text or the
        // image of an option goes through the activity's answer handling.
        optionAText.setOnClickListener(new ExamOptionClickListener(this));
        optionBText.setOnClickListener(new ExamOptionClickListener(this));
        optionCText.setOnClickListener(new ExamOptionClickListener(this));
        optionDText.setOnClickListener(new ExamOptionClickListener(this));

        optionA.setOnClickListener(new ExamOptionClickListener(this));
        optionB.setOnClickListener(new ExamOptionClickListener(this));
        optionC.setOnClickListener(new ExamOptionClickListener(this));
        optionD.setOnClickListener(new ExamOptionClickListener(this));

        // C and D always carry fixed tags. A and B are tagged per question in loadQuestion,
        // because they switch between A/B and Y/N.
        optionC.setTag("C");
        optionD.setTag("D");

        // Creates videoSurface and videoPlayer, which loadQuestion uses when a question has video.
        initVideo();

        ((TextView) findViewById(R.id.im_actionbar_exam_back))
                .setPadding(30, 3, 0, 0);

        if (AppContext.instance.configInfo.mIsZang) {

            ((TextView) findViewById(R.id.im_actionbar_exam_back))
                    .setPadding(30, 12, 0, 0);

            FontHelper.applyFont(
                    ((TextView) findViewById(R.id.tv_actionbar_exam_title)),
                    this, 18);

            ((TextView) findViewById(R.id.tv_actionbar_exam_title))
                    .setText(
                            (AppContext.instance.configInfo.mKeMu == 0) ? ""
                                    : "");

            FontHelper.applyFont(
                    ((TextView) findViewById(R.id.im_actionbar_exam_back)),
                    this, 18);
            ((TextView) findViewById(R.id.im_actionbar_exam_back))
                    .setText("");

            FontHelper.applyFont(
                    ((TextView) findViewById(R.id.tv_exam_pre)), this, 18);
            ((TextView) findViewById(R.id.tv_exam_pre))
                    .setText("");

            FontHelper.applyFont(
                    ((TextView) findViewById(R.id.tv_exam_counter)), this, 18);
            ((TextView) findViewById(R.id.tv_exam_counter))
                    .setText("");

            FontHelper.applyFont(((TextView) findViewById(R.id.tv_exam_favorite)),
                    this, 18);
            ((TextView) findViewById(R.id.tv_exam_favorite))
                    .setText("");

            FontHelper.applyFont(((TextView) findViewById(R.id.tv_exam_submit)),
                    this, 18);
            ((TextView) findViewById(R.id.tv_exam_submit))
                    .setText("");

        }

        // Bottom-bar wiring as written: the pager button opens the page selector, bt_exam_favorite
        // hands in, bt_exam_submit opens the answer grid, bt_exam_counter goes to the next
        // question and the action-bar toggle switches voice.
        findViewById(R.id.bt_exam_pager).setOnClickListener(
                new ExamPageSelectorClickListener(this));
        findViewById(R.id.bt_exam_favorite).setOnClickListener(
                new ExamHandInClickListener(this));
        findViewById(R.id.bt_exam_pre).setOnClickListener(
                new ExamPreviousClickListener(this));
        findViewById(R.id.bt_exam_submit).setOnClickListener(
                new ExamAnswerGridClickListener(this));
        findViewById(R.id.bt_exam_counter).setOnClickListener(
                new ExamNextClickListener(this));
        findViewById(R.id.tv_actionbar_exam_toggle).setOnClickListener(
                new ExamVoiceClickListener(this));

        // Swipes over the question area are handled by the base class, which calls back into
        // onExitRequested and onCancelRequested below.
        setupGestureDetector(this, findViewById(R.id.rl_prac_question));

        if (AppContext.instance.configInfo.mIsZang) {
            FontHelper.applyFont(questionText, this, UrlConfig.questionFontSize);
            FontHelper.applyFont(optionAText, this, UrlConfig.optionFontSize);
            FontHelper.applyFont(optionBText, this, UrlConfig.optionFontSize);
            FontHelper.applyFont(optionCText, this, UrlConfig.optionFontSize);
            FontHelper.applyFont(optionDText, this, UrlConfig.optionFontSize);

        }

        // This button only appears for unanswered multiple-choice questions (see loadQuestion). It
        // takes the place of the immediate grading that single-answer types get in
        // onAnswerClicked.
        actionButton.setOnClickListener(new SubmitAnswerListener(this));
    }

    /**
     * Starts a fresh session. It inserts a new exam row with a random code and start time, then
     * one answer row per question id with mIsRight -1 and an empty answer. After that it sets the
     * duration, starts the countdown and shows the first question. Any exception is swallowed, so
     * a bad payload leaves the session without rows or a running timer.
     */
    private void loadExamData(String data) {
        try {
            questionIds = (List) MiscUtil.deserialize(data);
            currentExam = new TExam();
            currentExam.mCarCode = AppContext.instance.configInfo.mCarType;
            currentExam.mCode = MiscUtil.randomUuid();
            currentExam.mScore = 0;
            currentExam.mStartTime = MiscUtil.currentTimeString();
            currentExam.mType = AppContext.instance.configInfo.mKeMu;

            // The exam row must exist before the answer rows, because each answer row refers to it
            // through currentExam.mCode.
            ExamDao.insertExam(currentExam);

            Iterator iterator = questionIds.iterator();
            while (iterator.hasNext()) {
                MyInteger id = (MyInteger) iterator.next();
                TExamWater water = new TExamWater();
                water.mExamCode = currentExam.mCode;
                water.mQuestionID = id.mID;
                water.mIsRight = -1;
                water.mMyAnswer = "";

                ExamWaterDao.insertWater(water);
            }

            // exam duration in seconds
            if (AppContext.instance.configInfo.mKeMu == 0)
                countdownSeconds = 2700;
            else {
                countdownSeconds = 1800;
            }
            countdownThread.start();

            // An empty list starts the timer but shows no question.
            if ((questionIds != null) && (questionIds.size() > 0))
                loadQuestion(((MyInteger) questionIds.get(0)).mID.intValue());
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays the current question's voice only when mIsZang is set, a question is loaded and
     * isVoiceAllowed approves its id. Playback errors are ignored.
     */
    final void playVoice(int source) {
        if (AppContext.instance.configInfo.mIsZang && currentBank != null
                && isVoiceAllowed(currentBank.mID)) {
            try {
                audioPlayer.playUrl(currentBank.mVoice);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the question with this id. First it fetches the stored answer row and restores the
     * option highlights from mMyAnswer. Then it loads the bank row (the mIsZang flag chooses which
     * text fields and which findBankDecoded mode), sets up media, text and option tags. Both
     * branches do the same layout work on different fields.
     */
    private void loadQuestion(int questionId) {
        currentWater = ExamWaterDao.findWater(currentExam.mCode, questionId);

        // Unanswered rows clear all four highlights. Multiple-choice answers in progress are never
        // persisted, so they are not restored here.
        if (currentWater.mIsRight == -1) {
            optionA.setBackgroundResource(R.drawable.option_normal);
            optionB.setBackgroundResource(R.drawable.option_normal);
            optionC.setBackgroundResource(R.drawable.option_normal);
            optionD.setBackgroundResource(R.drawable.option_normal);
        } else {
            // Single-letter answers light exactly one option: A or Y lights option A, and B or N
            // lights option B. Y and N are the two-option tags set further down.
            if ((!currentWater.mMyAnswer.equals("A"))
                    && (!currentWater.mMyAnswer.equals("Y"))) {
                if ((!currentWater.mMyAnswer.equals("B"))
                        && (!currentWater.mMyAnswer.equals("N"))) {
                    if (currentWater.mMyAnswer.equals("C")) {
                        optionC.setBackgroundResource(R.drawable.option_selected);
                        optionB.setBackgroundResource(R.drawable.option_normal);
                        optionA.setBackgroundResource(R.drawable.option_normal);
                        optionD.setBackgroundResource(R.drawable.option_normal);
                    } else {
                        if (currentWater.mMyAnswer.equals("D")) {
                            optionD.setBackgroundResource(R.drawable.option_selected);
                            optionB.setBackgroundResource(R.drawable.option_normal);
                            optionC.setBackgroundResource(R.drawable.option_normal);
                            optionA.setBackgroundResource(R.drawable.option_normal);
                        } else {
                            // Any other value is read as a letter set. "AC" lights A and C and
                            // clears B and D; an empty string clears all four.
                            if ((currentWater.mMyAnswer.contains("A"))
                                    || (currentWater.mMyAnswer.contains("Y")))
                                optionA.setBackgroundResource(R.drawable.option_selected);
                            else {
                                optionA.setBackgroundResource(R.drawable.option_normal);
                            }
                            if ((currentWater.mMyAnswer.contains("B"))
                                    || (currentWater.mMyAnswer.contains("N")))
                                optionB.setBackgroundResource(R.drawable.option_selected);
                            else {
                                optionB.setBackgroundResource(R.drawable.option_normal);
                            }
                            if (currentWater.mMyAnswer.contains("C"))
                                optionC.setBackgroundResource(R.drawable.option_selected);
                            else {
                                optionC.setBackgroundResource(R.drawable.option_normal);
                            }
                            if (currentWater.mMyAnswer.contains("D"))
                                optionD.setBackgroundResource(R.drawable.option_selected);
                            else
                                optionD.setBackgroundResource(R.drawable.option_normal);
                        }
                    }
                } else {
                    optionB.setBackgroundResource(R.drawable.option_selected);
                    optionA.setBackgroundResource(R.drawable.option_normal);
                    optionC.setBackgroundResource(R.drawable.option_normal);
                    optionD.setBackgroundResource(R.drawable.option_normal);
                }
            } else {
                optionA.setBackgroundResource(R.drawable.option_selected);
                optionB.setBackgroundResource(R.drawable.option_normal);
                optionC.setBackgroundResource(R.drawable.option_normal);
                optionD.setBackgroundResource(R.drawable.option_normal);
            }

        }

        // The handler passed to findBankDecoded lets text arrive later as message 101, which
        // showQuestion matches against currentBank.mID.
        if (AppContext.instance.configInfo.mIsZang) {
            currentBank = TestBankDao.findBankDecoded(Integer.valueOf(questionId),
                    handler, 1);
            playVoice(1);

            // The submit button shows only for type 2 (multiple choice) while unanswered, because
            // single-answer types grade on tap.
            if ((currentBank.mType == 2) && (currentWater.mIsRight == -1))
                actionButton.setVisibility(View.VISIBLE);
            else
                actionButton.setVisibility(View.GONE);

            // Media is hidden when there is no image name or isMediaAllowed refuses the id. A name
            // containing "mp4" plays as video; any other name is decoded as a picture scaled to
            // the screen width and 130.
            if ((currentBank.mImage == null)
                    || (currentBank.mImage.length() <= 0) || !isMediaAllowed(currentBank.mID)) {
                pictureView.setVisibility(View.GONE);
                videoSurface.setVisibility(View.GONE);
            } else if ((currentBank.mImage.contains("mp4"))
                    && (isMediaAllowed(currentBank.mID))) {
                pictureView.setVisibility(View.GONE);
                videoSurface.setVisibility(View.VISIBLE);
                startVideoThread(currentBank.mID);
            } else if (isMediaAllowed(currentBank.mID)) {
                pictureView.setVisibility(View.VISIBLE);
                videoSurface.setVisibility(View.GONE);
                try {
                    pictureView.setImageDrawable(BitmapUtil
                            .decodeScaledDrawable(
                                    TestBankDao.loadImage(questionId),
                                    getWindowManager().getDefaultDisplay()
                                            .getWidth(), 130));
                } catch (Exception ignored) {
                }
            }

            // A null name is replaced with "" before concatenating, so the label reads "3." rather
            // than "3.null".
            if (currentBank.mQNameZang == null)
                currentBank.mQNameZang = "";
            questionText.setText((currentIndex + 1) + "." + currentBank.mQNameZang);

            // Types 0 and 3 are two-option questions: C and D are hidden, and A and B are
            // relabelled and tagged Y and N to match the stored answer format.
            if ((currentBank.mType == 0) || (currentBank.mType == 3)) {
                optionC.setVisibility(View.GONE);
                optionCText.setVisibility(View.GONE);
                optionD.setVisibility(View.GONE);
                optionDText.setVisibility(View.GONE);

                optionAText
                        .setText("\u2713");
                optionBText.setText("X");

                optionA.setTag("Y");
                optionB.setTag("N");
            } else {
                optionC.setVisibility(View.VISIBLE);
                optionCText.setVisibility(View.VISIBLE);
                optionD.setVisibility(View.VISIBLE);
                optionDText.setVisibility(View.VISIBLE);

                optionAText.setText(currentBank.mC1NameZang);
                optionBText.setText(currentBank.mC2NameZang);
                optionCText.setText(currentBank.mC3NameZang);
                optionDText.setText(currentBank.mC4NameZang);

                optionA.setTag("A");
                optionB.setTag("B");
            }
        } else {
            // Same layout as the branch above, using the non-Zang name fields and mode 0.
            currentBank = TestBankDao.findBankDecoded(Integer.valueOf(questionId),
                    handler, 0);
            playVoice(1);

            if ((currentBank.mType == 2) && (currentWater.mIsRight == -1))
                actionButton.setVisibility(View.VISIBLE);
            else
                actionButton.setVisibility(View.GONE);

            if ((currentBank.mImage == null)
                    || (currentBank.mImage.length() <= 0) || !isMediaAllowed(currentBank.mID)) {
                pictureView.setVisibility(View.GONE);
                videoSurface.setVisibility(View.GONE);
            } else if ((currentBank.mImage.contains("mp4"))
                    && (isMediaAllowed(currentBank.mID))) {
                pictureView.setVisibility(View.GONE);
                videoSurface.setVisibility(View.VISIBLE);
                startVideoThread(currentBank.mID);
            } else if (isMediaAllowed(currentBank.mID)) {
                pictureView.setVisibility(View.VISIBLE);
                videoSurface.setVisibility(View.GONE);
                try {
                    pictureView.setImageDrawable(BitmapUtil
                            .decodeScaledDrawable(
                                    TestBankDao.loadImage(questionId),
                                    getWindowManager().getDefaultDisplay()
                                            .getWidth(), 130));
                } catch (Exception ignored) {
                }
            }

            if (currentBank.mQName == null)
                currentBank.mQName = "";
            questionText.setText((currentIndex + 1) + "." + currentBank.mQName);

            if ((currentBank.mType == 0) || (currentBank.mType == 3)) {
                optionC.setVisibility(View.GONE);
                optionCText.setVisibility(View.GONE);
                optionD.setVisibility(View.GONE);
                optionDText.setVisibility(View.GONE);

                optionAText
                        .setText("\u2713");
                optionBText.setText("X");

                optionA.setTag("Y");
                optionB.setTag("N");
            } else {
                optionC.setVisibility(View.VISIBLE);
                optionCText.setVisibility(View.VISIBLE);
                optionD.setVisibility(View.VISIBLE);
                optionDText.setVisibility(View.VISIBLE);

                optionAText.setText(currentBank.mC1Name);
                optionBText.setText(currentBank.mC2Name);
                optionCText.setText(currentBank.mC3Name);
                optionDText.setText(currentBank.mC4Name);

                optionA.setTag("A");
                optionB.setTag("B");
            }

        }

    }

    /**
     * Builds a new page selector popup each time, so it opens at the current currentIndex and
     * covers the current question count. It is sized to the screen width minus 10 and 160 dp high;
     * taps outside dismiss it.
     */
    final void initPageSelector() {
        PageSelectorView pageSelectorView = new PageSelectorView(this,
                handler, currentIndex, questionIds.size());

        pageSelectorPopup = new PopupWindow(this);
        pageSelectorPopup.setWidth(getWindowManager().getDefaultDisplay()
                .getWidth() - 10);
        pageSelectorPopup.setHeight(dpToPx(160.0F));
        pageSelectorPopup.setOutsideTouchable(true);
        pageSelectorPopup.setFocusable(true);
        pageSelectorPopup.setAnimationStyle(R.style.AnimationFade2);
        pageSelectorPopup.setContentView(pageSelectorView);
    }

    /**
     * Handles message 101. The payload is an Object array holding a question id and a serialized
     * TQuestionDict. Replies whose id differs from the question now shown are dropped, so a late
     * reply for an earlier question cannot overwrite the screen.
     */
    private void showQuestion(Object reply) {
        try {
            Object[] parts = (Object[]) reply;

            if (parts[0].toString().equals(
                    Integer.toString(currentBank.mID))) {
                TQuestionDict dict = (TQuestionDict) MiscUtil
                        .deserialize(parts[1].toString());

                questionText.setText((currentIndex + 1) + "." + dict.mQuestion);

                // Option labels are only replaced for four-option types; two-option questions keep
                // the labels set in loadQuestion.
                if ((currentBank.mType != 0) && (currentBank.mType != 3)) {
                    optionAText.setText(dict.mC1);
                    optionBText.setText(dict.mC2);
                    optionCText.setText(dict.mC3);
                    optionDText.setText(dict.mC4);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Entry point for option taps, ignored once the question has a grade. Multiple-choice taps
     * only toggle the selection; every other type moves on through onAnswered right after the
     * choice is stored.
     */
    final void onAnswerClicked(int viewId) {
        if (currentWater.mIsRight == -1) {
            switch (viewId) {
                case R.id.im_exam_option_a:
                    selectOption(optionA);
                    break;
                case R.id.im_exam_option_b:
                    selectOption(optionB);
                    break;
                case R.id.im_exam_option_c:
                    selectOption(optionC);
                    break;
                case R.id.im_exam_option_d:
                    selectOption(optionD);
            }

            if (currentBank.mType != 2)
                onAnswered();
        }
    }

    /**
     * Builds a scrollable grid of the exam's questions for the current exam code, shown in a
     * popup. It is 250 px shorter than the screen for subject 1 and 100 px shorter otherwise.
     */
    final void initAnswerGrid() {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AnswerGridView answerGridView = new AnswerGridView(this, handler,
                currentExam.mCode);

        answerGridPopup = new PopupWindow(this);
        answerGridPopup.setWidth(getWindowManager().getDefaultDisplay()
                .getWidth() - 10);
        if (AppContext.instance.configInfo.mKeMu == 1)
            answerGridPopup.setHeight(getWindowManager().getDefaultDisplay()
                    .getHeight() - 250);
        else {
            answerGridPopup.setHeight(getWindowManager().getDefaultDisplay()
                    .getHeight() - 100);
        }
        answerGridPopup.setOutsideTouchable(true);
        answerGridPopup.setFocusable(true);
        answerGridPopup.setAnimationStyle(R.style.AnimationFade2);

        scrollView.addView(answerGridView);
        answerGridPopup.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg1));
        answerGridPopup.setContentView(scrollView);
    }

    /**
     * Moves to currentIndex after clamping. An out-of-range index is pulled back to the nearest
     * end and a toast is shown without reloading. With 100 questions, index 100 becomes 99 and
     * index -1 becomes 0.
     */
    final void goToIndex() {
        if (currentIndex < 0) {
            currentIndex = 0;
            Toast.makeText(this, "\u8fd9\u5df2\u7ecf\u662f\u7b2c\u4e00\u9898\u4e86", Toast.LENGTH_LONG).show();
        } else if (currentIndex >= questionIds.size()) {
            currentIndex = (questionIds.size() - 1);
            Toast.makeText(this, "\u8fd9\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9898\u4e86", 3000).show();
        } else {
            loadQuestion(((MyInteger) questionIds.get(currentIndex)).mID
                    .intValue());
        }
    }

    private void nextQuestion() {
        currentIndex += 1;
        goToIndex();
    }

    /**
     * Hands in directly when every row is answered. Otherwise it shows the unanswered count and
     * lets the user either keep answering (no-op button) or hand in anyway.
     */
    final void submitExam() {
        int unanswered = ExamWaterDao.countUnanswered(currentExam.mCode);

        if (unanswered == 0) {
            finishExam("");
        } else
            try {
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("" + unanswered + "")
                        .setPositiveButton("\u7ee7\u7eed\u7b54\u9898",
                                new NoOpClickListener(this))
                        .setNegativeButton("\u4ea4\u5377", new ExamHandInAnywayListener(this))
                        .create().show();
            } catch (Exception ignored) {
            }
    }

    /**
     * Ends the session: it stops the countdown, scores it, stamps mEndTime, saves the row, posts
     * the result and shows the score with options to leave or review answers. The title is empty
     * for a normal hand-in and a time-up text from onTimeUp.
     */
    final void finishExam(String title) {
        countdownThread.running = false;
        int rightCount = ExamWaterDao.countRight(currentExam.mCode);

        // subject 0 counts one point per right answer, otherwise two
        if (AppContext.instance.configInfo.mKeMu == 0)
            currentExam.mScore = rightCount;
        else {
            currentExam.mScore = (rightCount * 2);
        }

        // A non-empty mEndTime is what onBackPressed uses to let the user leave without
        // confirmation.
        currentExam.mEndTime = MiscUtil.currentTimeString();
        ExamDao.updateExam(currentExam);

        ApiClient.postExam(DeviceInfo.getDeviceId(this),
                DeviceInfo.getDeviceModel(), AppContext.instance.localConfig.mPhone, "", "", "",
                String.valueOf(AppContext.instance.configInfo.mKeMu),
                AppContext.instance.configInfo.mCarType,

                0,

                handler);

        new WrongTitleSaveThread(this).start();
        try {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(
                            "\u60a8\u672c\u6b21\u8003\u8bd5\u6210\u7ee9\u4e3a" + currentExam.mScore
                                    + "")
                    .setPositiveButton("\u8fd4\u56de", new BackPressListener(this))
                    .setNegativeButton("\u67e5\u770b\u7b54\u6848", new ShowResultListener(this))
                    .create().show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Shown when back is pressed before the exam has ended: one button keeps the exam going, the
     * other ends it through ExamEndListener.
     */
    private void confirmExit() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("\u8003\u8bd5\u8fd8\u672a\u7ed3\u675f,\u60a8\u662f\u5426\u7ed3\u675f\u8003\u8bd5")
                    .setPositiveButton("\u7ee7\u7eed\u8003\u8bd5", new NoOpDialogClickListener(this))
                    .setNegativeButton("\u7ed3\u675f\u8003\u8bd5", new ExamEndListener(this))
                    .create().show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Requires initPageSelector to have run first, since pageSelectorPopup starts out null.
     */
    private void dismissPageSelector() {
        pageSelectorPopup.dismiss();
    }

    /**
     * After a single-answer tap, ExamDelayThread is started; message 502 leads to nextQuestion
     * through handleMessage.
     */
    final void onAnswered() {
        ExamWaterDao.countWrong(currentExam.mCode);

        new ExamDelayThread(this).start();
    }

    private void onTimeUp() {
        finishExam("\u8003\u8bd5\u65f6\u95f4\u5df2\u5230,\u4e0d\u80fd\u518d\u7ee7\u7eed\u7b54\u9898.");
    }

    /**
     * Dispatches results from helper threads and popups onto the UI thread: 101 brings question
     * text, 401 a time string, 402 time up, 502 next question, 503 a grid pick, and 504 closes the
     * page selector.
     */
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 101:
                showQuestion(msg.obj);
                break;
            case 502:
                nextQuestion();
                break;
            case 401:
                showTimeLeft(msg.obj);
                break;
            case 503:
                onAnswerGridSelected(msg.obj);
                break;
            case 504:
                dismissPageSelector();
                break;
            case 402:
                onTimeUp();
        }
    }

    private void showTimeLeft(Object time) {
        try {
            timeText.setText(time.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Video is loaded on a separate thread for the given question id; failures to start the thread
     * are only logged.
     */
    final void startVideoThread(int id) {
        try {
            new ExamVideoThread(this, id).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this moves forward one question, with goToIndex clamping at the last one.
     */
    protected void onExitRequested() {
        super.onExitRequested();
        currentIndex += 1;
        goToIndex();
    }

    /**
     * Moves back one question, with goToIndex clamping at the first one.
     */
    protected void onCancelRequested() {
        super.onCancelRequested();
        currentIndex -= 1;
        goToIndex();
    }

    /**
     * Leaving is only allowed directly after finishExam has set mEndTime; before that the user
     * must confirm through confirmExit.
     */
    public void onBackPressed() {
        if ((currentExam.mEndTime == null)
                || (currentExam.mEndTime.length() == 0))
            confirmExit();
        else {
            super.onBackPressed();
            audioPlayer.stopPlayback();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        }
    }

    private void initVideo() {
        videoSurface = (SurfaceView) findViewById(R.id.im_exam_video);
        videoPlayer = new VideoPlayer(videoSurface);
        videoSurface.setOnClickListener(new ExamVideoClickListener(this));
    }

    /**
     * The order matters: views are bound before loadExamData, because loadExamData shows the first
     * question straight away.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared at start so a stale value from an earlier exam cannot make onResume close this
        // one.
        AppContext.instance.leaveExamOnResume = 0;
        setContentView(R.layout.activity_exam);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String data = intent.getStringExtra("data");

        initViews(name);
        loadExamData(data);

        AppContext.instance.localConfig.useTestCount();
        if (AppContext.instance.isShowAd.equals("1"))
            loadAds();
    }

    /**
     * With the com.qq.e SDK, the draw falls in 1..adCount and an interstitial is requested only on
     * 1; for example, adCount "5" gives a one-in-five chance. A banner refreshing every 30 seconds
     * is always added. adCount must parse as a positive integer.
     */
    private void loadAds() {
        if (AppContext.instance.useGdtAd) {// Tencent
            int draw = new Random().nextInt(
                    Integer.parseInt(AppContext.instance.adCount)) + 1;

            if (draw == 1) {
                InterstitialAD interstitialAD = new InterstitialAD(this, "", "");
                interstitialAD
                        .setADListener(new ExamInterstitialAdListener(this, interstitialAD));
                interstitialAD.loadAD();
            }

            RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.bannerContainer);

            BannerView banner = new BannerView(this, ADSize.BANNER, "",
                    "");

            banner.setRefresh(30);
            banner.setADListener(new ExamBannerAdListener(this));
            bannerContainer.addView(banner);
            banner.loadAD();
        } else {// Baidu
            int draw = new Random().nextInt(
                    Integer.parseInt(AppContext.instance.adCount) + 1) + 1;

            if (draw == 1) {
                j interstitialAD = new j(this, "");
                interstitialAD
                        .a(new ExamAdCallbackListener(this, interstitialAD));
                interstitialAD.a();
            }

            RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.bannerContainer);
            a_2.a(new String[]{});
            d_2 baiduADView = new d_2(this,
                    "");
            baiduADView.a(new ExamBaiduListener(this));
            bannerContainer.addView(baiduADView);
        }

    }

    /**
     * When another screen has set leaveExamOnResume to 1, the flag is cleared and back handling
     * runs. That still asks for confirmation if the exam has not ended.
     */
    protected void onResume() {
        super.onResume();

        if (AppContext.instance.leaveExamOnResume == 1) {
            AppContext.instance.leaveExamOnResume = 0;
            onBackPressed();
        } else {
            onRefreshData();
        }
    }

    /**
     * Stops audio, and video if the player was created, so playback does not continue after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        audioPlayer.stopPlayback();
        if (videoPlayer != null)
            videoPlayer.stop();
        super.onDestroy();
    }

}
