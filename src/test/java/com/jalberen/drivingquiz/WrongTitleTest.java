/*
 * Tests the 错题集 screens: a subject's wrong-question list and the screen each row opens. wrongSet()
 * stores five wrong questions across both subjects and opens the list from a subject's exam-select
 * screen; each test then opens a row and drives the screen with clicks and swipes, checking
 * progress text, question ids, option backgrounds, toasts and, in one test, the exam record posted
 * on leaving. Option views are addressed through IMG and TXT by the index opt() gives, so opt('N')
 * is 3 / 2 = 1 and picks option B.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.jalberen.dao.WrongTitleDao;
import com.jalberen.net.QuestionSelector;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TWrongTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;

/** 错题集 (053): the wrong-question set of a subject. */
public class WrongTitleTest extends QuizScreens {

	/**
	 * Indexed 0 to 3 for options A to D, matching opt().
	 */
	static final int[] IMG = { R.id.option_a_image, R.id.option_b_image, R.id.option_c_image, R.id.option_d_image };
	static final int[] TXT = { R.id.option_a_text, R.id.option_b_text, R.id.option_c_text, R.id.option_d_text };

	/** Questions answered wrongly in exams, saved as the exam saves them: 科目一 1 (true/false, picture), 111 (single, picture), 150 (single); 科目四 341, 342 (multiple). */
	QuestionTypeActivity wrongSet(String subject) throws Exception {
		ExamSelectActivity select = subject(subject);
		// Stored for both subjects, so the list of one subject must show only its own.
		for (int id : new int[] { 1, 111, 150, 341, 342 }) {
			TWrongTitle t = new TWrongTitle();
			t.mQuestionID = id;
			t.mTimes = 1;
			// mType is 1 for ids above 220, the 科目四 questions, and 0 for 科目一; the same numbers
			// select the subject in getWrongQuestions().
			t.mType = id > 220 ? 1 : 0;
			t.mMyAnswer = "";
			WrongTitleDao.saveWrongTitle(t);
		}
		// Opened after saving so the list reads the new records.
		select.findViewById(R.id.layout_wrong).performClick();
		return next();
	}

	static List<Integer> ids(WrongTitleActivity w) {
		List<Integer> ids = new ArrayList<>();
		// Ids in the order the screen holds its questions.
		for (Object o : w.questionList) {
			ids.add(((MyInteger) o).mID);
		}
		return ids;
	}

	static String progress(WrongTitleActivity w) {
		return text(w, R.id.title_progress);
	}

	/** The list 060–065 opens the subject's wrong questions of each kind. */
	@Test
	public void theListOpensTheSubjectsWrongQuestionsOfEachKind() throws Exception {
		QuestionTypeActivity types = wrongSet("科目一");
		assertEquals("科目一错题集", text(types, R.id.appname));
		assertEquals(Arrays.asList("全部", "图片题", "动画题", "单选题", "多选题", "判断题"),
				AppHost.rows((ListView) types.findViewById(R.id.listview_notice)));
		// Expected ids per kind, in order; 1 appears under 图片题 and 判断题, 111 under 图片题 and 单选题.
		Object[][] kinds = { { "全部", Arrays.asList(1, 111, 150) }, { "图片题", Arrays.asList(1, 111) },
				{ "单选题", Arrays.asList(111, 150) }, { "判断题", Arrays.asList(1) } };
		for (Object[] kind : kinds) {
			WrongTitleActivity w = clickRow(types, (String) kind[0]);
			assertEquals("科目一" + kind[0], text(w, R.id.title_text));
			assertEquals(kind[1], ids(w));
			// The counter starts at 1 out of however many the kind holds.
			assertEquals("1/" + ids(w).size(), progress(w));
			click(w, R.id.back_button);
		}
		WrongTitleActivity none = clickRow(types, "多选题");
		assertEquals("科目一多选题", text(none, R.id.title_text));
		// 科目一 has no multiple-choice wrong questions, so no question screen is built.
		assertNull("no question screen", none.findViewById(R.id.title_progress));
	}

	@Test
	public void answeringAgainIsGraded() throws Exception {
		WrongTitleActivity w = clickRow(wrongSet("科目一"), "全部");
		// Question 1 is true/false: option A shows ✓ and option C is hidden.
		assertEquals("✓", text(w, R.id.option_a_text));
		assertEquals(View.GONE, w.findViewById(R.id.option_c_image).getVisibility());
		click(w, R.id.option_b_text); // 1 is true: Y
		// A wrong pick marks itself wrong and the right option correct.
		assertEquals(R.drawable.input_wrong, background(w, R.id.option_b_image));
		assertEquals(R.drawable.input_correct, background(w, R.id.option_a_image));
		click(w, R.id.option_a_image);
		// A second tap does not change the grade.
		assertEquals("graded once", R.drawable.input_wrong, background(w, R.id.option_b_image));
		click(w, R.id.title_choose_next_btn);
		// opt() turns the first answer letter into the option index, e.g. 'C' is 4 / 2 = 2.
		int right = opt(w.currentQuestion.mAnswerName.charAt(0));
		click(w, IMG[right]);
		assertEquals(R.drawable.input_correct, background(w, IMG[right]));
		// The counter still reads 2/3 right after the right answer, then moves on to 3/3 without a
		// further click.
		assertEquals("2/3", progress(w));
		waitFor(() -> progress(w).equals("3/3"));
	}

