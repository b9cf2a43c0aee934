/*
 * Handles the reset screen's send-code request: it keeps the returned code on ResetPwdActivity and
 * starts a fresh ResetHelper countdown, whose end clears codeValid.
 */
package net.galnelio.main;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Keeps the code from the reset-password reply and starts the countdown.
 */
final class ResetSendCodeCallback implements ResultCallback {
    final ResetPwdActivity activity;

    ResetSendCodeCallback(ResetPwdActivity activity) {
        this.activity = activity;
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
        activity.verifyCode = json.optJSONObject("data").optString("code");
        // The earlier countdown is cancelled first so its onFinish cannot later clear codeValid
        // for this newer code.
        if (activity.resetHelper != null)
            activity.resetHelper.cancel();
        // Set before the timer starts, so the new code counts as valid for the full 60 s.
        activity.codeValid = true;
        activity.resetHelper = new ResetHelper(activity);
        activity.resetHelper.start();
    }
}
