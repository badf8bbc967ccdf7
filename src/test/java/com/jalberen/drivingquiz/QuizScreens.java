package com.jalberen.drivingquiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalberen.app.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.AppHost;

/** How the practice and wrong-set screens are reached and handled, for their tests. */
abstract class QuizScreens extends HostedAppTest {

	/** Every media player the app made, as its shadow. */
	final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void watchPlayers() throws Exception {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		setting("zang", "0");
	}

	JalbeRenActivity main;

	/** The exam-select screen of a subject (科目一 or 科目四), from the main screen. */
	ExamSelectActivity subject(String name) throws Exception {
		if (main == null) {
			main = launchToMain();
			// the question bank is copied (MainDatabaseInitThread) and the server has said whether Tibetan is offered
			waitFor(() -> AppContext.instance.dbHelper != null && server.requests("isShowZang").size() > 0);
			AppHost.runUntil(() -> false, 300);
		}
		return clickRow((ListView) main.findViewById(R.id.lv_main), name);
	}

	/** A row of the exam-select screen: 随机练习 or 强化练习. */
	<T extends Activity> T mode(String subject, String mode) throws Exception {
		return clickRow((ListView) subject(subject).findViewById(R.id.lv_exam_types), mode);
	}

	/** Taps the list row that shows this text and follows the screen it starts. */
	static <T extends Activity> T clickRow(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHost.texts(row).contains(text)) {
				list.performItemClick(row, i, i);
				return next();
			}
		}
		throw new AssertionError("no row " + text + " in " + AppHost.rows(list));
	}

	static <T extends Activity> T clickRow(Activity a, String text) {
		return clickRow((ListView) a.findViewById(R.id.listview_notice), text);
	}

	/** The option of an answer letter: A or Y 0, B or N 1, C 2, D 3. */
	static int opt(char letter) {
		return "AYBNCCDD".indexOf(letter) / 2;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int background(Activity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static void click(Activity a, int... ids) {
		for (int id : ids) {
			assertTrue(a.findViewById(id).performClick());
		}
	}

	/** A finger swipe across the top of the view (not on an option): leftwards or rightwards. */
	static void swipe(Activity a, int id, boolean left) {
		View v = a.findViewById(id);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, left ? 400 - 75 * i : 100 + 75 * i, 5, 0));
		}
	}

	/** Opens the page selector with the view and picks a page number; returns the selector. */
	static PopupWindow pickPage(Activity a, int id, int page) throws Exception {
		click(a, id);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		for (View v : popup.getContentView().getTouchables()) {
			if (((TextView) v).getText().toString().equals("" + page)) {
				v.performClick();
			}
		}
		AppHost.runUntil(() -> false, 100);
		return popup;
	}

	static void waitFor(BooleanSupplier c) throws Exception {
		assertTrue(AppHost.runUntil(c, 5000));
	}

	/** Lets a second of the app's time pass. */
	static void oneSecond() throws Exception {
		AppHost.runUntil(() -> false, 1500);
	}
}
