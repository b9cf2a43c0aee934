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
	static ParkingDetailActivity openLot(String name) {
		Activity main = launchAs("13800000001", "123456");
		main.findViewById(R.id.radio_button1).performClick();
		tapRow(main, name);
		ParkingDetailActivity detail = (ParkingDetailActivity) next(5000);
		waitFor(() -> detail.parkModel != null);
		return detail;
	}

	@Test
	public void lotDetailCallsNavigatesAndListsComments() {
		ParkingDetailActivity detail = openLot("天河城停车场");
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
}
