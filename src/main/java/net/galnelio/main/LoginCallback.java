/*
 * Handles the login reply for two flows. Each constructor sets exactly one of mainActivity and
 * loginActivity, and that choice decides the branch taken.
 */
package net.galnelio.main;

import android.content.Intent;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Handles the login reply, either for the login screen or for MainActivity's automatic login.
 */
final class LoginCallback implements ResultCallback {
	final MainActivity mainActivity;
	final LoginActivity loginActivity;
	final String password;

	// 自动登录
	LoginCallback(MainActivity activity) {
		mainActivity = activity;
		loginActivity = null;
		password = null;
	}

	// 登录界面
	LoginCallback(LoginActivity activity, String password) {
		mainActivity = null;
		loginActivity = activity;
		this.password = password;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			// The error is shown on whichever activity this callback was built for.
			NetworkUtils.showNetworkError(mainActivity != null ? mainActivity : loginActivity);
			return;
		}
		JSONObject json = (JSONObject) result;
		JSONObject data = json.optJSONObject("data");
		// Success needs both the "2000000" status and a "data" object, so a success status without
		// data counts as failure.
		boolean success = json.optString("status").equals("2000000") && data != null;
		if (mainActivity != null) {
			if (success) {
				// The automatic-login path stores the new session and uid before fetching user
				// info and account.
				mainActivity.prefs.put("session", data.optString("session"));
				mainActivity.prefs.put("uid", data.optString("uid"));
				mainActivity.fetchUserInfo();
				mainActivity.fetchUserAccount();
			} else {
				// Any failure of automatic login falls back to relogin.
				mainActivity.relogin();
			}
			// Returning here means the login-screen code below never runs with a null
			// loginActivity.
			return;
		}
		if (success) {
			// The account is read from the edit field when the reply arrives and is saved under
			// both "acount" and "saccount". The password comes from the constructor.
			String account = loginActivity.loginAccountEdit.getText().toString();
			loginActivity.prefs.put("session", data.optString("session"));
			loginActivity.prefs.put("uid", data.optString("uid"));
			loginActivity.prefs.put("acount", account);
			loginActivity.prefs.put("saccount", account);
			loginActivity.prefs.put("acountpwd", password);
			// false: MainActivity logs in again with the saved account on each start
			loginActivity.prefs.put("loginfirst", Boolean.valueOf(false));
			loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
			// Finishing removes the login screen, so back from MainActivity does not return to it.
			loginActivity.finish();
		} else {
			NetworkUtils.showToast(loginActivity, json.optString("message"));
		}
	}
}
