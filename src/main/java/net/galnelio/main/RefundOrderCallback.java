/*
 * Reply handler for the refund request on ParkOrderDetailActivity: status 2000000 confirms, hides
 * the button and raises two reload flags in prefs; 5000104 opens the login screen; any other
 * status shows the reply's message.
 */
package net.galnelio.main;

import android.content.Intent;
import android.view.View;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Hides the leave-early button once the refund is requested, and has the balance and the parking
 * orders reload.
 */
final class RefundOrderCallback implements ResultCallback {
	final ParkOrderDetailActivity activity;

	RefundOrderCallback(ParkOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		String status = json.optString("status");
		if (status.equals("2000000")) {
			NetworkUtils.showToast(activity, "退还申请已提交。");
			activity.dialogButton.setVisibility(View.GONE);
			activity.prefs.put("refreshyue", true);
			activity.prefs.put("refreshop", true);
		} else if (status.equals("5000104")) {
			NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
			// The detail screen is not finished, so coming back from login returns to it.
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			NetworkUtils.showToast(activity, json.optString("message"));
		}
	}
}
