/*
 * Shows a fixed success toast for status 2000000 and the server's message for any other status; a
 * null reply shows a network error.
 */
package net.galnelio.business;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Shows the result of checking the code.
 */
final class VerifyCodeCallback implements ResultCallback {
  final BusinessMainActivity activity;

  VerifyCodeCallback(BusinessMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      // A missing status fails the 2000000 check and falls through to the message branch.
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        NetworkUtils.showToast(activity, "验证成功。");
      } else {
        NetworkUtils.showToast(activity, jsonObj.optString("message"));
      }
    } else {
      NetworkUtils.showNetworkError(activity);
    }
  }
}
