/*
 * End-to-end tests of the merchant side. Each test logs in through the app against the API
 * replacement and drives real screens: applying to become a merchant, accepting and rejecting
 * incoming orders, verifying codes typed or scanned, and opening a finished order's comment.
 * Helpers open a screen from the Me tab, wait for toasts, find list rows by their text and read
 * server state through a fresh login, so the assertions check both what is shown and what the
 * server kept.
 */
package net.galnelio.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.zxing.view.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import net.galnelio.AppRunner;
import net.galnelio.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the order lists lay out all their rows
public class MerchantTest extends AppRunner {

	/** Logs in, opens the Me tab and taps the role entry once it reads roleText; returns the screen it opens. */
	private static Activity fromMeTab(String phone, String roleText) {
		// launchAs returns only after a session is saved, so the Me tab below is already logged
		// in.
		Activity main = launchAs(phone, "123456");
		main.findViewById(R.id.radio_button3).performClick();
		TextView role = main.findViewById(R.id.person_role);
		// The role label is filled after the tab loads; it is tapped only once it reads roleText.
		waitFor(() -> roleText.equals(role.getText().toString()));
		role.performClick();
		// Allows two seconds for the role screen to start; the result is null if none starts.
		return next(2000);
	}

	/** Waits for a toast with this text. */
	private static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		// Clearing the recorded toasts means two waits in a row for the same text each need a new
		// toast.
		ShadowToast.reset();
	}

	/** The shown row (a list child) showing this text, or null. */
	private static View row(View list, String text) {
		RecyclerView r = (RecyclerView) list;
		// Runs the main looper for 20 ms of clock, so pending layout passes finish before the
		// children are read.
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // lets the list lay out its rows
		// A list that is not shown counts as having no rows, so a row on a hidden tab is never
		// found.
		for (int i = 0; r.isShown() && i < r.getChildCount(); i++)
			if (texts(r.getChildAt(i)).contains(text))
				return r.getChildAt(i);
		return null;
	}

	/** Server state the app doesn't show: a call as the given account. */
	private static JSONObject postAs(String phone, String path, String... form) throws Exception {
		// Logs in again on each call and uses that new session, leaving the app's stored session
		// unchanged.
		String session = post("/api/auth/login", null, "phone", phone, "password", "123456").getJSONObject("data").getString("session");
		return post(path, session, form);
	}

	private static View popup(int button) {
		// The latest popup is the photo chooser opened by the image tap just before.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button);
	}

	private static void pick(BeBusinessActivity form, int button, int index) {
		form.findViewById(button).performClick();
		RecyclerView list = form.pickerDialog.findViewById(R.id.beBusinessDialogList);
		// The picker rows load after the dialog opens; waiting for more than index children avoids
		// tapping a row not yet created.
		waitFor(() -> list.getChildCount() > index);
		list.getChildAt(index).performClick();
	}

	@Test
	public void applyWithBothIdPhotosThenSeeTheApplicationReadOnly() throws Exception {
		BeBusinessActivity form = (BeBusinessActivity) fromMeTab("13800000003", "申请成为商家");
		// The form loads areas and banks when it opens; the pickers below need three of each.
		waitFor(() -> form.areas.size() == 3 && form.banks.size() == 3);
		ShadowActivity shadow = shadowOf(form);
		form.submitBtn.performClick();
		// With no photos yet, the photo check answers before any field check.
		toast("请先上传身份证正面或反面照片");

		// front: camera; back: album, then crop (both hand back a bitmap in "data")
		form.positiveImg.performClick();
		popup(R.id.beBusinessPhotoBtn).performClick();
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// The camera was started for a result, so its intent is taken from the activity shadow and
		// answered with receiveResult.
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// idPositiveUrl becomes non-empty only after the upload replies.
		waitFor(() -> !form.idPositiveUrl.isEmpty());
		form.negativeImgTips.performClick();
		popup(R.id.beBusinessAlbumBtn).performClick();
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// An album pick leads to a crop request, and only the crop's result carries the bitmap.
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitFor(() -> !form.idNegativeUrl.isEmpty());
		// Both uploads return loopback URLs and they differ, so the back photo did not overwrite
		// the front.
		assertTrue(form.idNegativeUrl.startsWith("http://127.0.0.1:") && !form.idNegativeUrl.equals(form.idPositiveUrl));

		form.submitBtn.performClick();
		// Each submit reports the first missing item, in the order name, bank, area.
		toast("请填写姓名");
		form.nameEd.setText("赵六");
		form.phoneEd.setText("13800000003");
		form.accountBankNumEd.setText("6222020200112233");
		form.addressEd.setText("天河路1号");
		form.submitBtn.performClick();
		toast("请选择开户行");
		// Index 1 picks the second entry, 中国建设银行 among banks and 广州市 among areas, as the assertion
		// below shows.
		pick(form, R.id.beBusinessbankBtn, 1);
		form.submitBtn.performClick();
		toast("请填写加盟的管理区域");
		pick(form, R.id.beBusinessAreaBtn, 1);
		assertEquals("中国建设银行 广州市", form.bankBtn.getText() + " " + form.areaBtn.getText());
		form.femaleRb.performClick();
		form.submitBtn.performClick();
		toast("申请已提交，审核通过后会有专员联系您");
		// The form closes itself after a successful submit.
		waitFor(form::isFinishing);

		// the server keeps it pending: still no merchant; without the local copy the form asks the server
		JSONObject kept = postAs("13800000003", "/api/apply/get").getJSONObject("data");
		// The server's copy holds bank id 2, province 440000, city 440100, sex 1 from the female
		// button and status 0.
		assertEquals("2 中国建设银行 440000 440100 1 0", kept.get("bank") + " " + kept.get("bankName") + " "
				+ kept.get("province") + " " + kept.get("city") + " " + kept.get("sex") + " " + kept.get("status"));
		assertEquals(1, form.applyDao.count()); // the app's own copy
		// With the local copy gone, the next form must load the application from the server.
		form.applyDao.deleteAll();
		// Drains the intents still queued, so next() inside fromMeTab returns the form and not one
		// of them.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			; // the camera, album and crop screens the form started
		BeBusinessActivity shown = (BeBusinessActivity) fromMeTab("13800000003", "申请成为商家");
		// A pending application hides submit; waiting for the area label also makes sure the
		// server's data has been bound.
		waitFor(() -> shown.submitBtn.getVisibility() == View.GONE && "广州市".equals(shown.areaBtn.getText().toString()));
		assertEquals("赵六 13800000003 6222020200112233 中国建设银行 天河路1号", shown.nameEd.getText() + " " + shown.phoneEd.getText()
				+ " " + shown.accountBankNumEd.getText() + " " + shown.bankBtn.getText() + " " + shown.addressEd.getText());
		assertTrue(shown.femaleRb.isChecked());
		// No key listener and a non-clickable bank button mean the fields are read-only.
		assertEquals(null, shown.nameEd.getKeyListener());
		assertFalse(shown.bankBtn.isClickable());
	}

	@Test
	public void acceptOneIncomingOrderAndRejectAnother() throws Exception {
		Activity merchant = fromMeTab("13800000002", "我是商家");
		View incoming = merchant.findViewById(R.id.rightNowRecyclerView);
		// Both incoming orders must be laid out before either is handled.
		waitFor(() -> row(incoming, "W20261202") != null && row(incoming, "W20261201") != null);
		assertTrue(texts(row(incoming, "W20261201")).contains("手机：13800000004"));
		// The customer's balance before the rejection, read from the server.
		String balance = postAs("13800000004", "/api/acc/info").getJSONObject("data").getString("amount");

		row(incoming, "W20261201").findViewById(R.id.make_an_appointment).performClick();
		toast("操作成功。");
		waitFor(() -> row(incoming, "W20261201") == null);
		row(incoming, "W20261202").findViewById(R.id.cancel_btn_failed).performClick();
		toast("操作成功。");
		waitFor(() -> row(incoming, "W20261202") == null);
		// Only the rejected W20261202 is refunded: the balance rises by exactly 30.00, added in
		// BigDecimal so the text compares without float error.
		assertEquals(new java.math.BigDecimal(balance).add(new java.math.BigDecimal("30.00")).toPlainString(),
				postAs("13800000004", "/api/acc/info").getJSONObject("data").getString("amount"));

		// The accepted tab lists W20261201 but not the rejected order.
		View accepted = tab((BusinessMainActivity) merchant, R.id.rb_business_main_submit, "W20261201");
		assertEquals(null, row(accepted, "W20261202"));

		// an order already handled is refused with the server's message
		((BRightNowOrderFragment) ((BusinessMainActivity) merchant).fragments.get(0)).operateOrder(0, "W20261202");
		waitFor(() -> "订单已处理".equals(ShadowToast.getTextOfLatestToast()));
		// Counts every toast shown since toast() last reset them.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/** Taps the accepted or finished tab and waits for its list to show the order. */
	private static View tab(BusinessMainActivity merchant, int button, String orderCode) {
		merchant.findViewById(button).performClick();
		// A one-element array lets the lambda pass the found list out.
		View[] list = new View[1];
		waitFor(() -> {
			// Fragment 1 holds the accepted list and fragment 2 the finished list; getView is null
			// until the tab's fragment has been created.
			View root = ((android.support.v4.app.Fragment) merchant.fragments.get(button == R.id.rb_business_main_submit ? 1 : 2)).getView();
			list[0] = root == null ? null : root.findViewById(R.id.fragment_content_list);
			return list[0] != null && row(list[0], orderCode) != null;
		});
		return list[0];
	}

	@Test
	public void verifyCodesTypedAndScanned() throws Exception {
		BusinessMainActivity merchant = (BusinessMainActivity) fromMeTab("13800000002", "我是商家");
		TextView code = merchant.findViewById(R.id.et_code);
		View verify = merchant.findViewById(R.id.btn_verify);
		// An empty code is rejected without a server call, so the toast is already there without
		// waiting.
		verify.performClick();
		assertEquals("验证码不能为空。", ShadowToast.getTextOfLatestToast());
		code.setText("600101"); // incoming, not accepted yet
		verify.performClick();
		toast("验证码错误或订单未接单");
		code.setText("600103");
		verify.performClick();
		toast("验证成功。");
		// Verifying 600103 a second time fails, so a code is accepted only once.
		verify.performClick();
		toast("验证码错误或订单未接单");

		// A scanned unknown code fills the field, but the server rejects it.
		scan(merchant, "999999");
		verify.performClick();
		toast("验证码错误或订单未接单");
		scan(merchant, "600104");
		assertEquals("600104", code.getText().toString());
		verify.performClick();
		toast("验证成功。");

		View finished = tab(merchant, R.id.rb_business_main_finish, "W20261203");
		waitFor(() -> row(finished, "W20261204") != null);
		assertTrue(texts(row(finished, "W20261204")).contains("已完成"));
		// Seen from the customer's side, W20261204 now has status 3 after verification.
		assertEquals("3", postAs("13800000004", "/api/my/order/detail", "orderCode", "W20261204").getJSONObject("data").getString("status"));
	}

	/** Scans a QR code of this text through the scanner stand-in, as the scan button does. */
	private static void scan(BusinessMainActivity merchant, String text) throws Exception {
		// Encodes text as a 200x200 QR matrix, then copies it pixel by pixel into an RGB image,
		// black where the matrix is set.
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 200; y++)
				image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
		File file = File.createTempFile("code", ".png");
		ImageIO.write(image, "png", file);
		// The scanner screen reads its image from this system property.
		System.setProperty("galnelio.scan.image", file.getPath());
		merchant.findViewById(R.id.iv_capture).performClick();
		Intent intent = shadowOf(merchant).getNextStartedActivityForResult().intent;
		Activity scanner = Robolectric.buildActivity(MipcaActivityCapture.class, intent).setup().get();
		// The scanner has already finished during setup; its result code and intent are handed
		// back to the merchant screen as its activity result.
		shadowOf(merchant).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		assertEquals(text, ((TextView) merchant.findViewById(R.id.et_code)).getText().toString());
	}

	@Test
	public void finishedOrderShowsItsComment() {
		BusinessMainActivity merchant = (BusinessMainActivity) fromMeTab("13800000002", "我是商家");
		View finished = tab(merchant, R.id.rb_business_main_finish, "W20261205");
		TextView link = row(finished, "W20261205").findViewById(R.id.tv_order_address);
		// The link reads 查看评价, the same label getStatusText gives code "4".
		assertEquals("查看评价", link.getText().toString());
		link.performClick();
		Activity comments = next(2000);
		waitFor(() -> texts(comments.getWindow().getDecorView()).contains("洗得很干净"));
		assertEquals("洗得很干净", ((TextView) comments.findViewById(R.id.comment_content)).getText().toString());
		assertEquals("王五", ((TextView) comments.findViewById(R.id.comment_nickname)).getText().toString());

		// its row reused for an order still to comment keeps no link to comments
		RecyclerView list = (RecyclerView) finished;
		View row = row(finished, "W20261205");
		// Rebinds the W20261205 row's holder at W20261207's position, as recycling would, to check
		// what binding leaves on the reused views.
		list.getAdapter().bindViewHolder(list.getChildViewHolder(row), list.getChildAdapterPosition(row(finished, "W20261207")));
		// The old link TextView now shows the completed label and has no click listener left.
		assertEquals("已完成", link.getText().toString());
		assertFalse(link.hasOnClickListeners());
	}
}
