/*
 * Checks the notice list opened from the main screen's first row, in Chinese mode (server setting
 * zang=0) and in Tibetan mode. Each notice row opens a content screen. The test compares that
 * screen's title with the row text and checks the asset address its web view last loaded. It also
 * checks that the asset exists by reading one byte. tibetanFont is shared with OtherScreensTest.
 */
package com.jalberen.drivingquiz;

import static com.jalberen.drivingquiz.HistoryStatsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.AppContext;

import java.util.Arrays;

import org.junit.Test;

import standin.AppHost;

public class NoticeTest extends HostedAppTest {

	/** Whether a view shows its text in the Tibetan font that FontHelper takes from himalaya.ttf. */
	static boolean tibetanFont(TextView view) {
		// The font is loaded anew from the assets and compared by its Robolectric font
		// description, because two Typeface objects made separately are not the same instance.
		Typeface himalaya = Typeface.createFromAsset(view.getContext().getAssets(), "himalaya.ttf");
		// A null typeface means the default font, so the result is false.
		return view.getTypeface() != null
				&& shadowOf(himalaya).getFontDescription().equals(shadowOf(view.getTypeface()).getFontDescription());
	}

	@Test
	public void noticesListTheFourPagesAndEachOpensItsAssetPage() throws Exception {
		setting("zang", "0");
		JalbeRenActivity main = launchToMain();
		tapRow((ListView) main.findViewById(R.id.lv_main), 0);
		NoticeItemActivity notices = next();
		ListView list = notices.findViewById(R.id.lv_notice);
		assertEquals(Arrays.asList("报名须知", "体检事项", "学车流程", "作弊与处罚"), AppHost.rows(list));
		// Codes pair with the list rows by index: row i loads doc/codes[i].
		String[] codes = { "020", "022", "023", "025" };
		for (int i = 0; i < codes.length; i++) {
			tapRow(list, i);
			NoticeContentActivity page = next();
			assertEquals(AppHost.rows(list).get(i), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
			WebView web = page.findViewById(R.id.wv_pay);
			assertEquals("file:///android_asset/doc/" + codes[i], shadowOf(web).getLastLoadedUrl());
			// open throws if the asset is missing; read() >= 0 shows it has at least one byte.
			assertTrue(page.getAssets().open("doc/" + codes[i]).read() >= 0);
		}
	}

	@Test
	public void inTibetanModeTheMedicalAndLearningNoticesShowTheirTibetanTextAndTheOthersTheirTibetanPage() throws Exception {
		JalbeRenActivity main = launchToMain();
		// Tibetan mode is switched on after launch, so the test waits for mIsZang before opening
		// the notices.
		AppHost.runUntil(() -> AppContext.instance.configInfo.mIsZang, 5000);
		tapRow((ListView) main.findViewById(R.id.lv_main), 0);
		NoticeItemActivity notices = next();
		ListView list = notices.findViewById(R.id.lv_notice);
		String[] codes = { "020", "022", "023", "025" };
		for (int i = 0; i < codes.length; i++) {
			tapRow(list, i);
			NoticeContentActivity page = next();
			TextView words = page.findViewById(R.id.tv_words);
			// Rows 0 and 3 hide the text view and load their page from doc/zang; rows 1 and 2 show
			// their text in the Tibetan font instead.
			if (i == 0 || i == 3) {
				assertEquals(View.GONE, words.getVisibility());
				WebView web = page.findViewById(R.id.wv_pay);
				assertEquals("file:///android_asset/doc/zang/" + codes[i], shadowOf(web).getLastLoadedUrl());
				assertTrue(page.getAssets().open("doc/zang/" + codes[i]).read() >= 0);
				continue;
			}
			assertEquals(View.VISIBLE, words.getVisibility());
			// Rows 1 and 2 are told apart by the Tibetan text each must start with.
			assertTrue(words.getText().toString().startsWith(i == 1 ? "\u0f42\u0f5f\u0f74\u0f42\u0f66" : "\u0f5a\u0f53\u0f0b"));
			assertTrue(tibetanFont(words));
		}
	}
}
