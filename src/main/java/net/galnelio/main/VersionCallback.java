/*
 * Handles the version-check reply and picks one of three outcomes: the upgrade dialog, an
 * up-to-date toast, or the server's message.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * A reply that names a download url means a newer version: the upgrade dialog opens.
 */
final class VersionCallback implements ResultCallback {
	final MainActivity activity;

	VersionCallback(MainActivity activity) {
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
		// Needs status 2000000, a data object and a non-empty url. The url is stored before the
		// dialog opens because its confirm button reads upgradeUrl.
		if (json.optString("status").equals("2000000") && data != null && !"".equals(data.optString("url"))) {
			activity.upgradeUrl = data.optString("url");
			activity.showUpgradeDialog();
		} else if (json.optString("status").equals("2000000")) {
			NetworkUtils.showToast(activity, "当前已是最新版本。");
		} else {
			NetworkUtils.showToast(activity, json.optString("message"));
		}
	}
}
