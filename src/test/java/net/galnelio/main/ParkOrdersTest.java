/*
 * Works on parking orders after booking. Each test makes a fresh account, creates the order
 * straight over the API with book(), then handles it through My parking bookings on the Me tab.
 * The three paths are leaving an in-use booking early for a partial refund, commenting on a
 * finished order and seeing the comment on the lot, and paying for or cancelling an unpaid order.
 * The server-side result is read back with status() and with ParkBookingTest's balance().
 */
package net.galnelio.main;

import static net.galnelio.main.ParkBookingTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.galnelio.AppRunner;
import net.galnelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ParkOrdersTest extends AppRunner {

	/** Books the lot from now + fromMin to now + toMin minutes, as PayParkActivity does. */
	static String book(String lot, int fromMin, int toMin, String payType) throws Exception {
		// The API takes startTime and endTime in this format.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Times are relative to the current clock, so a negative fromMin makes the booking already
		// under way.
		long now = System.currentTimeMillis();
		return call("/api/my/order/park", "id", lot, "startTime", f.format(new Date(now + fromMin * 60000L)), "endTime",
				f.format(new Date(now + toMin * 60000L)), "payType", payType).getJSONObject("data").getString("orderCode");
	}

	static String status(String code) throws Exception {
		return call("/api/my/order/detail", "orderCode", code).getJSONObject("data").getString("status");
	}

	/** My parking bookings from the Me tab, on this tab. */
	static View tab(Activity main, int tab) {
		// radio_button3 is the Me tab; its parking_booking_button opens MyParkingBookingActivity.
		main.findViewById(R.id.radio_button3).performClick();
		main.findViewById(R.id.parking_booking_button).performClick();
		return page((MyParkingBookingActivity) next(2000), tab);
	}

	@Test
	public void bookedSlotOpensFromItsTabAndLeavesEarly() throws Exception {
		Activity main = launchAs(newUser("100"), "123456");
		// Booked from 20 minutes ago to 120 minutes from now, so the order is in use and listed on
		// tab 1.
		String code = book("102", -20, 120, "0");
		View ing = tab(main, 1);
		tapRow(ing, "体育中心地下停车场");
		ParkOrderDetailActivity detail = (ParkOrderDetailActivity) next(2000);
		waitFor(() -> detail.orderModel != null);
		String shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown, shown.contains(code) && shown.contains("体育中心地下停车场") && shown.contains("020-85590002"));
		detail.findViewById(R.id.layout_poder_detail_phone).performClick();
		assertEquals("tel:020-85590002", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.layout_poder_detail_nav).performClick();
		assertEquals(23.1376, shadowOf(detail).getNextStartedActivity().getDoubleExtra("end_y", 0), 1e-9);

		// 140 booked minutes are 5 half hours, 1 begun: of the 62.00 back come 4 x 8.00 and the 20.00 deposit
		detail.dialogButton.performClick();
		// The confirm button of the latest dialog sends the refund request, and dialogButton hides
		// once that is done.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_confirm).performClick();
		waitFor(() -> detail.dialogButton.getVisibility() == View.GONE);
		assertEquals("退还申请已提交。", ShadowToast.getTextOfLatestToast());
		assertEquals("3", status(code));
		// 100.00 less 62.00 is 38.00. Adding 32.00 back for the unused half hours and the 20.00
		// deposit gives 90.00.
		assertEquals("90.00", balance());
		// Switching away and back makes the Me tab reload the balance.
		main.findViewById(R.id.radio_button0).performClick(); // the Me tab shown again shows it
		main.findViewById(R.id.radio_button3).performClick();
		waitFor(() -> "¥ 90.00".equals(((TextView) main.findViewById(R.id.balance_text)).getText().toString()));
		// The bookings screen is reached through ing's context, and its all tab now shows the
		// order as awaiting a review.
		View all = page((MyParkingBookingActivity) ing.getContext(), 0); // loaded before, shown again
		waitFor(() -> find(all, "体育中心地下停车场") != null && find(all, "待评价") != null);
	}

	@Test
	public void commentOnAFinishedOrderShowsInTheLot() throws Exception {
		Activity main = launchAs(newUser("100"), "123456");
		// Booked from 20 minutes ago to 40 minutes from now, then returned over the API so the
		// order appears on the finished tab.
		String code = book("103", -20, 40, "0");
		call("/api/my/order/return", "orderCode", code);
		View finished = tab(main, 2);
		tapRow(finished, "评价");
		SendCommentActivity send = (SendCommentActivity) next(2000);
		assertEquals(code, send.orderCode);
		String[] messages = {"评价内容不能为空", "请先给订单评分"};
		// Round 0 has empty text, round 1 has no rating and round 2 has both, so only the last
		// round is accepted.
		for (int i = 0; i < 3; i++) {
			send.coloredRatingBar.setRating(i == 1 ? 0 : 4);
			((EditText) send.findViewById(R.id.et_content)).setText(i == 0 ? "" : "夜里也有空位");
			send.findViewById(R.id.btn_submit).performClick();
			// Each round waits for isSubmitting to clear before reading the toast.
			waitFor(() -> !send.isSubmitting);
			assertEquals(i < 2 ? messages[i] : "评价成功。", ShadowToast.getTextOfLatestToast());
		}
		// Posting the comment moves the order to status 4.
		assertEquals("4", status(code));

		// After the result is returned, the finished tab's row offers to view the review.
		returnResult(send, (Activity) finished.getContext());
		tapRow(finished, "查看评价");
		View comments = next(2000).getWindow().getDecorView();
		// The lot's comments now include the new one next to the one already there.
		waitFor(() -> find(comments, "夜里也有空位") != null && find(comments, "离公司近，价格合理") != null);
	}

	@Test
	public void unpaidOrderOpensPaymentOrCancels() throws Exception {
		Activity main = launchAs(newUser("10"), "123456");
		String code = book("101", 60, 120, "1"); // billing: unpaid, nothing taken
		tapRow(tab(main, 0), "天河城停车场");
		ParkOrderDetailActivity detail = (ParkOrderDetailActivity) next(2000);
		waitFor(() -> detail.orderModel != null);
		// An unpaid order offers no early-leave button.
		assertEquals(View.GONE, detail.dialogButton.getVisibility());
		detail.findViewById(R.id.button_poder_detail_pay).performClick();
		Intent pay = shadowOf(detail).getNextStartedActivity();
		// 60 minutes at lot 101 are two half hours: 20.00 plus the lot's 22.00 in fee and deposit
		// makes 42.00.
		assertEquals(".pay.PayActivity " + code + " 42.00 park", pay.getComponent().getShortClassName() + " "
				+ pay.getStringExtra("ordercode") + " " + pay.getStringExtra("price") + " " + pay.getStringExtra("type"));

		detail.findViewById(R.id.button_poder_detail_cancel).performClick();
		waitFor(detail::isFinishing);
		assertEquals("预约已取消。", ShadowToast.getTextOfLatestToast());
		// Cancelling sets status 5 and takes nothing from the 10.00 balance, and a second cancel
		// is refused.
		assertEquals("5", status(code));
		assertEquals("10.00", balance());
		assertEquals("该订单当前不能取消", call("/api/my/order/cancel", "orderCode", code).getString("message"));
	}
}
