package net.galnelio.pay;

import android.content.Intent;

import greendao.WashOrder;
import greendao.WashOrderModelDao;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Reply of /api/my/order/pay. Balance ("0") success sets the balance's and the order type's reload
 * flags, marks a cached wash order paid and returns 512 so the booking list reloads; "1" opens the
 * YiPay page for the order (orderType "1" park, "2" wash).
 */
final class OrderPayCallback implements ResultCallback {
    final PayActivity activity;
    final String type;

    OrderPayCallback(PayActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj == null) {
            NetworkUtils.showNetworkError(activity);
            return;
        }
        JSONObject jsonObj = (JSONObject) obj;
        // Any status but 2000000 shows the server message and keeps the screen open for another
        // attempt.
        if (!jsonObj.optString("status").equals("2000000")) {
            NetworkUtils.showToast(activity, jsonObj.optString("message"));
            return;
        }
        // type is the pay method code: "0" pays from the balance, and any other value opens the
        // YiPay page.
        if (type.equals("0")) {
            NetworkUtils.showToast(activity, "支付成功");
            activity.prefs.put("refreshyue", true);
            // Only the park service type sets refreshop; every other type sets refreshow.
            activity.prefs.put("park".equals(activity.serviceType) ? "refreshop" : "refreshow", true);
            // The wash booking list reloads from its cache on 512, so the cached order shows as paid (2).
            for (WashOrder order : activity.washOrderDao.queryBuilder()
                    .where(WashOrderModelDao.Properties.OrderNo.eq(activity.orderCode)).list()) {
                order.setStatus("2");
                activity.washOrderDao.update(order);
            }
            // The result is set before finish so the caller receives 512.
            activity.setResult(512);
        } else {
            Intent intent = new Intent(activity, YiPayWebViewActivity.class);
            intent.putExtra("bizId", activity.orderCode);
            intent.putExtra("orderType", "park".equals(activity.serviceType) ? "1" : "2");
            activity.startActivity(intent);
        }
        // Both branches finish, so the YiPay page takes this screen's place.
        activity.finish();
    }
}
