/*
 * Tests the practice screen reached through 随机练习 and 强化练习, using helpers from QuizScreens to pick
 * a subject and mode, tap views, read texts and backgrounds and wait. Each test reads the current
 * question from p.currentQuestion and works out which option is right or wrong through right and
 * wrong. The checks then cover grading per question type, auto-advance, the show-answer toggle,
 * navigation, media, the Tibetan voice and the usage post on leaving. Backgrounds are compared by
 * drawable id, so each visible state of an option maps to one drawable.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalberen.app.AppContext;
import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TTestBank;
import com.jalberen.util.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** 随机练习 (055) and the practice screen's rules. */
public class PracticeTest extends QuizScreens {

	/**
	 * IMG and TXT are indexed alike, option A to D in order, so a tap on either the picture or the
	 * text of option i answers the same option.
	 */
	static final int[] IMG = { R.id.img_opt_a, R.id.img_opt_b, R.id.img_opt_c, R.id.img_opt_d };
	static final int[] TXT = { R.id.text_opt_a, R.id.text_opt_b, R.id.text_opt_c, R.id.text_opt_d };

	/**
	 * Only the first letter of the answer is used, so for a multiple-choice question this is just
	 * one of its right options.
	 */
	static int right(PracticeActivity p) {
		return opt(p.currentQuestion.mAnswerName.charAt(0));
	}

	static int wrong(PracticeActivity p) {
		int t = p.currentQuestion.mType;
		// Types 0 and 3 have two options and the rest four; adding one and wrapping by that count
		// gives a different option, e.g. right 1 of 2 gives (1+1)%2 = 0, and right 3 of 4 gives 0.
		return (right(p) + 1) % (t == 0 || t == 3 ? 2 : 4);
	}

	static String progress(PracticeActivity p) {
		return text(p, R.id.text_progress);
	}

	@Test
	public void randomPracticeDrawsTwoHundredQuestionsOfTheSubjectAndCarType() throws Exception {
		PracticeActivity p = mode("科目一", "随机练习");
		assertEquals("科目一随机练习", text(p, R.id.text_title));
		assertEquals("1/200", progress(p));
		Set<Integer> ids = new HashSet<>();
		// questions holds MyInteger ids, which are looked up in the bank one by one.
		for (Object o : p.questions) {
			TTestBank q = TestBankDao.findBank(((MyInteger) o).mID);
			assertEquals(0, q.mContentType);
			assertTrue(q.mRange.contains(AppContext.instance.configInfo.mCarType));
			ids.add(q.mID);
		}
		// 200 distinct ids in the set prove the draw has no repeats.
		assertEquals(200, ids.size());
		int first = ((MyInteger) p.questions.get(0)).mID;
		// The question text is shown with its number in front, "1." for the first.
		assertEquals("1." + TestBankDao.findBankDecoded(first, null, 0).mQName, text(p, R.id.text_question));
	}

	@Test
	public void tappingAnOptionGradesAtOnceAndARightAnswerMovesOnAfterASecond() throws Exception {
		PracticeActivity p = mode("科目一", "随机练习");
		int right = right(p), wrong = wrong(p);
		// A wrong tap grades at once, marking the tapped option wrong and the right option right.
		click(p, TXT[wrong]);
		assertEquals(R.drawable.img_option_error, background(p, IMG[wrong]));
		assertEquals(R.drawable.img_option_right, background(p, IMG[right]));
		click(p, IMG[right]);
		assertEquals("a graded question takes no second answer", R.drawable.img_option_error, background(p, IMG[wrong]));
		// After a second a wrong answer still has not moved on, so progress stays 1/200.
		oneSecond();
		assertEquals("a wrong answer stays", "1/200", progress(p));
		click(p, R.id.btn_next);
		// On question 2 a right tap marks only that option, leaves the others plain, and moves on
		// by itself a moment later, which the wait below expects.
		click(p, IMG[right(p)]);
		assertEquals(R.drawable.img_option_right, background(p, IMG[right(p)]));
		assertEquals(R.drawable.img_opt_nor, background(p, IMG[wrong(p)]));
		assertEquals("2/200", progress(p));
		waitFor(() -> progress(p).equals("3/200"));
	}

