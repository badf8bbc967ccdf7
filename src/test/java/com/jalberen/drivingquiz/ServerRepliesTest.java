package com.jalberen.drivingquiz;

import static com.jalberen.drivingquiz.LaunchJobsTest.splash;
import static com.jalberen.drivingquiz.LaunchJobsTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalberen.app.AppContext;
import com.jalberen.net.ApiClient;
import com.jalberen.obj.TLocalConfig;
import com.jalberen.util.DeviceInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;

/** What the main screen does with each reply of the server. */
public class ServerRepliesTest extends HostedAppTest {

	@Test
	public void newerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
		// The server is set to offer version 4, above the 3 that the next test treats as the app's
		// own.
		setting("version", "4");
		AlertDialog later = dialog(launchToMain(), null);
		assertEquals("有新版本可以下载", shadowOf(later).getMessage());
		click(later, DialogInterface.BUTTON_NEGATIVE);
		assertFalse("以后更新 closes", later.isShowing());

		// A fresh start asks again, so the offer shows anew after being put off.
		JalbeRenActivity again = startMainAgain();
		click(dialog(again, later), DialogInterface.BUTTON_POSITIVE);
		// The progress dialog is the latest dialog while the download runs.
		assertSame("版本更新中", again.progressDialog, ShadowDialog.getLatestDialog());
		assertInstallerForTheServerFile();
		assertTrue(AppHost.runUntil(() -> shadowOf(again.progressDialog).hasBeenDismissed(), 2000));
		// Progress is counted in whole kilobytes, so a 150000-byte file would end at 146/146; the
		// size check keeps that count above 100.
		int kilobytes = (int) (new File("stubs/standin/files/update.apk").length() / 1024);
		assertTrue(kilobytes > 100);
		assertEquals(kilobytes + "/" + kilobytes, again.progressDialog.getProgress() + "/" + again.progressDialog.getMax());
	}

	@Test
	public void sameServerVersionOrAReplyWithoutOneOffersNoUpdate() throws Exception {
		JalbeRenActivity main = launchToMain();
		// The value is JSON escaped to sit inside the JSON string that reply() wraps it in;
		// version 3 matches the app and the next reply has no version, so neither shows a dialog.
		reply(main, 13001, "{\\\"msg\\\":\\\"m\\\",\\\"url\\\":\\\"/files/update.apk\\\",\\\"version\\\":3}");
		reply(main, 13001, "{\\\"msg\\\":\\\"m\\\",\\\"url\\\":\\\"/files/update.apk\\\"}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noticeOpensItsPageOrIsIgnored() throws Exception {
		// With the notice switched on, the first dialog after launch is the notice.
		setting("msg_show", "1");
		AlertDialog ignore = dialog(launchToMain(), null);
		assertEquals("欢迎使用", shadowOf(ignore).getMessage());
		click(ignore, DialogInterface.BUTTON_NEGATIVE);
		assertFalse("忽略 closes", ignore.isShowing());
		// Ignoring the notice starts no activity.
		assertNull(started());

		// The second start shows the notice again; its positive button opens the server's ad page
		// in a viewer.
		click(dialog(startMainAgain(), ignore), DialogInterface.BUTTON_POSITIVE);
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:" + server.getPort() + "/ad.aspx", view.getDataString());
	}

	@Test
	public void absentAppIsDownloadedAndInstalled() throws Exception {
		// An install_status of 0 makes the screen treat the app as absent, so its package is
		// fetched and handed to the installer.
		setting("install_status", "0");
		launchToMain();
		assertInstallerForTheServerFile();
	}

	@Test
	public void tibetanIsShownAndWithdrawnByTheServer() throws Exception {
		JalbeRenActivity main = launchToMain();
		View button = main.findViewById(R.id.zang_language);
		// The server offers Tibetan unless set otherwise, so the button turns visible.
		assertTrue(AppHost.runUntil(() -> button.getVisibility() == View.VISIBLE, 5000));
		assertTrue(AppContext.instance.configInfo.mIsZang);
		setting("zang", "0");
		// A new AppContext drops the config held from the first start, so the second start takes
		// its Tibetan state from the server's new reply.
		AppContext.instance = new AppContext();
		View again = startMainAgain().findViewById(R.id.zang_language);
		assertTrue(AppHost.runUntil(() -> again.getVisibility() == View.INVISIBLE, 5000));
		assertFalse(AppContext.instance.configInfo.mIsZang);
		// The withdrawal is also written into the local config as 0.
		assertEquals(0, AppContext.instance.localConfig.mZang);
	}

	@Test
	public void adSettingsAreSavedForTheNextSplash() throws Exception {
		setting("ad_show", "1");
		setting("gdt_ad_count", "2");
		setting("baidu_ad_count", "0");
		launchToMain();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Waits for the saved flag, then checks the counts saved beside it; ad_count comes from
		// the server's own reply, as it is not set here.
		assertTrue(AppHost.runUntil(() -> "1".equals(prefs.getString("is_show_ad", null)), 5000));
		assertEquals("3 2 0", prefs.getString("ad_count", null) + " " + prefs.getString("gdt_ad_count", null) + " "
				+ prefs.getString("baidu_ad_count", null));
	}

	@Test
	public void adReplyWithoutQuotasLeavesTheSplashOnOneNetwork() throws Exception {
		JalbeRenActivity main = launchToMain();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		// The server's own reply is awaited first so the injected reply below is applied last and
		// not overwritten.
		assertTrue("the server's own reply first", AppHost.runUntil(() -> prefs.contains("is_show_ad"), 5000));
		// This reply has only ad_count and no quota for any network.
		reply(main, 13010, "{\\\"resCode\\\":\\\"1\\\",\\\"ad_count\\\":\\\"3\\\"}");
		// Three splashes in a row all report the same network, G.
		assertEquals("GGG", splash() + splash() + splash());
	}

	@Test
	public void moreThanTenExamsEndTheTrial() throws Exception {
		JalbeRenActivity main = launchToMain();
		// Waits for the launch's count request so the posts below come after it.
		assertTrue(AppHost.runUntil(() -> server.requests("getExamCount").size() == 1, 5000));
		for (int i = 0; i < 11; i++) {
			// Eleven exam posts go straight through the client, with their replies sent to the
			// screen's handler.
			ApiClient.postExam(DeviceInfo.getDeviceId(main), "m", "", "90", "a", "b", "0", "C1", 0, main.handler);
		}
		assertTrue(AppHost.runUntil(() -> server.requests("postExam").size() == 11, 5000));
		// After eleven posts the counter reads 10.
		assertEquals(10, AppContext.instance.localConfig.mTestCount);
		startMainAgain();
		// On the next start the trial ends: the counter drops to 0 in memory and in the stored
		// config.
		assertTrue(AppHost.runUntil(() -> AppContext.instance.localConfig.mTestCount == 0, 5000));
		assertEquals(0, new TLocalConfig().getObj().mTestCount);
	}

	@Test
	public void installIsReportedOnTheFirstStartOnly() throws Exception {
		launchToMain();
		assertTrue(AppHost.runUntil(() -> server.requests("postInstall").size() == 1, 5000));
		// The install report carries the device id in its mac field.
		assertEquals("the phone's id", AppHost.DEVICE_ID, server.requests("postInstall").get(0).get("mac"));
		startMainAgain();
		// Two charge checks show the second start has made its requests; after that no second
		// install report may arrive within a second.
		assertTrue(AppHost.runUntil(() -> server.requests("checkIsCharge").size() == 2, 5000));
		assertFalse(AppHost.runUntil(() -> server.requests("postInstall").size() > 1, 1000));
	}

	private JalbeRenActivity startMainAgain() {
		return AppHost.start(JalbeRenActivity.class, new Intent(RuntimeEnvironment.getApplication(), JalbeRenActivity.class));
	}

	/** Hands the screen a server reply whose value is the given (escaped) JSON, as the request threads do. */
	private static void reply(JalbeRenActivity main, int what, String value) {
		// The reply is wrapped as the request threads send it, with status 1, and handled at once
		// by idling the main looper, so the caller sees its effect on return.
		main.handler.obtainMessage(what, "{\"status\":1,\"value\":\"" + value + "\"}").sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog that the screen shows next after the given one. */
	private static AlertDialog dialog(JalbeRenActivity main, AlertDialog previous) throws Exception {
		AlertDialog[] d = new AlertDialog[1];
		// A one-element array lets the lambda hand back the dialog it found; passing null as
		// previous accepts any showing dialog.
		assertTrue("no dialog", AppHost.runUntil(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != previous
				&& d[0] != null && d[0].isShowing(), 5000));
		return d[0];
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs what the click posted to the main thread before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertInstallerForTheServerFile() throws Exception {
		Intent[] installer = new Intent[1];
		// Polled for up to five seconds until an activity start is recorded.
		assertTrue("no installer", AppHost.runUntil(() -> (installer[0] = started()) != null, 5000));
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		File apk = new File(installer[0].getData().getPath());
		// The installed file must match the server's file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/standin/files/update.apk").toPath()), Files.readAllBytes(apk.toPath()));
	}
}
