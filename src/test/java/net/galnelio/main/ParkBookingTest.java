package net.galnelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import greendao.ParkDetailModel;
import greendao.ParkDetailModelDao;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.pay.PayParkActivity;
import net.galnelio.pay.PrepaidBalanceActivity;
import net.vincent.utils.LocationInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParkBookingTest extends AppRunner {

	/** A call to the API replacement with the app's session, as the app makes it. */
	static JSONObject call(String path, String... pairs) throws Exception {
		HttpURLConnection x = (HttpURLConnection) new URL(System.getProperty("galnelio.api") + path).openConnection();
		x.setDoOutput(true);
		x.setRequestProperty("user_session", new LocationInfo(RuntimeEnvironment.getApplication()).getString("session"));
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2)
			form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		try (OutputStream out = x.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new JSONObject(new String(x.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	static String balance() throws Exception {
		return call("/api/acc/info").getJSONObject("data").getString("amount");
	}

	/** The first view under root showing this text, or null. */
	static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	/** Taps the row (the nearest clickable parent) that shows this text, once it shows. */
	static void tapRow(Activity screen, String text) {
		waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
		View v = find(screen.getWindow().getDecorView(), text);
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
	}

	static <T extends View> T first(View root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T v = first(((ViewGroup) root).getChildAt(i), type);
			if (v != null)
				return v;
		}
		return null;
	}

	/** Picks today at hour:minute in the date-time picker that the tapped view opens. */
	static void pick(FragmentActivity screen, int viewId, int hour, int minute) {
		screen.findViewById(viewId).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SlideDateTimePicker") != null);
		DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SlideDateTimePicker");
		AlertDialog dialog = (AlertDialog) picker.getDialog();
		Calendar today = Calendar.getInstance();
		first(dialog.getWindow().getDecorView(), DatePicker.class)
				.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		TimePicker time = first(dialog.getWindow().getDecorView(), TimePicker.class);
		time.setCurrentHour(hour);
		time.setCurrentMinute(minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		picker.dismiss();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SlideDateTimePicker") == null);
	}

	/** From the Parking tab to a lot's detail, as a user taps it. */
	static ParkingDetailActivity openLot(String phone, String name) {
		Activity main = launchAs(phone, "123456");
		main.findViewById(R.id.radio_button1).performClick();
		tapRow(main, name);
		ParkingDetailActivity detail = (ParkingDetailActivity) next(5000);
		waitFor(() -> detail.parkModel != null);
		return detail;
	}

	@Test
	public void lotDetailCallsNavigatesAndListsComments() {
		ParkingDetailActivity detail = openLot("13800000001", "天河城停车场");
		String shown = texts(detail.getWindow().getDecorView());
		for (String s : new String[]{"天河城停车场", "4.5", "广东省广州市天河区天河路208号", "020-85590001", "10.00元"})
			assertTrue(shown, shown.contains(s));
		ParkDetailModel stored = detail.parkDetailDao.queryBuilder()
				.where(ParkDetailModelDao.Properties.ParkId.eq(101L)).unique();
		assertEquals(2, stored.getImages().size());

		detail.findViewById(R.id.layout_parking_detail_tel).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:020-85590001", dial.getDataString());

		LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());
		detail.findViewById(R.id.layout_parking_detail_nav).performClick();
		Activity navigator = next(2000);
		Intent route = navigator.getIntent();
		assertEquals(Double.parseDouble(prefs.getString("longitude")), route.getDoubleExtra("start_x", 0), 1e-9);
		assertEquals(Double.parseDouble(prefs.getString("latitude")), route.getDoubleExtra("start_y", 0), 1e-9);
		assertEquals(prefs.getString("addr"), route.getStringExtra("start_name"));
		assertEquals(113.3239, route.getDoubleExtra("end_x", 0), 1e-9);
		assertEquals(23.1321, route.getDoubleExtra("end_y", 0), 1e-9);
		String screen = texts(navigator.getWindow().getDecorView());
		assertTrue(screen, screen.contains("广东省广州市天河区天河路208号") && screen.contains(prefs.getString("addr")));

		detail.findViewById(R.id.txt_parking_comment).performClick();
		Activity comments = next(2000);
		waitFor(() -> find(comments.getWindow().getDecorView(), "车位好找，出入方便") != null);
		assertNotNull(find(comments.getWindow().getDecorView(), "周末人多，要提前预约"));
		assertEquals(null, find(comments.getWindow().getDecorView(), "离公司近，价格合理"));
	}

	/** The statement on the first booking: it must be ticked; agreeing opens the time choice and is kept. */
	static POrderSelectTimeActivity agreeAndBook(ParkingDetailActivity detail) {
		detail.findViewById(R.id.btn_parking_detail_book).performClick();
		waitFor(() -> detail.dialog != null && detail.dialog.isShowing());
		assertTrue(texts(detail.dialog.getWindow().getDecorView()).contains("停车预约声明"));
		detail.dialog.findViewById(R.id.dialog_button_cancel).performClick();
		assertEquals("请先阅读并同意预约声明。", ShadowToast.getTextOfLatestToast());
		((CheckBox) detail.dialog.findViewById(R.id.dialog_checkbox_statement)).setChecked(true);
		detail.dialog.findViewById(R.id.dialog_button_cancel).performClick();
		assertTrue(detail.prefs.getBoolean("parkState", false));
		return (POrderSelectTimeActivity) next(2000);
	}

	/** Picks 08:00 to 10:00 today, confirms, and returns the pay screen with its balance loaded. */
	static PayParkActivity twoHours(POrderSelectTimeActivity select, String total) {
		pick(select, R.id.begin_time_layout, 8, 0);
		pick(select, R.id.end_time_layout, 10, 0);
		assertEquals(total, select.totalPriceTx.getText().toString());
		select.findViewById(R.id.button_confirm).performClick();
		PayParkActivity pay = (PayParkActivity) next(2000);
		TextView balance = (TextView) pay.findViewById(R.id.balance_rb);
		waitFor(() -> balance.getText().toString().contains("剩余"));
		return pay;
	}

	/** Hands the pay screen's result back to the time choice, as the system does when it closes. */
	static void returnResult(Activity pay, Activity to) {
		assertTrue(pay.isFinishing());
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, to, "onActivityResult",
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 513),
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, shadowOf(pay).getResultCode()),
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(pay).getResultIntent()));
	}

	@Test
	public void bookTwoHoursPaidFromTheBalance() throws Exception {
		ParkingDetailActivity detail = openLot("13800000001", "天河城停车场");
		String before = balance();
		int orders = call("/api/my/order/parkList", "statusName", "0").getJSONObject("data").getJSONArray("list").length();
		POrderSelectTimeActivity select = agreeAndBook(detail);
		PayParkActivity pay = twoHours(select, "62.0元");
		pay.findViewById(R.id.pay_button).performClick();
		waitFor(pay::isFinishing);
		assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("62.00")).toPlainString(), balance());
		org.json.JSONArray list = call("/api/my/order/parkList", "statusName", "1").getJSONObject("data").getJSONArray("list");
		assertEquals(orders + 1, call("/api/my/order/parkList", "statusName", "0").getJSONObject("data").getJSONArray("list").length());
		JSONObject order = list.getJSONObject(0);
		assertEquals("62.00", order.getString("totalPrice"));
		assertEquals("2", order.getString("status"));
		assertTrue(order.getString("startTime").endsWith(" 08:00:00") && order.getString("endTime").endsWith(" 10:00:00"));

		returnResult(pay, select);
		Activity bookings = next(2000);
		assertEquals(MyParkingBookingActivity.class, bookings.getClass());
		bookings.findViewById(R.id.radio_button_ing).performClick();
		for (int tab = 0; tab < 2; tab++) {
			View page = ((android.support.v4.app.Fragment) ((MyParkingBookingActivity) bookings).fragments.get(tab)).getView();
			waitFor(() -> find(page, "天河城停车场") != null && find(page, "使用中") != null);
		}
	}

	@Test
	public void shortBalanceLeadsToTopUp() throws Exception {
		String phone = "139" + String.valueOf(System.nanoTime()).substring(5, 13);
		call("/api/auth/register/genCode", "phone", phone);
		call("/api/auth/register", "phone", phone, "password", "123456", "code", server.sentCode("reg:" + phone));
		ParkingDetailActivity detail = openLot(phone, "珠江新城停车场");
		POrderSelectTimeActivity select = agreeAndBook(detail);
		PayParkActivity pay = twoHours(select, "93.0元");
		android.app.Dialog shortDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(shortDialog.isShowing());
		assertNotNull(find(shortDialog.getWindow().getDecorView(), "您的账号余额不足以支付该订单，请先充值。"));
		shortDialog.findViewById(R.id.cancel_button).performClick();
		returnResult(pay, select);
		assertEquals(PrepaidBalanceActivity.class, next(2000).getClass());

		// the server checks the balance itself; billing (pay type "1") books unpaid and takes nothing
		String[] booking = {"id", "103", "startTime", "2026-12-01 08:00:00", "endTime", "2026-12-01 10:00:00", "fee", "3.00",
				"price", "30.00", "totalPrice", "93.0", "payType", "0"};
		assertEquals("余额不足", call("/api/my/order/park", booking).getString("message"));
		booking[13] = "1";
		JSONObject unpaid = call("/api/my/order/park", booking).getJSONObject("data");
		assertEquals("1", unpaid.getString("status"));
		assertEquals("93.00", unpaid.getString("totalPrice"));
		assertEquals("0.00", balance());
	}

	@Test
	public void priceRuleCountsEachStartedHalfHourPlusFeeAndDeposit() throws Exception {
		ParkDetailModel lot = new ParkDetailModel();
		lot.setName("天河城停车场");
		lot.setPrice("10.00");
		lot.setRemaining("35");
		lot.setTotalCount("300");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), POrderSelectTimeActivity.class)
				.putExtra("ParkId", 101L).putExtra("ParkModel", lot).putExtra("fee", "2.00").putExtra("deposit", "20.00");
		POrderSelectTimeActivity select = org.robolectric.Robolectric.buildActivity(POrderSelectTimeActivity.class, intent).setup().get();
		assertEquals("32.0元", select.totalPriceTx.getText().toString());
		assertEquals("265", ((TextView) select.findViewById(R.id.had_park_tx)).getText().toString());
		long begin = select.beginDate.getTime();
		POrderSelectTimeActivity.applyEndDate(select, new java.util.Date(begin + 29 * 60000L));
		assertEquals("请重新选择结束时间,必须大于半小时", ShadowToast.getTextOfLatestToast());
		assertEquals("32.0元", select.totalPriceTx.getText().toString());
		POrderSelectTimeActivity.applyEndDate(select, new java.util.Date(begin + 30 * 60000L));
		assertEquals("32.0元", select.totalPriceTx.getText().toString());
		POrderSelectTimeActivity.applyEndDate(select, new java.util.Date(begin + 31 * 60000L));
		assertEquals("42.0元", select.totalPriceTx.getText().toString());

		launchAs("13800000001", "123456");
		String[] booking = {"id", "101", "startTime", "2026-12-01 08:00:00", "endTime", "2026-12-01 08:31:00", "payType", "1"};
		assertEquals("42.00", call("/api/my/order/park", booking).getJSONObject("data").getString("totalPrice"));
		booking[5] = "2026-12-01 08:29:00";
		assertEquals("请重新选择结束时间,必须大于半小时", call("/api/my/order/park", booking).getString("message"));
	}
}
