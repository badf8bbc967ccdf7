/*
 * Covers screens outside the main flow: registration, the ad page, school tips, push tags with
 * their result receiver, and Tibetan-mode fonts with voice playback. Most screens are started
 * directly through AppHost.start with an intent made by intent(). Registration and the Tibetan
 * test first build a main screen with the question bank through HistoryStatsTest.mainWithBank.
 * Results are read from toasts, web view shadows, the current user in AppContext, Robolectric's
 * log and media player shadows.
 */
package com.jalberen.drivingquiz;

import static com.jalberen.drivingquiz.HistoryStatsTest.exam;
import static com.jalberen.drivingquiz.HistoryStatsTest.openFromSubject1;
import static com.jalberen.drivingquiz.HistoryStatsTest.questions;
import static com.jalberen.drivingquiz.HistoryStatsTest.tapRow;
import static com.jalberen.drivingquiz.NoticeTest.tibetanFont;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.dao.TestBankDao;
import com.jalberen.obj.TUser;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import standin.AppHost;

public class OtherScreensTest extends HostedAppTest {

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void registrationAsksForEveryFieldThenFillsTheCurrentUser() throws Exception {
		HistoryStatsTest.mainWithBank(this);
		RegActivity reg = AppHost.start(RegActivity.class, intent(RegActivity.class).putExtra("code", "071"));
		// Submitting with every field empty must give the toast naming all required fields and
		// change nothing.
		reg.findViewById(R.id.submitBtn).performClick();
		assertEquals("手机号码、称呼、身份证、联系方式不能为空", ShadowToast.getTextOfLatestToast());
		// Values pair with ids by index; the password and its repeat are equal, so this second
		// submit passes.
		String[] values = { "张三", "13800138000", "secret", "secret" };
		int[] ids = { R.id.nameInput, R.id.phoneInput, R.id.pwdInput, R.id.repwd };
		for (int i = 0; i < ids.length; i++) {
			((EditText) reg.findViewById(ids[i])).setText(values[i]);
		}
		reg.findViewById(R.id.submitBtn).performClick();
		TUser user = AppContext.instance.getCurrentUser();
		assertEquals("张三", user.mName);
		assertEquals("13800138000", user.mPhoneNum);
		// A newly registered user has status 0.
		assertEquals(0, user.mStatus);
	}

	@Test
	public void adScreenLoadsTheServersAdPage() throws Exception {
		AdActivity ad = AppHost.start(AdActivity.class, intent(AdActivity.class));
		assertEquals("消息通知", ((TextView) ad.findViewById(R.id.main_title)).getText().toString());
		// The ad screen hides the hk_type view.
		assertEquals(View.GONE, ad.findViewById(R.id.hk_type).getVisibility());
		assertEquals("http://127.0.0.1:" + server.getPort() + "/ad.aspx",
				shadowOf((WebView) ad.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	@Test
	public void schoolTipsOpenWithTheirTitleAndGoBack() throws Exception {
		DSchoolTipActivity tips = AppHost.start(DSchoolTipActivity.class, intent(DSchoolTipActivity.class));
		assertEquals("驾校公告", ((TextView) tips.findViewById(R.id.main_title)).getText().toString());
		// The tips list opens with no rows.
		assertEquals(0, ((ListView) tips.findViewById(R.id.school_list)).getCount());
		tips.findViewById(R.id.back_btn).performClick();
		assertTrue(tips.isFinishing());
	}

	@Test
	public void theApplicationRegistersTheUsersTagAndPushResultsReachTheirHandler() throws Exception {
		// The tag is set when the application starts, before any screen opens.
		assertEquals(Collections.singleton("users"), JPushInterface.getTags());
		Context app = RuntimeEnvironment.getApplication();
		// The receiver is looked up through its intent filter, with the package name as category,
		// so the test also proves it is registered for that action.
		List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
				new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()), 0);
		assertEquals(MyJPushMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);
		// The resolved class is built through its no-argument constructor, as the system would
		// build a receiver.
		MyJPushMessageReceiver receiver = (MyJPushMessageReceiver) Class.forName(receivers.get(0).activityInfo.name)
				.getDeclaredConstructor().newInstance();
		receiver.onTagOperatorResult(app, new JPushMessage());
		receiver.onCheckTagOperatorResult(app, new JPushMessage());
		receiver.onAliasOperatorResult(app, new JPushMessage());
		// Each of the three callbacks logs one entry under PushResultHandler, which makes three.
		assertEquals(3, ShadowLog.getLogsForTag("PushResultHandler").size());
	}

	@Test
	public void inTibetanModeTheScreensUseTheTibetanFontAndAQuestionsVoicePlays() throws Exception {
		JalbeRenActivity main = HistoryStatsTest.mainWithBank(this);
		AppHost.runUntil(() -> AppContext.instance.configInfo.mIsZang, 5000);
		int q = questions(0, 1)[0];
		// The voice address is the server's base address followed by the question's mVoice path.
		String voice = "http://127.0.0.1:" + server.getPort() + "/" + TestBankDao.findBank(q).mVoice;
		MediaPlayer[] player = new MediaPlayer[1];
		// The listener keeps each MediaPlayer as it is created, so player[0] ends up holding the
		// last one.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
		// This records one past exam that holds question q, so the history list has a row to tap.
		exam(0, 90, "2024/01/01 10:00:00", q, 1);

		ExamHisActivity his = openFromSubject1(main, R.id.layout_history);
		assertTrue(tibetanFont((TextView) his.findViewById(R.id.tv_back)));
		tapRow((ListView) his.findViewById(R.id.lv_exams), 0);
		ResultActivity result = next();
		assertTrue(tibetanFont((TextView) result.findViewById(R.id.textViewTitle)));
		// The wait's result is not checked here; the assertions below fail if playback never
		// started.
		AppHost.runUntil(() -> player[0] != null && player[0].isPlaying(), 3000);
		assertEquals(DataSource.toDataSource(voice), shadowOf(player[0]).getDataSource());
		assertTrue(player[0].isPlaying());
	}
}
