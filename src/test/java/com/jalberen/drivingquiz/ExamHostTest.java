package com.jalberen.drivingquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** The way into the mock exam, as a user takes it, and what the exam tests read back. */
public abstract class ExamHostTest extends HostedAppTest {

	static final int KEMU1 = 1, KEMU4 = 2;

	/** Main screen in Chinese, then the subject row (1 科目一, 2 科目四): the exam select screen. */
	protected ExamSelectActivity openSubject(int row) throws Exception {
		setting("zang", "0");
		JalbeRenActivity main = launchToMain();
		clickRow((ListView) main.findViewById(R.id.lv_main), row);
		return next();
	}

	/** The 模拟考试 row: its rules dialog. */
	protected static AlertDialog rules(ExamSelectActivity select) {
		clickRow((ListView) select.findViewById(R.id.lv_exam_types), 0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** 开始考试 in the rules dialog, then the exam screen the draw opens. */
	protected static ExamActivity begin(ExamSelectActivity select) throws Exception {
		rules(select).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ExamActivity[] exam = new ExamActivity[1];
		until(() -> (exam[0] = next()) != null, 20000);
		return exam[0];
	}

	protected ExamActivity startExam(int row) throws Exception {
		return begin(openSubject(row));
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}

	static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		idle();
	}

	/** The button with this text in a popup's view tree. */
	static View button(View root, String text) {
		if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = button(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A horizontal fling across a view; to the right goes back, to the left goes on. */
	static void swipe(View view, boolean right) {
		float from = right ? 40 : 280, to = right ? 280 : 40;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, 5, 0));
		idle();
	}

	/**
	 * Jumps with the exam's page selector (bt_exam_pager) to a 0-based index; again while the steps
	 * to the next question, each due 1 s after an answer, come just after the jump.
	 */
	static void jump(ExamActivity exam, int index) {
		for (int i = 0; i < 50 && (i == 0 || !shows(exam, index + 1)); i++) {
			exam.findViewById(R.id.bt_exam_pager).performClick();
			button(exam.pageSelectorPopup.getContentView(), String.valueOf(index + 1)).performClick();
			idle();
		}
		org.junit.Assert.assertTrue("the page selector did not reach " + (index + 1), shows(exam, index + 1));
	}

	/** Whether the exam shows the question of this number. */
	static boolean shows(ExamActivity exam, int number) {
		return ((TextView) exam.findViewById(R.id.tv_exam_question)).getText().toString().startsWith(number + ".");
	}

	/** Answers the question shown by tapping the options of these letters; multiple choice is submitted. */
	static void answer(ExamActivity exam, String letters) {
		for (char c : letters.toCharArray()) {
			exam.findViewById(option(c, false)).performClick();
		}
		if (exam.currentBank.mType == 2) {
			exam.findViewById(R.id.bt_exam_action).performClick();
		}
	}

	/** The exam's option view of a letter: its text, or its image. */
	static int option(char c, boolean image) {
		int i = "AYBNCCDD".indexOf(c) / 2;
		return image ? new int[] { R.id.im_exam_option_a, R.id.im_exam_option_b, R.id.im_exam_option_c, R.id.im_exam_option_d }[i]
				: new int[] { R.id.tv_exam_option_a, R.id.tv_exam_option_b, R.id.tv_exam_option_c, R.id.tv_exam_option_d }[i];
	}

	/** A wrong answer to a question whose right answer is given. */
	static String wrong(String right) {
		if (right.length() == 1) {
			return right.equals("Y") ? "N" : right.equals("N") ? "Y" : right.equals("A") ? "B" : "A";
		}
		for (char c : "ABCD".toCharArray()) {
			if (right.indexOf(c) < 0) {
				return right.charAt(0) + "" + c;
			}
		}
		return "A";
	}

	/** The question types of an exam, in its order. */
	static List<Integer> types(String examCode) {
		List<Integer> out = new ArrayList<Integer>();
		for (String[] r : query("select t.mType from TExamWater w join TTestBank t on t.mID=w.mQuestionID where w.mExamCode=? order by w.rowid", examCode)) {
			out.add(Integer.valueOf(r[0]));
		}
		return out;
	}

	static List<String[]> query(String sql, String... args) {
		List<String[]> out = new ArrayList<String[]>();
		try (Cursor c = AppContext.instance.getDbHelper().database.rawQuery(sql, args)) {
			while (c.moveToNext()) {
				String[] row = new String[c.getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = c.getString(i);
				}
				out.add(row);
			}
		}
		return out;
	}

	static void exec(String sql) {
		AppContext.instance.getDbHelper().database.execSQL(sql);
	}

	static String one(String sql, String... args) {
		return query(sql, args).get(0)[0];
	}

	static int drawable(ImageView view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** AppHost.runUntil without the checked exception. */
	static boolean until(java.util.function.BooleanSupplier condition, long ms) {
		try {
			return standin.AppHost.runUntil(condition, ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
