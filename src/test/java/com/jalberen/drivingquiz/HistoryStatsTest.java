/*
 * Checks the history and statistics screens of 科目一 against exams written straight into the
 * database. Each test starts the app with Chinese texts, waits for the question bank and stores
 * its exams with exam(). It then opens the screen through the main list and the subject's select
 * screen, and reads the screen's texts, rows and dialogs.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.dao.ExamDao;
import com.jalberen.dao.ExamWaterDao;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TExam;
import com.jalberen.obj.TExamWater;
import com.jalberen.util.MiscUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppHost;

public class HistoryStatsTest extends HostedAppTest {

	/** Taps a row of a list as a finger does. */
	static void tapRow(ListView list, int position) {
		// The row view comes from the adapter itself, so the list needs no layout pass, and the
		// position serves as both position and id.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	/** Runs the app to its main screen and waits until the question bank has been copied. */
	static JalbeRenActivity mainWithBank(HostedAppTest test) throws Exception {
		JalbeRenActivity main = test.launchToMain();
		// Waits up to 10 s for the database helper. The result is not checked, so a bank that
		// never arrives only shows up in the later queries.
		AppHost.runUntil(() -> AppContext.instance.dbHelper != null, 10000);
		return main;
	}

	/** The ids of the first n questions of a subject. */
	static int[] questions(int kemu, int n) {
		// queryIds maps each row to a MyInteger by its mID column. If the subject has fewer than n
		// questions, the loop reads past the end of ids and fails.
		List ids = ExamDao.queryIds("select mID from TTestBank where mContentType=" + kemu + " order by mID limit " + n);
		int[] out = new int[n];
		for (int i = 0; i < n; i++) {
			out[i] = ((MyInteger) ids.get(i)).mID;
		}
		return out;
	}

	/** Stores a handed-in exam as ExamActivity does; answers are pairs of question id and mIsRight. */
	static String exam(int kemu, int score, String start, int... answers) {
		TExam e = new TExam();
		e.mCode = MiscUtil.randomUuid();
		e.mCarCode = "C1";
		e.mScore = score;
		e.mStartTime = start;
		e.mEndTime = start;
		e.mType = kemu;
		ExamDao.insertExam(e);
		for (int i = 0; i < answers.length; i += 2) {
			TExamWater w = new TExamWater();
			w.mExamCode = e.mCode;
			w.mQuestionID = answers[i];
			w.mIsRight = answers[i + 1];
			// An unanswered row (-1) stores an empty answer, and every other row stores A whatever
			// its grade. For example, exam(0, 80, t, q0, 1, q1, 0) writes two rows: q0 right and
			// q1 wrong.
			w.mMyAnswer = answers[i + 1] == -1 ? "" : "A";
			ExamWaterDao.insertWater(w);
		}
		return e.mCode;
	}

	/** Opens 科目一 from the main screen, then the entry of its selection screen with that id. */
	static <T extends Activity> T openFromSubject1(JalbeRenActivity main, int entryId) {
		// Row 1 of the main list is 科目一, the row that ExamHostTest calls KEMU1.
		tapRow((ListView) main.findViewById(R.id.lv_main), 1);
		Activity select = next();
		select.findViewById(entryId).performClick();
		return next();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void historyListsTheSubjectsExamsNewestFirstAndOpensTheTappedOne() throws Exception {
		setting("zang", "0");
		JalbeRenActivity main = mainWithBank(this);
		int[] q = questions(0, 2);
		// The test stores two subject-one exams and one of subject four (mType 1). Only the two
		// subject-one exams may appear, the 90 with the later start first, each shown as its start
		// time, two spaces and its score.
		exam(0, 80, "2024/01/01 10:00:00", q[0], 1, q[1], 0);
		String newest = exam(0, 90, "2024/01/02 10:00:00", q[0], 1, q[1], 1);
		exam(1, 70, "2024/01/03 10:00:00");
		ExamHisActivity his = openFromSubject1(main, R.id.layout_history);
		assertEquals("科目一考试记录", text(his, R.id.tv_title));
		ListView list = his.findViewById(R.id.lv_exams);
		assertEquals(Arrays.asList("2024/01/02 10:00:00  90分", "2024/01/01 10:00:00  80分"), AppHost.rows(list));
		tapRow(list, 0);
		ResultActivity result = next();
		assertEquals(newest, result.getIntent().getStringExtra("examcode"));
		// The newest exam has two answer rows, so the result screen opens at 1/2 with that exam's
		// code.
		assertEquals("1/2", text(result, R.id.textViewProgress));
	}

	@Test
	public void clearDialogCancelKeepsAndConfirmDeletesTheSubjectsExamsWithTheirAnswers() throws Exception {
		setting("zang", "0");
		JalbeRenActivity main = mainWithBank(this);
		int[] q = questions(0, 1);
		String mine = exam(0, 80, "2024/01/01 10:00:00", q[0], 1);
		String other = exam(1, 70, "2024/01/02 10:00:00", questions(1, 1)[0], 0);
		ExamHisActivity his = openFromSubject1(main, R.id.layout_history);
		ListView list = his.findViewById(R.id.lv_exams);

		his.findViewById(R.id.tv_clear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要清除考试记录?", shadowOf(dialog).getMessage().toString());
		// Here the positive button is labelled 取消 and keeps the records, while the negative one,
		// 确定, deletes them. The test goes by these labels, not by the button constants.
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.runUntil(() -> !dialog.isShowing(), 1000);
		assertEquals(1, list.getAdapter().getCount());

		his.findViewById(R.id.tv_clear).performClick();
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.runUntil(() -> list.getAdapter().getCount() == 0, 1000);
		assertEquals(0, list.getAdapter().getCount());
		// Only subject one is cleared: its exam and answer rows are removed, while the
		// subject-four exam and its answer row stay.
		assertTrue(ExamWaterDao.listWaters(mine).isEmpty());
		assertEquals(1, ExamWaterDao.listWaters(other).size());
		assertEquals(other, ((TExam) ExamDao.listExamsByType(1).get(0)).mCode);
	}

	@Test
	public void statisticsShowTheFiguresOfTheSubjectsExams() throws Exception {
		setting("zang", "0");
		JalbeRenActivity main = mainWithBank(this);
		// Aliasing count(*) as mID lets queryIds read the count into a MyInteger.
		int total = ((MyInteger) ExamDao.queryIds("select count(*) as mID from TTestBank where mContentType=0").get(0)).mID;
		int[] q = questions(0, 4);
		// Subject one gets five exams, one of them with score 0, and subject four gets one of 100,
		// which must not enter any figure.
		exam(0, 60, "2023/12/31 10:00:00");
		exam(0, 90, "2024/01/01 10:00:00", q[0], 1, q[1], 0, q[3], 1);
		exam(0, 70, "2024/01/02 10:00:00", q[2], -1, q[3], 0);
		exam(0, 86, "2024/01/03 10:00:00");
		exam(0, 0, "2024/01/04 10:00:00");
		exam(1, 100, "2024/01/05 10:00:00", questions(1, 1)[0], 1);
		StaticsActivity stats = openFromSubject1(main, R.id.layout_statics);
		assertEquals("科目一考试统计", text(stats, R.id.headName));
		// Worked figures: answered questions q0, q1 and q3 give 3, since q2 is unanswered. The
		// right rows q0 and q3 of the 90 exam give 2, and the wrong rows q1 and q3 give 2, so q3
		// counts both ways. The score-0 exam is left out of the count of 4 and out of the minimum
		// of 60. The average (60+90+70+86)/4 = 76.5 shows as 76, and the newest three non-zero
		// scores, 86, 70 and 90, give 82.
		assertEquals("3道题,总共有" + total + "道题", text(stats, R.id.question_num));
		assertEquals("2道题", text(stats, R.id.right_num));
		assertEquals("2道题", text(stats, R.id.wrong_num));
		assertEquals("4次", text(stats, R.id.total_practice_num));
		assertEquals("90分", text(stats, R.id.max_score));
		assertEquals("60分", text(stats, R.id.min_score));
		assertEquals("76分", text(stats, R.id.average_score));
		assertEquals("the newest three", "82分", text(stats, R.id.recent_score));
	}

	@Test
	public void theRecentAverageOfOneExamIsItsScore() throws Exception {
		setting("zang", "0");
		JalbeRenActivity main = mainWithBank(this);
		exam(0, 90, "2024/01/01 10:00:00");
		// With a single exam, the recent average divides by the number of exams present, giving 90
		// rather than a third of it.
		assertEquals("90分", text(openFromSubject1(main, R.id.layout_statics), R.id.recent_score));
	}

	@Test
	public void statisticsWithoutExamsShowNoughts() throws Exception {
		setting("zang", "0");
		StaticsActivity stats = openFromSubject1(mainWithBank(this), R.id.layout_statics);
		// With no exams, the screen shows 0 for every figure rather than failing on a zero count.
		assertEquals(Arrays.asList("0次", "0分", "0分", "0分", "0分"), Arrays.asList(text(stats, R.id.total_practice_num),
				text(stats, R.id.max_score), text(stats, R.id.min_score), text(stats, R.id.average_score),
				text(stats, R.id.recent_score)));
	}
}
