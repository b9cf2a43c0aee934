/*
 * Handles the reply that fetches the user's existing application. With status 2000000 and a data
 * object, it copies the server fields into an ApplyBusiness, caches it, hides the submit button
 * and shows the record. In every other case the submit button is made visible.
 */
package net.galnelio.business;

import android.content.Intent;
import android.view.View;

import greendao.ApplyBusiness;

import net.galnelio.main.LoginActivity;
import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

final class BusinessInfoCallback implements ResultCallback{
  final BeBusinessActivity activity;
  
  BusinessInfoCallback(BeBusinessActivity activity){
    this.activity = activity;
  }
  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        JSONObject data = jsonObj.optJSONObject("data");
        if (data != null) {
          ApplyBusiness apply = new ApplyBusiness();
          // Fields map to columns the same way ApplySubmitCallback fills them, so a cached record
          // reads alike from either source.
          apply.setId(data.optLong("uid"));
          apply.setCreator(data.optString("idpos"));
          apply.setUpdateTime(data.optString("idrev"));
          apply.setAddress(data.optString("name"));
          apply.setLicense(data.optString("sex"));
          apply.setPhone(data.optString("phone"));
          apply.setAuditTime(data.optLong("bank"));
          apply.setRemark(data.optString("bankName"));
          apply.setApplyNo(data.optString("cardNo"));
          apply.setUserId(data.optLong("province"));
          apply.setAuditorId(data.optLong("city"));
          apply.setTitle(data.optString("business"));
          activity.applyDao.insertOrReplace(apply);
          activity.submitBtn.setVisibility(View.GONE);
          activity.showExistingApply(apply);
        }else {
          activity.submitBtn.setVisibility(View.VISIBLE);
        }
      } else {
        activity.submitBtn.setVisibility(View.VISIBLE);
        // Status 5000104 also opens the login screen; this activity is not finished.
        if (status.equals("5000104")) {
          NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
          activity.startActivity(new Intent(activity, LoginActivity.class));
        }
      }
    } else {
      activity.submitBtn.setVisibility(View.VISIBLE);
      NetworkUtils.showNetworkError(activity);
    }
  }
}
