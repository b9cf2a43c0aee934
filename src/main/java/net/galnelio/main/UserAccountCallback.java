/*
 * Handles the account-balance reply. A null result shows the network error. Status 2000000 with a
 * data object is written as a UserAccountModel row. Any other reply is ignored without feedback.
 */
package net.galnelio.main;

import greendao.UserAccountModel;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Stores the balance reply, which PersonalFragment shows.
 */
final class UserAccountCallback implements ResultCallback {
	final MainActivity activity;

	UserAccountCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		JSONObject data = json.optJSONObject("data");
		if (json.optString("status").equals("2000000") && data != null) {
			UserAccountModel model = new UserAccountModel();
			model.setUid(Long.valueOf(data.optLong("uid")));
			model.setAmount(data.optString("amount"));
			model.setUpdateTime(data.optString("updateTime"));
			// insertOrReplace overwrites a row with the same key, so repeated refreshes with the
			// same key keep one record instead of adding copies.
			activity.app.daoSession.getUserAccountModelDao().insertOrReplace(model);
		}
	}
}