	@Test
	public void gradingFollowsTheQuestionTypeAndIsRepaintedOnReturn() throws Exception {
		PracticeActivity p = mode("科目四", "随机练习");
		Set<Integer> seen = new HashSet<>();
		// The loop runs until five different question types have been met, moving to the next
		// question each time.
		while (seen.size() < 5) {
			int t = p.currentQuestion.mType;
			boolean pair = t == 0 || t == 3;
			assertEquals(pair ? View.GONE : View.VISIBLE, p.findViewById(IMG[3]).getVisibility());
			if (pair) {
				assertEquals("✓", text(p, TXT[0]));
				assertEquals("X", text(p, TXT[1]));
			}
			// Type 2 is multiple choice: a tap only selects, the OK button shows, and a second tap
			// on the same option's text clears the selection.
			if (t == 2) {
				click(p, IMG[1]);
				assertEquals("a multiple-choice tap only selects", R.drawable.img_opt_sel, background(p, IMG[1]));
				assertEquals(View.VISIBLE, p.findViewById(R.id.btn_ok).getVisibility());
				click(p, TXT[1]);
				assertEquals(R.drawable.img_opt_nor, background(p, IMG[1]));
			} else if (!seen.contains(t)) {
				int right = right(p), wrong = wrong(p);
				click(p, IMG[wrong]);
				assertEquals("type " + t, R.drawable.img_option_error, background(p, IMG[wrong]));
				assertEquals("type " + t, R.drawable.img_option_right, background(p, IMG[right]));
				click(p, R.id.btn_next, R.id.btn_prev);
				assertEquals("repainted, type " + t, R.drawable.img_option_error, background(p, IMG[wrong]));
				assertEquals("repainted, type " + t, R.drawable.img_option_right, background(p, IMG[right]));
			}
			seen.add(t);
			click(p, R.id.btn_next);
		}
	}

	@Test
	public void multipleChoiceIsSubmittedWithOk() throws Exception {
		PracticeActivity p = clickRow(mode("科目四", "强化练习"), "多选题");
		String answer = p.currentQuestion.mAnswerName;
		assertEquals(View.VISIBLE, p.findViewById(R.id.btn_ok).getVisibility());
		// Options are tapped in reverse order, so grading must not depend on the order of taps.
		for (int i = answer.length() - 1; i >= 0; i--) {
			click(p, IMG[opt(answer.charAt(i))]);
		}
		click(p, R.id.btn_ok);
		for (int i = 0; i < 4; i++) {
			// After OK, options in the answer show the yes drawable and the others the empty one.
			boolean in = answer.indexOf("ABCD".charAt(i)) >= 0;
			assertEquals(in ? R.drawable.test_option_yes : R.drawable.test_option_empty, background(p, IMG[i]));
		}
		// A fully right multiple answer moves on by itself; this category holds 50 questions.
		waitFor(() -> progress(p).equals("2/50"));
		String second = p.currentQuestion.mAnswerName;
		// Only the answer's first letter is picked, so the second right option shows as missed,
		// and after a second the question has not moved on.
		click(p, TXT[opt(second.charAt(0))], R.id.btn_ok);
		assertEquals(R.drawable.test_option_yes, background(p, IMG[opt(second.charAt(0))]));
		assertEquals("a missed right option", R.drawable.test_option_default, background(p, IMG[opt(second.charAt(1))]));
		oneSecond();
		assertEquals("2/50", progress(p));
	}

	@Test
	public void showAnswerTogglePreMarksTheRightOptions() throws Exception {
		PracticeActivity p = mode("科目一", "随机练习");
		assertEquals("显示答案", text(p, R.id.text_header));
		click(p, R.id.btn_show);
		assertEquals("答题模式", text(p, R.id.text_header));
		assertEquals(R.drawable.test_top_mode_b, background(p, R.id.btn_show));
		// In show-answer mode the right option is pre-marked as selected before any tap.
		assertEquals(R.drawable.img_opt_sel, background(p, IMG[right(p)]));
		assertEquals(R.drawable.img_opt_nor, background(p, IMG[wrong(p)]));
		int wrong = wrong(p);
		click(p, IMG[wrong]);
		assertEquals("answers are still graded", R.drawable.img_option_error, background(p, IMG[wrong]));
		click(p, R.id.btn_show);
		assertEquals("显示答案", text(p, R.id.text_header));
		assertEquals(R.drawable.test_top_mode_a, background(p, R.id.btn_show));
		// Turning the mode off keeps the grade already given, while the next question has no
		// pre-mark.
		assertEquals(R.drawable.img_option_error, background(p, IMG[wrong]));
		click(p, R.id.btn_next);
		assertEquals(R.drawable.img_opt_nor, background(p, IMG[right(p)]));
	}

