/*
 * Handles the not-paid order response. On the success status, each list entry becomes a WashOrder
 * tagged with the fragment's userId and is written through washOrderDao. The fragment then reloads
 * its list from local data. A null response shows the error view and a network error message. The
 * refresh spinner stops in every case.
 */
package net.galnelio.fragment.orderwash;

import greendao.WashOrder;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class NotPayLoadCallback implements ResultCallback {
    final OrderWashNotPayFragment fragment;

    NotPayLoadCallback(OrderWashNotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object data) {
        if (data != null) {
            JSONObject resultObj = (JSONObject) data;
            // Any other status skips the writes but still reaches loadOrders, so the list shows
            // only what is already stored.
            if (resultObj.optString("status").equals("2000000")) {
                JSONObject dataObj = resultObj.optJSONObject("data");
                JSONArray jsonArray = dataObj.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject carObj = jsonArray.optJSONObject(i);
                        WashOrder order = new WashOrder();
                        // optString turns a missing key into an empty string and optLong turns it
                        // into 0. Each JSON key goes to the setter written beside it.
                        order.setOrderNo(carObj.optString("orderCode"));
                        order.setStaffId(carObj.optLong("id"));
                        order.setCarPlate(carObj.optString("logo"));
                        order.setRemark(carObj.optString("createTime"));
                        order.setServiceType(carObj.optString("distance"));
                        order.setStatus(carObj.optString("status"));
                        order.setPhone(carObj.optString("address"));
                        order.setCustomerName(carObj.optString("name"));
                        order.setPayType(carObj.optString("locLng"));
                        order.setAmount(carObj.optString("locLat"));
                        order.setAddress(carObj.optString("totalPrice"));
                        order.setTitle(carObj.optString("comment"));
                        order.setShopId(fragment.userId);
                        fragment.washOrderDao.insertOrReplace(order);
                    }
                }
            }
            // Unlike the not-commented callback, this path does not touch the 'refreshow'
            // preference.
            fragment.loadOrders();
        } else {
            fragment.stateView.setViewState(ViewState.ERROR);
            NetworkUtils.showNetworkError(fragment.getActivity());
        }
        fragment.refreshLayout.setRefreshing(false);
    }
}
