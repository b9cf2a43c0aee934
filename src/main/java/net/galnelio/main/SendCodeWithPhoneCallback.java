/*
 * Handles a resend from the register screen's code step: the phone given at construction is shown
 * in the hint, and SmsTimer.restart cancels any running countdown and marks the new code valid for
 * another 60 s.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Resent code: keeps the new code, names the phone in the hint and restarts the countdown.
 */
final class SendCodeWithPhoneCallback implements ResultCallback {
	final RegisterActivity activity;
	final String phone;

	SendCodeWithPhoneCallback(RegisterActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		if (!json.optString("status").equals("2000000")) {
			NetworkUtils.showToast(activity, json.optString("message"));
			return;
		}
		activity.sentCode = json.optJSONObject("data").optString("code");
		activity.hintText.setText("验证码已发送到 " + phone);
		SmsTimer.restart(activity);
	}
}
