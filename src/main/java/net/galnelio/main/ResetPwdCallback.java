/*
 * Handles the password-reset submit for ResetPwdActivity: null gives the network error, status
 * 2000000 toasts and finishes the screen, and any other status shows the reply's message with the
 * form left open; no separate login-expiry branch exists.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * On success the reset-password screen closes.
 */
final class ResetPwdCallback implements ResultCallback {
    final ResetPwdActivity activity;

    ResetPwdCallback(ResetPwdActivity activity) {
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
            NetworkUtils.showToast(activity, "密码修改成功。");
            activity.finish();
        } else {
            NetworkUtils.showToast(activity, json.optString("message"));
        }
    }
}