	@Test
	public void multipleChoiceIsSubmitted() throws Exception {
		WrongTitleActivity w = clickRow(wrongSet("科目四"), "多选题");
		assertEquals(Arrays.asList(341, 342), ids(w));
		assertEquals(View.VISIBLE, w.findViewById(R.id.title_submit).getVisibility());
		String answer = w.currentQuestion.mAnswerName;
		// The last right letter is picked alone first; an answer of "ABD" would pick D, index 3.
		int picked = opt(answer.charAt(answer.length() - 1));
		// Moving to the next question and back keeps the unsubmitted pick.
		click(w, TXT[picked], R.id.title_choose_next_btn, R.id.title_choose_previous_btn);
		assertEquals("a pick shown again on coming back", R.drawable.input_item_press1, background(w, IMG[picked]));
		// Tapping a picked option again unpicks it.
		click(w, TXT[picked]);
		assertEquals(R.drawable.input_item, background(w, IMG[picked]));
		// Every right letter is then picked, last to first.
		for (int i = answer.length() - 1; i >= 0; i--) {
			click(w, TXT[opt(answer.charAt(i))]);
			assertEquals(R.drawable.input_item_press1, background(w, IMG[opt(answer.charAt(i))]));
		}
		click(w, R.id.title_submit);
		// After submitting, right options are marked right and the others keep the plain
		// background.
		for (int i = 0; i < 4; i++) {
			boolean in = answer.indexOf("ABCD".charAt(i)) >= 0;
			assertEquals(in ? R.drawable.option_right : R.drawable.option_bg, background(w, IMG[i]));
		}
		waitFor(() -> progress(w).equals("2/2"));
		String second = w.currentQuestion.mAnswerName;
		// Only the first right letter of the second question is submitted, so its second letter
		// shows as missed and the record is saved as not right.
		click(w, IMG[opt(second.charAt(0))], R.id.title_submit);
		assertEquals(R.drawable.option_right, background(w, IMG[opt(second.charAt(0))]));
		assertEquals("a missed right option", R.drawable.option_rightbg, background(w, IMG[opt(second.charAt(1))]));
		assertEquals(0, w.currentRecord.mIsRight);
	}

	@Test
	public void theEyeToggleShowsTheAnswers() throws Exception {
		WrongTitleActivity w = clickRow(wrongSet("科目一"), "全部");
		// With answers shown the label reads 答题模式 and option A, the answer of question 1, is
		// highlighted.
		click(w, R.id.title_choose_answer_btn);
		assertEquals("答题模式", text(w, R.id.title_choose_answer_text));
		assertEquals(R.drawable.title_eyeopen, background(w, R.id.title_choose_answer_btn));
		assertEquals(R.drawable.input_item_press1, background(w, R.id.option_a_image));
		assertEquals(R.drawable.input_item, background(w, R.id.option_b_image));
		click(w, R.id.title_choose_answer_btn);
		assertEquals("显示答案", text(w, R.id.title_choose_answer_text));
		assertEquals(R.drawable.title_eyeclose, background(w, R.id.title_choose_answer_btn));
		assertEquals(R.drawable.input_item, background(w, R.id.option_a_image));
	}

	@Test
	public void deleteRemovesTheQuestionAndStaysSafeOnTheLastOne() throws Exception {
		WrongTitleActivity w = clickRow(wrongSet("科目一"), "全部");
		// Two nexts reach 150, the last; deleting it moves to the new last question.
		click(w, R.id.title_choose_next_btn, R.id.title_choose_next_btn, R.id.title_choose_delete_btn);
		assertEquals("the last one removed: the new last one shows", "2/2", progress(w));
		assertEquals(111, w.currentQuestion.mID);
		assertEquals(Arrays.asList(1, 111), ids(w));
		// Two more deletes empty 科目一's set, leave 科目四's two, and end on the first-question
		// warning.
		click(w, R.id.title_choose_delete_btn, R.id.title_choose_delete_btn);
		assertEquals(0, QuestionSelector.getWrongQuestions(0).size());
		assertEquals("the other subject keeps its own", 2, QuestionSelector.getWrongQuestions(1).size());
		assertEquals("这已经是第一题了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetReturnsToTheFirstQuestion() throws Exception {
		WrongTitleActivity w = clickRow(wrongSet("科目一"), "全部");
		String first = text(w, R.id.title_summary);
		click(w, R.id.title_choose_next_btn, R.id.title_choose_next_btn);
		assertEquals("3/3", progress(w));
		// The top-right button returns to question 1 with its original summary text.
		click(w, R.id.title_right_button);
		assertEquals("1/3", progress(w));
		assertEquals(first, text(w, R.id.title_summary));
		assertEquals(1, w.currentQuestion.mID);
	}

	@Test
	public void previousNextSwipePageSelectorAndBackWork() throws Exception {
		WrongTitleActivity w = clickRow(wrongSet("科目一"), "全部");
		click(w, R.id.title_choose_next_btn);
		assertEquals("2/3", progress(w));
		click(w, R.id.title_choose_previous_btn, R.id.title_choose_previous_btn);
		assertEquals("1/3", progress(w));
		assertEquals("这已经是第一题了", ShadowToast.getTextOfLatestToast());
		// A leftward finger swipe moves forward and a rightward one moves back.
		swipe(w, R.id.top_view, true);
		assertEquals("2/3", progress(w));
		swipe(w, R.id.top_view, false);
		assertEquals("1/3", progress(w));
		// Picking page 3 closes the selector and shows the last question, 150.
		assertFalse(pickPage(w, R.id.title_choose_label_btn, 3).isShowing());
		assertEquals("3/3", progress(w));
		assertEquals(150, w.currentQuestion.mID);
		click(w, R.id.title_choose_next_btn);
		assertEquals("这已经是最后一题了", ShadowToast.getTextOfLatestToast());
		click(w, R.id.back_button);
		assertTrue(w.isFinishing());
		// Leaving posts one exam record, with kemu 0 for 科目一.
		waitFor(() -> server.requests("postExam").size() == 1);
		assertEquals("0", server.requests("postExam").get(0).get("kemu"));
	}
}
