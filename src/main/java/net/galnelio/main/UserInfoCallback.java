package net.galnelio.main;

import greendao.UserInfo;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Stores the user's profile, which the Me tab, the profile editor and the merchant screen read; an
 * expired session leads back to the login screen.
 */
final class UserInfoCallback implements ResultCallback {
	final MainActivity activity;

	UserInfoCallback(MainActivity activity) {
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
		JSONObject data = json.optJSONObject("data");
		// Failure statuses other than an expired login are ignored without a message.
		if (status.equals("2000000") && data != null) {
			UserInfo info = new UserInfo();
			// The Me tab reads name/avatar, the profile editor userName/headImage, the merchant
			// screen avatarUrl and looks the row up by id: all are filled from the same keys.
			info.setId(Long.valueOf(data.optLong("uid")));
			// id repeats uid, so a later fetch for the same user replaces that row.
			info.setUid(Long.valueOf(data.optLong("uid")));
			info.setPhone(data.optString("phone"));
			info.setName(data.optString("name"));
			info.setUserName(data.optString("name"));
			info.setNickname(data.optString("nickname"));
			info.setRealName(data.optString("realName"));
			info.setGender(data.optString("gender"));
			info.setRole(data.optString("role"));
			info.setAvatar(data.optString("avatarUrl"));
			info.setAvatarUrl(data.optString("avatarUrl"));
			info.setHeadImage(data.optString("avatarUrl"));
			activity.app.daoSession.getUserInfoModelDao().insertOrReplace(info);
		} else if (status.equals("5000104")) {
			NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
			// The profile stored earlier is kept; relogin decides what happens next.
			activity.relogin();
		}
	}
}
