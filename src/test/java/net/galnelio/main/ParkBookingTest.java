/*
 * Books parking end to end: open a lot from the Parking tab, tick the booking statement, pick
 * 08:00 to 10:00, pay from the balance and find the order in My bookings. It also covers the
 * short-balance path and the price rule. newUser creates accounts for the paying tests over the
 * API, so each paying test starts from a known balance. find, tapRow, returnResult, page, newUser
 * and balance are shared with ParkOrdersTest. bookTwoHours leaves the time screen in the static
 * select, and a test needs it later to hand PayParkActivity's result back.
 */
package net.galnelio.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import greendao.*;

import java.util.*;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.pay.*;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ParkBookingTest extends AppRunner {
	/**
	 * Counts the accounts made in this JVM so that each one gets a new phone.
	 */
	private static int users;

	/** A new account's phone (password 123456), its balance paid in by the test itself. */
	static String newUser(String amount) throws Exception {
		// The counter fills eight zero-padded digits, so the first call yields "136" + "00000001".
		String phone = "136" + String.format("%08d", ++users);
		call("/api/auth/register/genCode", "phone", phone);
		// The code passed to register is the one that server.sentCode holds under "reg:" plus the
		// phone, so genCode must run first.
		call("/api/auth/register", "phone", phone, "password", "123456", "code", server.sentCode("reg:" + phone));
		String session = post("/api/auth/login", null, "phone", phone, "password", "123456").getJSONObject("data").getString("session");
		// The recharge request's data goes to server.markRechargePaid, so the amount reaches the
		// balance without any payment screen.
		server.markRechargePaid(post("/api/user/recharge", session, "amount", amount, "platform", "2", "isSdk", "false").getString("data"));
		return phone;
	}

	static String balance() throws Exception {
		return call("/api/acc/info").getJSONObject("data").getString("amount");
	}

	/** The first view under root of this class, or showing this text. */
	static View find(View root, Object what) {
		// Preorder depth-first search. root itself is tested first: a Class matches by isInstance,
		// and any other value must equal a TextView's text exactly. A null root returns null.
		if (root == null || (what instanceof Class ? ((Class<?>) what).isInstance(root)
				: root instanceof TextView && what.equals(((TextView) root).getText().toString())))
			return root;
		// Children are searched in index order and the first hit wins, so an earlier match hides
		// later ones.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = find(((ViewGroup) root).getChildAt(i), what);
			if (v != null)
				return v;
		}
		return null;
	}

	static void tapRow(View screen, String text) {
		// Rows can arrive after loading, so the text is awaited before the search.
		waitFor(() -> find(screen, text) != null);
		View v = find(screen, text);
		// Climbs from the matched view to the first ancestor that has an OnClickListener, so the
		// tap reaches whatever the row listens on.
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
	}

	/** Hands a closed screen's result to the one that started it. */
	static void returnResult(Activity closed, Activity to) {
		assertTrue(closed.isFinishing());
		// Robolectric does not deliver results by itself. This calls onActivityResult on to with
		// closed's starting intent, its result code and its result data.
		shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
	}

	static void pick(Activity screen, int viewId, int hour) {
		screen.findViewById(viewId).performClick();
		// The picker dialog may show after the click returns, so the wait needs both a shown
		// dialog and a TimePicker inside it.
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TimePicker.class) != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		TimePicker time = (TimePicker) find(dialog.getWindow().getDecorView(), TimePicker.class); // on today
		time.setCurrentHour(hour);
		time.setCurrentMinute(0);
		// The positive button applies the time. Waiting for the dismissal keeps the next pick from
		// finding this dialog.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !dialog.isShowing());
	}

	/** My bookings' tab (0 all, 1 in use, 2 finished), selected. */
	static View page(MyParkingBookingActivity bookings, int tab) {
		// A tab's fragment creates its view only after selection, so the view is awaited.
		bookings.selectTab(tab);
		waitFor(() -> ((Fragment) bookings.fragments.get(tab)).getView() != null);
		return ((Fragment) bookings.fragments.get(tab)).getView();
	}

	static ParkingDetailActivity openLot(String phone, String name) {
		Activity main = launchAs(phone, "123456");
		// radio_button1 is the Parking tab, and the lot is tapped by its name.
		main.findViewById(R.id.radio_button1).performClick();
		tapRow(main.getWindow().getDecorView(), name);
		ParkingDetailActivity detail = (ParkingDetailActivity) next(5000);
		// parkModel is set once the lot's data arrives, and callers read the detail's fields only
		// after that.
		waitFor(() -> detail.parkModel != null);
		return detail;
	}

	static POrderSelectTimeActivity select;

	/** Agrees to the statement (it must be ticked), picks 08:00 to 10:00 today, confirms. */
	static PayParkActivity bookTwoHours(ParkingDetailActivity detail, String total) {
		detail.findViewById(R.id.btn_parking_detail_book).performClick();
		waitFor(() -> detail.dialog != null && detail.dialog.isShowing());
		assertTrue(texts(detail.dialog.getWindow().getDecorView()).contains("停车预约声明"));
		detail.dialog.findViewById(R.id.dialog_button_confirm).performClick();
		// Confirming before ticking must only toast and leave the dialog up.
		assertEquals("请先阅读并同意预约声明。", ShadowToast.getTextOfLatestToast());
		((CheckBox) detail.dialog.findViewById(R.id.dialog_checkbox_statement)).setChecked(true);
		detail.dialog.findViewById(R.id.dialog_button_confirm).performClick();
		// A confirmed statement is recorded in prefs as parkState true.
		assertTrue(detail.prefs.getBoolean("parkState", false));
		select = (POrderSelectTimeActivity) next(2000);
		pick(select, R.id.begin_time_layout, 8);
		pick(select, R.id.end_time_layout, 10);
		// The total depends on the lot. At 天河城停车场 (10.00 per half hour), 4 half hours give 40.00,
		// plus 22.00 in fee and deposit, which makes 62.0元.
		assertEquals(total, select.totalPriceTx.getText().toString());
		select.findViewById(R.id.button_confirm).performClick();
		PayParkActivity pay = (PayParkActivity) next(2000);
		// The balance line gains its remaining-amount text only after the balance loads.
		waitFor(() -> ((TextView) pay.findViewById(R.id.balance_rb)).getText().toString().contains("剩余"));
		return pay;
	}

	@Test
	public void lotDetailCallsNavigatesAndListsItsComments() {
		ParkingDetailActivity detail = openLot("13800000001", "天河城停车场");
		String shown = texts(detail.getWindow().getDecorView());
		// The lot's texts appear one per line in view order: name, rating, address, phone and
		// price.
		assertTrue(shown, shown.contains("天河城停车场\n4.5\n广东省广州市天河区天河路208号\n020-85590001\n10.00元"));
		// The detail is also stored in greenDAO, and lot 101 is saved with its two images.
		assertEquals(2, detail.parkDetailDao.queryBuilder().where(ParkDetailModelDao.Properties.ParkId.eq(101L)).unique()
				.getImages().size());

		detail.findViewById(R.id.layout_parking_detail_tel).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:020-85590001", dial.getAction() + " " + dial.getDataString());

		String latitude = detail.prefs.getString("latitude");
		// An empty latitude makes navigation fail with a toast. The saved value is restored before
		// trying again.
		detail.prefs.put("latitude", ""); // no location fix yet
		detail.findViewById(R.id.layout_parking_detail_nav).performClick();
		assertEquals("抱歉，导航失败。", ShadowToast.getTextOfLatestToast());
		detail.prefs.put("latitude", latitude);
		detail.findViewById(R.id.layout_parking_detail_nav).performClick();
		String screen = texts(next(2000).getWindow().getDecorView()); // the navigator: from here to the lot
		assertTrue(screen, screen.contains(detail.prefs.getString("addr") + " → 广东省广州市天河区天河路208号"));

		detail.findViewById(R.id.txt_parking_comment).performClick();
		View comments = next(2000).getWindow().getDecorView();
		waitFor(() -> find(comments, "车位好找，出入方便") != null);
		// Only this lot's comments are listed; this comment belongs to lot 103, as ParkOrdersTest
		// shows.
		assertEquals(null, find(comments, "离公司近，价格合理"));
	}

	@Test
	public void twoHoursPaidFromTheBalanceShowInMyBookings() throws Exception {
		ParkingDetailActivity detail = openLot(newUser("100"), "天河城停车场");
		PayParkActivity pay = bookTwoHours(detail, "62.0元");
		pay.findViewById(R.id.pay_button).performClick();
		waitFor(pay::isFinishing);
		// 100.00 paid in minus the 62.00 order leaves 38.00.
		assertEquals("38.00", balance());
		JSONArray orders = call("/api/my/order/parkList", "statusName", "0").getJSONObject("data").getJSONArray("list");
		JSONObject o = orders.getJSONObject(0);
		// startTime.substring(10) keeps the leading space, e.g. " 08:00:00", so status and times
		// join without an added separator.
		assertEquals("1 62.00 2 08:00:00 10:00:00", orders.length() + " " + o.getString("totalPrice") + " "
				+ o.getString("status") + o.getString("startTime").substring(10) + o.getString("endTime").substring(10));

		// Passing PayParkActivity's result to the time screen makes it open
		// MyParkingBookingActivity.
		returnResult(pay, select);
		MyParkingBookingActivity bookings = (MyParkingBookingActivity) next(2000);
		// Tabs 0 and 1 both list the new in-use order; tab 2 is not checked.
		for (int tab = 0; tab < 2; tab++) {
			View page = page(bookings, tab);
			waitFor(() -> find(page, "天河城停车场") != null && find(page, "使用中") != null);
		}
	}

	@Test
	public void shortBalanceLeadsToTopUp() throws Exception {
		PayParkActivity pay = bookTwoHours(openLot(newUser("50"), "珠江新城停车场"), "93.0元");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With 50.00 against a 93.0 total, payment is refused with the top-up dialog. Cancel
		// closes the pay screen, and the time screen then opens PrepaidBalanceActivity.
		assertNotNull(find(dialog.getWindow().getDecorView(), "您的账号余额不足以支付该订单，请先充值。"));
		dialog.findViewById(R.id.cancel_button).performClick();
		returnResult(pay, select);
		assertEquals(PrepaidBalanceActivity.class, next(2000).getClass());
		String[] booking = {"id", "103", "startTime", "2026-12-01 08:00:00", "endTime", "2026-12-01 10:00:00", "payType", "0"};
		// The same two-hour booking sent straight to the API is refused for balance.
		assertEquals("余额不足", call("/api/my/order/park", booking).getString("message"));
		// Index 5 is endTime's value. An end 29 minutes after the start is refused for length
		// instead, so length is checked before balance.
		booking[5] = "2026-12-01 08:29:00";
		assertEquals("请重新选择结束时间,必须大于半小时", call("/api/my/order/park", booking).getString("message"));
	}

	@Test
	public void priceIsEachStartedHalfHourPlusFeeAndDeposit() throws Exception {
		// The lot costs 10.00 per half hour, with a 2.00 fee and a 20.00 deposit. One half hour
		// totals 10 + 2 + 20 = 32.0, and two half hours total 42.0.
		ParkDetailModel lot = new ParkDetailModel();
		lot.setPrice("10.00");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), POrderSelectTimeActivity.class)
				.putExtra("ParkId", 101L).putExtra("ParkModel", lot).putExtra("fee", "2.00").putExtra("deposit", "20.00");
		POrderSelectTimeActivity screen = Robolectric.buildActivity(POrderSelectTimeActivity.class, intent).setup().get();
		// The screen opens with a span that is charged as one unit.
		assertEquals("32.0元", screen.totalPriceTx.getText().toString());
		String[] totals = {"32.0元", "32.0元", "42.0元"}; // 29 minutes are refused, 30 are one unit, 31 two
		for (int minutes = 29; minutes <= 31; minutes++) {
			// applyEndDate sets the end a given number of minutes after beginDate. At 29 minutes
			// the end is refused and the total keeps its 32.0.
			POrderSelectTimeActivity.applyEndDate(screen, new Date(screen.beginDate.getTime() + minutes * 60000L));
			assertEquals(totals[minutes - 29], screen.totalPriceTx.getText().toString());
		}
		assertEquals("请重新选择结束时间,必须大于半小时", ShadowToast.getTextOfLatestToast());
	}
}
