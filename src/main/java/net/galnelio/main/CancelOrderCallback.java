/*
 * Reads the server's reply to a cancel-booking request for ParkOrderDetailActivity and shows a
 * toast for each outcome.
 */
package net.galnelio.main;

import android.content.Intent;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Closes the detail screen once the booking is cancelled.
 */
final class CancelOrderCallback implements ResultCallback {
	final ParkOrderDetailActivity activity;

	CancelOrderCallback(ParkOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// A null result means no usable reply. The screen stays open.
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		String status = json.optString("status");
		if (status.equals("2000000")) {
			NetworkUtils.showToast(activity, "预约已取消。");
			activity.finish();
		} else if (status.equals("5000104")) {
			NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			// optString returns "" when "message" is missing, so the toast may be empty.
			NetworkUtils.showToast(activity, json.optString("message"));
		}
	}
}