	@Test
	public void previousNextSwipeAndPageSelectorMoveBetweenQuestions() throws Exception {
		PracticeActivity p = mode("科目一", "随机练习");
		click(p, R.id.btn_next);
		assertEquals("2/200", progress(p));
		// From question 2, the first prev goes back to question 1 and the second gives the
		// first-question toast.
		click(p, R.id.btn_prev, R.id.btn_prev);
		assertEquals("1/200", progress(p));
		assertEquals("这已经是第一题了", ShadowToast.getTextOfLatestToast());
		// A swipe with true moves forward and one with false moves back, as the progress shows.
		swipe(p, R.id.layout_image, true);
		assertEquals("2/200", progress(p));
		swipe(p, R.id.layout_image, false);
		assertEquals("1/200", progress(p));
		// Picking page 200 jumps to the last question and closes the selector popup.
		assertFalse(pickPage(p, R.id.layout_progress, 200).isShowing());
		assertEquals("200/200", progress(p));
		// Next on the last question gives a toast and stays put.
		click(p, R.id.btn_next);
		assertEquals("200/200", progress(p));
		assertEquals("这已经是最后一题了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void picturesShowAndMediaQuestionsPlayTheirVideo() throws Exception {
		QuestionTypeActivity types = mode("科目四", "强化练习");
		PracticeActivity p = clickRow(types, "图片题");
		assertEquals(View.VISIBLE, p.findViewById(R.id.img_question).getVisibility());
		assertNotNull(((ImageView) p.findViewById(R.id.img_question)).getDrawable());
		assertEquals(View.GONE, p.findViewById(R.id.surface_video).getVisibility());
		click(p, R.id.btn_exit);
		PracticeActivity m = clickRow(types, "动画题");
		assertEquals(View.GONE, m.findViewById(R.id.img_question).getVisibility());
		assertEquals(View.VISIBLE, m.findViewById(R.id.surface_video).getVisibility());
		// The media question's video is written to a temporary file under the sdcard root; its
		// bytes must equal the media stored for the question in the bank.
		File video = new File(FileUtil.sdcardRoot + UrlConfig.videoFolder + UrlConfig.tempVideoFile);
		waitFor(() -> players.stream().anyMatch(s -> s.getState() == ShadowMediaPlayer.State.STARTED
				&& s.getDataSource().equals(DataSource.toDataSource(video.getPath()))));
		assertArrayEquals(TestBankDao.loadImage(m.currentQuestion.mID), Files.readAllBytes(video.toPath()));
		int before = players.size();
		// A tap on the video surface creates a new player, so the count of players grows.
		click(m, R.id.surface_video);
		waitFor(() -> players.size() > before);
	}

	@Test
	public void inTibetanModeTheVoiceButtonPlaysTheQuestionsVoice() throws Exception {
		// The server setting zang=1 turns Tibetan mode on before the subject opens.
		setting("zang", "1");
		ExamSelectActivity select = subject("科目一");
		assertTrue(AppContext.instance.configInfo.mIsZang);
		PracticeActivity p = clickRow((ListView) select.findViewById(R.id.lv_exam_types), "随机练习");
		DataSource voice = DataSource.toDataSource("http://127.0.0.1:" + server.getPort() + "/" + p.currentQuestion.mVoice);
		waitFor(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(voice, players.get(0).getDataSource());
		// The voice button plays the same voice again through a second player.
		click(p, R.id.btn_jump);
		waitFor(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(voice, players.get(1).getDataSource());
	}

	@Test
	public void backLeavesAndPostsTheUsage() throws Exception {
		PracticeActivity p = mode("科目一", "随机练习");
		click(p, R.id.btn_exit);
		assertTrue(p.isFinishing());
		// Leaving sends one postExam with kemu "0" for 科目一 and the current car type.
		waitFor(() -> server.requests("postExam").size() == 1);
		assertEquals("0", server.requests("postExam").get(0).get("kemu"));
		assertEquals(AppContext.instance.configInfo.mCarType, server.requests("postExam").get(0).get("car_type"));
	}
}
