/*
 * Tests the payment flow against the server: buying with a phone, phone-length checks and
 * recovering a purchase through CheckPayActivity. openPay launches the main screen, waits for the
 * first checkIsCharge request, then builds PayActivity through a controller kept in pay.
 * server.requests gives the parameters of each recorded request, oldest first, and server.markPaid
 * makes later checks for a mac report a purchase. Counting requests before and after an action
 * ties each assertion to the check that action caused.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalberen.app.AppContext;
import com.jalberen.obj.TLocalConfig;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;

public class PayTest extends HostedAppTest {

	/**
	 * The controller is kept so a test can pause and resume the screen, as returning from the
	 * Alipay page does.
	 */
	private ActivityController<PayActivity> pay;

	/** The payment screen, started as OpenPayListener would start it once the main screen runs. */
	private PayActivity openPay() throws Exception {
		JalbeRenActivity main = launchToMain();
		// Waiting for exactly one check fixes the starting count that later counts are compared
		// with.
		AppHost.runUntil(() -> server.requests("checkIsCharge").size() == 1, 5000);
		pay = Robolectric.buildActivity(PayActivity.class, new Intent(main, PayActivity.class)).setup();
		return pay.get();
	}

	private static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private int checks() {
		return server.requests("checkIsCharge").size();
	}

	@Test
	public void buyingWithAPhoneOpensTheAlipayPageAndComingBackChecksThePurchase() throws Exception {
		PayActivity screen = openPay();
		type(screen, R.id.pay_phone_value, "13800138000");
		screen.findViewById(R.id.btnBuy).performClick();
		ZhiFuBaoActivity zhifubao = next();
		String url = shadowOf((WebView) zhifubao.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/zhifubao/defaultPage2.aspx?mac="));
		assertEquals("13800138000", Uri.parse(url).getQueryParameter("phone"));

		// The mac from the page's query is marked paid before going back, so the next check finds
		// the purchase.
		server.markPaid(Uri.parse(url).getQueryParameter("mac"));
		int before = checks();
		zhifubao.onBackPressed();
		// Pausing and then resuming sends one more check. It is request number before in the
		// zero-based list, which is why get(before) reads its phone.
		pay.pause().resume();
		AppHost.runUntil(() -> AppContext.instance.localConfig.mIsBuy == 1, 5000);
		assertEquals(before + 1, checks());
		assertEquals("13800138000", server.requests("checkIsCharge").get(before).get("phone"));
		assertEquals(1, AppContext.instance.localConfig.mIsBuy);
	}

	@Test
	public void aPhoneOfOtherThanElevenDigitsGetsAToast() throws Exception {
		PayActivity screen = openPay();
		// Ten and twelve digits, one on each side of the required eleven.
		for (String phone : new String[] { "1380013800", "138001380001" }) {
			// Clearing toasts lets each round's assertion see only its own toast.
			ShadowToast.reset();
			type(screen, R.id.pay_phone_value, phone);
			screen.findViewById(R.id.btnBuy).performClick();
			assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
			// A null next screen shows the invalid phone opened nothing.
			assertNull(next());
		}
	}

	@Test
	public void recoveringAnUnpaidPhoneSaysItIsNotBought() throws Exception {
		PayActivity screen = openPay();
		screen.findViewById(R.id.tvCheck).performClick();
		CheckPayActivity check = next();
		type(check, R.id.phone, "13800138000");
		int before = checks();
		check.findViewById(R.id.submit_btn).performClick();
		// The check's reply arrives in the background, so this waits for the toast it leads to.
		AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		assertEquals("您尚未购买，请返回购买", ShadowToast.getTextOfLatestToast());
		assertEquals("13800138000", server.requests("checkIsCharge").get(before).get("phone"));
		assertEquals(0, AppContext.instance.localConfig.mIsBuy);
	}

	@Test
	public void theRecoveredPurchaseAndPhoneOutliveANewLoadOfTheLocalConfig() throws Exception {
		PayActivity screen = openPay();
		screen.findViewById(R.id.tvCheck).performClick();
		CheckPayActivity check = next();
		type(check, R.id.phone, "13900139000");
		check.findViewById(R.id.submit_btn).performClick();
		AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		// The last recorded check carries the mac the app sent; marking it paid makes the second
		// submit succeed.
		Map<String, String> asked = server.requests("checkIsCharge").get(checks() - 1);
		server.markPaid(asked.get("mac"));
		check.findViewById(R.id.submit_btn).performClick();
		AppHost.runUntil(() -> AppContext.instance.localConfig.mIsBuy == 1, 5000);
		assertEquals("恭喜您，找回账户,请返回使用", ShadowToast.getTextOfLatestToast());
		// A new TLocalConfig loaded through getObj reads stored data again, so the purchase, phone
		// and mac must have been saved, not only set in memory.
		TLocalConfig loaded = new TLocalConfig().getObj();
		assertEquals(1, loaded.mIsBuy);
		assertEquals("13900139000", loaded.mPhone);
		assertEquals(AppContext.instance.localConfig.mMac, loaded.mMac);
	}
}
