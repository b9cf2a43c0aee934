/*
 * Handles the reply to accepting or rejecting an order. Success shows a toast and reloads the
 * current orders so the list shows the change. Failure shows a generic toast and then the server
 * message, and a null reply shows a network error.
 */
package net.galnelio.business;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

final class OrderActionCallback implements ResultCallback {
  final BRightNowOrderFragment fragment;

  OrderActionCallback(BRightNowOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        NetworkUtils.showToast(fragment.getActivity(), "操作成功。");
        fragment.loadRightNowOrders();
      } else {
        NetworkUtils.showToast(fragment.getActivity(), "操作失败，请联系客服。");
        NetworkUtils.showToast(fragment.getActivity(), jsonObj.optString("message"));
      }
    } else {
      NetworkUtils.showNetworkError(fragment.getActivity());
    }
  }
}
