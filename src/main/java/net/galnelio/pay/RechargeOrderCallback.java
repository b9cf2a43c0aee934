/*
 * Turns the recharge order reply into the web payment step. On status 2000000 it opens
 * YiPayWebViewActivity with the returned bizId; otherwise it shows the server's message, or the
 * network error toast for a null reply.
 */
package net.galnelio.pay;

import android.content.Intent;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Recharge order reply (/api/user/recharge): data is the order's bizId, paid on the YiPay page
 * (orderType "0").
 */
final class RechargeOrderCallback implements ResultCallback {
    final PrepaidBalanceActivity activity;

    RechargeOrderCallback(PrepaidBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj == null) {
            NetworkUtils.showNetworkError(activity);
            return;
        }
        JSONObject jsonObj = (JSONObject) obj;
        if (jsonObj.optString("status").equals("2000000")) {
            Intent intent = new Intent(activity, YiPayWebViewActivity.class);
            intent.putExtra("bizId", jsonObj.optString("data"));
            intent.putExtra("orderType", "0");
            // Unlike the park order reply, this screen is not finished here, so it is still open
            // when the pay page closes.
            activity.startActivity(intent);
        } else {
            NetworkUtils.showToast(activity, jsonObj.optString("message"));
        }
    }
}
