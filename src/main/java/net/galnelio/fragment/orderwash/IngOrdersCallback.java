/*
 * Receives the server reply for the in-progress order request, saves the returned orders in the
 * local WashOrder table, and then rebuilds the fragment's list from that table. A null result is
 * treated as a failed request and shows the error state plus a network error notice instead. The
 * refresh spinner is stopped at the end of both paths.
 */
package net.galnelio.fragment.orderwash;

import greendao.WashOrder;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.ViewState;

import org.json.JSONArray;
import org.json.JSONObject;

final class IngOrdersCallback implements ResultCallback {
	final OrderWashIngFragment fragment;

    IngOrdersCallback(OrderWashIngFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public final void onResult(Object resultObj) {
        // Only a null reply takes the failure path. Any non-null reply, even one with a status
        // other than "2000000", ends in loadOrders, so cached rows still show.
        if (resultObj != null) {
            JSONObject ret = (JSONObject) resultObj;
            if (ret.optString("status").equals("2000000")) {
                JSONArray orders = ret.optJSONObject("data").optJSONArray("list");
                // Each entry becomes one insertOrReplace call. JSON fields go into the setters
                // exactly as paired below, and setShopId receives the fragment's userId. For
                // example, a list of three entries gives three writes before loadOrders runs once;
                // an empty or missing list writes nothing.
                if (orders != null && orders.length() > 0) {
                    for (int i = 0; i < orders.length(); i++) {
                        JSONObject order = orders.optJSONObject(i);
                        WashOrder wo = new WashOrder();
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
                        wo.setShopId(Long.valueOf(this.fragment.userId));
                        this.fragment.washOrderDao.insertOrReplace(wo);
                    }
                }
            }
            this.fragment.loadOrders();
        } else {
            this.fragment.stateView.setViewState(ViewState.ERROR);
            NetworkUtils.showNetworkError(this.fragment.getActivity());
        }
        // Runs on both paths, so the pull-to-refresh spinner stops whether or not the request
        // succeeded.
        this.fragment.refreshLayout.setRefreshing(false);
    }

}
