/*
 * Handles the wash-order list reply for MyWashBookingActivity. On status 2000000 each order in
 * data.list is written to orderDao under activity.userId. The visible tab is then refreshed with
 * the reply's timestamp. An expired session opens the login screen and still refreshes the tab. A
 * null result only switches the state view to ERROR and shows the network error.
 */
package net.galnelio.main;

import android.content.Intent;

import greendao.WashOrder;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the wash-order list in the local cache, then reloads the visible tab from the cache.
 */
final class WashOrderLoadCallback implements ResultCallback {
    final MyWashBookingActivity activity;
    final MultiStateView stateView;

    WashOrderLoadCallback(MyWashBookingActivity activity, MultiStateView stateView) {
        this.activity = activity;
        this.stateView = stateView;
    }

    @Override
    public final void onResult(Object result) {
        if (result == null) {
            stateView.setViewState(ViewState.ERROR);
            NetworkUtils.showNetworkError(activity);
            return;
        }
        JSONObject json = (JSONObject) result;
        String status = json.optString("status");
        // Stays empty unless the status is 2000000, so refreshCurrentFragment gets "" on an
        // expired session or any other status.
        String timestamp = "";
        if (status.equals("2000000")) {
            JSONObject data = json.optJSONObject("data");
            timestamp = data.optString("timestamp");
            JSONArray orders = data.optJSONArray("list");
            // A missing list ends the loop at once and leaves the cache as it was.
            for (int i = 0; orders != null && i < orders.length(); i++) {
                JSONObject order = orders.optJSONObject(i);
                WashOrder wo = new WashOrder();
                // Same mapping as the wash-order fragments' callbacks: the list screens read
                // these setters' fields.
                wo.setOrderNo(order.optString("orderCode"));
                wo.setStaffId(Long.valueOf(order.optLong("id")));
                wo.setCarPlate(order.optString("logo"));
                wo.setRemark(order.optString("createTime"));
                wo.setServiceType(order.optString("distance"));
                wo.setStatus(order.optString("status"));
                wo.setPhone(order.optString("address"));
                wo.setCustomerName(order.optString("name"));
                wo.setPayType(order.optString("locLng"));
                wo.setAmount(order.optString("locLat"));
                wo.setAddress(order.optString("totalPrice"));
                wo.setTitle(order.optString("comment"));
                // Every stored row gets activity.userId as shopId.
                wo.setShopId(Long.valueOf(activity.userId));
                activity.orderDao.insertOrReplace(wo);
            }
        } else if (status.equals("5000104")) {
            NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        // Runs after every non-null reply, so the tab redraws from the cache even when nothing new
        // was stored.
        activity.refreshCurrentFragment(timestamp);
    }
}
