/*
 * Covers paying an order from the balance, the dialog shown when the balance is too small, the
 * Alipay and WeChat paths that leave an order unpaid, and topping up the balance. Each test logs
 * in as the seeded user. PayActivity is then either reached through the order screens or built
 * with Robolectric from the intent those screens started. balance and status read the account
 * amount and an order's status from the server API. Every payment is checked against that server
 * state as well as against toasts and result codes.
 */
package net.galnelio.pay;

import static net.galnelio.main.WashOrdersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.base.ParkingApplication;
import net.galnelio.main.MyWashBookingActivity;
import net.galnelio.main.ParkOrderDetailActivity;
import net.galnelio.main.WashOrdersTest;
import net.galnelio.pay.alipay.AlipayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an order (job 15) and topping up the balance (job 17). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PayTest extends AppRunner {
	/**
	 * Seeded order codes: an unpaid wash order, and a parking order whose price is above the
	 * balance.
	 */
	static final String UNPAID = "W2603010001", COSTLY_PARK = "P2603070001";

	static BigDecimal balance() throws Exception {
		// Built from the string, so the scale is kept; BigDecimal.equals compares scale too, so
		// 75.00 and 75.0 would not be equal.
		return new BigDecimal(call("/api/acc/info").getJSONObject("data").getString("amount"));
	}

	static String status(String orderCode) throws Exception {
		return call("/api/my/order/detail", "orderCode", orderCode).getJSONObject("data").getString("status");
	}

	/** Logged in with the balance cached, PayActivity opened with the extras the order screens send. */
	static PayActivity payScreen(String orderCode, String price, String type) {
		launchAs("13800000001", "123456");
		// Waits until login has stored the user account row, so the balance is cached before
		// PayActivity is built.
		waitFor(() -> ParkingApplication.getInstance().daoSession.getUserAccountModelDao().count() > 0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("price", price)
				.putExtra("ordercode", orderCode).putExtra("type", type);
		// setup() runs create, start, resume and makes the activity visible, so its buttons can be
		// clicked at once.
		return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The billing stand-in page that the YiPay screen loads. */
	static String payPage(YiPayWebViewActivity yipay) throws Exception {
		// Waits for the web view to be given a URL, then fetches that page with java.net and
		// decodes it as UTF-8.
		waitFor(() -> shadowOf(yipay.mWebView).getLastLoadedUrl() != null);
		return new String(new URL(shadowOf(yipay.mWebView).getLastLoadedUrl()).openStream().readAllBytes(),
				StandardCharsets.UTF_8);
	}

	@Test
	public void unpaidWashOrderPaidFromTheBalanceOnceLeavesTheUnpaidTab() throws Exception {
		MyWashBookingActivity bookings = WashOrdersTest.openBookings();
		BigDecimal before = balance();
		// The row with this creation time is order W2603050001, whose status is checked below.
		View unpaid = WashOrdersTest.tab(bookings, R.id.radio_no_pay, 1, "2026-03-05 18:20:00");
		row(unpaid, "2026-03-05 18:20:00").findViewById(R.id.row_action).performClick();
		Intent request = shadowOf(bookings).getNextStartedActivityForResult().intent;
		// Built from the very intent the row started, so the extras are the ones the order screen
		// sends.
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, request).setup().get();
		// The balance option shows the cached amount as a plain string, with no exponent.
		assertEquals("余额支付    剩余：" + before.toPlainString(), pay.balanceRB.getText().toString());

		tap(pay, R.id.pay_button);
		waitFor(pay::isFinishing);
		// Success finishes with result code 512 and the success toast.
		assertEquals(512, shadowOf(pay).getResultCode());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// Worked number: a balance of 100.00 becomes 75.00 after this 25.00 order.
		assertEquals(before.subtract(new BigDecimal("25.00")), balance());
		assertEquals("2", status("W2603050001"));
		// Paying the same intent again is refused by the server with the not-unpaid toast, and the
		// screen stays open.
		PayActivity twice = Robolectric.buildActivity(PayActivity.class, request).setup().get();
		tap(twice, R.id.pay_button);
		waitFor(() -> "该订单不是待付款订单".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(twice.isFinishing());

		// The 512 result goes back to the bookings screen, which must then drop the paid row from
		// the unpaid tab and show it as to-use under all.
		shadowOf(bookings).receiveResult(request, 512, null);
		waitFor(() -> !texts(unpaid).contains("2026-03-05 18:20:00"));
		View all = WashOrdersTest.tab(bookings, R.id.radio_all, 0, "2026-03-05 18:20:00");
		waitFor(() -> texts(row(all, "2026-03-05 18:20:00")).contains("待使用"));
	}

	@Test
	public void tooLittleBalanceDialogOpensTheTopUpOrCloses() throws Exception {
		launchAs("13800000001", "123456");
		waitFor(() -> ParkingApplication.getInstance().daoSession.getUserAccountModelDao().count() > 0);
		// The extra key is OrderCode, with a capital O, and it names the parking order that costs
		// more than the balance.
		ParkOrderDetailActivity detail = Robolectric.buildActivity(ParkOrderDetailActivity.class,
				new Intent().putExtra("OrderCode", COSTLY_PARK)).setup().get();
		waitFor(() -> texts(detail.getWindow().getDecorView()).contains("珠江新城停车场"));
		tap(detail, R.id.button_poder_detail_pay);
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
		// The insufficient-balance dialog is already showing after setup, before any pay tap.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您的账号余额不足以支付该订单，请先充值。", ((TextView) dialog.findViewById(R.id.error_tv)).getText());
		// Cancel finishes PayActivity; once its result is passed back, the detail screen starts
		// the top-up screen.
		dialog.findViewById(R.id.cancel_button).performClick();
		assertTrue(pay.isFinishing());
		shadowOf(detail).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		assertEquals(PrepaidBalanceActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// A second PayActivity from the same intent shows the dialog again; the dialog is kept so
		// paying can be tried anyway.
		PayActivity again = Robolectric.buildActivity(PayActivity.class, pay.getIntent()).setup().get();
		Dialog shortOfMoney = ShadowDialog.getLatestDialog();
		BigDecimal before = balance();
		tap(again, R.id.pay_button); // the server refuses it too
		waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the balance as it was and the order status at 1.
		assertEquals(before, balance());
		assertEquals("1", status(COSTLY_PARK));
		// Dismiss finishes the screen with RESULT_CANCELED.
		shortOfMoney.findViewById(R.id.dismiss_button).performClick();
		assertTrue(again.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
	}

	@Test
	public void alipayAndPayTypeOneLeaveTheOrderUnpaid() throws Exception {
		PayActivity pay = payScreen(UNPAID, "30.00", "wash");
		assertEquals(View.GONE, pay.findViewById(R.id.yipay_rb).getVisibility()); // 确认付款 does nothing with it
		BigDecimal before = balance();
		tap(pay, R.id.alipay_rb);
		tap(pay, R.id.pay_button);
		// Alipay opens AlipayActivity with the order code as bizId, and that screen is already
		// finishing here.
		Activity alipay = next(5000);
		assertEquals(AlipayActivity.class, alipay.getClass());
		assertEquals(UNPAID, alipay.getIntent().getStringExtra("bizId"));
		assertTrue(alipay.isFinishing());

		tap(pay, R.id.wechat_rb);
		tap(pay, R.id.pay_button);
		// WeChat leads to the YiPay web view, with orderType 2 for this wash order.
		YiPayWebViewActivity yipay = (YiPayWebViewActivity) next(5000);
		assertEquals("2", yipay.getIntent().getStringExtra("orderType"));
		// The billing page reports the order as not paid, and neither the order status nor the
		// balance changes.
		assertTrue(payPage(yipay).contains("未支付"));
		assertEquals("1", status(UNPAID));
		assertEquals(before, balance());
	}

	@Test
	public void topUpPageAnswersUnpaidAndOncePaidTheMeTabShowsTheNewBalance() throws Exception {
		Activity main = launchAs("13800000001", "123456");
		tap(main, R.id.radio_button3);
		BigDecimal before = balance();
		tap(main, R.id.prepaid_button);
		PrepaidBalanceActivity topUp = (PrepaidBalanceActivity) next(5000);
		View options = topUp.findViewById(R.id.balance_list);
		// The options load later; waiting for the 200 option makes sure the list is filled before
		// the 100 row is chosen.
		waitFor(() -> texts(options).contains("充值200元"));
		row(options, "充值100元").findViewById(R.id.chooseChargeCheckBox).performClick();
		tap(topUp, R.id.submit_button);
		YiPayWebViewActivity yipay = (YiPayWebViewActivity) next(5000);
		String bizId = yipay.getIntent().getStringExtra("bizId");
		assertTrue(payPage(yipay).contains("未支付"));
		assertEquals(before, balance());

		// Marking the recharge paid works once, and gives false the second time.
		assertTrue(server.markRechargePaid(bizId));
		assertFalse(server.markRechargePaid(bizId)); // once only
		// Worked number: the balance rises by exactly the 100.00 chosen, for example 200.00 to
		// 300.00.
		BigDecimal after = before.add(new BigDecimal("100.00"));
		assertEquals(after, balance());
		yipay.onBackPressed();
		// The Me tab is left and entered again so it shows the balance afresh, as the yen sign, a
		// space and the plain amount.
		tap(main, R.id.radio_button0);
		tap(main, R.id.radio_button3);
		waitFor(() -> ("¥ " + after.toPlainString()).equals(((TextView) main.findViewById(R.id.balance_text)).getText().toString()));
	}

	@Test
	public void topUpNeedsAnAmountOverZero() throws Exception {
		launchAs("13800000001", "123456");
		PrepaidBalanceActivity topUp = Robolectric.buildActivity(PrepaidBalanceActivity.class).setup().get();
		waitFor(() -> texts(topUp.findViewById(R.id.balance_list)).contains("充值50元"));
		tap(topUp, R.id.submit_button);
		// With nothing chosen, submit only shows a toast.
		assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
		((EditText) topUp.findViewById(R.id.other_money_ed)).setText("0");
		tap(topUp, R.id.submit_button);
		waitFor(() -> "充值金额错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(topUp).getNextStartedActivity());
	}
}
