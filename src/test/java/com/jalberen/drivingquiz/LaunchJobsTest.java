/*
 * Checks the launch. The first start must leave one checked user in the copied bank, and the
 * splash must rotate between two ad networks by the quotas saved in the default shared
 * preferences. Each rotation test rewrites the preferences through saveAds and then calls
 * splash(). splash() launches the app, idles the main looper and reads the screen that was started
 * next. The countdown view's visibility tells the two networks apart, and no started intent means
 * no ad has led on yet.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalberen.app.AppContext;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;

/** The launch: the question bank and user on the first start, and the splash-ad rotation. */
public class LaunchJobsTest extends HostedAppTest {

	@Test
	public void firstStartCopiesTheBankAndStoresACheckedUser() throws Exception {
		launchToMain();
		// The user row can be written after launchToMain returns, so this polls. checkedUsers
		// gives -1 while dbHelper is null or the query has no row, so the poll keeps waiting
		// instead of failing.
		assertTrue("no checked user in the copied bank", AppHost.runUntil(() -> checkedUsers() == 1, 5000));
	}

	@Test
	public void savedAdSettingsTurnTheRotationAndTheMainScreenFollowsTheEmptyAd() throws Exception {
		saveAds("1", "1");
		// With one showing allowed per network, the first launch shows the GDT ad and the second
		// the Baidu ad.
		assertEquals("GDT splash, then Baidu", "GB", splash() + splash());
	}

	@Test
	public void rotationFollowsItsQuotas() throws Exception {
		saveAds("2", "1");
		StringBuilder seen = new StringBuilder();
		// Quotas of 2 and 1 make a cycle of three launches, so six launches show it twice: G, G,
		// B, then G, G, B.
		for (int i = 0; i < 6; i++) seen.append(splash());
		assertEquals("GGBGGB", seen.toString());
	}

	@Test
	public void aZeroQuotaSwitchesThatNetworkOff() throws Exception {
		saveAds("0", "1");
		assertEquals("BBB", splash() + splash() + splash());
		saveAds("1", "0");
		assertEquals("GGG", splash() + splash() + splash());
		saveAds("0", "0");
		// When both quotas are zero, idling the looper starts nothing; the main screen only
		// follows after the delay, which the next line waits for.
		assertEquals("no ad: the main screen waits for the delay", "-", splash());
		assertTrue(AppHost.runUntil(() -> started() != null, 5000));
	}

	/** Saves the ad settings as the isShowAd reply does, with fresh rotation counters. */
	private static void saveAds(String gdt, String baidu) {
		// commit writes synchronously, so the next launch reads these values.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
				.putString("is_show_ad", "1").putString("ad_count", "3")
				.putString("gdt_ad_count", gdt).putString("baidu_ad_count", baidu).commit();
	}

	/** Runs one splash: "G" or "B" for the network whose (empty) ad led on to the main screen, "-" for none yet. */
	static String splash() throws Exception {
		View countdown = AppHost.launch().findViewById(R.id.countdown_text);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = started();
		if (next == null) return "-";
		// Any screen the splash starts must be the main screen.
		assertEquals(JalbeRenActivity.class.getName(), next.getComponent().getClassName());
		return countdown.getVisibility() == View.VISIBLE ? "G" : "B";
	}

	static Intent started() {
		// getNextStartedActivity takes the intent off the queue, so each start is seen once and
		// the next call returns null until another start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static int checkedUsers() {
		if (AppContext.instance.dbHelper == null) return -1;
		// count(*) always gives one row; try-with-resources closes the cursor even when an
		// assertion fails.
		try (Cursor c = AppContext.instance.dbHelper.database.rawQuery("select count(*) from TUser where mIsCheck=1", null)) {
			return c.moveToFirst() ? c.getInt(0) : -1;
		}
	}
}
