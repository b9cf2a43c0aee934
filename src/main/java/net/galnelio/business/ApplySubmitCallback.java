/*
 * Handles the reply to an application submit. On status 2000000 it shows a toast, caches a new
 * ApplyBusiness built from the form state kept on the activity if none is cached yet, and closes
 * the screen. Other statuses show the server message, and a null reply shows a network error.
 */
package net.galnelio.business;

import greendao.ApplyBusiness;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

final class ApplySubmitCallback implements ResultCallback {
  final BeBusinessActivity activity;
  final String name;
  final String phone;
  final String cardNo;

  ApplySubmitCallback(BeBusinessActivity activity, String name, String phone, String cardNo) {
    this.activity = activity;
    this.name = name;
    this.phone = phone;
    this.cardNo = cardNo;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        NetworkUtils.showToast(activity, "申请已提交，审核通过后会有专员联系您");
        // An application already cached is left as it is; only a first submit writes a record.
        if (activity.existingApply == null) {
          activity.existingApply = new ApplyBusiness();
          // Long.parseLong throws when uid or bankId is not numeric, and selectedArea must
          // already be chosen.
          activity.existingApply.setId(Long.parseLong(activity.getUid()));
          // Columns follow the layout BusinessInfoCallback uses for server data: creator holds the
          // front ID image URL and update time holds the back one.
          activity.existingApply.setCreator(activity.idPositiveUrl);
          activity.existingApply.setUpdateTime(activity.idNegativeUrl);
          activity.existingApply.setAddress(name);
          activity.existingApply.setLicense(activity.sex);
          activity.existingApply.setPhone(phone);
          // The bank id goes into the numeric column.
          activity.existingApply.setAuditTime(Long.parseLong(activity.bankId));
          activity.existingApply.setRemark(activity.bankName);
          activity.existingApply.setApplyNo(cardNo);
          // Province goes into user id and city into auditor id, taken from the picked area's
          // parent id and its own id.
          activity.existingApply.setUserId(activity.selectedArea.getParentId());
          activity.existingApply.setAuditorId(activity.selectedArea.getId());
          activity.existingApply.setTitle(activity.addressEd.getText().toString());
          activity.applyDao.insertOrReplace(activity.existingApply);
        }
        activity.finish();
      } else {
        NetworkUtils.showToast(activity, jsonObj.optString("message"));
      }
    } else {
      NetworkUtils.showNetworkError(activity);
    }
  }
}
