/*
 * Handles the reply to an avatar upload for EditPerfileActivity.
 */
package net.galnelio.main;

import android.content.Intent;

import dao.DaoManager;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Shows the uploaded avatar (its address is the reply's data) and keeps it in the local user record.
 */
final class HeadUploadCallback implements ResultCallback {
	final EditPerfileActivity activity;

	HeadUploadCallback(EditPerfileActivity activity) {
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
		// On success, the returned address is written to the user record, saved, shown, and then
		// the change is flagged.
		if (status.equals("2000000")) {
			String url = json.optString("data");
			activity.userInfo.setAvatar(url);
			// The same address goes into both avatar and headImage.
			activity.userInfo.setHeadImage(url);
			// Writing the record before showing the image keeps the stored user in step with what
			// is displayed.
			DaoManager.getUserInfoDao().insertOrReplace(activity.userInfo);
			activity.loadHeadImage(url);
			// headChanged is set only on success. Failures leave it as it was.
			activity.headChanged = true;
		} else if (status.equals("5000104")) {
			NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			NetworkUtils.showToast(activity, json.optString("message"));
		}
	}
}
