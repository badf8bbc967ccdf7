/*
 * Drives the main screen reached through launchToMain: subject rows, car type, language, share,
 * contact and back. Rows are tapped through clickRow, which builds the row view from the adapter,
 * fires performItemClick and takes the next started intent from the application shadow. The state
 * checked afterwards is AppContext.instance.configInfo (subject, car type, language) and the "lau"
 * preference. backLeavesTheApp installs a SecurityManager to catch the System.exit call that
 * leaving the app makes.
 */
package com.jalberen.drivingquiz;

import static com.jalberen.drivingquiz.LaunchJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.util.ContextPrefs;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;

/** The main screen: subjects, car type, language, share, contact and back. */
public class MainScreenTest extends HostedAppTest {

	@Test
	public void subjectRowsOpenTheNoticesAndTheExamSelectionOfEachSubject() throws Exception {
		ListView list = launchToMain().findViewById(R.id.lv_main);
		// Row 0 opens the notices with code "001" in the intent.
		Intent notice = clickRow(list, 0);
		assertEquals(NoticeItemActivity.class.getName(), notice.getComponent().getClassName());
		assertEquals("001", notice.getStringExtra("code"));
		// mKeMu is set to 1 beforehand, so the check after row 1 proves the tap resets it to 0 and
		// did not just leave it there.
		AppContext.instance.configInfo.mKeMu = 1;
		assertEquals(ExamSelectActivity.class.getName(), clickRow(list, 1).getComponent().getClassName());
		assertEquals(0, AppContext.instance.configInfo.mKeMu);
		Intent kemu4 = clickRow(list, 2);
		assertEquals("科目四", kemu4.getStringExtra("name"));
		assertEquals(1, AppContext.instance.configInfo.mKeMu);
	}

	@Test
	public void carTypeChoiceShowsAndIsKeptOnTheNextStart() throws Exception {
		// The server setting zang=0 keeps Tibetan mode off, so the car-type label is checked in
		// its Chinese form.
		setting("zang", "0");
		JalbeRenActivity main = launchToMain();
		TextView label = main.findViewById(R.id.car_type);
		assertTrue("first start: the first car type", label.getText().toString().startsWith("A1-"));
		main.findViewById(R.id.zang_car_type).performClick();
		assertTrue(main.carPopup.isShowing());
		// Row 4 of the popup's list is the B2 car type, which the label and mCarType must both
		// show.
		clickRow(main.carPopup.getContentView().findViewById(R.id.lv_setting), 4);
		assertFalse(main.carPopup.isShowing());
		assertEquals("B2-重、中型货车", label.getText().toString());
		assertEquals("B2", AppContext.instance.configInfo.mCarType);

		// A fresh AppContext drops the in-memory config, so B2 after the restart must come from
		// stored settings.
		AppContext.instance = new AppContext();
		JalbeRenActivity again = AppHost.start(JalbeRenActivity.class, new Intent(main, JalbeRenActivity.class));
		assertEquals("B2", AppContext.instance.configInfo.mCarType);
		assertTrue(((TextView) again.findViewById(R.id.car_type)).getText().toString().startsWith("B2-"));
	}

	@Test
	public void languageChoiceRedrawsTheScreen() throws Exception {
		JalbeRenActivity main = launchToMain();
		View button = main.findViewById(R.id.zang_language);
		// The language button does not show right after launch, so this polls until it turns
		// visible.
		assertTrue("Tibetan offered", AppHost.runUntil(() -> button.getVisibility() == View.VISIBLE, 5000));
		button.performClick();
		PopupWindow popup = main.languagePopup;
		assertTrue(popup.isShowing());
		// Row 0 picks Chinese and stores "lau" as "0"; row 1 picks Tibetan and stores "1".
		clickRow(popup.getContentView().findViewById(R.id.lv_setting), 0);
		assertFalse(popup.isShowing());
		assertFalse(AppContext.instance.configInfo.mIsZang);
		assertEquals("0", ContextPrefs.getStringPref(main, "lau"));
		assertEquals("藏文语音驾考", main.titleText.getText().toString());
		assertEquals("汉语", main.languageText.getText().toString());
		button.performClick();
		clickRow(popup.getContentView().findViewById(R.id.lv_setting), 1);
		assertTrue(AppContext.instance.configInfo.mIsZang);
		assertEquals("1", ContextPrefs.getStringPref(main, "lau"));
		// After the Tibetan row, the title is redrawn in Tibetan script.
		assertEquals("\u0f41\u0f0b\u0f63\u0f7c\u0f0b\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f42\u0f66\u0f0b\u0f40\u0fb1\u0f72\u0f0b",
				main.titleText.getText().toString());
	}

	@Test
	public void shareOpensAChooserWithTheDownloadLink() throws Exception {
		launchToMain().findViewById(R.id.zang_dakai_wenjian).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// endsWith is used because the shared text has words before the download link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://203.0.113.10:9999/download_ejiakao.php"));
	}

	@Test
	public void contactButtonAndRightSwipeOpenTheSchoolPage() throws Exception {
		JalbeRenActivity main = launchToMain();
		main.findViewById(R.id.back2).performClick();
		ContactUsActivity contact = next();
		String page = shadowOf((WebView) contact.findViewById(R.id.web_view)).getLastLoadedUrl();
		// The contact page's address is built from the server's port and carries code 003.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/dschoolintro.aspx?code=003", page);
		contact.onBackPressed();
		assertTrue(contact.isFinishing());

		View surface = main.findViewById(R.id.zang_main), footer = main.findViewById(R.id.tudian);
		// The swipe runs across the vertical middle of the footer.
		int y = footer.getTop() + footer.getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		// Each row is {action, x, ms after down}: down at x=20, move to 150 at 20 ms, up at 280 at
		// 40 ms, so a 260-pixel swipe to the right in 40 ms.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 20, 0 }, { MotionEvent.ACTION_MOVE, 150, 20 },
				{ MotionEvent.ACTION_UP, 280, 40 } }) {
			surface.dispatchTouchEvent(MotionEvent.obtain(t, t + e[2], e[0], e[1], y, 0));
		}
		assertEquals(ContactUsActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void backLeavesTheApp() throws Exception {
		JalbeRenActivity main = launchToMain();
		// The old manager is kept so the finally block can put it back, and later tests run
		// without this one.
		SecurityManager before = System.getSecurityManager();
		String[] exit = new String[1];
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = "exit " + status;
				// The exception stops the JVM from exiting; it passes out of onBackPressed and is
				// caught below.
				throw new SecurityException(exit[0]);
			}
		});
		try {
			main.onBackPressed();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(main.isFinishing());
		assertEquals("exit 0", exit[0]);
	}

	/** Taps a row of a list as a finger would, and returns the screen the app asked for then. */
	private static Intent clickRow(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row view, and the position serves as
		// the row id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Returns null when the tap started no screen.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
