/*
 * Handles the park-order reply on the parking pay screen. A null reply shows the network error
 * toast, and a status other than 2000000 shows the server's message; both leave the screen open. A
 * success closes the screen after either recording a balance payment or opening the web pay page.
 */
package net.galnelio.pay;

import android.content.Intent;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Reply of /api/my/order/park, which creates and pays the parking order. Balance ("0") success
 * returns 513 with "type" true (the caller opens the bookings); "1" opens the YiPay page for the new
 * order's data.orderCode.
 */
final class ParkOrderCallback implements ResultCallback {
    final PayParkActivity activity;
    final String payType;

    ParkOrderCallback(PayParkActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj == null) {
            NetworkUtils.showNetworkError(activity);
            return;
        }
        JSONObject jsonObj = (JSONObject) obj;
        if (!jsonObj.optString("status").equals("2000000")) {
            NetworkUtils.showToast(activity, jsonObj.optString("message"));
            return;
        }
        if (payType.equals("0")) {
            NetworkUtils.showToast(activity, "支付成功");
            // Sets the "refreshyue" flag in the app's preferences, since the balance has just been
            // spent.
            activity.prefs.put("refreshyue", true);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("type", true);
            activity.setResult(513, resultIntent);
        } else {
            JSONObject data = jsonObj.optJSONObject("data");
            Intent intent = new Intent(activity, YiPayWebViewActivity.class);
            // A reply without a data object sends an empty bizId instead of failing on null.
            intent.putExtra("bizId", data == null ? "" : data.optString("orderCode"));
            intent.putExtra("orderType", "1");
            activity.startActivity(intent);
        }
        // Reached by both success branches, so the screen closes whether the balance paid or the
        // web page took over; the error paths above return first and keep it open.
        activity.finish();
    }
}
