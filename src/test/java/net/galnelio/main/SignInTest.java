/*
 * Drives the sign-in, registration and password-reset screens through their views under
 * Robolectric, then checks the stored preferences and what the server accepts. Each test starts on
 * the login screen, which openLogin opens after clearing fopen. register fills the three-step form
 * with the code that server.sentCode holds for the phone. logIn returns the refusal toast, or null
 * after it has checked that MainActivity opened. Both helpers work on the activity kept in login,
 * so it must stay open between them.
 */
package net.galnelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.vincent.utils.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppRunner {
	/**
	 * Built on the Robolectric application context; the tests use it to clear fopen before launch
	 * and to read the stored account, password and session afterwards.
	 */
	private final LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());
	private Activity login;

	@Before
	public void openLogin() {
		// With fopen false, launch() is expected to reach the login screen rather than the guide;
		// StartTest checks the same.
		prefs.put("fopen", false);
		login = launch();
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private void register(String phone, String password) {
		tap(login, R.id.register_btn);
		Activity register = next(1000);
		type(register, R.id.edit_register_phone, phone);
		tap(register, R.id.btn_register_sendcode);
		// Step 2 is waited for before the code is read, so the sent code is only fetched once the
		// send-code tap has taken effect.
		waitFor(() -> register.findViewById(R.id.layout_register_step_2).getVisibility() == View.VISIBLE);
		type(register, R.id.edit_register_code, server.sentCode("reg:" + phone));
		tap(register, R.id.btn_register_verify);
		// No wait here: step 3 must already be visible right after the verify tap.
		assertEquals(View.VISIBLE, register.findViewById(R.id.layout_register_step_3).getVisibility());
		type(register, R.id.edit_register_password, password);
		type(register, R.id.edit_register_confirm, password);
		tap(register, R.id.btn_register_button);
		// The register screen finishing returns to the login activity that logIn works on.
		waitFor(register::isFinishing);
	}

	/** Logs in; returns the toast when refused, null when the main screen opened. */
	private String logIn(String phone, String password) {
		// Cleared first, so a toast left by an earlier attempt cannot be taken as this attempt's
		// refusal; the wait below ends on a new toast or on the login screen finishing.
		ShadowToast.reset();
		type(login, R.id.account_edit, phone);
		type(login, R.id.password_edit, password);
		tap(login, R.id.login_submit);
		waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
		// Still open means refused, so the latest toast text is the answer; an empty password, for
		// example, gives the empty-fields toast.
		if (!login.isFinishing()) {
			return ShadowToast.getTextOfLatestToast();
		}
		// On success the next screen must be MainActivity, or the helper fails instead of
		// returning null.
		assertEquals(MainActivity.class, next(1000).getClass());
		return null;
	}

	@Test
	public void registerWithTheSentCodeThenLogIn() {
		register("13900000001", "pass01");
		assertNull(logIn("13900000001", "pass01"));
		// Key names as the app spells them: after a good login the phone and password are stored
		// and the session is not empty.
		assertEquals("13900000001", prefs.getString("acount"));
		assertEquals("pass01", prefs.getString("acountpwd"));
		assertTrue(prefs.getString("session").length() > 0);
	}

	@Test
	public void emptyFieldsWrongPasswordAndWrongCodeAreRefused() {
		// The empty-field check runs first, so an empty password gets a different message from a
		// wrong one.
		assertEquals("账号或密码不能为空，请重新输入。", logIn("13800000001", ""));
		assertEquals("账号或密码错误", logIn("13800000001", "wrong"));

		tap(login, R.id.register_btn);
		Activity register = next(1000);
		type(register, R.id.edit_register_phone, "13900000002");
		tap(register, R.id.btn_register_sendcode);
		waitFor(() -> register.findViewById(R.id.layout_register_step_2).getVisibility() == View.VISIBLE);
		// Always types a code that differs from the one sent: 111111 if the sent code is 000000,
		// otherwise 000000.
		type(register, R.id.edit_register_code, "000000".equals(server.sentCode("reg:13900000002")) ? "111111" : "000000");
		tap(register, R.id.btn_register_verify);
		assertEquals("验证码错误或已过期，请重新获取。", ShadowToast.getTextOfLatestToast());
		// A wrong code leaves step 3 hidden, so no password can be set for this phone.
		assertEquals(View.GONE, register.findViewById(R.id.layout_register_step_3).getVisibility());
	}

	@Test
	public void resetPasswordWithTheSentCode() {
		register("13900000003", "old123");
		tap(login, R.id.password_forget_btn);
		Activity reset = next(1000);
		type(reset, R.id.tx_phone, "13900000003");
		tap(reset, R.id.btn_send_verify_code);
		// The disabled send button is the sign that the request went out; the code is then read
		// under the pwd: key instead of reg:.
		waitFor(() -> !reset.findViewById(R.id.btn_send_verify_code).isEnabled());
		type(reset, R.id.et_code, server.sentCode("pwd:13900000003"));
		tap(reset, R.id.btn_verify_code);
		type(reset, R.id.et_new_pwd, "new123");
		type(reset, R.id.et_confirm_pwd, "new123");
		tap(reset, R.id.btn_reset_pwd);
		waitFor(reset::isFinishing);

		// After the reset the old password is refused with the wrong-password toast, and the new
		// one opens the main screen.
		assertEquals("账号或密码错误", logIn("13900000003", "old123"));
		assertNull(logIn("13900000003", "new123"));
	}
}
