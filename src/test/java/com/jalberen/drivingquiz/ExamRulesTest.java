/*
 * Checks how the mock exam grades answers, scores a hand-in, ends when time runs out and draws its
 * questions. It drives ExamActivity through the helpers of ExamHostTest and reads the results back
 * from the database and the recorded server requests. Each grade is read from the answer row of
 * the question while that question is still shown, before the step to the next question that comes
 * after an answer.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.jalberen.app.AppContext;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class ExamRulesTest extends ExamHostTest {

	/**
	 * currentBank is read right after answering, while the step to the next question is still
	 * pending, so it still names the answered question.
	 */
	private static String graded(ExamActivity exam, int index, String letters) {
		jump(exam, index);
		answer(exam, letters);
		return ExamTest.water(exam, exam.currentBank.mID, "mIsRight");
	}

	@Test
	public void singleTrueFalseAndMultipleAnswersAreGraded() throws Exception {
		ExamActivity exam = startExam(KEMU4);
		List<Integer> types = types(exam.currentExam.mCode);
		for (int type = 0; type < 3; type++) {
			// These are the indexes of the first two questions of each type in the draw. second
			// searches the list after first and adds the offset back, so types starting 0, 0 give
			// first 0 and second 1. The subList end of 50 takes the subject-four draw to be 50
			// long.
			int first = types.indexOf(type), second = types.subList(first + 1, 50).indexOf(type) + first + 1;
			jump(exam, first);
			String right = exam.currentBank.mAnswerName;
			assertEquals("type " + type + " right", "1", graded(exam, first, right));
			jump(exam, second);
			right = exam.currentBank.mAnswerName;
			// For multiple choice the answer is the right letters less the last one, such as AB
			// for ABC, which checks that a partial answer counts as wrong.
			String wrong = type == 2 ? right.substring(0, right.length() - 1) : wrong(right);
			assertEquals("type " + type + " " + wrong + " for " + right, "0", graded(exam, second, wrong));
		}
	}

	@Test
	public void handingInWithEveryQuestionAnsweredScoresTwoPointsEachForSubjectFour() throws Exception {
		// The device model set here is expected back as phone_model in the posted exam.
		ShadowBuild.setModel("Redmi Note 8");
		ExamActivity exam = startExam(KEMU4);
		// The first three answers are wrong, so 47 right at two points each give 94. With nothing
		// left unanswered, the hand-in shows the score dialog at once.
		for (int i = 0; i < 50; i++) {
			jump(exam, i);
			String right = exam.currentBank.mAnswerName;
			answer(exam, i < 3 ? wrong(right) : right);
		}
		exam.findViewById(R.id.bt_exam_favorite).performClick();
		assertEquals("您本次考试成绩为94", message(dialog()));
		assertEquals("94", one("select mScore from TExam where mCode=?", exam.currentExam.mCode));
		assertTrue(until(() -> server.requests("postExam").size() == 1, 5000));
		// kemu carries the subject value 1 of 科目四, not the main-list row number KEMU4.
		assertEquals("1", server.requests("postExam").get(0).get("kemu"));
		assertEquals("Redmi Note 8", server.requests("postExam").get(0).get("phone_model"));
	}

	@Test
	public void whenTheTimeRunsOutTheExamEnds() throws Exception {
		ExamActivity exam = startExam(KEMU1);
		answer(exam, exam.currentBank.mAnswerName);
		TextView timer = (TextView) exam.findViewById(R.id.tv_exam_score);
		// Each poll pulls the countdown down to 1, so the timer reaches 00:00 within the wait. One
		// right answer out of a hundred gives a score beginning with 1.
		assertTrue("time-up did not end the exam", until(() -> {
			if (exam.countdownSeconds > 1) {
				exam.countdownSeconds = 1;
			}
			return timer.getText().toString().equals("00:00") && message(dialog()).startsWith("您本次考试成绩为1");
		}, 5000));
		assertNotEquals("null", one("select mEndTime from TExam where mCode=?", exam.currentExam.mCode));
	}

	@Test
	public void afterTheHandInTheRunOutTimeChangesNothing() throws Exception {
		ExamActivity exam = startExam(KEMU1);
		int id = exam.currentBank.mID;
		answer(exam, wrong(exam.currentBank.mAnswerName));
		exam.findViewById(R.id.bt_exam_favorite).performClick();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		AlertDialog score = dialog();
		assertTrue(until(() -> server.requests("postExam").size() == 1 && !query("select * from TWrongTitle").isEmpty(), 5000));
		// until(() -> false, 3500) is a plain wait of 3.5 s, long enough for a countdown of 2 to
		// run out after the hand-in. The checks that follow show it posted nothing more, counted
		// no wrong answer twice and raised no new dialog.
		exam.countdownSeconds = 2;
		until(() -> false, 3500);
		assertEquals(1, server.requests("postExam").size());
		assertEquals("1", one("select mTimes from TWrongTitle where mQuestionID=" + id));
		assertSame("a second score dialog", score, dialog());
	}

	@Test
	public void theDrawKeepsToTheChosenCarType() throws Exception {
		ExamSelectActivity select = openSubject(KEMU1);
		String car = AppContext.instance.configInfo.mCarType;
		// Moves 70 subject-one questions of type 0 off every car code. The draw then holds 90 rows
		// rather than 100, so the excluded questions are left out and their places are not filled.
		exec("update TTestBank set mRange='none' where mID in (select mID from TTestBank where mType=0 and mContentType=0 limit 70)");
		ExamActivity exam = begin(select);
		assertEquals("the 40 single-choice questions left and 50 others", 90, types(exam.currentExam.mCode).size());
		// No drawn question may lack the chosen car code in mRange, and the exam row must keep
		// that code.
		assertEquals("0", one("select count(*) from TExamWater w join TTestBank t on t.mID=w.mQuestionID where t.mRange not like ? and w.mExamCode=?", "%" + car + "%", exam.currentExam.mCode));
		assertEquals(car, one("select mCarCode from TExam where mCode=?", exam.currentExam.mCode));
	}
}
