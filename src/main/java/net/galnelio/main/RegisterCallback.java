/*
 * Handles the final register request: null shows the network error, status 2000000 shows a toast
 * and finishes RegisterActivity, and any other status shows the reply's message while the form
 * stays open for another try.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * On success the register screen closes, back to the login screen.
 */
final class RegisterCallback implements ResultCallback {
	final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		if (json.optString("status").equals("2000000")) {
			NetworkUtils.showToast(activity, "注册成功，请登录。");
			activity.finish();
		} else {
			NetworkUtils.showToast(activity, json.optString("message"));
		}
	}
}
