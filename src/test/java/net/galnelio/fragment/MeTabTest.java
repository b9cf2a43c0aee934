/*
 * Drives the Me tab of the running app under Robolectric and checks each of its screens against
 * the test server. Accounts are made through the register API or taken from the server's seeded
 * users. Each test starts the app logged in through openMeTab, taps views, and compares the texts,
 * started screens, stored preferences and server records with what they should be. The app and the
 * checks share the preferences behind prefs, which hold the session, the trade timestamp and the
 * QR code address. Most server reads pass that same session.
 */
package net.galnelio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.base.ParkingApplication;
import net.vincent.utils.ImageCache;
import net.vincent.utils.LocationInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab (jobs 19-23, 25): profile and balance, profile and avatar edits, cars, trade records, feedback, QR code. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppRunner {
	/**
	 * Reads the same preferences the app writes, so tests can see its saved session, tradets and
	 * codeUrl, and can overwrite the session.
	 */
	private final LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());
	private Activity main;

	/** Registers a new account (password 123456), as the register screen does. */
	private static void register(String phone) {
		// The code has to be asked for before registering, because the register call sends the
		// code the server recorded for this phone under the "reg:" prefix.
		post("/api/auth/register/genCode", null, "phone", phone);
		post("/api/auth/register", null, "phone", phone, "password", "123456", "code", server.sentCode("reg:" + phone));
	}

	/** The session user as the server keeps it. */
	private JSONObject me() {
		// Sends the app's current session, so the result is the user of whatever session the app
		// last saved.
		return post("/api/user/info", prefs.getString("session")).optJSONObject("data");
	}

	private JSONObject firstCar() {
		// Returns null once the user has no cars, because optJSONObject(0) on an empty array gives
		// null; the delete test relies on this.
		return post("/api/my/car/list", prefs.getString("session")).optJSONArray("data").optJSONObject(0);
	}

	/**
	 * Content of the newest popup window the shadow application saw, such as the avatar source
	 * chooser.
	 */
	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Starts the app logged in, waits for the main screen's profile and balance loads, opens the Me tab. */
	private void openMeTab(String phone) {
		// Empties the queue of started screens, so the next getNextStartedActivity in opens
		// returns only what a later tap starts.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			; // screens an earlier start left unopened
		main = launchAs(phone, "123456");
		ParkingApplication app = ParkingApplication.getInstance();
		// Both records are written once the main screen's profile and balance loads come back;
		// until then the Me tab could show stale or blank fields.
		waitFor(() -> app.daoSession.getUserInfoModelDao().count() > 0 && app.daoSession.getUserAccountModelDao().count() > 0);
		main.findViewById(R.id.radio_button3).performClick();
		// Runs the queued main-thread work, so the Me fragment is attached and its views can be
		// found in main.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps a view; returns the class name of the screen it starts. */
	private String opens(int id) {
		main.findViewById(id).performClick();
		// The short class name is relative to the app package, so it starts with a dot, for
		// example ".main.FeedbackActivity". It throws if the tap started nothing.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName();
	}

	private Activity open(int id) {
		main.findViewById(id).performClick();
		// The tapped entry's screen, as next gives it back with 1000 as its limit.
		return next(1000);
	}

	@Test
	public void meTabShowsANewUsersProfileAndBalanceAndOpensEachEntry() throws Exception {
		register("13700000001");
		openMeTab("13700000001");
		assertEquals("13700000001", text(main, R.id.person_name));
		assertEquals("13700000001", text(main, R.id.person_phone));
		assertEquals("申请成为商家", text(main, R.id.person_role));
		// A new account has a zero balance and is not a merchant, so the role row offers the
		// merchant application.
		assertEquals("¥ 0.00", text(main, R.id.balance_text));

		// Each entry is paired with the screen at the same index; both the name and the avatar
		// open the profile editor. For example, index 2 expects ".business.BeBusinessActivity".
		int[] entries = {R.id.person_name, R.id.person_avatar, R.id.person_role, R.id.parking_booking_button,
				R.id.wash_booking_button, R.id.car_list_button, R.id.trade_record_button, R.id.person_code_button,
				R.id.reset_button, R.id.prepaid_button, R.id.feedback_button, R.id.version_button};
		String[] screens = ("main.EditPerfile main.EditPerfile business.BeBusiness main.MyParkingBooking main.MyWashBooking main.MyCarList"
				+ " main.MyTradeRecord business.BPersonCode main.ResetPwd pay.PrepaidBalance main.Feedback main.About").split(" ");
		// Each opens call takes exactly one started screen from the queue, so a screen started by
		// one entry cannot be counted for the next.
		for (int i = 0; i < entries.length; i++)
			assertEquals("." + screens[i] + "Activity", opens(entries[i]));
	}

	@Test
	public void merchantEntryOpensTheMerchantHomeForAMerchant() {
		// This phone belongs to a seeded merchant account, so nothing is registered first.
		openMeTab("13800000002");
		assertEquals("我是商家", text(main, R.id.person_role));
		assertEquals(".business.BusinessMainActivity", opens(R.id.person_role));
	}

	@Test
	public void editedNamesAndGenderAreKeptByTheServerAndShownAgain() throws Exception {
		register("13700000002");
		openMeTab("13700000002");
		Activity edit = open(R.id.person_name);
		// Submitting with both names empty is refused locally with a toast, before any request is
		// sent.
		edit.findViewById(R.id.button_update_profile).performClick();
		assertEquals("呢称或真实姓名不能为空。", ShadowToast.getTextOfLatestToast());

		((TextView) edit.findViewById(R.id.edittext_realname)).setText("王五");
		((TextView) edit.findViewById(R.id.edittext_nickname2)).setText("小王");
		edit.findViewById(R.id.radiobtn_female).performClick();
		edit.findViewById(R.id.button_update_profile).performClick();
		waitFor(edit::isFinishing);
		JSONObject user = me();
		assertEquals("王五", user.getString("realName"));
		assertEquals("小王", user.getString("nickname"));
		// The server keeps gender as text, with female stored as "1".
		assertEquals("1", user.getString("gender"));

		// With the local profile gone, openMeTab can only finish waiting after the app loads the
		// profile from the server again. The editor then shows what the server kept.
		ParkingApplication.getInstance().daoSession.getUserInfoModelDao().deleteAll();
		openMeTab("13700000002"); // the next start loads the profile from the server
		edit = open(R.id.person_avatar);
		assertEquals("王五", text(edit, R.id.edittext_realname));
		assertEquals("小王", text(edit, R.id.edittext_nickname2));
		assertTrue(((RadioButton) edit.findViewById(R.id.radiobtn_female)).isChecked());

		// Without a local profile record the editor opens blank, but its submit still reaches the
		// server.
		ParkingApplication.getInstance().daoSession.getUserInfoModelDao().deleteAll(); // no local record: it still sends
		Activity blank = open(R.id.person_avatar);
		((TextView) blank.findViewById(R.id.edittext_realname)).setText("赵六");
		((TextView) blank.findViewById(R.id.edittext_nickname2)).setText("小赵");
		blank.findViewById(R.id.button_update_profile).performClick();
		waitFor(blank::isFinishing);
		assertEquals("赵六", me().getString("realName"));
	}

	@Test
	public void avatarFromGalleryCroppedOrFromCameraIsUploadedAndShownInTheMeTab() throws Exception {
		register("13700000003");
		openMeTab("13700000003");
		Activity edit = open(R.id.person_avatar);
		edit.findViewById(R.id.imageview_edit_head).performClick();
		popup().findViewById(R.id.gallery_btn).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// The gallery result leads to a crop request. Its outputX and outputY extras set the size
		// of the bitmap returned as the crop's data.
		Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent; // the crop screen, 150 x 150 as asked
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), Bitmap.Config.ARGB_8888);
		assertEquals(150, cropped.getWidth());
		shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// The upload runs in the background, so the test polls the server until the user has an
		// avatar address.
		waitFor(() -> !me().optString("avatarUrl").isEmpty());
		String fromGallery = me().getString("avatarUrl");

		edit.findViewById(R.id.imageview_edit_head).performClick();
		popup().findViewById(R.id.camera_btn).performClick();
		Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
		// A 64 x 48 camera image differs in width from the 150-pixel crop, so the final check can
		// tell which upload the Me tab shows.
		shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
		// A new address, different from the gallery one, shows that the camera upload replaced it.
		waitFor(() -> !me().optString("avatarUrl").equals(fromGallery));

		ParkingApplication.getInstance().daoSession.getUserInfoModelDao().deleteAll();
		openMeTab("13700000003"); // the next start shows the server's avatar through the image loader
		ImageView avatar = main.findViewById(R.id.person_avatar);
		// Width 64 means the Me tab shows the camera image fetched from the server, and not the
		// earlier gallery crop.
		waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 64);
	}

	@Test
	public void carIsAddedRenamedLockedAndDeleted() throws Exception {
		register("13700000004");
		openMeTab("13700000004");
		Activity cars = open(R.id.car_list_button);
		RecyclerView list = cars.findViewById(R.id.recycler_view);
		cars.findViewById(R.id.button_add_new_car).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Validation runs in order: an empty plate is refused first, then a plate sent before the
		// binding agreement is ticked.
		cars.findViewById(R.id.carbinding_submit).performClick();
		assertEquals("车牌号码不能为空", ShadowToast.getTextOfLatestToast());
		((TextView) cars.findViewById(R.id.add_carnumber_et)).setText("粤A12345");
		cars.findViewById(R.id.carbinding_submit).performClick();
		assertEquals("请先阅读车辆绑定协议", ShadowToast.getTextOfLatestToast());
		cars.findViewById(R.id.all_agree_cb).performClick();
		cars.findViewById(R.id.carbinding_submit).performClick();
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("粤A12345\n锁定\n", texts(list));
		// A newly bound car is locked, with stat "1", and its row shows the lock label.
		assertEquals("1", firstCar().getString("stat"));

		list.getChildAt(0).performLongClick();
		// The long press opens an action dialog; tapping edit replaces it as the latest dialog
		// with the rename dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.textEdit).performClick();
		Dialog edit = ShadowDialog.getLatestDialog();
		((TextView) edit.findViewById(R.id.editText)).setText("粤B54321");
		edit.findViewById(R.id.buttonConfirm).performClick();
		waitFor(() -> texts(list).equals("粤B54321\n锁定\n"));
		assertEquals("粤B54321", firstCar().getString("carNum"));

		list.getChildAt(0).findViewById(R.id.carControlCheck).performClick();
		// Tapping the check box unlocks the car, so the server's stat turns "0" while the box
		// stays checked.
		waitFor(() -> "0".equals(firstCar().optString("stat")));
		assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.carControlCheck)).isChecked());

		list.getChildAt(0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textDelete).performClick();
		waitFor(() -> !texts(cars.findViewById(R.id.multiStateView)).contains("粤B54321"));
		assertEquals(null, firstCar());
	}

	@Test
	public void anotherUsersCarIsRefusedAndAPlateIsBoundOnce() throws Exception {
		register("13700000005");
		// Works on the server API directly, with one session for the new user and one for a seeded
		// account.
		String mine = post("/api/auth/login", null, "phone", "13700000005", "password", "123456").getJSONObject("data").getString("session");
		String other = post("/api/auth/login", null, "phone", "13800000002", "password", "123456").getJSONObject("data").getString("session");
		String id = post("/api/my/car/add", mine, "carNum", "粤C00001").getJSONObject("data").getString("id");
		// A plate can be bound to only one account, and this holds for both adding a car and
		// renaming one to a taken plate.
		assertEquals("该车辆已被绑定", post("/api/my/car/add", other, "carNum", "粤C00001").getString("message"));
		String theirs = post("/api/my/car/add", other, "carNum", "粤C00003").getJSONObject("data").getString("id");
		assertEquals("该车辆已被绑定", post("/api/my/car/update", other, "id", theirs, "carNum", "粤C00001").getString("message"));
		// Each row gives a path and one extra parameter. Every call sends the first user's car id
		// with the other user's session, and each should fail as if the car did not exist.
		String[][] calls = {{"/api/my/car/update", "carNum", "粤C00002"}, {"/api/my/car/control", "stat", "0"}, {"/api/my/car/delete", "id", id}};
		for (String[] c : calls)
			assertEquals("车辆不存在", post(c[0], other, "id", id, c[1], c[2]).getString("message"));
		// The owner still has exactly one car, with its original plate and locked state, so none
		// of the refused calls changed it.
		assertEquals("[{\"id\":" + id + ",\"carNum\":\"粤C00001\",\"stat\":\"1\"}]", post("/api/my/car/list", mine).getString("data"));
	}

	/** The rows a list shows scrolled to its end. */
	private static String end(RecyclerView list) {
		// Scrolling to the last position lays out the final rows, so texts can read the oldest
		// records. An empty adapter asks for position -1.
		list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		return texts(list);
	}

	@Test
	public void tradeRecordsListTheUsersPaymentsPagedByTimestampAndCached() throws Exception {
		openMeTab("13800000001");
		Activity trades = open(R.id.trade_record_button);
		RecyclerView list = trades.findViewById(R.id.recycler_view);
		// newest first, the oldest (seeded) last, without the merchant's top-up of 2026-11-03 between them
		String seeded = "停车费 天河城停车场\n2026-11-05 18:20:00\n-12.00\n余额充值\n2026-11-02 09:30:00\n112.00\n";
		// Trade records load in pages; the test waits until the oldest seeded records appear at
		// the end of the list and the app has saved a timestamp.
		waitFor(() -> !prefs.getString("tradets").isEmpty() && end(list).endsWith(seeded));
		String shown = texts(list), since = prefs.getString("tradets");
		// Asking for records since the saved timestamp returns none, so any rows shown on the next
		// visit can only come from the app's cache.
		assertEquals(0, post("/api/my/trade/list", prefs.getString("session"), "timestamp", since)
				.getJSONObject("data").getJSONArray("list").length());
		trades.finish();
		Activity again = open(R.id.trade_record_button); // asks for what came since: nothing, the cached records show
		RecyclerView cached = again.findViewById(R.id.recycler_view);
		// The reopened screen saves a new timestamp after its empty request, yet shows the same
		// rows as before.
		waitFor(() -> !prefs.getString("tradets").equals(since) && end(cached).equals(shown));
	}

	@Test
	public void feedbackIsSentAndKeptAndEmptyTextGetsTheCodesMessage() {
		openMeTab("13800000001");
		Activity feedback = open(R.id.feedback_button);
		feedback.findViewById(R.id.button_send_feedback).performClick();
		// Empty feedback is refused locally with a toast and is never sent.
		assertEquals("亲，总要说的什么吧^_^", ShadowToast.getTextOfLatestToast());
		((TextView) feedback.findViewById(R.id.edit_feedback_content)).setText("地图上能显示空车位就好了");
		feedback.findViewById(R.id.button_send_feedback).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
		// 10001 is the seeded user's number on the server, the same text the QR code decodes to
		// below.
		assertTrue(server.feedback(10001).contains("地图上能显示空车位就好了"));
	}

	@Test
	public void qrCodeIsPrefetchedAtStartShownAndDecodesToTheUsersCode() throws Exception {
		openMeTab("13800000001");
		// The first start asks for the code address before its log in has saved a session, so
		// nothing is stored.
		assertEquals("", prefs.getString("codeUrl")); // the first start asked before its log in
		openMeTab("13800000001"); // the next start asks with the saved session
		waitFor(() -> !prefs.getString("codeUrl").isEmpty());
		String url = prefs.getString("codeUrl");
		assertTrue(url, url.startsWith(System.getProperty("galnelio.api") + "/files/"));
		Activity code = open(R.id.person_code_button);
		// The code screen loads the image through ImageCache, which is polled until it holds this
		// address.
		waitFor(() -> ImageCache.cache.containsKey(url));
		Bitmap image = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.person_code_img)).getDrawable()).getBitmap();
		int w = image.getWidth(), h = image.getHeight();
		int[] pixels = new int[w * h];
		image.getPixels(pixels, 0, w, 0, 0, w, h);
		// ZXing binarises the ARGB pixels and reads the QR code, which should carry the user's
		// number.
		assertEquals("10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
	}

	@Test
	public void aRefusedQrCodeRequestClosesItsLoadingDialog() {
		openMeTab("13800000001");
		// The app now sends a session the server refuses, which makes the QR code request fail.
		prefs.put("session", "expired");
		open(R.id.person_code_button);
		waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		// Every dialog shown during the test, the loading dialog included, must be closed after
		// the refusal.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog.isShowing());
	}
}
