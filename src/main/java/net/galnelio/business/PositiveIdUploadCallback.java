/*
 * Handles the reply to the front ID photo upload. On success it hides the prompt and keeps the
 * returned URL in idPositiveUrl, which a later submit stores. A failed check keeps any earlier URL
 * and asks for a clearer photo.
 */
package net.galnelio.business;

import android.view.View;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

final class PositiveIdUploadCallback implements ResultCallback {
  final BeBusinessActivity activity;

  PositiveIdUploadCallback(BeBusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        activity.positiveImgTips.setVisibility(View.GONE);
        NetworkUtils.showToast(activity, "验证成功。");
        activity.idPositiveUrl = jsonObj.optString("data");
      } else {
        NetworkUtils.showToast(activity, "验证失败，请重新上传清晰的身份证正面照片。");
      }
    } else {
      NetworkUtils.showNetworkError(activity);
    }
  }
}
