/*
 * Follows a mock exam from its rules dialog to the result screen. It covers the draw and timer of
 * each subject, how single and multiple answers are stored and graded, and how the user moves
 * between questions. It also covers the hand-in dialogs, what they save, post and count as wrong,
 * and leaving early. Results are read from TExamWater, TExam and TWrongTitle through the helpers
 * of ExamHostTest.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberen.app.ExamRules;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExamTest extends ExamHostTest {

	static String text(ExamActivity exam, int id) {
		return ((TextView) exam.findViewById(id)).getText().toString();
	}

	/** The drawn questions counted by subject:type. */
	static String drawn(ExamActivity exam) {
		List<String> out = new java.util.ArrayList<String>();
		// Groups the drawn rows by subject and type as text. min(mType,3) folds the media types 3
		// and 4 into 3, so eight media questions read 1:3 8. Ordering by the text key lists
		// subject 0 before 1 and the types upward.
		for (String[] r : query("select t.mContentType||':'||min(t.mType,3), count(*) from TExamWater w join TTestBank t on t.mID=w.mQuestionID where w.mExamCode=? group by 1 order by 1", exam.currentExam.mCode)) {
			out.add(r[0] + " " + r[1]);
		}
		return String.join(", ", out);
	}

	static String water(ExamActivity exam, int question, String columns) {
		// columns is an SQL expression put into the query as it stands, so a concatenation such as
		// mMyAnswer||' '||mIsRight returns one string like A 1.
		return one("select " + columns + " from TExamWater where mExamCode=? and mQuestionID=" + question, exam.currentExam.mCode);
	}

	@Test
	public void subjectOneRulesThenHundredQuestionsAndA45MinuteTimer() throws Exception {
		ExamSelectActivity select = openSubject(KEMU1);
		AlertDialog rules = rules(select);
		assertEquals(ExamRules.fullExamRulesChinese, message(rules));
		// Both dialog buttons must be visible and labelled. The negative one is the button begin()
		// presses to start the exam.
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			assertEquals(View.VISIBLE, rules.getButton(which).getVisibility());
			assertFalse(rules.getButton(which).getText().toString().isEmpty());
		}
		ExamActivity exam = begin(select);
		assertEquals("科目一模拟考试", text(exam, R.id.tv_actionbar_exam_title));
		// Subject one runs 45 minutes, so within 3 s the countdown shows 44:5x. The draw is 50
		// questions of type 0 and 50 of type 1.
		assertTrue(until(() -> text(exam, R.id.tv_exam_score).matches("44:5\\d"), 3000));
		assertEquals("0:0 50, 0:1 50", drawn(exam));
		assertTrue(shows(exam, 1));
	}

	@Test
	public void subjectFourShortRulesThenFiftyQuestionsAndA30MinuteTimer() throws Exception {
		ExamSelectActivity select = openSubject(KEMU4);
		assertEquals(ExamRules.shortExamRulesChinese, message(rules(select)));
		ExamActivity exam = begin(select);
		assertEquals("科目四模拟考试", text(exam, R.id.tv_actionbar_exam_title));
		assertTrue(until(() -> text(exam, R.id.tv_exam_score).matches("29:5\\d"), 3000));
		// Subject four draws 15 true/false, 15 single-choice, 12 multiple-choice and 8 media
		// questions, and the media questions come last, at indexes 42 to 49.
		assertEquals("1:0 15, 1:1 15, 1:2 12, 1:3 8", drawn(exam));
		for (int t : types(exam.currentExam.mCode).subList(42, 50)) {
			assertTrue("the last 8 are media questions", t == 3 || t == 4);
		}
	}

	@Test
	public void aSingleAnswerIsRecordedGradedMarkedAndTheNextFollows() throws Exception {
		ExamActivity exam = startExam(KEMU1);
		int id = exam.currentBank.mID;
		String right = exam.currentBank.mAnswerName;
		answer(exam, right);
		// A single answer marks its option image as selected and stores my answer, grade 1 and the
		// right answer. The next question follows by itself within 3 s, and mIsTest is set on the
		// bank row.
		assertEquals(R.drawable.option_selected, drawable((ImageView) exam.findViewById(option(right.charAt(0), true))));
		assertEquals(right + " 1 " + right, water(exam, id, "mMyAnswer||' '||mIsRight||' '||mRightAnswer"));
		assertTrue("the next question did not follow", until(() -> shows(exam, 2), 3000));
		assertEquals("1", one("select mIsTest from TTestBank where mID=" + id));
	}

	@Test
	public void multipleChoiceTogglesLettersAndSubmitsThemInOrder() throws Exception {
		ExamActivity exam = startExam(KEMU4);
		jump(exam, types(exam.currentExam.mCode).indexOf(2));
		assertEquals(View.VISIBLE, exam.findViewById(R.id.bt_exam_action).getVisibility());
		String right = exam.currentBank.mAnswerName;
		// wrong(right) is the first letter of right plus the first letter not in it, so its second
		// letter lies outside the answer: for ABD, other is C. Tapping C twice selects and then
		// clears it. D, B and A are then tapped, and the stored answer must read ABD, in letter
		// order.
		String other = wrong(right).substring(1);
		String reversed = new StringBuilder(right).reverse().toString();
		answer(exam, other + other + reversed);
		assertEquals(right + " 1", water(exam, exam.currentBank.mID, "mMyAnswer||' '||mIsRight"));
	}

	@Test
	public void buttonsSwipesPageSelectorAndAnswerGridMove() throws Exception {
		ExamActivity exam = startExam(KEMU4);
		// bt_exam_pre steps back and bt_exam_counter steps on; a left swipe goes on and a right
		// swipe goes back. At either end a toast appears instead of a move.
		exam.findViewById(R.id.bt_exam_pre).performClick();
		assertEquals("这已经是第一题了", ShadowToast.getTextOfLatestToast());
		exam.findViewById(R.id.bt_exam_counter).performClick();
		assertTrue(shows(exam, 2));
		View question = exam.findViewById(R.id.rl_prac_question);
		swipe(question, false);
		assertTrue(shows(exam, 3));
		swipe(question, true);
		swipe(question, true);
		assertTrue(shows(exam, 1));
		answer(exam, wrong(exam.currentBank.mAnswerName));

		jump(exam, 49);
		assertTrue(shows(exam, 50));
		// The pick sends 503 and then 504, so the selector is closed once the jump is done.
		assertFalse("the page selector stayed open", exam.pageSelectorPopup.isShowing());
		exam.findViewById(R.id.bt_exam_counter).performClick();
		assertEquals("这已经是最后一题了", ShadowToast.getTextOfLatestToast());

		// bt_exam_submit opens the answer grid, where question 1, answered wrong, is red and
		// question 2, unanswered, is grey. Tapping 7 shows that question and closes the grid.
		exam.findViewById(R.id.bt_exam_submit).performClick();
		View grid = exam.answerGridPopup.getContentView();
		assertEquals(Color.RED, ((ColorDrawable) button(grid, "1").getBackground()).getColor());
		assertEquals(Color.LTGRAY, ((ColorDrawable) button(grid, "2").getBackground()).getColor());
		button(grid, "7").performClick();
		idle();
		assertTrue(shows(exam, 7));
		assertFalse(exam.answerGridPopup.isShowing());
	}

	@Test
	public void handingInAsksAboutUnansweredThenSavesPostsAndKeepsTheWrongAnswers() throws Exception {
		ExamActivity exam = startExam(KEMU1);
		String code = exam.currentExam.mCode;
		int first = exam.currentBank.mID;
		answer(exam, wrong(exam.currentBank.mAnswerName));
		until(() -> shows(exam, 2), 3000);
		int second = exam.currentBank.mID;
		answer(exam, wrong(exam.currentBank.mAnswerName));
		until(() -> shows(exam, 3), 3000);
		answer(exam, exam.currentBank.mAnswerName);
		until(() -> shows(exam, 4), 3000);
		// the first was already wrong in an earlier exam
		exec("insert into TWrongTitle(mQuestionID,mTimes,mType,mMyAnswer) values (" + first + ",1,0,'A')");

		exam.findViewById(R.id.bt_exam_favorite).performClick();
		AlertDialog confirm = dialog();
		// Three of a hundred questions are answered, so the confirm dialog names the 97 left. Its
		// positive button goes on with the exam, and mEndTime still holds the text null.
		assertTrue(message(confirm), message(confirm).contains("97"));
		press(confirm, DialogInterface.BUTTON_POSITIVE);
		assertEquals("null", one("select mEndTime from TExam where mCode=?", code));

		exam.findViewById(R.id.bt_exam_favorite).performClick();
		// The negative button hands in. One right answer scores 1, the exam row gets its score and
		// end time, and the exam is posted with kemu 0 for subject one.
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		AlertDialog score = dialog();
		assertTrue(message(score), message(score).startsWith("您本次考试成绩为1"));
		String[] saved = query("select mScore, mEndTime from TExam where mCode=?", code).get(0);
		assertEquals("1", saved[0]);
		assertNotEquals("null", saved[1]);
		assertTrue("the exam was not posted", until(() -> server.requests("postExam").size() == 1, 5000));
		assertEquals("0", server.requests("postExam").get(0).get("kemu"));
		assertTrue(until(() -> query("select * from TWrongTitle").size() == 2, 5000));
		// The first question was already in TWrongTitle, so its count rises to 2. The second gets
		// a new row with 1, which leaves two rows in the table.
		assertEquals("2", one("select mTimes from TWrongTitle where mQuestionID=" + first));
		assertEquals("1", one("select mTimes from TWrongTitle where mQuestionID=" + second));

		press(score, DialogInterface.BUTTON_POSITIVE);
		assertTrue("返回 did not leave", exam.isFinishing());
	}

	@Test
	public void viewingTheAnswersOpensTheResultAndTheNextExamStartsNormally() throws Exception {
		ExamSelectActivity select = openSubject(KEMU4);
		ExamActivity exam = begin(select);
		exam.findViewById(R.id.bt_exam_favorite).performClick();
		// The first negative button hands in with nothing answered. The second, on the score
		// dialog, finishes the exam and opens the answers of all 50 questions, starting from the
		// first.
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(exam.isFinishing());
		ResultActivity result = next();
		assertEquals("查看答案", ((TextView) result.findViewById(R.id.textViewTitle)).getText().toString());
		assertEquals("1/50", ((TextView) result.findViewById(R.id.textViewProgress)).getText().toString());
		result.findViewById(R.id.buttonBack).performClick();
		assertTrue(result.isFinishing());

		// A second exam started from the same select screen must stay open, with no dialog
		// showing, after the earlier exam ended through the answers view.
		ExamActivity second = begin(select);
		assertFalse("the new exam backed out at once", second.isFinishing());
		assertFalse(dialog().isShowing());
	}

	@Test
	public void backDuringTheExamAsksWhetherToEndIt() throws Exception {
		ExamActivity exam = startExam(KEMU1);
		exam.findViewById(R.id.im_actionbar_exam_back).performClick();
		AlertDialog ask = dialog();
		assertEquals("考试还未结束,您是否结束考试", message(ask));
		// The positive button keeps the exam running. The system back key asks the same question,
		// and its negative button ends the exam with score 0 and an end time.
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertFalse(exam.isFinishing());
		exam.onBackPressed();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(message(dialog()).startsWith("您本次考试成绩为0"));
		assertNotEquals("null", one("select mEndTime from TExam where mCode=?", exam.currentExam.mCode));
	}
}
