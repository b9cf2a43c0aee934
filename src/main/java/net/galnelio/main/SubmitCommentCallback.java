/*
 * Reply handler for SendCommentActivity's comment submit; the type given at construction picks
 * which cached order table gets the new status. Status 5000104 sends the user to the login screen
 * and any other failing status shows the reply's message.
 */
package net.galnelio.main;

import android.content.Intent;

import greendao.OrderInfo;
import greendao.ParkOrderModelDao;
import greendao.WashOrder;
import greendao.WashOrderModelDao;

import java.util.List;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * On success marks the cached order as commented (status "4", the lists' "see comments" state),
 * returns 768, which makes the booking lists reload from the cache, and closes the screen.
 */
final class SubmitCommentCallback implements ResultCallback {
    final SendCommentActivity activity;
    final String type;

    SubmitCommentCallback(SendCommentActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onResult(Object result) {
        // Cleared first, before the null return, so every reply, failed or not, lets
        // SubmitClickListener send again.
        activity.isSubmitting = false;
        if (result == null) {
            NetworkUtils.showNetworkError(activity);
            return;
        }
        JSONObject json = (JSONObject) result;
        String status = json.optString("status");
        if (status.equals("2000000")) {
            // Only the exact string "wash" selects the wash table; any other type, null included,
            // is handled as a parking order.
            if ("wash".equals(type)) {
                // Every cached row with this order number gets status "4", so duplicates are all
                // updated; no match leaves the cache as it was.
                List<WashOrder> orders = activity.washOrderDao.queryBuilder().where(WashOrderModelDao.Properties.OrderNo.eq(activity.orderCode)).list();
                for (WashOrder order : orders) {
                    order.setStatus("4");
                    activity.washOrderDao.insertOrReplace(order);
                }
            } else {
                List<OrderInfo> orders = activity.parkOrderDao.queryBuilder().where(ParkOrderModelDao.Properties.OrderCode.eq(activity.orderCode)).list();
                for (OrderInfo order : orders) {
                    order.setStatus("4");
                    activity.parkOrderDao.insertOrReplace(order);
                }
            }
            NetworkUtils.showToast(activity, "评价成功。");
            activity.setResult(768);
            activity.finish();
        } else if (status.equals("5000104")) {
            NetworkUtils.showToast(activity, "您的登录信息已经过期，请重新登录。");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            NetworkUtils.showToast(activity, json.optString("message"));
        }
    }
}
