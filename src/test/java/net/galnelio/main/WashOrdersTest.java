/*
 * Exercises the wash booking list. openBookings logs in and goes through the Me tab, tab shows a
 * status page by its radio button and waits for a known row, and row finds the list child that
 * shows a text. The main test walks all four status tabs, the pay, navigate and comment actions of
 * rows, and the detail screen. The second test calls the list API directly to check paging by
 * timestamp. Rows are told apart by the creation-time strings in the constants, and PayTest reuses
 * these helpers.
 */
package net.galnelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.navisdk.BNavigatorActivity;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My wash bookings (job 16): the four tabs by status, a row's detail, pay, comment and navigate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for every order row at once
public class WashOrdersTest extends AppRunner {
	// createTime of the seeded wash orders of 13800000001: unpaid, to use, to comment, commented
	static final String UNPAID = "2026-03-01 10:00:00", TO_USE = "2026-03-02 15:30:00",
			TO_COMMENT = "2026-03-03 09:10:00", COMMENTED = "2026-02-20 11:00:00";

	/** Logs in as the seeded user and opens my wash bookings from the Me tab. */
	public static MyWashBookingActivity openBookings() {
		Activity main = launchAs("13800000001", "123456");
		main.findViewById(R.id.radio_button3).performClick();
		main.findViewById(R.id.wash_booking_button).performClick();
		// The cast fails at once if the wash booking button opened some other screen.
		return (MyWashBookingActivity) next(5000);
	}

	/** Shows tab i (by its radio button) and waits until it lists the text. */
	public static View tab(MyWashBookingActivity bookings, int radio, int i, String text) {
		bookings.findViewById(radio).performClick();
		// Reads the fragment by index from the activity's fragmentList, so i must match the radio:
		// 0 all, 1 unpaid, 2 to use, 3 to comment, as the calls below pass them.
		View page = ((Fragment) bookings.fragmentList.get(i)).getView();
		// The null check covers a fragment whose view has not been created yet.
		waitFor(() -> page != null && texts(page).contains(text));
		return page;
	}

	/** The row of a list (or of a page's list) that shows the text. */
	public static View row(View page, String text) {
		// Accepts either a RecyclerView or a page holding one with id recycler_view; PayTest
		// passes the top-up options list this way.
		RecyclerView list = (RecyclerView) (page instanceof RecyclerView ? page : page.findViewById(R.id.recycler_view));
		// Only children attached to the list are searched, so a row scrolled out of view would not
		// be found.
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i)).contains(text))
				return list.getChildAt(i);
		// The failure message carries every visible text of the list, to show which rows were
		// there.
		throw new AssertionError(text + " not in " + texts(list));
	}

	@Test
	public void tabsByStatusAndRowsOpenDetailPayCommentNavigation() {
		MyWashBookingActivity bookings = openBookings();
		String all = texts(tab(bookings, R.id.radio_all, 0, COMMENTED));
		// Checked by position in the joined text: to-comment first, then to-use and unpaid, and
		// the commented order last even though it was created earliest.
		assertTrue(all, all.indexOf(TO_COMMENT) < all.indexOf(TO_USE) && all.indexOf(TO_USE) < all.indexOf(UNPAID)
				&& all.indexOf(UNPAID) < all.indexOf(COMMENTED));

		View unpaid = tab(bookings, R.id.radio_no_pay, 1, UNPAID);
		// Filter check: the unpaid page holds neither the to-use label nor the to-use order.
		assertFalse(texts(unpaid).contains("待使用") || texts(unpaid).contains(TO_USE));
		row(unpaid, UNPAID).findViewById(R.id.row_action).performClick();
		// Pay is started for a result, which PayTest answers with receiveResult; the extra key is
		// ordercode here but orderCode for the comment screen.
		Intent pay = shadowOf(bookings).getNextStartedActivityForResult().intent;
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("W2603010001", pay.getStringExtra("ordercode"));

		View toUse = tab(bookings, R.id.radio_ing, 2, TO_USE);
		assertFalse(texts(toUse).contains("待付款") || texts(toUse).contains("待评价"));
		row(toUse, TO_USE).findViewById(R.id.row_navi).performClick();
		Activity navigator = next(5000);
		assertEquals(BNavigatorActivity.class, navigator.getClass());
		// The navigator's text must end with the arrow and the shop name, so the route leads to
		// that wash shop.
		assertTrue(texts(navigator.getWindow().getDecorView()).endsWith("→ 快洁洗车\n"));

		View toComment = tab(bookings, R.id.radio_waiting_comment, 3, TO_COMMENT);
		assertFalse(texts(toComment).contains("待付款") || texts(toComment).contains(COMMENTED));
		row(toComment, TO_COMMENT).findViewById(R.id.row_action).performClick();
		// The comment screen's intent is read from the application's shadow, not from the bookings
		// activity's.
		Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SendCommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("W2603030001", comment.getStringExtra("orderCode"));
		assertEquals("wash", comment.getStringExtra("type"));

		// The to-use page view found earlier is clicked again after the tab changes; its row opens
		// the detail screen.
		row(toUse, TO_USE).performClick();
		Activity detail = next(5000);
		// The detail fields fill in later, so the wait is on the order code before all texts are
		// read from the decor view.
		waitFor(() -> texts(detail.findViewById(R.id.text_wash_order_code)).contains("482913"));
		String shown = texts(detail.getWindow().getDecorView());
		for (String s : new String[]{"快洁洗车", "广州市天河区天河北路88号", "020-85591002", "快速洗车 25.00", "2026-03-09 14:00", "待使用"})
			assertTrue(shown, shown.contains(s));
	}

	static JSONObject page(String timestamp, String statusName) throws Exception {
		// Raw list call with the user's coordinates; an empty timestamp asks for the newest page,
		// and statusName filters by status.
		return call("/api/my/order/washList", "userLat", "23.13", "userLng", "113.33", "timestamp", timestamp,
				"statusName", statusName);
	}

	@Test
	public void listPagesOlderThanTheTimestamp() throws Exception {
		launchAs("13800000001", "123456");
		// TORECV gives the to-comment order first, plus a timestamp; passing that timestamp with
		// no status gives the next older order, the to-use one.
		JSONObject first = page("", "TORECV").getJSONObject("data");
		assertEquals("W2603030001", first.getJSONArray("list").getJSONObject(0).getString("orderCode"));
		assertEquals("1772500200000", first.getString("timestamp"));
		JSONObject older = page("1772500200000", "").getJSONObject("data");
		assertEquals("W2603020001", older.getJSONArray("list").getJSONObject(0).getString("orderCode"));
		// An unknown status name gets an error message, not an empty list.
		assertEquals("订单状态参数错误", page("", "DONE").getString("message"));
	}
}
