package net.galnelio.main;

import static net.galnelio.main.ParkBookingTest.balance;
import static net.galnelio.main.ParkBookingTest.call;
import static net.galnelio.main.ParkBookingTest.find;
import static net.galnelio.main.ParkBookingTest.returnResult;
import static net.galnelio.main.ParkBookingTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParkOrdersTest extends AppRunner {

	/** Books lot 102 from (now + fromMin) to (now + toMin) minutes as the pay screen does; returns the order code. */
	static String book(String lot, int fromMin, int toMin, String payType) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		JSONObject r = call("/api/my/order/park", "id", lot, "startTime", f.format(new Date(now + fromMin * 60000L)),
				"endTime", f.format(new Date(now + toMin * 60000L)), "payType", payType);
		return r.getJSONObject("data").getString("orderCode");
	}

	static JSONObject order(String code) throws Exception {
		return call("/api/my/order/detail", "orderCode", code).getJSONObject("data");
	}

	/** My parking bookings, opened from the Me tab. */
	static MyParkingBookingActivity bookings(Activity main) {
		main.findViewById(R.id.radio_button3).performClick();
		main.findViewById(R.id.parking_booking_button).performClick();
		return (MyParkingBookingActivity) next(2000);
	}

	static View page(MyParkingBookingActivity bookings, int tab) {
		return ((Fragment) bookings.fragments.get(tab)).getView();
	}

	@Test
	public void bookedSlotShowsInItsTabsAndLeavesEarlyWithRefund() throws Exception {
		Activity main = launchAs("13800000001", "123456");
		String code = book("102", -20, 120, "0");
		MyParkingBookingActivity bookings = bookings(main);
		waitFor(() -> find(page(bookings, 0), "体育中心地下停车场") != null && find(page(bookings, 1), "体育中心地下停车场") != null);
		assertEquals(null, find(page(bookings, 2), "体育中心地下停车场"));

		tapRow(bookings, "体育中心地下停车场");
		ParkOrderDetailActivity detail = (ParkOrderDetailActivity) next(2000);
		assertEquals(code, detail.getIntent().getStringExtra("OrderCode"));
		waitFor(() -> detail.orderModel != null);
		String shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown, shown.contains(code) && shown.contains("体育中心地下停车场") && shown.contains("020-85590002"));

		detail.findViewById(R.id.layout_poder_detail_phone).performClick();
		assertEquals("tel:020-85590002", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.layout_poder_detail_nav).performClick();
		Intent route = shadowOf(detail).getNextStartedActivity();
		assertEquals(23.1376, route.getDoubleExtra("end_y", 0), 1e-9);
		assertEquals(113.3252, route.getDoubleExtra("end_x", 0), 1e-9);

		// leave early: 140 booked minutes are 5 half hours, 1 begun; back come 4 x 8.00 and the 20.00 deposit
		String before = balance();
		assertEquals(View.VISIBLE, detail.dialogButton.getVisibility());
		detail.dialogButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_confirm).performClick();
		waitFor(() -> detail.dialogButton.getVisibility() == View.GONE);
		assertEquals("退还申请已提交。", ShadowToast.getTextOfLatestToast());
		assertEquals("3", order(code).getString("status"));
		assertEquals(new BigDecimal(before).add(new BigDecimal("52.00")).toPlainString(), balance());

		MyParkingBookingActivity again = bookings(main);
		again.findViewById(R.id.radio_button_finish).performClick();
		waitFor(() -> find(page(again, 2), "体育中心地下停车场") != null && find(page(again, 2), "待评价") != null);
	}

	@Test
	public void commentOnAFinishedOrderShowsInTheLotsComments() throws Exception {
		Activity main = launchAs("13800000001", "123456");
		String code = book("103", -20, 40, "0");
		assertEquals("2000000", call("/api/my/order/return", "orderCode", code).getString("status"));
		MyParkingBookingActivity bookings = bookings(main);
		bookings.findViewById(R.id.radio_button_finish).performClick();
		View finished = page(bookings, 2);
		waitFor(() -> find(finished, "评价") != null);
		find(finished, "评价").performClick();
		SendCommentActivity send = (SendCommentActivity) next(2000);
		assertEquals(code, send.orderCode);

		send.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> !send.isSubmitting);
		assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) send.findViewById(R.id.et_content)).setText("夜里也有空位");
		send.coloredRatingBar.setRating(0);
		send.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> !send.isSubmitting);
		assertEquals("请先给订单评分", ShadowToast.getTextOfLatestToast());
		send.coloredRatingBar.setRating(4);
		send.findViewById(R.id.btn_submit).performClick();
		waitFor(send::isFinishing);
		assertEquals("4", order(code).getString("status"));
		assertEquals(4, order(code).getJSONArray("comments").getJSONObject(0).getInt("stars"));

		org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, bookings, "onActivityResult",
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 768),
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, shadowOf(send).getResultCode()),
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, null));
		waitFor(() -> find(finished, "查看评价") != null);
		find(finished, "查看评价").performClick();
		Activity comments = next(2000);
		assertEquals("103", comments.getIntent().getStringExtra("id"));
		waitFor(() -> find(comments.getWindow().getDecorView(), "夜里也有空位") != null);
		assertNotNull(find(comments.getWindow().getDecorView(), "离公司近，价格合理"));
	}

	@Test
	public void unpaidOrderPaysOrCancels() throws Exception {
		launchAs("13800000001", "123456");
		String code = book("101", 60, 120, "1");
		String before = balance();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkOrderDetailActivity.class).putExtra("OrderCode", code);
		ParkOrderDetailActivity detail = Robolectric.buildActivity(ParkOrderDetailActivity.class, intent).setup().get();
		waitFor(() -> detail.orderModel != null);
		assertEquals(View.GONE, detail.dialogButton.getVisibility());

		detail.findViewById(R.id.button_poder_detail_pay).performClick();
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(code, pay.getStringExtra("ordercode"));
		assertEquals("42.00", pay.getStringExtra("price"));
		assertEquals("park", pay.getStringExtra("type"));

		detail.findViewById(R.id.button_poder_detail_cancel).performClick();
		waitFor(detail::isFinishing);
		assertEquals("预约已取消。", ShadowToast.getTextOfLatestToast());
		assertEquals("5", order(code).getString("status"));
		assertEquals(before, balance());
		assertEquals("该订单当前不能取消", call("/api/my/order/cancel", "orderCode", code).getString("message"));
		assertEquals("该订单当前不能提前离开", call("/api/my/order/return", "orderCode", code).getString("message"));
	}
}
