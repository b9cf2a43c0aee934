package net.galnelio.main;

import android.content.Intent;

import dao.DaoManager;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Saves the sent names and gender in the local user record, if there is one, and closes the screen.
 */
final class ProfileUpdateCallback implements ResultCallback {
	final EditPerfileActivity activity;

	ProfileUpdateCallback(EditPerfileActivity activity) {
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
			// With no local record there is none to update; the next profile load brings the change.
			if (activity.userInfo != null) {
				// The values are read from the edit fields when the reply arrives, and trimmed.
				activity.userInfo.setRealName(activity.realNameEdit.getText().toString().trim());
				activity.userInfo.setNickname(activity.nicknameEdit.getText().toString().trim());
				activity.userInfo.setGender(activity.gender);
				DaoManager.getUserInfoDao().insertOrReplace(activity.userInfo);
			}
			NetworkUtils.showToast(activity, "资料修改成功。");
			// The screen closes whether or not a local record existed.
			activity.finish();
		} else if (status.equals("5000104")) {
			NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			NetworkUtils.showToast(activity, json.optString("message"));
		}
	}
}
